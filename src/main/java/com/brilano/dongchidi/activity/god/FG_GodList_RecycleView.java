/*
 * Shows a paged list of plans in a pull-to-refresh list with a load-more footer, and opens a
 * plan's detail screen when an item is tapped. onCreateView binds the layout, sets up the list and
 * adapter, then requests page 1. Pull-to-refresh resets page to 1, and load-more asks for the
 * current page after a short delay. The shared fields page, loading and footerView tie these paths
 * together: each accepted response replaces or appends plans, sets the footer state and advances
 * page, and a handler message resets a footer still loading after five seconds.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.HomeMasterOrderRecycleAdapter;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

public class FG_GodList_RecycleView extends FG_SugarbeanBase implements OnLoadMoreListener, OnRefreshListener,OnItemActionListener {
    /**
     * Read from the arguments in onCreate and passed to addChildView when the view is built.
     */
    private String title;
    @BindView(R.id.recyclerview)
    public IRecyclerView recyclerview;
    @BindView(R.id.ll_no_data_recommend)
    protected LinearLayout ll_no_data_recommend;
    @BindView(R.id.tv_no_comment_data)
    TextView tv_no_comment_data;
    protected LoadMoreFooterView footerView;
    protected HomeMasterOrderRecycleAdapter adapter;

    /**
     * Set true once onCreateView or onHiddenChanged has started a load; onHiddenChanged only
     * requests plans while it is false.
     */
    protected boolean loaded;

    /**
     * Next page to request, starting at 1; onRefresh resets it and each accepted response
     * increments it.
     */
    protected int page = 1;
    protected int pageSize = 20;
    /**
     * True from the start of requestPlans until its response is accepted or fails; the load-more
     * timeout only reloads when this is false.
     */
    protected boolean loading = false;
    /**
     * Makes onHiddenChanged call masterHb2 only the first time the fragment becomes visible.
     */
    protected boolean needsInitialLoad = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_god_list_tab_recycle, container);
        bindView = addChildView(bindView, title);

        // initRecyclerView must run before reload, because the response handler writes through
        // adapter and footerView.
        initRecyclerView();
        loaded = true;
        reload();
        return bindView;
    }

    protected void reload() {
        requestPlans();
    }

    // Resets a load-more footer that is still spinning after the timeout
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x01:
                    try {
                        if (getActivity() != null) {
                            // Only a footer still showing LOADING five seconds after onLoadMore is
                            // hidden; one already changed by a response is left alone.
                            if (footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
                                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                                if (!loading) {
                                    reload();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                if (!loaded) {
                    loaded = true;
                    requestPlans();
                }
            }
            if (needsInitialLoad) {
                masterHb2();
                needsInitialLoad = false;
            }
        }
    }
    protected void requestPlans() {
        loading = true;
        // The page captured here is compared with the current page when the response arrives.
        final int requestedPage = page;
        HmRequestApi.getFreeBettingPage(getActivity(),  page, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_Master_Recommend_Body data = (BN_Master_Recommend_Body)o;
                onPlansLoaded(data);
            }

            protected void onPlansLoaded(BN_Master_Recommend_Body data) {
                // A refresh restarted paging while this request was in flight, so its plans are dropped.
                if (requestedPage != page) {
                    // For example, a request for page 3 is followed by a pull-to-refresh that sets
                    // page to 1; when page 3's plans arrive, requestedPage 3 differs from 1 and
                    // they are discarded.
                    return;
                }
                loading = false;

                List<BN_MasterPlan> plans = data.getPlans();
                // Copies each plan's state onto every match in that plan.
                for (BN_MasterPlan plan : plans) {
                    for (BN_Master_MatchInfo match : plan.getMatches()) {
                        match.setStatus(plan.getState());
                    }
                }

                // Page 1 replaces the adapter's list; later pages append to it and notify a full
                // data change.
                if (page == 1) {
                    adapter.setPlans(plans);
                } else {
                    adapter.getPlans().addAll(plans);
                    adapter.notifyDataSetChanged();
                }
                
                recyclerview.setRefreshing(false);
                
                // A full page (at least pageSize, 20) may have more after it, so the footer is
                // hidden and load-more stays possible; a short page on a non-empty list shows
                // THE_END. For example, 20 plans keep paging open while 7 plans end it, and an
                // empty list also hides the footer because the no-data view is shown instead.
                if (data.getPlans().size() >= pageSize || adapter.getPlans().size() == 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
                // page advances only after an accepted response, so a failed request leaves the
                // same page to be asked for again.
                page++;
                
                // Chooses between the list and the no-data view from the adapter's total, not from
                // this response's count.
                if(adapter.getPlans()!=null&&adapter.getPlans().size()!=0){
                    recyclerview.setVisibility(View.VISIBLE);
                    ll_no_data_recommend.setVisibility(View.GONE);

                }else {
                    ll_no_data_recommend.setVisibility(View.VISIBLE);
                    tv_no_comment_data.setText(getResources().getString(R.string.no_more_data_recommend));
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // On failure the footer is hidden and refreshing is stopped, and page is left
                // unchanged.
                loading = false;
                try {
                    if (getActivity() != null) {
                        footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        stopRefreshing();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },false,mLifeCycleEvents);
    }
    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // The fragment keeps the footer that IRecyclerView created so it can set its status
        // directly.
        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        adapter = new HomeMasterOrderRecycleAdapter(getActivity(),this);
        recyclerview.setIAdapter(adapter);
    }

    protected void stopRefreshing() {
        // The null check covers recyclerview being cleared before the posted runnable runs.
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
    public void onRefresh() {
        // Resetting page to 1 makes the next response replace the list, and it makes a response
        // for an older page that is still in flight be dropped.
        page = 1;
        reload();
    }

    @Override
    public void onLoadMore() {
        // The request starts 400 ms after the load-more event, and only if the footer allows
        // loading and the list already has items.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (footerView.canLoadMore()) {
                        if (adapter.getItemCount() > 0) {
                            // Schedules the 0x01 message for five seconds later; loadMoreHandler
                            // uses it to reset a footer that is still loading.
                            loadMoreHandler.sendEmptyMessageDelayed(0x01, 5 * 1000);
                            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                            requestPlans();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 400);

    }

    @Override
    public void onItemAction(View v, int position) {
        // Skip the two header rows of the list
        if (position < 2) {
            position = 0;
        } else {
            // For example, position 5 maps to plan 3, while positions 0 and 1 both map to plan 0.
            position = position - 2;
        }

        // The mapped index must exist in the list that requestPlans filled.
        BN_MasterPlan plan = adapter.getPlans().get(position);

        // Opens the detail fragment in a container activity, passing the uid from plan.getDi() and
        // the plan ID.
        Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                FG_MasterOrderDetail.class.getName(),
                "",
                FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
        startActivity(intent);
    }
}
