/*
 * Assigns the three annotated views of a VH_Video_List by looking up each id in the source view,
 * and sets them back to null in unbind.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Video_List_ViewBinding<T extends VH_Video_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Video_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or the view has
    // another type.
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_video_bg = null;
    target.rl_bg = null;
    target.fl_parent = null;

    this.target = null;
  }
}
