/*
 * Shows a pull-to-refresh list of hot daren entries, fetched page by page, and opens a profile
 * screen when an entry is tapped. FG_RefreshListview drives the flow. onCreateView shows the
 * header and sets the empty view, and setupAdapter supplies a DarenAdapter. loadData requests the
 * page at the inherited pageIndex and hands the items to updateList with the refresh flag.
 * onDataItemClick picks the profile screen. A failed request only shows a toast, so the list keeps
 * whatever it already held.
 */
package com.brilano.dongchidi.activity.chi.home;

import android.content.Intent;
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
import com.brilano.dongchidi.activity.chi.home.adapter.DarenAdapter;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.bean.chi.daren.BN_DarenBody;

/**
 * Description:达人列表页面
 * <p>
 */

public class FG_Daren_List extends FG_RefreshListview<BN_Daren>{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, so the header and empty view are adjusted only after it
        // returns.
        View view=super.onCreateView(inflater,container,savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2,0);
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter=new DarenAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // The refresh argument is final so the asynchronous callback can pass it on to updateList.
        // TOKEN and pageIndex are inherited from the base list fragment.
        ApiRequests.fetchHotDaren(getActivity(), TOKEN, pageIndex, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The response is cast to BN_DarenBody, so any other object type would throw
                // ClassCastException here.
                handleBody((BN_DarenBody) o);
            }

            protected void handleBody(BN_DarenBody body){
                updateList(body.getItem(),refresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Errors toast the server's description through the application context and leave
                // the list unchanged.
                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
            }
        },false,mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Daren data) {
        Intent intent = null;
        // The same rule appears in VH_Daren_List. A user ID equal to USER_ID opens the
        // own-profile page; any other ID opens the other-user profile page.
        if (data.getUserID() == USER_ID){
            //当前用户，跳转到个人资料页面
            intent = AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), "", FG_PersonInfo.newArguments(data.getUserID() + ""));
        }else{
            //跳转到他人个人资料页面
            intent = AC_ContainFGBase.createIntent(getActivity(), FG_HisPersonInfo.class.getName(), "", FG_HisPersonInfo.buildArguments(data.getUserID() + ""));
        }
        startActivity(intent);
    }

}
