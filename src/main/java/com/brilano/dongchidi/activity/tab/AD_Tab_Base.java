/*
 * Pager adapter whose page count and titles come from a titles array that setTitles replaces.
 * getItem returns null here.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AD_Tab_Base extends FragmentPagerAdapter {
    public Context context;
    protected String[] titles;

    public AD_Tab_Base(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Starting with an empty array makes getCount return 0 until titles are set, so no title
        // is requested before then.
        titles = new String[0];
    }

    public void setTitles(String[] titles){
        // A null array is ignored and the current titles are kept; any other array triggers a
        // pager refresh.
        if(titles != null){
            this.titles = titles;
            notifyDataSetChanged();
        }
    }


    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index into the array; with 3 titles, position 4 yields titles[1].
        return titles[position % titles.length];
    }
}
