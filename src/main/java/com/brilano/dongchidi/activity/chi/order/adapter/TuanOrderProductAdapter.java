/*
 * Supplies rows for a group-buy order product list: the base adapter takes each row's holder from
 * getHolder and its layout from getView, with items typed as BN_OrderTuanProduct.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.order.BN_OrderTuanProduct;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class TuanOrderProductAdapter extends HolderAdapter<BN_OrderTuanProduct> {

    VH_TuanOrderProduct_List holder;

    public TuanOrderProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call builds a new holder, and the field keeps only the latest one; the row layout
        // is the same one TeamBuyProductAdapter uses.
        holder = new VH_TuanOrderProduct_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_order_list_part;
    }
}
