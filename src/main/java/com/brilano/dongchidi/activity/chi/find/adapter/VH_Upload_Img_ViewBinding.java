/*
 * Assigns the image and close-button views of VH_Upload_Img from an inflated cell and nulls them
 * on unbind. unbind also clears the target, so a binding can be unbound once.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Upload_Img_ViewBinding<T extends VH_Upload_Img> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view is not an ImageView.
   */
  @UiThread
  public VH_Upload_Img_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here once the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.iv_close = null;

    this.target = null;
  }
}
