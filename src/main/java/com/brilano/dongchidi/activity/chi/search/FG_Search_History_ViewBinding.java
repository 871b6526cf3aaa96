/*
 * Connects FG_Search_History's fields to views in the inflated layout and sends iv_delete clicks
 * to its onClick(); unbind undoes both.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.FixGridLayout;

public class FG_Search_History_ViewBinding<T extends FG_Search_History> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View deleteView;

  @UiThread
  public FG_Search_History_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until its reset runs on
        // the next main-loop pass, so a fast double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", FixGridLayout.class);
    target.gvHotKey = Utils.findRequiredViewAsType(source, R.id.gv_hot_key, "field 'gvHotKey'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDelete = null;
    target.tagLayout = null;
    target.gvHotKey = null;

    // Clearing the listener drops its reference to target, so the view no longer calls into the
    // fragment after unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
