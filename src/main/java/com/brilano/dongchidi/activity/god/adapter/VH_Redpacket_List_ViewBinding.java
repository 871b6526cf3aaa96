/*
 * Binds the four TextViews of VH_Redpacket_List by id and clears them on unbind. setData writes to
 * all four fields, so each one must resolve here.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Redpacket_List_ViewBinding<T extends VH_Redpacket_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Redpacket_List_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the row layout lacks the id or holds another view
    // type.
    target.tv_packet_type = Utils.findRequiredViewAsType(source, R.id.tv_packet_type, "field 'tv_packet_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_packet_count = Utils.findRequiredViewAsType(source, R.id.tv_packet_count, "field 'tv_packet_count'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_packet_type = null;
    target.tv_money = null;
    target.tv_packet_count = null;
    target.tv_remark = null;

    this.target = null;
  }
}
