/*
 * Binds the views and click handlers of FG_KitchenLivePlayVod. The constructor looks up each
 * required view in source, assigns it to the fragment's field and sends clicks on four views to
 * target.onClick through debouncing listeners. unbind undoes all of this, nulling every field and
 * detaching each listener, and it may run only once per binding.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The type parameter lets subclasses of the fragment reuse this binding.
 */
public class FG_KitchenLivePlayVod_ViewBinding<T extends FG_KitchenLivePlayVod> implements Unbinder {
    protected T target;
    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131755205;
    private View view2131755621;
    private View view2131757533;
    private View view2131756031;

    @UiThread
    public FG_KitchenLivePlayVod_ViewBinding(final T target, final View source) {
        this.target = target;
        // Each lookup fails with a message naming the field if the view is missing or has the
        // wrong type, so every binding listed here is mandatory in the layout.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        // When a view is both a field and a click target, it is found once, cast for the field and
        // then kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.view2131755205 = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding to
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClick(v);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
        target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
        target.rl_root_parent = Utils.findRequiredViewAsType(source, R.id.rl_root_parent, "field 'rl_root_parent'", RelativeLayout.class);
        target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer, "field 'rl_controllLayer'", RelativeLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.tv_start_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_start_progress_time, "field 'tv_start_progress_time'", TextView.class);
        target.tv_end_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_end_progress_time, "field 'tv_end_progress_time'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        this.view2131755621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClick(v);
            }
        });
        // The play button follows the same pattern, so its clicks reach the fragment's play and
        // pause toggle.
        view = Utils.findRequiredView(source, R.id.play_btn, "field 'play_btn' and method 'onClick'");
        target.play_btn = Utils.castView(view, R.id.play_btn, "field 'play_btn'", ImageView.class);
        this.view2131757533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClick(v);
            }
        });
        target.tv_live_start_time = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'tv_live_start_time'", TextView.class);
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.tv_game_count = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
        // The food-list button is bound last, again as both a field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_ball, "field 'iv_ball' and method 'onClick'");
        target.iv_ball = Utils.castView(view, R.id.iv_ball, "field 'iv_ball'", ImageView.class);
        this.view2131756031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local variable and checking it for null makes a second unbind throw
        // instead of running twice.
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields stops the fragment from holding views of the destroyed hierarchy.
        target.mTXCloudVideoView = null;
        target.ivAd = null;
        target.ivClose = null;
        target.llTop = null;
        target.llHb = null;
        target.llIm = null;
        target.heartLayout = null;
        target.rl_root_parent = null;
        target.rl_controllLayer = null;
        target.background = null;
        target.tv_start_progress_time = null;
        target.tv_end_progress_time = null;
        target.seekbar = null;
        target.ivShare = null;
        target.play_btn = null;
        target.tv_live_start_time = null;
        target.tv_live_title = null;
        target.tv_game_count = null;
        target.iv_ball = null;
        // Each listener captures target, so it is removed before the stored view is cleared.
        this.view2131755205.setOnClickListener(null);
        this.view2131755205 = null;
        this.view2131755621.setOnClickListener(null);
        this.view2131755621 = null;
        this.view2131757533.setOnClickListener(null);
        this.view2131757533 = null;
        this.view2131756031.setOnClickListener(null);
        this.view2131756031 = null;
        // Clearing target marks the binding as used up, which is what makes a repeated unbind
        // throw.
        this.target = null;
    }
}
