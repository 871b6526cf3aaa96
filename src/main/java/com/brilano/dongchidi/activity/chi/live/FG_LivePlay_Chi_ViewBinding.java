/*
 * Binds the views of a FG_LivePlay_Chi instance to its fields and routes taps on eleven of them to
 * the target's onClick, under ButterKnife's Unbinder contract. The constructor looks up each view
 * by id in the source view, casts it to the field's type and stores it on the target. Each
 * clickable view is also kept in a private field here, so that unbind can later detach its
 * listener. unbind may be called only once: it clears each field the constructor set, removes the
 * listeners and drops the target, and a second call throws.
 */
package com.brilano.dongchidi.activity.chi.live;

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

public class FG_LivePlay_Chi_ViewBinding<T extends FG_LivePlay_Chi> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the video_view view so unbind can remove its click listener; the ten private View fields
   * below do the same for the other clickable views.
   */
  private View videoViewRoot;

  private View followView;

  private View adView;

  private View closeView;

  private View hbView;

  private View shareView;

  private View rootParentView;

  private View inputView;

  private View ballView;

  private View schemeView;

  /**
   * The only clickable view with no matching field on the target, so this reference is the sole
   * way unbind can reach it.
   */
  private View livePusherInfoView;

  @UiThread
  public FG_LivePlay_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mTXCloudVideoView' and method 'onClick'");
    // castView checks the found view against TXCloudVideoView and fails with a similar descriptive
    // message when the type does not match.
    target.mTXCloudVideoView = Utils.castView(view, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    videoViewRoot = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the previous one, shared across all such listeners. It then forwards the view
    // to target.onClick, which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.video_view_pc = Utils.findRequiredViewAsType(source, R.id.video_view_pc, "field 'video_view_pc'", TXCloudVideoView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    followView = view;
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
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hb, "field 'llHb' and method 'onClick'");
    target.llHb = Utils.castView(view, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    hbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    // The root layout is clickable too, so taps not taken by its children reach target.onClick
    // with rl_root_parent as the view.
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
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onClick'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ball, "field 'iv_ball' and method 'onClick'");
    target.iv_ball = Utils.castView(view, R.id.iv_ball, "field 'iv_ball'", ImageView.class);
    ballView = view;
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
    schemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The score panel views below get no listeners, but they are still required, so the layout
    // must contain each of these ids or binding fails.
    target.ll_live_score = Utils.findRequiredViewAsType(source, R.id.ll_live_score, "field 'll_live_score'", LinearLayout.class);
    target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_major_goal = Utils.findRequiredViewAsType(source, R.id.iv_major_goal, "field 'iv_major_goal'", ImageView.class);
    target.iv_guest_goal = Utils.findRequiredViewAsType(source, R.id.iv_guest_goal, "field 'iv_guest_goal'", ImageView.class);
    // Only a listener is attached here; the target gets no field for this view, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "method 'onClick'");
    livePusherInfoView = view;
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
    // target doubles as the bound flag: once it is cleared, calling unbind again throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to every bound view, so any later use of these fields in the
    // fragment sees null.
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

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that call back into the target.
    videoViewRoot.setOnClickListener(null);
    videoViewRoot = null;
    followView.setOnClickListener(null);
    followView = null;
    adView.setOnClickListener(null);
    adView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    hbView.setOnClickListener(null);
    hbView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rootParentView.setOnClickListener(null);
    rootParentView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    ballView.setOnClickListener(null);
    ballView = null;
    schemeView.setOnClickListener(null);
    schemeView = null;
    livePusherInfoView.setOnClickListener(null);
    livePusherInfoView = null;

    // Cleared last, which marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
