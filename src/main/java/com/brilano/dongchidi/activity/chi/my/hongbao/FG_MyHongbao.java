/*
 * Hosts the three hongbao lists as tabs of an FG_TabPager. initPages installs an AD_MyHongbao_Tab,
 * and onCreate reads tab titles from R.array.my_hongbao and passes them to that adapter.
 * onCreateView then styles the inherited pager and tab strip.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.chi.my.hongbao.adapter.AD_MyHongbao_Tab;

/**
 *  我的红包
 */
public class FG_MyHongbao extends FG_TabPager {

    /**
     * Typed alias of the inherited adapter field, so setTitles can be called.
     */
    protected AD_MyHongbao_Tab tabAdapter;
    private String[] tabTitles;
    private Activity activity;

    @Override
    protected void initPages() {
        adapter = new AD_MyHongbao_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.my_hongbao);

        // adapter must already hold the AD_MyHongbao_Tab from initPages; if it is null, setTitles
        // throws NullPointerException.
        tabAdapter = (AD_MyHongbao_Tab) adapter;
        tabAdapter.setTitles(tabTitles);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contenView = super.onCreateView(inflater, container, savedInstanceState);
        // With three tabs, a limit of 3 keeps every created page retained instead of ViewPager's
        // default of 1.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setTextColorResource(R.color.color_03);
        tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        tabStrip.setTabPaddingLeftRight(60);
        return contenView;
    }
}
