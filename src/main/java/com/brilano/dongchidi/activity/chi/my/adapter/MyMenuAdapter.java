/*
 * Binds BN_MyMenu items to list rows using the item_mymenu_list layout. HolderAdapter obtains a
 * VH_MyMenu_List for each row through getHolder.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.my.menu.BN_MyMenu;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MyMenuAdapter extends HolderAdapter<BN_MyMenu> {

    /**
     * Keeps only the most recently created holder, because getHolder overwrites it on every call.
     */
    VH_MyMenu_List holder;

    public MyMenuAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_MyMenu_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        // Returns a layout resource id, not a View, for HolderAdapter to use for each row.
        return R.layout.item_mymenu_list;
    }
}
