/*
 * Binds the views of the order-confirmation fragment's layout into that fragment's fields, and
 * sends clicks on ten of those views to the fragment's single onClick(View). The constructor finds
 * each view by id under the source view using Butter Knife's required-lookup helpers, which throw
 * if a view is missing or has the wrong type. For each clickable view it also keeps the raw View
 * in a private field so that unbind can later detach its listener. unbind clears every target
 * field and listener field and may run only once, because a second call throws. The binding's only
 * state is target plus those ten listener views.
 */
package com.brilano.dongchidi.activity.chi.home.food;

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

/**
 * T only has to be FG_FoodSureOrder or a subtype, since every assigned field and the onClick(View)
 * handler belong to that class.
 */
public class FG_FoodSureOrder_ViewBinding<T extends FG_FoodSureOrder> implements Unbinder {
    /**
     * While bindings are live this is non-null; unbind sets it to null last, and that null is what
     * makes a second unbind call fail.
     */
    protected T target;
    /**
     * This field and the nine below it exist only so that unbind can remove the click listeners it
     * installed; they are never passed to the fragment.
     */
    private View sendView;
    private View arriveView;
    private View eatStyleView;
    private View sendTimeView;
    private View sendTime2View;
    private View userAddressView;
    private View orderRemarkView;
    private View orderCountView;
    private View sureOrderView;
    /**
     * The ll_hongbao view has no field on the target; it is looked up only to carry a click
     * listener.
     */
    private View hongbaoView;

