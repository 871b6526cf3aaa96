/*
 * Binds FG_Tuan_Catalog_Content's four view fields: the constructor looks each id up in source
 * with Utils.findRequiredViewAsType, which throws when a view is absent or of another type, and
 * unbind sets the fields and target back to null.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_Tuan_Catalog_Content_ViewBinding<T extends FG_Tuan_Catalog_Content> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Tuan_Catalog_Content_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_catalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rv_catalog'", IRecyclerView.class);
    target.rv_catalog_product = Utils.findRequiredViewAsType(source, R.id.rv_catalog_product, "field 'rv_catalog_product'", IRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_catalog = null;
    target.rv_catalog_product = null;
    target.tvTitle = null;
    target.ll_top_head = null;

    this.target = null;
  }
}
