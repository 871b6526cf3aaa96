/*
 * Feeds red-packet record rows to the shared HolderAdapter base: the two overrides supply the
 * item_redpacket_detail layout resource and a VH_Redpacket_Detail holder built for the given
 * context, and the constructor only passes the context up.
 */
package com.brilano.dongchidi.activity.god.redpacket.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.adapter.VH_Redpacket_Detail;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecord;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class RedpacketDetailAdapter extends HolderAdapter<BN_RedpacketRecord> {

    @Override
    protected int getView() {
        return R.layout.item_redpacket_detail;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call returns a new holder instance bound to the context passed in.
        return new VH_Redpacket_Detail(context);
    }

    public RedpacketDetailAdapter(Context context) {
        super(context);
    }
}
