/*
 * Feeds a view pager with store pages: the list given to setCatalogs sets the page count and tab
 * titles, while getItem builds each page from the store id alone.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class AD_Store extends FragmentStatePagerAdapter {
	private Context context;
	private List<BN_New_Catalog> catalogs;
	protected String storeId;

	public AD_Store(FragmentActivity context, FragmentManager fm, String storeID) {
		super(fm);
		this.context=context;
		catalogs=new ArrayList<>();
		this.storeId=storeID;
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment fragment;
		// Position 0 gets the store home page; every other position gets the product page,
		// whatever its catalog says.
		if (pos == 0) {
			fragment=FG_StoreHomePage.newInstance(storeId);
		} else {
			fragment=FG_StoreProductPage.newInstance(storeId);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return catalogs.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return catalogs.get(position).getName();
	}
	public void setCatalogs(List<BN_New_Catalog> list){
		if(list!=null){
			catalogs.clear();
			catalogs.addAll(list);
			notifyDataSetChanged();
		}
	}
}
