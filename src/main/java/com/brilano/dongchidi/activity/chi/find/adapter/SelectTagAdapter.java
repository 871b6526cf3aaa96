/*
 * Plugs the VH_SelectTag_List holder and the item_selecttag_list layout into HolderAdapter, so a
 * list of BN_Tag is shown as selectable rows.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tag.BN_Tag;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectTagAdapter extends HolderAdapter<BN_Tag> {

    /**
     * Keeps only the holder made by the latest getHolder call, because each call overwrites it.
     */
    VH_SelectTag_List holder;

    public SelectTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_SelectTag_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selecttag_list;
    }
}
