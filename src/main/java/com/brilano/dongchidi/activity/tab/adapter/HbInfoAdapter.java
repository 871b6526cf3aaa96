/*
 * Adapter over BN_HB_Item rows that gives HolderAdapter a VH_HB_Info holder and the item_home_hb
 * layout, and adds no row logic of its own.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.BN_HB_Item;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HbInfoAdapter extends HolderAdapter<BN_HB_Item> {
    public HbInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // A new holder is returned on every call, and this class keeps no reference to it.
        return new VH_HB_Info(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_home_hb;
    }
}
