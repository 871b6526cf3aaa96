/*
 * Plugs the VH_SelectProduct_List_Note holder and the item_selectproduct_list_note layout into
 * HolderAdapter, so a list of BN_ProductObj is shown in that layout.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectProductNoteAdapter extends HolderAdapter<BN_ProductObj> {

    /**
     * Keeps only the holder made by the latest getHolder call, because each call overwrites it.
     */
    VH_SelectProduct_List_Note holder;
    public SelectProductNoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_SelectProduct_List_Note(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selectproduct_list_note;
    }
}
