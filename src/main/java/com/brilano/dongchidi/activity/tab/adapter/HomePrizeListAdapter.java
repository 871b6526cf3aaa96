/*
 * Adapter over BN_HomePrize rows that supplies a VH_Home_Prize_List holder and the
 * item_home_prize_list layout to HolderAdapter and adds nothing else.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomePrizeListAdapter extends HolderAdapter<BN_HomePrize>{
    /**
     * Replaced on every getHolder call and not read anywhere in this class.
     */
    VH_Home_Prize_List holder;
    public HomePrizeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Home_Prize_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_home_prize_list;
    }

}
