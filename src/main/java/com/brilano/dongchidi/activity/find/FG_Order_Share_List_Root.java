/*
 * Hosts the order-share screen. It inflates fg_order_share_root, adds a title bar and puts
 * FG_Order_Share_Tab into R.id.ll_order_share through the child fragment manager. Two buttons,
 * bound with @OnClick, check the login state first: a logged-in user is sent to the H5 order page
 * or to the user's own share list, and anyone else goes to login.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

/**
 * 晒单圈父页面
 */
public class FG_Order_Share_List_Root extends FG_SugarbeanBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded, and the root view is built below from this fragment's own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle b = getArguments();
        String title;
        // A missing argument Bundle yields an empty title. A Bundle without "title" gives whatever
        // getString returns for an absent key.
        if (b != null)
            title = b.getString("title");
        else
            title = "";
        View rootView = bindView(R.layout.fg_order_share_root, container);
        rootView = addChildView(rootView, title);
        showTabFragment();
        return rootView;
    }

    @Override
    protected void masterHb() {

    }

    private void showTabFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment tabFragment = new FG_Order_Share_Tab();
        transaction.replace(R.id.ll_order_share, tabFragment);
        // Commits allowing state loss, so the tab fragment is still placed even if this runs after
        // the host state has been saved. That state may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.rl_want_share, R.id.rl_my_order_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_want_share:
                // getUserInfo is called before ISLOGIN is read on each tap, so the login check
                // uses freshly loaded user state.
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_ORDER_COLOR,getResources().getString(R.string.buy_list), 2004, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_my_order_share:
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyOrder_Share_List.class.getName(), "" ));

                } else {
                    toLogin();
                }
                break;
        }
    }

}
