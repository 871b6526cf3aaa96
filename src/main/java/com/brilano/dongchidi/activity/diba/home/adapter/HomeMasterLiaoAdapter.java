/*
 * Gives HolderAdapter the row layout item_home_master_liao and a new VH_HomeMasterLiao_List holder
 * for each BN_LiaoDetail row.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeMasterLiaoAdapter extends HolderAdapter<BN_LiaoDetail> {

    public HomeMasterLiaoAdapter(Context context) {
        super(context);
    }

    VH_HomeMasterLiao_List holder;

    /**
     * Each call builds a fresh holder and also stores it in the holder field, so that field holds
     * only the most recently created one.
     */
    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_HomeMasterLiao_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_home_master_liao;
    }
}
