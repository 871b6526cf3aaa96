/*
 * Butter Knife view binding for the food order detail fragment. The constructor looks up each
 * required view in the source layout and stores it in the matching target field. It also wires
 * seven clickable views to the target's single onClick method. unbind reverses all of this by
 * nulling every target field and detaching each listener, and it can run only once per binding.
 * The constructor is annotated to run on the UI thread.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_OrderFoodDetail_ViewBinding<T extends FG_OrderFoodDetail> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private view reference exists only so unbind can detach its click listener. The
   * cooker-phone view has no field on the target, so this is its sole handle.
   */
  private View viewCookerPhone;

  private View viewCopy;

  private View viewOperation2;

  private View viewOperation1;

  private View viewCooker;

  private View viewEnterCode;

  private View viewToBuy;

  @UiThread
  public FG_OrderFoodDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable for clickable views: each is found, cast into its target field, saved in a
    // private field, and then given a listener.
    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation_1, "field 'tvOperation1' and method 'onClick'");
    target.tvOperation1 = Utils.castView(view, R.id.tv_operation_1, "field 'tvOperation1'", TextView.class);
    viewOperation1 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before it re-enables
    // itself on the main thread, so a double tap fires once. Every handler here forwards to the
    // same target.onClick, which must tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_2, "field 'tvOperation2' and method 'onClick'");
    target.tvOperation2 = Utils.castView(view, R.id.tv_operation_2, "field 'tvOperation2'", TextView.class);
    viewOperation2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound to the custom MyListView type, so the layout's view with this id must be that class or
    // a subclass.
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", MyListView.class);
    target.tvRedPacketValue = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_value, "field 'tvRedPacketValue'", TextView.class);
    target.llProducts = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.ll_bottom_pay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'll_bottom_pay'", LinearLayout.class);
    target.tv_total_product_price = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tv_total_product_price'", TextView.class);
    target.tv_total_product_normal_price = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tv_total_product_normal_price'", TextView.class);
    // The buy button uses the same find, cast, store and listener sequence as the operation
    // buttons above.
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tv_to_buy' and method 'onClick'");
    target.tv_to_buy = Utils.castView(view, R.id.tv_to_buy, "field 'tv_to_buy'", TextView.class);
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_wait_pay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'll_wait_pay'", LinearLayout.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tv_remainder_time'", TextView.class);
    target.ll_total_price = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    // The cooker image is both a field and a click target, so it keeps a private reference for
    // unbind as well.
    view = Utils.findRequiredView(source, R.id.iv_cooker, "field 'iv_cooker' and method 'onClick'");
    target.iv_cooker = Utils.castView(view, R.id.iv_cooker, "field 'iv_cooker'", ImageView.class);
    viewCooker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_hongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'll_hongbao'", LinearLayout.class);
    target.tv_real_momey = Utils.findRequiredViewAsType(source, R.id.tv_real_momey, "field 'tv_real_momey'", TextView.class);
    target.ll_peicai = Utils.findRequiredViewAsType(source, R.id.ll_peicai, "field 'll_peicai'", LinearLayout.class);
    target.vp_peicai = Utils.findRequiredViewAsType(source, R.id.vp_peicai, "field 'vp_peicai'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    // A LinearLayout is clickable here, so taps anywhere on the code-entry row reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_enter_code, "field 'll_enter_code' and method 'onClick'");
    target.ll_enter_code = Utils.castView(view, R.id.ll_enter_code, "field 'll_enter_code'", LinearLayout.class);
    viewEnterCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_address_detail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'll_address_detail'", LinearLayout.class);
    target.ll_address_user = Utils.findRequiredViewAsType(source, R.id.ll_address_user, "field 'll_address_user'", LinearLayout.class);
    target.ll_enter_time = Utils.findRequiredViewAsType(source, R.id.ll_enter_time, "field 'll_enter_time'", LinearLayout.class);
    target.tv_eat_style = Utils.findRequiredViewAsType(source, R.id.tv_eat_style, "field 'tv_eat_style'", TextView.class);
    target.tv_enter_time = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tv_enter_time'", TextView.class);
    target.tv_enter_time_title = Utils.findRequiredViewAsType(source, R.id.tv_enter_time_title, "field 'tv_enter_time_title'", TextView.class);
    target.ll_center_code = Utils.findRequiredViewAsType(source, R.id.ll_center_code, "field 'll_center_code'", LinearLayout.class);
    target.tv_center_code = Utils.findRequiredViewAsType(source, R.id.tv_center_code, "field 'tv_center_code'", TextView.class);
    target.ll_cancel_time = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'll_cancel_time'", LinearLayout.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.ll_arrive_time = Utils.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'll_arrive_time'", LinearLayout.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    // These two are bound as plain View with no cast, so any view type at these ids is accepted.
    target.view_cancel_time = Utils.findRequiredView(source, R.id.view_cancel_time, "field 'view_cancel_time'");
    target.view_arrive_time = Utils.findRequiredView(source, R.id.view_arrive_time, "field 'view_arrive_time'");
    // This view is bound only for its click; the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.tv_cooker_phone, "method 'onClick'");
    viewCookerPhone = view;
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
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to views from a layout that is being torn
    // down.
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.tvOperation1 = null;
    target.tvOperation2 = null;
    target.lvProducts = null;
    target.tvRedPacketValue = null;
    target.llProducts = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvBuyTime = null;
    target.tvOrderRemark = null;
    target.llOrderInfo = null;
    target.ll_bottom_pay = null;
    target.tv_total_product_price = null;
    target.tv_total_product_normal_price = null;
    target.tv_to_buy = null;
    target.ll_wait_pay = null;
    target.ll_status = null;
    target.tv_remainder_time = null;
    target.ll_total_price = null;
    target.iv_cooker = null;
    target.ll_hongbao = null;
    target.tv_real_momey = null;
    target.ll_peicai = null;
    target.vp_peicai = null;
    target.ll_points = null;
    target.ll_enter_code = null;
    target.ll_address_detail = null;
    target.ll_address_user = null;
    target.ll_enter_time = null;
    target.tv_eat_style = null;
    target.tv_enter_time = null;
    target.tv_enter_time_title = null;
    target.ll_center_code = null;
    target.tv_center_code = null;
    target.ll_cancel_time = null;
    target.tv_cancel_time = null;
    target.ll_arrive_time = null;
    target.tv_arrive_time = null;
    target.view_cancel_time = null;
    target.view_arrive_time = null;

    // Detaching each listener drops the anonymous classes that hold the target, so the views no
    // longer keep the fragment reachable.
    viewOperation1.setOnClickListener(null);
    viewOperation1 = null;
    viewOperation2.setOnClickListener(null);
    viewOperation2 = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
    viewCooker.setOnClickListener(null);
    viewCooker = null;
    viewEnterCode.setOnClickListener(null);
    viewEnterCode = null;
    viewCookerPhone.setOnClickListener(null);
    viewCookerPhone = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
