/*
 * Binds the four view fields of a VH_FoodMessage_List to views found by id under a source view,
 * and clears them again on unbind. The constructor stores the target and looks up each view with
 * Utils.findRequiredViewAsType, which throws if an id is missing or a view has the wrong type.
 * unbind nulls the same four fields and the target.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FoodMessage_List_ViewBinding<T extends VH_FoodMessage_List> implements Unbinder {
  protected T target;

  /**
   * Marked for the UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public VH_FoodMessage_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_msg_content = Utils.findRequiredViewAsType(source, R.id.ll_msg_content, "field 'll_msg_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_msg_content = null;

    // Cleared last, so a repeated unbind hits the check above.
    this.target = null;
  }
}
