/*
 * Shows one kitchen monitor card: a square cover, plus a status icon that is visible only while
 * the monitor is playing. bind loads the cover with a callback that sizes and fills the view. Its
 * click handler opens live playback for a playing monitor and shows a hint toast otherwise.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenMonitorVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlay;

public class VH_Kitchen_Live_Montior extends ImageViewHolder {
    @BindView(R.id.iv_kitchen_live)
    ImageView iv_kitchen_live;
    @BindView(R.id.iv_kitchen_live_status)
    ImageView iv_kitchen_live_status;
    @BindView(R.id.cv_live)
    CardView cv_live;
    private Context context;
    Fragment fragment;

    @Override
    public void setData(int position, Object data) {
        // The item must be a BN_KitchenMonitorVo, or the cast throws.
        bind(position, (BN_KitchenMonitorVo) data);
    }

    public VH_Kitchen_Live_Montior(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    // 图片显示为边长为可用屏幕宽度一半的正方形
    public void bind(int position, final BN_KitchenMonitorVo monitor) {
        // Unlike the live card, this callback sets the bitmap itself and substitutes a drawable
        // when loading fails.
        ImageLoader.getInstance().getLoader().displayImage(context, monitor.getCover(), iv_kitchen_live, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                bitmap.getWidth();
                // The side is half the screen width minus 24 dp. For example, a 1080 px screen at
                // density 3 gives (1080 − 72) / 2 = 504 px.
                int height = (int) ((ScreenUtil.getScreenWidth(context) - 24 * ScreenUtil.getDensity(context)) / 2.0f);

                // The same value is used for width and height, so the cover is always square.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(height, height);
                iv_kitchen_live.setLayoutParams(layoutParams);
                iv_kitchen_live.setImageBitmap(bitmap);

            }

            @Override
            public void onLoadFailed() {
              // Falls back to the m1 drawable when the cover cannot be loaded.
              iv_kitchen_live.setImageResource(R.drawable.m1);
            }
        });
        // Only the visibility changes here, because the status icon's image comes from the layout.
        if (monitor.isPlaying()) { //正在播放
            iv_kitchen_live_status.setVisibility(View.VISIBLE);
        } else {//不在播放
            iv_kitchen_live_status.setVisibility(View.GONE);
        }
        cv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying is checked again at click time. A playing monitor opens
                // FG_KitchenLivePlay with the biz code of its live record, converted to a string.
                if (monitor.isPlaying()) {
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_KitchenLivePlay.class.getName(), "", FG_KitchenLivePlay.createBundleBizCode(monitor.getLive().getBizCode() + ""));
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.kitchen_live_montior_hint));
                }
            }
        });
    }

}
