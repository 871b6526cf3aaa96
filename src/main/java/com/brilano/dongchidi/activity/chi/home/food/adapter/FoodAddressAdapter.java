/*
 * Adapter for a list of BN_Address items. It gives HolderAdapter the address row layout and a new
 * VH_FoodAddress_List holder for every getHolder call, and it also keeps the context it was built
 * with.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodAddressAdapter extends HolderAdapter<BN_Address> {
    /**
     * Only the most recent holder, replaced on each getHolder call.
     */
    VH_FoodAddress_List holder;
    private Context context;

    public FoodAddressAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_FoodAddress_List(context);

        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_footaddress_list;
    }


}
