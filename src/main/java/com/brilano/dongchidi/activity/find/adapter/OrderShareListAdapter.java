/*
 * Lists BN_Order_Share_Content entries through HolderAdapter, pairing each item_find_order_share
 * row with a VH_Order_Share_List holder that binds the order.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderShareListAdapter extends HolderAdapter<BN_Order_Share_Content> {
	
	/**
	 * Replaced by each call to getHolder, so it refers to the holder created most recently.
	 */
	VH_Order_Share_List orderShareHolder;
	
	public OrderShareListAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		orderShareHolder = new VH_Order_Share_List(context);
		return orderShareHolder;
	}

	@Override
	protected int getView() {
		return R.layout.item_find_order_share;
	}
	
}
