/*
 * Pairs the item_football_bet row layout with a VH_Lottery_Football_Bet holder for
 * BN_Football_Game_Info items. The base HolderAdapter receives the Context.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 竞彩足球投注列表的 Adapter
 */

public class FootballBetAdapter extends HolderAdapter<BN_Football_Game_Info> {
    public FootballBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_football_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call creates a new holder with the same Context.
        return new VH_Lottery_Football_Bet(context);
    }
}
