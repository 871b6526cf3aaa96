/*
 * Connects VH_Hot_KeyWord's keyword text view and divider view to their ids in a source layout,
 * and clears both fields on unbind.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Hot_KeyWord_ViewBinding<T extends VH_Hot_KeyWord> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Hot_KeyWord_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_hot_key = Utils.findRequiredViewAsType(source, R.id.tv_hot_key, "field 'tv_hot_key'", TextView.class);
    // The divider field is a plain View, so the lookup skips the type check that the text view
    // gets.
    target.vert_line_style = Utils.findRequiredView(source, R.id.view_line, "field 'vert_line_style'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A missing target means unbind already ran. The nulling at the end makes a second call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hot_key = null;
    target.vert_line_style = null;

    this.target = null;
  }
}
