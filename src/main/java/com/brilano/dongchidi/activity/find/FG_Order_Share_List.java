/*
 * Shows a paged list of all shared orders in the list base class, filled from
 * HmRequestApi.getAllShareOrders, and opens a detail screen when an item is tapped. The "showHead"
 * argument decides in onCreateView whether the header title bar is shown. Because the fragment
 * registers for EventBus in onCreate, an ET_Find delete event removes the matching entry from the
 * adapter's list without reloading it. Subclasses reuse all of this and replace only loadData.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.find.adapter.OrderShareListAdapter;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.find.BN_Order_Share_ContentBody;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  晒单列表
 */
public class FG_Order_Share_List extends FG_RefreshListview<BN_Order_Share_Content> {

    /**
     * Read from the "showHead" argument in onCreateView, and false when there are no arguments.
     * When true, the header bar is made visible with the share-circle title.
     */
    protected boolean showHead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables EventBus delivery for this fragment, which onEventMainThread below depends on.
        setNeedEventBus(true);
    }
    /**
     * Builds the argument Bundle read back in onCreateView. For example, setNetworkVisible(true)
     * gives {"showHead": true}, which shows the titled header.
     */
    public static Bundle setNetworkVisible(boolean showHead) {
        Bundle b = new Bundle();
        b.putBoolean("showHead", showHead);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Configures the empty-state image and text before any data arrives.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);
        Bundle b = getArguments();
        if (b != null) {
            showHead = b.getBoolean("showHead");
        }
        if (showHead) {
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.share_order_circle));
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new OrderShareListAdapter(getActivity()) ;
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // Requests the page given by the base class's pageIndex and pageSize. The subscriber is
        // tied to mLifeCycleEvents, and isRefresh is captured so that the result either replaces
        // the list or is appended to it.
        HmRequestApi.getAllShareOrders(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                handleBody((BN_Order_Share_ContentBody) o);
            }

            protected void handleBody(BN_Order_Share_ContentBody body) {
                // Hands the page's items and the refresh flag to the base class's updateList.
                updateList(body.getValue(), isRefresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure, only a toast with the server's error description is shown. Any
                // exception while showing it is caught and printed, so the error path does not
                // crash the fragment.
                try {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Order_Share_Content data) {
        // Items flagged as a plan open the master order detail, keyed by author uid and scheme id.
        // All other items open the order-share detail, keyed by the item's own id.
        if (data.isDiPlan()) {
            // 跳转方案详情
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), ""
                    , FG_MasterOrderDetail.createArguments(data.getAuthor().getUid(), data.getSchemeId())));
        } else {

            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Order_Share_Detail.class.getName(), ""
                    , FG_Order_Share_Detail.newArguments(data.getId())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find event) {
        // Only TASKID_DELETE_ORDER_REFRESH is handled. Other task ids are ignored.
        switch (event.taskId) {
            case ET_Find.TASKID_DELETE_ORDER_REFRESH:
                // 删除数据
                long shareOrderId = event.shareOrderId;
                List<BN_Order_Share_Content> ts = adapter.getTs();
                // Removes only the first entry whose id matches. The break right after remove ends
                // the for-each loop before its iterator advances again, which avoids a
                // ConcurrentModificationException. If nothing matches, the list is left unchanged
                // but the adapter is still notified.
                for (BN_Order_Share_Content shareContent : ts) {
                    if (shareContent.getId() == shareOrderId) {
                        ts.remove(shareContent);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
