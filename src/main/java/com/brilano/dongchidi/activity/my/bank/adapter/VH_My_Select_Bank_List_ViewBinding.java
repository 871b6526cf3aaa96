/*
 * Connects a VH_My_Select_Bank_List to one item_my_select_bank_list row: five required views are
 * looked up by id and stored in the holder fields that bindData writes to. A missing id or a
 * mismatched view type throws when the binding is built. unbind sets the five fields to null and
 * clears target, so calling it again throws.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_My_Select_Bank_List_ViewBinding<T extends VH_My_Select_Bank_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_My_Select_Bank_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.iv_bank_icon = null;
    target.tv_bank_name = null;
    target.tv_bank_number = null;
    target.iv_selected = null;

    this.target = null;
  }
}
