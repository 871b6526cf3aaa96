/*
 * Binds a list of BN_Shuangse_Ball_Bet rows through HolderAdapter. getHolder supplies a new
 * ShuangseBallBetHolder on each call, and getView names the item_shuangse_bet layout for the rows.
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
public class ShuangseBallBetAdapter extends HolderAdapter<BN_Shuangse_Ball_Bet> {


    public ShuangseBallBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new ShuangseBallBetHolder(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_shuangse_bet;
    }
}
