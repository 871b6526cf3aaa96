/*
 * Binds tv_product_spec of a VH_FoodSpec from source by id and clears it in unbind. The
 * constructor must run before unbind, and unbind works once.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodSpec_ViewBinding<T extends VH_FoodSpec> implements Unbinder {
  protected T target;

  @UiThread
  public VH_FoodSpec_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a TextView.
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_product_spec = null;

    this.target = null;
  }
}
