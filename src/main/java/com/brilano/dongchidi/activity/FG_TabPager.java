/*
 * Tab-strip fragment: subclasses build the pager adapter in initPages during onCreate, and
 * onCreateView wires that adapter to a ViewPager and a styled PagerSlidingTab. The view it returns
 * is its own tab layout, not the base class's parentView.
 */
package com.brilano.dongchidi.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;

/**
 * 带有ViewPager滑动的Fragment框架
 */
public abstract class FG_TabPager extends FG_SugarbeanBase {

    protected PagerSlidingTab tabStrip;
    protected ViewPager viewPager;
    protected PagerAdapter adapter;
    protected View lineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must be ready here, before onCreateView calls setupTabs.
        initPages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs the base setup, such as EventBus, the profile refresh and the click log, but does
        // not use the returned base view.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fg_tab_viewpager, container, false);

        tabStrip = (PagerSlidingTab) v.findViewById(R.id.title_indicator);
        viewPager = (ViewPager) v.findViewById(R.id.tab1ViewPager);
        lineView = v.findViewById(R.id.view_line);
        setupTabs();
        return v;
    }

    /**
     * 初始化 ViewPager 滑动界面
     */
    protected abstract void initPages();

    public void setupTabs() {
        // With no adapter, the pager and the tab strip are left unconfigured.
        if (adapter == null)
            return;
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tabStrip.setViewPager(viewPager);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;

        tabStrip.setTabSelectedTextColorResource(R.color.color_01);
        tabStrip.setIndicatorColorResource(R.color.color_06);
        tabStrip.setTypeface(null, 0);
        // The size is converted from 14 dp to pixels, so a density of 3.0 gives 42.
        tabStrip.setTextSize((int) (14 * density));
        tabStrip.setTextColor(getResources().getColor(R.color.color_03));
    }


}
