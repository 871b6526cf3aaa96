/*
 * Connects a VH_Follow_Daren_List to its card's views. The constructor finds each of the seven
 * required views by id in source and assigns the holder field of the same name. unbind sets all
 * seven fields and the target back to null. Calling unbind after the bindings have been cleared
 * throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Follow_Daren_List_ViewBinding<T extends VH_Follow_Daren_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Follow_Daren_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout that lacks one of these ids fails here.
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_daren_nickname = Utils.findRequiredViewAsType(source, R.id.tv_daren_nickname, "field 'tv_daren_nickname'", TextView.class);
    target.tv_daren_fans = Utils.findRequiredViewAsType(source, R.id.tv_daren_fans, "field 'tv_daren_fans'", TextView.class);
    target.tv_daren_desc = Utils.findRequiredViewAsType(source, R.id.tv_daren_desc, "field 'tv_daren_desc'", TextView.class);
    target.cv_daren = Utils.findRequiredViewAsType(source, R.id.cv_daren, "field 'cv_daren'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_user_icon = null;
    target.iv_live = null;
    target.tv_follow = null;
    target.tv_daren_nickname = null;
    target.tv_daren_fans = null;
    target.tv_daren_desc = null;
    target.cv_daren = null;

    this.target = null;
  }
}
