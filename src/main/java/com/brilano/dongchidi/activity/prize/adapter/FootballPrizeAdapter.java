/*
 * Same shape as the basketball adapter but for BN_FootballPrize: getHolder builds a new
 * VH_Football_Prize_List on each call, and getView() returns item_football_prize_list as the row
 * layout.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_FootballPrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FootballPrizeAdapter extends HolderAdapter<BN_FootballPrize> {
    /**
     * Overwritten on every getHolder call, so it holds just the newest holder.
     */
    VH_Football_Prize_List holder;

    public FootballPrizeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Football_Prize_List(contxt);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_football_prize_list;
    }
}
