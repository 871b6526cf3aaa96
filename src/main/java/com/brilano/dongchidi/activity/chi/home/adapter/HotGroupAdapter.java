/*
 * Shows BN_TeamBuyVo entries using a VH_HotGroup_List holder and the item_hot_group_list layout,
 * both supplied to HolderAdapter.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HotGroupAdapter extends HolderAdapter<BN_TeamBuyVo>{
	/**
	 * Points at the last holder getHolder built; earlier holders are not kept here.
	 */
	VH_HotGroup_List holder;
	private Context context;
	public HotGroupAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_HotGroup_List(context);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_hot_group_list;
	}
}
