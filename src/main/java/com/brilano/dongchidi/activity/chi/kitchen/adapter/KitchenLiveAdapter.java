/*
 * Supplies a HolderAdapter with BN_KitchenLive rows. Each holder is a new VH_Kitchen_Live that
 * receives this adapter's context and fragment. The row layout comes from getView.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class KitchenLiveAdapter extends HolderAdapter<BN_KitchenLive> {
    /**
     * Replaced on every getHolder call, so it holds only the newest holder rather than a
     * row-specific one.
     */
    VH_Kitchen_Live holder;
    private Context context;
    Fragment fragment;

    public KitchenLiveAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // The fragment captured in the constructor is passed to each new holder.
        holder = new VH_Kitchen_Live(context, this.fragment);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_kitchen_live;
    }

}
