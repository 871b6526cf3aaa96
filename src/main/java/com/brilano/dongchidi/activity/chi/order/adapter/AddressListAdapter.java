/*
 * Binds a list of BN_Address items into rows inflated from item_address_list, and each row is
 * filled by a VH_Address_List holder.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class AddressListAdapter extends HolderAdapter<BN_Address> {

    VH_Address_List holder;

    public AddressListAdapter(Context context){
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // A new holder is made on every call, and the field is overwritten each time, so it only
        // points at the most recently created holder.
        holder = new VH_Address_List(c);
        return holder;
    }
    @Override
    protected int getView() {
        return R.layout.item_address_list;
    }
}
