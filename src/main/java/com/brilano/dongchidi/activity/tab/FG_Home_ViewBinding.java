/*
 * Resolves the views of the FG_Home screen from a layout root into the target's fields and wires
 * fourteen of them to the target's single onClick method through debounced listeners. All lookups
 * happen once in the constructor, in a fixed order that does not affect the result. Any missing id
 * or mismatched widget type aborts binding with an exception. unbind must be called at most once:
 * it nulls every field that was set, removes every listener through the cached private View
 * references, and then drops the target. Two of the clickable views are reachable only through
 * those cached references, because the target has no field for them.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

/**
 * Binds the views of FG_Home's layout into its fields and routes their clicks to its handler, in the
 * form of the other checked-in bindings (no annotation processor runs).
 */
public class FG_Home_ViewBinding<T extends FG_Home> implements Unbinder {
    /**
     * The object whose fields are filled in. A null here after unbind is what makes a repeated
     * unbind throw.
     */
    protected T target;
    /**
     * Click-target cache: each of the fourteen fields is set once in the constructor and used only
     * by unbind to detach the listener set on that view.
     */
    private View btnBuyView;
    private View ivRefreshView;
    private View llFlatView;
    private View llLoseView;
    private View llWinView;
    private View ivAd1View;
    private View ivAd2View;
    private View btnRandomBuyView;
    private View llBuyPriceView;
    private View llHotNewsTitleView;
    private View viewLetouZhuijiaView;
    private View ivNewMsgCloseView;
    private View ivNewNoticesView;
    private View ivGiftView;

