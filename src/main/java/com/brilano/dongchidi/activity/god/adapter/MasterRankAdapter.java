package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 大神榜单: the leader grid (item_leader_god) when built with a context alone, the rank list rows
 * (item_master_rank) when built with the highlight flag and the rank type.
 */
public class MasterRankAdapter extends HolderAdapter<BN_MasterRank> {

    protected boolean rankList;
    protected boolean highlighted;
    protected int rankType;

    public MasterRankAdapter(Context context) {
        super(context);
    }

    public MasterRankAdapter(Context context, boolean highlighted, int rankType) {
        super(context);
        this.rankList = true;
        this.highlighted = highlighted;
        this.rankType = rankType;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return rankList ? new VH_Master_Rank(context, highlighted, rankType) : new VH_Leader_God(context);
    }

    @Override
    protected int getView() {
        return rankList ? R.layout.item_master_rank : R.layout.item_leader_god;
    }
}
