/*
 * Shows the discovery feed as a paged, refreshable list of news items and shared orders, with a
 * banner fragment in the list header. The header is built in onCreateView after the base view
 * exists; loadData fetches a page and hands it to the base class's updateList. Item clicks open
 * either an H5 news page or one of two detail screens. Event-bus messages toggle header parts or
 * remove a deleted share from the list, and each refresh broadcasts reload events for the banner,
 * prize and module.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.find.adapter.FindShareAdapter;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.find.BN_FindOrderShare;
import com.brilano.dongchidi.bean.find.BN_FindOrderShareBody;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Find_New_3 extends FG_RefreshListview<BN_FindOrderShare> {

    /**
     * Header containers whose visibility is switched by the events below; the handler checks
     * prizeLayout for null before use.
     */
    RelativeLayout bannerLayout, prizeLayout;

    // Inflates the list header and places the banner fragment in it
    protected void initHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fg_find_new_header_3, null);

        bannerLayout = (RelativeLayout) header.findViewById(R.id.rl_banner);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.rl_banner, new FG_FindBanner());
        // Allowing state loss lets the commit go through even after the state has been saved, at
        // the risk of the banner being lost on restore.
        ft.commitAllowingStateLoss();

        // The header must be added to the base list view created by super.onCreateView, so
        // initHeaderView runs after it.
        lv_refresh.addHeaderView(header);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event-bus delivery so that onEventMainThread receives ET_Find posts.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2,
                0);
        initHeaderView();
        return root;
    }

    @Override
    protected void setupAdapter() {
        adapter = new FindShareAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // Requests the page given by the base class's pageIndex and pageSize; isRefresh is passed
        // through so updateList can decide between replacing and appending rows.
        HmRequestApi.getDiscoveryIndex(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_FindOrderShareBody>(getActivity(), true) {
            @Override
            protected void _onNext(BN_FindOrderShareBody findOrderShareBody) {
                updateList(findOrderShareBody.getValue(), isRefresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure only a toast is shown, so the list keeps whatever rows it already
                // had.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(final BN_FindOrderShare bean) {
        if (bean.getType() == 0) {//0表示新闻，1表示晒单

            BN_HomeBanner news = bean.getNews();
            // The news id is appended to the base URL and path, so a news item with id 42 opens
            // that path ending in 42.
            String url = AppConstants.H5_BASE_URL + AppConstants.NEWS_LISTS_PATH + news.getId();
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail),
                    2023, true);
        } else {
            BN_Order_Share_Content data = bean.getScheme();
            // A share that belongs to a plan opens the master order detail for its author and
            // scheme; any other share opens the share detail by its own id.
            if (data.isDiPlan()) {
                startActivity(
                        AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(),
                                "",
                                FG_MasterOrderDetail.createArguments(data.getAuthor().getUid(), data.getSchemeId())));
            } else {

                startActivity(
                        AC_ContainFGBase.createIntent(getActivity(), FG_Order_Share_Detail.class.getName(),
                                "",
                                FG_Order_Share_Detail.newArguments(data.getId())));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find eventType) {
        if (eventType.taskId == ET_Find.TASKID_HIDE_FIND_PRIZE) {
            // With no prize container there is nothing to show or hide.
            if (prizeLayout == null) {
                return;
            }
            if (eventType.showPrize) {
                prizeLayout.setVisibility(View.VISIBLE);
            } else {
                prizeLayout.setVisibility(View.GONE);
            }
        } else if (eventType.taskId == ET_Find.TASKID_DELETE_ORDER_REFRESH) {
            long id = eventType.shareOrderId;
            List<BN_FindOrderShare> list = adapter.getTs();

            // Entries without a scheme are news items and are skipped; the first share whose
            // scheme id matches the deleted id is removed.
            for (BN_FindOrderShare share : list) {
                if (null == share.getScheme())
                    continue;

                if (share.getScheme().getId() == id) {

                    list.remove(share);
                    // Leaving the loop right after the removal avoids iterating further over a
                    // list that was just changed.
                    break;
                }
            }


            // Notifies the adapter even when no entry matched.
            adapter.notifyDataSetChanged();
        } else if (eventType.taskId == ET_Find.TASKID_SHOW_BANNER) {
            if (eventType.showAd) {
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // After the base refresh starts, the three events ask the banner, prize and module parts
        // to reload alongside the list.
        super.onRefresh();
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_FIND_BANNER));
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_FIND_PRIZE));
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_MODULE));
    }

}
