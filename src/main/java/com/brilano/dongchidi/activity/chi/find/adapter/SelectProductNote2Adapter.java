/*
 * Plugs the VH_SelectProduct_List_Note_2 holder and the item_selectproduct_list_note_2 layout into
 * HolderAdapter, so a list of BN_ProductObj is shown in that layout.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SelectProductNote2Adapter extends HolderAdapter<BN_ProductObj> {

    /**
     * Keeps only the holder made by the latest getHolder call, because each call overwrites it.
     */
    VH_SelectProduct_List_Note_2 holder;
    public SelectProductNote2Adapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_SelectProduct_List_Note_2(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_selectproduct_list_note_2;
    }
}
