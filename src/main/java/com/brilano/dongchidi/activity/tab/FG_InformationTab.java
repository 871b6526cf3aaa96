/*
 * Builds a news screen with one pager page per server category and a sliding tab strip above it.
 * onCreateView reads canGoback and nid from the arguments and wraps its own layout in the base
 * screen under the information title. It also gives the pager an adapter before any category is
 * known. loadCatalogs then fetches the categories, and showCatalogs fills the adapter, binds and
 * styles the strip, and turns to the page whose category code equals nid.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.tab.adapter.AD_Information;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;
import com.brilano.dongchidi.bean.news.BN_New_Catalog_List;

import java.util.List;

/**
 * News screen: one page per news category from the server, under a sliding tab strip. With
 * canGoback the base header (with its back arrow) shows; a nid opens the category of that code.
 */
public class FG_InformationTab extends FG_SugarbeanBase {

    /**
     * Taken from the "canGoback" argument; with no arguments it stays false, and the base header
     * is hidden.
     */
    protected boolean canGoBack;
    /**
     * Category code to open first; null when absent, which leaves the pager on its first page.
     */
    protected String nid;
    PagerSlidingTab tabStrip;
    ViewPager viewPager;
    AD_Information adapter;

    /**
     * The key "canGoback" is the one FG_DrawNumber_List and FG_Trend_Chart read too.
     */
    public static Bundle createArguments(boolean canGoback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canGoback", canGoback);
        return bundle;
    }

    public static Bundle createArguments(boolean canGoback, String nid) {
        // Builds on the one-argument form, so the bundle carries both keys.
        Bundle bundle = createArguments(canGoback);
        bundle.putString("nid", nid);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fg_information_tab, container, false);
        // addChildView puts the inflated layout inside the base screen. Its return value is what
        // this method returns, while the tab views are still looked up in v.
        View view = addChildView(v, getResources().getString(R.string.information));
        Bundle bundle = getArguments();
        if (bundle != null) {
            canGoBack = bundle.getBoolean("canGoback");
            nid = bundle.getString("nid");
        }
        // The header is shown only when canGoBack is true, so a screen opened without arguments
        // has no back arrow.
        mHeadViewRelativeLayout.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        tabStrip = (PagerSlidingTab) v.findViewById(R.id.title_indicator);
        viewPager = (ViewPager) v.findViewById(R.id.vp_information);
        // The child fragment manager nests the category pages under this fragment rather than
        // under the activity.
        adapter = new AD_Information(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The request runs asynchronously; the categories reach the pager later through
        // showCatalogs.
        loadCatalogs();
        return view;
    }

    protected void loadCatalogs() {
        HmRequestApi.getNewsCategories(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                showCatalogs(((BN_New_Catalog_List) o).getCategories());
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    protected void showCatalogs(List<BN_New_Catalog> catalogs) {
        // The catalogs go into the adapter before setViewPager, so the strip is bound to an
        // adapter that already holds them.
        adapter.setCatalogs(catalogs);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTabSelectedTextColorResource(R.color.color_01);
        tabStrip.setIndicatorColorResource(R.color.color_06);
        // The size is 14 scaled by screen density, in pixels: a density of 3.0 gives 42 and 1.5
        // gives 21. The int cast drops any fraction.
        tabStrip.setTextSize((int) (14 * getResources().getDisplayMetrics().density));
        tabStrip.setTextColor(getResources().getColor(R.color.color_03));
        // Stops at the first catalog whose code equals nid, and a null code compares false. With
        // no match, or with nid or catalogs null, the pager keeps its page.
        if (nid != null && catalogs != null) {
            for (int i = 0; i < catalogs.size(); i++) {
                if (nid.equals(catalogs.get(i).getCode())) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
