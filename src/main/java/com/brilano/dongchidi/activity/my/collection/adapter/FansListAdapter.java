/*
 * Adapts a list of BN_PersonInfo items to rows inflated from item_fans_list, with a VH_Fans_List
 * created in getHolder as each row's holder.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FansListAdapter extends HolderAdapter<BN_PersonInfo> {

    /**
     * Keeps only the holder from the latest getHolder call; each call overwrites it, though every
     * holder is still returned to the caller.
     */
    VH_Fans_List fansHolder;

    public FansListAdapter(Context c) {
        super(c);
    }

    @Override
    protected ImageViewHolder getHolder(Context ctx) {
        fansHolder = new VH_Fans_List(ctx);
        return fansHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_fans_list;
    }
}
