/*
 * Shows the order-share tabs: an AD_Order_Share_Tab pager adapter, whose titles come from the
 * order_share_tab string array, inside the tab-pager base class. onCreate relies on adapter
 * already being assigned through initPages by the time super.onCreate returns, because it casts
 * that adapter and hands it the titles. onCreateView then hides the header, keeps two pages on
 * either side alive and styles the tab strip.
 */
package com.brilano.dongchidi.activity.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.find.adapter.AD_Order_Share_Tab;

/**
 * 晒单tab fragment
 */

public class FG_Order_Share_Tab extends FG_TabPager {
    private String[] tabTitles;
    private Activity activity;
    protected AD_Order_Share_Tab tabAdapter;

    @Override
    protected void initPages() {
        // Uses the child fragment manager, so the tab pages are nested inside this fragment rather
        // than the activity.
        adapter = new AD_Order_Share_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.order_share_tab);
        // If adapter were still null here, the cast would give null and setTitles would throw, so
        // this depends on the base class assigning adapter before this line.
        tabAdapter = (AD_Order_Share_Tab) adapter;
        tabAdapter.setTitles(tabTitles);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setTextColorResource(R.color.color_01);
        tabStrip.setTabSelectedTextColorResource(R.color.color_06);
        tabStrip.setTabPaddingLeftRight(100);
        return view;
    }

}
