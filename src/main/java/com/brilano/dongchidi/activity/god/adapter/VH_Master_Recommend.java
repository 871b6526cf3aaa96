package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;

/**
 * Plan card of the list pages (item_master_recommend): the same card as VH_Master_Recommend_2,
 * bound through its binding.
 */
public class VH_Master_Recommend extends VH_Master_Recommend_2 {

    public VH_Master_Recommend(Context context) {
        super(context);
    }
}
