/*
 * Connects FG_Home_New_2 to its layout views. The constructor looks up each required id, stores it
 * in the matching field, and for eleven views also sets a debouncing listener that calls the
 * fragment's single onClick. Three of those clickable views have no field and are kept only in
 * this class. unbind nulls every fragment field set in the constructor, removes all eleven
 * listeners, and drops target, so unbind must be called at most once. Any id missing from the
 * layout throws during construction.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
 * Binds the views of FG_Home_New_2's layout into its fields and routes their clicks to its handler, in the
 * form of the other checked-in bindings (no annotation processor runs).
 */
public class FG_Home_New_2_ViewBinding<T extends FG_Home_New_2> implements Unbinder {
    /**
     * Held until unbind; null afterwards, which the guard in unbind checks.
     */
    protected T target;
    /**
     * Every view that gets a listener is kept here, including the three with no fragment field, so
     * unbind can remove each listener.
     */
    private View ivAd1View;
    private View ivAd2View;
    private View llHotNewsTitleView;
    private View ivGiftView;
    private View ivNewNoticesView;
    private View ivNewMsgCloseView;
    private View llGodRecommendTitleView;
    private View ivRefreshView;
    private View viewLetouZhuijiaView;
    private View btnRandomBuyView;
    private View ivComboView;

    @UiThread
    public FG_Home_New_2_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view, so the lookup, the cast and the listener all use the
        // same instance.
        View view;
        // The field scrollView is bound to the id x_scrollveiw, spelled as in the layout; renaming
        // either breaks the lookup.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
        // findRequiredView then castView is used wherever one view needs both a field and a
        // listener. The description names the method as well, so a lookup error says both.
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onClick'");
        target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        this.ivGiftView = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a quick double tap doesn't run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view ends up in the same target.onClick, which must tell them
                // apart by view id.
                target.onClick(p0);
            }
        });
        target.vf_notices = Utils.findRequiredViewAsType(source, R.id.vf_notices, "field 'vf_notices'", ViewFlipper.class);
        target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.iv_new_notices, "field 'iv_new_notices' and method 'onClick'");
        target.iv_new_notices = Utils.castView(view, R.id.iv_new_notices, "field 'iv_new_notices'", ImageView.class);
        this.ivNewNoticesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_new_notices = Utils.findRequiredViewAsType(source, R.id.ll_new_notices, "field 'll_new_notices'", LinearLayout.class);
        target.ll_god_recommend = Utils.findRequiredViewAsType(source, R.id.ll_god_recommend, "field 'll_god_recommend'", LinearLayout.class);
        target.vp_god_recommend = Utils.findRequiredViewAsType(source, R.id.vp_god_recommend, "field 'vp_god_recommend'", ViewPager.class);
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
        target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
        // The two advert images are clickable, while their containers ll_ad, ll_bottom_ad and
        // rl_ad only get fields.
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
        // view_transport is requested as a plain View, so any view type under that id passes the
        // type check.
        target.view_transport = Utils.findRequiredViewAsType(source, R.id.view_transport, "field 'view_transport'", View.class);
        target.fl_new_notices = Utils.findRequiredViewAsType(source, R.id.fl_new_notices, "field 'fl_new_notices'", FrameLayout.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        // Seven number views, tv_random_1 to tv_random_7, are bound one by one with no listeners.
        target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
        target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
        target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
        target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
        target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
        target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
        target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
        // Although the field is named like a view, it is checked as a LinearLayout; the layout
        // must use that type for this id.
        view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia' and method 'onClick'");
        target.view_letou_zhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia'", LinearLayout.class);
        this.viewLetouZhuijiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_combo, "field 'iv_combo' and method 'onClick'");
        target.iv_combo = Utils.castView(view, R.id.iv_combo, "field 'iv_combo'", ImageView.class);
        this.ivComboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
        target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
        // The random-buy button is checked as a Button and routes its clicks to onClick like the
        // other views.
        view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
        target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
        this.btnRandomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
        target.iv_zhuihao_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'iv_zhuihao_selected'", ImageView.class);
        target.tv_random_time_end = Utils.findRequiredViewAsType(source, R.id.tv_random_time_end, "field 'tv_random_time_end'", TextView.class);
        // iv_refresh is both a field and a click source, so it appears in both halves of unbind.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
        target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        this.ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
        target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
        target.ll_master_live = Utils.findRequiredViewAsType(source, R.id.ll_master_live, "field 'll_master_live'", LinearLayout.class);
        // This view and the next two only get a listener. They have no fragment field, so unbind
        // does not null them on target.
        view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "method 'onClick'");
        this.llHotNewsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "method 'onClick'");
        this.ivNewMsgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_god_recommend_title, "method 'onClick'");
        this.llGodRecommendTitleView = view;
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
        // A second unbind throws here, before any field or listener is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every fragment field set in the constructor is nulled, including the clickable ones.
        target.scrollView = null;
        target.mRefreshLayout = null;
        target.iv_gift = null;
        target.vf_notices = null;
        target.vf_prize = null;
        target.iv_new_notices = null;
        target.ll_new_notices = null;
        target.ll_god_recommend = null;
        target.vp_god_recommend = null;
        target.ll_ad = null;
        target.ll_bottom_ad = null;
        target.iv_ad_1 = null;
        target.iv_ad_2 = null;
        target.view_transport = null;
        target.fl_new_notices = null;
        target.rl_ad = null;
        target.tv_random_1 = null;
        target.tv_random_2 = null;
        target.tv_random_3 = null;
        target.tv_random_4 = null;
        target.tv_random_5 = null;
        target.tv_random_6 = null;
        target.tv_random_7 = null;
        target.view_letou_zhuijia = null;
        target.iv_combo = null;
        target.tv_lottery_random_game_name = null;
        target.tv_price_desc = null;
        target.btn_random_buy = null;
        target.ll_random = null;
        target.iv_zhuihao_selected = null;
        target.tv_random_time_end = null;
        target.iv_refresh = null;
        target.ll_hot_news = null;
        target.lv_hot_news = null;
        target.ll_master_live = null;

        // Removing the listeners breaks the link from each view to target through the anonymous
        // listener. The local references are then cleared. Each of these views is non-null at this
        // point, because the constructor throws if any is missing.
        ivAd1View.setOnClickListener(null);
        ivAd1View = null;
        ivAd2View.setOnClickListener(null);
        ivAd2View = null;
        llHotNewsTitleView.setOnClickListener(null);
        llHotNewsTitleView = null;
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;
        ivNewNoticesView.setOnClickListener(null);
        ivNewNoticesView = null;
        ivNewMsgCloseView.setOnClickListener(null);
        ivNewMsgCloseView = null;
        llGodRecommendTitleView.setOnClickListener(null);
        llGodRecommendTitleView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
        viewLetouZhuijiaView.setOnClickListener(null);
        viewLetouZhuijiaView = null;
        btnRandomBuyView.setOnClickListener(null);
        btnRandomBuyView = null;
        ivComboView.setOnClickListener(null);
        ivComboView = null;

        // Clearing target last arms the guard, so any later unbind throws.
        this.target = null;
    }
}
