/*
 * Shows followed stores as BN_Store rows in a refreshable list rendered by StoreFollowAdapter; the
 * superclass builds the list view, after which this class reveals the header and sets the no-data
 * image and text.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.my.collection.adapter.StoreFollowAdapter;
import com.brilano.dongchidi.bean.chi.store.BN_Store;

public class FG_Follow_Store_List extends FG_RefreshListview<BN_Store> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view first, because the header and empty view are changed
        // right after this call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new StoreFollowAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected void onDataItemClick(BN_Store bean) {

    }
}
