/*
 * Shows a person's past lives as a paged list with pull-to-refresh and load-more. onCreateView
 * reads the id, sets up the list with a header and adapter, then requests page 1. onRefresh
 * restarts from page 1, and onLoadMore asks for the next page. Each successful response replaces
 * the list on page 1 or appends to it otherwise. It also marks the footer as ended when a page
 * comes back short, and advances page so that page names the next page to fetch.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brilano.dongchidi.activity.chi.my.adapter.PersonLiveListRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

/**
 * One onRefresh serves both refresh interfaces, since each declares the same no-argument method.
 */
public class FG_PersonLiveTab extends FG_Tab implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener,OnRefreshListener,OnItemActionListener {
    @BindView(R.id.recyclerview)
    IRecyclerView         recyclerview;

    protected String         personId;
    /**
     * The next page to request, starting at 1. It advances only after a successful response, so a
     * failed page is requested again next time.
     */
    protected int            page     = 1;
    /**
     * Items expected per page; a shorter page marks the end of the list.
     */
    protected int            pageSize = 10;
    protected LinearLayout   headerView;
    protected PersonLiveListRecycleAdapter adapter;
    private LoadMoreFooterView loadMoreFooter;

    RelativeLayout livingLayout;
    ImageView liveBgImage;
    TextView liveTitleText;
    TextView lookCountText;
    TextView likesCountText;

    LinearLayout lookingHintLayout;
    ImageView liveIconImage;
    TextView livePreTitleText;

    TextView lookingHintTimeText;
    TextView lookingHintText;



    public static Bundle newArguments(String personId){
        Bundle bundle=new Bundle();
        bundle.putString("personId",personId);
        return bundle;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = bindView(R.layout.fg_person_live_tab, container);
        rootView = addChildView(rootView, "");
        initRecyclerView();
        loadData();
        return rootView;
    }

    private void initRecyclerView() {
        Bundle extras = getArguments();
        if (extras != null) {
            personId = extras.getString("personId");
        }

        // Hides the base class's title bar so the list fills the tab.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        createHeaderView();
        // The header is added before the adapter is set and stays above all rows.
        recyclerview.addHeaderView(headerView);
        loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        adapter = new PersonLiveListRecycleAdapter(getActivity(),this);
        recyclerview.setIAdapter(adapter);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
    }
    private void createHeaderView(){
        // Inflated against the header container to get its layout params, but not attached;
        // addHeaderView attaches it.
        headerView= (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.fg_person_live_header,recyclerview.getHeaderContainer(),false);
        livingLayout=(RelativeLayout)headerView.findViewById(R.id.rl_living);
        liveBgImage=(ImageView)headerView.findViewById(R.id.iv_live_bg);
        liveTitleText=(TextView)headerView.findViewById(R.id.tv_live_title);
        lookCountText=(TextView)headerView.findViewById(R.id.tv_look_count);
        likesCountText=(TextView)headerView.findViewById(R.id.tv_likes_count);
        lookingHintLayout=(LinearLayout)headerView.findViewById(R.id.ll_looking_hint);
        liveIconImage=(ImageView)headerView.findViewById(R.id.iv_live_icon);
        livePreTitleText=(TextView)headerView.findViewById(R.id.tv_live_pre_title);
        lookingHintTimeText=(TextView)headerView.findViewById(R.id.tv_looking_hint_time);
        lookingHintText=(TextView)headerView.findViewById(R.id.tv_looking_hint);
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes the callback replace the list instead of appending to it.
        page = 1;
        loadData();
        // The footer is hidden right away so the load-more state of the previous list does not
        // carry over.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }
    private void loadData(){
        // the user's past lives, a page at a time
        FoodApi.getLivesByAuthor(getActivity(), Long.parseLong(personId), page, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                List<BN_MasterLive> lives = ((BN_LiveList) o).getValues();
                if (page == 1) {
                    adapter.replaceItems(lives);
                } else {
                    adapter.appendItems(lives);
                }
                // With pageSize 10, a page of 7 sets THE_END. A full page of 10 leaves the footer
                // hidden, so one more request is allowed, and the list ends when that request
                // returns fewer.
                loadMoreFooter.setStatus(lives.size() < pageSize ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                recyclerview.setRefreshing(false);
                page++;
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                // Clearing the spinner on failure too keeps pull-to-refresh usable after an error.
                recyclerview.setRefreshing(false);
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onLoadMore() {
        // 如果能够更多时，就加载更多
        if (loadMoreFooter.canLoadMore()) {
            // An empty adapter means the first page has filled nothing yet, so no further page is
            // requested.
            if (adapter.getItemCount() > 0) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                loadData();
            }
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        if (position-2>=0){
            final int adaPosition = (position - 2 >= 0) ? (position - 2) : position;
        }
    }
}
