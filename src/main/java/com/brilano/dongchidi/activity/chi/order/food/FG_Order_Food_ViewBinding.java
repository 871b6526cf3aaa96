/*
 * ButterKnife binding for FG_Order_Food that fills its three view fields from the inflated layout
 * and routes login-button clicks to the fragment's onClick. unbind reverses all of it and can run
 * only once.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Order_Food_ViewBinding<T extends FG_Order_Food> implements Unbinder {
  protected T target;

  private View toLoginView;

  @UiThread
  public FG_Order_Food_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view is missing, and the message names the field it was
    // meant for.
    target.rl_no_login = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rl_no_login'", RelativeLayout.class);
    target.ll_order_food_content = Utils.findRequiredViewAsType(source, R.id.ll_order_food_content, "field 'll_order_food_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    // The raw login view is kept so that unbind can remove its click listener even after the
    // target's field has been cleared.
    toLoginView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_no_login = null;
    target.ll_order_food_content = null;
    target.tvToLogin = null;

    toLoginView.setOnClickListener(null);
    toLoginView = null;

    this.target = null;
  }
}
