/*
 * Adapter for BN_FoodSpec items. It supplies the product-spec row layout and a fresh VH_FoodSpec
 * holder each time HolderAdapter asks for one.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodSpecAdapter extends HolderAdapter<BN_FoodSpec> {
	/**
	 * Overwritten on every getHolder call.
	 */
	VH_FoodSpec holder;

	public FoodSpecAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_FoodSpec(context);
		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_product_spec;
	}

}
