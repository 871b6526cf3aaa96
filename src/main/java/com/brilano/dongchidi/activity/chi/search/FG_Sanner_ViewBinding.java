/*
 * Binds ll_fragment_scan into FG_Sanner's llFragmentScan field and clears that field again on
 * unbind.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Sanner_ViewBinding<T extends FG_Sanner> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Sanner_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id, or if that view is not a LinearLayout.
    target.llFragmentScan = Utils.findRequiredViewAsType(source, R.id.ll_fragment_scan, "field 'llFragmentScan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llFragmentScan = null;

    this.target = null;
  }
}
