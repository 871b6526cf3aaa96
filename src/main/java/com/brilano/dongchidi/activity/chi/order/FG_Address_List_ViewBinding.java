/*
 * Attaches the list view and the empty-state layout to FG_Address_List's fields, and unbind clears
 * them once; a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Address_List_ViewBinding<T extends FG_Address_List> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Address_List_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAddress = null;
    target.ll_no_address = null;

    this.target = null;
  }
}
