/*
 * Centered, full-width dialog fragment showing one advertising image, taken from either a BN_Op or
 * a BN_HomeBanner passed in its arguments. dialogView reads the arguments, inflates fg_home_ad and
 * binds the views. The image loader's callback then sizes the image to the screen width, keeping
 * its aspect ratio. Tapping the image routes to the op's target when an op is present and then
 * dismisses; the close view only dismisses.
 */
package com.brilano.dongchidi.activity.tab;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.BootRouter;

public class FG_AD_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    BN_HomeBanner banner;
    BN_Op op;
    View closeView;
    ImageView adImage;

    /**
     * Builds arguments for the banner form; dialogView reads them back under the same "banner"
     * key.
     */
    public static Bundle newBannerArgs(BN_HomeBanner banner) {

        Bundle args = new Bundle();
        args.putSerializable("banner", banner);
        return args;
    }

    /**
     * Builds arguments for the op form. When op is present it supplies the image, and it is the
     * only source that can open a target.
     */
    public static Bundle newOpArgs(BN_Op op) {

        Bundle args = new Bundle();
        args.putSerializable("op", op);
        return args;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which in the fragment lifecycle runs before onCreateDialog builds the
        // dialog.
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // A MATCH_PARENT width lets the image, sized to the screen width below, span the dialog.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return d;
    }

    @Override
    protected View dialogView() {

        Bundle bundle = getArguments();
        // Without arguments, both banner and op stay null.
        if (bundle != null) {
            banner = (BN_HomeBanner) bundle.getSerializable("banner");
            op = (BN_Op) bundle.getSerializable("op");
        }

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_ad, null);
        bindViews(v);

        return v;
    }

    private void bindViews(View v) {
        closeView = v.findViewById(R.id.view_1_close);
        adImage = (ImageView) v.findViewById(R.id.iv_ad);

        // The cover URL comes from op when it is non-null, otherwise from banner.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), op != null ? op.getCover() : banner.getCover(), adImage, new ImageLoadCallback() {
            // A failed load leaves the image view as inflated.
            @Override
            public void onFailed() {

            }

            @Override
            public void onLoaded(Bitmap bitmap) {

                if (bitmap != null) {

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    // Scale the image to the screen width, keeping its aspect ratio
                    int w;
                    // The width of 1280 is used when the fragment is no longer attached to an
                    // activity.
                    if (getActivity() != null) {
                        w = ScreenUtil.getScreenWidth(getActivity());
                    } else {
                        w = 1280;
                    }
                    // Height keeps the bitmap's ratio: a 640x320 bitmap on a 1080-wide screen
                    // gives h = 1080 / 640 * 320 = 540. The 1f makes the division float, so the
                    // ratio is not truncated.
                    int h = (int) (w * 1f / width * height);
                    // The cast requires the image's parent in fg_home_ad to be a FrameLayout.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adImage.getLayoutParams();
                    lp.height = h;
                    lp.width = w;

                    adImage.setLayoutParams(lp);
                    adImage.setImageBitmap(bitmap);
                }

            }
        });

        closeView.setOnClickListener(this);
        adImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                // With no break, this case falls through to dismiss. Tapping the image therefore
                // always closes the dialog, after routing when op is set; a banner-only dialog
                // just closes.
                if (op != null) {
                    BootRouter.openBootTarget(getActivity(), op, false, null, null);
                }
            case R.id.view_1_close:
                dismiss();
                break;
        }
    }

}
