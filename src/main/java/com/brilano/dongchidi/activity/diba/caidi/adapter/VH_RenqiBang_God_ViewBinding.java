/*
 * Binds the six views of a VH_RenqiBang_God row with ButterKnife and clears them in unbind, using
 * the same ids and types as VH_MinrenTang_God_ViewBinding. A missing id or a wrong widget type
 * makes the constructor throw IllegalStateException naming the field.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_RenqiBang_God_ViewBinding<T extends VH_RenqiBang_God> implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released, and a further unbind
   * throws.
   */
  protected T target;

  @UiThread
  public VH_RenqiBang_God_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.tv_hit_recent = Utils.findRequiredViewAsType(source, R.id.tv_hit_recent, "field 'tv_hit_recent'", TextView.class);
    target.iv_position = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.iv_official = null;
    target.tv_god_name = null;
    target.tv_hit_recent = null;
    // With these fields nulled, the holder must be bound again before bindGod can touch its views.
    target.iv_position = null;

    this.target = null;
  }
}
