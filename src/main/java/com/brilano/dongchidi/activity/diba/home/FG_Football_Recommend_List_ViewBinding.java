/*
 * Connects the football recommendation list fragment to its inflated layout: it fills twenty view
 * fields of the target, attaches click handlers to five of those views, and undoes all of it in
 * unbind. Each clickable view is found untyped, cast to the field's type, kept in a private field
 * of this binding and given a debouncing listener that forwards to the target's onClick. The
 * constructor must run on the UI thread before the target reads any of the fields. unbind may be
 * called only once, after which the fields are null again.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;

public class FG_Football_Recommend_List_ViewBinding<T extends FG_Football_Recommend_List> implements Unbinder {
  protected T target;

  /**
   * Views that got a click listener, kept here only so unbind can detach the listener. They are
   * also assigned to target fields, but those are cleared separately.
   */
  private View viewShuangseBall;

  private View viewClean;

  private View viewSure;

  private View viewClose;

  private View viewWinRate;

  @UiThread
  public FG_Football_Recommend_List_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared scratch variable for the clickable views: each is looked up once, cast for the target
    // field, and reused for the listener.
    View view;
    target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    // The description names both the field and the onClick method, so a missing btn_shuangse_ball
    // view throws an exception whose message mentions both bindings.
    view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball' and method 'onClick'");
    target.btn_shuangse_ball = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball'", Button.class);
    viewShuangseBall = view;
    // All five listeners call the same target.onClick with the clicked view, so the handler tells
    // the buttons apart by that view. The debouncing base class ignores clicks that arrive before
    // it re-enables clicking with a post to the main thread, so two rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // view_hint_line and view_red_line are bound as plain View, so no type check is made for them.
    target.view_hint_line = Utils.findRequiredView(source, R.id.view_hint_line, "field 'view_hint_line'");
    target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.redLine = Utils.findRequiredView(source, R.id.view_red_line, "field 'redLine'");
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.ll_normal_head = Utils.findRequiredViewAsType(source, R.id.ll_normal_head, "field 'll_normal_head'", LinearLayout.class);
    target.ll_hot_head = Utils.findRequiredViewAsType(source, R.id.ll_hot_head, "field 'll_hot_head'", LinearLayout.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_buy_win_rate_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_win_rate_hint, "field 'tv_buy_win_rate_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_win_rate, "field 'iv_win_rate' and method 'onClick'");
    target.iv_win_rate = Utils.castView(view, R.id.iv_win_rate, "field 'iv_win_rate'", ImageView.class);
    viewWinRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before anything is cleared, so a second unbind throws IllegalStateException rather
    // than a NullPointerException on the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_lottery_content = null;
    target.ll_nothing = null;
    target.btn_shuangse_ball = null;
    target.elvFootball = null;
    target.llClean = null;
    target.tvBuyResult = null;
    target.btnSure = null;
    target.iv_close = null;
    target.ll_hint = null;
    target.view_hint_line = null;
    target.ll_top_head = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.redLine = null;
    target.iv_hot = null;
    target.ll_normal_head = null;
    target.ll_hot_head = null;
    target.tv_title_2 = null;
    target.tv_buy_win_rate_hint = null;
    target.iv_win_rate = null;

    // Removing the listeners matters because each anonymous listener holds the final target. A
    // view that outlived this binding would otherwise keep the fragment reachable.
    viewShuangseBall.setOnClickListener(null);
    viewShuangseBall = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWinRate.setOnClickListener(null);
    viewWinRate = null;

    // Cleared last, which marks the binding as used up for the check at the top.
    this.target = null;
  }
}
