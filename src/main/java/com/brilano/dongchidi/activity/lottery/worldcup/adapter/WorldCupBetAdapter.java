/*
 * Lists the picked BN_WorldCup entries of a bet: each holder inflates item_worldcup_bet and is a
 * plain VH_WorldCup_Bet that needs only the context.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class WorldCupBetAdapter extends HolderAdapter<BN_WorldCup> {

    public WorldCupBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_WorldCup_Bet(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_worldcup_bet;
    }
}
