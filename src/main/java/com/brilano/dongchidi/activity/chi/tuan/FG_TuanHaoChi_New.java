/*
 * Shows the group-buy page of the food home screen: a pull-to-refresh header with banner and
 * catalog child fragments, a hot-product card, a pager of hot cards, a list, and tabbed lists
 * under a collapsing AppBarLayout. loadData drives every fetch; without a stored kitchen id or
 * city code it first finds the kitchen by stored latitude and longitude, stores it and calls
 * onRefresh, which runs loadData again. Buying goes through a login check, a count dialog, a
 * profile check and a fresh detail fetch. The tab strip's style follows currentTabIndex and
 * isTabCollapsed through updateTabSelection.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.banner.FG_HomeTuanBannerChi;
import com.brilano.dongchidi.activity.chi.order.FG_TuanSureOrder;
import com.brilano.dongchidi.activity.chi.tuan.adapter.AD_Tuan_List_Tab;
import com.brilano.dongchidi.activity.chi.tuan.adapter.TuanProductAdapter;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_KitchenSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_TuanHaochi;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.hm.HM_CityId;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.customview.CustomViewPager;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 吃首页，团好吃
 */
public class FG_TuanHaoChi_New extends FG_Tab implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener {

    /**
     * Collapsing header; every change of its vertical offset is reported to onOffsetChanged, which
     * was registered in setupViews.
     */
    @BindView(R.id.bar_layout)
    AppBarLayout bar_layout;
    /**
     * Pager of list tabs; page i belongs to the i-th child of ll_tab, and onPageSelected copies
     * the page into currentTabIndex.
     */
    @BindView(R.id.vp_list)
    ViewPager vp_list;
    @BindView(R.id.tv_tuan)
    TextView tvTuan;
    @BindView(R.id.tv_product_spec)
    TextView tvProductSpec;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_hot_price)
    TextView tvHotPrice;
    @BindView(R.id.tv_hot_name)
    TextView tvHotName;
    /**
     * Card container of the standalone hot product; a click on it opens the detail page of
     * hotProduct.
     */
    @BindView(R.id.ll_hot_product_content)
    LinearLayout llHotProductContent;
    @BindView(R.id.ll_order_nodata)
    LinearLayout llOrderNodata;
    @BindView(R.id.iv_hot_product)
    ImageView ivHotProduct;
    /**
     * Holds one inflated tab view per entry of R.array.tuan_list_tab, added in array order, so
     * updateTabSelection can treat child index and pager page as the same number.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * Pull-to-refresh wrapper; onOffsetChanged turns pulling on only while the header is fully
     * expanded and swipe_target has not scrolled.
     */
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    CoordinatorLayout swipe_target;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.ll_tuan_catalog)
    LinearLayout ll_tuan_catalog;
    @BindView(R.id.lv_tuan_chi)
    MyListView lvTuanChi;
    @BindView(R.id.tv_tuan_hint)
    TextView tvTuanHint;
    /**
     * Shown when the hot-product request returns at least one item and hidden when it returns
     * none.
     */
    @BindView(R.id.ll_hot_product)
    LinearLayout llHotProduct;
    /**
     * Row of page dots for vp_hot_list; it is visible only when there are two or more hot
     * products.
     */
    @BindView(R.id.ll_points)
    LinearLayout ll_points;
    /**
     * Pager of hot-product cards; showHotProducts gives it a new adapter on every successful load.
     */
    @BindView(R.id.vp_hot_list)
    CustomViewPager vp_hot_list;
    @BindView(R.id.ll_hot_products)
    LinearLayout llHotProducts;
    /**
     * Dot views whose index matches the hot pager's page; createPointIndicators fills it and
     * updatePointIndicator recolours it, and it stays null until a list of two or more items
     * arrives.
     */
    private View[] pointViews;


    /**
     * Requests EventBus registration from the base fragment, which the login subscriber
     * onEventMainThread depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound before setupViews so the bound fields exist when the tabs, adapters
        // and child fragments are built.
        View view = bindView(R.layout.fg_home_tuan_haochi_new, container);
        view = addChildView(view, "");
        setupViews();
        // The first fetch starts only after setupViews, because the response callbacks write into
        // views and adapters configured there.
        this.loadData();
        return view;
    }

    /**
     * Issues up to three requests. With kitchen id 0 or an empty city code it sends the kitchen
     * lookup and the banner request and stops; the lookup's success stores both values and calls
     * onRefresh, and that second pass sends banner and hot-product requests. With both values
     * stored, only banner and hot products are requested.
     */
    private void loadData() {
        // A kitchen id of 0 and an empty city code both count as not yet known and trigger the
        // lookup below.
        int kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        String kitchenCity = appSharedPreferences.getString("location_cityCode", "");
        if (kitchenId == 0 || TextUtils.isEmpty(kitchenCity)) {
            // Coordinates are read as strings and default to "0" when nothing was stored.
            String lat = appSharedPreferences.getString("location_lat", "0");
            String lng = appSharedPreferences.getString("location_lng", "0");
            HM_LAT_LNG hm_lat_lng = new HM_LAT_LNG(lat, lng);
            // This call passes null as its last argument, where the other requests in this method
            // pass mLifeCycleEvents.
            ApiRequests.fetchKitchensByLatLng(getActivity(), hm_lat_lng, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    BN_Kitchen kitchen = (BN_Kitchen) o;
                    // The city id is saved as a string by concatenation because loadData reads
                    // location_cityCode with getString.
                    appSharedPreferences.put("KITCHEN_URL", (Object) kitchen.getTeaImgUrl());
                    appSharedPreferences.put("KITCHEN_ID", Integer.valueOf(kitchen.getID()));
                    appSharedPreferences.put("location_cityCode", (Object) (kitchen.getCityID() + ""));
                    EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));
                    // Of the three requests in this method, only the kitchen success and the
                    // special-foods response clear the refresh spinner.
                    stopRefresh();
                    // The group buys of the stored city are asked for now, and the lists reload.
                    onRefresh();
                }

                // On failure nothing is stored, so the next loadData call sends the lookup again.
                @Override
                protected void _onError(BN_Exception bn_exception) {

                }
            }, false, null);
        }
        // Banners are requested on every pass, so the lookup path above asks for them twice: now
        // and again from onRefresh.
        FoodApi.getTeamBuyBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_OpBody bn_opBody = (BN_OpBody) o;
                ET_BannerChiSpecialLogic et_bannerChiSpecialLogic = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_REFRESH_TUAN);
                // Only the body's value is forwarded; it travels to its listeners inside the
                // posted ET_BannerChiSpecialLogic event.
                et_bannerChiSpecialLogic.op = bn_opBody.getValue();
                EventBus.getDefault().post(et_bannerChiSpecialLogic);
                stopRefresh();
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                // The spinner also stops on failure, so a failed banner request does not leave the
                // pull indicator running.
                stopRefresh();
            }
        }, false, mLifeCycleEvents);
        // While the kitchen lookup runs, the hot products wait for its answer, which stores the
        // city code and loads again.
        if (kitchenId == 0 || TextUtils.isEmpty(kitchenCity)) {
            return;
        }
        // Read again from preferences; past the check above it holds the same non-empty city code.
        String cityCode = appSharedPreferences.getString("location_cityCode", "");
        HM_CityId hm_cityId = new HM_CityId();
        hm_cityId.setCityId(cityCode);
        ApiRequests.fetchTurnHot(getActivity(), hm_cityId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                List<BN_TeamBuyVo> bn_teamBuyVos = (List<BN_TeamBuyVo>) o;
                // A null or empty list hides the whole hot-product block instead of leaving the
                // previous content.
                if (bn_teamBuyVos != null && bn_teamBuyVos.size() > 0) {
                    // The full list becomes pager pages, while the first item also fills the
                    // standalone card below.
                    showHotProducts(bn_teamBuyVos);
                    llHotProduct.setVisibility(View.VISIBLE);
                    // Kept in a field so onClick can order or open this product later.
                    hotProduct = bn_teamBuyVos.get(0);
                    // The image width becomes the screen width minus 10 dp, one image per row, and
                    // its height follows the bitmap's aspect ratio.
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), hotProduct.getHotOpCover(), ivHotProduct,
                            createImageSizeCallback(ivHotProduct, 1, (int) (10 * ScreenUtil.getDensity(getActivity()))));
                    tvHotName.setText(hotProduct.getHotOpRemark());
                    tvHotPrice.setText(PriceFormatter.formatPrice(hotProduct.getTeamBuyPrice()));
                    tvOldPrice.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(hotProduct.getProductPrice()));
                    tvProductSpec.setText(hotProduct.getProductSpec());
                    // The strike-through flag is ORed into the existing paint flags so the other
                    // flags stay set.
                    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A completed group buy shows only the end time; otherwise the text carries
                    // the number still missing and the end time.
                    if (hotProduct.isSuccess()) {
                        tvTuanHint.setText(getResources().getString(R.string.tuan_hint_5, hotProduct.getEnd()));
                    } else {
                        // Remaining places are limit minus quantity; for example a limit of 10
                        // with 3 joined gives 7.
                        String hint = getResources().getString(R.string.tuan_hint_1,
                                (hotProduct.getTeamBuyLimit() - hotProduct.getTeamBuyQty()), hotProduct.getEnd());
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
                        // Colours the remaining number, which must start at index 5 of the
                        // formatted text; 7 covers index 5 only and 12 covers 5 and 6.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                                5, String.valueOf((hotProduct.getTeamBuyLimit() - hotProduct.getTeamBuyQty())).length() + 5,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Colours the end time, which must be followed by exactly two characters;
                        // in a 30-character hint with a 5-character end the span is 23 to 28.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_01)),
                                hint.length() - 2 - hotProduct.getEnd().length(),
                                hint.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTuanHint.setText(spannableStringBuilder);
                    }
                } else {
                    llHotProduct.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                // The server's error text is shown with the application context, so the toast does
                // not depend on the fragment still being attached.
                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Builds a callback that resizes the view once its bitmap loads: width is screen width minus
     * margin, divided by rowCount, and height keeps the bitmap's ratio. For a 1080 px screen, a 28
     * px margin and one row, a 750x300 bitmap gives 1052 wide and 420 high. A failed load changes
     * nothing.
     */
    protected ImageLoadCallback createImageSizeCallback(final ImageView view, final int rowCount, final int margin) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {

            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Used as the width when the fragment has no activity, and then margin and
                    // rowCount are not applied.
                    int screenWith = 1280;
                    if (getActivity() != null) {
                        screenWith = ScreenUtil.getScreenWidth((Context) getActivity());
                        screenWith -= margin;
                        screenWith = screenWith / rowCount;
                    }
                    // The factor is a float so the ratio is not cut to an integer before it
                    // multiplies the height.
                    float scale = 1f * screenWith / width;
                    int layoutHeight = (int) (scale * height);
                    ViewGroup.MarginLayoutParams layoutParams = null;
                    // The new params must be of the parent's own class; a parent of any other type
                    // leaves the view's size as it was.
                    if (view.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(screenWith, layoutHeight);
                    } else if (view.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(screenWith, layoutHeight);
                    } else if (view.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(screenWith, layoutHeight);
                    }
                    if (layoutParams != null) {
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        };
    }

    /**
     * Goes through the base handler's queue, so the spinner stops after the current callback has
     * returned.
     */
    private void stopRefresh() {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }


    private void setupViews() {
        mRefreshLayout.setPullDataEnable(true);
        // A pull on the layout runs the same onRefresh that the kitchen lookup calls after it
        // succeeds.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_TuanHaoChi_New.this.onRefresh();
            }
        });
        // Titles and sub-titles are read in parallel by index, so the sub-title array needs at
        // least as many entries as the title array.
        String[] tabContentArray = getResources().getStringArray(R.array.tuan_list_tab);
        String[] tabSubContentArray = getResources().getStringArray(R.array.tuan_list_tab_sub);
        for (int i = 0; i < tabContentArray.length; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tuan_tab_view, null);
            TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
            TextView tvTabSubTitle = (TextView) view.findViewById(R.id.tv_tab_sub_title);
            ImageView ivTabBg = (ImageView) view.findViewById(R.id.iv_tab_bg);
            tvTabSubTitle.setText(getResources().getString(R.string.tuan_list_tab_3));
            tvTabTitle.setText(getResources().getString(R.string.tuan_list_tab_4));
            View view1 = view.findViewById(R.id.view_line);
            view1.setVisibility(View.GONE);
            // The first tab starts in the selected style, matching the pager's first page and the
            // default currentTabIndex of 0.
            if (i == 0) {
                ivTabBg.setVisibility(View.VISIBLE);
                tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_05));
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                ivTabBg.setVisibility(View.INVISIBLE);
                tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_03));
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_01));
            }
            tvTabTitle.setText(tabContentArray[i]);
            tvTabSubTitle.setText(tabSubContentArray[i]);
            // A final copy of the loop index is captured so each tab's listener keeps its own
            // position.
            final int currentPos = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is restyled at once; the page change that follows also fires
                    // onPageSelected, which records currentTabIndex.
                    updateTabSelection(currentPos);
                    vp_list.setCurrentItem(currentPos, true);
                }
            });
            // A weight of 1 for every tab splits the strip into equal widths.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            ll_tab.addView(view, layoutParams);
        }
        vp_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                // Remembered so onOffsetChanged can restyle the same tab when the header changes
                // between collapsed and expanded.
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabPagerAdapter = new AD_Tuan_List_Tab(getActivity(), getChildFragmentManager());
        tabPagerAdapter.setTitles(tabContentArray);
        vp_list.setAdapter(tabPagerAdapter);
        vp_list.setOffscreenPageLimit(1);
        bar_layout.addOnOffsetChangedListener(this);
        // Banner and catalog fragments fill their containers in one transaction;
        // commitAllowingStateLoss lets it commit even after the state has been saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rl_banner, new FG_HomeTuanBannerChi());
        fragmentTransaction.replace(R.id.ll_tuan_catalog, new FG_Tuan_Catalog_Grid());
        fragmentTransaction.commitAllowingStateLoss();
        tuanListAdapter = new TuanProductAdapter(getActivity());
        lvTuanChi.setAdapter(tuanListAdapter);
        lvTuanChi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes straight into the adapter's item list, and its
                // team-buy id forms the path of the H5 detail page.
                BN_TeamBuyVo teamBuyVo = tuanListAdapter.getTs().get(position);
                H5_PageForward.h5ForwardToH5Page(getActivity(),
                        AppConstants.H5_DOMAIN_API + "tuanDetail/" + teamBuyVo.getTeamBuyID(),
                        teamBuyVo.getProductName(),
                        2023, true);
            }
        });
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_11), 1, 3);
        llHotProductContent.setBackgroundDrawable(gradientDrawable);
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        tvTuan.setBackgroundDrawable(drawable);
    }

    /**
     * Reloads this page's data and posts an event asking for the catalog to refresh.
     */
    @Override
    public void onRefresh() {//下啦刷新调用的方法
        loadData();
        EventBus.getDefault().post(new ET_TuanHaochi(ET_TuanHaochi.TASKID_REFRESH_CATALOG));
    }


    /**
     * The join button runs the ordering flow for hotProduct; the card opens its detail page.
     */
    @OnClick({R.id.tv_tuan, R.id.ll_hot_product_content})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tuan:
                // Called before ISLOGIN is read.
                getUserInfo();
                if (ISLOGIN && hotProduct != null) {
                    // A one-element array so the minus and plus listeners can change the count
                    // that the confirm listener reads later.
                    final int[] counts = {1};
                    // Only one dialog is kept in the shared field, so any earlier one is closed
                    // before a new one replaces it.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_tuan_count, null);
                    dialogView.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
                    TextView reduceTv = (TextView) dialogView.findViewById(R.id.reduce_count_tv);
                    final EditText countEt = (EditText) dialogView.findViewById(R.id.count_et);
                    TextView addCountTv = (TextView) dialogView.findViewById(R.id.add_count_tv);
                    TextView tvTuanSuccessHint = (TextView) dialogView.findViewById(R.id.tv_tuan_success_hint);
                    TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
                    TextView okBtn = (TextView) dialogView.findViewById(R.id.ok_btn);
                    if (hotProduct.isSuccess()) {
                        tvTuanSuccessHint.setText(getResources().getString(R.string.tuan_success_count_2));
                    } else {
                        // Here the remaining number sits just before the last character; with 7
                        // remaining in a 20-character text the span is 18 to 19.
                        String hint = getResources().getString(R.string.tuan_success_count, (hotProduct.getTeamBuyLimit() - hotProduct.getTeamBuyQty()));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                                hint.length() - 1 - (String.valueOf(hotProduct.getTeamBuyLimit() - hotProduct.getTeamBuyQty()).length()),
                                hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTuanSuccessHint.setText(spannableStringBuilder);
                    }
                    reduceTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            counts[0]--;
                            // The count never drops below 1: pressing minus at 1 leaves it at 1.
                            if (counts[0] <= 0) {
                                counts[0] = 1;
                            }
                            countEt.setText(String.valueOf(counts[0]));
                        }
                    });
                    addCountTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            counts[0]++;
                            countEt.setText(String.valueOf(counts[0]));
                        }
                    });
                    // The count field takes no typing, so the count changes only through the two
                    // buttons.
                    countEt.setEnabled(false);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null
                                    , getResources().getString(R.string.cancel), getResources().getString(R.string.sure), dialogView,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Ordering needs a stored profile with mobile, real name and
                                    // sex filled in and a non-zero DCID; otherwise the count
                                    // dialog is replaced by a prompt that opens FG_CompanyInfo.
                                    companyAddress = fetchKitchenCompany();
                                    if (companyAddress == null || TextUtils.isEmpty(companyAddress.getMobile())
                                            || TextUtils.isEmpty(companyAddress.getReaName())
                                            || TextUtils.isEmpty(companyAddress.getSex())
                                            || companyAddress.getDCID() == 0) {
                                        String hint = getResources().getString(R.string.update_user_info_hint);
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, hint,
                                                getResources().getString(R.string.cancel), getResources().getString(R.string.update_user_info_hint_2), null,
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        dialog.show();
                                    } else {
                                        if (hotProduct != null) {
                                            // The count chosen in the dialog goes with the id to
                                            // the state check, which decides whether the order
                                            // screen opens.
                                            checkTeamBuyStateAndOrder(hotProduct.getTeamBuyID(), counts[0]);
                                        }
                                        dialog.dismiss();
                                    }
                                }
                            });
                    dialog.show();
                } else {
                    // Reached when the user is not logged in and also when no hot product has
                    // loaded yet.
                    toLogin();
                }
                break;
            case R.id.ll_hot_product_content:
                // Does nothing until the hot-product request has stored an item.
                if (hotProduct != null) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(),
                            AppConstants.H5_DOMAIN_API + "tuanDetail/" + hotProduct.getTeamBuyID(),
                            hotProduct.getProductName(),
                            2023, true);
                }
                break;
        }
    }

    /**
     * Fetches the team buy again so the decision uses its current time state. State 2 opens
     * FG_TuanSureOrder with the fetched item and count; state 1 shows one toast; state 3 reloads
     * the page data and shows another; any other value does nothing.
     */
    private void checkTeamBuyStateAndOrder(final int teamBuyId, final int count) {
        FoodApi.getTeamBuyDetail(getActivity(), teamBuyId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_TeamBuyVo teamBuy = (BN_TeamBuyVo) o;
                if (teamBuy.getTimeState() == 2) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanSureOrder.class.getName(),
                            "", FG_TuanSureOrder.createArguments(teamBuy, count));
                    startActivity(intent);
                } else if (teamBuy.getTimeState() == 1) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.tuan_success_count_4));
                } else if (teamBuy.getTimeState() == 3) {
                    loadData();
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.tuan_success_count_3));
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * First item of the latest non-empty hot list; null until one arrives.
     */
    BN_TeamBuyVo hotProduct;
    /**
     * Shared by the count dialog, the profile prompt and every pager card's dialog; listeners read
     * the field when clicked, so they act on whichever dialog it holds at that moment.
     */
    CustomDialog dialog;
    protected TuanProductAdapter tuanListAdapter;

    /**
     * A completed login reloads the page, so data fetched while logged out is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic et) {
        if (et.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            this.loadData();
        }
    }

    /**
     * Index of the selected list tab, kept so a change of collapse state restyles the same tab.
     */
    protected int currentTabIndex;
    /**
     * True once ll_tab has reached the top of the scrolled header; it changes only in
     * onOffsetChanged.
     */
    protected boolean isTabCollapsed;
    protected AD_Tuan_List_Tab tabPagerAdapter;


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //展开状态回调i=0,折叠状态回调负的appBarLayout总高度，处于中间状态回调负的中间值
        //可以在该回调中根据当前折叠状态分别处理相关控件，appBarLayout总高度可以在xml中定义
        if (i >= 0 && swipe_target.getScrollY() == 0) {
            mRefreshLayout.setPullDataEnable(true);
        } else {
            mRefreshLayout.setPullDataEnable(false);
        }
        // The tab strip counts as collapsed when the header offset reaches its y position; with y
        // = 600, offsets from -600 down collapse it and -599 does not.
        if (ll_tab.getY() - Math.abs(i) <= 0) {
            // The flag makes the restyle run once per change of state, not on every offset
            // callback.
            if (!isTabCollapsed) {
                isTabCollapsed = true;
                updateTabSelection(currentTabIndex);
            }
        } else {
            if (isTabCollapsed) {
                isTabCollapsed = false;
                updateTabSelection(currentTabIndex);
                // The cast assumes bar_layout's layout params carry an AppBarLayout.Behavior; a
                // new drag callback is set each time the header expands again.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar_layout.getLayoutParams()).getBehavior();
                // 设置拖动回调，始终允许拖动appBarLayout
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Restyles every tab for index. Collapsed, the sub-title frame is hidden and the selected tab
     * shows its line; expanded, the line is gone, the sub-title frame shows and the selected tab
     * shows its background image. The selected tab gets colors 05 and 06 and the others 03 and 01
     * in both modes.
     */
    protected void updateTabSelection(int index) {
        int childCount = ll_tab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ll_tab.getChildAt(i);
            TextView tvTabTitle = (TextView) childAt.findViewById(R.id.tv_tab_title);
            TextView tvTabSubTitle = (TextView) childAt.findViewById(R.id.tv_tab_sub_title);
            ImageView ivTabBg = (ImageView) childAt.findViewById(R.id.iv_tab_bg);
            FrameLayout fl_sub_title = (FrameLayout) childAt.findViewById(R.id.fl_sub_title);
            View view = childAt.findViewById(R.id.view_line);
            if (isTabCollapsed) {
                fl_sub_title.setVisibility(View.INVISIBLE);
                if (i == index) {
                    view.setVisibility(View.VISIBLE);
                    tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_05));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.color_06));
                } else {
                    view.setVisibility(View.INVISIBLE);
                    tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_03));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.color_01));
                }
            } else {
                fl_sub_title.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                if (i == index) {
                    ivTabBg.setVisibility(View.VISIBLE);
                    tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_05));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.color_06));
                } else {
                    ivTabBg.setVisibility(View.INVISIBLE);
                    tvTabSubTitle.setTextColor(getResources().getColor(R.color.color_03));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.color_01));
                }
            }
        }
    }

    /**
     * Passes the current time in milliseconds, as a decimal string, to TimeFormatUtil.formatTime
     * and returns the result.
     */
    private String buildTimestampSign() {
        String timeSign = TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
        return timeSign;
    }

    /**
     * Builds one card page per item, each with its own join button and detail click bound to that
     * item, and replaces the hot pager's adapter. Dots are rebuilt only for two or more items;
     * with one item the dot row is hidden.
     */
    protected void showHotProducts(List<BN_TeamBuyVo> bn_teamBuyVos) {
        if (bn_teamBuyVos == null || bn_teamBuyVos.size() == 0) {
            return;
        }
        final List<View> pageViews = new ArrayList<>();
        if (bn_teamBuyVos.size() <= 1) {
            ll_points.setVisibility(View.GONE);
        } else {
            ll_points.setVisibility(View.VISIBLE);
            createPointIndicators(bn_teamBuyVos.size());
        }
        for (int i = 0; i < bn_teamBuyVos.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_product_list, null);
            ImageView ivHotProduct = (ImageView) view.findViewById(R.id.iv_hot_product);
            TextView tvHotPrice = (TextView) view.findViewById(R.id.tv_hot_price);
            TextView tvHotName = (TextView) view.findViewById(R.id.tv_hot_name);
            TextView tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            TextView tvProductSpec = (TextView) view.findViewById(R.id.tv_product_spec);
            TextView tvTuanHint = (TextView) view.findViewById(R.id.tv_tuan_hint);
            LinearLayout llHotProductContent = (LinearLayout) view.findViewById(R.id.ll_hot_product_content);
            TextView tvTuan = (TextView) view.findViewById(R.id.tv_tuan);
            GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
            tvTuan.setBackgroundDrawable(drawable);
            // Final so the listeners of this page keep this page's item, not the last one of the
            // loop.
            final BN_TeamBuyVo teamBuy = bn_teamBuyVos.get(i);
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), teamBuy.getHotOpCover(), ivHotProduct,
                    createImageSizeCallback(ivHotProduct, 1, (int) (10 * ScreenUtil.getDensity(getActivity()))));
            tvHotName.setText(teamBuy.getHotOpRemark());
            tvHotPrice.setText(PriceFormatter.formatPrice(teamBuy.getTeamBuyPrice()));
            tvOldPrice.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(teamBuy.getProductPrice()));
            tvProductSpec.setText(teamBuy.getProductSpec());
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (teamBuy.isSuccess()) {
                tvTuanHint.setText(getResources().getString(R.string.tuan_hint_5, teamBuy.getEnd()));
            } else {
                // Same hint and span offsets as the standalone card: the number must start at
                // index 5 and the end time must end two characters before the end.
                String hint = getResources().getString(R.string.tuan_hint_1,
                        (teamBuy.getTeamBuyLimit() - teamBuy.getTeamBuyQty()), teamBuy.getEnd());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                        5, String.valueOf((teamBuy.getTeamBuyLimit() - teamBuy.getTeamBuyQty())).length() + 5,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_01)),
                        hint.length() - 2 - teamBuy.getEnd().length(),
                        hint.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTuanHint.setText(spannableStringBuilder);
            }
            tvTuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the standalone join button, but it orders this page's item.
                    getUserInfo();
                    if (ISLOGIN && teamBuy != null) {
                        final int[] counts = {1};
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_tuan_count, null);
                        dialogView.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
                        TextView reduceTv = (TextView) dialogView.findViewById(R.id.reduce_count_tv);
                        final EditText countEt = (EditText) dialogView.findViewById(R.id.count_et);
                        TextView addCountTv = (TextView) dialogView.findViewById(R.id.add_count_tv);
                        TextView tvTuanSuccessHint = (TextView) dialogView.findViewById(R.id.tv_tuan_success_hint);
                        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
                        TextView okBtn = (TextView) dialogView.findViewById(R.id.ok_btn);
                        if (teamBuy.isSuccess()) {
                            tvTuanSuccessHint.setText(getResources().getString(R.string.tuan_success_count_2));
                        } else {
                            String hint = getResources().getString(R.string.tuan_success_count, (teamBuy.getTeamBuyLimit() - teamBuy.getTeamBuyQty()));
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                                    hint.length() - 1 - (String.valueOf(teamBuy.getTeamBuyLimit() - teamBuy.getTeamBuyQty()).length()),
                                    hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvTuanSuccessHint.setText(spannableStringBuilder);
                        }
                        reduceTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                counts[0]--;
                                if (counts[0] <= 0) {
                                    counts[0] = 1;
                                }
                                countEt.setText(String.valueOf(counts[0]));
                            }
                        });
                        addCountTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                counts[0]++;
                                countEt.setText(String.valueOf(counts[0]));
                            }
                        });
                        countEt.setEnabled(false);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null
                                , getResources().getString(R.string.cancel), getResources().getString(R.string.sure), dialogView,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        companyAddress = fetchKitchenCompany();
                                        if (companyAddress == null || TextUtils.isEmpty(companyAddress.getMobile())
                                                || TextUtils.isEmpty(companyAddress.getReaName())
                                                || TextUtils.isEmpty(companyAddress.getSex())
                                                || companyAddress.getDCID() == 0) {
                                            String hint = getResources().getString(R.string.update_user_info_hint);
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, hint,
                                                    getResources().getString(R.string.cancel), getResources().getString(R.string.update_user_info_hint_2), null,
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    }, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                                                            startActivity(intent);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            dialog.show();
                                        } else {
                                            if (teamBuy != null) {
                                                // Orders the item of the page whose button was
                                                // pressed, with the count from this dialog.
                                                checkTeamBuyStateAndOrder(teamBuy.getTeamBuyID(), counts[0]);
                                            }
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        dialog.show();
                    } else {
                        toLogin();
                    }
                }
            });
            llHotProductContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamBuy != null) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(),
                                AppConstants.H5_DOMAIN_API + "tuanDetail/" + teamBuy.getTeamBuyID(),
                                teamBuy.getProductName(),
                                2023, true);
                    }
                }
            });
            pageViews.add(view);
        }
        // A new adapter on every load drops the pages of the previous list.
        AD_HomeGod_Recommend homeGod_recommend = new AD_HomeGod_Recommend(getActivity());
        homeGod_recommend.setPageViews(pageViews);
        vp_hot_list.setAdapter(homeGod_recommend);
        vp_hot_list.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The final pageViews list gives the page count for the range check in
                // updatePointIndicator.
                updatePointIndicator(position, pageViews.size());
            }
        });
    }

    /**
     * Repaints every dot as unselected, then paints the selected one; with three pages and
     * position 2 the third dot is highlighted. Positions outside 0 to pageSize - 1 change nothing.
     */
    private void updatePointIndicator(int selectedPosition, int pageSize) {
        if (selectedPosition < 0 || selectedPosition > pageSize - 1) {
            return;
        }
        GradientDrawable unSelectDrawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0, 5);
        GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        for (View view : pointViews) {
            view.setBackgroundDrawable(unSelectDrawable);
        }
        pointViews[selectedPosition].setBackgroundDrawable(selectDrawable);
    }

    private void createPointIndicators(int size) {
        // Dots of an earlier list are removed first, so the count always matches the list just
        // loaded.
        ll_points.removeAllViews();
        if (size == 0) {
            return;
        }
        // The new array replaces the old one, so updatePointIndicator only reaches dots that are
        // on screen.
        pointViews = new View[size];
        // A density of 2.75 makes 28 px dots with 28 px gaps.
        float margin = ScreenUtil.getDensity(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(10 * margin), Math.round(10 * margin));
        layoutParams.setMargins(0, 0, Math.round(10 * margin), 0);
        GradientDrawable selectDrawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        for (int i = 0; i < size; i++) {
            View view = new View(getActivity());
            GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0, 5);
            // All dots share one LayoutParams object, so they get the same size and right margin.
            view.setLayoutParams(layoutParams);
            view.setBackgroundDrawable(drawable);
            ll_points.addView(view);
            pointViews[i] = view;
        }
        // The first dot starts selected, matching the first page shown after the adapter is set.
        pointViews[0].setBackgroundDrawable(selectDrawable);
    }
}
