/*
 * Shows one person's videos as a paged list with pull-to-refresh and load-more. onCreateView
 * builds the view, initView reads personId from the arguments and wires the list, adapter and
 * footer, and only then loadData fetches the first page. The page and pageSize fields are shared
 * by refresh, load-more and the response callback: each success fills the adapter and advances
 * page, while refresh resets it to 1. Taps on rows come back through onItemAction.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.adapter.PersonVideoListRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

public class FG_PersonVideoTab extends FG_Tab implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    /**
     * Stores the id under the same key initView reads; loadData later passes it to Long.parseLong,
     * so it must be a decimal number.
     */
    public static Bundle createArguments(String personId) {
        Bundle args = new Bundle();
        args.putString("personId", personId);
        return args;
    }

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    protected PersonVideoListRecycleAdapter adapter;

    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed request is retried with the same page.
     */
    protected int page = 1;
    protected int pageSize = 10;
    protected String personId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_person_live_tab, container);
        view = addChildView(view, "");

        // initView must run first, because loadData needs the personId it reads and the adapter
        // and footer it creates.
        initView();
        loadData();
        return view;
    }

    private void initView(){
        Bundle args = getArguments();
        if (args != null){
            this.personId = args.getString("personId");
        }

        mHeadViewRelativeLayout.setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a field because refresh, load-more and both response callbacks set its status.
        loadMoreFooterView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        adapter = new PersonVideoListRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(adapter);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace the adapter's items instead of
        // appending to them.
        page = 1;
        loadData();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    private LoadMoreFooterView loadMoreFooterView;

    private void loadData(){
        // the user's past lives, a page at a time
        FoodApi.getLivesByAuthor(getActivity(), Long.parseLong(personId), page, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                List<BN_MasterLive> lives = ((BN_LiveList) o).getValues();
                // Page 1 comes from the first load or a refresh, so it replaces the list; any
                // later page appends.
                if (page == 1) {
                    adapter.replaceItems(lives);
                } else {
                    adapter.appendItems(lives);
                }
                // A short page marks the end: with pageSize 10, a reply of 7 items sets THE_END,
                // while a full 10 hides the footer so scrolling can fetch the next page.
                loadMoreFooterView.setStatus(lives.size() < pageSize ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                recyclerview.setRefreshing(false);
                page++;
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                // Clears the footer and the refresh spinner so the user can try again by pulling
                // or scrolling.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                recyclerview.setRefreshing(false);
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored until the first page has put items in the adapter, and whenever the
        // footer's canLoadMore says no.
        if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        }
    }

    @Override
    public void onItemAction(View view, int i) {
        if (i - 2 >= 0){
            // offset past the two rows the list adds before the items
            int index = i - 2;
        }
    }

}
