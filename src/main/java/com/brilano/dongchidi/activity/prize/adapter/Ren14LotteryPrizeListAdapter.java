/*
 * Shows BN_NumLotteryListPrize items with the item_ren14lottery_prize_list layout, giving each
 * VH_Ren14lottery_Prize_List created in getHolder the layoutType fixed at construction.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class Ren14LotteryPrizeListAdapter extends HolderAdapter<BN_NumLotteryListPrize> {
    /**
     * Replaced on every getHolder call, so it refers to the last holder made rather than to a
     * given row.
     */
    VH_Ren14lottery_Prize_List holder;
    protected int layoutType;

    public Ren14LotteryPrizeListAdapter(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Ren14lottery_Prize_List(contxt, layoutType);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_ren14lottery_prize_list;
    }
}
