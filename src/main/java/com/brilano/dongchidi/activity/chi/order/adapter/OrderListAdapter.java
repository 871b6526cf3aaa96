/*
 * Binds BN_OrderBody entries into rows inflated from item_order_list, and each row is filled by an
 * OrderBodyHolder.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderListAdapter extends HolderAdapter<BN_OrderBody> {

    OrderBodyHolder holder;

    public OrderListAdapter(Context context){
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // Each call builds a fresh holder for the given context, and the field is overwritten with
        // it every time.
        holder = new OrderBodyHolder(c);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_order_list;
    }
}
