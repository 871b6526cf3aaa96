/*
 * Butter Knife binding for FG_PayOrderStatusUnknow. It fills the fragment's six TextView fields
 * from the inflated view and routes clicks on the refresh, home and support views to
 * target.onClick(View), whose switch on the view id picks the action. References to the three
 * clickable views are kept here so unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_PayOrderStatusUnknow_ViewBinding<T extends FG_PayOrderStatusUnknow> implements Unbinder {
  protected T target;

  private View refreshPayResultView;

  private View backHomeView;

  private View connectionCustomView;

  @UiThread
  public FG_PayOrderStatusUnknow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_refresh_pay_result, "field 'tvRefreshPayResult' and method 'onClick'");
    target.tvRefreshPayResult = Utils.castView(view, R.id.tv_refresh_pay_result, "field 'tvRefreshPayResult'", TextView.class);
    // Kept so unbind can remove this listener, which holds a reference to the target.
    refreshPayResultView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // does not send two status checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connection_custom, "field 'tvConnectionCustom' and method 'onClick'");
    target.tvConnectionCustom = Utils.castView(view, R.id.tv_connection_custom, "field 'tvConnectionCustom'", TextView.class);
    connectionCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.tvRefreshPayResult = null;
    target.tvBackHome = null;
    target.tvConnectionCustom = null;
    target.tv_order_no = null;

    // Removing the listeners drops their references to the fragment before the view references
    // themselves are cleared.
    refreshPayResultView.setOnClickListener(null);
    refreshPayResultView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    connectionCustomView.setOnClickListener(null);
    connectionCustomView = null;

    this.target = null;
  }
}
