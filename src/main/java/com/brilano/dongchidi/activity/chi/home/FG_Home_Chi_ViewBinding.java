/*
 * Connects an FG_Home_Chi fragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's field. Six views get debounced click listeners that all
 * forward to the fragment's onClick. Those six views are also kept in private fields so that
 * unbind can detach the listeners. The constructor runs once on the UI thread, and unbind may run
 * only once after it; a second unbind throws.
 */
package com.brilano.dongchidi.activity.chi.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

/**
 * T may be FG_Home_Chi or a subclass, so the same binding fills the fields it declares.
 */
public class FG_Home_Chi_ViewBinding<T extends FG_Home_Chi> implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  protected T target;

  /**
   * One field per clickable view lets unbind remove each listener. Four of these views (company
   * address, all kitchen live, buy, today coupon title) have no field on the target and are
   * reachable only through these.
   */
  private View viewKitchenLive;

  private View viewTeafoodRecommendTitle;

  private View viewCompanyAddress;

  private View viewAllKitchenLive;

  private View viewBuy;

  private View viewTodayCouponTitle;

  @UiThread
  public FG_Home_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that is both looked up and given a click listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    target.iv_ad_0 = Utils.findRequiredViewAsType(source, R.id.iv_ad_0, "field 'iv_ad_0'", ImageView.class);
    target.iv_ad_1 = Utils.findRequiredViewAsType(source, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    target.iv_ad_2 = Utils.findRequiredViewAsType(source, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    target.llHomeData = Utils.findRequiredViewAsType(source, R.id.ll_home_data, "field 'llHomeData'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.ll_eat_style = Utils.findRequiredViewAsType(source, R.id.ll_eat_style, "field 'll_eat_style'", LinearLayout.class);
    target.tv_eat_style = Utils.findRequiredViewAsType(source, R.id.tv_eat_style, "field 'tv_eat_style'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.llTodayCouponContent = Utils.findRequiredViewAsType(source, R.id.ll_today_coupon_content, "field 'llTodayCouponContent'", LinearLayout.class);
    target.llTodayCoupon = Utils.findRequiredViewAsType(source, R.id.ll_today_coupon, "field 'llTodayCoupon'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.ll_today_hot_group = Utils.findRequiredViewAsType(source, R.id.ll_today_hot_group, "field 'll_today_hot_group'", LinearLayout.class);
    target.lv_hot_group_product = Utils.findRequiredViewAsType(source, R.id.lv_hot_group_product, "field 'lv_hot_group_product'", MyListView.class);
    target.iv_address_arrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'iv_address_arrow'", ImageView.class);
    target.iv_kitchen_live = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live, "field 'iv_kitchen_live'", ImageView.class);
    target.iv_kitchen_live_status = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live_status, "field 'iv_kitchen_live_status'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.cv_kitchen_live, "field 'cv_kitchen_live' and method 'onClick'");
    target.cv_kitchen_live = Utils.castView(view, R.id.cv_kitchen_live, "field 'cv_kitchen_live'", CardView.class);
    viewKitchenLive = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets share target.onClick, which receives the clicked view so it can
        // tell them apart.
        target.onClick(p0);
      }
    });
    target.ll_live_parent = Utils.findRequiredViewAsType(source, R.id.ll_live_parent, "field 'll_live_parent'", LinearLayout.class);
    target.ll_teafood_recommend = Utils.findRequiredViewAsType(source, R.id.ll_teafood_recommend, "field 'll_teafood_recommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_teafood_recommend_title, "field 'll_teafood_recommend_title' and method 'onClick'");
    target.ll_teafood_recommend_title = Utils.castView(view, R.id.ll_teafood_recommend_title, "field 'll_teafood_recommend_title'", LinearLayout.class);
    viewTeafoodRecommendTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_teafood_recommend_content = Utils.findRequiredViewAsType(source, R.id.ll_teafood_recommend_content, "field 'll_teafood_recommend_content'", LinearLayout.class);
    // Click-only binding: no field is set on the target, only a listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_company_address, "method 'onClick'");
    viewCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_kitchen_live, "method 'onClick'");
    viewAllKitchenLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_coupon_title, "method 'onClick'");
    viewTodayCouponTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fragment's view fields to null drops its references to the old view tree.
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ll_bottom_ad = null;
    target.iv_ad_0 = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;
    target.llHomeData = null;
    target.tvCompanyName = null;
    target.tvCompanyDesc = null;
    target.ll_eat_style = null;
    target.tv_eat_style = null;
    target.rlBanner = null;
    target.llTodayCouponContent = null;
    target.llTodayCoupon = null;
    target.llRecommend = null;
    target.ll_today_hot_group = null;
    target.lv_hot_group_product = null;
    target.iv_address_arrow = null;
    target.iv_kitchen_live = null;
    target.iv_kitchen_live_status = null;
    target.cv_kitchen_live = null;
    target.ll_live_parent = null;
    target.ll_teafood_recommend = null;
    target.ll_teafood_recommend_title = null;
    target.ll_teafood_recommend_content = null;

    // The anonymous listeners capture target, so they are removed so the views no longer refer
    // back to the fragment.
    viewKitchenLive.setOnClickListener(null);
    viewKitchenLive = null;
    viewTeafoodRecommendTitle.setOnClickListener(null);
    viewTeafoodRecommendTitle = null;
    viewCompanyAddress.setOnClickListener(null);
    viewCompanyAddress = null;
    viewAllKitchenLive.setOnClickListener(null);
    viewAllKitchenLive = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewTodayCouponTitle.setOnClickListener(null);
    viewTodayCouponTitle = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
