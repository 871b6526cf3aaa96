/*
 * Binds FG_Tuan_Catalog_New's four view fields: the constructor looks each id up in source with
 * Utils.findRequiredViewAsType, which throws when a view is absent or of another type, and unbind
 * nulls them and the target.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Tuan_Catalog_New_ViewBinding<T extends FG_Tuan_Catalog_New> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Tuan_Catalog_New_ViewBinding(T target, View source) {
    this.target = target;

    // The field vp_catalog is bound to the R.id.vp_list view, so renaming either side must keep
    // them paired.
    target.vp_catalog = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_catalog'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    target.ll_hot_recommend = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend, "field 'll_hot_recommend'", LinearLayout.class);
    target.mLlCatalogContent = Utils.findRequiredViewAsType(source, R.id.ll_catalog_content, "field 'mLlCatalogContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_catalog = null;
    target.ll_points = null;
    target.ll_hot_recommend = null;
    target.mLlCatalogContent = null;

    this.target = null;
  }
}
