/*
 * Binds the eighteen view fields of a VH_ProductMessage_List, namely the title, the time, the
 * content block and three views for each of five product slots, to views found by id under a
 * source view. Each lookup goes through Utils.findRequiredViewAsType, so the row layout must
 * contain every one of these ids with the matching widget type, or binding throws. unbind sets all
 * eighteen fields and the stored target to null.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_ProductMessage_List_ViewBinding<T extends VH_ProductMessage_List> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. The source must be the inflated row layout holding all eighteen ids.
   */
  @UiThread
  public VH_ProductMessage_List_ViewBinding(T target, View source) {
    this.target = target;

    // The title, time and content block are bound first, and then each slot's container, image and
    // name in slot order.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_msg_content = Utils.findRequiredViewAsType(source, R.id.ll_msg_content, "field 'll_msg_content'", LinearLayout.class);
    // Slot 1 is bound in full before slot 2 starts. Order does not matter for correctness, but an
    // exception names the first missing field.
    target.ll_product_1 = Utils.findRequiredViewAsType(source, R.id.ll_product_1, "field 'll_product_1'", LinearLayout.class);
    target.iv_product_1 = Utils.findRequiredViewAsType(source, R.id.iv_product_1, "field 'iv_product_1'", ImageView.class);
    target.tv_product_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_1, "field 'tv_product_name_1'", TextView.class);
    target.ll_product_2 = Utils.findRequiredViewAsType(source, R.id.ll_product_2, "field 'll_product_2'", LinearLayout.class);
    target.iv_product_2 = Utils.findRequiredViewAsType(source, R.id.iv_product_2, "field 'iv_product_2'", ImageView.class);
    target.tv_product_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_2, "field 'tv_product_name_2'", TextView.class);
    target.ll_product_3 = Utils.findRequiredViewAsType(source, R.id.ll_product_3, "field 'll_product_3'", LinearLayout.class);
    target.iv_product_3 = Utils.findRequiredViewAsType(source, R.id.iv_product_3, "field 'iv_product_3'", ImageView.class);
    target.tv_product_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_3, "field 'tv_product_name_3'", TextView.class);
    target.ll_product_4 = Utils.findRequiredViewAsType(source, R.id.ll_product_4, "field 'll_product_4'", LinearLayout.class);
    target.iv_product_4 = Utils.findRequiredViewAsType(source, R.id.iv_product_4, "field 'iv_product_4'", ImageView.class);
    target.tv_product_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_4, "field 'tv_product_name_4'", TextView.class);
    target.ll_product_5 = Utils.findRequiredViewAsType(source, R.id.ll_product_5, "field 'll_product_5'", LinearLayout.class);
    target.iv_product_5 = Utils.findRequiredViewAsType(source, R.id.iv_product_5, "field 'iv_product_5'", ImageView.class);
    target.tv_product_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_5, "field 'tv_product_name_5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException if unbind has already run, because the target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.ll_msg_content = null;
    // Every slot view is cleared here, the same set the constructor assigned, so the holder keeps
    // no reference to the row's views.
    target.ll_product_1 = null;
    target.iv_product_1 = null;
    target.tv_product_name_1 = null;
    target.ll_product_2 = null;
    target.iv_product_2 = null;
    target.tv_product_name_2 = null;
    target.ll_product_3 = null;
    target.iv_product_3 = null;
    target.tv_product_name_3 = null;
    target.ll_product_4 = null;
    target.iv_product_4 = null;
    target.tv_product_name_4 = null;
    target.ll_product_5 = null;
    target.iv_product_5 = null;
    target.tv_product_name_5 = null;

    // The target is released last. After this any further unbind call throws.
    this.target = null;
  }
}
