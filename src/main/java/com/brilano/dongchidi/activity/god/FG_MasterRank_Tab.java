/*
 * A tab pager whose pages are the ranking lists. initPages creates the AD_MasterRank_Tab adapter,
 * onCreate gives it the title array and reads the starting tab from the arguments, and
 * onCreateView styles the tab strip and opens that tab.
 */
package com.brilano.dongchidi.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.god.adapter.AD_MasterRank_Tab;

public class FG_MasterRank_Tab extends FG_TabPager {

    private Activity activity;
    protected int position;
    protected AD_MasterRank_Tab rankAdapter;
    private String[] titles;

    /**
     * Builds the arguments that onCreate reads back under the same "position" key.
     */
    public Bundle newArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return bundle;
    }

    @Override
    protected void initPages() {
        adapter = new AD_MasterRank_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        titles = activity.getResources().getStringArray(R.array.master_rank);
        // Needs initPages to have run first; otherwise adapter is null and setTitles throws.
        rankAdapter = (AD_MasterRank_Tab) adapter;
        rankAdapter.setTitles(titles);

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps four pages on each side of the current one, so nearby rank lists are not destroyed
        // and reloaded when the user swipes.
        viewPager.setOffscreenPageLimit(4);
        tabStrip.setTextColorResource(R.color.color_03);
        tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        tabStrip.setTabPaddingLeftRight(40);
        // Opens the tab from the arguments, which is 0 when none were given.
        viewPager.setCurrentItem(position);
        return root;
    }

}
