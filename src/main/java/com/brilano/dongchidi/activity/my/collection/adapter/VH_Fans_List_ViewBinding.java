/*
 * Connects a VH_Fans_List to the views of its row. The constructor looks up each required view by
 * id in source and stores it in the holder field of the same name. unbind later sets those fields
 * and the target to null, so the holder no longer references the row's views; it works once per
 * binding.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Fans_List_ViewBinding<T extends VH_Fans_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Fans_List_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
    // names the field in its message.
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_user_icon = null;
    target.iv_live = null;
    target.tv_follow = null;
    target.tv_nickname = null;
    target.tv_desc = null;

    this.target = null;
  }
}
