/*
 * Casts each row item to an order body and hands it, with its row position, to bindBody for
 * display in an image-capable view holder.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderBodyHolder extends ImageViewHolder {

    private Context context;

    @Override
    public void setData(int position, Object obj) {
        // Any item that is not a BN_OrderBody throws ClassCastException here.
        BN_OrderBody orderData = (BN_OrderBody)obj;
        bindBody(position,orderData);
    }

    public OrderBodyHolder(Context context) {
    this.context=context;
    }

    public void bindBody(int position, BN_OrderBody orderData){



    }
}
