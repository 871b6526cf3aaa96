/*
 * Binds the four views of VH_NumLottery_Prize_Detail and clears them. The three text views are
 * looked up as TextView. view_line is a plain View, so it uses findRequiredView with no type
 * check. unbind nulls all four and drops target; a second call throws.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_NumLottery_Prize_Detail_ViewBinding<T extends VH_NumLottery_Prize_Detail> implements Unbinder {
  protected T target;

  @UiThread
  public VH_NumLottery_Prize_Detail_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_prize_name = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tv_prize_name'", TextView.class);
    target.tv_prize_nums = Utils.findRequiredViewAsType(source, R.id.tv_prize_nums, "field 'tv_prize_nums'", TextView.class);
    target.tv_prize_money = Utils.findRequiredViewAsType(source, R.id.tv_prize_money, "field 'tv_prize_money'", TextView.class);
    // No cast is needed because the field is declared as View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_prize_name = null;
    target.tv_prize_nums = null;
    target.tv_prize_money = null;
    target.view_line = null;

    this.target = null;
  }
}
