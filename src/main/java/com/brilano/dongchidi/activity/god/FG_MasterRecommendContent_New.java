/*
 * Shows one master's plans on sale and his paged past plans inside a single XListView. The plans
 * on sale sit in a header row; the past plans are the list's own items. Refresh, either from the
 * list or from the surrounding PullRefreshLayout, resets pageIndex to 1 and reloads both parts.
 * Load-more fetches only the next history page. A scroll listener shows the fragment-level copy of
 * the filter bar once the header's own bar has scrolled past the top. pageIndex and filterType are
 * shared by the refresh, load-more and filter paths.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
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
 * 大神推荐 (list form): the plans on sale sit in the list header (fg_master_recommend_content_header)
 * above the paged past plans; a copy of the header's filter bar sticks to the top once the header
 * has scrolled away.
 */
public class FG_MasterRecommendContent_New extends FG_SugarbeanBase implements XListView.XListViewListener {
    protected static final String FILTER_ALL = "all";
    protected static final String FILTER_HIT = "hit";

    /**
     * The past plans are this list's items, and the header built in onCreateView is its row 0.
     */
    @BindView(R.id.lv_masterplan_history)
    XListView lvMasterplanHistory;
    @BindView(R.id.swipe_container)
    PullRefreshLayout swipe_container;
    /**
     * These sticky bar views belong to the fragment layout, outside the list. They stay hidden
     * until the scroll listener shows them.
     */
    @BindView(R.id.iv_filter_arror_2)
    ImageView ivFilterArror2;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter_header_2)
    LinearLayout llFilterHeader2;
    @BindView(R.id.tv_history_plan_title_2)
    TextView tv_history_plan_title_2;

    /**
     * The header's views are looked up by hand from headerView, because they live in a separately
     * inflated layout rather than the fragment's own layout.
     */
    protected View headerView;
    protected MyListView planListView;
    protected TextView historyPlanTitle;
    protected LinearLayout filterHeaderLayout;

    /**
     * masterId stays 0 when there are no arguments. pageIndex is the 1-based next history page.
     */
    protected int masterId;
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
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_master_recommend_content_new, container), "");
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            masterId = getArguments().getInt("masterId");
        }
        // The header is inflated against the list with attachToRoot false. This lets it take the
        // list's layout params without yet being a child of the list.
        headerView = inflater.inflate(R.layout.fg_master_recommend_content_header, lvMasterplanHistory, false);
        planListView = (MyListView) headerView.findViewById(R.id.lv_masterplan_betting);
        historyPlanTitle = (TextView) headerView.findViewById(R.id.tv_history_plan_title);
        filterHeaderLayout = (LinearLayout) headerView.findViewById(R.id.ll_filter_header);
        // A tap on the header's filter bar is forwarded to onClick, which opens the filter popup.
        headerView.findViewById(R.id.ll_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FG_MasterRecommendContent_New.this.onClick(v);
            }
        });
        // The header is added before setAdapter. Older platform ListViews reject addHeaderView
        // once an adapter is set.
        lvMasterplanHistory.addHeaderView(headerView);
        planAdapter = new MasterRecommendOrdersAdapter(getActivity());
        planListView.setAdapter(planAdapter);
        historyAdapter = new MasterRecommendAdapter(getActivity());
        lvMasterplanHistory.setAdapter(historyAdapter);
        // The list and the swipe container are linked. A refresh from either one ends up in
        // onRefresh.
        lvMasterplanHistory.setPullRefreshLayout(swipe_container);
        lvMasterplanHistory.setXListViewListener(this);
        swipe_container.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_MasterRecommendContent_New.this.onRefresh();
            }
        });
        // The sticky filter bar shows once the header's own bar has scrolled out of sight.
        lvMasterplanHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Row 0 is the header. If any later row is first, the header is fully gone.
                // Otherwise -headerView.getTop() is how far the header has scrolled up, and it is
                // compared with the filter bar's offset inside the header. For example, with the
                // bar 300 px down the header, a 250 px scroll keeps the sticky bar hidden, and a
                // 300 px scroll shows it.
                boolean passed = firstVisibleItem > 0 || -headerView.getTop() >= filterHeaderLayout.getTop();
                llFilterHeader2.setVisibility(passed ? View.VISIBLE : View.GONE);
            }
        });
        loadPlans();
        loadHistory();
        return view;
    }

    // 在售方案
    protected void loadPlans() {
        HmRequestApi.getMasterRecommend(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) result;
                // The on-sale plans are not paged. Each answer replaces the whole list, and a
                // failed request leaves the old list unchanged.
                if (body.getPlans() != null) stampMatches(body.getPlans());
                planAdapter.setDatas(body.getPlans());
                // The plans list is hidden when the answer is null or empty, but the rest of the
                // header stays visible.
                planListView.setVisibility(body.getPlans() == null || body.getPlans().size() == 0 ? View.GONE : View.VISIBLE);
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
                // The header title and the sticky title get the same text, so they match whichever
                // one is showing.
                historyPlanTitle.setText(title);
                tv_history_plan_title_2.setText(title);
                List<BN_MasterPlan> plans = new ArrayList<BN_MasterPlan>();
                // pageIndex is still the page just fetched at this point. Page 1 replaces the
                // rows; later pages are appended after the existing ones.
                if (pageIndex > 1) {
                    plans.addAll(historyAdapter.getTs());
                }
                plans.addAll(body.getPlans());
                historyAdapter.setDatas(plans);
                // With pageSize 10, a page of fewer than 10 plans ends paging. A full last page
                // costs one more request, which comes back empty.
                lvMasterplanHistory.setNoMoreData(body.getPlans().size() < pageSize);
                lvMasterplanHistory.stopLoadMore();
                lvMasterplanHistory.stopRefresh();
                // pageIndex advances only on success. After a failure, load-more asks for the same
                // page again.
                pageIndex++;
            }

            @Override
            protected void _onError(BN_Exception error) {
                // A failure only ends the list's loading states, and the rows stay as they were.
                lvMasterplanHistory.stopLoadMore();
                lvMasterplanHistory.stopRefresh();
            }
        }, false, mLifeCycleEvents);
    }

    /** Each match shows its plan's state. */
    protected void stampMatches(List<BN_MasterPlan> plans) {
        // Each match's status is overwritten with its plan's state.
        for (BN_MasterPlan plan : plans) {
            for (BN_Master_MatchInfo match : plan.getMatches()) {
                match.setStatus(plan.getState());
            }
        }
    }

    /**
     * This is called both by XListView and by the swipe container's listener. It resets to page 1
     * and reloads both parts.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPlans();
        loadHistory();
    }

    @Override
    public void onLoadMore() {
        loadHistory();
    }

    /**
     * This does not check the view id, so any view routed here opens the filter popup anchored to
     * that view.
     */
    public void onClick(View view) {
        List<String> filters = new ArrayList<String>();
        filters.add(String.valueOf(R.string.all_recommend));
        filters.add(String.valueOf(R.string.hit_recommend));
        filterPopup = new FilterPopupWindow(getActivity(), filters, new FilterSelectListener() {
            @Override
            public void onItemSelected(int selected) {
                // Only hit_recommend selects FILTER_HIT, and every other selection means
                // FILTER_ALL. Paging restarts from page 1 and only the history is reloaded.
                filterType = selected == R.string.hit_recommend ? FILTER_HIT : FILTER_ALL;
                pageIndex = 1;
                loadHistory();
                filterPopup.dismiss();
            }
        }, true);
        // The popup is placed at the offsets from calculatePopupPosition for the tapped view, with
        // START|TOP gravity.
        int[] loc = ScreenUtil.calculatePopupPosition(view, view);
        filterPopup.showAtLocation(view, Gravity.START | Gravity.TOP, loc[0], loc[1]);
    }
}