    /**
     * Call on the main thread with the inflated root that holds every id below. ButterKnife's
     * Utils throws IllegalStateException, quoting the field or method description, for the first
     * id that is absent or of the wrong type. Fields assigned before that point stay set on the
     * target.
     */
    @UiThread
    public FG_Home_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view so the same View instance can be cast into the field,
        // cached and given its listener.
        View view;
        // The field name and the id differ here: mRefreshLayout is looked up under
        // swipe_container, so renaming the id needs a matching change in this line.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
        // scrollView is bound to the id x_scrollveiw as it is spelled in R.id.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
        target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_lottery_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_type_name, "field 'tv_lottery_type_name'", TextView.class);
        target.tv_lottery_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_game_name, "field 'tv_lottery_game_name'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.tv_win_name = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'tv_win_name'", TextView.class);
        target.tv_flat_name = Utils.findRequiredViewAsType(source, R.id.tv_flat_name, "field 'tv_flat_name'", TextView.class);
        target.tv_lose_name = Utils.findRequiredViewAsType(source, R.id.tv_lose_name, "field 'tv_lose_name'", TextView.class);
        target.tv_win_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_win_sp_content, "field 'tv_win_sp_content'", TextView.class);
        target.tv_flat_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp_content, "field 'tv_flat_sp_content'", TextView.class);
        target.tv_lose_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_lose_sp_content, "field 'tv_lose_sp_content'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
        target.tv_bonus_price = Utils.findRequiredViewAsType(source, R.id.tv_bonus_price, "field 'tv_bonus_price'", TextView.class);
        target.tv_lottery_random_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_type_name, "field 'tv_lottery_random_type_name'", TextView.class);
        target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
        target.tv_random_time_end = Utils.findRequiredViewAsType(source, R.id.tv_random_time_end, "field 'tv_random_time_end'", TextView.class);
        // Seven required ids, tv_random_1 to tv_random_7. Each must exist as a TextView, so the
        // layout needs all seven slots even if fewer are filled.
        target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
        target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
        target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
        target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
        target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
        target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
        target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
        // Clickable views are looked up as plain View first, then castView checks the type. A
        // btn_buy that is not a Button throws before any listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
        target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
        this.btnBuyView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click while an earlier debounced click
        // is still pending re-enable on the main thread, so a double tap on a buy button calls
        // onClick once. The listener captures target, which ties the view's lifetime to the target
        // until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick, so the target must distinguish the source
                // from the View passed in as p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
        target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
        this.btnRandomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
        // ll_hot_news_title is both a LinearLayout field on the target and a click source, so
        // unbind handles it in two places.
        view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "field 'll_hot_news_title' and method 'onClick'");
        target.ll_hot_news_title = Utils.castView(view, R.id.ll_hot_news_title, "field 'll_hot_news_title'", LinearLayout.class);
        this.llHotNewsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_buy_price is bound the same way: the field receives the LinearLayout cast, and the
        // cache keeps the raw View for unbind.
        view = Utils.findRequiredView(source, R.id.ll_buy_price, "field 'll_buy_price' and method 'onClick'");
        target.ll_buy_price = Utils.castView(view, R.id.ll_buy_price, "field 'll_buy_price'", LinearLayout.class);
        this.llBuyPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
        target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        this.ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_flat, ll_lose and ll_win are three separate clickable LinearLayouts, each with its
        // own cached reference.
        view = Utils.findRequiredView(source, R.id.ll_flat, "field 'll_flat' and method 'onClick'");
        target.ll_flat = Utils.castView(view, R.id.ll_flat, "field 'll_flat'", LinearLayout.class);
        this.llFlatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lose, "field 'll_lose' and method 'onClick'");
        target.ll_lose = Utils.castView(view, R.id.ll_lose, "field 'll_lose'", LinearLayout.class);
        this.llLoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_win, "field 'll_win' and method 'onClick'");
        target.ll_win = Utils.castView(view, R.id.ll_win, "field 'll_win'", LinearLayout.class);
        this.llWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_jingcai = Utils.findRequiredViewAsType(source, R.id.ll_jingcai, "field 'll_jingcai'", LinearLayout.class);
        target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
        target.ll_new_notices = Utils.findRequiredViewAsType(source, R.id.ll_new_notices, "field 'll_new_notices'", LinearLayout.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        // iv_ad_1 and iv_ad_2 are both required ImageViews with listeners, so the layout must
        // contain both even when one is hidden.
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
        // view_letou_zhuijia must be a LinearLayout (or a subclass) despite its view_ prefix, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia' and method 'onClick'");
        target.view_letou_zhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia'", LinearLayout.class);
        this.viewLetouZhuijiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_zhuihao_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'iv_zhuihao_selected'", ImageView.class);
        target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
        // ll_notices, rl_notice and vf_notices are looked up independently, so each needs its own
        // id in the layout.
        target.ll_notices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'll_notices'", LinearLayout.class);
        target.rl_lottery_extends = Utils.findRequiredViewAsType(source, R.id.rl_lottery_extends, "field 'rl_lottery_extends'", RelativeLayout.class);
        target.rl_lottery_random = Utils.findRequiredViewAsType(source, R.id.rl_lottery_random, "field 'rl_lottery_random'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_new_notices, "field 'iv_new_notices' and method 'onClick'");
        target.iv_new_notices = Utils.castView(view, R.id.iv_new_notices, "field 'iv_new_notices'", ImageView.class);
        this.ivNewNoticesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_new_notices = Utils.findRequiredViewAsType(source, R.id.fl_new_notices, "field 'fl_new_notices'", FrameLayout.class);
        target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
        target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
        target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
        target.vf_notices = Utils.findRequiredViewAsType(source, R.id.vf_notices, "field 'vf_notices'", ViewFlipper.class);
        // rl_home_hb_root and the three shadow ImageViews that follow are plain required lookups
        // with no click handling.
        target.rl_home_hb_root = Utils.findRequiredViewAsType(source, R.id.rl_home_hb_root, "field 'rl_home_hb_root'", RelativeLayout.class);
        target.iv_random_shadow = Utils.findRequiredViewAsType(source, R.id.iv_random_shadow, "field 'iv_random_shadow'", ImageView.class);
        target.iv_extends_shadow = Utils.findRequiredViewAsType(source, R.id.iv_extends_shadow, "field 'iv_extends_shadow'", ImageView.class);
        target.iv_notice_shadow = Utils.findRequiredViewAsType(source, R.id.iv_notice_shadow, "field 'iv_notice_shadow'", ImageView.class);
        // Declared as plain View, so any widget type with this id is accepted.
        target.view_transport = Utils.findRequiredViewAsType(source, R.id.view_transport, "field 'view_transport'", View.class);
        // iv_new_msg_close has no target field. Its description names only the method, and
        // ivNewMsgCloseView is the only handle kept to it.
        view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "method 'onClick'");
        this.ivNewMsgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_gift is likewise bound only for clicks, so the target never holds it. It reaches
        // onClick solely as the p0 argument.
        view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClick'");
        this.ivGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super (CallSuper). Checking target first makes a
     * second call throw IllegalStateException rather than a NullPointerException on the cached
     * views that were already nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, in the same order, so the target
        // stops holding the view tree. Target code that touches these fields after unbind sees
        // null.
        target.mRefreshLayout = null;
        target.scrollView = null;
        target.iv_hint = null;
        target.iv_arrow = null;
        target.tv_lottery_type_name = null;
        target.tv_lottery_game_name = null;
        target.tv_time_end = null;
        target.tv_win_name = null;
        target.tv_flat_name = null;
        target.tv_lose_name = null;
        target.tv_win_sp_content = null;
        target.tv_flat_sp_content = null;
        target.tv_lose_sp_content = null;
        target.tv_price = null;
        target.tv_price_desc = null;
        target.tv_bonus_price = null;
        target.tv_lottery_random_type_name = null;
        target.tv_lottery_random_game_name = null;
        target.tv_random_time_end = null;
        target.tv_random_1 = null;
        target.tv_random_2 = null;
        target.tv_random_3 = null;
        target.tv_random_4 = null;
        target.tv_random_5 = null;
        target.tv_random_6 = null;
        target.tv_random_7 = null;
        target.btn_buy = null;
        target.btn_random_buy = null;
        target.ll_hot_news = null;
        target.ll_hot_news_title = null;
        target.ll_buy_price = null;
        target.iv_refresh = null;
        target.ll_flat = null;
        target.ll_lose = null;
        target.ll_win = null;
        target.ll_jingcai = null;
        target.ll_random = null;
        target.ll_new_notices = null;
        target.rl_ad = null;
        target.iv_ad_1 = null;
        target.iv_ad_2 = null;
        target.view_letou_zhuijia = null;
        target.iv_zhuihao_selected = null;
        target.vf_prize = null;
        target.ll_notices = null;
        target.rl_lottery_extends = null;
        target.rl_lottery_random = null;
        target.iv_new_notices = null;
        target.fl_new_notices = null;
        target.ll_bottom_ad = null;
        target.lv_hot_news = null;
        target.rl_notice = null;
        target.vf_notices = null;
        target.rl_home_hb_root = null;
        target.iv_random_shadow = null;
        target.iv_extends_shadow = null;
        target.iv_notice_shadow = null;
        target.view_transport = null;

        // Removing each listener breaks the reference from the view, through the anonymous
        // listener, back to target. Each cached view is still non-null at this point, because only
        // a first unbind gets past the check above.
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
        llFlatView.setOnClickListener(null);
        llFlatView = null;
        llLoseView.setOnClickListener(null);
        llLoseView = null;
        llWinView.setOnClickListener(null);
        llWinView = null;
        ivAd1View.setOnClickListener(null);
        ivAd1View = null;
        ivAd2View.setOnClickListener(null);
        ivAd2View = null;
        btnRandomBuyView.setOnClickListener(null);
        btnRandomBuyView = null;
        llBuyPriceView.setOnClickListener(null);
        llBuyPriceView = null;
        llHotNewsTitleView.setOnClickListener(null);
        llHotNewsTitleView = null;
        viewLetouZhuijiaView.setOnClickListener(null);
        viewLetouZhuijiaView = null;
        ivNewMsgCloseView.setOnClickListener(null);
        ivNewMsgCloseView = null;
        ivNewNoticesView.setOnClickListener(null);
        ivNewNoticesView = null;
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;

        // Cleared last, after the cleanup, so that any later unbind call is rejected.
        this.target = null;
    }
}
