/*
 * Builds the home tab screen as a single scrolling page. The page is made of child fragments
 * (banners, a middle banner, home data) plus list sections for notices, ranked authors, live
 * rooms, plans and bottom ads. onCreateView binds the layout, wires adapters and click handlers in
 * initViews, and then calls loadHomeData, which fires independent requests whose callbacks show,
 * fill or hide each section. Pull to refresh tells the child fragments to reload over the event
 * bus and reloads the sections. The spinner stops when a banner or home-data completion event
 * comes back. The two notice flippers are stopped and restarted as the tab is hidden and shown.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.diba.home.adapter.HomeAdPagerAdapter;
import com.brilano.dongchidi.activity.diba.home.adapter.HomeMasterLiaoAdapter;
import com.brilano.dongchidi.activity.diba.home.adapter.HomeMasterLiveAdapter;
import com.brilano.dongchidi.activity.god.FG_GodHotList_RecycleView;
import com.brilano.dongchidi.activity.god.FG_GodList_RecycleView;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_MasterLiaoList;
import com.brilano.dongchidi.activity.god.FG_MasterRank;
import com.brilano.dongchidi.activity.god.adapter.MasterRankAdapter;
import com.brilano.dongchidi.activity.home.FG_HomeMiddleBanner;
import com.brilano.dongchidi.activity.home.FG_HomePageBanner;
import com.brilano.dongchidi.activity.home.FG_Home_Data;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.activity.tab.FG_AD_Dialog;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.home.banner.BN_LotteryPrizePoll;
import com.brilano.dongchidi.bean.home.notice.BN_NoticesList;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.DateUtils;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own scroll listener, so the refresh layout's callback and XScrollView both end up in
 * onRefresh.
 */
public class FG_Home_Diba extends FG_Tab implements XScrollView.XScrollViewListener {
    @BindView(R.id.ll_notices)
    LinearLayout ll_notices;
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;

    @BindView(R.id.vf_gen_prize)
    ViewFlipper vf_gen_prize;

    @BindView(R.id.view_transport)
    View view_transport;

    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;

    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;

    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    @BindView(R.id.gv_leader_god)
    MyGridView gvLeaderGod;
    @BindView(R.id.ll_hot_di)
    LinearLayout llHotDi;
    @BindView(R.id.gv_hot_live)
    MyGridView gvHotLive;
    @BindView(R.id.ll_hot_live)
    LinearLayout llHotLive;
    @BindView(R.id.lv_hot_di_order)
    MyListView lvHotDiOrder;
    @BindView(R.id.ll_hot_di_order)
    LinearLayout llHotDiOrder;
    @BindView(R.id.ll_hot_di_order_title)
    LinearLayout llHotDiOrderTitle;

    @BindView(R.id.ll_order_nodata)
    LinearLayout ll_order_nodata;
    @BindView(R.id.tv_order_more)
    TextView tv_order_more;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;

    @BindView(R.id.vp_ad)
    ViewPager vpAd;

    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;

    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;
    @BindView(R.id.iv_new_msg_close)
    ImageView iv_new_msg_close;

    @BindView(R.id.rl_gen_notice)
    RelativeLayout rl_gen_notice;

    /**
     * Adapters are created in initViews and filled later by the request callbacks in loadHomeData,
     * so they must exist before any data arrives.
     */
    protected HomeAdPagerAdapter adPagerAdapter;
    protected HomeMasterLiveAdapter liveAdapter;
    protected MasterRankAdapter rankAdapter;
    protected HomeMasterLiaoAdapter orderAdapter;
    /**
     * Last notice lists put into each flipper. The callbacks compare fresh results against these
     * by id so an unchanged list does not rebuild the flipper.
     */
    List<BN_HomeBanner> prizeNotices = new ArrayList<BN_HomeBanner>();
    List<BN_HomeBanner> genPrizeNotices = new ArrayList<BN_HomeBanner>();

