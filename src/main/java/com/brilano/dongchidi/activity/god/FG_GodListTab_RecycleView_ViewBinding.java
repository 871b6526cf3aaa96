/*
 * Binder that finds the required IRecyclerView with id recyclerview in the source view and stores
 * it in the target's recyclerview field; unbind clears that field.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_GodListTab_RecycleView_ViewBinding<T extends FG_GodListTab_RecycleView> implements Unbinder {
  protected T target;

  @UiThread
  public FG_GodListTab_RecycleView_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
