/*
 * Feeds BN_Food items to HolderAdapter through VH_HomeProduct_List holders built on
 * item_home_product_list. Every holder created receives the fragment and pageType given to the
 * constructor.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeProductAdapter extends HolderAdapter<BN_Food>{
	VH_HomeProduct_List holder;
	private Context context;
	protected Fragment fragment;
	/**
	 * Stays 0 when the two-argument constructor is used, and each holder then receives that 0.
	 */
	protected int pageType;
	public HomeProductAdapter(Context context,Fragment fragment) {
		super(context);
		this.context = context;
		this.fragment = fragment;
	}
	public HomeProductAdapter(Context context,Fragment fragment,int pageType) {
		super(context);
		this.context = context;
		this.fragment = fragment;
		this.pageType = pageType;
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_HomeProduct_List(context,fragment,pageType);
		return holder;
	}
	@Override
	protected int getView() {
		return R.layout.item_home_product_list;
	}
}
