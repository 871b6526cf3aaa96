/*
 * Hosts the reserved-live tabs. initPages creates an AD_PreLive_Tab on the child fragment manager,
 * onCreate loads the titles from the pre_live string array into it, and onCreateView styles the
 * pager and tab strip after the superclass has built them. As in FG_MyFollow, adapter must already
 * be set when super.onCreate returns, since onCreate casts it at once.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.my.collection.adapter.AD_PreLive_Tab;

/**
 * 通过直播的预约查看用户已经预约的直播
 */

public class FG_MyPreLive extends FG_TabPager {
    private String[] tabTitles;
    protected AD_PreLive_Tab tabAdapter;
    private Activity hostActivity;

    @Override
    protected void initPages() {
        adapter = new AD_PreLive_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        tabTitles = hostActivity.getResources().getStringArray(R.array.pre_live);
        tabAdapter = (AD_PreLive_Tab) adapter;
        tabAdapter.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // Keeps three pages on each side of the current one in memory, one more than FG_MyFollow.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setTextColorResource(R.color.color_03);
        tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        tabStrip.setTabPaddingLeftRight(60);

        return v;
    }
}
