/*
 * List page for the find tab: an IRecyclerView with a linear layout manager, one header row,
 * pull-to-refresh and load-more, backed by AD_Find_RecycleView. Refresh resets pageIndex to 1 and
 * calls loadData. Load-more waits 400 ms and calls loadData only when the footer allows more and
 * the adapter already has items. The fragment registers itself as the recycler's refresh and
 * load-more listener.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.find.adapter.AD_Find_RecycleView;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class FG_Find_Content extends FG_Tab implements OnLoadMoreListener, OnRefreshListener, OnItemActionListener {
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    /**
     * Paging state: pageIndex starts at 1 and goes back to 1 on every refresh, and each page is 20
     * items.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;
    private LoadMoreFooterView footer;
    protected int count;
    protected AD_Find_RecycleView adapter;
    @BindView(R.id.ll_no_data_recommend)
    protected LinearLayout ll_no_data_recommend;

    @BindView(R.id.tv_no_comment_data)
    TextView tv_no_comment_data;

    /**
     * Inflated with the recycler's header container as parent, for layout params only (attach is
     * false), then attached through addHeaderView.
     */
    protected void addHeader() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout
                .fg_god_list_tab_recycle_header, recyclerview.getHeaderContainer(),
                false);
        recyclerview.addHeaderView(header);
    }

    /**
     * Needs the bound views, so it runs only after bindView in onCreateView. It also hides the
     * base class's head view.
     */
    private void initView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // The footer is kept so that onRefresh and onLoadMore can change its status.
        footer = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
        adapter = new AD_Find_RecycleView(getActivity());
        recyclerview.setIAdapter(adapter);
        addHeader();

    }

    /**
     * Posted through handler and null-checked, because the runnable may run after the views have
     * been unbound.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerview != null) {
                    recyclerview.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_find_recycleview, container), "");
        initView();
        return view;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
        // Hides the load-more footer once the first page is requested again.
        footer.setStatus(LoadMoreFooterView.Status.GONE);
    }

    private void loadData() {
    }

    @Override
    public void onLoadMore() {
        // Delayed by 400 ms. The try/catch keeps an exception from the check or from loadData
        // inside this callback, so it does not escape to the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // No load-more happens on an empty list, even if the footer would allow it.
                    // The footer is set to LOADING before loadData is called.
                    if (footer.canLoadMore() && adapter.getItemCount() > 0) {
                        footer.setStatus(LoadMoreFooterView.Status.LOADING);
                        loadData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 400);
    }

    @Override
    public void onItemAction(View v, int pos) {
        if (pos - 2 >= 0) {
            int relPos = pos - 2;
        }
    }
}
