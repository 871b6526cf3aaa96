/*
 * Connects the widget fields of a VH_Recommend_List to views found by id under a source view,
 * using ButterKnife's Utils lookups. unbind reverses this through the Unbinder contract. The
 * constructor fills every field at once, and a later unbind clears the same eight fields.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Recommend_List_ViewBinding<T extends VH_Recommend_List> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup fails with an exception if its id is missing under
   * source or the view has another type. The quoted string names the field in that error.
   */
  @UiThread
  public VH_Recommend_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.cv_recommend = Utils.findRequiredViewAsType(source, R.id.cv_recommend, "field 'cv_recommend'", CardView.class);
    target.tv_said_count = Utils.findRequiredViewAsType(source, R.id.tv_said_count, "field 'tv_said_count'", TextView.class);
    target.tv_product_remark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tv_product_remark'", TextView.class);
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the base fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Dropping target at the end makes unbind single-use: a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view reference lets the inflated views be released while the holder object may
    // still be referenced elsewhere.
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_old_price = null;
    target.cv_recommend = null;
    target.tv_said_count = null;
    target.tv_product_remark = null;
    target.tv_product_spec = null;

    this.target = null;
  }
}
