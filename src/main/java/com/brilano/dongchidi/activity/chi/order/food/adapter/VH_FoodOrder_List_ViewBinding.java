/*
 * Wires the nine view fields of a VH_FoodOrder_List to views found by ID under a source view, and
 * later clears them. The constructor must run before the holder's bindOrder touches any view.
 * unbind nulls every field and then the target, so a second unbind throws.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodOrder_List_ViewBinding<T extends VH_FoodOrder_List> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType looks up each ID under source and casts the view to the given
   * class. The quoted field name goes into ButterKnife's error when a view is missing or has the
   * wrong type.
   */
  @UiThread
  public VH_FoodOrder_List_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_order_bg = Utils.findRequiredViewAsType(source, R.id.ll_order_bg, "field 'll_order_bg'", LinearLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.iv_order_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_order_img_1, "field 'iv_order_img_1'", ImageView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.tv_order_operation_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_operation_1, "field 'tv_order_operation_1'", TextView.class);
    target.tv_order_operation_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_operation_2, "field 'tv_order_operation_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_order_bg = null;
    target.tv_order_status = null;
    target.tv_order_time = null;
    target.iv_order_img_1 = null;
    target.tv_order_price = null;
    target.tv_product_name = null;
    target.tv_product_num = null;
    target.tv_order_operation_1 = null;
    target.tv_order_operation_2 = null;

    // Clearing the target last marks the binding as spent, which the check above relies on.
    this.target = null;
  }
}
