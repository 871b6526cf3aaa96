/*
 * Binds and releases the two views of a VH_FoodAddress_List. The constructor finds iv_select and
 * tv_address in source by id and assigns them to the holder. unbind nulls both fields and then the
 * target.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodAddress_List_ViewBinding<T extends VH_FoodAddress_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_FoodAddress_List_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is missing or the view has another class.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_select = null;
    target.tv_address = null;

    this.target = null;
  }
}
