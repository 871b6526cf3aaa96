/*
 * Supplies short-video rows: the base HolderAdapter takes the row layout from getView and gets a
 * new VH_SmallVideo_List from getHolder to fill each row.
 */
package com.brilano.dongchidi.activity.chi.home.store.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.video.BN_SmallVideo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SmallVideoAdapter extends HolderAdapter<BN_SmallVideo> {

    public SmallVideoAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps only the most recently created holder; each getHolder call overwrites it.
     */
    VH_SmallVideo_List holder;

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_SmallVideo_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_smallvideo_list;
    }
}
