/*
 * Lists BN_TuanMessage records by returning the item_tuan_message_list layout and a
 * VH_TuanMessage_List holder to HolderAdapter.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanMessage;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class TuanMessageAdapter extends HolderAdapter<BN_TuanMessage> {

    VH_TuanMessage_List holder;

    public TuanMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Every call returns a new holder and replaces the stored one, so the field points only at
        // the newest holder.
        holder = new VH_TuanMessage_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_tuan_message_list;
    }
}
