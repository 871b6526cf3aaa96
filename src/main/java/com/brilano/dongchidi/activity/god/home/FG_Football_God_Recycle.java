/*
 * Recycler-view version of the god list tab. It inflates its own header layout, keeps the no-data
 * recommendation view from that header, hides the parent's header bar, and refreshes by rebuilding
 * the adapter.
 */
package com.brilano.dongchidi.activity.god.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_GodListTab_RecycleView;

public class FG_Football_God_Recycle extends FG_GodListTab_RecycleView {
    @Override
    protected void initHeaderView() {
        // Inflated with attachToRoot set to false, because addHeaderView below does the attaching.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_football_god_list_tab_recycle_header, recyclerview.getHeaderContainer(), false);

        llNoDataRecommend = (LinearLayout) headerView.findViewById(R.id.ll_no_data_recommend);
        recyclerview.addHeaderView(headerView);
    }

    @Override
    protected void refreshData() {

        // Refreshing only rebuilds the adapter; no request is sent from here.
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);

        mHeadViewRelativeLayout.setVisibility(View.GONE);

        return convertView;


    }
}
