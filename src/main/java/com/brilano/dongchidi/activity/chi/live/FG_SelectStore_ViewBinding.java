/*
 * Butter Knife binder for FG_SelectStore that assigns the store list and the empty-state panel to
 * the fragment and clears both on unbind.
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

public class FG_SelectStore_ViewBinding<T extends FG_SelectStore> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SelectStore_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is absent or the view is not a
    // ListView.
    target.lv_store = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lv_store'", ListView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_store = null;
    target.ll_no_products = null;

    this.target = null;
  }
}
