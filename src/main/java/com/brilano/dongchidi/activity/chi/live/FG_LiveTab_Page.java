/*
 * Builds the two-tab pager of the live section, with one hot tab and one follow tab. The tab list
 * is built locally, passed to AD_LiveTab and bound to the sliding tab strip, which is then styled.
 * The whole setup runs only while no adapter exists yet.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.live.adapter.AD_LiveTab;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class FG_LiveTab_Page extends FG_Tab {
    @BindView(R.id.title_indicator)
    PagerSlidingTab title_indicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Stays non-null once built, so setup is skipped when the view is recreated while the fragment
     * instance is kept.
     */
    protected AD_LiveTab adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds the layout views into title_indicator and mViewPager before initViewPager uses
        // them.
        View view = bindView(R.layout.fg_livetab_page,container);
        view = addChildView(view,"");
        initViewPager();
        return view;
    }

    private void initViewPager() {
        if (adapter == null) {
            // The code strings "hot" and "follow" identify each tab, and the names come from
            // string resources in that same order.
            List<BN_New_Catalog> catalogs = new ArrayList<>();
            BN_New_Catalog hot = new BN_New_Catalog();
            hot.setCode("hot");
            hot.setName(getResources().getString(R.string.hot));
            catalogs.add(hot);
            BN_New_Catalog follow = new BN_New_Catalog();
            follow.setCode("follow");
            follow.setName(getResources().getString(R.string.follow));
            catalogs.add(follow);
            adapter = new AD_LiveTab(getActivity(), getChildFragmentManager());
            adapter.setCatalogs(catalogs);
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The strip reads its tabs from the pager, so the pager needs its adapter before this
            // call.
            title_indicator.setViewPager(mViewPager);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;
            title_indicator.setTabSelectedTextColorResource(R.color.color_06);
            title_indicator.setIndicatorColorResource(R.color.color_01);
            title_indicator.setTypeface(null, 0);
            // The size is scaled by screen density; for example, density 3 gives 14 * 3 = 42.
            title_indicator.setTextSize((int) (14 * density));
            title_indicator.setIndicatorColorResource(R.color.color_06);
            // Applies the color, typeface and size settings above to the tabs that already exist.
            title_indicator.updateTabStyles();
            mViewPager.setCurrentItem(0);
        }

    }

}
