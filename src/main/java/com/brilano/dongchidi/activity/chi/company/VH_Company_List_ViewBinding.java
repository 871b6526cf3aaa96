/*
 * Looks up the three row views of VH_Company_List by id and assigns them to its fields; unbind
 * sets those fields and the target back to null.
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

public class VH_Company_List_ViewBinding<T extends VH_Company_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Company_List_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id throws at bind time, with the field named in the message.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.view_dot = Utils.findRequiredView(source, R.id.view_dot, "field 'view_dot'");
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_company_name = null;
    target.view_dot = null;
    target.ll_bg = null;

    this.target = null;
  }
}
