/*
 * Binds the live-publishing fragment's views with ButterKnife. The constructor looks up each
 * required view in `source`, casts it and stores it in a field on `target`. Eight clickable views
 * also get a debouncing listener that forwards to the single `target.onClick(View)`, and this
 * binding keeps a reference to each of those views. `unbind` reverses the work: it nulls the
 * target's view fields, detaches every listener and drops `target`, so it may run only once after
 * the constructor.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * `T` lets a subclass of `FG_LivePublish` reuse this binding; the fields written below must be
 * reachable from this package.
 */
public class FG_LivePublish_ViewBinding<T extends FG_LivePublish> implements Unbinder {
  /**
   * Holds the bound fragment until `unbind`; a null value is how `unbind` detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the seven like it keep each clickable view only so `unbind` can detach its
   * listener, since the matching target field is nulled first.
   */
  private View adClickView;

  private View closeClickView;

  private View hbClickView;

  private View meiyanClickView;

  private View switchCamClickView;

  private View shareClickView;

  private View inputClickView;

  private View layoutLivePusherInfoClickView;

  @UiThread
  public FG_LivePublish_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception when the id is absent from `source` or the
    // view is not of the given class; the quoted text names the field in that error.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvMemberCounts = Utils.findRequiredViewAsType(source, R.id.tv_member_counts, "field 'tvMemberCounts'", TextView.class);
    // Clickable views are found and cast in two steps because the same `View` is stored both as a
    // field and as a listener holder; the description mentions both uses so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    adClickView = view;
    // Every click listener here calls the same `target.onClick(v)`, so that method must tell views
    // apart by `v`'s id; the debouncing base class drops rapid repeat clicks before `doClick`
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hb, "field 'llHb' and method 'onClick'");
    target.llHb = Utils.castView(view, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    hbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBroadcastingTime = Utils.findRequiredViewAsType(source, R.id.tv_broadcasting_time, "field 'tvBroadcastingTime'", TextView.class);
    target.ivRecordBall = Utils.findRequiredViewAsType(source, R.id.iv_record_ball, "field 'ivRecordBall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_meiyan, "field 'ivMeiyan' and method 'onClick'");
    target.ivMeiyan = Utils.castView(view, R.id.iv_meiyan, "field 'ivMeiyan'", ImageView.class);
    meiyanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_cam, "field 'ivSwitchCam' and method 'onClick'");
    target.ivSwitchCam = Utils.castView(view, R.id.iv_switch_cam, "field 'ivSwitchCam'", ImageView.class);
    switchCamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    target.rl_root_parent = Utils.findRequiredViewAsType(source, R.id.rl_root_parent, "field 'rl_root_parent'", RelativeLayout.class);
    target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer, "field 'rl_controllLayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onClick'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    inputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_live_score = Utils.findRequiredViewAsType(source, R.id.ll_live_score, "field 'll_live_score'", LinearLayout.class);
    target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_major_goal = Utils.findRequiredViewAsType(source, R.id.iv_major_goal, "field 'iv_major_goal'", ImageView.class);
    target.iv_guest_goal = Utils.findRequiredViewAsType(source, R.id.iv_guest_goal, "field 'iv_guest_goal'", ImageView.class);
    // This view has no field on the target; it is bound only for its click, so its sole reference
    // is `layoutLivePusherInfoClickView`.
    view = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "method 'onClick'");
    layoutLivePusherInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed cleanup, finds `target` null and throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding the
    // views, and makes any later use fail visibly as a null.
    target.mTXCloudVideoView = null;
    target.ivHeadIcon = null;
    target.ivFollow = null;
    target.tvHostName = null;
    target.tvMemberCounts = null;
    target.ivAd = null;
    target.ivClose = null;
    target.llTop = null;
    target.llHb = null;
    target.tvBroadcastingTime = null;
    target.ivRecordBall = null;
    target.ivMeiyan = null;
    target.ivSwitchCam = null;
    target.ivShare = null;
    target.llTools = null;
    target.llIm = null;
    target.heartLayout = null;
    target.rl_root_parent = null;
    target.rl_controllLayer = null;
    target.tv_input = null;
    target.ll_live_score = null;
    target.iv_major_icon = null;
    target.tv_major_name = null;
    target.tv_status = null;
    target.tv_score = null;
    target.iv_guest_icon = null;
    target.tv_guest_name = null;
    target.iv_major_goal = null;
    target.iv_guest_goal = null;

    // Each listener is an anonymous class that captures `target`, so clearing it breaks the
    // view-to-fragment link before the stored view is dropped.
    adClickView.setOnClickListener(null);
    adClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    hbClickView.setOnClickListener(null);
    hbClickView = null;
    meiyanClickView.setOnClickListener(null);
    meiyanClickView = null;
    switchCamClickView.setOnClickListener(null);
    switchCamClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    inputClickView.setOnClickListener(null);
    inputClickView = null;
    layoutLivePusherInfoClickView.setOnClickListener(null);
    layoutLivePusherInfoClickView = null;

    // Cleared last, so the `IllegalStateException` check above only trips once all steps have run.
    this.target = null;
  }
}
