/*
 * Assigns iv_catalog and tv_name of a VH_Tuan_Catalog_Grid from views found by id under the source
 * view, and nulls them again on unbind. The constructor is marked @UiThread, and any override of
 * unbind must call super.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Tuan_Catalog_Grid_ViewBinding<T extends VH_Tuan_Catalog_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Tuan_Catalog_Grid_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required; a missing view or the wrong type throws, and the message names
    // the field.
    target.iv_catalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'iv_catalog'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_catalog = null;
    target.tv_name = null;

    this.target = null;
  }
}
