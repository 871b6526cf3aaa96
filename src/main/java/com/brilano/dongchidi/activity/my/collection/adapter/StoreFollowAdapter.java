/*
 * Binds BN_Store items to rows of the item_store_list layout, with VH_Follow_Store_List as each
 * row's holder.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class StoreFollowAdapter extends HolderAdapter<BN_Store> {
	
	/**
	 * Every getHolder call overwrites this, so it holds only the most recently created holder.
	 */
	VH_Follow_Store_List holder = null;

    public StoreFollowAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context c) {
		holder = new VH_Follow_Store_List(c);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_store_list;
	}

}
