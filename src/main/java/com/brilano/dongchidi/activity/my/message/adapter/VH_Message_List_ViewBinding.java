/*
 * Binds the five view fields of a VH_Message_List to views found by id under a source view, and
 * releases them on unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails while binding rather than when the row is filled. unbind nulls all
 * five fields and then the target.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Message_List_ViewBinding<T extends VH_Message_List> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread with the row's inflated view as source.
   */
  @UiThread
  public VH_Message_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    // tv_new_msg is bound along with the rest, because bind always sets its background and
    // visibility.
    target.tv_new_msg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, "field 'tv_new_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_msg = null;
    target.tv_new_msg = null;

    // Setting target to null makes any later unbind throw.
    this.target = null;
  }
}
