/*
 * Binds the seven views of a VH_HomeDarenLive_List card to the holder's fields and releases them.
 * The constructor finds each view by ID inside source and assigns it to the target. unbind nulls
 * the same seven fields and then the target, so each binding can be unbound only once.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_HomeDarenLive_List_ViewBinding<T extends VH_HomeDarenLive_List> implements Unbinder {
  /**
   * Holds the bound holder; null marks a binding that has already been released.
   */
  protected T target;

  @UiThread
  public VH_HomeDarenLive_List_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order does not matter. Each lookup throws with the quoted field name if its ID is
    // missing or the view is of another type.
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
    target.tv_live_look_count = Utils.findRequiredViewAsType(source, R.id.tv_live_look_count, "field 'tv_live_look_count'", TextView.class);
    target.tv_master_nickname = Utils.findRequiredViewAsType(source, R.id.tv_master_nickname, "field 'tv_master_nickname'", TextView.class);
    target.iv_master_icon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'iv_master_icon'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.cv_live = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cv_live'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_live_title = null;
    target.iv_live_bg = null;
    target.tv_live_look_count = null;
    target.tv_master_nickname = null;
    target.iv_master_icon = null;
    target.iv_status = null;
    target.cv_live = null;

    this.target = null;
  }
}
