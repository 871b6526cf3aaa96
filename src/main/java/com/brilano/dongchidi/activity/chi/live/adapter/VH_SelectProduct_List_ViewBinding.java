/*
 * Looks up the check icon, product image, name and price views by id into VH_SelectProduct_List
 * and clears them in unbind. Each lookup throws if the id is missing or the view is of another
 * type. unbind checks target first and nulls it last, so a second call throws
 * IllegalStateException instead of clearing again.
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

public class VH_SelectProduct_List_ViewBinding<T extends VH_SelectProduct_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_SelectProduct_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_selected = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_product_price = null;

    this.target = null;
  }
}
