/*
 * Adapter over BN_Score_Detail rows that inflates item_football_score and gives each row a
 * VH_Football_Score_Detail built with the sport flag. The constructor also reads VERIFY_TURN from
 * the "sugarBean" preference store into verifyTurn for subclasses to use.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;

import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class BaseScoreAdapter extends HolderAdapter<BN_Score_Detail> {

	/**
	 * Set once in the constructor and passed on to every holder that getHolder creates.
	 */
	protected boolean football;
	public BaseScoreAdapter(Context context, boolean is_football) {
		super(context);
		this.football = is_football;
		PrefStore ps=new PrefStore(context,"sugarBean");
		verifyTurn=ps.getBoolean("VERIFY_TURN", false);
	}

	/**
	 * Holds only the holder created most recently, because each call to getHolder overwrites it.
	 */
	ImageViewHolder holder;
	@Override
	protected ImageViewHolder getHolder(Context context) {
		holder = new VH_Football_Score_Detail(context, football);
		return holder;
	}

	/**
	 * False when the preference has never been stored, since that is the default passed to
	 * getBoolean.
	 */
	protected boolean verifyTurn;
	@Override
	protected int getView() {
		return R.layout.item_football_score;
	}
}
