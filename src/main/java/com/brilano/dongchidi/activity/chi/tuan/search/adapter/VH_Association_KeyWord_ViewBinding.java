/*
 * Connects VH_Association_KeyWord's tv_key field to the R.id.tv_key view inside a source layout,
 * and clears that field again on unbind.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Association_KeyWord_ViewBinding<T extends VH_Association_KeyWord> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Association_KeyWord_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without R.id.tv_key, or with a view of another type there, makes this lookup fail
    // with a message naming the field.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_key = null;

    this.target = null;
  }
}
