/*
 * Binds BN_Daren items to rows of the item_daren_list layout, with VH_Follow_Daren_List as each
 * row's holder.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class DarenFollowAdapter extends HolderAdapter<BN_Daren> {
	
	/**
	 * Every getHolder call overwrites this, so it holds only the most recently created holder.
	 */
	VH_Follow_Daren_List holder = null;

    public DarenFollowAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context c) {
		holder = new VH_Follow_Daren_List(c);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_daren_list;
	}

}
