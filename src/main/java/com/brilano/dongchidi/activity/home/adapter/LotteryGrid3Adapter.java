/*
 * Adapter over BN_Lottery items that hands its base HolderAdapter a new VH_Lottery_Grid_3 holder
 * from getHolder and the item_lottery_grid_3 layout id from getView.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class LotteryGrid3Adapter extends HolderAdapter<BN_Lottery> {

    public LotteryGrid3Adapter(Context c) {
        super(c);
    }

    /**
     * Overwritten on every getHolder call, so it refers only to the most recently created holder.
     */
    VH_Lottery_Grid_3 lotteryGrid3Holder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        lotteryGrid3Holder = new VH_Lottery_Grid_3(c);
        return lotteryGrid3Holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_lottery_grid_3;
    }
}
