/*
 * ButterKnife binding for FG_SureOrder. The constructor looks up each bound view by id in the
 * inflated source, assigns it to the target's package-visible fields, and wires the address row
 * and the confirm button to target.onClick through debouncing listeners. It also keeps those two
 * views so unbind can detach their listeners. unbind nulls every field and listener, and a second
 * call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.order;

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
import com.brilano.dongchidi.customview.NestedExpandaleListView;

public class FG_SureOrder_ViewBinding<T extends FG_SureOrder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewUserAddress;

  private View viewSureOrder;

  @UiThread
  public FG_SureOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.tvAdRemider = Utils.findRequiredViewAsType(source, R.id.tv_ad_remider, "field 'tvAdRemider'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    target.llAddressDetaill = Utils.findRequiredViewAsType(source, R.id.ll_address_detaill, "field 'llAddressDetaill'", LinearLayout.class);
    // Looked up once and then cast, so the field and the click listener refer to the same view
    // object.
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onClick'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
    viewUserAddress = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice for the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAdLine = Utils.findRequiredViewAsType(source, R.id.iv_ad_line, "field 'ivAdLine'", ImageView.class);
    target.lvStore = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lvStore'", NestedExpandaleListView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onClick'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    viewSureOrder = view;
    // Same wiring as the address row. Both ids go to the single onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdRemider = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llReceive = null;
    target.tvMyAddress = null;
    target.llAddressDetaill = null;
    target.llUserAddress = null;
    target.ivAdLine = null;
    target.lvStore = null;
    target.tvTotalMoney = null;
    target.tvSureOrder = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    viewUserAddress.setOnClickListener(null);
    viewUserAddress = null;
    viewSureOrder.setOnClickListener(null);
    viewSureOrder = null;

    this.target = null;
  }
}
