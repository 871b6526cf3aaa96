/*
 * Adapter over BN_HomePrize rows that gives HolderAdapter a VH_Home_Prize_List_2 holder and the
 * item_home_prize_list_2 layout, with no binding logic of its own.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomePrizeList2Adapter extends HolderAdapter<BN_HomePrize>{
    /**
     * Refers to the last holder getHolder made; nothing in this class reads it.
     */
    VH_Home_Prize_List_2 holder;
    public HomePrizeList2Adapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Home_Prize_List_2(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_home_prize_list_2;
    }

}
