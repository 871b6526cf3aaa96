/*
 * Binds shopping-cart BN_ShoppingProduct entries into rows inflated from item_order_list_part, and
 * VH_Product_List fills each row's image, name, price, spec and count.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ProductListAdapter extends HolderAdapter<BN_ShoppingProduct> {

    VH_Product_List holder;

    public ProductListAdapter(Context context){
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // A new holder is made per call; the field keeps only the latest.
        holder = new VH_Product_List(c);
        return holder;
    }

    @Override
    protected int getView() {
        // The layout must contain the five view ids that VH_Product_List binds, or binding fails
        // when the row is built.
        return R.layout.item_order_list_part;
    }
}
