/*
 * Adapter for a list of BN_OrderFoodInfo items. It supplies HolderAdapter with the ordered-product
 * row layout and a new VH_SureOrderProduct_List per getHolder call, and it also keeps the context.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class SureOrderProductAdapter extends HolderAdapter<BN_OrderFoodInfo> {
	/**
	 * Refers only to the last holder created, because getHolder replaces it.
	 */
	VH_SureOrderProduct_List holder;
	private Context context;

	public SureOrderProductAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_SureOrderProduct_List(context);

		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_sureorder_product_list;
	}


}
