/*
 * Adapts a list of plain keyword strings for the base holder adapter by supplying it with a
 * keyword row holder and the row layout resource.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class AssociationKeyWordAdapter extends HolderAdapter<String> {

    VH_Association_KeyWord holder;

    public AssociationKeyWordAdapter(Context context) {
        super(context);
    }

    /**
     * Each call builds a fresh holder, and the field keeps only the most recent one.
     */
    @Override protected ImageViewHolder getHolder(Context context) {
        holder=new VH_Association_KeyWord(context);
        return holder;
    }

    @Override protected int getView() {
        return R.layout.item_assocition_key_list;
    }

}
