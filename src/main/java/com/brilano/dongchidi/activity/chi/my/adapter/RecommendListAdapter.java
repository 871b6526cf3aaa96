/*
 * Binds BN_TeamBuyVo items to rows using the item_recommend_product_list layout. HolderAdapter
 * obtains a fresh VH_Recommend_List through getHolder whenever it needs one.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class RecommendListAdapter extends HolderAdapter<BN_TeamBuyVo> {

    /**
     * Refers only to the last holder created, since each getHolder call replaces it.
     */
    VH_Recommend_List holder;


    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Recommend_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        // Returns a layout resource id rather than a View, despite the method name.
        return R.layout.item_recommend_product_list;
    }
}
