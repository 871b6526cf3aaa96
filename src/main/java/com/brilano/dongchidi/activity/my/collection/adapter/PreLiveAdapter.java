/*
 * Binds BN_MasterLive items to rows of the item_prelive_list layout, with VH_PreLive_List as each
 * row's holder.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class PreLiveAdapter extends HolderAdapter<BN_MasterLive> {
	
	/**
	 * Every getHolder call overwrites this, so it holds only the most recently created holder.
	 */
	VH_PreLive_List holder = null;

    public PreLiveAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context c) {
		holder = new VH_PreLive_List(c);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_prelive_list;
	}

}
