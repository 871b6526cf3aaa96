/*
 * Supplies a HolderAdapter with BN_Food rows shown in a grid. The fragment given at construction
 * goes to every VH_Food_Grid this adapter creates, and getView returns the grid item layout.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodGridAdapter extends HolderAdapter<BN_Food> {
    /**
     * Overwritten on each getHolder call, so it refers only to the last holder built.
     */
    VH_Food_Grid holder;
    private Context context;
    Fragment fragment;

    public FoodGridAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // The same fragment is shared by all holders this adapter creates.
        holder = new VH_Food_Grid(context, this.fragment);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_food_grid;
    }
}
