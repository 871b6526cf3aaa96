/*
 * Pager adapter that turns a list of news catalogs into pages. setCatalogs replaces the list and
 * refreshes; getCount and getPageTitle read from that list; getItem picks a fragment for each
 * position from two stored flags. getItemPosition always returns POSITION_NONE, so every refresh
 * makes the pager drop and rebuild its pages instead of reusing them.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.activity.news.FG_Information_List;
import com.brilano.dongchidi.activity.news.qd.FG_QdNewList;
import com.brilano.dongchidi.activity.news.qd.FG_QdNewList2;
import com.brilano.dongchidi.activity.tab.FG_Hot_Information;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

public class AD_Information extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * The adapter's own list; callers' lists are copied into it. It starts empty, so getCount is
     * zero until setCatalogs is called.
     */
    private List<BN_New_Catalog> catalogs;

    public AD_Information(FragmentActivity context, FragmentManager fm) {
        super(fm);
        this.context = context;
        catalogs = new ArrayList<BN_New_Catalog>();
    }

    @Override
    public Fragment getItem(int position) {
        // The flags are read again on every call, so a changed stored value affects the next page
        // built.
        PrefStore store = new PrefStore(context, "sugarBean");
        boolean isTurn = store.getBoolean("VERIFY_TURN", false);
        boolean newsRequestSuccess = store.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // If the request flag is false or VERIFY_TURN is true, each page is a generic list for its
        // catalog code. With success=true and turn=false, position 0 gets the hot page, position 1
        // a QD list, and positions 2 and up the generic list.
        if (!newsRequestSuccess || isTurn) {
            return FG_Information_List.newInstance(catalogs.get(position).getCode());
        } else {
            if (position == 0) return new FG_Hot_Information();
            else if (position == 1) {
                // LotteryUtil.isSpecialAppType chooses between the two QD list classes.
                if (LotteryUtil.isSpecialAppType(context)) {
                    return new FG_QdNewList2();
                }
                return new FG_QdNewList();
            } else {
                return FG_Information_List.newInstance(catalogs.get(position).getCode());
            }
        }
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    public void setCatalogs(List<BN_New_Catalog> catalogs) {
        // A null argument is ignored and keeps the current pages; an empty list clears them.
        if (catalogs != null) {
            this.catalogs.clear();
            this.catalogs.addAll(catalogs);
            notifyDataSetChanged();
        }
    }
}
