/*
 * Drives the food home tab: a company header with the next meal window, a popup ad shown at most
 * once a day unless its image changes, a kitchen live card, banner and ad slots, today's discount
 * foods, tea and snack picks, and hot group buys. Every kitchen-specific request depends on the
 * KITCHEN_ID and location_cityCode preferences. When either is missing, the tab asks AMap for a
 * location fix and also looks up the nearest kitchen from the stored coordinates. Both lookups
 * store the kitchen and post ET_KitchenSpecialLogic, which this class's own subscriber turns into
 * another loadHomeData call that now takes the kitchen branch. Pull-to-refresh on mRefreshLayout
 * reruns loadHomeData, and the spinner stops only when a banner-complete or refresh-end event
 * arrives. Top banners reach the banner child fragment through EventBus, and the company header is
 * refreshed on resume and whenever the tab is shown again.
 */
package com.brilano.dongchidi.activity.chi.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.chi.home.adapter.HotGroupAdapter;
import com.brilano.dongchidi.activity.chi.home.banner.FG_HomeBannerDong;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.kitchen.FG_KitchenHome;
import com.brilano.dongchidi.activity.chi.kitchen.FG_Kitchen_Live;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Kitchen_Chi;
import com.brilano.dongchidi.activity.home.FG_Home_Data;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.activity.tab.FG_AD_Dialog;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_BannerDongSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_KitchenSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLiveBody;
import com.brilano.dongchidi.bean.chi.op.BN_BannerIndex;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.PermissionUtils;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlayVod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * It implements the scroll-view listener for onRefresh and onLoadMore, and the EasyPermissions
 * callbacks that receive the location permission result forwarded from onRequestPermissionsResult.
 */
