/*
 * Binds the six views of a live-broadcast row to a VH_HomeMasterLive_List holder by resource id,
 * and nulls them on unbind(). The constructor must run first. unbind() may be called only once,
 * because the second call throws.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_HomeMasterLive_List_ViewBinding<T extends VH_HomeMasterLive_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_HomeMasterLive_List_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id throws an IllegalStateException naming the field. The lookup also checks each
    // view against the class it is given.
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_master_nickname = Utils.findRequiredViewAsType(source, R.id.tv_master_nickname, "field 'tv_master_nickname'", TextView.class);
    target.tv_master_hint_desc = Utils.findRequiredViewAsType(source, R.id.tv_master_hint_desc, "field 'tv_master_hint_desc'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local, so the null check and the clearing below both use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_live_title = null;
    target.iv_live_bg = null;
    target.tv_live_time = null;
    target.tv_master_nickname = null;
    target.tv_master_hint_desc = null;
    target.iv_status = null;

    // Nulling target makes any further unbind() call fail the guard.
    this.target = null;
  }
}
