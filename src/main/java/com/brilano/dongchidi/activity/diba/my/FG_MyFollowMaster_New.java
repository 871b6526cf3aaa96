/*
 * Shows followed masters as a paged, refreshable list on top of FG_RefreshListview. Each load goes
 * through requestFollowedMasters, which asks getIdolAuthorPage for one page using the base class's
 * pageIndex and pageSize, then passes the response's ranking list to updateList. A goBack argument
 * is read in onCreate, before onCreateView runs, and decides whether the header and its title are
 * shown. Tapping a row opens the master detail page for that row's uid.
 */
package com.brilano.dongchidi.activity.diba.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.adapter.MasterListAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterFollowedBody;

import java.util.List;

/**
 * 关注的专家列表
 */
public class FG_MyFollowMaster_New extends FG_RefreshListview<BN_MasterDetailBody> {
    /**
     * Defaults to false, so when no arguments are given the header stays hidden.
     */
    protected boolean goBack = false;

    /**
     * Builds the arguments that onCreate reads back under the same "goBack" key.
     */
    public static Bundle buildArguments(boolean goBack) {
        Bundle args = new Bundle();
        args.putBoolean("goBack", goBack);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            goBack = args.getBoolean("goBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (goBack) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_focus));
        } else {
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }
        // Sets the picture and text for the empty state; updateEmptyState decides when it is
        // visible.
        showEmptyView(R.drawable.no_data_follow, R.string.no_more_data, 0);
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new MasterListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean initial) {
        requestFollowedMasters(initial);
    }

    @Override
    protected void onDataItemClick(BN_MasterDetailBody s) {
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(s.getUid(), "")));
    }

    @Override
    protected void updateEmptyState() {
        // The empty view shows only when the adapter holds no rows after an update.
        setEmptyVisible(adapter.getTs().size() == 0);
    }

    private void requestFollowedMasters(final boolean refresh) {
        getUserInfo();
        // ISLOGIN is checked right after getUserInfo; when it is false no request is sent and the
        // list keeps whatever it already holds.
        if (!ISLOGIN) return;     // 判断是否已经登录
        HmRequestApi.getIdolAuthorPage(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleFollowed((BN_MasterFollowedBody) o);
            }

            protected void handleFollowed(BN_MasterFollowedBody masterFollow) {
                List<BN_MasterDetailBody> bn_masters = masterFollow.getRanking();
                // refresh carries the initial flag from loadData through to updateList.
                updateList(bn_masters, refresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // A failed page only shows the server's error text, and the list is left as it
                // was.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

}
