/*
 * Lists football matches for three-outcome betting. The rqspf flag chosen at construction goes to
 * every VH_Lottery_Football_Spf_Bet, which then reads handicap odds and selections instead of
 * plain ones.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 竞彩足球胜平负/让球胜平负投注列表的 Adapter
 */

public class FootballSpfBetAdapter extends HolderAdapter<BN_Football_Game_Info> {


    /**
     * True selects the handicap variant in every holder. It is fixed for the lifetime of the
     * adapter.
     */
    protected boolean rqspf;

    public FootballSpfBetAdapter(Context context,boolean rqspf) {
        super(context);
        this.rqspf=rqspf;
    }

    @Override
    protected int getView() {
        return R.layout.item_football_spf_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Lottery_Football_Spf_Bet(context,rqspf);
    }
}
