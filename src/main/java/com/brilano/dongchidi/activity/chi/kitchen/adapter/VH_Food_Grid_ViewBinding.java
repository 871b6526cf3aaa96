/*
 * Fills the ten view fields of VH_Food_Grid by id from the source view when constructed. unbind
 * nulls each field and the target so the holder's views can be released.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Food_Grid_ViewBinding<T extends VH_Food_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Food_Grid_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and the message names
    // the field that failed.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_said_count = Utils.findRequiredViewAsType(source, R.id.tv_said_count, "field 'tv_said_count'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.iv_reduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.cv_food = Utils.findRequiredViewAsType(source, R.id.cv_food, "field 'cv_food'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_said_count = null;
    target.tv_product_price = null;
    target.iv_reduce = null;
    target.tv_product_count = null;
    target.iv_add = null;
    target.ll_count = null;
    target.iv_like = null;
    target.cv_food = null;

    // Dropping the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
