/*
 * Shows a pull-to-refresh list of BN_PersonInfo rows rendered by FansListAdapter, reusing the
 * list, header and empty-state handling of FG_RefreshListview; the superclass builds the view
 * first, then this class makes the header visible and sets the no-data image and text.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.my.collection.adapter.FansListAdapter;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;

public class FG_Fans_List extends FG_RefreshListview<BN_PersonInfo>
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass runs first so the inflated view exists before the header and empty view
        // are adjusted on the next lines.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);

        return rootView;
    }

    @Override
    protected void setupAdapter()
    {
        adapter = new FansListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean refresh)
    {

    }

    @Override
    protected void onDataItemClick(BN_PersonInfo resposeBody)
    {

    }
}
