/*
 * Fills the fragment's view fields from its layout by id and routes clicks on the play and exit
 * views to the fragment's onClick. The constructor looks up each required view and throws, naming
 * the field, if the view is missing or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind nulls every bound field and both listeners, and throws
 * if called a second time.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FG_ProductPlayVod_ViewBinding<T extends FG_ProductPlayVod> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View playBtnView;
    private View tvLogoutVideoView;

    @UiThread
    public FG_ProductPlayVod_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view,
                "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer,
                "field 'rl_controllLayer'", RelativeLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background,
                "field 'background'", ImageView.class);
        target.tv_start_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_start_progress_time,
                "field 'tv_start_progress_time'", TextView.class);
        target.tv_end_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_end_progress_time,
                "field 'tv_end_progress_time'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar,
                "field 'seekbar'", SeekBar.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share,
                "field 'ivShare'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.play_btn,
                "field 'play_btn' and method 'onClick'");
        target.play_btn = Utils.castView(view, R.id.play_btn,
                "field 'play_btn'", ImageView.class);
        playBtnView = view;
        // The debouncing listener ignores further clicks until the previous click is re-enabled on
        // the main thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both views call the same target.onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_logout_video,
                "field 'tv_logout_video' and method 'onClick'");
        target.tv_logout_video = Utils.castView(view, R.id.tv_logout_video,
                "field 'tv_logout_video'", TextView.class);
        tvLogoutVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Once these fields are null, the fragment's null checks on play_btn, seekbar and
        // tv_start_progress_time decide whether late callbacks still update the UI.
        target.mTXCloudVideoView = null;
        target.rl_controllLayer = null;
        target.background = null;
        target.tv_start_progress_time = null;
        target.tv_end_progress_time = null;
        target.seekbar = null;
        target.ivShare = null;
        target.play_btn = null;
        target.tv_logout_video = null;

        // Removing the listeners stops these views from referencing the fragment through the click
        // callbacks.
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        tvLogoutVideoView.setOnClickListener(null);
        tvLogoutVideoView = null;

        this.target = null;
    }
}
