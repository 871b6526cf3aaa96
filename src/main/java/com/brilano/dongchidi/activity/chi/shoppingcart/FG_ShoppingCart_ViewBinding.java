/*
 * Binds the shopping-cart screen's views to fields of the target fragment and sends clicks on five
 * of them to the target's single onClick method. The constructor finds each view by resource id in
 * the source tree, casts it to the field's type, and keeps the five clickable views in private
 * fields. unbind then nulls every target field, detaches those five listeners and drops the
 * target; a second unbind call throws.
 */
package com.brilano.dongchidi.activity.chi.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.NestedExpandaleListView;

public class FG_ShoppingCart_ViewBinding<T extends FG_ShoppingCart> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * These five view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View tvManagerView;

  private View ivSelectAllView;

  private View tvToBuyView;

  private View noShoppingcartDataView;

  private View ivShoppingCartBackView;

  /**
   * Butterknife's findRequiredView throws if an id is missing from source, and castView throws if
   * the view has the wrong class, so a layout without any of these ids fails here rather than
   * later.
   */
  @UiThread
  public FG_ShoppingCart_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, so each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.tvShoppingcartTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_title, "field 'tvShoppingcartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    // A debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share target.onClick, which must tell them apart by the id of
        // v.
        target.onClick(v);
      }
    });
    target.lvShoppingcart = Utils.findRequiredViewAsType(source, R.id.lv_shoppingcart, "field 'lvShoppingcart'", NestedExpandaleListView.class);
    target.gvProduct = Utils.findRequiredViewAsType(source, R.id.gv_product, "field 'gvProduct'", MyGridView.class);
    target.llRecommendProducts = Utils.findRequiredViewAsType(source, R.id.ll_recommend_products, "field 'llRecommendProducts'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onClick'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    tvToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_shoppingcart_data_ll, "field 'noShoppingcartDataLl' and method 'onClick'");
    target.noShoppingcartDataLl = Utils.castView(view, R.id.no_shoppingcart_data_ll, "field 'noShoppingcartDataLl'", LinearLayout.class);
    noShoppingcartDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message text repeats the target field's name exactly as declared, underscores included,
    // and appears only if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart_back, "field 'iv_shopping_cart_back' and method 'onClick'");
    target.iv_shopping_cart_back = Utils.castView(view, R.id.iv_shopping_cart_back, "field 'iv_shopping_cart_back'", ImageView.class);
    ivShoppingCartBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_total_price = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    target.tv_total_hint = Utils.findRequiredViewAsType(source, R.id.tv_total_hint, "field 'tv_total_hint'", TextView.class);
    target.cv_no_data = Utils.findRequiredViewAsType(source, R.id.cv_no_data, "field 'cv_no_data'", CardView.class);
    target.tv_no_recommend_data = Utils.findRequiredViewAsType(source, R.id.tv_no_recommend_data, "field 'tv_no_recommend_data'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method so the target fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clears below act on the same reference.
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShoppingcartTitle = null;
    target.tvManager = null;
    target.lvShoppingcart = null;
    target.gvProduct = null;
    target.llRecommendProducts = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ivSelectAll = null;
    target.tvTotalPrice = null;
    target.tvToBuy = null;
    target.ivBg = null;
    target.tvDesc = null;
    target.noShoppingcartDataLl = null;
    target.iv_shopping_cart_back = null;
    target.ll_total_price = null;
    target.tv_total_hint = null;
    target.cv_no_data = null;
    target.tv_no_recommend_data = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvToBuyView.setOnClickListener(null);
    tvToBuyView = null;
    noShoppingcartDataView.setOnClickListener(null);
    noShoppingcartDataView = null;
    ivShoppingCartBackView.setOnClickListener(null);
    ivShoppingCartBackView = null;

    // Cleared last so the check at the top rejects any repeat call only after all fields have been
    // cleared.
    this.target = null;
  }
}
