/*
 * Discovery page that puts a category grid, a banner child fragment, a prize child fragment and a
 * paged list of shared orders inside a pull-to-refresh scroll view. onCreateView binds the layout,
 * hides the base header in favour of its own rl_head, and sets up views and child fragments. It
 * then loads the grid and the first page of shares. Pulling to refresh resets the page to 1,
 * reloads both, and posts ET_Find events asking the banner and prize fragments to refresh; pulling
 * at the bottom loads the next page. Incoming ET_Find events toggle the banner and prize
 * containers and remove deleted shares from the list.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView.XScrollViewListener;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.find.adapter.FindModuleAdapter;
import com.brilano.dongchidi.activity.find.adapter.FindShareAdapter;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.find.BN_FindOrderShare;
import com.brilano.dongchidi.bean.find.BN_FindOrderShareBody;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页面
 */
public class FG_Find_New_2 extends FG_SugarbeanBase implements XScrollViewListener{


    /**
     * Hosts FG_Find_Prize; it is shown or hidden by TASKID_HIDE_FIND_PRIZE events.
     */
    @BindView(R.id.rl_prize)
    RelativeLayout rlPrize;

    @BindView(R.id.gv_find)
    MyGridView gvFind;

    @BindView(R.id.lv_find)
    MyListView lvFind;

    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;


    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Hosts FG_FindBanner; it is shown or hidden by the TASKID_SHOW_BANNER events that fragment
     * posts.
     */
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;

    protected FindModuleAdapter gridAdapter;

    protected FindShareAdapter listAdapter;

    /**
     * The next share page to request. It starts at 1, goes up by one after each successful load,
     * and is set back to 1 by onRefresh.
     */
    protected int page = 1;

