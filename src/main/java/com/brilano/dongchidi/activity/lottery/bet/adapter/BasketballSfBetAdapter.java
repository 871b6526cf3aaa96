/*
 * Shows BN_Football_Game_Info items in the item_basketball_sf_bet layout. Each new
 * VH_Lottery_Basketball_SF_Bet holder receives the sfMode given at construction.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 竞彩篮球胜负投注列表的 Adapter
 */

public class BasketballSfBetAdapter extends HolderAdapter<BN_Football_Game_Info> {


    /**
     * Set once in the constructor and passed unchanged to every holder, so all rows of one adapter
     * share one mode. A different mode needs a new adapter.
     */
    protected int sfMode;

    public BasketballSfBetAdapter(Context context, int sfMode) {
        super(context);
        this.sfMode = sfMode;
    }

    @Override
    protected int getView() {
        return R.layout.item_basketball_sf_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Lottery_Basketball_SF_Bet(context, sfMode);
    }
}
