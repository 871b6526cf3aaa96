/*
 * Shows a paged, pull-to-refresh list of kitchen notices inside the shared FG_RefreshListview
 * base. onCreateView sets up the header, background and empty state. setupAdapter installs the row
 * adapter, and loadData fetches one page per call. A successful page goes to updateList with the
 * caller's refresh flag, and then an ET_NotifySpecialLogic refresh event is posted on the default
 * EventBus. A failed request only shows a toast, and a row tap opens the food order detail for
 * that notice.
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
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.activity.my.message.adapter.FoodMessageAdapter;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.BN_NotifiyBody;
import com.brilano.dongchidi.bean.chi.et.ET_NotifySpecialLogic;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Notices from FoodApi.getKitchenNotifies, shown with FoodMessageAdapter. Tapping a row opens
 * FG_OrderFoodDetail for that notice's id.
 */
public class FG_FoodMessageList extends FG_RefreshListview<BN_Notify> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base view is inflated first, so the inherited header and swipe container fields
        // exist before they are changed here.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

        swipe_container.setBackgroundColor(getResources().getColor(
                R.color.color_11));
        // The empty-state image and message are set once, when the view is built, not on each
        // load.
        showEmptyView(R.drawable.no_data_message,R.string.no_message,0);

        return view;
    }
    @Override
    protected void setupAdapter() {
        adapter = new FoodMessageAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Runs at the start of every load, whether it is a refresh or a further page.
        getUserInfo();


        // pageIndex and pageSize belong to the base list, so the page requested follows its paging
        // state.
        FoodApi.getKitchenNotifies(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                // The result is cast to BN_NotifiyBody, so a response of any other type throws
                // ClassCastException here.
                handleNotices((BN_NotifiyBody) result);
            }

            protected void handleNotices(BN_NotifiyBody result) {
                List<BN_Notify> bn_notifies = result.getNotices();

                updateList(bn_notifies, refresh);

                // Posted after updateList on every successful load, later pages included, not only
                // on refresh.
                EventBus.getDefault().post(new ET_NotifySpecialLogic(ET_NotifySpecialLogic.TASKID_REFRESH));

            }

            @Override
            protected void _onError(BN_Exception e) {
                // Only the error description is toasted. updateList is not called, so rows already
                // shown stay unchanged.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());

            }

        },false,mLifeCycleEvents);
    }


    @Override
    protected void onDataItemClick(BN_Notify commentItem) {

        // The notice title becomes the title of the opened screen, and the numeric id is turned
        // into a String for createArguments.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(),
                commentItem.getTitle(), FG_OrderFoodDetail.createArguments(String.valueOf(commentItem.getId()))));

    }


}
