/*
 * Supplies HolderAdapter with the item_hotlive_list row layout and a VH_HotLive_List holder for
 * BN_MasterLive items.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HotLiveListAdapter extends HolderAdapter<BN_MasterLive> {

    /**
     * Overwritten on every getHolder call, so it refers only to the most recently created holder.
     */
    VH_HotLive_List holder;

    public HotLiveListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_HotLive_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_hotlive_list;
    }

}
