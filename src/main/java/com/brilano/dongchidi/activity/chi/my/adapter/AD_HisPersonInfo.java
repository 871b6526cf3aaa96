/*
 * Supplies the pages of a person's profile pager. Each page is a new tab fragment chosen by
 * position, while the number of pages and their titles come from a catalog list passed in through
 * setCatalogs. Until setCatalogs receives a list, getCount is 0 and no page is built.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.activity.chi.my.FG_PersonLiveTab;
import com.brilano.dongchidi.activity.chi.my.FG_PersonNoteTab;
import com.brilano.dongchidi.activity.chi.my.FG_PersonVideoTab;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class AD_HisPersonInfo extends FragmentStatePagerAdapter {

    private List<BN_New_Catalog> catalogs;
    private Context context;
    protected String personId;

    public AD_HisPersonInfo(FragmentActivity context, FragmentManager fm, String personId) {
        super(fm);
        this.context = context;
        catalogs = new ArrayList<BN_New_Catalog>();
        this.personId = personId;
    }

    /**
     * Positions 0, 1 and 2 give the live, video and note tabs, each with arguments carrying the
     * same person id; any other position returns null. The catalog at index n titles the page
     * built for position n.
     */
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (position == 0){
            fragment = new FG_PersonLiveTab();
            fragment.setArguments(FG_PersonLiveTab.newArguments(this.personId));
        }else if (position == 1){
            fragment = new FG_PersonVideoTab();
            fragment.setArguments(FG_PersonVideoTab.createArguments(this.personId));
        }else if (position == 2){
            fragment = new FG_PersonNoteTab();
            fragment.setArguments(FG_PersonNoteTab.newArguments(this.personId));
        }
        return fragment;
    }

    public int getCount() {
        return catalogs.size();
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as removed, so each
     * notifyDataSetChanged from setCatalogs rebuilds all the fragments.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE; // 加上這一句會調用instantiateItem 每次都會刷新數據
    }

    public CharSequence getPageTitle(int position) {
        return catalogs.get(position).getName();
    }

    /**
     * A null list is ignored and keeps the current tabs; otherwise the entries are copied into the
     * adapter's own list, so later changes to catalogList do not alter the tabs until setCatalogs
     * is called again.
     */
    public void setCatalogs(List<BN_New_Catalog> catalogList) {
        if (null != catalogList) {
            catalogs.clear();
            catalogs.addAll(catalogList);
            notifyDataSetChanged();
        }
    }
}
