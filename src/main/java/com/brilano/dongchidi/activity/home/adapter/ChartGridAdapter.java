/*
 * Adapter over BN_Lottery items that hands its base HolderAdapter a new VH_Chart_Grid holder from
 * getHolder and the item_chart_grid layout id from getView.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ChartGridAdapter extends HolderAdapter<BN_Lottery> {

    public ChartGridAdapter(Context c) {
        super(c);
    }

    /**
     * Overwritten on every getHolder call, so it refers only to the most recently created holder.
     */
    VH_Chart_Grid chartHolder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        chartHolder = new VH_Chart_Grid(c);
        return chartHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_chart_grid;
    }
}
