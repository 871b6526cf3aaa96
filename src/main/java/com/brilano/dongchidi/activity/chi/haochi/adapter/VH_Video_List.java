/*
 * Binds a BN_FoodVideo cover image into a list cell. Once the image has loaded, it resizes the
 * cell's fl_parent frame so the frame spans the screen width and keeps the image's aspect ratio.
 * The callback built by createImageCallback does the sizing, and VH_Video_List_ViewBinding fills
 * the annotated view fields.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodVideo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Video_List extends ImageViewHolder {


    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;

    private Context context;




    public VH_Video_List(Context context) {
        this.context = context;
    }


    @Override
    public void setData(int position, Object data) {
        BN_FoodVideo video = (BN_FoodVideo) data;
        bindVideo(position,video);
    }

    /**
     * Passes a divide count of 1 and no other width, so the frame takes the full screen width.
     */
    public void bindVideo(int position, BN_FoodVideo video){
        ImageLoader.getInstance()
                .getLoader()
                .displayImage( context,
                        video.getFace(),
                        iv_video_bg,
                        createImageCallback(fl_parent,1,0));

    }


    // 图片加载完成后按屏幕宽度等比缩放父布局
    protected ImageLoadCallback createImageCallback(final FrameLayout frameLayout,
                                                    final int layoutParamsDevideCount,
                                                    final int widthOfOthers) {
        return new ImageLoadCallback() {
            // A failed load leaves the frame at whatever size its layout gave it.
            @Override
            public void onLoadFailed() {

            }
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                // A null bitmap leaves the frame unchanged, since no size can be derived from it.
                if(bitmap == null) return;
                final int srcW = bitmap.getWidth();
                final int srcH = bitmap.getHeight();

                // 1280 is used only when context is null; otherwise the width is (screen width
                // minus widthOfOthers) divided by layoutParamsDevideCount.
                int reWidth = 1280;
                if (context != null) {
                    reWidth = (ScreenUtil.getScreenWidth(context) - widthOfOthers) / layoutParamsDevideCount;
                }
                // Height keeps the bitmap's aspect ratio; e.g. a width of 1080 with a 640x360
                // bitmap gives 1080 / 640 * 360 = 607.5, cast down to 607.
                final int reHeight = (int) (reWidth * 1.0f / srcW * srcH);

                ViewGroup.MarginLayoutParams lp = null;
                // The params type must match the frame's parent; any other parent type leaves the
                // frame's size unchanged. New params also reset any margins the frame had to zero.
                if (frameLayout.getParent() instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(reWidth, reHeight);
                } else if (frameLayout.getParent() instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(reWidth, reHeight);
                } else if (frameLayout.getParent() instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(reWidth, reHeight);
                }

                if (lp != null) {
                    frameLayout.setLayoutParams(lp);
                }
            }


        };
    }


}
