/*
 * Adapter over BN_MasterPlan items that gives the base HolderAdapter a new VH_HomeMasterOrder_List
 * for each holder request and item_master_recommend_2 as the row layout; the holder field keeps
 * only the most recent one.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeMasterOrderAdapter extends HolderAdapter<BN_MasterPlan> {
    VH_HomeMasterOrder_List holder;
    public HomeMasterOrderAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ImageViewHolder getHolder(Context mContext) {
        return holder = new VH_HomeMasterOrder_List(mContext);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_recommend_2;
    }
}
