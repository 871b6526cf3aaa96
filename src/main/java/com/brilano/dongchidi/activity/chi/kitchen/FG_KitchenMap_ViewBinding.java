/*
 * Binds and releases the mapView field of an FG_KitchenMap. The constructor finds R.id.mp in the
 * given view and casts it to MapView, failing if the view is absent or of another type. unbind
 * nulls both the field and the target, and a second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brilano.dongchidi.R;

public class FG_KitchenMap_ViewBinding<T extends FG_KitchenMap> implements Unbinder {
  protected T target;

  @UiThread
  public FG_KitchenMap_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mp, "field 'mapView'", MapView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;

    this.target = null;
  }
}
