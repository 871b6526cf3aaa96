/*
 * Assigns the three VH_Lottery_Type_Grid views by id from an inflated cell, and nulls them in
 * unbind. A missing id makes the constructor throw.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Lottery_Type_Grid_ViewBinding<T extends VH_Lottery_Type_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Type_Grid_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    // Both dividers are plain Views, so findRequiredView does no class check.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_type_name = null;
    target.view_line = null;
    target.view_line_2 = null;

    this.target = null;
  }
}
