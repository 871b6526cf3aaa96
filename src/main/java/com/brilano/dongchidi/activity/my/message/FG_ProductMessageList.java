/*
 * Shows a paged, pull-to-refresh list of shopping notices in the FG_RefreshListview base, with one
 * page fetched per loadData call. A successful page is passed to updateList together with the
 * refresh flag loadData received, and then an ET_NotifySpecialLogic refresh event is posted on the
 * default EventBus. Errors are shown as a toast and leave the list untouched. A row tap opens the
 * order detail screen for the tapped notice's id.
 */
package com.brilano.dongchidi.activity.my.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.order.FG_OrderDetail;
import com.brilano.dongchidi.activity.my.message.adapter.ProductMessageAdapter;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.BN_NotifiyBody;
import com.brilano.dongchidi.bean.chi.et.ET_NotifySpecialLogic;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Notices from FoodApi.getShoppingNotifies, shown with ProductMessageAdapter. Tapping a row opens
 * FG_OrderDetail for that notice's id.
 */
public class FG_ProductMessageList extends FG_RefreshListview<BN_Notify> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must run first, because the header and swipe container fields are
        // only usable after the base view exists.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

        swipe_container.setBackgroundColor(getResources().getColor(
                R.color.color_11));
        // The empty state is configured once here rather than per request.
        showEmptyView(R.drawable.no_data_message,R.string.no_message,0);

        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new ProductMessageAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Called before each request, for refreshes and for further pages alike.
        getUserInfo();


        // The page requested comes from the base list's pageIndex and pageSize.
        FoodApi.getShoppingNotifies(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                // The response must be a BN_NotifiyBody, otherwise the cast throws
                // ClassCastException.
                handleNotices((BN_NotifiyBody) result);
            }

            protected void handleNotices(BN_NotifiyBody result) {
                List<BN_Notify> bn_notifies = result.getNotices();
                // refresh is the flag loadData received, passed through unchanged, so the base
                // list decides how this page is merged.
                updateList(bn_notifies, refresh);
                // Sent after every successful page, not only after a refresh.
                EventBus.getDefault().post(new ET_NotifySpecialLogic(ET_NotifySpecialLogic.TASKID_REFRESH));
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Failure only toasts the error description. No list update happens.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());

            }

        },false,mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Notify commentItem) {
        // The detail screen opens with an empty title. The id is made a String by concatenating it
        // with an empty string.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(),
                "", FG_OrderDetail.createArguments(commentItem.getId()+"")));
    }




}
