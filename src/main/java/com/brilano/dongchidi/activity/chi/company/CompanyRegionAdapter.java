/*
 * Shows BN_CompanyRegion items in rows that reuse the item_company_list_2 layout. Each row is
 * filled by a new VH_Company_Region_List that the HolderAdapter base creates through getHolder.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class CompanyRegionAdapter extends HolderAdapter<BN_CompanyRegion> {
    /**
     * Keeps just the latest holder; every getHolder call replaces it.
     */
    VH_Company_Region_List holder;

    public CompanyRegionAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Company_Region_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_company_list_2;
    }
}
