/*
 * Assigns VH_SmallVideo_List's title, cover image and like-count views from a row view and clears
 * them again in unbind.
 */
package com.brilano.dongchidi.activity.chi.home.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SmallVideo_List_ViewBinding<T extends VH_SmallVideo_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_SmallVideo_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the row layout
    // must provide all three views.
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.tv_video_likes = Utils.findRequiredViewAsType(source, R.id.tv_video_likes, "field 'tv_video_likes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_video_title = null;
    target.iv_video_bg = null;
    target.tv_video_likes = null;

    this.target = null;
  }
}
