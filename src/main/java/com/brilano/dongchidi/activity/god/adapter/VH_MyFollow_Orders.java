package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;

/**
 * A plan the user follows (item_my_follow_order): the plan card with the follow amounts of
 * VH_Master_Recommend_Orders, bound through its binding.
 */
public class VH_MyFollow_Orders extends VH_Master_Recommend_Orders {

    public VH_MyFollow_Orders(Context context) {
        super(context);
    }
}
