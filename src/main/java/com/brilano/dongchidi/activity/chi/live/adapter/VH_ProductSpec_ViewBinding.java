/*
 * Looks up the single spec TextView by id into VH_ProductSpec and clears it in unbind; the lookup
 * throws if the id is missing or is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_ProductSpec_ViewBinding<T extends VH_ProductSpec> implements Unbinder {
  protected T target;

  @UiThread
  public VH_ProductSpec_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_product_spec = null;

    this.target = null;
  }
}
