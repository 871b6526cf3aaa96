/*
 * Renders BN_NumLotteryListPrize rows on item_numlottery_prize_list. The layoutType passed to the
 * constructor is stored and forwarded unchanged to every VH_Numlottery_Prize_List that getHolder
 * builds.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class NumLotteryPrizeListAdapter extends HolderAdapter<BN_NumLotteryListPrize> {
    VH_Numlottery_Prize_List holder;
    /**
     * Read only when a holder is created, so changing it later affects only holders made after the
     * change.
     */
    protected int layoutType;

    public NumLotteryPrizeListAdapter(Context context, int layouttype) {
        super(context);
        this.layoutType = layouttype;
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Numlottery_Prize_List(contxt, layoutType);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_numlottery_prize_list;
    }
}
