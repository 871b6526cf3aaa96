/*
 * Supplies the item_qd_detail layout and a new VH_Qd_Detail_List holder for each BN_Qd_Value row;
 * the HolderAdapter base decides when getHolder and getView are called.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.news.BN_Qd_Value;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 分析详情列表Adpater
 */
public class QdDetailAdapter extends HolderAdapter<BN_Qd_Value> {
    /**
     * Overwritten by every getHolder call, so it refers only to the most recently created holder.
     */
    VH_Qd_Detail_List holder;

    public QdDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Qd_Detail_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_qd_detail;
    }

}
