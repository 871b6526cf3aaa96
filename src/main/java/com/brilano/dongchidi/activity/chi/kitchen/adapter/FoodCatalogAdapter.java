/*
 * Supplies a HolderAdapter with BN_FoodCatalog rows. Each getHolder call builds a fresh
 * VH_Food_Catalog and stores it in the holder field. getView returns the row layout resource.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodCatalogAdapter extends HolderAdapter<BN_FoodCatalog> {
    /**
     * Only the most recently created holder. Each getHolder call overwrites it, so it does not
     * track any particular row.
     */
    VH_Food_Catalog holder;
    private Context context;

    public FoodCatalogAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Food_Catalog(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_food_catalog_2;
    }
}
