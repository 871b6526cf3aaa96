/*
 * Connects a VH_Bank_Select_List to one item_bank_select_list row by storing the required
 * tv_bank_name and iv_selected views in the holder. A missing id or a wrong view type throws when
 * the binding is built. unbind nulls both fields and throws if called a second time.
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

public class VH_Bank_Select_List_ViewBinding<T extends VH_Bank_Select_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bank_Select_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank_name = null;
    target.iv_selected = null;

    this.target = null;
  }
}
