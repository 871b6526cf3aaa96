/*
 * Hosts the two-tab pager built by AD_MasterLive_Tab, labels it from the master_live string array
 * and styles its tab strip. initPages creates the adapter, onCreate hands it the titles, and
 * onCreateView adjusts the pager and strip once the base class has created them.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;

public class FG_MasterLive_Tab extends FG_TabPager {
	private Activity activity = null;
	private String[] tabTitles;
	protected AD_MasterLive_Tab liveAdapter;

	@Override
	protected void initPages() {
		adapter = new AD_MasterLive_Tab(getActivity(),
				getChildFragmentManager());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		tabTitles = activity.getResources().getStringArray(R.array.master_live);
		// The cast and the setTitles call need initPages to have filled adapter before this line
		// runs.
		liveAdapter = (AD_MasterLive_Tab) adapter;
		liveAdapter.setTitles(tabTitles);// 设置适配器页面
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = super.onCreateView(inflater, container, savedInstanceState);
		// A limit of 2 covers both pages, so neither is destroyed while the other is shown.
		viewPager.setOffscreenPageLimit(2);
		tabStrip.setTextColorResource(R.color.color_03);
		tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
		tabStrip.setTabPaddingLeftRight(60);
		return mView;
	}
}
