/*
 * Runs the World Cup pager hosted by FG_Football_WorldCup_Page. initPages installs the tab
 * adapter, and onCreate then reads the tab titles and the showFirstTab flag. onCreateView styles
 * the strip and picks the starting page from that flag.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;

public class FG_Football_WorldCup_Tab extends FG_TabPager {

	protected AD_FootballWorldCup_Tab tabAdapter;
	private String tabTitles[];
	private Activity activity;
	protected boolean showFirstTab; // whether the first tab is selected initially

	public static Bundle createArguments(boolean showFirstTab) {
		Bundle arguments = new Bundle();
		arguments.putBoolean("showFirstTab", showFirstTab);
		return arguments;
	}

	@Override
	protected void initPages() {
		this.adapter = new AD_FootballWorldCup_Tab(getActivity(), getChildFragmentManager());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		tabTitles = activity.getResources().getStringArray(R.array.football_worldcup_tab);
		// The cast assumes initPages has already assigned adapter, otherwise setTitles fails on
		// null.
		tabAdapter = (AD_FootballWorldCup_Tab) adapter;
		tabAdapter.setTitles(tabTitles);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Without a default, a missing key reads as false and the second page opens.
			// FG_Football_WorldCup_Page always writes the key.
			showFirstTab = arguments.getBoolean("showFirstTab");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Keeps up to two pages on each side of the current one alive instead of recreating them
		// on every swipe.
		viewPager.setOffscreenPageLimit(2);
		tabStrip.setTextColorResource(R.color.color_01);
		tabStrip.setTabSelectedTextColorResource(R.color.color_06);
		tabStrip.setTabPaddingLeftRight(100);
		if (showFirstTab){
			viewPager.setCurrentItem(0);
		} else {
			viewPager.setCurrentItem(1);
		}
		return v;
	}

}
