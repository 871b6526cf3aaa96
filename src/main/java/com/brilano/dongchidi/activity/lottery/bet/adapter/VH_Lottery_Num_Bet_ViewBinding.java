/*
 * Binds and clears the four views of a VH_Lottery_Num_Bet row. Every lookup is required, so a
 * layout missing any id fails at construction, and unbind throws if called a second time.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * VH_Lottery_Num_Bet 的控件绑定。
 */
public class VH_Lottery_Num_Bet_ViewBinding<T extends VH_Lottery_Num_Bet> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Num_Bet_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_lottery_number = Utils.findRequiredViewAsType(source, R.id.tv_lottery_number, "field 'tv_lottery_number'", TextView.class);
    target.tv_lottery_hint = Utils.findRequiredViewAsType(source, R.id.tv_lottery_hint, "field 'tv_lottery_hint'", TextView.class);
    // view_line stays a plain View, so the untyped findRequiredView lookup is used with no class
    // check.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_lottery_number = null;
    target.tv_lottery_hint = null;
    target.view_line = null;

    this.target = null;
  }
}
