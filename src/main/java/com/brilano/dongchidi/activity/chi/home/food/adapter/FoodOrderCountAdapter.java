/*
 * Adapter for a list of BN_OrderCount items. It gives HolderAdapter the order-count row layout and
 * a new VH_FoodOrderCount_List holder per getHolder call, and it keeps the construction context in
 * its own field.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.address.BN_OrderCount;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodOrderCountAdapter extends HolderAdapter<BN_OrderCount> {
    /**
     * Holds only the last holder created, since each getHolder call overwrites it.
     */
    VH_FoodOrderCount_List holder;
    private Context context;

    public FoodOrderCountAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_FoodOrderCount_List(context);

        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_foodordercount_list;
    }


}
