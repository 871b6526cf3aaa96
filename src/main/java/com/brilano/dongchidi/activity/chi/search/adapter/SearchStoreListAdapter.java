/*
 * HolderAdapter over BN_Store that lays out rows with item_search_store_list and fills them
 * through VH_Search_Store_List.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SearchStoreListAdapter extends HolderAdapter<BN_Store> {

	VH_Search_Store_List storeHolder ;

	public SearchStoreListAdapter(Context context) {
		super(context);
	}

	// 绑定具体数据的具体布局
	@Override
	protected int getView() {
		return R.layout.item_search_store_list;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		// Each call builds a fresh holder with the adapter's context; storeHolder is overwritten
		// every time, so it points only to the last holder made.
		storeHolder = new VH_Search_Store_List(context);
		return storeHolder;
	}
}
