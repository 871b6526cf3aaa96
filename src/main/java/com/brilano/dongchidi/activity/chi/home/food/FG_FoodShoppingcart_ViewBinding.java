/*
 * Binds FG_FoodShoppingcart to its layout. The constructor finds eight views by id, stores them in
 * the fragment's fields and routes taps on the buy button to the fragment's onClick. unbind
 * reverses this by nulling the fields, removing that click listener and dropping the target, and
 * it throws if called twice.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_FoodShoppingcart_ViewBinding<T extends FG_FoodShoppingcart> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View toBuyView;

  @UiThread
  public FG_FoodShoppingcart_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", ListView.class);
    target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", TextView.class);
    target.tvTotalProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tvTotalProductNormalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onClick'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    toBuyView = view;
    // DebouncingOnClickListener drops repeat taps that arrive while an earlier one is still being
    // dispatched, so a double tap does not run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.cv_no_data = Utils.findRequiredViewAsType(source, R.id.cv_no_data, "field 'cv_no_data'", CardView.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.tv_no_shoppingcart_data = Utils.findRequiredViewAsType(source, R.id.tv_no_shoppingcart_data, "field 'tv_no_shoppingcart_data'", TextView.class);
    // The field is a plain View, so findRequiredView is used without a cast.
    target.view_nodata_line = Utils.findRequiredView(source, R.id.view_nodata_line, "field 'view_nodata_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProducts = null;
    target.tvTotalProductPrice = null;
    target.tvTotalProductNormalPrice = null;
    target.tvToBuy = null;
    target.cv_no_data = null;
    target.ll_bottom_price = null;
    target.tv_no_shoppingcart_data = null;
    target.view_nodata_line = null;

    // The listener holds a reference to the target, so it is removed before the references are
    // dropped.
    toBuyView.setOnClickListener(null);
    toBuyView = null;

    this.target = null;
  }
}
