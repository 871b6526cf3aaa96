/*
 * Connects FG_PersonVideoTab to its layout: the constructor looks up the view with id recyclerview
 * in source and assigns it to the fragment's field, and unbind clears that field and the fragment
 * reference.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_PersonVideoTab_ViewBinding<T extends FG_PersonVideoTab> implements Unbinder {
  protected T target;

  @UiThread
  public FG_PersonVideoTab_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, any further unbind throws, so callers must release the binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
