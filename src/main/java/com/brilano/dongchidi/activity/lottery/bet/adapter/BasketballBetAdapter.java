/*
 * Supplies HolderAdapter with the item_basketball_bet row layout and a VH_Lottery_Basketball_Bet
 * holder for BN_Football_Game_Info items. The two overrides are all this adapter adds.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 竞彩篮球投注列表的 Adapter
 */

public class BasketballBetAdapter extends HolderAdapter<BN_Football_Game_Info> {
    public BasketballBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_basketball_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call builds a new holder with the Context passed in.
        return new VH_Lottery_Basketball_Bet(context);
    }
}
