/*
 * Fills VH_Food_Catalog's name view from the source view when constructed, and clears it and drops
 * the holder on unbind.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Food_Catalog_ViewBinding<T extends VH_Food_Catalog> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Food_Catalog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and the message names the field.
    target.tv_catalog_name = Utils.findRequiredViewAsType(source, R.id.tv_catalog_name, "field 'tv_catalog_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_catalog_name = null;

    this.target = null;
  }
}
