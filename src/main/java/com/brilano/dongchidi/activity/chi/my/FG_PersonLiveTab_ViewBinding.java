/*
 * Binds the recycler view of FG_PersonLiveTab by id and clears it again on unbind. A missing or
 * wrongly typed view throws at bind time, and a second unbind throws.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_PersonLiveTab_ViewBinding<T extends FG_PersonLiveTab> implements Unbinder {
  protected T target;

  @UiThread
  public FG_PersonLiveTab_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
