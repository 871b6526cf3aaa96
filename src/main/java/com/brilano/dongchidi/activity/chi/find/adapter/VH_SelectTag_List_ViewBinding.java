/*
 * Assigns the tag name and check image views of VH_SelectTag_List from an inflated row, and nulls
 * them again on unbind. The target reference is cleared on unbind as well, which limits each
 * binding to one unbind.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SelectTag_List_ViewBinding<T extends VH_SelectTag_List> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or its view is not of the requested class.
   */
  @UiThread
  public VH_SelectTag_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tv_tag_name = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tv_tag_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_selected = null;
    target.tv_tag_name = null;

    this.target = null;
  }
}
