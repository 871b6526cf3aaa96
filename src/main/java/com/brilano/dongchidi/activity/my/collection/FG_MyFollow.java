/*
 * Hosts the followed-items tabs. initPages creates an AD_MyFollow_Tab on the child fragment
 * manager, onCreate reads the tab titles from the my_follow string array and gives them to that
 * adapter, and onCreateView tunes the pager and tab strip after the superclass has built them.
 * onCreate needs adapter to be set by the time super.onCreate returns, because it casts and uses
 * it straight away.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.my.collection.adapter.AD_MyFollow_Tab;

public class FG_MyFollow extends FG_TabPager {

    private String[] tabTitles;
    protected AD_MyFollow_Tab tabAdapter;
    private Activity hostActivity;

    @Override
    protected void initPages() {
        adapter = new AD_MyFollow_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        tabTitles = hostActivity.getResources().getStringArray(R.array.my_follow);
        tabAdapter = (AD_MyFollow_Tab) adapter;
        tabAdapter.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // Keeps two pages on each side of the current one alive, so moving between neighbouring
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setTextColorResource(R.color.color_03);
        tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        tabStrip.setTabPaddingLeftRight(60);

        return v;
    }

}
