/*
 * Builds a live page whose layout holds two container views and fills them with child fragments: a
 * banner on top and a tab list below. onCreateView lets the base class run first, inflates
 * fg_caidi_live_page through the base class's bindView and addChildView with the caidi_live title
 * string, and then calls setupTabs, which places the two fragments into containers from that
 * layout.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.diba.home.adapter.FG_MasterLive_Tab;
import com.brilano.dongchidi.activity.god.live.FG_MasterLiveBanner_New;

public class FG_Caidi_Live_Page extends FG_SugarbeanBase {

    @BindView(R.id.ll_master_live_banner)
    LinearLayout llMasterLiveBanner;
    @BindView(R.id.ll_master_live_content)
    LinearLayout llMasterLiveContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(bindView(R.layout.fg_caidi_live_page, container), getResources().getString(R.string.caidi_live));


        setupTabs();
        return v;
    }

    /**
     * Places the live banner and the live tab list into their containers.
     */
    private void setupTabs() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fgTopLive = new FG_MasterLiveBanner_New();
        transaction.replace(R.id.ll_master_live_banner, fgTopLive);

        Fragment fgBottomLive = new FG_MasterLive_Tab();
        transaction.replace(R.id.ll_master_live_content, fgBottomLive);

        // Both replaces sit in one transaction so they are applied together. Committing while
        // allowing state loss avoids the exception a plain commit throws after state has been
        // saved, though the change may then not survive a restore.
        transaction.commitAllowingStateLoss();
    }

}
