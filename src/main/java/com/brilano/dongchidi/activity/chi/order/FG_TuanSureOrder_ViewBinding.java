/*
 * Wires the fragment's views and click handling. The constructor looks up each required view by
 * ID, casts it into the matching fragment field, and attaches debounced click listeners that
 * forward to the fragment's onClick. It keeps the two clickable views so that unbind can detach
 * their listeners and then clear every field. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_TuanSureOrder_ViewBinding<T extends FG_TuanSureOrder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View userAddressView;

  private View sureOrderView;

  @UiThread
  public FG_TuanSureOrder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // One view backs both the field and the click handler; a missing ID makes the lookup fail with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onClick'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
    userAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers onClick
    // once; both listeners share that method, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvStore = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lvStore'", MyListView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onClick'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    sureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.et_leave = Utils.findRequiredViewAsType(source, R.id.et_leave, "field 'et_leave'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llUserAddress = null;
    target.lvStore = null;
    target.tvTotalMoney = null;
    target.tvSureOrder = null;
    target.tv_total_price = null;
    target.tv_total_count = null;
    target.et_leave = null;

    // Removing the listeners drops their references to the fragment, so it is no longer held
    // through these views.
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    sureOrderView.setOnClickListener(null);
    sureOrderView = null;

    this.target = null;
  }
}
