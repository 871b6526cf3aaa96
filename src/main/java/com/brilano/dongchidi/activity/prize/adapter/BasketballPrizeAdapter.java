/*
 * Supplies BN_BasketballPrize rows to the shared HolderAdapter base: each getHolder call builds a
 * new VH_Basketball_Prize_List, and getView() names item_basketball_prize_list as the row layout.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_BasketballPrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class BasketballPrizeAdapter extends HolderAdapter<BN_BasketballPrize> {
    /**
     * Points only at the holder made by the latest getHolder call, not at any particular row.
     */
    VH_Basketball_Prize_List holder;

    public BasketballPrizeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Basketball_Prize_List(contxt);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_basketball_prize_list;
    }
}
