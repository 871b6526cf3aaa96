/*
 * Binds BN_Qd_Value items to list rows by pairing the item_qd_detail_new layout with a
 * VH_Qd_Detail_List_New holder through the two HolderAdapter hooks below.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.news.BN_Qd_Value;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class QdDetailListAdapter extends HolderAdapter<BN_Qd_Value> {


    /**
     * Holds only the most recently created holder; each getHolder call replaces the previous one.
     */
    VH_Qd_Detail_List_New holder;

    public QdDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Qd_Detail_List_New(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_qd_detail_new;
    }


}
