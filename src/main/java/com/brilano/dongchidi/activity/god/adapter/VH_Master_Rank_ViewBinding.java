/*
 * Connects the eight view fields of a VH_Master_Rank to views under a root view and clears them
 * again. The constructor resolves each field by id and type, and unbind nulls each field and its
 * own target, so each instance supports a single unbind.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Master_Rank_ViewBinding<T extends VH_Master_Rank> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_Rank_ViewBinding(T target, View source) {
    this.target = target;
    // A missing id or a view of another type makes findRequiredViewAsType throw with the quoted
    // field name, so the layout must carry all eight ids.
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    target.tv_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tv_hint_content'", TextView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_sort = null;
    target.tv_sort = null;
    target.tv_combo = null;
    target.tv_hint_content = null;
    target.iv_live = null;
    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.tv_god_name = null;

    this.target = null;
  }
}
