/*
 * Binds the cook-detail fragment's fields to views in its layout and sends clicks on the buy text
 * and the cart frame to the fragment's onClick, which tells them apart by view id. The constructor
 * runs on the UI thread after the layout is inflated. unbind clears all fields the constructor set
 * and both listeners, and throws if called again.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The bound on T lets subclasses of FG_CookerDetail reuse this binding, since it only reaches
 * fields through that type.
 */
public class FG_CookerDetail_ViewBinding<T extends FG_CookerDetail> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the fragment's tvBuy field has been cleared.
   */
  private View buyView;

  /**
   * FG_CookerDetail has no field for the cart frame, though its onClick handles that id, so this
   * reference is the only way unbind can reach it.
   */
  private View shoppingCartView;

  @UiThread
  public FG_CookerDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so a layout change fails here instead of as a later null.
    target.ivCooker = Utils.findRequiredViewAsType(source, R.id.iv_cooker, "field 'ivCooker'", ImageView.class);
    target.tvCookerName = Utils.findRequiredViewAsType(source, R.id.tv_cooker_name, "field 'tvCookerName'", TextView.class);
    target.ratingIndex = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'ratingIndex'", RatingBar.class);
    target.tvRatingValue = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tvRatingValue'", TextView.class);
    target.llCookerInfoBg = Utils.findRequiredViewAsType(source, R.id.ll_cooker_info_bg, "field 'llCookerInfoBg'", LinearLayout.class);
    target.gvFoods = Utils.findRequiredViewAsType(source, R.id.gv_foods, "field 'gvFoods'", MyGridView.class);
    target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", TextView.class);
    target.tvTotalProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tvTotalProductNormalPrice'", TextView.class);
    // tv_buy is both a field and a click source, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has run
    // again, so a double tap on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_cooker_remark = Utils.findRequiredViewAsType(source, R.id.tv_cooker_remark, "field 'tv_cooker_remark'", TextView.class);
    target.iv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
    target.tv_shoppingcart_count = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_count, "field 'tv_shoppingcart_count'", TextView.class);
    target.tv_no_food_data = Utils.findRequiredViewAsType(source, R.id.tv_no_food_data, "field 'tv_no_food_data'", TextView.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.tv_no_shoppingcart_data = Utils.findRequiredViewAsType(source, R.id.tv_no_shoppingcart_data, "field 'tv_no_shoppingcart_data'", TextView.class);
    // Only a listener is bound to this view; nothing on the fragment is assigned.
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
    // target is nulled at the end of unbind, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCooker = null;
    target.tvCookerName = null;
    target.ratingIndex = null;
    target.tvRatingValue = null;
    target.llCookerInfoBg = null;
    target.gvFoods = null;
    target.tvTotalProductPrice = null;
    target.tvTotalProductNormalPrice = null;
    target.tvBuy = null;
    target.tv_cooker_remark = null;
    target.iv_shopping_cart = null;
    target.tv_shoppingcart_count = null;
    target.tv_no_food_data = null;
    target.ll_bottom_price = null;
    target.tv_no_shoppingcart_data = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // fragment reachable.
    buyView.setOnClickListener(null);
    buyView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;

    this.target = null;
  }
}
