/*
 * Shows one master's betting recommendations: a header with a hit-rate line, the current plans
 * list and a filter bar, above a paged RecyclerView of past plans. onCreateView builds the views
 * and then starts loadMasterRecommend and loadHistoryPlans side by side. Each callback sets its
 * own loaded flag and posts MSG_UPDATE_VIEWS, and the handler picks content or the no-data view
 * only once both flags are set. pageIndex and filterType are shared by refresh, load-more and the
 * filter popup, and history callbacks drop replies whose page or filter no longer match. A scroll
 * listener shows a pinned copy of the filter bar once the header's own bar scrolls away.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.RecommendOrderRecycleAdapter;
import com.brilano.dongchidi.activity.god.adapter.MasterRecommendOrdersAdapter;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FG_MasterRecommendContent_New_2 extends FG_SugarbeanBase implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {
    /**
     * Filter values sent with the history request; filterType always holds one of them.
     */
    protected static final String FILTER_ALL = "all";
    protected static final String FILTER_HIT = "hit";

    protected int masterId;
    protected String pageFrom;
    /**
     * pageIndex is the next history page to request: it starts at 1 and advances only after a
     * matching success. pageSize is both the request size and the threshold for the last page.
     * scrollOffset adds up every vertical scroll delta.
     */
    protected int pageIndex = 1, pageSize = 10, scrollOffset;
    // 当前过滤方式(所有推荐：all/命中推荐：hit)
    protected String filterType = FILTER_ALL;
    protected MasterRecommendOrdersAdapter planAdapter;
    protected RecommendOrderRecycleAdapter orderAdapter;
    /**
     * Each flag is set once its request answers, on success or error; the no-data check waits for
     * both.
     */
    protected boolean planLoaded;
    protected boolean historyLoaded;

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    /**
     * These header fields have no binding annotation; initHeaderView fills them from the inflated
     * header layout.
     */
    protected LinearLayout headerView;
    TextView winRateText;
    MyListView planListView;
    TextView historyPlanTitle;
    ImageView filterArrow;
    LinearLayout filterLayout, filterHeaderLayout;
    /**
     * Pinned copy of the filter bar in the fragment layout, toggled by the scroll listener when
     * the header's own bar is out of view.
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
     * Last popup shown, kept so that a filter choice can dismiss it.
     */
    FilterPopupWindow filterPopup;
    private LoadMoreFooterView footerView;

    /**
     * initRecyclerView reads these keys back before any request is made.
     */
    public static Bundle createArguments(int masterId, String pageFrom) {
        Bundle arg = new Bundle();
        arg.putInt("masterId", masterId);
        arg.putString("pageFrom", pageFrom);
        return arg;
    }

    /**
     * With no pageFrom key, initRecyclerView reads null for pageFrom.
     */
    public static Bundle createArguments(int masterId) {
        Bundle arg = new Bundle();
        arg.putInt("masterId", masterId);
        return arg;
    }

    protected void initHeaderView() {
        // The header container is passed so layout params resolve, but the header is not attached
        // here; initRecyclerView adds it with addHeaderView.
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_recommend_content_header,
                recyclerview.getHeaderContainer(), false);
        winRateText = (TextView) headerView.findViewById(R.id.tv_win_rate);
        planListView = (MyListView) headerView.findViewById(R.id.lv_masterplan_betting);
        filterHeaderLayout = (LinearLayout) headerView.findViewById(R.id.ll_filter_header);
        historyPlanTitle = (TextView) headerView.findViewById(R.id.tv_history_plan_title);
        filterLayout = (LinearLayout) headerView.findViewById(R.id.ll_filter);
        filterArrow = (ImageView) headerView.findViewById(R.id.iv_filter_arror);
        filterHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("filterheader", filterLayout.getTop() + "," + filterLayout.getY());
                List<String> filters = new ArrayList<String>();
                // Entries are string resource ids written as decimal text; filterSelectListener
                // switches on the same ids, so both lists must stay in step.
                filters.add(String.valueOf(R.string.all_recommend));
                filters.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(filterLayout, filterSelectListener, filters);
            }
        });
    }

    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The views must exist before the loads start, because both callbacks write to header
        // views and adapters; initRecyclerView also sets masterId, which both requests send.
        View view = addChildView(bindView(R.layout.fg_master_recommend_content_new_2, container), "");
        initRecyclerView();
        loadMasterRecommend();
        loadHistoryPlans();
        return view;
    }

    private String currentTimeString() {
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }


    private void initRecyclerView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
            pageFrom = args.getString("pageFrom");
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHeaderView();
        recyclerview.addHeaderView(headerView);
        // Cached because the history callbacks, onRefresh and onLoadMore all set its status.
        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        planAdapter = new MasterRecommendOrdersAdapter(getActivity());
        planListView.setAdapter(planAdapter);
        orderAdapter = new RecommendOrderRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(orderAdapter);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        //recyclerview滑动监听
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // filterTop is the bar's offset inside the header, which is how far the first row
                // must scroll up before the bar leaves the screen.
                int filterTop = filterHeaderLayout.getTop();
                scrollOffset += dy;
                int headerTop = Math.abs(headerView.getTop());
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
                int firstItemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                // For the first two positions, the first visible row's scrolled distance is
                // compared with filterTop. Example: filterTop 300 and a row top of -320 give 320 ≥
                // 300, so the pinned bar shows; a top of -120 hides it.
                if (firstItemIndex <= 1) {
                    View view = linearLayoutManager.findViewByPosition(firstItemIndex);
                    int offset = Math.abs(view.getTop());
                    if (offset >= filterTop) {
                        llFilterHeader2.setVisibility(View.VISIBLE);
                    } else {
                        llFilterHeader2.setVisibility(View.GONE);
                    }
                } else {
                    // Past position 1 the header is entirely off screen, so the pinned bar always
                    // shows.
                    llFilterHeader2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }
        });
    }


    /**
     * Estimates vertical scroll as the first visible index times that row's height, minus the
     * row's top. It is exact only when rows share one height: index 3, height 200 and top -50 give
     * 650.
     */
    public int computeScrollY() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        int firstItemIndex = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(firstItemIndex);
        int top = firstItemIndex * view.getHeight() - view.getTop();
        return top;
    }


    // 加载投注方案
    protected void loadMasterRecommend() {
        // On success showRecommendBody sets planLoaded. On error only the flag is set, so the
        // empty-state check still runs.
        HmRequestApi.getMasterRecommend(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) result;
                handleBody(body);
            }

            protected void handleBody(BN_Master_Recommend_Body body) {
                showRecommendBody(body);
            }

            @Override
            protected void _onError(BN_Exception error) {
                planLoaded = true;
                uiHandler.sendEmptyMessage(MSG_UPDATE_VIEWS);
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Runs the content versus no-data decision each time either request finishes.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_VIEWS:
                    try {
                        // Nothing changes while either request is still pending. No-data shows
                        // only when the history list and the plans list are both empty.
                        if (planLoaded && historyLoaded) {
                            if (orderAdapter.getData().size() == 0 && planAdapter.getTs().size() == 0) {
                                ll_content.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText(getResources().getString(R.string.no_more_data));
                                iv_no_data.setImageResource(R.drawable.nodata_nodata);
                            } else {
                                ll_content.setVisibility(View.VISIBLE);
                                ll_no_data.setVisibility(View.GONE);
                                tv_no_data.setText(getResources().getString(R.string.no_more_data));
                                iv_no_data.setImageResource(R.drawable.nodata_nodata);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Message code that both request paths post and the handler switches on.
     */
    public final static int MSG_UPDATE_VIEWS = 0x11;

    protected void showRecommendBody(BN_Master_Recommend_Body body) {
        planLoaded = true;
        // Copies each plan's state onto every one of its matches, so per-match rows can show the
        // plan outcome; a null plan list skips this step.
        if (body.getPlans() != null) {
            for (BN_MasterPlan plan : body.getPlans()) {
                for (BN_Master_MatchInfo matchInfo : plan.getMatches()) {
                    matchInfo.setStatus(plan.getState());
                }
            }
        }
        if (TextUtils.isEmpty(body.getHitRateDescription())) {
            winRateText.setVisibility(View.GONE);
        } else {
            //命中率描述
            String winTxt = getResources().getString(R.string.win_rate_hint, body.getHitRateDescription());
            SpannableStringBuilder ssb = new SpannableStringBuilder(winTxt);
            // Colors from character index 4 to the end of the formatted text; the first four
            // characters keep the default color.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 4, winTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            winRateText.setText(ssb);
            winRateText.setVisibility(View.VISIBLE);
        }
        planAdapter.setDatas(body.getPlans());
        // With no current plans the list is hidden, the header's own filter bar is forced visible
        // and the pinned copy is hidden.
        if (body.getPlans() == null || body.getPlans().size() == 0) {
            planListView.setVisibility(View.GONE);
            filterHeaderLayout.setVisibility(View.VISIBLE);
            llFilterHeader2.setVisibility(View.GONE);
        } else {
            planListView.setVisibility(View.VISIBLE);
        }
        uiHandler.sendEmptyMessage(MSG_UPDATE_VIEWS);
    }

    /**
     * Either choice restarts at page 1 with the new filter. The page-and-filter check in
     * loadHistoryPlans then drops any reply still in flight for the old filter or page.
     */
    FilterSelectListener filterSelectListener = new FilterSelectListener() {
        @Override
        public void onItemSelected(int selected) {
            switch (selected) {
                case R.string.all_recommend:
                    pageIndex = 1;
                    filterType = FILTER_ALL;
                    loadHistoryPlans();
                    if (filterPopup != null)
                        filterPopup.dismiss();
                    break;
                case R.string.hit_recommend:
                    pageIndex = 1;
                    filterType = FILTER_HIT;
                    loadHistoryPlans();
                    if (filterPopup != null)
                        filterPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    // 加载历史投注
    protected void loadHistoryPlans() {
        // Page and filter are captured at send time; both callbacks ignore the reply if either
        // field has changed since. Example: load-more asks for page 3, then a refresh resets
        // pageIndex to 1, so the page-3 reply is dropped. With two page-1 requests in flight, the
        // first reply moves pageIndex to 2 and the second reply is dropped.
        final int requestPage = pageIndex;
        final String requestFilter = filterType;
        HmRequestApi.getMasterHistoryPlans(getActivity(), masterId, filterType, pageIndex, pageSize,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object result) {
                        BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) result;
                        handleHistory(body);
                    }

                    protected void handleHistory(BN_Master_Recommend_Body body) {
                        if (requestPage != pageIndex || !requestFilter.equals(filterType)) {
                            return;
                        }
                        historyLoaded = true;
                        historyPlanTitle.setText(getResources().getString(R.string.latest_history, body.getCounts()));
                        tv_history_plan_title_2.setText(getResources().getString(R.string.latest_history, body.getCounts()));
                        // Copies plan state onto matches, as showRecommendBody does for current
                        // plans.
                        for (BN_MasterPlan plan : body.getPlans()) {
                            for (BN_Master_MatchInfo matchInfo : plan.getMatches()) {
                                matchInfo.setStatus(plan.getState());
                            }
                        }
                        // Page 1 replaces the list and jumps to the top, which covers both refresh
                        // and a filter change; later pages append.
                        if (requestPage == 1) {
                            orderAdapter.setData(body.getPlans());
                            recyclerview.scrollToPosition(0);
                        } else {
                            orderAdapter.appendData(body.getPlans());
                        }
                        // A page shorter than pageSize, such as 7 rows of 10, is taken as the last
                        // page and the footer shows THE_END; a full page hides the footer.
                        if (body.getPlans().size() < pageSize) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        recyclerview.setRefreshing(false);
                        // Advanced only here, so after an error the next load-more asks for the
                        // same page again.
                        ++pageIndex;
                        uiHandler.sendEmptyMessage(MSG_UPDATE_VIEWS);
                    }

                    @Override
                    protected void _onError(BN_Exception error) {
                        if (requestPage != pageIndex || !requestFilter.equals(filterType)) {
                            return;
                        }
                        // A failed reply still counts as loaded, so the empty-state decision is
                        // not held back; the refresh spinner and the footer are cleared.
                        historyLoaded = true;
                        recyclerview.setRefreshing(false);
                        footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        uiHandler.sendEmptyMessage(MSG_UPDATE_VIEWS);
                    }
                }, false, mLifeCycleEvents);
    }

    @OnClick({R.id.ll_filter_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_2:
                List<String> filters = new ArrayList<String>();
                filters.add(String.valueOf(R.string.all_recommend));
                filters.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(llFilter2, filterSelectListener, filters);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads both sections. The loaded flags stay set from earlier loads,
        // so the handler may update after only one reply.
        pageIndex = 1;
        loadMasterRecommend();
        loadHistoryPlans();
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested when the footer refuses more loads or when the list has no rows
        // yet.
        if (!footerView.canLoadMore()) {
            return;
        }
        if (orderAdapter.getItemCount() <= 0) {
            return;
        }
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadHistoryPlans();
    }

    private void showFilterPopup(View view, FilterSelectListener listener, List<String> filterStatus) {
        List<String> filters = new ArrayList<String>();
        filters.addAll(filterStatus);
        // A new popup is made on each call and replaces filterPopup, so the listener always
        // dismisses the latest one.
        filterPopup = new FilterPopupWindow(getActivity(), filters, listener, true);
        int[] loc = ScreenUtil.calculatePopupPosition(view, view);
        loc[0] = loc[0] - 0;
        filterPopup.showAtLocation(view, Gravity.START | Gravity.TOP, loc[0], loc[1]);
    }

    @Override
    public void onItemAction(View view, int position) {
        // Subtracts 2 from the adapter position and clamps at 0: position 5 opens plan 3, while
        // positions 0 and 1 both open plan 0.
        int realPosition = position - 2 < 0 ? 0 : position - 2;
        BN_MasterPlan plan = orderAdapter.getData().get(realPosition);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "",
                FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()
                )));
    }
}
