/*
 * Binds the views of a VH_FoodShoppingcart_List row to that holder's fields and clears them again.
 * The constructor looks up each view by its resource ID inside the given row view and stores it on
 * the target. unbind later nulls those same fields and drops the target, so it may be called only
 * once per binding.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodShoppingcart_List_ViewBinding<T extends VH_FoodShoppingcart_List> implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread
  public VH_FoodShoppingcart_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception when the ID is absent from source or the view has another
    // type; the quoted text names the field in that message.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.iv_reduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_said_count = Utils.findRequiredViewAsType(source, R.id.tv_said_count, "field 'tv_said_count'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_product_orgian_price = Utils.findRequiredViewAsType(source, R.id.tv_product_orgian_price, "field 'tv_product_orgian_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.tv_product_price = null;
    target.iv_reduce = null;
    target.tv_product_count = null;
    target.iv_add = null;
    target.tv_said_count = null;
    target.tv_product_name = null;
    target.ll_count = null;
    target.iv_like = null;
    target.tv_product_orgian_price = null;

    // Clearing target last makes any later unbind throw at the guard above.
    this.target = null;
  }
}
