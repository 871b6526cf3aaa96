/*
 * Row holder that shows an order count. setData casts the item to BN_OrderCount, and bindCount
 * fills tv_count from a formatted string resource.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.address.BN_OrderCount;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_FoodOrderCount_List extends ImageViewHolder {

    private Context context;


    @BindView(R.id.tv_count)
    TextView tv_count;

    public VH_FoodOrderCount_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object datas) {
        BN_OrderCount bn_address=(BN_OrderCount)datas;
        bindCount(position,bn_address);
    }

    public void bindCount(int position,BN_OrderCount bn_orderCount){
        // The count is passed as the format argument of order_count_hint. That resource therefore
        // needs a placeholder that fits the count's type. The context set by the constructor
        // supplies the resources.
        tv_count.setText(context.getResources().getString(R.string.order_count_hint,bn_orderCount.getCount()));

    }
}
