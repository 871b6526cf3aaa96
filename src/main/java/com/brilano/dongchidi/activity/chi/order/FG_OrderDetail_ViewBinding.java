/*
 * Looks up every view the order-detail screen needs from an inflated layout and stores each one in
 * a field of the target fragment. Construction fails if any id is absent or has the wrong type.
 * Seven of these views also get a click listener, and every listener forwards to the same
 * target.onClick, so that method must tell the clicks apart by the view it is given. Each
 * clickable view is also kept in a private field here so that unbind can later detach its
 * listener. The constructor runs once on the UI thread after inflation, and unbind undoes all of
 * it and can be called only once.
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

/**
 * 订单详情
 */
public class FG_OrderDetail_ViewBinding<T extends FG_OrderDetail> implements Unbinder {
    /**
     * Fragment whose fields are filled in. Unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners, because unbind
     * nulls the target's own fields first.
     */
    private View viewWuliu;
    private View viewCustomService;
    private View viewOrderOperation1;
    private View viewOrderOperation2;
    private View viewStore;
    private View viewCopy;
    private View viewBackLayout;

    /**
     * Each Utils.findRequired call throws IllegalStateException naming the field when the id is
     * missing from source. A layout change that drops one of these ids therefore fails here rather
     * than as a later NullPointerException in the fragment.
     */
    @UiThread
    public FG_OrderDetail_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused holder for each view that needs both a field and a listener: it is looked up
        // untyped, cast into the target field, then kept in its own private field.
        View view;
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvWuliuName = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_name, "field 'tvWuliuName'", TextView.class);
        target.tvYundanNum = Utils.findRequiredViewAsType(source, R.id.tv_yundan_num, "field 'tvYundanNum'", TextView.class);
        // The description names both the field and onClick, so a missing-view error says what
        // depended on it.
        view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu' and method 'onClick'");
        target.llWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        viewWuliu = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on the logistics row does not run onClick twice.
        viewWuliu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this one handler, and target.onClick
                // distinguishes them by the id of v.
                target.onClick(v);
            }
        });
        target.ivIconPositioning = Utils.findRequiredViewAsType(source, R.id.iv_icon_positioning, "field 'ivIconPositioning'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
        target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
        target.llAddressDetaill = Utils.findRequiredViewAsType(source, R.id.ll_address_detaill, "field 'llAddressDetaill'", LinearLayout.class);
        target.llUserAddress = Utils.findRequiredViewAsType(source, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
        target.lvProducts = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lvProducts'", MyListView.class);
        target.tvYunFeiContent = Utils.findRequiredViewAsType(source, R.id.tv_yun_fei_content, "field 'tvYunFeiContent'", TextView.class);
        target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
        target.tvRedPacketContent = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_content, "field 'tvRedPacketContent'", TextView.class);
        target.llRedPacket = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
        target.tvRealPayContent = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_content, "field 'tvRealPayContent'", TextView.class);
        target.llRealPay = Utils.findRequiredViewAsType(source, R.id.ll_real_pay, "field 'llRealPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_custom_service, "field 'rlCustomService' and method 'onClick'");
        target.rlCustomService = Utils.castView(view, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
        viewCustomService = view;
        viewCustomService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOrderLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        // Bound as a plain View with no type cast, so any view class under this id is accepted.
        target.viewPayTime = Utils.findRequiredView(source, R.id.view_pay_time, "field 'viewPayTime'");
        target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'tvOrderCompleteTime'", TextView.class);
        target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", LinearLayout.class);
        target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
        target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_operation_1, "field 'tvOrderOperation1' and method 'onClick'");
        target.tvOrderOperation1 = Utils.castView(view, R.id.tv_order_operation_1, "field 'tvOrderOperation1'", TextView.class);
        viewOrderOperation1 = view;
        viewOrderOperation1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_operation_2, "field 'tvOrderOperation2' and method 'onClick'");
        target.tvOrderOperation2 = Utils.castView(view, R.id.tv_order_operation_2, "field 'tvOrderOperation2'", TextView.class);
        viewOrderOperation2 = view;
        viewOrderOperation2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ll_apply_refush_time = Utils.findRequiredViewAsType(source, R.id.ll_apply_refush_time, "field 'll_apply_refush_time'", LinearLayout.class);
        target.tv_order_apply_refush_time = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_refush_time, "field 'tv_order_apply_refush_time'", TextView.class);
        target.ll_send_time = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
        target.tv_order_send_time = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tv_order_send_time'", TextView.class);
        target.view_send_time = Utils.findRequiredView(source, R.id.view_send_time, "field 'view_send_time'");
        view = Utils.findRequiredView(source, R.id.rl_store, "field 'rl_store' and method 'onClick'");
        target.rl_store = Utils.castView(view, R.id.rl_store, "field 'rl_store'", RelativeLayout.class);
        viewStore = view;
        viewStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        viewCopy = view;
        viewCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onClick'");
        target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
        viewBackLayout = view;
        viewBackLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chat_title = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chat_title'", TextView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    }

    /**
     * Nulls every bound field, then detaches and drops the seven click listeners. After this
     * neither the target nor the views hold references to each other. CallSuper means a subclass
     * that overrides this must still call it.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvWuliuName = null;
        target.tvYundanNum = null;
        target.llWuliu = null;
        target.ivIconPositioning = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llReceive = null;
        target.tvMyAddress = null;
        target.llAddressDetaill = null;
        target.llUserAddress = null;
        target.lvProducts = null;
        target.tvYunFeiContent = null;
        target.llYunfei = null;
        target.tvRedPacketContent = null;
        target.llRedPacket = null;
        target.tvRealPayContent = null;
        target.llRealPay = null;
        target.rlCustomService = null;
        target.tvOrderLeaveMsg = null;
        target.tvOrderNum = null;
        target.tvOrderCreateTime = null;
        target.tvOrderPayTime = null;
        target.llPayTime = null;
        target.viewPayTime = null;
        target.tvOrderCompleteTime = null;
        target.llCompleteTime = null;
        target.tvOrderCancelTime = null;
        target.llCancelTime = null;
        target.tvOrderOperation1 = null;
        target.tvOrderOperation2 = null;
        target.ll_apply_refush_time = null;
        target.tv_order_apply_refush_time = null;
        target.ll_send_time = null;
        target.tv_order_send_time = null;
        target.view_send_time = null;
        target.rl_store = null;
        target.tv_store_name = null;
        target.tv_copy = null;
        target.back_layout = null;
        target.chat_title = null;
        target.iv_status = null;

        // The anonymous listeners capture target, so they are cleared explicitly; otherwise the
        // views would keep the fragment reachable.
        viewWuliu.setOnClickListener(null);
        viewWuliu = null;
        viewCustomService.setOnClickListener(null);
        viewCustomService = null;
        viewOrderOperation1.setOnClickListener(null);
        viewOrderOperation1 = null;
        viewOrderOperation2.setOnClickListener(null);
        viewOrderOperation2 = null;
        viewStore.setOnClickListener(null);
        viewStore = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;

        // Clearing target marks the binding as spent, and any later unbind call fails at the null
        // check above.
        this.target = null;
    }
}
