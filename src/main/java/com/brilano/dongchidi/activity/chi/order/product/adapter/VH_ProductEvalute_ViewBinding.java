/*
 * Connects the twelve view fields of a VH_ProductEvalute row to their views in the given row
 * layout and clears them again. The constructor looks up each view by resource ID with a required,
 * typed lookup, so a view that is missing or has another class fails right there and names the
 * field in the message. unbind sets every field back to null and drops the target, so a holder
 * must not be used after unbind and cannot be unbound twice. The field set here must match the
 * @BindView fields declared in VH_ProductEvalute; if a view is added or removed there, both the
 * lookups and the null resets in unbind need the same change.
 */
package com.brilano.dongchidi.activity.chi.order.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;

public class VH_ProductEvalute_ViewBinding<T extends VH_ProductEvalute> implements Unbinder {
  protected T target;

  @UiThread
  public VH_ProductEvalute_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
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
    // The grid is looked up as MyGridView, so the layout must use that class for gv_uploadimgs and
    // not a plain GridView.
    target.gv_uploadimgs = Utils.findRequiredViewAsType(source, R.id.gv_uploadimgs, "field 'gv_uploadimgs'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second call throws, not returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.gv_uploadimgs = null;

    // Clearing the reference lets the holder be collected and marks this binding as already
    // unbound.
    this.target = null;
  }
}
