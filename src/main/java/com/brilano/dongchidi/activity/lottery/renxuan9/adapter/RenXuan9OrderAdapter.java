/*
 * Serves BN_Ren9Game rows through HolderAdapter in the order variant: getHolder builds a new
 * VH_Lottery_Ren_Xuan9_Order on each call, and getView names item_list_ren_xuan_9_order as the row
 * layout.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class RenXuan9OrderAdapter extends HolderAdapter<BN_Ren9Game> {
    /**
     * Holds just the latest holder, because every getHolder call replaces it.
     */
    VH_Lottery_Ren_Xuan9_Order holder;
    public RenXuan9OrderAdapter(Context con){
        super(con);
    }
    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder=new VH_Lottery_Ren_Xuan9_Order(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_list_ren_xuan_9_order;
    }
}
