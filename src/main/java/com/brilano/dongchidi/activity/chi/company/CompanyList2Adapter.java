/*
 * Binds BN_Company items to rows inflated from item_company_list_2. Each row gets a fresh
 * VH_Company_List_2 that the HolderAdapter base obtains through getHolder.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class CompanyList2Adapter extends HolderAdapter<BN_Company> {
    /**
     * Overwritten on every getHolder call, so it refers only to the last holder made.
     */
    VH_Company_List_2 holder;

    public CompanyList2Adapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Company_List_2(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_company_list_2;
    }
}
