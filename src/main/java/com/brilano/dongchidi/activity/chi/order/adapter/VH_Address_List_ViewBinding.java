/*
 * Wires the five TextViews of a VH_Address_List holder to views found in a row layout, and clears
 * them again on unbind. The constructor must run before the holder touches its fields, and unbind
 * may run only once per binding.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Address_List_ViewBinding<T extends VH_Address_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Address_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so a
    // layout lacking any of these ids fails here rather than later during data binding.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_default_hint = Utils.findRequiredViewAsType(source, R.id.tv_default_hint, "field 'tv_default_hint'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder's view fields releases its references to the row's views.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_default_hint = null;
    target.tv_edit = null;

    // Dropping the holder reference last lets the guard above detect repeated calls.
    this.target = null;
  }
}
