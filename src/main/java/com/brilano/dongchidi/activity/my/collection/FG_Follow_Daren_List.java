/*
 * Lists followed experts as BN_Daren rows in a refreshable list. loadData asks
 * ApiRequests.fetchHotDaren for the page at pageIndex using the stored TOKEN; the subscriber casts
 * the result to BN_DarenBody and hands its item list to updateList, and on failure shows the error
 * description as a toast. Tapping a row opens, inside AC_ContainFGBase, either the own profile
 * page or another user's profile page, depending on whether the row's user ID matches USER_ID.
 */
package com.brilano.dongchidi.activity.my.collection;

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
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.activity.my.collection.adapter.DarenFollowAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.bean.chi.daren.BN_DarenBody;

import java.util.List;

/**
 * 关注——精彩达人
 */

public class FG_Follow_Daren_List extends FG_RefreshListview<BN_Daren> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new DarenFollowAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // refresh is final so the anonymous subscriber can capture it and pass it on to updateList
        // once the response arrives; the false flag and mLifeCycleEvents go straight through to
        // the request helper.
        ApiRequests.fetchHotDaren(getActivity(), TOKEN, pageIndex, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                handleDarenBody((BN_DarenBody) data);
            }

            protected void handleDarenBody(BN_DarenBody darenBody) {
                // The list from getItem reaches updateList without any null or empty check, so how
                // an empty page is shown is decided in updateList.
                List<BN_Daren> darenList = darenBody.getItem();
                updateList(darenList, refresh);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // The application context is used, so the toast does not depend on the fragment
                // still being attached when the error arrives.
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Daren bean) {
        // A user ID equal to USER_ID opens FG_PersonInfo, any other opens FG_HisPersonInfo;
        // the ID is passed as a string, e.g. 42 becomes "42".
        startActivity(bean.getUserID() == USER_ID ?
                AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), "",
                        FG_PersonInfo.newArguments("" + bean.getUserID())) :
                AC_ContainFGBase.createIntent(getActivity(), FG_HisPersonInfo.class.getName(), "",
                        FG_HisPersonInfo.buildArguments("" + bean.getUserID())));
    }
}