    @BindView(R.id.ll_home_data)
    LinearLayout llHomeData;
    @BindView(R.id.ll_hot_live_title)
    LinearLayout llHotLiveTitle;
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;
    @BindView(R.id.ll_gen_notices)
    LinearLayout ll_gen_notices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view exists; the @Subscribe handlers below are how refresh completion and
        // reload requests reach this screen.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews must run before loadHomeData because the request callbacks use adapters and
        // views that initViews sets up.
        View view = addChildView(bindView(R.layout.fg_home_diba, container), "");
        initViews();
        loadHomeData();
        return view;
    }

    /**
     * Sets up the notice background, the three child fragments, scrolling and refresh, the three
     * list adapters with their click handlers, and a delayed scroll to the top.
     */
    protected void initViews() {
        // Both flags default to false when nothing has been stored under these keys.
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 3.0F);
        ll_notices.setBackgroundDrawable(gradientDrawable);

        // One transaction replaces all three containers, so the child fragments appear together.
        // commitAllowingStateLoss does not throw if the parent has already saved its state.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FG_HomePageBanner fg_homePageBanner = new FG_HomePageBanner();
        transaction.replace(R.id.rl_banner, fg_homePageBanner);

        FG_HomeMiddleBanner fg_homeMiddleBanner = new FG_HomeMiddleBanner();
        transaction.replace(R.id.rl_ad, fg_homeMiddleBanner);

        FG_Home_Data homeData = new FG_Home_Data();
        transaction.replace(R.id.ll_home_data, homeData);

        transaction.commitAllowingStateLoss();

        // The scroll view's own pull and auto-load features are switched off. Pulling is handled
        // by the PullRefreshLayout handed to it below, whose listener forwards to onRefresh.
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
                FG_Home_Diba.this.onRefresh();
            }
        });

        liveAdapter = new HomeMasterLiveAdapter(getActivity());
        gvHotLive.setAdapter(liveAdapter);
        gvHotLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login state is refreshed through getUserInfo before ISLOGIN is read, so a login
                // made elsewhere is seen. Without login, the click goes to toLogin instead.
                BN_MasterLive masterLive = liveAdapter.getTs().get(position);
                getUserInfo();
                if (ISLOGIN) {
                    // The live state picks the action. State 0 only shows a toast. States 1, 2 and
                    // 3 open the live player unless the room is the user's own. State 4 opens the
                    // recorded player. Any other value does nothing.
                    if (masterLive.getState() == 0) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));
                    } else if (masterLive.getState() == 1 || masterLive.getState() == 2 || masterLive.getState() == 3) {
                        if (masterLive.getAuthor().isSelf()) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                            return;
                        }
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(masterLive));
                        startActivity(intent);
                    } else if (masterLive.getState() == 4) {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(masterLive));
                        startActivity(intent);
                    }
                } else {
                    toLogin();
                }
            }
        });

        rankAdapter = new MasterRankAdapter(getActivity());
        gvLeaderGod.setAdapter(rankAdapter);
        gvLeaderGod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_MasterRank masterRank = rankAdapter.getTs().get(position);
                BN_MasterDetailBody di = masterRank.getDi();
                // Ranked entries without author details are ignored rather than opening a detail
                // page with no id.
                if (di != null) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(di.getUid()));
                    startActivity(intent);
                }
            }
        });
        adPagerAdapter = new HomeAdPagerAdapter(getActivity());
        vpAd.setAdapter(adPagerAdapter);

        orderAdapter = new HomeMasterLiaoAdapter(getActivity());
        lvHotDiOrder.setAdapter(orderAdapter);
        lvHotDiOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_LiaoDetail liao = orderAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_PlanDetail.class.getName(), "", FG_PlanDetail.newArguments(liao.getId()));
                startActivity(intent);
            }
        });
        // Scrolls back to the top after 500 ms, once child content has had time to lay out and
        // possibly push the scroll position down. The null check covers the view being gone by
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * Asks for the activity popup. It decides whether to show it as a dialog or fall back to
     * masterHb2. Request errors are ignored, so neither path runs on failure.
     */
    protected void loadPopupAd() {
        HmRequestApi.getActivityPop(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {

            }

            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner ad = (BN_HomeBanner) o;
                handleBanner(ad);
            }

            protected void handleBanner(BN_HomeBanner homeBanner) {
                if (homeBanner != null) {
                    // Both stored values default (0 and empty) on first run. Time 0 formats to a
                    // different day than today, so the first popup with a cover is always shown.
                    long lastDate = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0l);
                    long nowDate = System.currentTimeMillis();
                    String lastLink = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");

                    Date lastData = new Date(lastDate);
                    Date nowData = new Date(nowDate);

                    String lastString = DateUtils.formatDate(lastData, DateUtils.DATE_PATTERN);
                    String nowString = DateUtils.formatDate(nowData, DateUtils.DATE_PATTERN);
                    // Shows the popup when its link is non-empty and differs from the last one
                    // shown, or when the last show was on another calendar day. For example, the
                    // same link shown yesterday appears again today, while a new link appears at
                    // once even on the same day.
                    if ((!TextUtils.isEmpty(homeBanner.getLink()) && !homeBanner.getLink().equals(lastLink)) || (!lastString.equals(nowString))) {
                        if (!TextUtils.isEmpty(homeBanner.getCover())) {
                            // Time and link are stored before the dialog is shown, so the same
                            // link is suppressed for the rest of the day even if the dialog is
                            // dismissed at once.
                            appSharedPreferences.put("HOME_ACTIVTY_POP", Long.valueOf(System.currentTimeMillis()));
                            appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", (Object) homeBanner.getLink());
                            FG_AD_Dialog dialog = new FG_AD_Dialog();
                            dialog.setArguments(FG_AD_Dialog.newBannerArgs(homeBanner));
                            dialog.show(getChildFragmentManager(), "FG_AD_Dialog");
                        } else {
                            masterHb2();
                        }
                    } else {
                        masterHb2();
                    }


                } else {
                    masterHb2();
                }
            }
        }, false, mLifeCycleEvents);


    }

    /**
     * Starts seven independent requests: the popup, two notice lists, bottom ads, ranked authors,
     * live rooms and plans. Each callback only touches its own section, so they may finish in any
     * order, and a failure hides just that section.
     */
    protected void loadHomeData() {


        loadPopupAd();


        HmRequestApi.getNotices(getActivity(), 0, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
                // Guards against the fragment having been detached before the error arrives.
                if (getActivity() != null) {
                    rl_notice.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onNext(Object o) {
                BN_NoticesList noticesList = (BN_NoticesList) o;
                handleNotices(noticesList);
            }

            protected void handleNotices(BN_NoticesList noticesList) {
                if (noticesList == null || noticesList.getNewses() == null || noticesList.getNewses().size() == 0) {
                    rl_notice.setVisibility(View.GONE);
                    return;
                }
                rl_notice.setVisibility(View.VISIBLE);
                List<BN_HomeBanner> newsList = noticesList.getNewses();
                // At most the first 20 notices are used, so the flipper never holds more than 20
                // views.
                if (newsList.size() > 20) {
                    newsList = newsList.subList(0, 20);
                }
                // true only when every received notice is already shown
                boolean containsAll = false;
                // The labelled block lets the loop leave with containsAll still false as soon as
                // one received notice is missing from the shown list. Running to the end sets it
                // to true. For example, shown ids {1,2,3} and received {2,3} keep the flipper as
                // is, while received {2,4} stops at 4 and refills. An empty shown list skips the
                // check and always fills.
                checkShown:
                if (prizeNotices.size() != 0) {
                    for (BN_HomeBanner homeBanner1 : newsList
                            ) {
                        containsAll = false;
                        for (BN_HomeBanner homeBanner2 : prizeNotices
                                ) {
                            if (homeBanner1.getId() == homeBanner2.getId()) {
                                containsAll = true;
                                break;
                            }

                        }
                        if (!containsAll) {
                            break checkShown;
                        }
                    }
                    containsAll = true;

                }
                // Only a list containing an id not already shown replaces the stored list and
                // rebuilds the flipper. A received list that is a subset of the shown one leaves
                // the old notices in place.
                if (!containsAll) {
                    prizeNotices = newsList;
                    fillFlipper(newsList, vf_prize);
                }
            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getNewsFive(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
                if (getActivity() != null) {
                    rl_gen_notice.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onNext(Object o) {
                BN_NoticesList noticesList = (BN_NoticesList) o;
                handleGenNotices(noticesList);
            }

            // Same check as the notice handler above, but against genPrizeNotices and without the
            // 20-item cap.
            protected void handleGenNotices(BN_NoticesList noticesList) {
                if (noticesList == null || noticesList.getNewses() == null || noticesList.getNewses().size() == 0) {
                    rl_gen_notice.setVisibility(View.GONE);
                    return;
                }
                rl_gen_notice.setVisibility(View.VISIBLE);
                List<BN_HomeBanner> newsList = noticesList.getNewses();
                // true only when every received notice is already shown
                boolean containsAll = false;
                checkShown:
                if (genPrizeNotices.size() != 0) {
                    for (BN_HomeBanner homeBanner1 : newsList
                            ) {
                        containsAll = false;
                        for (BN_HomeBanner homeBanner2 : genPrizeNotices
                                ) {
                            if (homeBanner1.getId() == homeBanner2.getId()) {
                                containsAll = true;
                                break;
                            }

                        }
                        if (!containsAll) {
                            break checkShown;
                        }
                    }
                    containsAll = true;

                }
                if (!containsAll) {
                    genPrizeNotices = newsList;
                    fillFlipper(noticesList.getNewses(), vf_gen_prize);
                }
            }


        }, false, mLifeCycleEvents);

        HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
                ll_bottom_ad.setVisibility(View.GONE);
            }

            @Override
            protected void _onNext(Object o) {
                BN_HomeBannerBody bannerBody = (BN_HomeBannerBody) o;
                handleBottomAds(bannerBody);
            }

            // Only the bottom part of the banner response is used here. An empty or missing list
            // hides the bottom ad row.
            protected void handleBottomAds(BN_HomeBannerBody bodyy) {
                List<BN_HomeBanner> bottomBanners = bodyy.getBottomBanners();
                if (bottomBanners != null && bottomBanners.size() > 0) {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                    adPagerAdapter.setBanners(bottomBanners);
                    adPagerAdapter.notifyDataSetChanged();
                } else {
                    ll_bottom_ad.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getHotLiaoAuthors(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_MasterRankBody rankBody = (BN_MasterRankBody) o;
                handleRanking(rankBody);
            }

            // A missing body, missing ranking or empty ranking hides the whole section.
            protected void handleRanking(BN_MasterRankBody rankBody) {
                if (rankBody == null || rankBody.getRanking() == null || rankBody.getRanking().size() <= 0) {
                    llHotDi.setVisibility(View.GONE);
                    return;
                }
                rankAdapter.setDatas(rankBody.getRanking());
                llHotDi.setVisibility(View.VISIBLE);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                llHotDi.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getLiaoIndex(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
                llHotLive.setVisibility(View.GONE);
            }

            @Override
            protected void _onNext(Object o) {
                BN_LiveList liveList = (BN_LiveList) o;
                handleLive(liveList);
            }


            protected void handleLive(BN_LiveList liveList) {
                if (liveList == null || liveList.getValues() == null || liveList.getValues().size() <= 0) {
                    llHotLive.setVisibility(View.GONE);
                    return;
                }
                llHotLive.setVisibility(View.VISIBLE);
                liveAdapter.setDatas(liveList.getValues());
            }
        }, false, mLifeCycleEvents);
        // Requests page 1 with a page size of 5 for the plan list.
        HmRequestApi.getBettingPlanPage(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_PlanWithAuthorBody byOrderBody = (BN_PlanWithAuthorBody) o;
                handlePlans(byOrderBody);
            }

            protected void handlePlans(BN_PlanWithAuthorBody byOrderBody) {
                // Only the list inside the body is checked. A null or empty list hides the plan
                // list.
                if (byOrderBody.getValue() == null || byOrderBody.getValue().size() <= 0) {
                    llHotDiOrder.setVisibility(View.GONE);
                    return;
                }
                llHotDiOrder.setVisibility(View.VISIBLE);
                orderAdapter.setDatas(byOrderBody.getValue());
            }

            @Override
            protected void _onError(BN_Exception exception) {
                llHotDiOrder.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Rebuilds the flipper from scratch with one text row per banner. Flipping is stopped and
     * children removed first, so old rows never mix with new ones.
     */
    protected void fillFlipper(List<BN_HomeBanner> bannerList, ViewFlipper viewFlipper) {
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        Gson gson = new Gson();
        for (final BN_HomeBanner homeBanner : bannerList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_newmsg_content);
            // Win notices carry their details as JSON in bootContent and are shown as formatted
            // text with no click handler. If the JSON gives no object, the notice is skipped and
            // no view is added.
            if (homeBanner.isLotteryWinNotice()) {
                BN_LotteryPrizePoll prizePoll = gson.fromJson(homeBanner.getBootContent(), BN_LotteryPrizePoll.class);
                if (prizePoll != null) {
                    String showContent = getResources().getString(R.string.home_prize_poll, prizePoll.getNickName(), prizePoll.getLotteryName(), prizePoll.getWinMoney() + "");
                    SpannableStringBuilder builder = new SpannableStringBuilder(showContent);
                    ForegroundColorSpan blueSpanSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                    // Colours the money digits, assumed to sit just before the final character of
                    // the formatted text. For example, text of length 30 with a winning amount of
                    // 500 (3 characters) colours indexes 26 to 29, exclusive of 29.
                    builder.setSpan(blueSpanSpan, showContent.length() - 1 - String.valueOf(prizePoll.getWinMoney()).length(), showContent.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                    viewFlipper.addView(view);
                } else {
                    continue;
                }
            } else {
                textView.setText(homeBanner.getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Notices without their own link open a detail page built from the news
                        // path and the notice id, under a generic title. Otherwise the notice's
                        // link and title are used.
                        if (TextUtils.isEmpty(homeBanner.getLink())) {
                            String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + homeBanner.getId();
                            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail), 2023, true);
                        } else {
                            H5_PageForward.h5ForwardToH5Page(getActivity(), homeBanner.getLink(), homeBanner.getTitle(), 2023, true);
                        }
                    }
                });
                viewFlipper.addView(view);
            }
        }
        // The check uses the list size, not the number of views added. A list of two where one win
        // notice was skipped still flips with a single child. A one-item list keeps still.
        if (bannerList.size() == 1) {
            viewFlipper.stopFlipping();
        } else {
            viewFlipper.startFlipping();
        }
    }

    @BindView(R.id.ll_hot_di_title)
    LinearLayout llHotDiTitle;

    /**
     * Handles the fixed entry points on the page. Some open screens directly, some open web pages,
     * and some ask the main activity over the event bus to switch tabs.
     */
    @OnClick({R.id.ll_hot_di_title, R.id.iv_new_msg_close, R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_0, R.id.ll_model_3, R.id.ll_hot_live_title, R.id.ll_hot_di_order_title, R.id.tv_order_more,
            R.id.ll_model_4, R.id.ll_model_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_di_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterRank.class.getName(), ""));
                break;
            case R.id.iv_new_msg_close:
                // Closing the new-message bar stops its flipper before hiding it, so it does not
                // keep cycling unseen.
                if (vf_notices != null) {
                    vf_notices.stopFlipping();
                }
                ll_new_notices.setVisibility(View.GONE);

                break;
            case R.id.ll_model_1:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_GodList_RecycleView.class.getName(), getResources().getString(R.string.model_1)));
                break;
            case R.id.ll_model_2:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_GodHotList_RecycleView.class.getName(), getResources().getString(R.string.model_2)));
                break;
            case R.id.ll_model_0:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterLiaoList.class.getName(), getResources().getString(R.string.model_0)));
                break;
            case R.id.ll_model_3:
                EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_FIND_TAB_BIBLE));
                break;
            case R.id.ll_model_4:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "dcd/#/planSheet", getResources().getString(R.string.model_4), 2023, true);
                break;
            case R.id.ll_model_6:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "#/shop/-999", getResources().getString(R.string.model_6), 2023, true);
                break;
            case R.id.ll_hot_live_title:
                // Opening the live list needs login, checked the same way as a live room click.
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Caidi_Live_Page.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            // The title and the "more" link share one action: a bus event asking the main screen
            // to switch to another tab.
            case R.id.ll_hot_di_order_title:
            case R.id.tv_order_more:
                EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_GOD_TAB));
            default:
                break;
        }
    }

    /**
     * 首页事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_HomePageSpecailLogic et_homePageSpecailLogic) {
        // Refresh ends when the banner fragment reports completion. The home-data fragment's end
        // event below does the same, so whichever reports first stops the spinner.
        if (et_homePageSpecailLogic.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            onRefreshFinished();
        } else if (et_homePageSpecailLogic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            // After the lottery list loads, the page is scrolled back to the top after 100 ms,
            // since the added content may have moved the scroll position.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        } else if (et_homePageSpecailLogic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
            // Another component can ask for a full reload of the sections without a pull gesture.
            loadHomeData();
        } else if (et_homePageSpecailLogic.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
            // The middle banner container follows the showAd flag carried by the event.
            if (!et_homePageSpecailLogic.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posted to the handler so the spinner is stopped after the current message finishes. The
     * scroll view's shown refresh time is updated together with the layout's refreshing flag.
     */
    private void onRefreshFinished() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(currentRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_HomePageDataSpecailLogic et_homePageSpecailLogic) {
        if (et_homePageSpecailLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            onRefreshFinished();
        }
    }

    /**
     * The current time in milliseconds is turned into a string before formatting, for both the
     * initial and the stopped refresh labels.
     */
    private String currentRefreshTime() {
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * Asks the banner and lottery list child fragments to reload through events, then reloads this
     * fragment's own sections. The spinner stops only when a completion event arrives.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
        loadHomeData();
    }

    /**
     * Left empty because load-more is disabled on the scroll view in initViews.
     */
    @Override
    public void onLoadMore() {

    }


    /**
     * banner点击
     */
    public void onBannerClick(BN_HomeBanner banner) {
        if (banner == null) {
            return;
        }
        // Boot types 7 and 0 open the banner link in a web page titled with the banner title. All
        // other types are handed to BootRouter.
        if (banner.getBootType() == 7 || banner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
        } else {
            BootRouter.openBannerTarget(getActivity(), banner);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible, both notice flippers are restarted and a token check is
        // requested over the bus. Unlike fillFlipper, this restart does not look at how many
        // notices there are.
        if (!hidden) {
            if (vf_prize != null && !vf_prize.isFlipping()) {
                vf_prize.startFlipping();
            }
            if (vf_gen_prize != null && !vf_gen_prize.isFlipping()) {
                vf_gen_prize.startFlipping();
            }
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
        } else {
            // Flippers are stopped while the tab is hidden so they do not keep animating off
            // screen.
            if (vf_prize != null) {
                vf_prize.stopFlipping();
            }
            if (vf_gen_prize != null) {
                vf_gen_prize.stopFlipping();
            }
        }
    }
}
