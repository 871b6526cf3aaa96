/*
 * Feeds red-packet list rows to the shared HolderAdapter base: the two overrides supply the
 * item_redpacket_list layout resource and a VH_Redpacket_List holder built for the given context,
 * and the constructor only passes the context up.
 */
package com.brilano.dongchidi.activity.god.redpacket.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.adapter.VH_Redpacket_List;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class RedpacketListAdapter extends HolderAdapter<BN_Redpacket> {

    @Override
    protected int getView() {
        return R.layout.item_redpacket_list;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call returns a new holder instance bound to the context passed in.
        return new VH_Redpacket_List(context);
    }

    public RedpacketListAdapter(Context context) {
        super(context);
    }
}
