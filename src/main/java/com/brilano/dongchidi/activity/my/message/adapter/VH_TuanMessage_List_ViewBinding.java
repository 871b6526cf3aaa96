/*
 * Connects VH_TuanMessage_List to its row layout: the constructor looks up five views in source by
 * id and writes them into the holder's package-private fields, and unbind clears those fields
 * again.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_TuanMessage_List_ViewBinding<T extends VH_TuanMessage_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_TuanMessage_List_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    target.ll_msg_content = Utils.findRequiredViewAsType(source, R.id.ll_msg_content, "field 'll_msg_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_status_desc = null;
    target.ll_msg_content = null;

    this.target = null;
  }
}
