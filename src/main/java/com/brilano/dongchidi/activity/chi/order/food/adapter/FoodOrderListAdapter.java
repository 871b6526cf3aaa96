/*
 * Supplies the base HolderAdapter with the item_food_order_list layout and creates a new
 * VH_FoodOrder_List, whose setData renders a BN_FoodOrderDetail, on each getHolder call. The
 * holder field keeps only the newest one.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 
 * 构建了一个适配器对象
 *
 */
public class FoodOrderListAdapter extends HolderAdapter<BN_FoodOrderDetail> {

	VH_FoodOrder_List holder;
	public FoodOrderListAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_FoodOrder_List(context);
		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_food_order_list;
	}

}
