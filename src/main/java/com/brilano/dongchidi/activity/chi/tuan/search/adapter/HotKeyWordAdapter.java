/*
 * Adapts search keyword beans for the base holder adapter by supplying it with a hot keyword row
 * holder and the layout used for each row.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_SearchKey;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HotKeyWordAdapter extends HolderAdapter<BN_SearchKey> {

    VH_Hot_KeyWord holder;

    public HotKeyWordAdapter(Context context) {
        super(context);
    }

    /**
     * Each call makes a new holder and overwrites the holder field, so the field only refers to
     * the latest one.
     */
    @Override protected ImageViewHolder getHolder(Context context) {
        holder=new VH_Hot_KeyWord(context);
        return holder;
    }

    @Override protected int getView() {
        return R.layout.item_hot_key_list;
    }


}
