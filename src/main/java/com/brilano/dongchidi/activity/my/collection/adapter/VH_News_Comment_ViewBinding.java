/*
 * Connects a VH_News_Comment to its row. The constructor finds the content, time, title and delete
 * views by id in source and assigns them to the holder, and unbind sets those four fields and the
 * target to null.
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

public class VH_News_Comment_ViewBinding<T extends VH_News_Comment> implements Unbinder {
  protected T target;

  @UiThread
  public VH_News_Comment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field name in its
    // message.
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.tv_new_title = null;
    target.iv_delete = null;

    this.target = null;
  }
}
