/*
 * Builds the two-tab "my follow" screen by supplying an AD_MyFollow_Tab to the inherited pager
 * fragment. initPages creates the adapter, onCreate passes it the tab titles from the my_follow
 * string array, and onCreateView styles the inherited pager and tab strip once the base class has
 * built them.
 */
package com.brilano.dongchidi.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.god.adapter.AD_MyFollow_Tab;

/**
 * 我的 - 追号
 */

public class FG_MyFollow_Tab extends FG_TabPager {

    private Activity activity;
    // ------------------------ UI ----------------------------
    protected AD_MyFollow_Tab adapter2;
    // ------------------------ Bean ----------------------------
    private String[] tabTitles;

    @Override
    protected void initPages() {
        // This assigns the inherited adapter field, and onCreate reads it back through a cast, so
        // it must stay an AD_MyFollow_Tab.
        adapter = new AD_MyFollow_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.my_follow);
        // The cast only works if adapter already holds the instance from initPages at this point;
        // if it is still null, setTitles throws.
        adapter2 = (AD_MyFollow_Tab) adapter;
        adapter2.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With only two tabs, a limit of 2 keeps both pages alive when switching between them.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setTextColorResource(R.color.color_01);
        tabStrip.setTabSelectedTextColorResource(R.color.color_06);
        tabStrip.setTabPaddingLeftRight(120);
        return view;
    }
}
