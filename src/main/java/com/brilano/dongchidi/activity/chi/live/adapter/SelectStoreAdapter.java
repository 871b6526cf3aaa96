/*
 * Supplies the list adapter for selectable stores (BN_Store) by giving HolderAdapter two things: a
 * VH_SelectStore_List holder from getHolder and the item_selectstore_list layout from getView.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectStoreAdapter extends HolderAdapter<BN_Store> {
    public SelectStoreAdapter(Context c) {
        super(c);
    }

    VH_SelectStore_List holder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // Each call builds a new holder, so the field only ever refers to the most recently
        // created one.
        holder = new VH_SelectStore_List(c);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selectstore_list;
    }

}
