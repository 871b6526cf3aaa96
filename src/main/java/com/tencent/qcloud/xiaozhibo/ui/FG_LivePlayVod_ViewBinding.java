/*
 * Connects an FG_LivePlayVod fragment to the views of its inflated layout through ButterKnife. The
 * constructor looks up each view by resource id under the given source, casts it and stores it in
 * a field of the target. It also gives seven of those views debounced click listeners that all
 * forward to target.onClick. The views that get listeners are kept in private fields of this class
 * so that unbind can detach them later. Binding runs on the UI thread once the layout exists, and
 * unbind may run only once afterwards, because a second call throws.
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
 * The type parameter lets a subclass of FG_LivePlayVod reuse this binder with target typed to that
 * subclass; target stays non-null from construction until unbind clears it.
 */
public class FG_LivePlayVod_ViewBinding<T extends FG_LivePlayVod> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for every View field
   * below.
   */
  private View ivFollowView;

  private View ivAdView;

  private View ivCloseView;

  private View llHbView;

  private View ivShareView;

  private View playBtnView;

  private View pusherInfoView;

  @UiThread
  public FG_LivePlayVod_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup stops binding with an exception whose message names the field if the id
    // is missing from source or the view has another class, so a layout change surfaces here
    // rather than as a later null.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast into the field,
    // remembered here and given a listener, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    // The debouncing base class suppresses rapid repeated taps, so a fast double tap on follow
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvMemberCounts = Utils.findRequiredViewAsType(source, R.id.tv_member_counts, "field 'tvMemberCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hb, "field 'llHb' and method 'onClick'");
    target.llHb = Utils.castView(view, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    llHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'play_btn' and method 'onClick'");
    target.play_btn = Utils.castView(view, R.id.play_btn, "field 'play_btn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_live_start_time = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'tv_live_start_time'", TextView.class);
    // The pusher info layout has no field on the target; it is looked up only to get a click
    // listener, and pusherInfoView is the sole reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "method 'onClick'");
    pusherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears all twenty target fields set in the constructor, then detaches the seven click
   * listeners and drops this binder's own references; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the very end, so this check turns a second unbind into an
    // IllegalStateException instead of a NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTXCloudVideoView = null;
    target.ivHeadIcon = null;
    target.ivFollow = null;
    target.tvHostName = null;
    target.tvMemberCounts = null;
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

    // Removing the anonymous listener breaks its captured reference to target, so a view that
    // outlives the fragment no longer keeps the fragment reachable.
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llHbView.setOnClickListener(null);
    llHbView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    pusherInfoView.setOnClickListener(null);
    pusherInfoView = null;

    this.target = null;
  }
}
