/*
 * Supplies the item layout and view holder for a list of BN_Notify records, leaving row creation
 * and recycling to HolderAdapter.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodMessageAdapter extends HolderAdapter<BN_Notify> {

    VH_FoodMessage_List holder;

    public FoodMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call builds a fresh holder and overwrites the field, so holder refers only to the
        // most recently created one.
        holder = new VH_FoodMessage_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_food_message_list;
    }
}
