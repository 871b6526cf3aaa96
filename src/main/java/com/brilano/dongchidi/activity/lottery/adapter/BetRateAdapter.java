/*
 * Plugs BN_BetRate rows into HolderAdapter: getView returns the item_master_bet_rate layout and
 * getHolder returns a new VH_Bet_Rate for each call. The base class decides when each of these is
 * called.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_BetRate;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class BetRateAdapter extends HolderAdapter<BN_BetRate> {

    public BetRateAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Bet_Rate(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_bet_rate;
    }
}
