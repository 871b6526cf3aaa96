/*
 * Lists BN_WinDetail prize tiers in VH_Ren9_14_Lottery_Prize_Detail rows on
 * item_numlottery_prize_detail. The compact flag given to the constructor goes into every holder
 * that getHolder creates. getView wraps the base row building so it can hide the divider under the
 * final row.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_WinDetail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class LotteryPrizeDetailAdapter extends HolderAdapter<BN_WinDetail> {
    VH_Ren9_14_Lottery_Prize_Detail holder;
    /**
     * Fixed at construction; each new holder receives the same value.
     */
    protected boolean compact;

    public LotteryPrizeDetailAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected ImageViewHolder getHolder(Context contxt) {
        holder = new VH_Ren9_14_Lottery_Prize_Detail(contxt, compact);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_numlottery_prize_detail;
    }

    /**
     * Sets view_line on both branches because a recycled row may still have the visibility from
     * its previous position. With one item, position 0 is also the last and shows no line.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the holder field is only the one created last.
        VH_Ren9_14_Lottery_Prize_Detail rowHolder = (VH_Ren9_14_Lottery_Prize_Detail) v.getTag();
        if (position == getTs().size() - 1) {
            rowHolder.view_line.setVisibility(View.GONE);
        } else {
            rowHolder.view_line.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
