/*
 * Shows the current user's own share-order list by reusing the inherited list screen. After the
 * parent builds the view, the header is made visible and given the my-share-order title. Each page
 * load requests the user's share orders with the inherited page index and page size, then hands
 * the returned value list and the refresh flag to updateList. Errors show a toast with the error
 * description.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.find.BN_Order_Share_ContentBody;

public class FG_MyOrder_Share_List extends FG_Order_Share_List {
    @Override
    public void onCreate(Bundle onBundle) {
        super.onCreate(onBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstanceState) {
        View mView = super.onCreateView(inflater, container, onSavedInstanceState);
        finishRefreshing();
        return mView;
    }

    private void finishRefreshing() {
        // Only shows the inherited header and sets its title; no refreshing state is read or
        // changed here.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_share_order));
    }

    @Override
    protected void loadData(boolean refresh) {
        // The refresh flag is not part of the request; it is captured and only reaches updateList
        // once a response arrives.
        HmRequestApi.getSelfShareOrders(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_Order_Share_ContentBody>(getActivity(), true) {
            @Override
            protected void _onNext(BN_Order_Share_ContentBody data) {
                handleBody(data);
            }

            protected void handleBody(BN_Order_Share_ContentBody body) {
                updateList(body.getValue(), refresh);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
