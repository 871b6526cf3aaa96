/*
 * HolderAdapter over strings that renders each item with the item_hot_key layout and a VH_Hot_Key
 * holder.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HotKeyAdapter extends HolderAdapter<String> {
	VH_Hot_Key hotKeyHolder;


	public HotKeyAdapter(Context context) {
		super(context);
	}

	// 绑定具体数据的具体布局
	@Override
	protected int getView() {
		return R.layout.item_hot_key;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		// Each call makes a new holder, and hotKeyHolder keeps only the latest one.
		hotKeyHolder = new VH_Hot_Key(context);
		return hotKeyHolder;
	}


}
