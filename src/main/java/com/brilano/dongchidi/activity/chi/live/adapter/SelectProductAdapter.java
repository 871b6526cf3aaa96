/*
 * Supplies the list adapter for selectable products (BN_ProductObj) by giving HolderAdapter two
 * things: a VH_SelectProduct_List holder from getHolder and the item_selectproduct_list layout
 * from getView.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectProductAdapter extends HolderAdapter<BN_ProductObj> {
    public SelectProductAdapter(Context c) {
        super(c);
    }

    VH_SelectProduct_List holder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // Each call builds a new holder, so the field only ever refers to the most recently
        // created one.
        holder = new VH_SelectProduct_List(c);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selectproduct_list;
    }

}
