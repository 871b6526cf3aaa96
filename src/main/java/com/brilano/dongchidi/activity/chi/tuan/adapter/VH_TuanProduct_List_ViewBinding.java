/*
 * Connects the eight @BindView fields of VH_TuanProduct_List to views found by id under a source
 * view, and clears them on unbind. Each lookup is required, so a missing id or a view of another
 * type throws at construction with the field named in the message. unbind nulls every field and
 * then the target, so a second call throws IllegalStateException. The constructor is marked
 * @UiThread, and any subclass that overrides unbind must call super, as @CallSuper states.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_TuanProduct_List_ViewBinding<T extends VH_TuanProduct_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_TuanProduct_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    // Views are looked up by id under source, so each id must exist in the inflated row layout.
    target.tv_product_price =
        Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_name =
        Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_orgian_price = Utils.findRequiredViewAsType(source, R.id.tv_product_orgian_price,
        "field 'tv_product_orgian_price'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.ll_tuan_bg = Utils.findRequiredViewAsType(source, R.id.ll_tuan_bg, "field 'll_tuan_bg'", LinearLayout.class);
    target.tv_status_hint =
        Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tv_status_hint'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.tv_product_price = null;
    target.tv_product_name = null;
    target.tv_product_orgian_price = null;
    target.tv_spec = null;
    target.ll_tuan_bg = null;
    target.tv_status_hint = null;
    target.tv_remark = null;

    // Releasing the target is what makes the guard above fire on any later call.
    this.target = null;
  }
}
