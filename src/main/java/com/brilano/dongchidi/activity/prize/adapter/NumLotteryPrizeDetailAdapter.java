/*
 * Binds BN_LotteryPrizeDetail.ItemBean entries to rows of item_numlottery_prize_detail_6. Each
 * getHolder call creates a VH_NumLottery_Prize_Detail and hands it the compact flag set at
 * construction.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_LotteryPrizeDetail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class NumLotteryPrizeDetailAdapter extends HolderAdapter<BN_LotteryPrizeDetail.ItemBean> {

    /**
     * Reassigned by each getHolder call, so it tracks only the newest holder.
     */
    VH_NumLottery_Prize_Detail holder;
    protected boolean compact;

    public NumLotteryPrizeDetailAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_NumLottery_Prize_Detail(contxt, compact);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_numlottery_prize_detail_6;
    }
}
