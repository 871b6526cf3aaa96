/*
 * Binds the views of a live-play layout into fields of a fragment of type T, and hooks clicks on
 * eight of those views to the fragment's single onClick method. The constructor looks up every id
 * in the given source view and fails if one is missing or has the wrong type, so the layout must
 * contain all of them. Each clickable view is also kept in a private field so that unbind can
 * later detach its listener. unbind must run once, after the constructor: it clears the fragment's
 * view fields, removes the listeners, drops the references, and throws if it is called a second
 * time.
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

/**
 * T is bounded to the live-play fragment so the constructor can assign that fragment's view fields
 * directly and forward clicks to its onClick.
 */
public class FG_LivePlay_Kitchen_Chi_ViewBinding<T extends FG_LivePlay_Kitchen_Chi> implements Unbinder {
  protected T target;

  /**
   * The eight private View fields exist only so unbind can reach each view that got a click
   * listener, including the ones the fragment has no field for.
   */
  private View viewVideo;

  private View viewRootParent;

  private View viewAd;

  private View viewInput;

  private View viewClose;

  private View viewShare;

  private View viewHb;

  private View viewBall;

  @UiThread
  public FG_LivePlay_Kitchen_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is assigned inside the call, so the same found View is both cast into the fragment
    // field and kept in viewVideo for unbinding; the description string is what the failure
    // message shows if the id is absent.
    target.mTXCloudVideoView = Utils.castView(view = Utils.findRequiredView(source, R.id.video_view, "field 'mTXCloudVideoView' and method 'onClick'"), R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    viewVideo = view;
    // Each debounced listener forwards the tapped view to target.onClick, so onClick must tell the
    // eight views apart by id, and quick repeated taps are filtered out before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference.
    target.video_view_pc = Utils.findRequiredViewAsType(source, R.id.video_view_pc, "field 'video_view_pc'", TXCloudVideoView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    target.rl_root_parent = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_root_parent, "field 'rl_root_parent' and method 'onClick'"), R.id.rl_root_parent, "field 'rl_root_parent'", RelativeLayout.class);
    viewRootParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer, "field 'rl_controllLayer'", RelativeLayout.class);
    target.tv_input = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onClick'"), R.id.tv_input, "field 'tv_input'", TextView.class);
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.tv_game_count = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
    target.ll_live_score = Utils.findRequiredViewAsType(source, R.id.ll_live_score, "field 'll_live_score'", LinearLayout.class);
    target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_major_goal = Utils.findRequiredViewAsType(source, R.id.iv_major_goal, "field 'iv_major_goal'", ImageView.class);
    target.iv_guest_goal = Utils.findRequiredViewAsType(source, R.id.iv_guest_goal, "field 'iv_guest_goal'", ImageView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    // iv_ad and the four views after it get a click listener but no fragment field, so only the
    // local reference is stored.
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onClick'");
    viewAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hb, "method 'onClick'");
    viewHb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ball, "method 'onClick'");
    viewBall = view;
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
    // target is null only after a completed unbind, so a second call ends here instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the fragment with no references into this view hierarchy.
    target.mTXCloudVideoView = null;
    target.video_view_pc = null;
    target.heartLayout = null;
    target.rl_root_parent = null;
    target.rl_controllLayer = null;
    target.tv_input = null;
    target.background = null;
    target.tv_game_count = null;
    target.ll_live_score = null;
    target.iv_major_icon = null;
    target.tv_major_name = null;
    target.tv_status = null;
    target.tv_score = null;
    target.iv_guest_icon = null;
    target.tv_guest_name = null;
    target.iv_major_goal = null;
    target.iv_guest_goal = null;
    target.tv_live_title = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewRootParent.setOnClickListener(null);
    viewRootParent = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewHb.setOnClickListener(null);
    viewHb = null;
    viewBall.setOnClickListener(null);
    viewBall = null;

    // Cleared last, because this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
