/*
 * Connects a VH_PreLive_List to its card. The constructor finds eight required views by id in
 * source (avatar, cover, nickname, title, status, content block, start time and description) and
 * writes each into the holder field of the same name. unbind sets all eight fields to null and
 * then the target.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_PreLive_List_ViewBinding<T extends VH_PreLive_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_PreLive_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // ll_live_content must be a LinearLayout in the layout, because the holder declares the field
    // with that type and sets its background in bind.
    target.ll_live_content = Utils.findRequiredViewAsType(source, R.id.ll_live_content, "field 'll_live_content'", LinearLayout.class);
    target.tv_pre_live_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_live_time, "field 'tv_pre_live_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so a repeated unbind fails here instead of writing to a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_user_icon = null;
    target.iv_live_bg = null;
    target.tv_user_nickname = null;
    target.tv_live_title = null;
    target.tv_status = null;
    target.ll_live_content = null;
    target.tv_pre_live_time = null;
    target.tv_desc = null;

    this.target = null;
  }
}
