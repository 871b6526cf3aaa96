/*
 * Wires the views of a VH_Product_Grid. The constructor looks up each of the five annotated views
 * in the source view by id and assigns it to the target, and unbind sets those fields back to
 * null.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Product_Grid_ViewBinding<T extends VH_Product_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Product_Grid_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or the view has
    // another type, so the cell layout must contain all five views.
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_paid_count = Utils.findRequiredViewAsType(source, R.id.tv_paid_count, "field 'tv_paid_count'", TextView.class);
    target.cv_product = Utils.findRequiredViewAsType(source, R.id.cv_product, "field 'cv_product'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_live_title = null;
    target.iv_live_bg = null;
    target.tv_product_price = null;
    target.tv_paid_count = null;
    target.cv_product = null;

    this.target = null;
  }
}
