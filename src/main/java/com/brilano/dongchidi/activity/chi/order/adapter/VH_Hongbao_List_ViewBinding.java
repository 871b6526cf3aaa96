/*
 * Looks up the thirteen views of a coupon row and assigns them into a VH_Hongbao_List holder, then
 * nulls them all on unbind. bindHongbao uses every one of these fields, so this constructor must
 * finish before any coupon is bound, and after unbind the holder's views are gone.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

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

public class VH_Hongbao_List_ViewBinding<T extends VH_Hongbao_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Hongbao_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type. The
    // quoted field name appears in that error to point at the failing binding.
    target.cv_hongbao = Utils.findRequiredViewAsType(source, R.id.cv_hongbao, "field 'cv_hongbao'", CardView.class);
    target.ll_hongbao_content = Utils.findRequiredViewAsType(source, R.id.ll_hongbao_content, "field 'll_hongbao_content'", LinearLayout.class);
    target.tv_hongbao_value = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_value, "field 'tv_hongbao_value'", TextView.class);
    target.tv_hongbao_desc = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_desc, "field 'tv_hongbao_desc'", TextView.class);
    target.tv_hongbao_name = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_name, "field 'tv_hongbao_name'", TextView.class);
    target.iv_used = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'iv_used'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_hongbao_date = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_date, "field 'tv_hongbao_date'", TextView.class);
    // Both the reason container and its text are bound: the container's visibility is toggled by
    // availability, while the text is filled for every coupon.
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_sale_hint_1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_hint_1, "field 'tv_sale_hint_1'", TextView.class);
    target.tv_sale_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_hint_2, "field 'tv_sale_hint_2'", TextView.class);
    target.tv_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tv_money_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any bindHongbao call on the holder would hit null views, so rows
    // must not be bound again once unbound.
    target.cv_hongbao = null;
    target.ll_hongbao_content = null;
    target.tv_hongbao_value = null;
    target.tv_hongbao_desc = null;
    target.tv_hongbao_name = null;
    target.iv_used = null;
    target.iv_select = null;
    target.tv_hongbao_date = null;
    target.ll_reason = null;
    target.tv_reason = null;
    target.tv_sale_hint_1 = null;
    target.tv_sale_hint_2 = null;
    target.tv_money_hint = null;

    // Clearing the reference last is what makes the guard above catch a repeated call.
    this.target = null;
  }
}
