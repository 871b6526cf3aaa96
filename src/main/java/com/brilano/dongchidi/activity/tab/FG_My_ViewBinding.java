/*
 * Finds FG_My's views by id in the given root and fills 31 fragment fields. It routes the clicks
 * of 24 views to target.onClick. Fourteen views are both a field and a click source, ten are
 * click-only with no field, and seventeen fill a field only. Each lookup is required, so a missing
 * id or wrong view type throws from the constructor. unbind clears the fields, removes every
 * listener through the holders kept here, and works once per binding.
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
 * Binds the views of FG_My's layout into its fields and routes their clicks to its handler, in the
 * form of the other checked-in bindings (no annotation processor runs).
 */
public class FG_My_ViewBinding<T extends FG_My> implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which makes a second unbind throw.
     */
    protected T target;
    /**
     * Holders for all 24 clickable views, kept only so unbind can remove their listeners.
     */
    private View tvNicknameView;
    private View tvCustomServiceView;
    private View ivAd1View;
    private View ivAd2View;
    private View ivEyeView;
    private View ivServiceView;
    private View ivMessageView;
    private View llMoneyView;
    private View llRechargeView;
    private View llDrawingView;
    private View llImproveView;
    private View llSignView;
    private View ivHeadView;
    /**
     * From llBuyListView to llSettingView, plus ivServiceView, llMoneyView, llRechargeView and
     * llDrawingView, the views have no fragment field and exist only in these holders.
     */
    private View llBuyListView;
    private View llChaseNumListView;
    private View llRedPacketView;
    private View llFollowOrdersView;
    private View llMyCustomOrderView;
    private View llExtendView;
    private View llSettingView;
    private View llH5TestView;
    private View tvQqView;
    private View tvQq2View;
    private View tvWeixinView;

    /**
     * Must run on the UI thread. target is final so each anonymous listener can call it.
     */
    @UiThread
    public FG_My_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The nickname text takes clicks here, while in FG_My_New it is a field only.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
        target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        this.tvNicknameView = view;
        // Debounced: a second click before the main thread runs again is dropped, and the same
        // holds for every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so onClick must tell the views apart itself.
                target.onClick(p0);
            }
        });
        // tv_balance_value through iv_sign_arr fill fields only and get no listener.
        target.tv_balance_value = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tv_balance_value'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.tv_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tv_sign_title'", TextView.class);
        target.view_head = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'view_head'", View.class);
        target.iv_head_shadow = Utils.findRequiredViewAsType(source, R.id.iv_head_shadow, "field 'iv_head_shadow'", ImageView.class);
        target.iv_bottom_shadow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_shadow, "field 'iv_bottom_shadow'", ImageView.class);
        target.iv_sign_arr = Utils.findRequiredViewAsType(source, R.id.iv_sign_arr, "field 'iv_sign_arr'", ImageView.class);
        // iv_eye is both a field and a click source here, as in FG_My_New.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
        target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        this.ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field only here; in FG_My_New this frame is the click source for messages.
        target.fl_messagebox_total = Utils.findRequiredViewAsType(source, R.id.fl_messagebox_total, "field 'fl_messagebox_total'", FrameLayout.class);
        // tv_complete_info, view_red_point, fl_hb, tv_hb_count and ll_ad fill fields only.
        target.tv_complete_info = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'tv_complete_info'", TextView.class);
        target.view_red_point = Utils.findRequiredViewAsType(source, R.id.view_red_point, "field 'view_red_point'", View.class);
        target.fl_hb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'fl_hb'", FrameLayout.class);
        target.tv_hb_count = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tv_hb_count'", TextView.class);
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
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
        // Here iv_message takes the clicks, the reverse of FG_My_New.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
        target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
        this.ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_custom_service is both a field and a click source; the container after it is a field
        // only.
        view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tv_custom_service' and method 'onClick'");
        target.tv_custom_service = Utils.castView(view, R.id.tv_custom_service, "field 'tv_custom_service'", TextView.class);
        this.tvCustomServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_changcai_custom_service = Utils.findRequiredViewAsType(source, R.id.ll_changcai_custom_service, "field 'll_changcai_custom_service'", LinearLayout.class);
        // tv_qq, tv_qq_2 and tv_weixin each keep a field and route their clicks to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
        target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        this.tvQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_2, "field 'tv_qq_2' and method 'onClick'");
        target.tv_qq_2 = Utils.castView(view, R.id.tv_qq_2, "field 'tv_qq_2'", TextView.class);
        this.tvQq2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'onClick'");
        target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
        this.tvWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_head takes clicks, while ll_head after it is a field only.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        this.ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        // ll_sign routes clicks like its counterpart in FG_My_New, but the improve row follows
        // ll_bottom_part here.
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'onClick'");
        target.ll_sign = Utils.castView(view, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
        this.llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A field only, with no listener.
        target.ll_bottom_part = Utils.findRequiredViewAsType(source, R.id.ll_bottom_part, "field 'll_bottom_part'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_improve, "field 'll_improve' and method 'onClick'");
        target.ll_improve = Utils.castView(view, R.id.ll_improve, "field 'll_improve'", LinearLayout.class);
        this.llImproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is ll_extend here, not llExtends as in FG_My_New, so code shared between the
        // two fragments cannot rely on one name.
        view = Utils.findRequiredView(source, R.id.ll_extend, "field 'll_extend' and method 'onClick'");
        target.ll_extend = Utils.castView(view, R.id.ll_extend, "field 'll_extend'", LinearLayout.class);
        this.llExtendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view_extend_line is a field only.
        target.view_extend_line = Utils.findRequiredViewAsType(source, R.id.view_extend_line, "field 'view_extend_line'", View.class);
        // ll_h5_test is the last view that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_h5_test, "field 'll_h5_test' and method 'onClick'");
        target.ll_h5_test = Utils.castView(view, R.id.ll_h5_test, "field 'll_h5_test'", LinearLayout.class);
        this.llH5TestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the bindings fill no field. Their description names only the method, and
        // each view is kept just in its holder.
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
        this.ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
        this.llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
        this.llRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_drawing, "method 'onClick'");
        this.llDrawingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_buy_list is click-only here, unlike FG_My_New, which also binds it to a field.
        view = Utils.findRequiredView(source, R.id.ll_buy_list, "method 'onClick'");
        this.llBuyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chase_num_list, "method 'onClick'");
        this.llChaseNumListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onClick'");
        this.llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow_orders, "method 'onClick'");
        this.llFollowOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_custom_order, "method 'onClick'");
        this.llMyCustomOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding: ll_setting is click-only here, though FG_My_New also stores it in a field.
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
        this.llSettingView = view;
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
        // A repeated call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all 31 fields the constructor set on the fragment.
        target.tv_nickname = null;
        target.tv_balance_value = null;
        target.rl_head = null;
        target.tv_sign_title = null;
        target.view_head = null;
        target.iv_head_shadow = null;
        target.iv_bottom_shadow = null;
        target.iv_sign_arr = null;
        target.iv_eye = null;
        target.fl_messagebox_total = null;
        target.tv_complete_info = null;
        target.view_red_point = null;
        target.fl_hb = null;
        target.tv_hb_count = null;
        target.ll_ad = null;
        target.iv_ad_1 = null;
        target.iv_ad_2 = null;
        target.iv_message = null;
        target.tv_custom_service = null;
        target.ll_changcai_custom_service = null;
        target.tv_qq = null;
        target.tv_qq_2 = null;
        target.tv_weixin = null;
        target.iv_head = null;
        target.ll_head = null;
        target.ll_sign = null;
        target.ll_bottom_part = null;
        target.ll_improve = null;
        target.ll_extend = null;
        target.view_extend_line = null;
        target.ll_h5_test = null;

        // Removes the listener from each of the 24 holders and then clears it; the ten click-only
        // views are reached only through these fields.
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        tvCustomServiceView.setOnClickListener(null);
        tvCustomServiceView = null;
        ivAd1View.setOnClickListener(null);
        ivAd1View = null;
        ivAd2View.setOnClickListener(null);
        ivAd2View = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llRechargeView.setOnClickListener(null);
        llRechargeView = null;
        llDrawingView.setOnClickListener(null);
        llDrawingView = null;
        llImproveView.setOnClickListener(null);
        llImproveView = null;
        llSignView.setOnClickListener(null);
        llSignView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        llBuyListView.setOnClickListener(null);
        llBuyListView = null;
        llChaseNumListView.setOnClickListener(null);
        llChaseNumListView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
        llFollowOrdersView.setOnClickListener(null);
        llFollowOrdersView = null;
        llMyCustomOrderView.setOnClickListener(null);
        llMyCustomOrderView = null;
        llExtendView.setOnClickListener(null);
        llExtendView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        llH5TestView.setOnClickListener(null);
        llH5TestView = null;
        tvQqView.setOnClickListener(null);
        tvQqView = null;
        tvQq2View.setOnClickListener(null);
        tvQq2View = null;
        tvWeixinView.setOnClickListener(null);
        tvWeixinView = null;

        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
