/*
 * Binds FG_SelectProduct_Note's list view and empty-state panel from the inflated layout and
 * clears them on unbind. findRequiredViewAsType throws when an id is missing or its view is not of
 * the requested class, so the layout must contain both ids.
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

public class FG_SelectProduct_Note_ViewBinding<T extends FG_SelectProduct_Note> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SelectProduct_Note_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", ListView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the fields and target are nulled below, so a
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProducts = null;
    target.ll_no_products = null;

    this.target = null;
  }
}
