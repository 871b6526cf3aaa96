/*
 * Fragment showing the draw-results list by embedding an FG_ListPrize child into
 * ll_content_webview. The canGoBack argument chooses between the base header and its own rl_head,
 * and the VERIFY_TURN preference decides whether the notification-settings entry is offered. Both
 * the header's custom text and tv_my_follow_order open FG_NotificationSetting when logged in and
 * go to login otherwise. Showing the fragment again refreshes the child list.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.setting.FG_NotificationSetting;

public class FG_DrawNumber_List extends FG_SugarbeanBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_my_follow_order)
    TextView tv_my_follow_order;


    FG_ListPrize listFragment;
    /**
     * False when no arguments are given, which shows rl_head instead of the base header.
     */
    public boolean canGoBack;

    public static Bundle newArgs(boolean canGoBack) {

        Bundle bundle = new Bundle();
        // The key "canGoback" must match the one read back in onCreateView.
        bundle.putBoolean("canGoback", canGoBack);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = bindView(R.layout.fg_god_index, container);
        View addChildView = addChildView(v, getResources().getString(R.string.kaijiang_list));
        Bundle arguments = getArguments();
        if (arguments != null) {
            canGoBack = arguments.getBoolean("canGoback");
        }

        // Only one header is visible: the base one when going back is allowed, rl_head otherwise.
        if (canGoBack) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            rl_head.setVisibility(View.GONE);
        } else {
            mHeadViewRelativeLayout.setVisibility(View.GONE);
            rl_head.setVisibility(View.VISIBLE);
        }

        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.kaijiang_list));
        tv_my_follow_order.setText(getResources().getString(R.string.notification_set));
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();


        // With VERIFY_TURN set, the settings link in rl_head is hidden and the base header's
        // custom text is left unset. Otherwise both offer notification settings.
        if (appSharedPreferences.getBoolean("VERIFY_TURN",false)){
            tv_my_follow_order.setVisibility(View.GONE);
        }else {
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.notification_set));
            tv_my_follow_order.setVisibility(View.VISIBLE);
        }

        // Each time the view is created, a fresh FG_ListPrize replaces whatever child the
        // container held. commitAllowingStateLoss lets the commit proceed even after state has
        // been saved, but the change can then be lost on restore.
        listFragment = new FG_ListPrize();
        ft.replace(R.id.ll_content_webview, listFragment);
        ft.commitAllowingStateLoss();
        return addChildView;
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        getUserInfo();
        if (ISLOGIN) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
        } else {
            toLogin();
        }

    }
    @OnClick({R.id.tv_my_follow_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_follow_order:
                getUserInfo();
                if (ISLOGIN){
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
                }else {
                    toLogin();
                }

                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible and the child already exists, calling
        // refreshData(false) each time.
        if (!hidden) {
            if (listFragment != null) {
                listFragment.refreshData(false);
            }
        }
    }

}
