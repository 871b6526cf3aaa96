/*
 * Shows BN_Daren items in a list by giving HolderAdapter a VH_Daren_List holder and the
 * item_daren_list layout.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class DarenAdapter extends HolderAdapter<BN_Daren>{
	/**
	 * Refers only to the most recent holder, because each getHolder call replaces it.
	 */
	VH_Daren_List holder;
	public DarenAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_Daren_List(context);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_daren_list;
	}
}
