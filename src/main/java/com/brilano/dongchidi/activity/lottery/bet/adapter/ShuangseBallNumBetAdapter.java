/*
 * Binds BN_Shuangse_Ball_Bet rows with the item_shuangse_bet layout. The base VH_Lottery_Num_Bet
 * is used directly as the holder instead of a game-specific subclass.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * <p>双色球投注列表适配器</p>
 */
public class ShuangseBallNumBetAdapter extends HolderAdapter<BN_Shuangse_Ball_Bet> {

    /**
     * Refers to the holder made by the latest getHolder call; each call replaces the previous
     * reference.
     */
    VH_Lottery_Num_Bet holder;

    public ShuangseBallNumBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Lottery_Num_Bet(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_shuangse_bet;
    }

}
