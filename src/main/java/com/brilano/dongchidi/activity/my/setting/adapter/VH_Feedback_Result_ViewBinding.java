/*
 * Assigns the four result-row views of a VH_Feedback_Result from source by id and clears them
 * again in unbind. Each lookup throws if its view is missing or has the wrong type. unbind can run
 * only once.
 */
package com.brilano.dongchidi.activity.my.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Feedback_Result_ViewBinding<T extends VH_Feedback_Result> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Feedback_Result_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_ask_title = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tv_ask_title'", TextView.class);
    target.tv_ask_time = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'tv_ask_time'", TextView.class);
    target.tv_ask_result = Utils.findRequiredViewAsType(source, R.id.tv_ask_result, "field 'tv_ask_result'", TextView.class);
    target.iv_ask_result = Utils.findRequiredViewAsType(source, R.id.iv_ask_result, "field 'iv_ask_result'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so a second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ask_title = null;
    target.tv_ask_time = null;
    target.tv_ask_result = null;
    target.iv_ask_result = null;

    this.target = null;
  }
}
