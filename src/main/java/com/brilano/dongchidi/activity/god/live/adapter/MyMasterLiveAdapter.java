/*
 * Follows the same pattern as MasterLiveAdapter, but its rows use VH_MyMasterLive_List and the
 * item_mymasterlive_list layout, which carries share and delete controls.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MyMasterLiveAdapter extends HolderAdapter<BN_MasterLive> {
    /**
     * Overwritten on every getHolder call, so it refers only to the most recently created holder.
     */
    VH_MyMasterLive_List holder;

    public MyMasterLiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_MyMasterLive_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_mymasterlive_list;
    }

}
