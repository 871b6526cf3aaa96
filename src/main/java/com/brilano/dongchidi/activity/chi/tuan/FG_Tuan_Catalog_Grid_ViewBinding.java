/*
 * Connects FG_Tuan_Catalog_Grid's pager and dot container to the ids vp_catalog and ll_points in
 * its layout, and clears them in unbind. Construction needs the inflated layout.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Tuan_Catalog_Grid_ViewBinding<T extends FG_Tuan_Catalog_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Tuan_Catalog_Grid_ViewBinding(T target, View source) {
    this.target = target;

    target.vp_catalog = Utils.findRequiredViewAsType(source, R.id.vp_catalog, "field 'vp_catalog'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_catalog = null;
    target.ll_points = null;

    this.target = null;
  }
}
