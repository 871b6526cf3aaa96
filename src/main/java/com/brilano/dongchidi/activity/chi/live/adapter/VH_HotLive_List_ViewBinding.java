/*
 * Looks up the six views of a hot-live row by id and stores them in VH_HotLive_List's fields, and
 * unbind clears them again. Each lookup throws if the id is missing or the view has another type,
 * with the quoted field name in the message. No click listeners are attached here. Calling unbind
 * twice throws IllegalStateException because target is nulled at the end.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_HotLive_List_ViewBinding<T extends VH_HotLive_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_HotLive_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.tv_live_likes = Utils.findRequiredViewAsType(source, R.id.tv_live_likes, "field 'tv_live_likes'", TextView.class);
    target.tv_look_count = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tv_look_count'", TextView.class);
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_live_title = null;
    target.iv_video_bg = null;
    target.tv_live_likes = null;
    target.tv_look_count = null;
    target.iv_user_icon = null;
    target.tv_nickname = null;

    this.target = null;
  }
}
