/*
 * Finds tv_title in the row view and assigns it to a VH_Child_Region_List, failing if the id is
 * absent or is not a TextView. unbind clears that field and may be called only once.
 */
package com.brilano.dongchidi.activity.chi.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Child_Region_List_ViewBinding<T extends VH_Child_Region_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Child_Region_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled before the field is cleared, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
