/*
 * Finds the seven row views of a store search result and stores them on the VH_Search_Store_List
 * holder; unbind sets all seven back to null.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

public class VH_Search_Store_List_ViewBinding<T extends VH_Search_Store_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Search_Store_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row view or if the view has another type, so
    // the layout must match these types.
    target.iv_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'iv_store_icon'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.tv_into_store = Utils.findRequiredViewAsType(source, R.id.tv_into_store, "field 'tv_into_store'", TextView.class);
    // iv_img_1 to iv_img_3 are fetched as TextView, so the views with these ids must be TextViews
    // or subclasses of TextView.
    target.iv_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'iv_img_1'", TextView.class);
    target.iv_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'iv_img_2'", TextView.class);
    target.iv_img_3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'iv_img_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_store_icon = null;
    target.tv_store_name = null;
    target.rating_index = null;
    target.tv_into_store = null;
    target.iv_img_1 = null;
    target.iv_img_2 = null;
    target.iv_img_3 = null;

    this.target = null;
  }
}
