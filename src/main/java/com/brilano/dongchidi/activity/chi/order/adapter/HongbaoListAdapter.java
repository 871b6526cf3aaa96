/*
 * Shows BN_HongbaoVo coupons in item_hongbao_list rows and passes its selectable flag to every
 * VH_Hongbao_List it creates, which decides whether tapping a row can pick the coupon.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HongbaoListAdapter extends HolderAdapter<BN_HongbaoVo> {

    VH_Hongbao_List holder;

    /**
     * Stays false when the one-argument constructor is used, so rows built then ignore taps.
     */
    protected boolean selectable;

    public HongbaoListAdapter(Context context){
        super(context);
    }

    public HongbaoListAdapter(Context context ,boolean selectable){
        super(context);
        this.selectable = selectable;
    }

    @Override
    protected ImageViewHolder getHolder(Context c) {
        // The flag is read when the holder is created, so changing it later affects only holders
        // made afterwards.
        holder = new VH_Hongbao_List(c ,selectable);
        return holder;
    }
    @Override
    protected int getView() {
        return R.layout.item_hongbao_list;
    }
}
