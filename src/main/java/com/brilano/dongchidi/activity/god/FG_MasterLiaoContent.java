/*
 * Shows one author's plan page: a header with a hit-rate line and a list of current plans, then a
 * paged list of past plans that can be filtered to all or hit plans. onCreateView sets up the
 * list, then starts two independent requests: loadPlanInfo fills the header and loadHistory fills
 * the paged list. Each response sets its own loaded flag and posts MSG_UPDATE_VIEW. The handler
 * shows the no-data view only once both flags are set and both lists are empty. Refresh, load-more
 * and the filter popup all go back through loadHistory, using pageNo and sortType as shared state.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.LiaoHistoryRecycleAdapter;
import com.brilano.dongchidi.activity.god.adapter.MasterBettingLiaoAdapter;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FG_MasterLiaoContent extends FG_SugarbeanBase implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    //投注记录
    protected MasterBettingLiaoAdapter planAdapter;
    /**
     * Plan list inside the inflated list header, not bound from the fragment layout; it is filled
     * by planAdapter from the info response.
     */
    MyListView bettingList;
    TextView winRateText;

    //历史方案
    TextView historyTitle;
    LinearLayout filterHeaderLayout;
    ImageView filterArrow;
    LinearLayout filterLayout;

    /**
     * Load-more footer owned by recyclerview; its status decides whether onLoadMore may fire
     * another page request.
     */
    private LoadMoreFooterView footerView;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter_header_2)
    LinearLayout llFilterHeader2;
    @BindView(R.id.tv_history_plan_title_2)
    TextView tv_history_plan_title_2;
    @BindView(R.id.iv_filter_arror_2)
    ImageView ivFilterArror2;

    protected LiaoHistoryRecycleAdapter historyAdapter;

    FilterPopupWindow filterPopup;
    /**
     * Next history page to request: set back to 1 by refresh and by a filter change, and moved on
     * by one after each accepted history response.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;

    /**
     * Id of the latest history request. A response whose id differs has been superseded and is
     * dropped.
     */
    private int historyRequestId;

    protected int masterId;

    public static final int MSG_UPDATE_VIEW = 0x11;
    /**
     * Set by the two loaders and never cleared; the handler needs both before it decides between
     * content and the no-data view.
     */
    protected boolean planLoaded;

    protected boolean historyLoaded;

    protected LinearLayout headerView;

    //1为命中方案，0为全部方案
    protected int sortType = TYPE_ALL;

    protected static final int TYPE_ALL = 0;
    protected static final int TYPE_HIT = 1;

    protected int scrollOffset;


    /**
     * The "masterId" key must match the one initRecyclerView reads; without arguments masterId
     * stays 0.
     */
    public static Bundle newArguments(int masterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }


    protected void initHeader() {
        // Inflated against the header container for its layout params but not attached, because
        // recyclerview.addHeaderView attaches it later.
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_recommend_content_header, recyclerview.getHeaderContainer(), false);

        winRateText = (TextView) headerView.findViewById(R.id.tv_win_rate);
        bettingList = (MyListView) headerView.findViewById(R.id.lv_masterplan_betting);
        filterHeaderLayout = (LinearLayout) headerView.findViewById(R.id.ll_filter_header);
        historyTitle = (TextView) headerView.findViewById(R.id.tv_history_plan_title);
        filterLayout = (LinearLayout) headerView.findViewById(R.id.ll_filter);
        filterArrow = (ImageView) headerView.findViewById(R.id.iv_filter_arror);

        filterHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("filterheader", filterLayout.getTop() + "," + filterLayout.getY());
                List<String> titles = new ArrayList<>();
                // The popup gets the string resource ids as decimal text; filterSelectListener
                // matches the int it receives against these same ids, so the two lists must stay
                // in step.
                titles.add(String.valueOf(R.string.all_recommend));
                titles.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(filterLayout, filterSelectListener, titles);
            }
        });

    }


    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_master_recommend_content_new_2, container);
        contentView = addChildView(contentView, "");

        // Must run before both loads, because their callbacks use footerView, both adapters and
        // the header views created here.
        initRecyclerView();

        loadPlanInfo();
        loadHistory();

        return contentView;
    }

    private void initRecyclerView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        Bundle arg = getArguments();
        // Read before any request is built, since both loaders send masterId.
        if (arg != null)
            this.masterId = arg.getInt("masterId");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        initHeader();

        // The header is added before the adapter is set, so adapter positions 0 and 1 are the
        // refresh header and this header, which onItemAction and the scroll check rely on.
        recyclerview.addHeaderView(headerView);

        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();

        planAdapter = new MasterBettingLiaoAdapter(getActivity());
        bettingList.setAdapter(planAdapter);

        historyAdapter = new LiaoHistoryRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(historyAdapter);

        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset of the in-list filter header inside the header view; scrolling the header
                // up by at least this much means the filter row has left the screen.
                int mMinusOffset = filterHeaderLayout.getTop();
                scrollOffset += dy;
                int headerTop = Math.abs(headerView.getTop());

                LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();
                int first = lm.findFirstVisibleItemPosition();

                // show the pinned filter bar once the in-list filter header has scrolled out of view
                if (first <= 1) {
                    // Positions 0 and 1 are the refresh header and the list header. Example: if
                    // the filter row sits 300px down and the header's top is at -320, then 320 >=
                    // 300 and the pinned bar is shown.
                    View child = lm.findViewByPosition(first);
                    int top = Math.abs(child.getTop());
                    if (top >= mMinusOffset) {
                        llFilterHeader2.setVisibility(View.VISIBLE);
                    } else {
                        llFilterHeader2.setVisibility(View.GONE);
                    }

                } else {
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
     * 加载大神信息和战绩
     */
    protected void loadPlanInfo() {
        // Loads the author's plan summary for masterId; a successful response goes to
        // showPlanInfo.
        HmRequestApi.fetchMasterLiaoInfo(getActivity(),
                masterId,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        onPlanLoaded((BN_PlanWithAuthorBody) o);
                    }

                    // On failure planLoaded stays false, so the handler never switches between
                    // content and no-data for this page.
                    @Override
                    protected void _onError(BN_Exception bn_exception) {

                    }

                    protected void onPlanLoaded(BN_PlanWithAuthorBody planWithAuthor) {
                        showPlanInfo(planWithAuthor);
                    }

                }, false, mLifeCycleEvents);
    }

    protected void showPlanInfo(BN_PlanWithAuthorBody planWithAuthor) {
        planLoaded = true;

        // An empty description hides the hit-rate line instead of showing the bare format text.
        if (TextUtils.isEmpty(planWithAuthor.getHitRateDescription())) {
            winRateText.setVisibility(View.GONE);
        } else {
            String text = getResources().getString(R.string.win_rate_hint_2, planWithAuthor.getHitRateDescription());
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Characters 0 to 3 of the formatted text keep the default colour, and index 4 to the
            // end get color_06.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 4, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            winRateText.setText(style);
            winRateText.setVisibility(View.VISIBLE);
        }


        planAdapter.setDatas(planWithAuthor.getValue());

        // With no current plans the list is hidden, and the in-list filter row is shown while the
        // pinned copy is hidden, so only one filter bar is visible.
        if (planWithAuthor.getValue() == null || planWithAuthor.getValue().size() == 0) {
            bettingList.setVisibility(View.GONE);
            filterHeaderLayout.setVisibility(View.VISIBLE);
            llFilterHeader2.setVisibility(View.GONE);
        } else {
            bettingList.setVisibility(View.VISIBLE);
        }

        // Posted through the handler, so the empty check runs after this callback returns and sees
        // both adapters' current data.
        messageHandler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    /**
     * 加载过往方案
     */
    protected void loadHistory() {
        // Each call takes a new id, so a response from an older request is dropped. An example is
        // a page that was still in flight when the filter changed.
        final int requestId = ++historyRequestId;
        HmRequestApi.fetchMasterLiaoHistory(getActivity(),
                masterId,
                sortType,
                pageNo,
                pageSize,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        if (requestId != historyRequestId)
                            return;
                        onHistoryLoaded((BN_PlanWithAuthorBody) o);
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        if (requestId != historyRequestId)
                            return;
                        // Clears the loading footer and the refresh spinner; pageNo is left
                        // unchanged, so the same page is asked for again next time.
                        footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        recyclerview.setRefreshing(false);
                    }

                    protected void onHistoryLoaded(BN_PlanWithAuthorBody planWithAuthor) {
                        historyLoaded = true;
                        // Page 1 replaces the list, updates both the in-list and pinned titles
                        // with the total count, and jumps back to the top. Later pages are
                        // appended.
                        if (pageNo == 1) {
                            historyTitle.setText(getResources().getString(R.string.latest_history_liao, planWithAuthor.getCounts()));
                            tv_history_plan_title_2.setText(getResources().getString(R.string.latest_history_liao, planWithAuthor.getCounts()));
                            historyAdapter.setData(planWithAuthor.getValue());
                            recyclerview.scrollToPosition(0);
                        } else {
                            historyAdapter.appendData(planWithAuthor.getValue());
                        }

                        // A short page ends paging. Example: with pageSize 10, a page of 7 sets
                        // THE_END and onLoadMore stops asking, while a page of exactly 10 leaves
                        // paging open.
                        if (planWithAuthor.getValue().size() < pageSize) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        recyclerview.setRefreshing(false);
                        // Advanced only after a response is accepted, so a dropped or failed
                        // request does not skip a page.
                        pageNo++;

                        messageHandler.sendEmptyMessage(MSG_UPDATE_VIEW);
                    }

                }, false, mLifeCycleEvents);

    }


    /**
     * Created without a Looper argument, so it runs on the thread that built the fragment; both
     * loaders post MSG_UPDATE_VIEW here.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    try {
                        // Waits for both loaders; an empty history alone still shows content when
                        // the plan list has entries.
                        if (planLoaded && historyLoaded) {
                            if (historyAdapter.getData().size() == 0 && planAdapter.getTs().size() == 0) {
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
                default:
                    break;
            }
        }
    };


    /**
     * Both choices reset to page 1 and reload, and the request id in loadHistory drops any
     * response still pending for the old sort. Other ids are ignored.
     */
    FilterSelectListener filterSelectListener = new FilterSelectListener() {
        @Override
        public void onItemSelected(int res) {
            switch (res) {
                case R.string.all_recommend:
                    pageNo = 1;
                    sortType = TYPE_ALL;
                    loadHistory();
                    if (filterPopup != null)
                        filterPopup.dismiss();
                    break;
                case R.string.hit_recommend:
                    pageNo = 1;
                    sortType = TYPE_HIT;
                    loadHistory();
                    if (filterPopup != null)
                        filterPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Same popup as the in-list filter row, anchored to the pinned bar instead.
     */
    @OnClick({R.id.ll_filter_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_2:
                List<String> titles = new ArrayList<>();
                titles.add(String.valueOf(R.string.all_recommend));
                titles.add(String.valueOf(R.string.hit_recommend));
                showFilterPopup(llFilter2, filterSelectListener, titles);
                break;
        }
    }


    @Override
    public void onRefresh() {

        // Reloads both parts from page 1; the footer is reset because a previous THE_END would
        // otherwise block load-more after refresh.
        pageNo = 1;
        loadPlanInfo();
        loadHistory();
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // Skips load-more while the footer is loading or at its end, and while the list is still
        // empty, since page 1 then comes only from refresh or the first load.
        if (footerView.canLoadMore() && historyAdapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadHistory();
        }
    }


    private void showFilterPopup(View anchor, FilterSelectListener filterSelectListener, List<String> titles) {
        // The popup gets its own copy, so the caller's list is not shared with it.
        List<String> newTitles = new ArrayList<>();
        newTitles.addAll(titles);
        filterPopup = new FilterPopupWindow(getActivity(), newTitles, filterSelectListener, true);
        int[] location = ScreenUtil.calculatePopupPosition(anchor, anchor);
        location[0] = location[0] - 0;
        filterPopup.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    @Override
    public void onItemAction(View v, int position) {
        // the first two adapter positions are the refresh header and the list header
        position = position - 2 < 0 ? 0 : position - 2;

        // Example: adapter position 2 maps to data index 0 and position 5 to index 3; positions 0
        // and 1 are clamped to 0.
        BN_LiaoDetail item = historyAdapter.getData().get(position);

        // Opens the plan detail screen for the tapped item's id.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PlanDetail.class.getName(), "", FG_PlanDetail.newArguments(item.getId())));
    }
}
