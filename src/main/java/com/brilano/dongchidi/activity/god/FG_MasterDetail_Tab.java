/*
 * Tab pager shown inside the master detail page; its adapter builds the pages for one masterId.
 * initPages reads masterId and creates the adapter; onCreate then loads the tab titles and hands
 * them to that adapter. onCreateView styles the pager and tab strip created by the base class.
 */
package com.brilano.dongchidi.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.god.adapter.AD_MasterDetail_Tab;

public class FG_MasterDetail_Tab extends FG_TabPager {
    private String[] tabTitles;
    private Activity activity;
    protected int masterId;
    protected AD_MasterDetail_Tab tabAdapter;

    public static Bundle createArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    protected void initPages() {
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
        }
        // The adapter is stored in the base class's adapter field, which onCreate later casts
        // back.
        this.adapter = new AD_MasterDetail_Tab(getActivity(), getChildFragmentManager(), masterId);
    }

    @Override
    protected void masterHb() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.master_detail);
        // Assumes initPages has already set this.adapter by the time super.onCreate returns;
        // setTitles depends on it.
        tabAdapter = (AD_MasterDetail_Tab) this.adapter;
        tabAdapter.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setTextColorResource(R.color.color_01);
        tabStrip.setTabSelectedTextColorResource(R.color.color_06);
        tabStrip.setTabPaddingLeftRight(120);
        return root;
    }
}
