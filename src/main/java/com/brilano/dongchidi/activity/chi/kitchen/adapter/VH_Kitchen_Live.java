/*
 * Shows one kitchen live-stream card: a cover, a title and a status badge. setData casts the item
 * and hands it to bind, which loads the cover, sets the badge and attaches a click handler. The
 * click handler decides from the stream state whether to toast, open live playback or open
 * recorded playback. The cover callback resizes the image view once the bitmap arrives.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Kitchen_Chi;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlayVod;

public class VH_Kitchen_Live extends ImageViewHolder {
    @BindView(R.id.iv_kitchen_live)
    ImageView iv_kitchen_live;
    @BindView(R.id.iv_kitchen_live_status)
    ImageView iv_kitchen_live_status;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.cv_live)
    CardView cv_live;
    private Context context;
    Fragment fragment;

    @Override
    public void setData(int position, Object data) {
        // Throws ClassCastException if the adapter hands over anything other than a
        // BN_KitchenLive.
        bind(position, (BN_KitchenLive) data);
    }

    public VH_Kitchen_Live(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void bind(int position, final BN_KitchenLive live) {
        // A span count of 1 makes the cover as wide as the screen minus padding.
        ImageLoader.getInstance().getLoader().displayImage(context, live.getCover(), iv_kitchen_live, createCoverCallback(iv_kitchen_live, 1));
        tv_live_title.setText(live.getTitle());

        // State 1 gets the kitchen_zb1 badge and every other state gets kitchen_zb2, so the badge
        // is visible for all states.
        if (live.getState() == 1) {
            iv_kitchen_live_status.setImageResource(R.drawable.kitchen_zb1);
            iv_kitchen_live_status.setVisibility(View.VISIBLE);
        } else {
            iv_kitchen_live_status.setImageResource(R.drawable.kitchen_zb2);
            iv_kitchen_live_status.setVisibility(View.VISIBLE);
        }
        // The state is read when the card is clicked, not when it is bound. States 0 to 4 are
        // handled, and any other value does nothing on click.
        cv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (live.getState() == 0) {//直播未开始
                    ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.live_not_begin));

                } else if (live.getState() == 1 || live.getState() == 2 || live.getState() == 3) {//直播中
                    // The biz code is turned into a string by concatenating it with an empty
                    // string before it is passed as the argument.
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_LivePlay_Kitchen_Chi.class.getName(), "", FG_LivePlay_Kitchen_Chi.buildArguments(live.getBizCode() + ""));
                    context.startActivity(intent);
                } else if (live.getState() == 4) { //播放录播视频
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_KitchenLivePlayVod.class.getName(), "", FG_KitchenLivePlayVod.createBundle(live));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 创建用于更新封面的回调
     *
     * @param spanCount 每行展示图片的个数
     */
    protected ImageLoadCallback createCoverCallback(final ImageView imageView, final int spanCount) {
        // Only the view's layout size is changed here; the callback never sets the bitmap on the
        // view itself.
        return new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int originWidth = bitmap.getWidth();
                    int originHeight = bitmap.getHeight();
                    // 1280 is used as the width only when no context is available to measure the
                    // screen.
                    int newWidth = 1280;
                    if (context != null) {
                        //测量屏幕可用的宽度(没有Padding的)=(屏幕宽度减去padding值)
                        newWidth = (int) ((ScreenUtil.getScreenWidth(context) - 24 * ScreenUtil.getDensity(context)) / spanCount);
                    }
                    // Keeps the bitmap's aspect ratio at the new width. For example, a 1080 px
                    // screen at density 3 gives 1080 − 72 = 1008, and a 640×360 bitmap then yields
                    // 1008 / 640 × 360 = 567.
                    int newHeight = (int) (1.0f * newWidth / originWidth * originHeight);
                    ViewGroup.MarginLayoutParams params = null;
                    // The layout params class must match the parent's type. If the parent is none
                    // of these three layouts, the view keeps its current params.
                    if (imageView.getParent() instanceof FrameLayout) {
                        params = new FrameLayout.LayoutParams(newWidth, newHeight);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        params = new RelativeLayout.LayoutParams(newWidth, newHeight);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        params = new LinearLayout.LayoutParams(newWidth, newHeight);
                    }
                    if (params != null) {
                        imageView.setLayoutParams(params);
                    }
                }
            }

            // On failure the view's size and content are left untouched.
            @Override
            public void onLoadFailed() {

            }
        };
    }

}
