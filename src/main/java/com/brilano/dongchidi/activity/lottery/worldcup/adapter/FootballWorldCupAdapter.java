/*
 * Feeds BN_WorldCup rows into a list using the item_football_worldcup layout, and gives each
 * VH_Football_WorldCup_Item holder it creates the champ-mode flag chosen at construction.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FootballWorldCupAdapter extends HolderAdapter<BN_WorldCup> {

    /**
     * Holds only the most recently created holder, because each getHolder call replaces it.
     */
    VH_Football_WorldCup_Item holder;
    protected boolean champMode;

    public FootballWorldCupAdapter(Context context,boolean champMode) {
        super(context);
        this.champMode=champMode;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Football_WorldCup_Item(context,champMode);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_football_worldcup;
    }

}
