/*
 * Connects a target of type FG_My_New_2 to the widgets inside an inflated layout. The constructor
 * finds each view by resource id under source, checks its widget type, and stores it in a field on
 * the target. For the clickable views it installs a debouncing listener that sends every click to
 * the target's single onClick. This object keeps its own references to those clickable views so
 * that unbind can later detach their listeners, clear the target's fields and drop the target;
 * unbind may run only once, and only after a completed constructor.
 */
package com.brilano.dongchidi.activity.tab;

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

import com.brilano.dongchidi.R;

/**
 * The type parameter lets any subclass of FG_My_New_2 be passed as target with its fields assigned
 * directly. Every field written here must therefore be visible from this package.
 */
public class FG_My_New_2_ViewBinding<T extends FG_My_New_2> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    protected T target;
    /**
     * These View fields hold each clickable view exactly as found. They are kept apart from the
     * target's fields so unbind can reach every listener it installed, including one view that has
     * no target field. Each is assigned once in the constructor and nulled in unbind.
     */
    private View tvCustomServiceView;
    private View ivMessageView;
    private View ivHeadView;
    private View llSignView;
    private View ivEyeView;
    private View llMoneyView;
    private View llImproveView;
    private View ivRechargeView;
    private View ivDrawingView;
    private View rlBuyListView;
    private View rlChaseNumListView;
    private View rlRedPacketView;
    private View rlFollowOrdersView;
    private View rlExtendView;
    private View rlSettingView;
    private View ivAd1View;
    private View ivAd2View;
    /**
     * The only clickable view with no matching field on the target, so this reference is the sole
     * way to remove its listener.
     */
    private View rlCustomFollowOrdersView;

    /**
     * Every lookup here is required: if an id is absent under source, or its view is not of the
     * declared widget class, binding throws at once. The message names the field or method from
     * the description string, so a layout mismatch shows up when the binding is created rather
     * than later.
     */
    @UiThread
    public FG_My_New_2_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view, so the same instance can be cast into
        // the target's field, remembered here and given a listener.
        View view;
        // The quoted description is used only to build the error message when the id is missing;
        // it does not affect which view is found.
        view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tvCustomService' and method 'onClick'");
        // castView checks the view against TextView.class before assigning it, so a wrong widget
        // type fails with a message naming the field.
        target.tvCustomService = Utils.castView(view, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
        this.tvCustomServiceView = view;
        // A DebouncingOnClickListener ignores a second click from any listener of this kind that
        // arrives before the next frame. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding calls the same target.onClick. That method
                // must tell the sources apart, for example by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        this.ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and type-checks in
        // one call. No reference is kept in this object because there is no listener to remove
        // later.
        target.flMessageboxTotal = Utils.findRequiredViewAsType(source, R.id.fl_messagebox_total, "field 'flMessageboxTotal'", FrameLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        this.ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The lookup order only decides which missing view is reported first; each lookup is
        // independent of the others.
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        this.llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        this.ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
        target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        this.llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_improve, "field 'llImprove' and method 'onClick'");
        target.llImprove = Utils.castView(view, R.id.ll_improve, "field 'llImprove'", LinearLayout.class);
        this.llImproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'onClick'");
        target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
        this.ivRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drawing, "field 'ivDrawing' and method 'onClick'");
        target.ivDrawing = Utils.castView(view, R.id.iv_drawing, "field 'ivDrawing'", ImageView.class);
        this.ivDrawingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_buy_list, "field 'rlBuyList' and method 'onClick'");
        target.rlBuyList = Utils.castView(view, R.id.rl_buy_list, "field 'rlBuyList'", RelativeLayout.class);
        this.rlBuyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chase_num_list, "field 'rlChaseNumList' and method 'onClick'");
        target.rlChaseNumList = Utils.castView(view, R.id.rl_chase_num_list, "field 'rlChaseNumList'", RelativeLayout.class);
        this.rlChaseNumListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket' and method 'onClick'");
        target.rlRedPacket = Utils.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        this.rlRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_follow_orders, "field 'rlFollowOrders' and method 'onClick'");
        target.rlFollowOrders = Utils.castView(view, R.id.rl_follow_orders, "field 'rlFollowOrders'", RelativeLayout.class);
        this.rlFollowOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_extend, "field 'rlExtend' and method 'onClick'");
        target.rlExtend = Utils.castView(view, R.id.rl_extend, "field 'rlExtend'", RelativeLayout.class);
        this.rlExtendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        this.rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view_line_transport is bound as a plain View, so findRequiredView is enough and no cast
        // is needed. view_line_extend below is handled the same way.
        target.view_line_transport = Utils.findRequiredView(source, R.id.view_line_transport, "field 'view_line_transport'");
        target.rl_view_transport = Utils.findRequiredViewAsType(source, R.id.rl_view_transport, "field 'rl_view_transport'", RelativeLayout.class);
        target.view_line_extend = Utils.findRequiredView(source, R.id.view_line_extend, "field 'view_line_extend'");
        // ll_ad is bound as a plain LinearLayout with no listener. Its child images iv_ad_1 and
        // iv_ad_2 get their own click handlers below.
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'iv_ad_1' and method 'onClick'");
        target.iv_ad_1 = Utils.castView(view, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
        this.ivAd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'iv_ad_2' and method 'onClick'");
        target.iv_ad_2 = Utils.castView(view, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
        this.ivAd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description mentions only the method, because this view is not stored on the target.
        // Only the listener and the local reference tie it to this binding.
        view = Utils.findRequiredView(source, R.id.rl_custom_follow_orders, "method 'onClick'");
        this.rlCustomFollowOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading into a local first lets the null check and all following writes use one value.
        T target = this.target;
        // A second unbind, or one after a failed constructor left this binding partly built, is
        // reported as an error instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields lets the layout be garbage collected even when the
        // target outlives it. Any later use of these fields through the target fails with a
        // NullPointerException.
        target.tvCustomService = null;
        target.ivMessage = null;
        target.flMessageboxTotal = null;
        target.rlHead = null;
        target.ivHead = null;
        target.tvSignTitle = null;
        target.llSign = null;
        target.tvNickname = null;
        target.ivEye = null;
        target.tvBalanceValue = null;
        target.llMoney = null;
        target.tvCompleteInfo = null;
        target.llImprove = null;
        target.ivRecharge = null;
        target.ivDrawing = null;
        target.llHead = null;
        target.rlBuyList = null;
        target.rlChaseNumList = null;
        target.tvHongbao = null;
        target.rlRedPacket = null;
        target.rlFollowOrders = null;
        target.rlExtend = null;
        target.rlSetting = null;
        // The plain View and layout fields are cleared the same way as the typed widgets, which
        // covers every field the constructor set on the target.
        target.view_line_transport = null;
        target.rl_view_transport = null;
        target.view_line_extend = null;
        target.ll_ad = null;
        target.iv_ad_1 = null;
        target.iv_ad_2 = null;

        // Each listener is an anonymous class that captures target. Removing it before dropping
        // the reference stops a view that is still alive from keeping the target reachable. These
        // fields are non-null here because the constructor assigned all of them and the check
        // above rejects repeat calls.
        this.tvCustomServiceView.setOnClickListener(null);
        this.tvCustomServiceView = null;
        this.ivMessageView.setOnClickListener(null);
        this.ivMessageView = null;
        this.ivHeadView.setOnClickListener(null);
        this.ivHeadView = null;
        this.llSignView.setOnClickListener(null);
        this.llSignView = null;
        this.ivEyeView.setOnClickListener(null);
        this.ivEyeView = null;
        this.llMoneyView.setOnClickListener(null);
        this.llMoneyView = null;
        this.llImproveView.setOnClickListener(null);
        this.llImproveView = null;
        this.ivRechargeView.setOnClickListener(null);
        this.ivRechargeView = null;
        this.ivDrawingView.setOnClickListener(null);
        this.ivDrawingView = null;
        this.rlBuyListView.setOnClickListener(null);
        this.rlBuyListView = null;
        this.rlChaseNumListView.setOnClickListener(null);
        this.rlChaseNumListView = null;
        this.rlRedPacketView.setOnClickListener(null);
        this.rlRedPacketView = null;
        this.rlFollowOrdersView.setOnClickListener(null);
        this.rlFollowOrdersView = null;
        this.rlExtendView.setOnClickListener(null);
        this.rlExtendView = null;
        this.rlSettingView.setOnClickListener(null);
        this.rlSettingView = null;
        this.ivAd1View.setOnClickListener(null);
        this.ivAd1View = null;
        this.ivAd2View.setOnClickListener(null);
        this.ivAd2View = null;
        // This view has no target field, so clearing its listener here is the only cleanup it
        // receives.
        this.rlCustomFollowOrdersView.setOnClickListener(null);
        this.rlCustomFollowOrdersView = null;

        // Cleared last, so the check at the top of unbind marks this binding as spent only after
        // every field and listener has been released.
        this.target = null;
    }
}
