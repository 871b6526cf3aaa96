/*
 * Finds FG_My_New's views by id in the given root, stores them in the fragment's fields, and sends
 * the clicks of the clickable ones to target.onClick. The constructor does every lookup at once,
 * and Butterknife's Utils throw if an id is missing or a view has the wrong type. Each clickable
 * view is also kept in a private field here, so unbind can remove its listener. unbind clears the
 * fragment's fields and those listeners and can succeed only once per binding.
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
 * Binds the views of FG_My_New's layout into its fields and routes their clicks to its handler, in the
 * form of the other checked-in bindings (no annotation processor runs).
 */
public class FG_My_New_ViewBinding<T extends FG_My_New> implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
     * caught.
     */
    protected T target;
    /**
     * One holder per clickable view. ll_my_custom_order, iv_custom and ll_person have no fragment
     * field, so these holders are the only way unbind reaches their listeners.
     */
    private View llZhuiBuyListView;
    private View llRedPacketView;
    private View llBuyListView;
    private View llMyCustomOrderView;
    private View llFollowOrdersView;
    private View llSettingView;
    private View ivCustomView;
    private View llPersonView;
    private View llBalanceView;
    private View rlRechargeView;
    private View rlDrawingView;
    private View flMessageboxTotalView;
    private View llImproveView;
    private View llSignView;
    private View ivEyeView;
    private View ivAd1View;
    private View ivAd2View;
    private View llExtendsView;

    /**
     * Must run on the UI thread. target is final so the anonymous click listeners can call it;
     * source is the root whose ids are searched.
     */
    @UiThread
    public FG_My_New_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for every lookup, and each result is copied to its holder before the
        // next lookup overwrites it.
        View view;
        // The description names the field and the method, and it goes into the exception
        // Butterknife throws when the id is not found.
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
        // castView checks the type, so a view that is not a LinearLayout fails here with the field
        // name in the message.
        target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        this.llSettingView = view;
        // A debouncing listener drops a second click that arrives before the main thread runs
        // again, so a quick double tap calls onClick once. Every listener below works the same
        // way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one handler serves all these views and must
                // tell them apart itself.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhui_buy_list, "field 'llZhuiBuyList' and method 'onClick'");
        target.llZhuiBuyList = Utils.castView(view, R.id.ll_zhui_buy_list, "field 'llZhuiBuyList'", LinearLayout.class);
        this.llZhuiBuyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow_orders, "field 'llFollowOrders' and method 'onClick'");
        target.llFollowOrders = Utils.castView(view, R.id.ll_follow_orders, "field 'llFollowOrders'", LinearLayout.class);
        this.llFollowOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onClick'");
        target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
        this.llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy_list, "field 'llBuyList' and method 'onClick'");
        target.llBuyList = Utils.castView(view, R.id.ll_buy_list, "field 'llBuyList'", LinearLayout.class);
        this.llBuyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_extends, "field 'llExtends' and method 'onClick'");
        target.llExtends = Utils.castView(view, R.id.ll_extends, "field 'llExtends'", LinearLayout.class);
        this.llExtendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only; no listener is set on this view.
        target.llBuyLookList = Utils.findRequiredViewAsType(source, R.id.ll_buy_look_list, "field 'llBuyLookList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_drawing, "field 'rlDrawing' and method 'onClick'");
        target.rlDrawing = Utils.castView(view, R.id.rl_drawing, "field 'rlDrawing'", RelativeLayout.class);
        this.rlDrawingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
        target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        this.rlRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_hb through tv_hb_count only fill fields and get no listener.
        target.fl_hb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'fl_hb'", FrameLayout.class);
        target.tv_proxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'tv_proxy'", TextView.class);
        target.view_extend_line = Utils.findRequiredViewAsType(source, R.id.view_extend_line, "field 'view_extend_line'", View.class);
        target.view_red_point = Utils.findRequiredViewAsType(source, R.id.view_red_point, "field 'view_red_point'", View.class);
        target.tv_hb_count = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tv_hb_count'", TextView.class);
        // In this layout the message box frame takes the clicks, while iv_message below is a field
        // only.
        view = Utils.findRequiredView(source, R.id.fl_messagebox_total, "field 'fl_messagebox_total' and method 'onClick'");
        target.fl_messagebox_total = Utils.castView(view, R.id.fl_messagebox_total, "field 'fl_messagebox_total'", FrameLayout.class);
        this.flMessageboxTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
        // ivIcon, tvNickname and tvBalanceValue are fields only. Taps on them reach onClick only
        // through a clickable parent, if there is one.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
        // The fragment field is ll_balance but the holder is llBalanceView; unbind clears both.
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onClick'");
        target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
        this.llBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_improve, "field 'll_improve' and method 'onClick'");
        target.ll_improve = Utils.castView(view, R.id.ll_improve, "field 'll_improve'", LinearLayout.class);
        this.llImproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'onClick'");
        target.ll_sign = Utils.castView(view, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
        this.llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_sign_title and ll_ad are fields only.
        target.tv_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tv_sign_title'", TextView.class);
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
        // Each ad image gets its own click route; onClick receives the image view that was tapped.
        view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'iv_ad_1' and method 'onClick'");
        target.iv_ad_1 = Utils.castView(view, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
        this.ivAd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'iv_ad_2' and method 'onClick'");
        target.iv_ad_2 = Utils.castView(view, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
        this.ivAd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_eye is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
        target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        this.ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last field-only view. The three bindings after it fill no field and only route clicks.
        target.iv_sign_arr = Utils.findRequiredViewAsType(source, R.id.iv_sign_arr, "field 'iv_sign_arr'", ImageView.class);
        // The description names only the method, because no field receives this view; it lives
        // only in llMyCustomOrderView.
        view = Utils.findRequiredView(source, R.id.ll_my_custom_order, "method 'onClick'");
        this.llMyCustomOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_custom is reachable only through ivCustomView from now on.
        view = Utils.findRequiredView(source, R.id.iv_custom, "method 'onClick'");
        this.ivCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding: ll_person clicks go to the same onClick as all the others.
        view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
        this.llPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every fragment field the constructor filled, so the fragment keeps no views from
        // the old layout.
        target.llSetting = null;
        target.llZhuiBuyList = null;
        target.llFollowOrders = null;
        target.llRedPacket = null;
        target.llBuyList = null;
        target.llExtends = null;
        target.llBuyLookList = null;
        target.rlDrawing = null;
        target.rlRecharge = null;
        target.fl_hb = null;
        target.tv_proxy = null;
        target.view_extend_line = null;
        target.view_red_point = null;
        target.tv_hb_count = null;
        target.fl_messagebox_total = null;
        target.iv_message = null;
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvBalanceValue = null;
        target.ll_balance = null;
        target.ll_improve = null;
        target.ll_sign = null;
        target.tv_sign_title = null;
        target.ll_ad = null;
        target.iv_ad_1 = null;
        target.iv_ad_2 = null;
        target.iv_eye = null;
        target.iv_sign_arr = null;

        // Each holder loses its listener, whose anonymous class refers to target, and is then
        // cleared. Holders without a fragment field can only be cleaned through here.
        llZhuiBuyListView.setOnClickListener(null);
        llZhuiBuyListView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
        llBuyListView.setOnClickListener(null);
        llBuyListView = null;
        llMyCustomOrderView.setOnClickListener(null);
        llMyCustomOrderView = null;
        llFollowOrdersView.setOnClickListener(null);
        llFollowOrdersView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        ivCustomView.setOnClickListener(null);
        ivCustomView = null;
        llPersonView.setOnClickListener(null);
        llPersonView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        rlRechargeView.setOnClickListener(null);
        rlRechargeView = null;
        rlDrawingView.setOnClickListener(null);
        rlDrawingView = null;
        flMessageboxTotalView.setOnClickListener(null);
        flMessageboxTotalView = null;
        llImproveView.setOnClickListener(null);
        llImproveView = null;
        llSignView.setOnClickListener(null);
        llSignView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        ivAd1View.setOnClickListener(null);
        ivAd1View = null;
        ivAd2View.setOnClickListener(null);
        ivAd2View = null;
        llExtendsView.setOnClickListener(null);
        llExtendsView = null;

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
