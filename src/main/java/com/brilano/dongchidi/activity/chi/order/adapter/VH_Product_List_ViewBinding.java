/*
 * Assigns the five product-row views found in a layout into a VH_Product_List holder and nulls
 * them on unbind. bindProduct writes to all five fields, so this constructor must run first, and
 * the layout must hold every id.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Product_List_ViewBinding<T extends VH_Product_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Product_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the error.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these lets the row views be released; bindProduct must not run on the holder
    // afterwards.
    target.tv_product_name = null;
    target.iv_product = null;
    target.tv_product_price = null;
    target.tv_product_spec = null;
    target.tv_product_count = null;

    // Cleared last so the guard can detect a repeated unbind.
    this.target = null;
  }
}
