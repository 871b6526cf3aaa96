/*
 * Looks up the four views of a live-product row by id into VH_LiveProduct_List's fields, and
 * clears them in unbind. Each lookup throws when the id is missing or the view has another type.
 * The buy listener is attached in the holder, not here. A second unbind throws
 * IllegalStateException since target is already null.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_LiveProduct_List_ViewBinding<T extends VH_LiveProduct_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_LiveProduct_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.iv_buy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_product_name = null;
    target.iv_product = null;
    target.tv_product_price = null;
    target.iv_buy = null;

    this.target = null;
  }
}
