/*
 * Supplies HolderAdapter with the item_liveproduct_list row layout and a VH_LiveProduct_List
 * holder for BN_ProductObj items, whose buy buttons post events through EventBus.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class LiveProductListAdapter extends HolderAdapter<BN_ProductObj> {

    /**
     * Reassigned on each getHolder call; it holds only the latest holder, not one per row.
     */
    VH_LiveProduct_List holder;

    public LiveProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_LiveProduct_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_liveproduct_list;
    }

}
