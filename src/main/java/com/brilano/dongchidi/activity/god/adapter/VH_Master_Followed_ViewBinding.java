/*
 * Connects the six view fields of a VH_Master_Followed to views under a root view and clears them
 * again. The constructor looks each field up by id and expected type, and unbind nulls every field
 * and then drops its own target.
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

public class VH_Master_Followed_ViewBinding<T extends VH_Master_Followed> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_Followed_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // using the quoted field text in the message.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    target.tv_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tv_hint_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.tv_god_name = null;
    target.tv_combo = null;
    target.iv_live = null;
    target.tv_hint_content = null;

    this.target = null;
  }
}
