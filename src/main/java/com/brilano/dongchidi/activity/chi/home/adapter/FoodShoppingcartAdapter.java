/*
 * Gives HolderAdapter a VH_FoodShoppingcart_List holder and the item_home_product_list layout, so
 * BN_ShoppingcartFood rows use the same layout as HomeProductAdapter.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FoodShoppingcartAdapter extends HolderAdapter<BN_ShoppingcartFood>{
	/**
	 * Each getHolder call overwrites this field, so it refers to the last holder made rather than
	 * to a particular row.
	 */
	VH_FoodShoppingcart_List holder;
	private Context context;

	public FoodShoppingcartAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_FoodShoppingcart_List(context);
		return holder;
	}
	@Override
	protected int getView() {
		return R.layout.item_home_product_list;
	}
}
