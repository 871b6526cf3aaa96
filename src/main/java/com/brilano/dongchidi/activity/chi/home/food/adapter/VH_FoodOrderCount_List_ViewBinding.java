/*
 * Binds tv_count of a VH_FoodOrderCount_List from source by id and clears it again in unbind.
 * Constructing comes first, and unbind may run once per instance.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodOrderCount_List_ViewBinding<T extends VH_FoodOrderCount_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_FoodOrderCount_List_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks tv_count or it is not a TextView.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_count = null;

    this.target = null;
  }
}
