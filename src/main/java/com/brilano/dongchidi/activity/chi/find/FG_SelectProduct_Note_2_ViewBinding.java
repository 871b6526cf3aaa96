/*
 * Binds FG_SelectProduct_Note_2's two view fields from the inflated layout and clears them again.
 * The constructor looks up each id and casts it. findRequiredViewAsType throws if an id is absent
 * or has another view type.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SelectProduct_Note_2_ViewBinding<T extends FG_SelectProduct_Note_2> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SelectProduct_Note_2_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", ListView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the fields and target are nulled, any second unbind
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProducts = null;
    target.ll_no_products = null;

    this.target = null;
  }
}
