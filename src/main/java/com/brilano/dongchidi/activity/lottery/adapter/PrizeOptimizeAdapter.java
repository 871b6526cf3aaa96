/*
 * Lists BN_Game_Detail rows in the item_prize_optimize layout. HolderAdapter gets a new
 * VH_JC_Prize_Optimize from getHolder for each row it builds, and getView adds nothing to the base
 * behavior.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Detail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class PrizeOptimizeAdapter extends HolderAdapter<BN_Game_Detail> {

    /**
     * Holds only the most recently created holder and is replaced on each getHolder call.
     */
    VH_JC_Prize_Optimize detailHolder;

    public PrizeOptimizeAdapter(Context context){
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        detailHolder = new VH_JC_Prize_Optimize(context);
        return detailHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_prize_optimize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
