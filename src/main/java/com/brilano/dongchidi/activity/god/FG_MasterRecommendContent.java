/*
 * Shows one master's plans in two parts: the plans on sale, loaded in a single request, and the
 * past plans, loaded page by page under an all/hit filter. Both lists sit in one XScrollView
 * wrapped by a PullRefreshLayout. A refresh from either widget resets pageIndex to 1 and reloads
 * both parts. A load-more fetches only the next history page. pageIndex and filterType are shared
 * by the refresh, load-more and filter paths, so each of those must set them before calling
 * loadHistory().
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.MasterRecommendAdapter;
import com.brilano.dongchidi.activity.god.adapter.MasterRecommendOrdersAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大神推荐 (first form): the master's plans on sale above his past plans, all in one pull-to-refresh
 * scroll view; the history is paged and filtered (all / hit) from either filter bar.
 */
public class FG_MasterRecommendContent extends FG_SugarbeanBase {
    /**
     * These strings are sent as filterType to getMasterHistoryPlans. Only the hit choice in the
     * popup maps to FILTER_HIT.
     */
    protected static final String FILTER_ALL = "all";
    protected static final String FILTER_HIT = "hit";

    @BindView(R.id.lv_masterplan_betting)
    MyListView lvMasterplanBetting;
    @BindView(R.id.tv_history_plan_title)
    TextView tvHistoryPlanTitle;
    @BindView(R.id.iv_filter_arror)
    ImageView ivFilterArror;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_filter_header)
    LinearLayout llFilterHeader;
    @BindView(R.id.lv_masterplan_history)
    MyListView lvMasterplanHistory;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    /**
     * The _2 views form a second filter bar and title. loadHistory sets both titles to the same
     * text, and onClick handles both filter bar ids the same way.
     */
    @BindView(R.id.iv_filter_arror_2)
    ImageView ivFilterArror2;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter_header_2)
    LinearLayout llFilterHeader2;
    @BindView(R.id.tv_history_plan_title_2)
    TextView tv_history_plan_title_2;
    @BindView(R.id.ll_filter_header_line)
    View ll_filter_header_line;

    /**
     * masterId stays 0 when the fragment has no arguments, and both requests are still sent with
     * that value.
     */
    protected int masterId;
    /**
     * pageIndex is the 1-based page the next history request asks for. It goes back to 1 on
     * refresh or a filter change and rises by one only after a successful page.
     */
    protected int pageIndex = 1, pageSize = 10;
    protected String filterType = FILTER_ALL;
    protected MasterRecommendOrdersAdapter planAdapter;
    protected MasterRecommendAdapter historyAdapter;
    protected FilterPopupWindow filterPopup;

    public static Bundle createArguments(int masterId) {
        Bundle arg = new Bundle();
        arg.putInt("masterId", masterId);
        return arg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class sets up first. Its returned view is not used; this fragment returns the
        // view from addChildView.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_master_recommend_content, container), "");
        // The inherited head bar is hidden, and addChildView is given an empty title.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            masterId = getArguments().getInt("masterId");
        }
        planAdapter = new MasterRecommendOrdersAdapter(getActivity());
        lvMasterplanBetting.setAdapter(planAdapter);
        historyAdapter = new MasterRecommendAdapter(getActivity());
        lvMasterplanHistory.setAdapter(historyAdapter);
        // Pull-to-refresh can arrive through the refresh layout's listener or through the scroll
        // view's own listener. Both reset to page 1 and reload both parts.
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPlans();
                loadHistory();
            }
        });
        scrollView.setIXScrollViewListener(new XScrollView.XScrollViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPlans();
                loadHistory();
            }

            // Load-more uses pageIndex as the last successful page left it, which is already the
            // next page.
            @Override
            public void onLoadMore() {
                loadHistory();
            }
        });
        // The two first requests run independently, and either may finish first.
        loadPlans();
        loadHistory();
        return view;
    }

    // 在售方案
    protected void loadPlans() {
        // The on-sale plans are not paged. Each answer replaces the adapter's whole list, and a
        // failed request leaves the old list as it was.
        HmRequestApi.getMasterRecommend(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) result;
                if (body.getPlans() != null) {
                    stampMatches(body.getPlans());
                }
                planAdapter.setDatas(body.getPlans());
                // The list is hidden when the answer has no plans, whether the list is null or
                // empty.
                lvMasterplanBetting.setVisibility(body.getPlans() == null || body.getPlans().size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void _onError(BN_Exception error) {
            }
        }, false, mLifeCycleEvents);
    }

    // 历史方案, page by page under the current filter
    protected void loadHistory() {
        // Fetches page pageIndex of the past plans under filterType.
        HmRequestApi.getMasterHistoryPlans(getActivity(), masterId, filterType, pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) result;
                stampMatches(body.getPlans());
                String title = getResources().getString(R.string.latest_history, body.getCounts());
                tvHistoryPlanTitle.setText(title);
                tv_history_plan_title_2.setText(title);
                List<BN_MasterPlan> plans = new ArrayList<BN_MasterPlan>();
                // pageIndex is checked before it is incremented, so it is the page just fetched.
                // Page 1 replaces the list; a later page is appended after the rows already in
                // historyAdapter.
                if (pageIndex > 1) {
                    plans.addAll(historyAdapter.getTs());
                }
                plans.addAll(body.getPlans());
                historyAdapter.setDatas(plans);
                // A short page ends paging. For example, with pageSize 10, a page of 7 plans sets
                // no more data, while a full page of 10 allows another load-more even if it later
                // comes back empty.
                scrollView.setNoMoreData(body.getPlans().size() < pageSize);
                scrollView.stopLoadMore();
                // Both loading indicators are stopped on success and on failure, so neither stays
                // spinning.
                mRefreshLayout.setRefreshing(false);
                // On failure pageIndex is left as it was, so the next load-more asks for the same
                // page again.
                pageIndex++;
            }

            @Override
            protected void _onError(BN_Exception error) {
                // A failed page still ends the load-more and refresh states, but the list and
                // pageIndex stay unchanged.
                scrollView.stopLoadMore();
                mRefreshLayout.setRefreshing(false);
            }
        }, false, mLifeCycleEvents);
    }

    /** Each match shows its plan's state. */
    protected void stampMatches(List<BN_MasterPlan> plans) {
        // Each match's status is overwritten with the state of the plan that contains it, so every
        // match in a plan shows the same state.
        for (BN_MasterPlan plan : plans) {
            for (BN_Master_MatchInfo match : plan.getMatches()) {
                match.setStatus(plan.getState());
            }
        }
    }

    /**
     * Both filter bars open the same popup. A choice resets paging and reloads only the history;
     * the plans on sale are not requested again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
            case R.id.ll_filter_2:
                List<String> filters = new ArrayList<String>();
                filters.add(String.valueOf(R.string.all_recommend));
                filters.add(String.valueOf(R.string.hit_recommend));
                filterPopup = new FilterPopupWindow(getActivity(), filters, new FilterSelectListener() {
                    @Override
                    public void onItemSelected(int selected) {
                        // Any selection other than hit_recommend falls back to FILTER_ALL.
                        filterType = selected == R.string.hit_recommend ? FILTER_HIT : FILTER_ALL;
                        pageIndex = 1;
                        loadHistory();
                        filterPopup.dismiss();
                    }
                }, true);
                // The popup is placed at the offsets from calculatePopupPosition for the tapped
                // bar, with START|TOP gravity.
                int[] loc = ScreenUtil.calculatePopupPosition(view, view);
                filterPopup.showAtLocation(view, Gravity.START | Gravity.TOP, loc[0], loc[1]);
                break;
        }
    }
}
