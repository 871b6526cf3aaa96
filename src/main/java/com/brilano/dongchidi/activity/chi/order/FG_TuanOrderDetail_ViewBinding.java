/*
 * Connects the group-order detail fragment to its layout: the constructor looks up each view by
 * resource ID, stores it in the fragment's fields and attaches click handlers, and unbind later
 * reverses that. A required lookup fails at bind time when the layout lacks its ID, naming the
 * field or method in the error. Five clickable views all forward to the fragment's single
 * onClick(View), which must tell them apart by the clicked view. The binding holds the fragment
 * until unbind, which may run only once.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_TuanOrderDetail_ViewBinding<T extends FG_TuanOrderDetail> implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null and uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View tvOrderOperation1View;

  private View tvOrderOperation2View;

  private View backLayoutView;

  private View llTuanDetailView;

  /**
   * The customer service row has no field in the fragment; this reference exists only so unbind
   * can remove its listener.
   */
  private View customServiceView;

  @UiThread
  public FG_TuanOrderDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: found once, cast for the
    // field, then given the listener.
    View view;
    // Each of these calls throws if the ID is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.ivIconPositioning = Utils.findRequiredViewAsType(source, R.id.iv_icon_positioning, "field 'ivIconPositioning'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    target.llAddressDetaill = Utils.findRequiredViewAsType(source, R.id.ll_address_detaill, "field 'llAddressDetaill'", LinearLayout.class);
    target.llUserAddress = Utils.findRequiredViewAsType(source, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
    target.tvRealPayContent = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_content, "field 'tvRealPayContent'", TextView.class);
    target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", MyListView.class);
    target.tvOrderLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'tvOrderCompleteTime'", TextView.class);
    target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
    // Looked up as a plain View first so the same instance gets both the typed field and the
    // listener; the message names both because either one needs the view.
    view = Utils.findRequiredView(source, R.id.tv_order_operation_1, "field 'tvOrderOperation1' and method 'onClick'");
    target.tvOrderOperation1 = Utils.castView(view, R.id.tv_order_operation_1, "field 'tvOrderOperation1'", TextView.class);
    tvOrderOperation1View = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap on an order action reaches onClick once; it passes the tapped view, which is how
    // onClick tells the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Second order action button, wired the same way as the first and sharing the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_order_operation_2, "field 'tvOrderOperation2' and method 'onClick'");
    target.tvOrderOperation2 = Utils.castView(view, R.id.tv_order_operation_2, "field 'tvOrderOperation2'", TextView.class);
    tvOrderOperation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_apply_refush_time = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_refush_time, "field 'tv_order_apply_refush_time'", TextView.class);
    target.tv_order_send_time = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tv_order_send_time'", TextView.class);
    // The back area is also routed to onClick, so onClick must handle this ID alongside the order
    // buttons.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onClick'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_title = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chat_title'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.ll_apply_refush_time = Utils.findRequiredViewAsType(source, R.id.ll_apply_refush_time, "field 'll_apply_refush_time'", LinearLayout.class);
    target.ll_send_time = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
    target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", LinearLayout.class);
    target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
    target.ll_apply_group_time = Utils.findRequiredViewAsType(source, R.id.ll_apply_group_time, "field 'll_apply_group_time'", LinearLayout.class);
    target.tv_order_group_time = Utils.findRequiredViewAsType(source, R.id.tv_order_group_time, "field 'tv_order_group_time'", TextView.class);
    // Bound as plain Views with no cast, so any widget type with these IDs is accepted.
    target.view_group_time = Utils.findRequiredView(source, R.id.view_group_time, "field 'view_group_time'");
    target.view_send_time = Utils.findRequiredView(source, R.id.view_send_time, "field 'view_send_time'");
    target.view_refush_time = Utils.findRequiredView(source, R.id.view_refush_time, "field 'view_refush_time'");
    target.view_complete_time = Utils.findRequiredView(source, R.id.view_complete_time, "field 'view_complete_time'");
    target.view_cancel_time = Utils.findRequiredView(source, R.id.view_cancel_time, "field 'view_cancel_time'");
    target.view_pay_time = Utils.findRequiredView(source, R.id.view_pay_time, "field 'view_pay_time'");
    target.tv_tuan_count = Utils.findRequiredViewAsType(source, R.id.tv_tuan_count, "field 'tv_tuan_count'", TextView.class);
    // The group detail row is both clickable and stored on the fragment as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_tuan_detail, "field 'll_tuan_detail' and method 'onClick'");
    target.ll_tuan_detail = Utils.castView(view, R.id.ll_tuan_detail, "field 'll_tuan_detail'", LinearLayout.class);
    llTuanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is needed here, so the view is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_custom_service, "method 'onClick'");
    customServiceView = view;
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
    // Copied to a local so the null check and all the clearing below work on one reference.
    T target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment drop its view references once its views are gone.
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.ivIconPositioning = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llReceive = null;
    target.tvMyAddress = null;
    target.llAddressDetaill = null;
    target.llUserAddress = null;
    target.tvRealPayContent = null;
    target.lvProducts = null;
    target.tvOrderLeaveMsg = null;
    target.tvOrderNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderCompleteTime = null;
    target.tvOrderCancelTime = null;
    target.tvOrderOperation1 = null;
    target.tvOrderOperation2 = null;
    target.tv_order_apply_refush_time = null;
    target.tv_order_send_time = null;
    target.back_layout = null;
    target.chat_title = null;
    target.iv_status = null;
    target.ll_create_time = null;
    target.llPayTime = null;
    target.ll_apply_refush_time = null;
    target.ll_send_time = null;
    target.llCompleteTime = null;
    target.llCancelTime = null;
    target.ll_apply_group_time = null;
    target.tv_order_group_time = null;
    target.view_group_time = null;
    target.view_send_time = null;
    target.view_refush_time = null;
    target.view_complete_time = null;
    target.view_cancel_time = null;
    target.view_pay_time = null;
    target.tv_tuan_count = null;
    target.ll_tuan_detail = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it; the stored views are needed because the fragment's fields were cleared above and the
    // custom service view never had one.
    tvOrderOperation1View.setOnClickListener(null);
    tvOrderOperation1View = null;
    tvOrderOperation2View.setOnClickListener(null);
    tvOrderOperation2View = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    llTuanDetailView.setOnClickListener(null);
    llTuanDetailView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;

    // Marks the binding as spent, so any later unbind call throws.
    this.target = null;
  }
}
