/*
 * Connects a VH_Follow_Store_List to its card. The constructor looks up the icon, name, rating bar
 * and card by id in source and stores them in the holder. unbind sets those four fields and the
 * target to null, so a second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

public class VH_Follow_Store_List_ViewBinding<T extends VH_Follow_Store_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Follow_Store_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'iv_store_icon'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // rating_index must be an instance of the com.hedgehog RatingBar class in the layout, or this
    // typed lookup throws.
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.cv_store = Utils.findRequiredViewAsType(source, R.id.cv_store, "field 'cv_store'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_store_icon = null;
    target.tv_store_name = null;
    target.rating_index = null;
    target.cv_store = null;

    this.target = null;
  }
}
