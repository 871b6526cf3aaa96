/*
 * Binds the eight views of a VH_HotGroup_List card to the holder's fields and clears them again.
 * The constructor finds each view by ID within source. unbind nulls the same fields and then the
 * target, so it works only once.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_HotGroup_List_ViewBinding<T extends VH_HotGroup_List> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  protected T target;

  @UiThread
  public VH_HotGroup_List_ViewBinding(T target, View source) {
    this.target = target;

    // Field names such as ivHotProduct differ from their IDs. The quoted text uses the field name,
    // so a lookup failure points at the holder field.
    target.ivHotProduct = Utils.findRequiredViewAsType(source, R.id.iv_hot_product, "field 'ivHotProduct'", ImageView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHotName'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
    target.tvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tvHotPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvTuanHint = Utils.findRequiredViewAsType(source, R.id.tv_tuan_hint, "field 'tvTuanHint'", TextView.class);
    target.tv_hot_remark = Utils.findRequiredViewAsType(source, R.id.tv_hot_remark, "field 'tv_hot_remark'", TextView.class);
    target.cv_hot_group = Utils.findRequiredViewAsType(source, R.id.cv_hot_group, "field 'cv_hot_group'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHotProduct = null;
    target.tvHotName = null;
    target.tvProductSpec = null;
    target.tvHotPrice = null;
    target.tvOldPrice = null;
    target.tvTuanHint = null;
    target.tv_hot_remark = null;
    target.cv_hot_group = null;

    // Clearing the target last arms the guard above for any later call.
    this.target = null;
  }
}
