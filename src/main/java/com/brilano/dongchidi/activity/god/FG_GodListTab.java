/*
 * Shows a tab with a master banner child fragment, a grid of the top five strength-ranked masters,
 * and a paged list of betting plans filtered by "all", "followed" or "end". Creating the view
 * binds the layout, sets up adapters and scroll behaviour, then loads the ranking and the first
 * page of plans. The fields page, pageSize and filterType are shared by load-more,
 * pull-to-refresh, the filter tabs and the popup menus; every path except load-more resets page to
 * 1 before calling loadRecommendPlans. Popup menu items are string resource ids stored as text and
 * are routed back through menuCallback. Banner refresh state arrives as EventBus events handled on
 * the main thread.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.MasterRankAdapter;
import com.brilano.dongchidi.activity.god.adapter.MasterRecommend2Adapter;
import com.brilano.dongchidi.activity.god.redpacket.FG_SendRedPacket;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomeMasterSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_GodListTab extends FG_Tab implements XScrollView.XScrollViewListener {
    /**
     * Holds the most recently shown popup; showFilterPopup replaces it each time, and menuCallback
     * dismisses it after most selections.
     */
    FilterPopupWindow filterPopup;
    @BindView(R.id.gv_leader_god)
    GridView gv_leader_god;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.ll_god_leader)
    LinearLayout ll_god_leader;
    @BindView(R.id.ll_masterbanner)
    LinearLayout ll_masterbanner;
    @BindView(R.id.ll_no_data_recommend)
    LinearLayout ll_no_data_recommend;
    @BindView(R.id.lv_leader_god)
    MyListView lv_leader_god;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.sv_god)
    XScrollView scrollView;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_apply_or_follow)
    TextView tv_apply_or_follow;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_followed)
    TextView tv_followed;
    @BindView(R.id.tv_no_comment_data)
    TextView tv_no_comment_data;
    /**
     * Set on the first show through onHiddenChanged, so later hide and show cycles do not reload
     * the plan list.
     */
    protected boolean hasRequestedOnShow;
    protected MasterRankAdapter rankAdapter;
    protected MasterRecommend2Adapter planAdapter;
    /**
     * Passed to getAllBettingPlans as the filter, and also picks the empty-state text: "all" gives
     * one message, any other value gives the second.
     */
    protected String filterType = FILTER_ALL;
    /**
     * The click and menu handlers assign the same literal strings rather than these constants, so
     * a changed value here must also be changed in those handlers.
     */
    public static final String FILTER_ALL = "all";
    public static final String FILTER_FOLLOWED = "followed";
    public static final String FILTER_END = "end";
    /**
     * Set to true when the master check behind the more button succeeds and to false when it
     * fails.
     */
    protected boolean loggedIn = false;
    /**
     * Next page number to request. It starts at 1, is incremented after each successful plan
     * response, and is reset to 1 by refresh, filter changes and the first show.
     */
    protected int page = 1;
    /**
     * A response with fewer plans than this marks the list as having no more data, which stops
     * further load-more requests.
     */
    protected int pageSize = 20;
    /**
     * Stays true until initViews runs; while it is true, masterHb skips the base behaviour.
     */
    protected boolean initialLoad = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled in onCreate, before any view exists, so that the @Subscribe handler
        // onEventMainThread can receive the banner events.
        setNeedEventBus(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be bound before initViews, because initViews uses the bound view fields
        // and creates the adapters that loadRanking fills.
        View rootView = this.addChildView(bindView(R.layout.fg_god_list_tab, container), "");
        initViews();
        loadRanking();
        return rootView;
    }

    /**
     * Delegates to the base implementation only after initViews has cleared initialLoad.
     */
    protected void masterHb() {
        if (!this.initialLoad) {
            super.masterHb();
        }

    }

    /**
     * Requests the strength ranking with a count of 5 and shows at most five entries in the grid.
     * A failed request is ignored, so the grid keeps whatever it showed before. The plan request
     * starts right after the ranking request instead of waiting for its result, so the two
     * requests run concurrently.
     */
    private void loadRanking() {
        HmRequestApi.getStrengthRanking(this.getActivity(),
                5, new HttpSubscriber(this.getActivity()) {
                    @Override
                    protected void _onNext(Object o1) {
                        this.showRanking((BN_MasterRankBody) o1);
                    }

                    protected void showRanking(BN_MasterRankBody t2) {
                        List<BN_MasterRank> _result = t2.getRanking();
                        List<BN_MasterRank> topResult = _result;
                        // For example, a response of 8 entries is cut to a subList view of the
                        // first five, while a list of 3 is passed through whole.
                        if (_result.size() > 5) {
                            topResult = _result.subList(0, 5);
                        }

                        // rankAdapter is created in initViews, which runs before the first
                        // loadRanking, so it is set by the time a response arrives.
                        FG_GodListTab.this.rankAdapter.setDatas(topResult);
                    }

                    @Override
                    protected void _onError(BN_Exception t) {
                    }
                }, false, this.mLifeCycleEvents);
        loadRecommendPlans();
    }

    public void onResume() {
        super.onResume();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only the first time the tab becomes visible, and only while the host activity is
        // still usable. Page 1 makes the response replace the list rather than append to it.
        if (!hidden && ActivityStateUtil.isActivityAvailable(this.getActivity()) && !this.hasRequestedOnShow) {
            this.hasRequestedOnShow = true;
            this.page = 1;
            loadRecommendPlans();
        }
    }

    /**
     * Fetches one page of plans for the current filterType, page and pageSize. Page 1 replaces the
     * adapter data and later pages append to it. Callers set page and filterType before calling,
     * and the load-more path relies on page having been advanced by the previous success.
     */
    protected void loadRecommendPlans() {
        HmRequestApi.getAllBettingPlans(this.getActivity(),
                this.filterType, page, pageSize, new HttpSubscriber(this.getActivity(),
                        true) {
                    @Override
                    protected void _onNext(Object o1) {
                        this.onRecommendLoaded((BN_Master_Recommend_Body) o1);
                    }

                    protected void onRecommendLoaded(BN_Master_Recommend_Body t2) {
                        List<BN_MasterPlan> _result = t2.getPlans();

                        if (_result != null) {
                            // Copies each plan's state onto every one of its matches, so the match
                            // rows carry the status of their parent plan.
                            for (BN_MasterPlan it : _result) {
                                for (BN_Master_MatchInfo mit : it.getMatches()) {
                                    mit.setStatus(it.getState());
                                }
                            }
                        }

                        // With pageSize 20, a full page of 20 plans leaves load-more enabled. A
                        // page of 13, or a null list, marks no more data.
                        if (_result != null && _result.size() >= FG_GodListTab.this.pageSize) {
                            FG_GodListTab.this.scrollView.setNoMoreData(false);
                        } else {
                            FG_GodListTab.this.scrollView.setNoMoreData(true);
                        }

                        // Page 1 replaces the whole list, even with null. Later pages add to the
                        // adapter's own backing list and then refresh it.
                        if (FG_GodListTab.this.page == 1) {
                            FG_GodListTab.this.planAdapter.setDatas(_result);
                        } else {
                            if (_result != null) {
                                FG_GodListTab.this.planAdapter.getTs().addAll(_result);
                            }
                            FG_GodListTab.this.planAdapter.notifyDataSetChanged();
                        }

                        FG_GodListTab.this.scrollView.stopLoadMore();
                        FG_GodListTab.this.mRefreshLayout.setRefreshing(false);
                        FG_GodListTab.this.stopRefreshing();
                        // The page number advances after every successful response, even a short
                        // one. For example, after page 1 loads, the next load-more asks for page
                        // 2.
                        ++FG_GodListTab.this.page;
                        // The empty state checks the adapter's contents, not this response, so an
                        // empty later page keeps the earlier rows visible.
                        if (FG_GodListTab.this.planAdapter.getTs() != null && FG_GodListTab.this.planAdapter.getTs().size() != 0) {
                            FG_GodListTab.this.ll_no_data_recommend.setVisibility(View.GONE);
                            FG_GodListTab.this.lv_leader_god.setVisibility(View.VISIBLE);
                        } else {
                            FG_GodListTab.this.ll_no_data_recommend.setVisibility(View.VISIBLE);
                            FG_GodListTab.this.lv_leader_god.setVisibility(View.GONE);
                            if (FG_GodListTab.this.filterType.equals("all")) {
                                FG_GodListTab.this.tv_no_comment_data.setText(FG_GodListTab.this.getResources().getString(R.string.no_more_data_recommend));
                            } else {
                                FG_GodListTab.this.tv_no_comment_data.setText(FG_GodListTab.this.getResources().getString(R.string.no_more_data_recommend_2));
                            }
                        }

                    }

                    @Override
                    protected void _onError(BN_Exception t) {
                        // On failure, only the loading indicators are stopped and page is left as
                        // it was, so the next load-more asks for the same page again. The
                        // getActivity check skips view work once the fragment is detached, and any
                        // exception is printed and swallowed.
                        try {
                            if (FG_GodListTab.this.getActivity() != null) {
                                FG_GodListTab.this.scrollView.stopLoadMore();
                                FG_GodListTab.this.stopRefreshing();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }, false, this.mLifeCycleEvents);
    }

    /**
     * Passes the current time in milliseconds, as a decimal string, to the formatter to get the
     * "last refreshed" label.
     */
    private String formatRefreshTime() {
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    /**
     * Changes only the look of the tabs: true highlights tv_all and false highlights tv_followed.
     * Callers set filterType and reload on their own.
     */
    protected void updateFilterTabs(boolean isAllTabSelected) {
        if (isAllTabSelected) {
            this.tv_all.setTextColor(this.getResources().getColor(R.color.color_05));
            this.tv_all.setBackgroundColor(this.getResources().getColor(R.color.app_head_color));
            this.tv_all.setBackgroundResource(R.drawable.football_normal_bg);
            this.tv_followed.setTextColor(this.getResources().getColor(R.color.app_head_color));
            this.tv_followed.setBackgroundColor(this.getResources().getColor(R.color.color_05));
            this.tv_followed.setBackgroundResource(R.drawable.basketball_type_selected_bg);
        } else {
            this.tv_followed.setTextColor(this.getResources().getColor(R.color.color_05));
            this.tv_followed.setBackgroundColor(this.getResources().getColor(R.color.app_head_color));
            this.tv_followed.setBackgroundResource(R.drawable.appheadcolor_type_selected_bg);
            this.tv_all.setTextColor(this.getResources().getColor(R.color.app_head_color));
            this.tv_all.setBackgroundColor(this.getResources().getColor(R.color.color_05));
            this.tv_all.setBackgroundResource(R.drawable.football_selected_bg);
        }

    }

    /**
     * Must run before any request result arrives, because it creates both adapters. It also clears
     * initialLoad and places FG_MasterBanner in the banner container. commitAllowingStateLoss lets
     * that transaction go ahead even after the host's state has been saved.
     */
    private void initViews() {
        updateFilterTabs(true);
        this.initialLoad = false;
        FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        ft.replace(R.id.ll_masterbanner, new FG_MasterBanner());
        ft.commitAllowingStateLoss();
        // Pull-to-refresh is turned off on the scroll view itself and handled by mRefreshLayout,
        // whose listener calls onRefresh. Load-more with auto-load stays on the scroll view and
        // calls onLoadMore.
        this.scrollView.setPullRefreshEnable(false);
        this.scrollView.setPullLoadEnable(true);
        this.scrollView.setIXScrollViewListener(this);
        this.scrollView.setRefreshTime(this.formatRefreshTime());
        this.scrollView.setAutoLoadEnable(true);
        this.scrollView.setPullRefreshLayout(this.mRefreshLayout);
        this.mRefreshLayout.setPullDataEnable(true);
        this.mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_GodListTab.this.onRefresh();
            }
        });
        rankAdapter = new MasterRankAdapter(getActivity());
        gv_leader_god.setAdapter(rankAdapter);
        planAdapter = new MasterRecommend2Adapter(getActivity());
        lv_leader_god.setAdapter(planAdapter);
        this.gv_leader_god.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the ranking list, which holds at most five entries, and the
                // master's uid opens that master's detail page.
                BN_MasterRank mRank = FG_GodListTab.this.rankAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                        FG_MasterDetail.class.getName(), "",
                        FG_MasterDetail.buildArgs(mRank.getDi().getUid()));
                FG_GodListTab.this.startActivity(intent);
            }
        });
    }

    /**
     * Posted to the handler so that the scroll view and the refresh layout are reset in a later
     * message on the handler's queue. It is used by plan success, plan failure and the
     * banner-complete event.
     */
    private void stopRefreshing() {
        this.handler.post(new Runnable() {
            public void run() {
                FG_GodListTab.this.scrollView.stopRefresh(FG_GodListTab.this.formatRefreshTime());
                FG_GodListTab.this.mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Receives the string resource id of the chosen popup item, because the menus are built from
     * String.valueOf of those ids. Filter entries reset page to 1 and reload the list. Entries
     * that need a login read ISLOGIN right after getUserInfo, and either act or call toLogin.
     */
    FilterSelectListener menuCallback = new FilterSelectListener() {
        @Override
        public void onItemSelected(int selectedResId) {
            Intent intent ;
            switch (selectedResId) {
                case R.string.god_apply:
                case R.string.god_rules:
                    FG_GodListTab.this.getUserInfo();
                    if (FG_SugarbeanBase.ISLOGIN) {
                        H5_PageForward.h5ForwardToH5Page(FG_GodListTab.this.getActivity(), AppConstants.H5_DOMAIN_API + "diapply/#/my/applydi", FG_GodListTab.this.getResources().getString(R.string.god_apply), 2023, true);
                    } else {
                        FG_GodListTab.this.toLogin();
                    }

                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                case R.string.master_order_all_2:
                    FG_GodListTab.this.tv_filter.setText(FG_GodListTab.this.getResources().getString(R.string.master_order_all_2));
                    FG_GodListTab.this.filterType = "all";
                    FG_GodListTab.this.page = 1;
                    FG_GodListTab.this.loadRecommendPlans();
                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                case R.string.master_order_end_2:
                    FG_GodListTab.this.tv_filter.setText(FG_GodListTab.this.getResources().getString(R.string.master_order_end_2));
                    FG_GodListTab.this.filterType = "end";
                    FG_GodListTab.this.page = 1;
                    FG_GodListTab.this.loadRecommendPlans();
                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                // Without a login, the filter, the page and the tab highlight stay as they were,
                // and only the login screen is opened.
                case R.string.master_order_followed_2:
                    FG_GodListTab.this.getUserInfo();
                    if (FG_SugarbeanBase.ISLOGIN) {
                        FG_GodListTab.this.tv_filter.setText(FG_GodListTab.this.getResources().getString(R.string.master_order_followed_2));
                        FG_GodListTab.this.page = 1;
                        FG_GodListTab.this.updateFilterTabs(false);
                        FG_GodListTab.this.filterType = "followed";
                        FG_GodListTab.this.loadRecommendPlans();
                    } else {
                        FG_GodListTab.this.toLogin();
                    }

                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                case R.string.master_order_recommend_title:
                    // ENCRYPT_USER_ID must hold a decimal integer, or Integer.parseInt throws
                    // NumberFormatException.
                    intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                            FG_MasterDetail.class.getName(), "",
                            FG_MasterDetail.buildArgs(Integer.parseInt(FG_SugarbeanBase.ENCRYPT_USER_ID)));
                    FG_GodListTab.this.startActivity(intent);
                    break;
                case R.string.master_order_redpacket_list:
                    intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                            FG_MasterRankRedRpt.class.getName(), "");
                    FG_GodListTab.this.startActivity(intent);
                    break;
                case R.string.my_focus:
                    FG_GodListTab.this.getUserInfo();
                    if (FG_SugarbeanBase.ISLOGIN) {
                        intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                                FG_MasterFollowed.class.getName(), "",
                                FG_MasterFollowed.setNetworkVisible(true));
                        FG_GodListTab.this.startActivity(intent);
                    } else {
                        FG_GodListTab.this.toLogin();
                    }
                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                case R.string.my_follow_order:
                    FG_GodListTab.this.getUserInfo();
                    if (FG_SugarbeanBase.ISLOGIN) {
                        intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                                FG_MyFollowOrders.class.getName(), "",
                                FG_MyFollowOrders.setNetworkVisible(true));
                        FG_GodListTab.this.startActivity(intent);
                    } else {
                        FG_GodListTab.this.toLogin();
                    }

                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
                    break;
                // Opens the send-red-packet screen, with argument 0, only if the server accepts
                // checkMasterValid; any error shows a toast instead. This is the last case, so it
                // needs no break.
                case R.string.send_redpacket:
                    FG_GodListTab.this.getUserInfo();
                    if (FG_SugarbeanBase.ISLOGIN) {
                        HmRequestApi.checkMasterValid(FG_GodListTab.this.getActivity(),
                                new HttpSubscriber(FG_GodListTab.this.getActivity(), true) {
                                    @Override
                                    protected void _onNext(Object o1) {
                                        this.openRedPacket((BN_BaseObj) o1);
                                    }

                                    protected void openRedPacket(BN_BaseObj t2) {
                                        Intent intent = AC_ContainFGBase.createIntent(FG_GodListTab.this.getActivity(),
                                                FG_SendRedPacket.class.getName(), "",
                                                FG_SendRedPacket.newArguments(0));
                                        FG_GodListTab.this.startActivity(intent);
                                    }

                                    @Override
                                    protected void _onError(BN_Exception t2) {
                                        ToastUtil.showToast(FG_GodListTab.this.getActivity(), FG_GodListTab.this.getResources().getString(R.string.canot_send_redpacket));
                                    }
                                }, false, FG_GodListTab.this.mLifeCycleEvents);
                    } else {
                        FG_GodListTab.this.toLogin();
                    }

                    if (FG_GodListTab.this.filterPopup != null) {
                        FG_GodListTab.this.filterPopup.dismiss();
                    }
            }

        }

    };

    /**
     * Copies the given items into a new list, creates a new popup, stores it in filterPopup, and
     * shows it at the screen position that ScreenUtil works out from the anchor view.
     */
    private void showFilterPopup(View anchor, FilterSelectListener menuCallback, List<String> menus) {
        List<String> menuList = new ArrayList();
        menuList.addAll(menus);
        this.filterPopup = new FilterPopupWindow(this.getActivity(), menuList, menuCallback, true);
        int[] pos = ScreenUtil.calculatePopupPosition(anchor, anchor);
        pos[0] -= 0;
        this.filterPopup.showAtLocation(anchor, Gravity.START | Gravity.TOP, pos[0], pos[1]);
    }

    @OnClick({R.id.iv_more, R.id.tv_apply_or_follow, R.id.ll_god_leader, R.id.ll_filter, R.id.tv_all, R.id.tv_followed})
    public void onClick(View view) {
        List<String> menuList;
        switch (view.getId()) {
            case R.id.iv_more:
                // Declared final so the anonymous request callbacks can fill it. It is filled only
                // once the chosen menu content is known.
                final List<String> menuList1 = new ArrayList();
                this.getUserInfo();
                // A logged-out user gets the four-item menu at once, without a master check.
                if (ISLOGIN) {
                    // the full menu is offered only when this request succeeds
                    HmRequestApi.checkMasterValid(this.getActivity(),
                            new HttpSubscriber(this.getActivity()) {
                                @Override
                                protected void _onNext(Object o1) {
                                    this.onUserChecked((BN_BaseObj) o1);
                                }

                                // A successful master check gives the six-item menu, which has
                                // rules, recommend, red packet list and send red packet, and does
                                // not have apply.
                                protected void onUserChecked(BN_BaseObj t2) {
                                    FG_GodListTab.this.loggedIn = true;
                                    menuList1.add(String.valueOf(R.string.god_rules));
                                    menuList1.add(String.valueOf(R.string.my_follow_order));
                                    menuList1.add(String.valueOf(R.string.my_focus));
                                    menuList1.add(String.valueOf(R.string.master_order_recommend_title));
                                    menuList1.add(String.valueOf(R.string.master_order_redpacket_list));
                                    menuList1.add(String.valueOf(R.string.send_redpacket));
                                    FG_GodListTab.this.showFilterPopup(FG_GodListTab.this.iv_more, FG_GodListTab.this.menuCallback, menuList1);
                                }

                                @Override
                                protected void _onError(BN_Exception t2) {
                                    // A failed check gives the same four items as the logged-out
                                    // menu, including apply.
                                    FG_GodListTab.this.loggedIn = false;
                                    menuList1.add(String.valueOf(R.string.god_apply));
                                    menuList1.add(String.valueOf(R.string.my_follow_order));
                                    menuList1.add(String.valueOf(R.string.my_focus));
                                    menuList1.add(String.valueOf(R.string.master_order_redpacket_list));
                                    FG_GodListTab.this.showFilterPopup(FG_GodListTab.this.iv_more, FG_GodListTab.this.menuCallback, menuList1);
                                }
                            }, false, this.mLifeCycleEvents);
                } else {
                    menuList1.add(String.valueOf(R.string.god_apply));
                    menuList1.add(String.valueOf(R.string.my_follow_order));
                    menuList1.add(String.valueOf(R.string.my_focus));
                    menuList1.add(String.valueOf(R.string.master_order_redpacket_list));
                    this.showFilterPopup(this.iv_more, this.menuCallback, menuList1);
                }
                break;
            case R.id.tv_apply_or_follow:
                this.getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(this.getActivity(), AppConstants.H5_DOMAIN_API + "diapply/#/my/applydi", this.getResources().getString(R.string.god_apply), 2023, true);
                } else {
                    this.toLogin();
                }
                break;
            case R.id.ll_god_leader:
                Intent intent1 = AC_ContainFGBase.createIntent(this.getActivity(),
                        FG_MasterRank.class.getName(), "");
                this.startActivity(intent1);
                break;
            // Shows the three list filters, anchored at tv_filter, and menuCallback handles the
            // choice.
            case R.id.ll_filter:
                menuList = new ArrayList();
                menuList.add(String.valueOf(R.string.master_order_all_2));
                menuList.add(String.valueOf(R.string.master_order_followed_2));
                menuList.add(String.valueOf(R.string.master_order_end_2));
                this.showFilterPopup(this.tv_filter, this.menuCallback, menuList);
                break;
            // Needs no login. It switches to "all", starts again at page 1 and reloads.
            case R.id.tv_all:
                this.updateFilterTabs(true);
                this.filterType = "all";
                this.page = 1;
                this.loadRecommendPlans();
                break;
            // Needs a login. Without one, the filter and the page are left unchanged. This is the
            // last case, so it needs no break.
            case R.id.tv_followed:
                this.getUserInfo();
                if (ISLOGIN) {
                    this.page = 1;
                    this.updateFilterTabs(false);
                    this.filterType = "followed";
                    this.loadRecommendPlans();
                } else {
                    this.toLogin();
                }
        }

    }

    /**
     * Resets page to 1 and reloads the ranking, which also reloads the first page of plans. It
     * then posts a refresh task to ET_BannerSpecialLogic subscribers. A completion event handled
     * in onEventMainThread stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        this.page = 1;
        this.loadRanking();
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH_4DI));
    }

    /**
     * Requests whatever page the last successful response left in page, using the current filter.
     */
    @Override
    public void onLoadMore() {
        this.loadRecommendPlans();
    }

    /**
     * Runs on the main thread. The banner-complete task stops the refresh indicators, and the
     * banner-data task shows or hides the banner container according to showBanner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomeMasterSpecailLogic et) {
        if (et.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            this.stopRefreshing();
        } else if (et.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA) {
            if (et.showBanner) {
                this.ll_masterbanner.setVisibility(View.VISIBLE);
            } else {
                this.ll_masterbanner.setVisibility(View.GONE);
            }
        }

    }
}
