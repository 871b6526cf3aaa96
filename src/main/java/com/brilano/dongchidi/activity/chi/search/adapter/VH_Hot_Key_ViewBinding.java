/*
 * Looks up tv_key in the row view and stores it on the VH_Hot_Key holder; unbind clears it and can
 * run only once.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Hot_Key_ViewBinding<T extends VH_Hot_Key> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Hot_Key_ViewBinding(T target, View source) {
    this.target = target;

    // Fails unless the row layout has a TextView with the id tv_key.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_key = null;

    this.target = null;
  }
}
