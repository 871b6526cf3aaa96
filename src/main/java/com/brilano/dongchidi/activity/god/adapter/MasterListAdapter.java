/*
 * Fills the followed-masters list with BN_MasterDetailBody rows. It names only the row layout and
 * the holder that binds each row; the rest of the list behaviour is HolderAdapter's.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 关注的大神列表: one VH_Master_Followed row per followed master.
 */
public class MasterListAdapter extends HolderAdapter<BN_MasterDetailBody> {

    public MasterListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call makes a new holder for a newly created row of item_master_followed.
        return new VH_Master_Followed(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_followed;
    }
}
