/*
 * Reuses FG_Order_Share_List in full, including the header argument, item clicks and delete
 * events, but fills the pages from HmRequestApi.getJhShareOrders instead of the full share-order
 * list.
 */
package com.brilano.dongchidi.activity.find;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.find.BN_Order_Share_ContentBody;

/**
 * 晒单精华列表
 */
public class FG_Order_Share_List_Jh extends FG_Order_Share_List {

    @Override
    protected void loadData(final boolean isRefresh) {
        // Apart from the API call, this is the same as the parent's loadData: same paging fields,
        // same refresh handling and the same toast-only error path.
        HmRequestApi.getJhShareOrders(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                handleBody((BN_Order_Share_ContentBody) o);
            }

            protected void handleBody(BN_Order_Share_ContentBody body) {
                updateList(body.getValue(), isRefresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                try {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);
    }

}
