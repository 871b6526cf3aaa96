/*
 * Wires the afternoon-tea fragment's fields to views in its inflated layout and routes clicks on
 * the buy text and the shopping-cart frame to the fragment's onClick. The constructor runs on the
 * UI thread with the root view of the inflated layout. unbind undoes every field assignment and
 * both listeners, and may run only once, after which the binding holds no reference to the
 * fragment.
 */
package com.brilano.dongchidi.activity.chi.home.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

/**
 * The bound on T lets subclasses of FG_Afternoon_Tea reuse this binding, since it only reaches
 * fields through that type.
 */
public class FG_Afternoon_Tea_ViewBinding<T extends FG_Afternoon_Tea> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener; the same view is also stored on the fragment as
   * tvBuy, but that field is cleared separately.
   */
  private View buyView;

  /**
   * The cart frame has no field on the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View shoppingCartView;

  @UiThread
  public FG_Afternoon_Tea_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time rather than as a later null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.llBuyOrder = Utils.findRequiredViewAsType(source, R.id.ll_buy_order, "field 'llBuyOrder'", LinearLayout.class);
    target.llBuyProducts = Utils.findRequiredViewAsType(source, R.id.ll_buy_products, "field 'llBuyProducts'", LinearLayout.class);
    target.lv_product = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lv_product'", MyListView.class);
    target.ll_product_type = Utils.findRequiredViewAsType(source, R.id.ll_product_type, "field 'll_product_type'", LinearLayout.class);
    target.tvShoppingcartCount = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_count, "field 'tvShoppingcartCount'", TextView.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.tv_no_shoppingcart_data = Utils.findRequiredViewAsType(source, R.id.tv_no_shoppingcart_data, "field 'tv_no_shoppingcart_data'", TextView.class);
    target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", TextView.class);
    target.tvTotalProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tvTotalProductNormalPrice'", TextView.class);
    // tv_buy is both a field and a click source, so it is looked up once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has run
    // again after the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_shoppingcart, "method 'onClick'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.scrollView = null;
    target.llBuyOrder = null;
    target.llBuyProducts = null;
    target.lv_product = null;
    target.ll_product_type = null;
    target.tvShoppingcartCount = null;
    target.ll_bottom_price = null;
    target.tv_no_shoppingcart_data = null;
    target.tvTotalProductPrice = null;
    target.tvTotalProductNormalPrice = null;
    target.tvBuy = null;
    target.iv_top = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views.
    buyView.setOnClickListener(null);
    buyView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;

    this.target = null;
  }
}