public class FG_Home_Chi extends FG_Tab implements XScrollView.XScrollViewListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Cached copy of the KITCHEN_ID preference, where zero means no kitchen has been chosen. It is
     * read again from preferences in initViews, refreshCompanyInfo and loadHomeData, so it can lag
     * the stored value between those calls.
     */
    private int kitchenId;
    /**
     * Holds whichever non-empty list arrived last, the today-discount list or the tea-snack list,
     * because both response handlers overwrite it.
     */
    protected List<BN_Food> foodList = new ArrayList<>();
    @BindView(R.id.iv_ad_0)
    ImageView iv_ad_0;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.ll_eat_style)
    LinearLayout ll_eat_style;
    @BindView(R.id.ll_home_data)
    LinearLayout llHomeData;
    @BindView(R.id.ll_teafood_recommend)
    LinearLayout ll_teafood_recommend;
    @BindView(R.id.ll_live_parent)
    LinearLayout ll_live_parent;
    @BindView(R.id.cv_kitchen_live)
    CardView cv_kitchen_live;
    @BindView(R.id.ll_teafood_recommend_title)
    LinearLayout ll_teafood_recommend_title;
    @BindView(R.id.ll_teafood_recommend_content)
    LinearLayout ll_teafood_recommend_content;
    @BindView(R.id.ll_today_coupon)
    LinearLayout llTodayCoupon;
    @BindView(R.id.ll_today_coupon_content)
    LinearLayout llTodayCouponContent;
    @BindView(R.id.ll_today_hot_group)
    LinearLayout ll_today_hot_group;
    @BindView(R.id.lv_hot_group_product)
    MyListView lv_hot_group_product;

    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;
    @BindView(R.id.iv_address_arrow)
    ImageView iv_address_arrow;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.tv_eat_style)
    TextView tv_eat_style;
    @BindView(R.id.iv_kitchen_live)
    ImageView iv_kitchen_live;
    @BindView(R.id.iv_kitchen_live_status)
    ImageView iv_kitchen_live_status;

    /**
     * Ops behind the first and second bottom ad slots, set when bottom banners arrive. A one-item
     * response replaces only the first op and leaves the second as it was.
     */
    protected BN_Op bottomAdFirst;
    protected BN_Op bottomAdSecond;
    /**
     * Rationale text passed with the location permission request in checkLocationPermission.
     */
    public static final String locationPermissionTip = "为了正常使用，请允许定位权限!";

    /**
     * 定位权限
     */
    public static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Kitchen returned by the latitude/longitude lookup in the no-kitchen branch of loadHomeData.
     */
    protected BN_Kitchen currentKitchen;
    /**
     * First entry of the latest live list. The live card's click handler reads its state to choose
     * the target screen, and does nothing while this is null.
     */
    protected BN_KitchenLive kitchenLive;

    /**
     * Feeds the hot group-buy list. The click listener also reads its items back by position.
     */
    protected HotGroupAdapter hotGroupAdapter;

    protected String placeholderText;

    /**
     * Package-visible so the two region dialog click listeners in this package can dismiss it. It
     * must be assigned before either listener fires.
     */
    CustomDialog regionDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe handlers below depend on EventBus delivery. This flag is set in onCreate,
        // ahead of any view binding or request.
        setNeedEventBus(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated and bound here, before initViews touches the bound views.
        // loadHomeData runs last so its callbacks find the views in place.
        View view = bindView(R.layout.fg_home_chi, container);
        view = addChildView(view, "");
        initViews();
        loadHomeData();
        return view;
    }

    protected void initViews() {
        // The permission request and the location start are independent. Location is started below
        // even while permission is still pending, and the permission callbacks only show a toast.
        checkLocationPermission();
        kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        String cityCode = appSharedPreferences.getString("location_cityCode", "");
        // Either value missing counts as no kitchen, matching the canLoad test in loadHomeData.
        // For example, a kitchen id of 0 with a stored city code still triggers a fresh location
        // fix.
        if (kitchenId == 0 || TextUtils.isEmpty(cityCode)) {
            //没有厨房或城市信息时开始定位
            startLocation();
        }
        // The banner and home-data child fragments fill their containers. commitAllowingStateLoss
        // lets the commit go through even after state was saved, but the change can then be lost
        // on restore.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FG_HomeBannerDong fgHomeBannerDong = new FG_HomeBannerDong();
        fragmentTransaction.replace(R.id.rl_banner, fgHomeBannerDong);
        FG_Home_Data fgHomeData = new FG_Home_Data();
        fragmentTransaction.replace(R.id.ll_home_data, fgHomeData);
        fragmentTransaction.commitAllowingStateLoss();
        // The scroll view's own pull-to-refresh and load-more are turned off. Refresh gestures
        // come from mRefreshLayout, whose listener calls onRefresh and so loadHomeData.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Home_Chi.this.onRefresh();
            }
        });
        hotGroupAdapter = new HotGroupAdapter(getActivity());
        lv_hot_group_product.setAdapter(hotGroupAdapter);
        lv_hot_group_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the group-buy detail page in the H5 container, with the team-buy id
                // appended to the tuanDetail path and the product name as the title.
                BN_TeamBuyVo item = hotGroupAdapter.getTs().get(position);
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "tuanDetail/" + item.getTeamBuyID(), item.getProductName(), 2023, true);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Company info is refreshed on every resume. Any exception is printed and swallowed so
        // that it does not propagate out of onResume.
        try {
            refreshCompanyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched by show/hide do not pass through onResume. Becoming visible again is
        // therefore the other point where the company header is refreshed.
        if (!hidden) {
            try {
                refreshCompanyInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 单独查询公司明细信息刷新
     */
    protected void refreshCompanyInfo() {
        // Each call reads the kitchen id again and posts a cart-count refresh event, even when no
        // company is set.
        kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        //触发刷新购物车数
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
        // companyAddress is an inherited field. loadHomeData later reads it to choose the kitchen
        // id for the live query, so this assignment must happen first there.
        companyAddress = fetchKitchenCompany();
        // Only a company whose getIsHavDC is 1 gets its name and meal window. A null company or
        // any other value shows the set-address prompt with the arrow.
        if (companyAddress != null && companyAddress.getIsHavDC() == 1) {
            iv_address_arrow.setVisibility(View.GONE);
            if (companyAddress.getIsVirtual() == 0) {
                //真实公司只显示公司名
                tvCompanyName.setText(companyAddress.getCName());
            } else {
                //虚拟号显示公司名和站点名
                tvCompanyName.setText(companyAddress.getCName() + companyAddress.getSiteName());
            }

            try {
                // Round-tripping the current time through TIME_PATTERN keeps only what that
                // pattern holds. This puts now on the same footing as the meal times parsed with
                // the same pattern below.
                Date now = DateUtils.parseDate(DateUtils.formatDate(new Date(), DateUtils.TIME_PATTERN), DateUtils.TIME_PATTERN);
                String strDinnerEnd = companyAddress.getDinnerEndTime();
                String strLunchEnd = companyAddress.getLunchEndTime();
                String strLunch = companyAddress.getLunchTime();
                String strDinner = companyAddress.getDinnerTime();
                //今天的晚餐截止时间
                Date dinnerEnd = DateUtils.parseDate(strDinnerEnd, DateUtils.TIME_PATTERN);
                //今天的午餐截止时间
                Date lunchEnd = DateUtils.parseDate(strLunchEnd, DateUtils.TIME_PATTERN);
                Date dinnerBegin = DateUtils.parseDate(strDinner, DateUtils.TIME_PATTERN);
                Date lunchBegin = DateUtils.parseDate(strLunch, DateUtils.TIME_PATTERN);
                int minLunch = (int) ((lunchBegin.getTime() - lunchEnd.getTime()) / 1000 / 60);
                int minDinner = (int) ((dinnerBegin.getTime() - dinnerEnd.getTime()) / 1000 / 60);
                String lunchDesc = DateUtils.formatDate(lunchEnd, DateUtils.TIME_PATTERN);
                String dinnerDesc = DateUtils.formatDate(dinnerEnd, DateUtils.TIME_PATTERN);
                String desc = "";
                String style = "";
                // Example with lunch ending at 10:30 and dinner at 16:30. At 09:00 the lunch text
                // quotes 10:30, at 12:00 the dinner text quotes 16:30, and at 20:00 the code falls
                // through to tomorrow's lunch, again quoting 10:30.
                if (now.getTime() < lunchEnd.getTime()) {//小于今天的午餐截止时间
                    desc = getResources().getString(R.string.lunch_time_3, lunchDesc);
                    style = getResources().getString(R.string.lunch);
                } else {
                    if (now.getTime() < dinnerEnd.getTime()) {//小于今天的晚餐截止时间
                        desc = getResources().getString(R.string.dinner_time_3, dinnerDesc);
                        style = getResources().getString(R.string.dinner);
                    } else {
                        desc = getResources().getString(R.string.lunch_time_3, lunchDesc);
                        style = (getResources().getString(R.string.lunch_tomorrow) + getResources().getString(R.string.lunch));
                    }
                }
                tv_eat_style.setText(style);
                tvCompanyDesc.setText(desc);
                tvCompanyDesc.setVisibility(View.VISIBLE);
                ll_eat_style.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvCompanyName.setText(getResources().getString(R.string.please_set_address));
            tvCompanyDesc.setVisibility(View.INVISIBLE);
            ll_eat_style.setVisibility(View.INVISIBLE);
            iv_address_arrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on create, on pull-to-refresh, on kitchen-refresh events and on login completion. The
     * popup request always goes out, while the kitchen-specific requests need both a kitchen id
     * and a city code.
     */
    protected void loadHomeData() {
        // Fetches ops of type 104 for the home popup ad. Errors from this request are ignored.
        FoodApi.getOpByType(getActivity(), 104, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object br) {
                showPopup((BN_OpBody)br);
            }

            protected void showPopup(BN_OpBody value) {
                List<BN_Op>  op=value.getValue();
                if(op!=null&&op.size()>0){
                    BN_Op op1=op.get(0);
                    // HOME_ACTIVTY_POP stores the last popup time in milliseconds and
                    // HOME_ACTIVTY_POP_LINK stores its cover url. Both are written only when a
                    // popup is actually shown.
                    long lastPopupTime=appSharedPreferences.getLong("HOME_ACTIVTY_POP",0L);
                    long nowTime=System.currentTimeMillis();
                    String lastOpImgUrl=appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK","");

                    Date lastTime=new Date(lastPopupTime);
                    Date now=new Date(nowTime);
                    String lastDay=DateUtils.formatDate(lastTime,DateUtils.DATE_PATTERN);
                    String nowDay=DateUtils.formatDate(now,DateUtils.DATE_PATTERN);
                    boolean canPopup=false;
                    // Example: a.png was shown this morning. Getting a.png again today gives no
                    // popup, b.png today pops up, and a.png tomorrow pops up. An empty cover pops
                    // up only on a new day, and then stores the empty cover.
                    if(!TextUtils.isEmpty(op1.getCover())&&!op1.getCover().equals(lastOpImgUrl)){
                        //图片路径有调整的，一旦弹出弹框可以显示，包括跨天，同天的再次弹出
                        canPopup=true;
                    }else if(!lastDay.equals(nowDay)){
                        //不是同一天可以显示
                        canPopup=true;
                    }
                    if(canPopup){
                        //只有当有当天第一次弹框，或者弹窗原图片修改了，才弹窗
                        appSharedPreferences.put("HOME_ACTIVTY_POP",System.currentTimeMillis());
                        appSharedPreferences.put("HOME_ACTIVTY_POP_LINK",op1.getCover());
                        //弹出弹框
                        FG_AD_Dialog fg_ad_noti_dialog=new FG_AD_Dialog();
                        Bundle args=FG_AD_Dialog.newOpArgs(op1);
                        fg_ad_noti_dialog.setArguments(args);
                        fg_ad_noti_dialog.show(getChildFragmentManager(),"FG_AD_Dialog");
                    }
                }

            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        },false,mLifeCycleEvents);
        // Both keys are read again because the location callback or a kitchen lookup may have
        // written them since the last call.
        kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        String cityCode = appSharedPreferences.getString("location_cityCode", "");
        boolean canLoad=false;
        if (kitchenId != 0 && !TextUtils.isEmpty(cityCode)) {
            canLoad=true;
        }
        // Order matters here: refreshCompanyInfo sets companyAddress before comId is derived from
        // it below.
        if(canLoad){
            //刷新公司信息
            refreshCompanyInfo();
            loadHotGroupList();
            // Uses the company's kitchen id when a company record exists, and otherwise the stored
            // kitchen id.
            long comId = companyAddress != null ? (long) companyAddress.getKitchenID() : kitchenId;
            //指定查询公司的直播列表
            FoodApi.getKitchenLives(getActivity(), comId, 1, 1,
                    new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object br) {
                            showLive((BN_KitchenLiveBody) br);
                        }

                        protected void showLive(BN_KitchenLiveBody value) {
                            // A null or empty list, or a failed request, hides the whole live
                            // section. Otherwise the first entry drives the card.
                            if (value.getValues() == null || value.getValues().size() == 0) {
                                ll_live_parent.setVisibility(View.GONE);
                            } else {
                                ll_live_parent.setVisibility(View.VISIBLE);
                                showKitchenLive(value.getValues());
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            ll_live_parent.setVisibility(View.GONE);
                        }
                    }, false, mLifeCycleEvents);

            //查询广告位
            FoodApi.getBanners(getActivity(), false, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object br) {
                    handleBanners((BN_BannerIndex) br);
                }

                protected void handleBanners(BN_BannerIndex bannerIndex) {
                    // Top banners are handed to the banner child fragment through an event. A null
                    // top list is passed on as it is.
                    ET_BannerDongSpecialLogic eventLogic = new ET_BannerDongSpecialLogic(ET_BannerDongSpecialLogic.TASKID_REFRESH_TOP);
                    eventLogic.op = bannerIndex.getTop();
                    EventBus.getDefault().post(eventLogic);
                    List<BN_Op> middles = bannerIndex.getMiddle();
                    // Only the first middle banner is used, and the callback sizes it to half the
                    // screen width (scale 2).
                    if (middles != null && middles.size() > 0) {
                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), middles.get(0).getCover(), iv_ad_0, buildImageCallback(iv_ad_0, 2));
                        iv_ad_0.setVisibility(View.VISIBLE);
                    } else {
                        iv_ad_0.setVisibility(View.GONE);
                    }

                    // One bottom entry fills the left slot and keeps the right slot INVISIBLE, so
                    // it still takes space and the left image stays half width. Two entries fill
                    // both slots. With three or more, neither branch runs, so the slots keep
                    // whatever they showed before.
                    if (bannerIndex.getBottom() == null || bannerIndex.getBottom().size() == 0) {
                        ll_bottom_ad.setVisibility(View.GONE);
                    } else {
                        ll_bottom_ad.setVisibility(View.VISIBLE);
                        List<BN_Op> bottoms = bannerIndex.getBottom();
                        if (bottoms.size() == 1) {
                            bottomAdFirst = bottoms.get(0);
                            iv_ad_1.setVisibility(View.VISIBLE);
                            iv_ad_2.setVisibility(View.INVISIBLE);
                            // A placeholder drawable is set first so the slot has content until
                            // the remote cover loads.
                            iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottoms.get(0).getCover(), iv_ad_1, buildImageCallback(iv_ad_1, 2));
                        } else if (bottoms.size() == 2) {
                            bottomAdFirst = bottoms.get(0);
                            bottomAdSecond = bottoms.get(1);
                            iv_ad_1.setVisibility(View.VISIBLE);
                            iv_ad_2.setVisibility(View.VISIBLE);
                            iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                            iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottoms.get(0).getCover(), iv_ad_1, buildImageCallback(iv_ad_1, 2));
                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottoms.get(1).getCover(), iv_ad_2, buildImageCallback(iv_ad_2, 2));
                        }
                    }

                    // The recommend block stays visible when either the middle list or the bottom
                    // list has at least one entry.
                    if ((bannerIndex.getBottom() != null && bannerIndex.getBottom().size() > 0) || (bannerIndex.getMiddle() != null && bannerIndex.getMiddle().size() > 0)) {
                        llRecommend.setVisibility(View.VISIBLE);
                    } else {
                        llRecommend.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // On failure, the banner fragment is still told that loading finished, and the
                    // error text is shown as a toast.
                    ll_bottom_ad.setVisibility(View.GONE);
                    llRecommend.setVisibility(View.GONE);
                    //banner广告位加载失败
                    ET_BannerDongSpecialLogic eventLogic = new ET_BannerDongSpecialLogic(ET_BannerDongSpecialLogic.TASKID_LOAD_FINISH);
                    EventBus.getDefault().post(eventLogic);
                    //广告位加载失败
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

            //查询当前公司今日优惠
            ApiRequests.fetchTodayHotProduct(getActivity(), kitchenId, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object br) {
                    handleTodayCoupon((List<BN_Food>) br);
                }

                protected void handleTodayCoupon(List<BN_Food> foodList) {
                    // A non-empty list is rendered into the coupon container and also overwrites
                    // foodList. The tea-snack handler does the same, so foodList holds whichever
                    // of the two arrived later.
                    if (foodList != null && foodList.size() > 0) {
                        FG_Home_Chi.this.foodList = foodList;
                        showFoodList(foodList, llTodayCouponContent);
                        llTodayCoupon.setVisibility(View.VISIBLE);
                    } else {
                        llTodayCoupon.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // The null check covers the case where the bound view is already gone when the
                    // error arrives.
                    if (llTodayCoupon != null) {
                        llTodayCoupon.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

            //查询当前公司茶水零食列表
            ApiRequests.fetchTeaFoodRecommend(getActivity(), kitchenId, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object br) {
                    handleTeaFood((List<BN_Food>) br);
                }

                protected void handleTeaFood(List<BN_Food> foodList) {
                    if (foodList != null && foodList.size() > 0) {
                        FG_Home_Chi.this.foodList = foodList;
                        showFoodList(foodList, ll_teafood_recommend_content);
                        ll_teafood_recommend.setVisibility(View.VISIBLE);
                    } else {
                        ll_teafood_recommend.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    if (ll_teafood_recommend != null) {
                        ll_teafood_recommend.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        } else {
            //没有厨房或城市信息时，按保存的经纬度查询最近的厨房
            String lat = appSharedPreferences.getString("location_lat", "0");
            // The string "0" is sent for each coordinate when no fix has been stored yet.
            String lng = appSharedPreferences.getString("location_lng", "0");
            ApiRequests.fetchKitchensByLatLng(getActivity(), new HM_LAT_LNG(lat, lng), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object br) {
                    handleKitchen((BN_Kitchen) br);
                }

                // Stores the nearest kitchen's image url, id and city id, then posts
                // TASKID_REFRESH_KITCHEN. The handler in this class then reruns loadHomeData,
                // which now takes the kitchen branch.
                protected void handleKitchen(BN_Kitchen kitchen) {
                    currentKitchen = kitchen;
                    appSharedPreferences.put("KITCHEN_URL", kitchen.getTeaImgUrl());
                    appSharedPreferences.put("KITCHEN_ID", kitchen.getID());
                    appSharedPreferences.put("location_cityCode", kitchen.getCityID() + "");
                    //通知刷新厨房信息
                    EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));
                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            }, false, null);
        }
    }

    /**
     * Loads the group-buy list for the stored city, with the fixed request values comId "1" and
     * typeId "0".
     */
    private void loadHotGroupList() {
        String cityCode = appSharedPreferences.getString("location_cityCode", "");
        HM_TuanList hm_tuanList = new HM_TuanList();
        hm_tuanList.setCityId(cityCode);
        hm_tuanList.setComId("1");
        hm_tuanList.setTypeId("0");
        ApiRequests.fetchTurnList(getActivity(), hm_tuanList, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object br) {
                handleHotGroup((List<BN_TeamBuyVo>) br);
            }

            protected void handleHotGroup(List<BN_TeamBuyVo> teamBuyVos) {
                // A null or empty list hides the section. A request error only shows a toast and
                // leaves the section as it was.
                if (teamBuyVos != null && teamBuyVos.size() > 0) {
                    ll_today_hot_group.setVisibility(View.VISIBLE);
                    hotGroupAdapter.setDatas(teamBuyVos);
                    // Half a second after the data is set, the page scrolls back to its top.
                    // scrollView is checked because the view may be gone by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView != null) {
                                scrollView.scrollTo(0, 0);
                            }
                        }
                    }, 500);
                } else {
                    ll_today_hot_group.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic eventLogic) {
        // Banner refresh completion ends the pull-to-refresh state. Lottery list completion
        // scrolls back to the top after 100 ms.
        if (eventLogic.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            finishRefresh();
        } else if (eventLogic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        }
    }

    /**
     * Posted to the handler so the scroll view and refresh layout are updated in a later
     * main-thread message. Both the banner-complete event and the home-data refresh-end event call
     * this.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(currentRefreshTime());
                //结束下拉刷新状态
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Formats the current epoch milliseconds, passed as a string, for the scroll view's
     * last-refresh label.
     */
    private String currentRefreshTime() {
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A null banner is ignored. Boot types 0 and 7 open the link in the H5 container, and every
     * other type goes through BootRouter.
     */
    public void handleBannerClick(BN_HomeBanner bannerBean) {
        if (bannerBean == null) {
            return;
        }
        if (bannerBean.getBootType() == 0 || bannerBean.getBootType() == 7) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), bannerBean.getLink(), bannerBean.getTitle(), 2023, true);
        } else {
            BootRouter.openBannerTarget(getActivity(), bannerBean);
        }
    }

    /**
     * Shortcut with no margin, so the view's width becomes the screen width divided by scale.
     */
    protected ImageLoadCallback buildImageCallback(final ImageView view, final int scale) {
        return buildImageCallbackWithMargin(view, scale, 0);
    }

    /**
     * Sizes the view to the loaded bitmap's aspect ratio. Example: a 1080 px screen with margins 0
     * and scale 2 gives a width of 540. A 750x300 bitmap then gives a height of 540 / 750 * 300 =
     * 216.
     */
    protected ImageLoadCallback buildImageCallbackWithMargin(final ImageView view, final int scale,final int margins) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                /**已经加载到view中*/
                if (bitmap != null) {
                    /**将bitmap处理下view布局大小，view高度计算*/
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    int width = 1280;
                    // Without an activity, the width stays at 1280 and is not divided by scale.
                    if (getActivity() != null) {
                        //屏幕宽度减去边距后按份数均分
                        width = (ScreenUtil.getScreenWidth((Context) getActivity()) - margins) / scale;
                    }
                    int height = (int) (width * 1.0f / bitmapWidth * bitmapHeight);
                    ViewGroup.MarginLayoutParams layoutParams = null;
                    // New params of the parent's type are created, so any margins or weights from
                    // the layout are dropped. Views under other parent types keep their params
                    // untouched.
                    if (view.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                    } else if (view.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(width, height);
                    } else if (view.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(width, height);
                    }
                    if (layoutParams != null) {
                        view.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
            }
        };
    }

    /**
     * Clears the container and inflates one row per food. Inflating with a null parent drops the
     * row root's layout_ attributes, so each row gets the container's default params.
     */
    protected void showFoodList(final List<BN_Food> foodList, LinearLayout parentLayout) {
        parentLayout.removeAllViews();
        for (BN_Food food : foodList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_today_product_list, null);
            bindFoodItem(food, view);
            parentLayout.addView(view);
        }
    }

    /**
     * Binds one product row. The struck-through text always shows getPrice. The main price shows
     * getDiscPrice only for an online product with a non-zero count. Otherwise the price text
     * shows the offline, not-exist or sold-out label.
     */
    protected void bindFoodItem(final BN_Food food, View view) {
        ImageView iv_product = (ImageView) view.findViewById(R.id.iv_product);
        TextView tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
        TextView tv_said_count = (TextView) view.findViewById(R.id.tv_said_count);

        TextView tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
        ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        TextView tv_product_count = (TextView) view.findViewById(R.id.tv_product_count);
        ImageView iv_like = (ImageView) view.findViewById(R.id.iv_like);
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        LinearLayout ll_count = (LinearLayout) view.findViewById(R.id.ll_count);
        TextView tv_product_old_price = (TextView) view.findViewById(R.id.tv_product_old_price);

        tv_product_old_price.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getPrice()));
        tv_product_old_price.setPaintFlags(tv_product_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A cart count of 0 hides both the minus button and the count.
        if (food.getCartCount() == 0) {
            iv_reduce.setVisibility(View.GONE);
            tv_product_count.setVisibility(View.GONE);
        } else {
            iv_reduce.setVisibility(View.VISIBLE);
            tv_product_count.setVisibility(View.VISIBLE);
            tv_product_count.setText(food.getCartCount() + "");
        }
        // Because of the count check, an online product with a count of 0 takes the else branch
        // and gets the sold-out label.
        if (food.getState() == BN_Food.PRODUCT_ONLINE && (food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() != 0)) {
            ll_count.setVisibility(View.VISIBLE);
            iv_like.setVisibility(View.GONE);
            tv_product_price.setTextColor(getResources().getColor(R.color.color_06));
            tv_product_price.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getDiscPrice()));
        } else {
            ll_count.setVisibility(View.GONE);
            iv_like.setVisibility(View.VISIBLE);
            iv_like.setImageResource(R.drawable.mzj_3);
            tv_product_price.setTextColor(getResources().getColor(R.color.color_02));
            if (food.getState() == BN_Food.PRODUCT_OFFLINE) {
                tv_product_price.setText(getResources().getString(R.string.product_offline_2));
            } else if (food.getState() == BN_Food.PRODUCT_NO_EXIST) {
                tv_product_price.setText(getResources().getString(R.string.product_not_exist_2));
            } else {
                tv_product_price.setText(getResources().getString(R.string.said_out));
            }
        }
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), food.getSmallImgUrl(), iv_product, R.drawable.bg_nomal_two);
        tv_product_name.setText(food.getName());

        // Monthly sales appear only when SHOW_FOOD_SALE is true.
        boolean isSettingDisplayCount = appSharedPreferences.getBoolean("SHOW_FOOD_SALE", false);
        if (isSettingDisplayCount) {
            tv_said_count.setText(getResources().getString(R.string.said_count, food.getMonthSaleCount()));
            tv_said_count.setVisibility(View.VISIBLE);
        } else {
            //占个位置，不让显示月售
            tv_said_count.setVisibility(View.INVISIBLE);
        }
        // These run after the state branch, so the count controls and the like icon end up hidden
        // on every row, whatever the branch chose.
        ll_count.setVisibility(View.GONE);
        iv_like.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row opens the food detail page, with the food id passed as a string.
                Intent intentSellerDetailActivity = AC_ContainFGBase.createIntent(getActivity(), FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments(food.getID() + ""));
                startActivity(intentSellerDetailActivity);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic eventLogic) {
        if (eventLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_KitchenSpecialLogic eventLogic) {
        // Posted after a kitchen lookup stores a new kitchen. Reloading makes the
        // kitchen-dependent requests run with the new id.
        if (eventLogic.taskId == ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN) {
            loadHomeData();
        }
    }

    /**
     * Only the first live is used. Its cover is sized to the full width minus a 24 dp margin at
     * scale 1; for example, density 3 on a 1080 px screen gives 1080 - 72 = 1008 px. State 1 gets
     * the kitchen_zb1 badge and any other state gets kitchen_zb2.
     */
    protected void showKitchenLive(List<BN_KitchenLive> lives) {
        if (lives != null && lives.size() > 0) {
            kitchenLive = lives.get(0);
            //直播
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), kitchenLive.getCover(), iv_kitchen_live, buildImageCallbackWithMargin(iv_kitchen_live, 1, (int) (ScreenUtil.getDensity(getActivity()) * 24)));
            if (kitchenLive.getState() == 1) {
                //直播中
                iv_kitchen_live_status.setImageResource(R.drawable.kitchen_zb1);
                iv_kitchen_live_status.setVisibility(View.VISIBLE);
            } else {
                iv_kitchen_live_status.setImageResource(R.drawable.kitchen_zb2);
                iv_kitchen_live_status.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.cv_kitchen_live, R.id.iv_buy, R.id.ll_company_address, R.id.ll_all_kitchen_live,
            R.id.ll_today_coupon_title, R.id.ll_teafood_recommend_title})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both section titles post a tab change to main tab 1. The tea-snack title selects
            // child tab 1 and the coupon title selects child tab 0.
            case R.id.ll_teafood_recommend_title:
                ET_AC_Main_SpecialLogic event = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE);
                event.adviceTabPos = 1;
                event.childPageTabPos = 1;
                EventBus.getDefault().post(event);
                break;
            case R.id.ll_today_coupon_title:
                ET_AC_Main_SpecialLogic eventLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE);
                eventLogic.adviceTabPos = 1;
                eventLogic.childPageTabPos = 0;
                EventBus.getDefault().post(eventLogic);
                break;
            // Requires a logged-in user. State 0 shows a not-started toast, states 1 to 3 open the
            // live player by biz code, and state 4 opens the replay player with the whole live
            // object. Any other state, or a null live, does nothing.
            case R.id.cv_kitchen_live:
                getUserInfo();
                if (!ISLOGIN) {
                    toLogin();
                } else {
                    if (kitchenLive != null) {
                        if (kitchenLive.getState() == 0) {
                            //未开始
                            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.live_not_begin));
                        } else if (kitchenLive.getState() == 1 || kitchenLive.getState() == 2 || kitchenLive.getState() == 3) {
                            //跳转直播界面
                            intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Kitchen_Chi.class.getName(), "", FG_LivePlay_Kitchen_Chi.buildArguments(kitchenLive.getBizCode() + ""));
                            startActivity(intent);
                        } else if (kitchenLive.getState() == 4) {
                            //跳转点播界面
                            intent = AC_ContainFGBase.createIntent(getActivity(), FG_KitchenLivePlayVod.class.getName(), "", FG_KitchenLivePlayVod.createBundle(kitchenLive));
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Opens the kitchen home page with no login check.
            case R.id.iv_buy:
                intent = AC_ContainFGBase.createIntent(getActivity(), FG_KitchenHome.class.getName(), "");
                startActivity(intent);
                break;
            // Company info requires login. Any exception from building or starting the intent is
            // printed and swallowed.
            case R.id.ll_company_address:
                getUserInfo();
                if (!ISLOGIN) {
                    toLogin();
                } else {
                    try {
                        intent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_all_kitchen_live:
                // Uses the currently stored kitchen id.
                int liveKitchenId = appSharedPreferences.getInt("KITCHEN_ID", kitchenId);
                intent = AC_ContainFGBase.createIntent(getActivity(), FG_Kitchen_Live.class.getName(), getResources().getString(R.string.food_live_title), FG_Kitchen_Live.newArguments(liveKitchenId));
                startActivity(intent);
                break;
        }
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        // Requests both coarse and fine location only when they are not already granted. The
        // result comes back through onRequestPermissionsResult.
        if (!PermissionUtils.hasPermissions(getActivity(), locationPermissions)) {
            PermissionUtils.requestPermissions(getActivity(),
                    locationPermissionTip, 110,
                    locationPermissions);
        }
    }

    /**
     * Created in startLocation and stopped, destroyed and set to null in onDestroyView.
     */
    public AMapLocationClient locationClient = null;

    /**
     * Built on the application context. A successful fix stores lat/lng, looks up the nearest
     * kitchen and stops the client. A failure only records location_status as false and logs the
     * error, without stopping the client.
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(CommonApplication.getAppContext());
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        String cityName = amapLocation.getCity(); // 城市名称
                        String cityCode = amapLocation.getCityCode(); //获取城市编码
                        double latitude = amapLocation.getLatitude();
                        double longitude = amapLocation.getLongitude();

                        appSharedPreferences.put("location_lat", String.valueOf(latitude));
                        appSharedPreferences.put("location_lng", String.valueOf(longitude));
                        appSharedPreferences.put("location_status", true);
                        //定位成功后，根据当前定位信息查询炊事兵接口
                        ApiRequests.fetchKitchensByLatLng(getActivity(), new HM_LAT_LNG(String.valueOf(latitude),
                                String.valueOf(longitude)), new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object br) {
                                handleKitchen((BN_Kitchen) br);
                            }

                            // Unlike the fallback in loadHomeData, this handler stores only the
                            // city id and kitchen id, not KITCHEN_URL or currentKitchen, before
                            // posting the refresh event.
                            protected void handleKitchen(BN_Kitchen kitchen) {
                                appSharedPreferences.put("location_cityCode", kitchen.getCityID() + "");
                                appSharedPreferences.put("KITCHEN_ID", kitchen.getID());
                                //通知刷新厨房信息
                                EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));
                            }

                            @Override
                            protected void _onError(BN_Exception e) {

                            }
                        }, false, null);
                        // The client is stopped right after the lookup is sent, without waiting
                        // for the lookup's response.
                        locationClient.stopLocation();
                    } else {
                        //定位失败:
                        appSharedPreferences.put("location_status", false);
                        if (amapLocation.getErrorCode() == 12) {

                        }
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 处理定位权限回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //用户授权成功
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权成功");
    }

    /**
     * 处理定位权限回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户授权失败
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权失败");
        // If any of the permissions was permanently denied, a dialog pointing to the app settings
        // is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(FG_Home_Chi.this).build().show();
        }
    }

    /**
     * 处理定位权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, FG_Home_Chi.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and destroys the location client together with the view. The null check covers the
        // case where location was never started.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
    /**
     * Login completion reloads all home data, so the popup ad check runs again as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic eventLogic) {
        //注册或者登录完成
        if (eventLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            //登录完成，刷新首页数据
            loadHomeData();
        }
    }

}
