/*
 * Supplies a HolderAdapter with BN_KitchenMonitorVo rows. Each getHolder call creates a
 * VH_Kitchen_Live_Montior that shares this adapter's context and fragment, and getView names the
 * monitor item layout used for those rows.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenMonitorVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class KitchenLiveMonitorAdapter extends HolderAdapter<BN_KitchenMonitorVo> {
    /**
     * Reassigned by every getHolder call, so after several rows are created it points only at the
     * last one.
     */
    VH_Kitchen_Live_Montior holder;
    private Context context;
    Fragment fragment;

    public KitchenLiveMonitorAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }


    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Every holder gets the same fragment stored at construction.
        holder = new VH_Kitchen_Live_Montior(context, this.fragment);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_kitchen_live_montior;
    }

}
