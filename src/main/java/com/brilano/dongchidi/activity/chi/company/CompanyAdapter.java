/*
 * Binds a list of BN_Company items to rows inflated from item_company_list. Each row is filled by
 * a new VH_Company_List that the HolderAdapter base asks for through getHolder.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class CompanyAdapter extends HolderAdapter<BN_Company> {
    /**
     * Holds only the most recently created holder, because each getHolder call overwrites it.
     */
    VH_Company_List holder;

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Company_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_company_list;
    }
}
