/*
 * Gives HolderAdapter the shopping-cart dialog row layout and a new VH_ShoppingCart_Dialog holder
 * for every getHolder call, over a list of BN_ShoppingcartFood items.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ShoppingCartProductAdapter extends HolderAdapter<BN_ShoppingcartFood> {
	/**
	 * Refers only to the holder made most recently by getHolder, because each call overwrites it.
	 */
	VH_ShoppingCart_Dialog holder;

	public ShoppingCartProductAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_ShoppingCart_Dialog(context);
		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_shoppingcart_product_dialog;
	}

}
