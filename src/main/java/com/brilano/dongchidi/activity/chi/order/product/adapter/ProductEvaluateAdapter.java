/*
 * Adapter for the product evaluation list; each row uses the item_product_evaluate layout and gets
 * a fresh VH_ProductEvalute from getHolder.
 */
package com.brilano.dongchidi.activity.chi.order.product.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ProductEvaluateAdapter extends HolderAdapter<BN_ShoppingProduct> {

    /**
     * Refers only to the most recently created holder, because each getHolder call replaces it.
     */
    VH_ProductEvalute holder;

    public ProductEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_ProductEvalute(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_product_evaluate;
    }
}
