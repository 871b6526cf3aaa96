/*
 * Shows BN_CompanyRegion items in item_child_region_list rows. Each row is bound by a new
 * VH_Child_Region_List, which shows the region name.
 */
package com.brilano.dongchidi.activity.chi.company.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ChildRegionAdapter extends HolderAdapter<BN_CompanyRegion> {
    /**
     * Overwritten by each getHolder call, so it holds only the last holder created.
     */
    VH_Child_Region_List holder;

    public ChildRegionAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Child_Region_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_child_region_list;
    }
}
