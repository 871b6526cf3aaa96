/*
 * Lists a store's short videos on top of FG_RefreshListview. The store id comes from the fragment
 * arguments. onCreateView lets the base class build the views, then hides the inherited header and
 * sets the empty-state image and text. setupAdapter supplies the SmallVideoAdapter that renders
 * the rows.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.home.store.adapter.SmallVideoAdapter;
import com.brilano.dongchidi.bean.chi.video.BN_SmallVideo;

/**
 * 店铺小视频
 */

public class FG_StoreVideo_List extends FG_RefreshListview<BN_SmallVideo> {

    /**
     * Read from the arguments in onCreate; stays null when the fragment was created without them.
     */
    protected String storeId;

    public static Fragment newInstance(String storeId) {
        Bundle b = new Bundle();
        b.putString("storeId", storeId);

        Fragment f = new FG_StoreVideo_List();
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("storeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class must create its views first, since mHeadViewRelativeLayout is used only
        // after super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2,0);
        return view;
    }

    @Override
    protected void loadData(boolean loadMore) {

    }

    @Override
    protected void setupAdapter() {
        // Called by the base class to supply its adapter; each call replaces it with a new
        // SmallVideoAdapter.
        adapter = new SmallVideoAdapter(getActivity());
    }

    @Override
    protected void onDataItemClick(BN_SmallVideo bean) {

    }
}
