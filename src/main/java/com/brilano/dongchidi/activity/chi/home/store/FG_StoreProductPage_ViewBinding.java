/*
 * Connects FG_StoreProductPage's fields to the views of an inflated layout and routes clicks on
 * the up arrow to its onClick(); unbind undoes both.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_StoreProductPage_ViewBinding<T extends FG_StoreProductPage> implements Unbinder {
  protected T target;

  private View ivToUpView;

  @UiThread
  public FG_StoreProductPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The up-arrow view is also kept in ivToUpView so that unbind can detach its listener after
    // the target field has been cleared.
    view = Utils.findRequiredView(source, R.id.iv_to_up, "field 'ivToUp' and method 'onClick'");
    target.ivToUp = Utils.castView(view, R.id.iv_to_up, "field 'ivToUp'", ImageView.class);
    ivToUpView = view;
    // The debouncing listener ignores clicks that follow too quickly after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.gv_products = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'gv_products'", GridView.class);
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToUp = null;
    target.gv_products = null;
    target.ll_nothing = null;

    ivToUpView.setOnClickListener(null);
    ivToUpView = null;

    this.target = null;
  }
}
