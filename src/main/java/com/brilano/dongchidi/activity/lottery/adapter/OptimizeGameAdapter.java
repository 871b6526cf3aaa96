package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Item;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OptimizeGameAdapter extends HolderAdapter<BN_Game_Item> {

    /**
     * Replaced each time getHolder runs; getView uses the row's own holder (its tag) instead.
     */
    VH_Lottery_Game_Item gameHolder;

    public OptimizeGameAdapter(Context context){
        super(context);
    }


    @Override
    protected ImageViewHolder getHolder(Context context) {
        gameHolder = new VH_Lottery_Game_Item(context);
        return gameHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_optimizegame_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item_view = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the gameHolder field is only the one created last.
        VH_Lottery_Game_Item gameHolder = (VH_Lottery_Game_Item) item_view.getTag();
        // The last item hides its divider; others set it visible again because rows are reused.
        if(position == getTs().size()-1){
            gameHolder.view_line.setVisibility(View.GONE);
        }else{
            gameHolder.view_line.setVisibility(View.VISIBLE);
        }

        return item_view;
    }
}
