/*
 * Connects a VH_SureOrderProduct_List to its row view. The constructor finds six views in source
 * by id: the product image, price, count, cook name, product name and cook hint. It assigns them
 * to the holder's fields. unbind sets all six and the target to null, and it may be called once
 * per instance.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SureOrderProduct_List_ViewBinding<T extends VH_SureOrderProduct_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_SureOrderProduct_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // class. So the row layout must define all six ids with these view types.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_cooker_name = Utils.findRequiredViewAsType(source, R.id.tv_cooker_name, "field 'tv_cooker_name'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_cooker_hint = Utils.findRequiredViewAsType(source, R.id.tv_cooker_hint, "field 'tv_cooker_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null only at the end of a completed unbind, so only a repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.tv_product_price = null;
    target.tv_count = null;
    target.tv_cooker_name = null;
    target.tv_product_name = null;
    target.tv_cooker_hint = null;

    this.target = null;
  }
}
