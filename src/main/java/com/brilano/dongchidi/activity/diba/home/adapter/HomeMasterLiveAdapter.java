/*
 * Gives HolderAdapter the row layout item_home_masterlive_list and a new VH_HomeMasterLive_List
 * holder for each BN_MasterLive row.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeMasterLiveAdapter extends HolderAdapter<BN_MasterLive> {
    public HomeMasterLiveAdapter(Context context) {
        super(context);
    }

    VH_HomeMasterLive_List holder;

    /**
     * Each call builds a fresh holder and also stores it in the holder field, so that field holds
     * only the most recently created one.
     */
    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_HomeMasterLive_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_home_masterlive_list;
    }
}
