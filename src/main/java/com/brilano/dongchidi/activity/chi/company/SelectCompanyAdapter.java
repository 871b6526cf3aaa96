/*
 * Lists BN_CompanySite items in item_selectcompany_list rows. Each row is bound by a new
 * VH_SelectCompany_List, which shows the site name and its selected or unselected styling.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectCompanyAdapter extends HolderAdapter<BN_CompanySite> {
    /**
     * Replaced on every getHolder call, so only the newest holder is kept here.
     */
    VH_SelectCompany_List holder;

    public SelectCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_SelectCompany_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selectcompany_list;
    }
}
