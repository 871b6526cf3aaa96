/*
 * Butter Knife binding that finds the MyListView for lv_scheme in the inflated view and sets it on
 * the fragment, then clears that field again on unbind.
 */
package com.brilano.dongchidi.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_Scheme_Score_Detail_ViewBinding<T extends FG_Scheme_Score_Detail>
    implements Unbinder {
  protected T target;

  @UiThread
  public FG_Scheme_Score_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no lv_scheme view or that view is not a MyListView.
    target.lv_scheme = Utils.findRequiredViewAsType(source, R.id.lv_scheme, "field 'lv_scheme'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_scheme = null;

    this.target = null;
  }
}
