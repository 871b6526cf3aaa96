/*
 * Uses the item_shuangse_bet row layout for BN_Shuangse_Ball_Bet items, with a Xuan5Of11BetAdapter
 * as each row holder. ShuangseBetAdapterTwo and ShuangseBetAdapterThree differ only in the holder
 * type.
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

public class ShuangseBetAdapter extends HolderAdapter<BN_Shuangse_Ball_Bet> {
    public ShuangseBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_shuangse_bet;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // A new holder per call, built with the Context passed in.
        return new Xuan5Of11BetAdapter(context);
    }
}
