/*
 * Attaches the three views of a company-site row to a VH_SelectCompany_List and clears them again.
 * The constructor looks up each id in source and fails if any is missing or of the wrong type.
 * unbind nulls the fields and may run only once.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SelectCompany_List_ViewBinding<T extends VH_SelectCompany_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_SelectCompany_List_ViewBinding(T target, View source) {
    // Kept so that unbind clears the fields of this same holder.
    this.target = target;

    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.view_dot = Utils.findRequiredView(source, R.id.view_dot, "field 'view_dot'");
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_address = null;
    target.view_dot = null;
    target.ll_bg = null;
  }
}
