/*
 * Binds FG_Home_MasterLive's view fields to the views found by id in source. It wires the two
 * clickable layouts to target.onClick, and unbind undoes all of it. Each required lookup throws
 * when the id is missing or the view has the wrong type, naming the quoted field in the message.
 */
package com.brilano.dongchidi.activity.home;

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

import com.common.android.library_autoscrollview.slideview.RoundCornerImageView;
import com.brilano.dongchidi.R;

public class FG_Home_MasterLive_ViewBinding<T extends FG_Home_MasterLive> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View llMasterLiveView;

  private View titleClickView;

  @UiThread
  public FG_Home_MasterLive_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivMasterIcon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'ivMasterIcon'", ImageView.class);
    target.tvNewestWin = Utils.findRequiredViewAsType(source, R.id.tv_newest_win, "field 'tvNewestWin'", TextView.class);
    target.tvMasterNickname = Utils.findRequiredViewAsType(source, R.id.tv_master_nickname, "field 'tvMasterNickname'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundCornerImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.rlLiveBg = Utils.findRequiredViewAsType(source, R.id.rl_live_bg, "field 'rlLiveBg'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_master_live, "field 'llMasterLive' and method 'onClick'");
    target.llMasterLive = Utils.castView(view, R.id.ll_master_live, "field 'llMasterLive'", LinearLayout.class);
    llMasterLiveView = view;
    // DebouncingOnClickListener drops a repeated click that comes before the previous one has been
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master_live_title, "field 'll_master_live_title' and method 'onClick'");
    target.ll_master_live_title = Utils.castView(view, R.id.ll_master_live_title, "field 'll_master_live_title'", LinearLayout.class);
    titleClickView = view;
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
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMasterIcon = null;
    target.tvNewestWin = null;
    target.tvMasterNickname = null;
    target.ivCover = null;
    target.ivStatus = null;
    target.tvLiveTitle = null;
    target.rlLiveBg = null;
    target.llMasterLive = null;
    target.ll_master_live_title = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // the anonymous click classes.
    llMasterLiveView.setOnClickListener(null);
    llMasterLiveView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;

    this.target = null;
  }
}
