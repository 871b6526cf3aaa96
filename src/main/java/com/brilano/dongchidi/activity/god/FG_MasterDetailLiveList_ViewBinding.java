/*
 * Looks up the recyclerview field of a FG_MasterDetailLiveList in its inflated view, and clears it
 * again on unbind.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_MasterDetailLiveList_ViewBinding<T extends FG_MasterDetailLiveList> implements Unbinder {
  protected T target;

  @UiThread
  public FG_MasterDetailLiveList_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source view has no child with this id or the child is not an IRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
