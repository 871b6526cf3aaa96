/*
 * Looks up the store image, name, rating bar and label by id into VH_SelectStore_List, typing the
 * bar as the hedgehog RatingBar rather than the platform one, and clears them in unbind. Each
 * lookup throws if the id is missing or the view has the wrong type; a second unbind throws
 * IllegalStateException because target is nulled at the end.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

public class VH_SelectStore_List_ViewBinding<T extends VH_SelectStore_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_SelectStore_List_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.tv_in_store = Utils.findRequiredViewAsType(source, R.id.tv_in_store, "field 'tv_in_store'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_store = null;
    target.tv_store_name = null;
    target.rating_index = null;
    target.tv_in_store = null;

    this.target = null;
  }
}
