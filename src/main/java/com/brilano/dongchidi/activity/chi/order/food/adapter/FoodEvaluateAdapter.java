/*
 * Supplies the base HolderAdapter with the item_food_evaluate layout and creates a new
 * VH_FoodEvalute on each getHolder call for BN_OrderFoodInfo items. The holder field is
 * overwritten each time, so it keeps only the latest holder.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodEvaluateAdapter extends HolderAdapter<BN_OrderFoodInfo> {

	VH_FoodEvalute holder;
	public FoodEvaluateAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_FoodEvalute(context);
		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_food_evaluate;
	}




}
