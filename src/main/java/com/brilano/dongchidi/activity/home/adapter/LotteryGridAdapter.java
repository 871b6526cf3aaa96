/*
 * Adapter over BN_Lottery items that uses VH_Lottery_Grid holders with the item_lottery_grid
 * layout. After the base class builds each row, it sets that row's horizontal divider from the
 * list size and the row's position.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class LotteryGridAdapter extends HolderAdapter<BN_Lottery> {

    public LotteryGridAdapter(Context c) {
        super(c);
    }

    VH_Lottery_Grid lotteryHolder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        lotteryHolder = new VH_Lottery_Grid(c);
        return lotteryHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_lottery_grid;
    }

    /**
     * With an even item count every row keeps view_hor_line; with an odd count only the last row
     * hides it. For example, five items gives position 4 INVISIBLE and positions 0 to 3 VISIBLE.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the lotteryHolder field is only the one created last.
        VH_Lottery_Grid lotteryHolder = (VH_Lottery_Grid) v.getTag();

        //计算hor_line 是否隐藏
        if (getTs().size() % 2 == 0) {
            //如果是双数
            lotteryHolder.view_hor_line.setVisibility(View.VISIBLE);
        } else {
            //如果是单数
            if (position + 1 == getTs().size()) {
                //如果是最后一个
                lotteryHolder.view_hor_line.setVisibility(View.INVISIBLE);
            } else {
                // VISIBLE is set here too, not only INVISIBLE above, so a row whose view comes
                // back in as convertView does not keep an earlier hidden state.
                lotteryHolder.view_hor_line.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }
}
