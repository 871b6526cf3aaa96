/*
 * Supplies the pages of a two-tab pager. Position 0 gets an FG_MasterLive_List and position 1 an
 * FG_MasterLive_Followed_List, and each receives its own index under the "position" argument key.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.diba.home.FG_MasterLive_Followed_List;
import com.brilano.dongchidi.activity.god.live.FG_MasterLive_List;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_MasterLive_Tab extends AD_Tab_Base {
	
	public AD_MasterLive_Tab(Context ct, FragmentManager fm) {
		super(ct, fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment frag = null;
		if (position == 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			frag = new FG_MasterLive_List();
			frag.setArguments(bundle);
		} else if (position == 1) {
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			frag = new FG_MasterLive_Followed_List();
			frag.setArguments(bundle);
		}
		// Any position other than 0 or 1 falls through both branches and returns null.
		return frag;
	}
	


}
