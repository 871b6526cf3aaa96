/*
 * Supplies a HolderAdapter over BN_Lottery_Type items: getView names the item_lottery_type_grid
 * row layout and getHolder returns a new VH_Lottery_Type_Grid on each call, while HolderAdapter
 * decides when both are used.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class LotteryTypeAdapter extends HolderAdapter<BN_Lottery_Type> {


    public LotteryTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Lottery_Type_Grid(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_lottery_type_grid;
    }

}
