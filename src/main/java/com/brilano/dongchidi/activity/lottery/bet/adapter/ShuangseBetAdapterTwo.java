/*
 * Same item_shuangse_bet layout and BN_Shuangse_Ball_Bet items as ShuangseBetAdapter, but each row
 * holder is a Fucai3DBetAdapter.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 彩球投注列表的 Adapter
 */

public class ShuangseBetAdapterTwo extends HolderAdapter<BN_Shuangse_Ball_Bet> {
    public ShuangseBetAdapterTwo(Context context) {
        super(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_shuangse_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // A new holder per call, built with the Context passed in.
        return new Fucai3DBetAdapter(context);
    }
}
