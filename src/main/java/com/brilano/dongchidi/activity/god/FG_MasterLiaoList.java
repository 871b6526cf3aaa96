/*
 * Shows a paged list of plans from fetchLiaoPage, with pull-to-refresh and load-more. loadList
 * requests the page in pageNo and accepts the response only if pageNo has not moved since. It then
 * replaces or appends the data, sets the footer state and moves pageNo on. The handler switches
 * between content and the no-data view after each accepted page. Tapping a row opens that plan's
 * detail screen.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.LiaoListRecycleAdapter;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class FG_MasterLiaoList extends FG_SugarbeanBase implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    private LoadMoreFooterView footerView;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    protected LiaoListRecycleAdapter planAdapter;

    /**
     * Next page to request; refresh resets it to 1, and it changes otherwise only when a response
     * is accepted.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;

    public static final int MSG_UPDATE_VIEW = 0x11;


    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_master_liao_list, container);
        // title comes from the base fragment and is passed as the screen title.
        contentView = addChildView(contentView, title);

        // Must run before loadList, since the callbacks use footerView and planAdapter.
        initRecyclerView();

        loadList();

        return contentView;
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();

        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        planAdapter = new LiaoListRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(planAdapter);

        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
    }


    /**
     * 加载列表
     */
    protected void loadList() {
        // The page is captured when the request is made, so the callbacks can tell whether pageNo
        // has moved since.
        final int requestPage = pageNo;
        HmRequestApi.fetchLiaoPage(getActivity(),
                requestPage,
                pageSize,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        onListLoaded((BN_PlanWithAuthorBody) o);
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        // A failure for a page that is no longer current leaves the footer and
                        // spinner to the newer request.
                        if (requestPage != pageNo) {
                            return;
                        }
                        footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        recyclerview.setRefreshing(false);
                    }

                    protected void onListLoaded(BN_PlanWithAuthorBody planWithAuthor) {

                        // A response for a page that is no longer the next one is stale.
                        if (requestPage != pageNo) {
                            return;
                        }
                        // Page 1 replaces the data and scrolls to the top; any later page is
                        // appended.
                        if (requestPage == 1) {
                            planAdapter.setData(planWithAuthor.getValue());
                            recyclerview.scrollToPosition(0);
                        } else {
                            planAdapter.appendData(planWithAuthor.getValue());
                        }

                        // Example: with pageSize 10, 4 items set THE_END and stop load-more; 10
                        // items leave it open.
                        if (planWithAuthor.getValue().size() < pageSize) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        recyclerview.setRefreshing(false);
                        // Set from requestPage rather than incremented, so the next page follows
                        // the one just shown. Example: accepting page 3 sets pageNo to 4.
                        pageNo = requestPage + 1;

                        // Posted so the empty check runs after the adapter has taken the new data.
                        messageHandler.sendEmptyMessage(MSG_UPDATE_VIEW);
                    }

                }, false, mLifeCycleEvents);
    }


    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    try {
                        // Only an empty adapter shows the no-data view; a short last page still
                        // counts as content.
                        if (planAdapter.getItems().size() == 0) {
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onRefresh() {

        // Resetting pageNo makes any response still pending for a later page stale, so it is
        // dropped.
        pageNo = 1;
        loadList();
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // No new page is requested while one is loading, after the end is reached, or before the
        // first page has any items.
        if (footerView.canLoadMore() && planAdapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadList();
        }
    }


    @Override
    public void onItemAction(View v, int position) {
        // the first two adapter positions are the refresh header and the load-more footer container
        position = position - 2 < 0 ? 0 : position - 2;
        // Example: adapter position 3 maps to index 1; positions 0 and 1 are clamped to index 0.
        BN_LiaoDetail item = planAdapter.getItems().get(position);

        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PlanDetail.class.getName(), "", FG_PlanDetail.newArguments(item.getId())));
    }
}
