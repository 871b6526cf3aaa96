/*
 * Grid adapter for BN_ProductObj items that builds each cell from item_product_grid with a
 * VH_Product_Grid. The holder field is overwritten on every getHolder call, so it refers only to
 * the most recently created holder.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ProductGridAdapter extends HolderAdapter<BN_ProductObj> {

    private Context context;

    VH_Product_Grid holder;



    public ProductGridAdapter(Context context){
        super(context);

        this.context = context;
    }


    @Override
    protected ImageViewHolder getHolder(Context ctx) {

        holder = new VH_Product_Grid(ctx);

        return holder;
    }

    @Override
    protected int getView() {

        return R.layout.item_product_grid;
    }
}
