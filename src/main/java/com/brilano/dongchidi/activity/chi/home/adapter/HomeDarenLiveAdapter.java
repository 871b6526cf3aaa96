/*
 * Lists BN_MasterLive entries by pairing a VH_HomeDarenLive_List holder with the
 * item_home_daren_live_list layout; both go to HolderAdapter through the two overrides.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeDarenLiveAdapter extends HolderAdapter<BN_MasterLive>{
	/**
	 * Replaced on each getHolder call, so it holds only the newest holder.
	 */
	VH_HomeDarenLive_List holder;
	public HomeDarenLiveAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_HomeDarenLive_List(context);
		return holder;
	}
	
	@Override
	protected int getView() {
		return R.layout.item_home_daren_live_list;
	}
}