    /**
     * A response with fewer items than this marks the list as having no more data.
     */
    protected int pageSize = 20;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The base header is hidden right after this, and the layout's own rl_head shows the title
        // instead.
        View view = addChildView(bindView(R.layout.fg_find_new_2, container), getResources().getString(R.string.find));
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.find));
        initViews();
        loadBanners();
        return view;
    }


    /***
     * 加载上部分的 导航栏目
     */
    private void loadBanners(){
        // Sends the grid request and then the share list request without waiting for either; each
        // successful grid response replaces the grid wholesale through setDatas.
        HmRequestApi.getDiscoveryCategoryBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleBody((BN_HomeBannerBody) o);
            }

            protected void handleBody(BN_HomeBannerBody body) {
                gridAdapter.setDatas(body.getNewses());
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        // Because this runs from both onCreateView and onRefresh, the share list reloads along
        // with the grid, using whatever page is current.
        loadShareList();
    }

    private void finishRefresh() {
        // Both the scroll view's refresh footer and the refresh spinner are stopped here, after
        // either success or failure, through a post to handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(buildRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * 加载晒单
     */
    protected void loadShareList() {
        HmRequestApi.getDiscoveryIndex(getActivity(), page, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                handleShareBody((BN_FindOrderShareBody) o);
            }

            protected void handleShareBody(BN_FindOrderShareBody body) {
                // Page 1 replaces the list and later pages are added to it. After the first load,
                // page is 2, so a load-more request fetches page 2 and appends it.
                if (page == 1) {
                    listAdapter.setDatas(body.getValue());
                } else {
                    listAdapter.getTs().addAll(body.getValue());
                    listAdapter.notifyDataSetChanged();
                }
                // With a pageSize of 20, a page of 12 ends loading; a full page of 20 keeps
                // load-more on, even if the next page turns out to be empty.
                scrollView.setNoMoreData(body.getValue().size() < pageSize);
                scrollView.stopLoadMore();
                finishRefresh();

                // Only a successful response advances the page, so a failed load-more asks for the
                // same page again.
                page++;
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // Skipped when the fragment is detached, so the views are not touched then.
                if (getActivity() != null) {
                    scrollView.stopLoadMore();
                    finishRefresh();
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }
            }
        }, false, mLifeCycleEvents);
    }


    private void initViews() {
        /***
         * 初始化 scrollveirw
         */
        scrollView.setPullRefreshEnable(false);
        // The scroll view does not handle pull-to-refresh itself; it only loads more when pulled
        // at the bottom, and never automatically.
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(buildRefreshTime());
        scrollView.setAutoLoadEnable(false);

        // 将ScrollView和PullRefreshLayout对接
        scrollView.setPullRefreshLayout(mRefreshLayout);

        // Pulling mRefreshLayout ends in onRefresh.
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Find_New_2.this.onRefresh();
            }
        });

        /***
         * 添加 banner 和 猜测
         *
         */

        FragmentManager fm = getChildFragmentManager();
        // Both child fragments are placed with commitAllowingStateLoss, which does not throw if
        // the state has already been saved.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_FindBanner());
        transaction.replace(R.id.rl_prize, new FG_Find_Prize());
        transaction.commitAllowingStateLoss();

        //导航栏目
        gridAdapter = new FindModuleAdapter(getActivity());
        gvFind.setAdapter(gridAdapter);
        gvFind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Routes taps the same way FG_Find_Module does: boot types 7 and 0 open an H5
                // page, and the rest go through BootRouter.
                final BN_HomeBanner item = gridAdapter.getTs().get(i);
                if (item.getBootType() == 7 || item.getBootType() == 0) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), item.getLink(),
                            item.getTitle(), 2023, true);
                } else {
                    BootRouter.openBannerTarget(getActivity(), item);
                }
            }
        });

        listAdapter = new FindShareAdapter(getActivity());
        lvFind.setAdapter(listAdapter);

        lvFind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BN_FindOrderShare orderShare = listAdapter.getTs().get(i);
                openShare(orderShare);
            }
        });


        // Scrolls back to the top half a second after setup; the null check covers the case where
        // the binding has been cleared by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(scrollView!=null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);

    }

    private String buildRefreshTime() {
        // The current time in milliseconds is turned into a string and formatted as the refresh
        // time label.
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    /**
     * Reached both from the scroll view listener and from mRefreshLayout's listener in initViews.
     * page is reset first so that loadBanners fetches page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadBanners();
        // FG_FindBanner reloads its banners on the first event; the second is meant for the prize
        // fragment.
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_FIND_BANNER));
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_FIND_PRIZE));
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the last successful load left in page.
        loadShareList();
    }


    protected void openShare(BN_FindOrderShare noticeBody) {

        // Type 0 entries are news and open an H5 detail page whose URL ends with the news id; all
        // other types read the scheme.
        if (noticeBody.getType() == 0) {
            BN_HomeBanner news = noticeBody.getNews();
            String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + news.getId();
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail), 2023, true);
        } else {
            final BN_Order_Share_Content bn_order_share = noticeBody.getScheme();
            // Plans open the master order detail with the author's uid and the scheme id; other
            // shares open the share detail by share id.
            if (bn_order_share.isDiPlan()) {//方案详情
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(bn_order_share.getAuthor().getUid(), bn_order_share.getSchemeId())));
            } else {//晒单详情
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Order_Share_Detail.class.getName(), "", FG_Order_Share_Detail.newArguments(bn_order_share.getId())));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find et_find) {
        if(et_find.taskId == ET_Find.TASKID_HIDE_FIND_PRIZE){//显示/隐藏竞猜

            if(et_find.showPrize){
                rlPrize.setVisibility(View.VISIBLE);
            }else{
                rlPrize.setVisibility(View.GONE);
            }
        }else if(et_find.taskId == ET_Find.TASKID_DELETE_ORDER_REFRESH){//发现页面的 删除某个晒单
            long orderShareId = et_find.shareOrderId;
            // Removes the first share whose scheme id matches, skipping news entries that have no
            // scheme. The break right after remove matters, because continuing a for-each over a
            // list that was just changed can throw ConcurrentModificationException.
            List<BN_FindOrderShare> findOrderShares = listAdapter.getTs();
            for(BN_FindOrderShare share: findOrderShares){
                if(share.getScheme() != null) {
                    if (share.getScheme().getId() == orderShareId) {
                        findOrderShares.remove(share);
                        break;
                    }
                }
            }

            // The list is refreshed even when no share matched.
            listAdapter.notifyDataSetChanged();
        }else if(et_find.taskId == ET_Find.TASKID_SHOW_BANNER){//轮播banner

            // showAd is false when the banner response had no items.
            if(et_find.showAd){
                rl_banner.setVisibility(View.VISIBLE);
            }else{
                rl_banner.setVisibility(View.GONE);
            }
        }
    }
}
