/*
 * Hosts the live tab page under a title bar and offers a button to start a new live broadcast. The
 * view is bound and titled first, then FG_LiveTab_Page is placed into the ll_live_page container.
 * A tap on the live icon opens FG_Send_NewLivePage in a container activity.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;

public class FG_Live_Page_Chi extends FG_Tab {
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live_page)
    LinearLayout llLivePage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_live_page_chi,container);
        // Wraps the bound view with the base class title area, which shows the "live" string.
        view = addChildView(view,getResources().getString(R.string.live));
        addLiveTabPage();
        return view;
    }

    private void addLiveTabPage() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops any fragment already in the container, so a recreated view holds only one
        // tab page.
        transaction.replace(R.id.ll_live_page, new FG_LiveTab_Page());
        // Commits even after the state has been saved, at the cost of losing the change if the
        // activity is then restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_live)
    public void onClick() {
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Send_NewLivePage.class.getName(), "");
        startActivity(intent);
    }
}
