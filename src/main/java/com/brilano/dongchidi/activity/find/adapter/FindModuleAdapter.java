/*
 * Adapts BN_HomeBanner items for the find page's module grid, giving HolderAdapter a
 * VH_FindModule_Grid for each row and the item_find_module layout to inflate.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FindModuleAdapter extends HolderAdapter<BN_HomeBanner>{
	
	/**
	 * Points at the holder made most recently, and is replaced on every getHolder call.
	 */
	VH_FindModule_Grid moduleHolder;
	
	public FindModuleAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		moduleHolder = new VH_FindModule_Grid(context);
		return moduleHolder;
	}

	@Override
	protected int getView() {
		return R.layout.item_find_module;
	}
}
