/*
 * List of BN_Store search results on FG_RefreshListview. onCreateView makes the header visible and
 * shows an empty view with the no-data image and the no_more_data_2 text, and rows come from
 * SearchStoreListAdapter. loadData and onDataItemClick have empty bodies.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.search.adapter.SearchStoreListAdapter;
import com.brilano.dongchidi.bean.chi.store.BN_Store;

public class FG_Search_Store_List extends FG_RefreshListview<BN_Store> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return view;
    }

    @Override
    protected void onDataItemClick(BN_Store data) {
    }

    @Override
    protected void setupAdapter() {
        // Assigns the inherited adapter field; VH_Search_Store_List binds each row.
        adapter = new SearchStoreListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }


}
