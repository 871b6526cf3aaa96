/*
 * Binds and releases the single title view of VH_Qd_New: the constructor finds tv_new_title in the
 * row and assigns it, and unbind clears it and the target, throwing on a second call.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Qd_New_ViewBinding<T extends VH_Qd_New> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Qd_New_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no tv_new_title or it is not a TextView.
    target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_new_title = null;

    this.target = null;
  }
}
