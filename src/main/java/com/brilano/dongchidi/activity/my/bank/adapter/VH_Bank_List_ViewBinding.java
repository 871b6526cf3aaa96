/*
 * Connects a VH_Bank_List to the views of one inflated item_bank_list row, storing each of the ten
 * views in the holder field of the same name. Each lookup is required, so a layout that lacks one
 * of these ids, or holds a view of a different type, fails when the binding is built rather than
 * later in bindData. unbind sets every field back to null and may run only once; a second call
 * throws.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Bank_List_ViewBinding<T extends VH_Bank_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bank_List_ViewBinding(T target, View source) {
    this.target = target;

    // The view type given here must match the holder field's declared type, because the result is
    // assigned straight to that field.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    target.ll_set_default = Utils.findRequiredViewAsType(source, R.id.ll_set_default, "field 'll_set_default'", LinearLayout.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.iv_bank_icon = null;
    target.tv_bank_name = null;
    target.tv_bank_card_type = null;
    target.ll_set_default = null;
    target.tv_default = null;
    target.iv_default = null;
    target.tv_bank_number = null;
    target.tv_delete = null;
    target.iv_selected = null;

    this.target = null;
  }
}
