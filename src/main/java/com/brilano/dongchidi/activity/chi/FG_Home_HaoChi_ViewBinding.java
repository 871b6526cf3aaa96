/*
 * Connects FG_Home_HaoChi's annotated view fields to views in its inflated layout and sends clicks
 * on the five shortcut views to its onClick; unbind reverses both steps. Each required lookup
 * fails with an exception naming the field if the id is absent or the view has the wrong type, so
 * layout and field types must stay in step. After unbind the fragment's view fields are null,
 * which is why the fragment null-checks them in delayed and asynchronous callbacks.
 */
package com.brilano.dongchidi.activity.chi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_Home_HaoChi_ViewBinding<T extends FG_Home_HaoChi> implements Unbinder {
  /**
   * Set at construction and cleared by unbind; a null target marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View llCatalogView;

  private View llFollowView;

  private View llOrderView;

  private View llAddressView;

  private View flShoppingcartView;

  @UiThread
  public FG_Home_HaoChi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    target.iv_ad_0 = Utils.findRequiredViewAsType(source, R.id.iv_ad_0, "field 'iv_ad_0'", ImageView.class);
    target.iv_ad_1 = Utils.findRequiredViewAsType(source, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    target.iv_ad_2 = Utils.findRequiredViewAsType(source, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    // Found as a plain View first because it is needed both as the typed field and as the view
    // that gets the listener; the description names both so a failure message points to the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.fl_shoppingcart, "field 'flShoppingcart' and method 'onClick'");
    target.flShoppingcart = Utils.castView(view, R.id.fl_shoppingcart, "field 'flShoppingcart'", FrameLayout.class);
    flShoppingcartView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_catalog, "field 'llCatalog' and method 'onClick'");
    target.llCatalog = Utils.castView(view, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    llCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvHotProducts = Utils.findRequiredViewAsType(source, R.id.lv_hot_products, "field 'lvHotProducts'", MyGridView.class);
    target.llOrderNodata = Utils.findRequiredViewAsType(source, R.id.ll_order_nodata, "field 'llOrderNodata'", LinearLayout.class);
    target.llHotProducts = Utils.findRequiredViewAsType(source, R.id.ll_hot_products, "field 'llHotProducts'", LinearLayout.class);
    // No cast is needed since the field is declared as a plain View.
    target.viewTransport = Utils.findRequiredView(source, R.id.view_transport, "field 'viewTransport'");
    target.ll_middle_ad = Utils.findRequiredViewAsType(source, R.id.ll_middle_ad, "field 'll_middle_ad'", LinearLayout.class);
    target.tv_shopping_new = Utils.findRequiredViewAsType(source, R.id.tv_shopping_new, "field 'tv_shopping_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field bound in the constructor; fragment code running after this sees null
    // views.
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ll_bottom_ad = null;
    target.iv_ad_0 = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;
    target.flShoppingcart = null;
    target.llHeader = null;
    target.rlBanner = null;
    target.llCatalog = null;
    target.llFollow = null;
    target.llOrder = null;
    target.llAddress = null;
    target.lvHotProducts = null;
    target.llOrderNodata = null;
    target.llHotProducts = null;
    target.viewTransport = null;
    target.ll_middle_ad = null;
    target.tv_shopping_new = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    flShoppingcartView.setOnClickListener(null);
    flShoppingcartView = null;
    llCatalogView.setOnClickListener(null);
    llCatalogView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;

    // Clearing target last makes later unbind calls hit the guard above.
    this.target = null;
  }
}
