/*
 * Shows an embedded web page with the base header visible and a custom text action on its right.
 * onCreateView places an FG_WebviewPage child loaded from H5_DOMAIN_API plus ROUTE_GOD_INDEX.
 * Tapping the custom text opens the follow-order detail page for logged-in users and the login
 * flow for everyone else. When the fragment becomes visible again, it calls the web page's
 * netWorkExceptionLogic.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

/**
 * 内嵌网页的页面，标题栏右侧可跳转到我的跟单
 */

public class FG_GodIndex_SelfApp extends FG_SugarbeanBase {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    FG_WebviewPage webviewPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.bindView(R.layout.fg_god_index, container);
        view = addChildView(view, getResources().getString(R.string.gold_yuce));
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // The layout's own header is hidden, and the base header shown just above is used in its
        // place.
        rl_head.setVisibility(View.GONE);
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.my_follow_order));
        FragmentTransaction fr = getChildFragmentManager().beginTransaction();
        webviewPage = new FG_WebviewPage();
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_GOD_INDEX, "");
        webviewPage.setArguments(bundle);
        fr.replace(R.id.ll_content_webview, webviewPage);
        fr.commitAllowingStateLoss();
        return view;
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        getUserInfo();
        // ISLOGIN is read right after getUserInfo, so the check sees whatever state that call
        // leaves behind.
        if (ISLOGIN) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_FB_DETAILS, getResources().getString(R.string.my_follow_order), 2023, true);
        } else {
            toLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // webviewPage stays null until onCreateView has run, so the call is skipped before then.
        if (!hidden && null != webviewPage) {
            webviewPage.netWorkExceptionLogic();
        }
    }
}
