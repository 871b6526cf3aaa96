/*
 * Binds BN_Qd_News items to list rows by pairing the item_qd_news layout with a VH_Qd_New holder
 * through the two HolderAdapter hooks below.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.news.BN_Qd_News;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class QdNewsAdapter extends HolderAdapter<BN_Qd_News> {


    /**
     * Holds only the holder from the latest getHolder call; earlier ones are overwritten.
     */
    VH_Qd_New holder;

    public QdNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Qd_New(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_qd_news;
    }


}
