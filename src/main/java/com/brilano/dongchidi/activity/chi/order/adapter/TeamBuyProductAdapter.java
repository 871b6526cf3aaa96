/*
 * Supplies rows for a team-buy product list: the base adapter takes each row's holder from
 * getHolder and its layout from getView, with items typed as BN_TeamBuyVo.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class TeamBuyProductAdapter extends HolderAdapter<BN_TeamBuyVo> {

    VH_TuanOrderProduct_List_2 holder;

    public TeamBuyProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call builds a new holder, and the field keeps only the most recent one.
        holder = new VH_TuanOrderProduct_List_2(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_order_list_part;
    }
}