    /**
     * Must run on the main thread. source must be the root of a layout that contains every id
     * looked up below, or construction throws before the binding is usable.
     */
    @UiThread
    public FG_FoodSureOrder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        target.ll_buy_style_line = Utils.findRequiredView(source, R.id.ll_buy_style_line, "field 'll_buy_style_line'");
        target.ll_buy_style = Utils.findRequiredViewAsType(source, R.id.ll_buy_style, "field 'll_buy_style'", LinearLayout.class);
        target.ll_eat_catalog = Utils.findRequiredViewAsType(source, R.id.ll_eat_catalog, "field 'll_eat_catalog'", LinearLayout.class);
        // This one local is reused for each clickable view, so each raw view is copied into its
        // own field before the next lookup overwrites it.
        View view;
        // The description text is used only in the exception message when the id is absent. It
        // names both the field and the method, because this view serves both.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        // castView checks the view found above against the field's declared type, so a layout that
        // changes tv_send to another widget class fails here.
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        // Butter Knife's debouncing listener drops a click that arrives before earlier click
        // handling has been reset on the main thread, so rapid double taps on these views are
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same target method, so the fragment must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive' and method 'onClick'");
        target.tv_arrive = Utils.castView(view, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
        arriveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_enter_eat = Utils.findRequiredViewAsType(source, R.id.ll_enter_eat, "field 'll_enter_eat'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_eat_style, "field 'll_eat_style' and method 'onClick'");
        // The whole LinearLayout row is the click target here, not just a text view inside it.
        target.ll_eat_style = Utils.castView(view, R.id.ll_eat_style, "field 'll_eat_style'", LinearLayout.class);
        eatStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_eat_style_2 = Utils.findRequiredViewAsType(source, R.id.tv_eat_style_2, "field 'tv_eat_style_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_time_2, "field 'll_send_time_2' and method 'onClick'");
        target.ll_send_time_2 = Utils.castView(view, R.id.ll_send_time_2, "field 'll_send_time_2'", LinearLayout.class);
        sendTime2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_send_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_send_time_2, "field 'tv_send_time_2'", TextView.class);
        // The views from here up to the address row are found only for display, and no listener is
        // attached to them.
        target.ivIconPositioning = Utils.findRequiredViewAsType(source, R.id.iv_icon_positioning, "field 'ivIconPositioning'", ImageView.class);
        target.tvAdRemider = Utils.findRequiredViewAsType(source, R.id.tv_ad_remider, "field 'tvAdRemider'", TextView.class);
        target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
        target.llAddressDetaill = Utils.findRequiredViewAsType(source, R.id.ll_address_detaill, "field 'llAddressDetaill'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.iv_address_arrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'iv_address_arrow'", ImageView.class);
        target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onClick'");
        // The cast is to RelativeLayout, so the layout's ll_user_address element must be of that
        // type or a subclass.
        target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
        userAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_time, "field 'llSendTime' and method 'onClick'");
        target.llSendTime = Utils.castView(view, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        sendTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSendTimeAndPay = Utils.findRequiredViewAsType(source, R.id.ll_send_time_and_pay, "field 'llSendTimeAndPay'", LinearLayout.class);
        // The product list is the library's MyListView type, so a plain ListView in the layout
        // would fail the type check.
        target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", MyListView.class);
        target.tvRedPacketValue = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_value, "field 'tvRedPacketValue'", TextView.class);
        target.llProducts = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_remark, "field 'llOrderRemark' and method 'onClick'");
        target.llOrderRemark = Utils.castView(view, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
        orderRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_count, "field 'llOrderCount' and method 'onClick'");
        target.llOrderCount = Utils.castView(view, R.id.ll_order_count, "field 'llOrderCount'", LinearLayout.class);
        orderCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", TextView.class);
        target.tvTotalProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tvTotalProductNormalPrice'", TextView.class);
        // The confirm-order button is one of the views whose clicks are debounced, which blocks a
        // double tap from reaching onClick twice in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onClick'");
        target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
        sureOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_order_remark_bg = Utils.findRequiredViewAsType(source, R.id.ll_order_remark_bg, "field 'll_order_remark_bg'", LinearLayout.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_eat_style = Utils.findRequiredViewAsType(source, R.id.tv_eat_style, "field 'tv_eat_style'", TextView.class);
        // The description names only the method, matching the fact that no target field is
        // assigned for this view.
        view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onClick'");
        hongbaoView = view;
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
        // Reading the field into a local first lets the null check and the field clearing below
        // both act on one snapshot.
        T target = this.target;
        // Calling unbind a second time ends here with an exception rather than quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the fragment from holding views after the binding is
        // released; any use of these fields after this point sees null.
        target.tv_arrive_time = null;
        target.ll_buy_style_line = null;
        target.ll_buy_style = null;
        target.ll_eat_catalog = null;
        target.tv_send = null;
        target.tv_arrive = null;
        target.ll_enter_eat = null;
        target.ll_eat_style = null;
        target.tv_eat_style_2 = null;
        target.ll_send_time_2 = null;
        target.tv_send_time_2 = null;
        target.ivIconPositioning = null;
        target.tvAdRemider = null;
        target.tvMyAddress = null;
        target.llAddressDetaill = null;
        target.tvName = null;
        target.tvPhone = null;
        target.iv_address_arrow = null;
        target.llReceive = null;
        target.llUserAddress = null;
        target.tvSendTime = null;
        target.llSendTime = null;
        target.llSendTimeAndPay = null;
        target.lvProducts = null;
        target.tvRedPacketValue = null;
        target.llProducts = null;
        target.tvOrderRemark = null;
        target.llOrderRemark = null;
        target.tvOrderCount = null;
        target.llOrderCount = null;
        target.tvTotalProductPrice = null;
        target.tvTotalProductNormalPrice = null;
        target.tvSureOrder = null;
        target.ll_order_remark_bg = null;
        target.tv_total_price = null;
        target.tv_eat_style = null;

        // The anonymous listeners capture target. Removing them breaks the link from the views
        // back to the fragment. This list must match the ten views given listeners in the
        // constructor.
        sendView.setOnClickListener(null);
        sendView = null;
        arriveView.setOnClickListener(null);
        arriveView = null;
        eatStyleView.setOnClickListener(null);
        eatStyleView = null;
        sendTimeView.setOnClickListener(null);
        sendTimeView = null;
        sendTime2View.setOnClickListener(null);
        sendTime2View = null;
        userAddressView.setOnClickListener(null);
        userAddressView = null;
        orderRemarkView.setOnClickListener(null);
        orderRemarkView = null;
        orderCountView.setOnClickListener(null);
        orderCountView = null;
        sureOrderView.setOnClickListener(null);
        sureOrderView = null;
        hongbaoView.setOnClickListener(null);
        hongbaoView = null;

        // Cleared only after all listeners are removed, so an exception thrown partway through
        // would leave target set.
        this.target = null;
    }
}
