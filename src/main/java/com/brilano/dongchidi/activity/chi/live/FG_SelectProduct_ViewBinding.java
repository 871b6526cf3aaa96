/*
 * Butter Knife binder for FG_SelectProduct that assigns the product list and the empty-state panel
 * to the fragment and clears both on unbind.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SelectProduct_ViewBinding<T extends FG_SelectProduct> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SelectProduct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of the wrong type.
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", ListView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProducts = null;
    target.ll_no_products = null;

    this.target = null;
  }
}
