/*
 * Feeds a view pager one order-list fragment per catalog entry and titles each page with that
 * entry's name. updateCatalogs replaces the catalog list, which sets the page count.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.activity.chi.order.FG_OrderRecycleView;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class AD_Order extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * Never reassigned; updateCatalogs copies entries in, so the caller's list is not kept.
     */
    private List<BN_New_Catalog> catalogs;

    public AD_Order(FragmentActivity context, FragmentManager fm) {
        super(fm);
        this.context = context;
        catalogs = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FG_OrderRecycleView();
        // The fragment receives only its index, e.g. page 2 gets arguments built from 2, not the
        // catalog itself.
        fragment.setArguments(FG_OrderRecycleView.createArguments(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces all pages to be recreated when the data set changes
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    public void updateCatalogs(List<BN_New_Catalog> catalogs) {
        // A null list is ignored and the current pages stay; an empty list clears them, making
        // getCount zero.
        if (catalogs != null) {
            this.catalogs.clear();
            this.catalogs.addAll(catalogs);
            this.notifyDataSetChanged();
        }
    }

}
