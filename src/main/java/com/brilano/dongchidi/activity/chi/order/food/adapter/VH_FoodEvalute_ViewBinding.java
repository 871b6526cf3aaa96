/*
 * Connects VH_FoodEvalute's view fields to the views of an inflated row and later disconnects
 * them. The constructor looks up each view by its ID in source and assigns it to the matching
 * field of target. unbind sets those same fields back to null and drops its reference to target.
 * Construction must happen before the holder binds data, since bindData uses these fields, and
 * unbind can run only once.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type parameter lets this class bind any subclass of VH_FoodEvalute, since only the fields
 * declared in that class are touched.
 */
public class VH_FoodEvalute_ViewBinding<T extends VH_FoodEvalute> implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public VH_FoodEvalute_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when no view has that ID or the
    // view has another type. A layout lacking any of these 26 views therefore cannot be bound.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.ll_good_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_evaluate, "field 'll_good_evaluate'", LinearLayout.class);
    target.iv_good_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_good_evaluate, "field 'iv_good_evaluate'", ImageView.class);
    target.tv_good_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_evaluate, "field 'tv_good_evaluate'", TextView.class);
    target.ll_middle_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_middle_evaluate, "field 'll_middle_evaluate'", LinearLayout.class);
    target.iv_middle_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_middle_evaluate, "field 'iv_middle_evaluate'", ImageView.class);
    target.tv_middle_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_middle_evaluate, "field 'tv_middle_evaluate'", TextView.class);
    target.ll_bad_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_bad_evaluate, "field 'll_bad_evaluate'", LinearLayout.class);
    target.iv_bad_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_bad_evaluate, "field 'iv_bad_evaluate'", ImageView.class);
    target.tv_bad_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_bad_evaluate, "field 'tv_bad_evaluate'", TextView.class);
    target.et_product_evaluate = Utils.findRequiredViewAsType(source, R.id.et_product_evaluate, "field 'et_product_evaluate'", EditText.class);
    target.iv_upload_1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_1, "field 'iv_upload_1'", ImageView.class);
    target.iv_upload_2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_2, "field 'iv_upload_2'", ImageView.class);
    target.iv_upload_3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_3, "field 'iv_upload_3'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_cooker = Utils.findRequiredViewAsType(source, R.id.iv_cooker, "field 'iv_cooker'", ImageView.class);
    target.tv_cooker_name = Utils.findRequiredViewAsType(source, R.id.tv_cooker_name, "field 'tv_cooker_name'", TextView.class);
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.tv_rating_value = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tv_rating_value'", TextView.class);
    target.ll_cooker = Utils.findRequiredViewAsType(source, R.id.ll_cooker, "field 'll_cooker'", LinearLayout.class);
    target.fl_upload_1 = Utils.findRequiredViewAsType(source, R.id.fl_upload_1, "field 'fl_upload_1'", FrameLayout.class);
    target.iv_close_1 = Utils.findRequiredViewAsType(source, R.id.iv_close_1, "field 'iv_close_1'", ImageView.class);
    target.fl_upload_2 = Utils.findRequiredViewAsType(source, R.id.fl_upload_2, "field 'fl_upload_2'", FrameLayout.class);
    target.iv_close_2 = Utils.findRequiredViewAsType(source, R.id.iv_close_2, "field 'iv_close_2'", ImageView.class);
    target.fl_upload_3 = Utils.findRequiredViewAsType(source, R.id.fl_upload_3, "field 'fl_upload_3'", FrameLayout.class);
    target.iv_close_3 = Utils.findRequiredViewAsType(source, R.id.iv_close_3, "field 'iv_close_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the holder from keeping the row's views alive after unbinding. A
    // later bindData call would then fail on these null fields.
    target.iv_product = null;
    target.ll_good_evaluate = null;
    target.iv_good_evaluate = null;
    target.tv_good_evaluate = null;
    target.ll_middle_evaluate = null;
    target.iv_middle_evaluate = null;
    target.tv_middle_evaluate = null;
    target.ll_bad_evaluate = null;
    target.iv_bad_evaluate = null;
    target.tv_bad_evaluate = null;
    target.et_product_evaluate = null;
    target.iv_upload_1 = null;
    target.iv_upload_2 = null;
    target.iv_upload_3 = null;
    target.iv_add = null;
    target.iv_cooker = null;
    target.tv_cooker_name = null;
    target.rating_index = null;
    target.tv_rating_value = null;
    target.ll_cooker = null;
    target.fl_upload_1 = null;
    target.iv_close_1 = null;
    target.fl_upload_2 = null;
    target.iv_close_2 = null;
    target.fl_upload_3 = null;
    target.iv_close_3 = null;

    // Clearing target marks this binding as used up for the check above.
    this.target = null;
  }
}
