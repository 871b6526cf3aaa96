/*
 * Shows BN_MasterRank entries in item_master_rank_red rows. The highlighted flag, fixed in the
 * constructor, is passed to every VH_Master_RankRed holder this adapter creates, so all its rows
 * share one setting.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MasterRankRedAdapter extends HolderAdapter<BN_MasterRank> {

    protected boolean highlighted;

    public MasterRankRedAdapter(Context context,  boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each holder receives the flag's value at the moment it is created.
        return new VH_Master_RankRed(context,highlighted);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_rank_red;
    }
}
