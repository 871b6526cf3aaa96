/*
 * Supplies the list adapter for product spec items (BN_ProductSpec) by giving HolderAdapter two
 * things: a VH_ProductSpec holder from getHolder and the item_product_spec layout from getView.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductSpec;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ProductSpecAdapter extends HolderAdapter<BN_ProductSpec> {
    public ProductSpecAdapter(Context c) {
        super(c);
    }

    VH_ProductSpec holder;

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // Each call builds a new holder, so the field only ever refers to the most recently
        // created one.
        holder = new VH_ProductSpec(c);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_product_spec;
    }

}
