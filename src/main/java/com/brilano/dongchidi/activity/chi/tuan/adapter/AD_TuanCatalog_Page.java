/*
 * State pager adapter with one FG_TuanCatalog_Product_List page per group-buy catalog, each built
 * from that catalog's image URL and code. Tab titles are the catalog names. The adapter keeps its
 * own list, refilled by setCatalogs, so getCount, getItem and getPageTitle all read the same list.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.activity.chi.tuan.FG_TuanCatalog_Product_List;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：团购分类pageadapter
 */
public class AD_TuanCatalog_Page extends FragmentStatePagerAdapter {

	private Context context;
	private List<BN_New_Catalog> catalogs;

	public AD_TuanCatalog_Page(FragmentActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = activity;
		this.catalogs = new ArrayList<>();
	}

	@Override
	public Fragment getItem(int position) {

		FG_TuanCatalog_Product_List fg_cat = new FG_TuanCatalog_Product_List();
		// Positions run from 0 to getCount() - 1, so they index the catalog list directly.
		BN_New_Catalog catalog = catalogs.get(position);
		fg_cat.setArguments(FG_TuanCatalog_Product_List.buildArguments(catalog.getImgUrl(), catalog.getCode()));

		return fg_cat;
	}

	@Override
	public int getCount() {
		return catalogs.size();
	}

	/**
	 * POSITION_NONE makes the pager treat every existing page as removed after
	 * notifyDataSetChanged. As a result, all pages are rebuilt from the new catalogs instead of
	 * keeping old fragments.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return catalogs.get(position).getName();
	}

	/**
	 * A null list is ignored and the current pages stay, while an empty list removes them all. The
	 * entries are copied, so later changes to the caller's list do not reach the pager.
	 */
	public void setCatalogs(List<BN_New_Catalog> catalogs) {
		if (catalogs != null) {
			this.catalogs.clear();
			this.catalogs.addAll(catalogs);
			notifyDataSetChanged();
		}
	}
}
