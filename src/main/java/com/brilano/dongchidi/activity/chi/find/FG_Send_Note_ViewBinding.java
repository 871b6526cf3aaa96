/*
 * Binds FG_Send_Note's eight view fields and routes clicks on the cancel, post and link-products
 * views to its onClick. Each clickable view is looked up once with findRequiredView, cast into its
 * field and kept in a private field so unbind can detach its listener. unbind nulls the fields,
 * removes the listeners and clears target; a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.customview.FixGridLayout;

public class FG_Send_Note_ViewBinding<T extends FG_Send_Note> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewCancel;

  private View viewPost;

  private View viewLinkProducts;

  @UiThread
  public FG_Send_Note_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception thrown for a missing
    // id mentions both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share target.onClick, which tells them apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
    target.gvPostImgs = Utils.findRequiredViewAsType(source, R.id.gv_post_imgs, "field 'gvPostImgs'", MyGridView.class);
    target.glTags = Utils.findRequiredViewAsType(source, R.id.gl_tags, "field 'glTags'", FixGridLayout.class);
    target.tvLinkedProducts = Utils.findRequiredViewAsType(source, R.id.tv_linked_products, "field 'tvLinkedProducts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_link_products, "field 'llLinkProducts' and method 'onClick'");
    target.llLinkProducts = Utils.castView(view, R.id.ll_link_products, "field 'llLinkProducts'", LinearLayout.class);
    viewLinkProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvPost = null;
    target.etTitle = null;
    target.etContent = null;
    target.gvPostImgs = null;
    target.glTags = null;
    target.tvLinkedProducts = null;
    target.llLinkProducts = null;

    // Removing the listeners drops the anonymous classes, which each hold target, so they no
    // longer reference the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewLinkProducts.setOnClickListener(null);
    viewLinkProducts = null;

    // target is cleared last; the null check above uses it to detect a repeated unbind.
    this.target = null;
  }
}
