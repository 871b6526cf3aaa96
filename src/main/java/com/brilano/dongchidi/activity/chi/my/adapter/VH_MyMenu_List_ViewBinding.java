/*
 * Fills VH_MyMenu_List's image and title fields from the views with ids iv_title and tv_title in
 * source; findRequiredViewAsType throws if either view is missing or of another type.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_MyMenu_List_ViewBinding<T extends VH_MyMenu_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_MyMenu_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null; each call clears both fields and then
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title = null;
    target.tv_title = null;

    this.target = null;
  }
}
