/*
 * Shows a paged list of group-order messages in the FG_RefreshListview base. loadData builds an
 * HM_TuanOrderMessage request with a fixed type "3", the user token and the base list's paging
 * values, and sends it through ApiRequests.fetchTuanOrderMessage. A successful result is a list
 * handed straight to updateList, followed by an ET_NotifySpecialLogic refresh event on the default
 * EventBus. Errors are toasted. A row tap opens the group order detail using the id inside the
 * message's JContent rather than the message's own id.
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
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrderDetail;
import com.brilano.dongchidi.activity.my.message.adapter.TuanMessageAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_NotifySpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrderMessage;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_TuanMessageList extends FG_RefreshListview<BN_TuanMessage> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The header and swipe container are inherited fields that only exist after
        // super.onCreateView has built the view.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

        swipe_container.setBackgroundColor(getResources().getColor(
                R.color.color_11));
        showEmptyView(R.drawable.no_data_message,R.string.no_message,0);

        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new TuanMessageAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // TOKEN is read a few lines below, after this call has run, so this call comes first.
        getUserInfo();

        // A fresh request object is built on each load, so the token and paging values sent are
        // the current ones.
        final HM_TuanOrderMessage hm_tuanOrderMessage = new HM_TuanOrderMessage();
        hm_tuanOrderMessage.setType("3");
        hm_tuanOrderMessage.setUserToken(TOKEN);
        hm_tuanOrderMessage.setPageIndex(pageIndex);
        hm_tuanOrderMessage.setPageSize(pageSize);

        ApiRequests.fetchTuanOrderMessage(getActivity(), hm_tuanOrderMessage, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                // This is an unchecked cast to List<BN_TuanMessage>, so a list holding other
                // element types would only fail later, when an element is used.
                handleNotices((List<BN_TuanMessage>) result);
            }

            protected void handleNotices(List<BN_TuanMessage> result) {

                // Unlike the notice lists, the response itself is the list of rows, with no
                // wrapping body.
                updateList(result, refresh);

                // Posted after every successful page.
                EventBus.getDefault().post(new ET_NotifySpecialLogic(ET_NotifySpecialLogic.TASKID_REFRESH));

            }

            @Override
            protected void _onError(BN_Exception e) {
                // Only a toast is shown on failure, and the list is left unchanged.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());

            }

        },false,mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_TuanMessage tuanMessage) {


        // The detail id comes from getJContent().getID(), turned into a String, and the message
        // title becomes the screen title.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(),
                tuanMessage.getTitle(), FG_TuanOrderDetail.buildArguments(String.valueOf(tuanMessage.getJContent().getID()))));

    }


}
