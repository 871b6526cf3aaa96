/*
 * Builds the tab pager for sending red packets. initPages reads masterId from the arguments and
 * creates the page adapter with it. onCreate then casts adapter to AD_SendRedPacket_Tab and gives
 * it the titles from R.array.send_redpacket. onCreateView tunes the pager and the tab strip
 * colours.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;

public class FG_SendRedPacket_Tab extends FG_TabPager {
    protected int masterId;
    private String[] tabTitles;
    private Activity activity;
    protected AD_SendRedPacket_Tab pagerAdapter;
    public static Bundle newArguments(int masterId){
        Bundle args = new Bundle() ;
        args.putInt("masterId" , masterId) ;
        return args ;
    }
    @Override
    protected void initPages() {
        Bundle bundle = getArguments() ;
        if(bundle != null){
            masterId = bundle.getInt("masterId");
        }
        // The adapter receives masterId here, so pages are built with whatever id the arguments
        // held, or 0 if there were none.
        adapter = new AD_SendRedPacket_Tab(getActivity(), getChildFragmentManager(), masterId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.send_redpacket);
        // Needs adapter to have been assigned by the time super.onCreate returns; if it is still
        // null, pagerAdapter is null and setTitles throws.
        pagerAdapter = (AD_SendRedPacket_Tab)adapter;
        pagerAdapter.setTitles(tabTitles);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps up to three pages on each side of the current one alive, so the pages keep their
        // state when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setTextColorResource(R.color.color_03);
        tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        tabStrip.setTabPaddingLeftRight(20);
        return v;
    }
}
