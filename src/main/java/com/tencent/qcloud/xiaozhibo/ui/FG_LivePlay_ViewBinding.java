/*
 * Binds an FG_LivePlay fragment to its layout through ButterKnife. The constructor resolves each
 * view id under source and stores the typed view in the target's field. For eleven of the views it
 * also installs a debounced click listener that forwards the tapped view to target.onClick. Those
 * eleven views are also held in private fields of this class, which exist only so that unbind can
 * remove the listeners again. unbind undoes the constructor in two passes, first nulling the
 * target's fields and then detaching the listeners, and it may run only once per binder.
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
 * Generic over subclasses of FG_LivePlay so the same binder serves them with a precisely typed
 * target.
 */
public class FG_LivePlay_ViewBinding<T extends FG_LivePlay> implements Unbinder {
  protected T target;

  /**
   * Unlike the other listener-holding fields, this one refers to the main video surface itself, so
   * taps on the video also reach onClick.
   */
  private View videoView;

  private View ivFollowView;

  private View ivAdView;

  private View ivCloseView;

  private View llHbView;

  private View ivShareView;

  private View rootParentView;

  private View tvInputView;

  private View ivBallView;

  private View ivSchemeView;

  private View pusherInfoView;

  /**
   * Must run on the UI thread after the layout has been inflated, since every lookup is required:
   * any id missing from source, or a view of the wrong class, stops binding with an exception
   * naming the field.
   */
  @UiThread
  public FG_LivePlay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The video view is found as a plain View first so that the same instance can be cast into the
    // field, stored in videoView and given a listener; this pattern repeats for every clickable
    // field below.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mTXCloudVideoView' and method 'onClick'");
    target.mTXCloudVideoView = Utils.castView(view, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    videoView = view;
    // Every listener here forwards to the one target.onClick and passes the clicked view, so that
    // method is the single entry point for all eleven click targets; the debouncing base class
    // suppresses rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second video view is bound without a listener, so taps on it are not forwarded to
    // onClick.
    target.video_view_pc = Utils.findRequiredViewAsType(source, R.id.video_view_pc, "field 'video_view_pc'", TXCloudVideoView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    // The root container is clickable too, so taps on parts of the root that no child consumes
    // reach onClick with the root view.
    view = Utils.findRequiredView(source, R.id.rl_root_parent, "field 'rl_root_parent' and method 'onClick'");
    target.rl_root_parent = Utils.castView(view, R.id.rl_root_parent, "field 'rl_root_parent'", RelativeLayout.class);
    rootParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer, "field 'rl_controllLayer'", RelativeLayout.class);
    // tv_input is bound as a TextView with a click listener, so tapping it is routed to onClick
    // like the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onClick'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ball, "field 'iv_ball' and method 'onClick'");
    target.iv_ball = Utils.castView(view, R.id.iv_ball, "field 'iv_ball'", ImageView.class);
    ivBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_game_count = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
    target.iv_ball_round = Utils.findRequiredViewAsType(source, R.id.iv_ball_round, "field 'iv_ball_round'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scheme, "field 'iv_scheme' and method 'onClick'");
    target.iv_scheme = Utils.castView(view, R.id.iv_scheme, "field 'iv_scheme'", ImageView.class);
    ivSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The score panel views from here on are bound only as fields with no listeners, so the target
    // can update them but they do not forward taps.
    target.ll_live_score = Utils.findRequiredViewAsType(source, R.id.ll_live_score, "field 'll_live_score'", LinearLayout.class);
    target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_major_goal = Utils.findRequiredViewAsType(source, R.id.iv_major_goal, "field 'iv_major_goal'", ImageView.class);
    target.iv_guest_goal = Utils.findRequiredViewAsType(source, R.id.iv_guest_goal, "field 'iv_guest_goal'", ImageView.class);
    // This layout gets a listener but no target field; pusherInfoView is the only reference to it,
    // which is why unbind detaches it through that field.
    view = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "method 'onClick'");
    pusherInfoView = view;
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
    // Because target is set to null only at the end, a repeated unbind fails here with
    // IllegalStateException rather than with a NullPointerException on the cleared listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTXCloudVideoView = null;
    target.video_view_pc = null;
    target.ivHeadIcon = null;
    target.ivFollow = null;
    target.tvHostName = null;
    target.tvMemberCounts = null;
    target.ivAd = null;
    target.ivClose = null;
    target.llTop = null;
    target.llHb = null;
    target.ivShare = null;
    target.llTools = null;
    target.llIm = null;
    target.heartLayout = null;
    target.rl_root_parent = null;
    target.rl_controllLayer = null;
    target.tv_input = null;
    target.background = null;
    target.iv_ball = null;
    target.tv_game_count = null;
    target.iv_ball_round = null;
    target.iv_scheme = null;
    target.ll_live_score = null;
    target.iv_major_icon = null;
    target.tv_major_name = null;
    target.tv_status = null;
    target.tv_score = null;
    target.iv_guest_icon = null;
    target.tv_guest_name = null;
    target.iv_major_goal = null;
    target.iv_guest_goal = null;

    // Each anonymous listener captures target, so removing it from its view lets the fragment be
    // collected even if the view hierarchy survives; the view reference is nulled right after.
    videoView.setOnClickListener(null);
    videoView = null;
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
    rootParentView.setOnClickListener(null);
    rootParentView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ivBallView.setOnClickListener(null);
    ivBallView = null;
    ivSchemeView.setOnClickListener(null);
    ivSchemeView = null;
    pusherInfoView.setOnClickListener(null);
    pusherInfoView = null;

    // Nulling target last both releases the fragment and arms the check above against a second
    // call.
    this.target = null;
  }
}
