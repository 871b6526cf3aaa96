/*
 * Assigns the six views of VH_SelectProduct_List_Note_2 from an inflated row and clears them
 * again. The constructor sets each package-private field of the target from the source view by id.
 * unbind nulls the same fields and drops the target, so each binding can be unbound only once.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SelectProduct_List_Note_2_ViewBinding<T extends VH_SelectProduct_List_Note_2> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public VH_SelectProduct_List_Note_2_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_product_bg = Utils.findRequiredViewAsType(source, R.id.ll_product_bg, "field 'll_product_bg'", LinearLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_product_bg = null;
    target.tv_store_name = null;
    target.tv_status = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_product_price = null;

    this.target = null;
  }
}
