/*
 * Binds BN_MasterLive items into list rows by giving HolderAdapter a VH_MasterLive_List factory
 * and the item_masterlive_list row layout.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MasterLiveAdapter extends HolderAdapter<BN_MasterLive> {
    /**
     * Holds only the holder made by the latest getHolder call, because each call overwrites it.
     */
    VH_MasterLive_List holder;

    public MasterLiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_MasterLive_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_masterlive_list;
    }

}
