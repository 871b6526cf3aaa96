/*
 * Feeds a view pager with one order-list fragment per catalog entry and uses each catalog's name
 * as the page title. Pages exist only after setCatalogs has filled the list, and every fragment is
 * rebuilt whenever that list is replaced.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.activity.chi.order.FG_TuanOrderRecycleView;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 拼团订单adapter
 **/
public class AD_TuanOrder extends FragmentStatePagerAdapter {
    /**
     * Kept but never read within this adapter.
     */
    private Context context;
    /**
     * Owned list that is refilled by setCatalogs; its size is the page count and its entries
     * supply the titles.
     */
    private List<BN_New_Catalog> catalogs;

    public AD_TuanOrder(FragmentActivity context, FragmentManager fm) {
        super(fm);
        this.context = context;
        catalogs = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // The page's fragment is built from its position alone: position 0 becomes argument 1,
        // position 1 becomes argument 2, and the catalog's contents are not passed.
        Fragment fragment = new FG_TuanOrderRecycleView();
        fragment.setArguments(FG_TuanOrderRecycleView.createArguments(position+1));
        return fragment;
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page after
        // notifyDataSetChanged, so a new catalog list is always reflected.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    /**
     * A null list is ignored and the current pages stay. Otherwise the entries are copied into the
     * owned list, so later edits to the caller's list change nothing until this is called again.
     */
    public void setCatalogs(List<BN_New_Catalog> catalogs) {
        if(catalogs!=null){
            this.catalogs.clear();
            this.catalogs.addAll(catalogs);
            notifyDataSetChanged();
        }
    }
}
