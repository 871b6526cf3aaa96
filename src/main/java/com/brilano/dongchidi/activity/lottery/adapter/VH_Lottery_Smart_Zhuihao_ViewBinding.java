/*
 * Assigns the eight views of VH_Lottery_Smart_Zhuihao from an inflated row by id, and releases
 * them in unbind. findRequiredViewAsType throws if an id is absent or the widget class differs
 * from the field type. A layout change that renames or retypes any of these views therefore breaks
 * binding at runtime, not at compile time.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * Bound to T so subclasses of the holder reuse this binder.
 */
public class VH_Lottery_Smart_Zhuihao_ViewBinding<T extends VH_Lottery_Smart_Zhuihao> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Smart_Zhuihao_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses the field name as its description, which is the name reported in the error
    // when the view is missing.
    target.tv_lottery_issue = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue, "field 'tv_lottery_issue'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.tv_bei_count = Utils.findRequiredViewAsType(source, R.id.tv_bei_count, "field 'tv_bei_count'", TextView.class);
    target.tv_plus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tv_plus'", TextView.class);
    target.tv_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
    // ll_bei is checked as a LinearLayout. Replacing it with another container type in the layout
    // makes this line throw.
    target.ll_bei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'll_bei'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_issue = null;
    target.tv_reduce = null;
    target.tv_bei_count = null;
    target.tv_plus = null;
    target.tv_cost_money = null;
    target.tv_income = null;
    target.tv_win_rate = null;
    target.ll_bei = null;

    // Clearing target releases the holder and makes any later unbind throw.
    this.target = null;
  }
}
