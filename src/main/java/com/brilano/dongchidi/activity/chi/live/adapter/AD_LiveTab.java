/*
 * Feeds a tab ViewPager: the page count and tab titles come from the catalog list given to
 * setCatalogs, while page content depends only on position, with the hot-live list at position 0
 * and the follow page at every other position. For example, three catalogs give pages hot, follow,
 * follow, titled by the three catalog names.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.activity.chi.live.FG_HotLive_List;
import com.brilano.dongchidi.activity.chi.live.FG_LiveFollow;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class AD_LiveTab extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * The adapter's own copy of the caller's catalogs; it starts empty, so the pager shows no
     * pages until setCatalogs is called.
     */
    private List<BN_New_Catalog> catalogs;

    public AD_LiveTab(FragmentActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        context = activity;
        catalogs = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position){
        if (position == 0){
            return new FG_HotLive_List();
        }else{
            return new FG_LiveFollow();
        }
    }

    @Override
    public int getCount(){
        return catalogs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page after
        // notifyDataSetChanged, so new catalogs show up even on pages already created.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    public void setCatalogs(List<BN_New_Catalog> catalogs){
        // A null list is ignored and the current pages stay; otherwise the contents are copied, so
        // later edits to the caller's list have no effect until setCatalogs runs again.
        if(catalogs != null){
            this.catalogs.clear();
            this.catalogs.addAll(catalogs);
            this.notifyDataSetChanged();
        }
    }


}
