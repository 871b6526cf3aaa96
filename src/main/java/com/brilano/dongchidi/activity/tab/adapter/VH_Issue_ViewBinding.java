/*
 * Butter Knife binding for VH_Issue. The constructor looks up tv_money in the row view and stores
 * it in the holder, and unbind clears it again.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Issue_ViewBinding<T extends VH_Issue> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Issue_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once if the row has no tv_money view that is a TextView.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;

    this.target = null;
  }
}
