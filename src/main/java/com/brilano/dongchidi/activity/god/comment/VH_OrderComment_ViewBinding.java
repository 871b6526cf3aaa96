/*
 * Looks up each view of a comment row by id and assigns it to the matching field of a
 * VH_OrderComment, then clears those fields again on unbind. Every lookup is a required one, so
 * the constructor fails if an id is missing or has the wrong view type. unbind may be called only
 * once per binding.
 */
package com.brilano.dongchidi.activity.god.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_OrderComment_ViewBinding<T extends VH_OrderComment> implements Unbinder {
  protected T target;

  @UiThread
  public VH_OrderComment_ViewBinding(T target, View source) {
    this.target = target;

    target.view_comment_line = Utils.findRequiredView(source, R.id.view_comment_line, "field 'view_comment_line'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.ll_give = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'll_give'", LinearLayout.class);
    target.iv_give = Utils.findRequiredViewAsType(source, R.id.iv_give, "field 'iv_give'", ImageView.class);
    target.tv_give_count = Utils.findRequiredViewAsType(source, R.id.tv_give_count, "field 'tv_give_count'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.view_comment_line = null;
    target.iv_icon = null;
    target.tv_nickname = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.tv_report = null;
    target.ll_give = null;
    target.iv_give = null;
    target.tv_give_count = null;
    target.tv_comment_content = null;

    // Clearing target last marks the binding as used, which makes the check above fire on any
    // repeat call.
    this.target = null;
  }
}
