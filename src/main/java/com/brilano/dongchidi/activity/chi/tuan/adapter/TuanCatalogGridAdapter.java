/*
 * Grid adapter for group-buy catalogs: HolderAdapter inflates item_tuan_catalog_grid for each cell
 * and fills it through a VH_Tuan_Catalog_Grid holder.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class TuanCatalogGridAdapter extends HolderAdapter<BN_TuanCatalog> {
	/**
	 * Points only to the most recently created holder; each getHolder call replaces it.
	 */
	VH_Tuan_Catalog_Grid holder;

	public TuanCatalogGridAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_Tuan_Catalog_Grid(context);
		return holder;
	}

	@Override
	protected int getView() {
		return R.layout.item_tuan_catalog_grid;
	}
}
