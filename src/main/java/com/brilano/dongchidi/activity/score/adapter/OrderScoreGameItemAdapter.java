/*
 * Adapter listing BN_ScoreBet entries of an order with item_order_score_game_item. After the base
 * getView builds or recycles a row, that row's own holder hides its view_line divider for the
 * final entry only.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_ScoreBet;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderScoreGameItemAdapter extends HolderAdapter<BN_ScoreBet> {

	public OrderScoreGameItemAdapter(Context context) {
		super(context);
	}

	/**
	 * Reassigned by every getHolder call and not used for binding rows.
	 */
	VH_Order_Score_Game_Item gameItemHolder;

	@Override
	protected ImageViewHolder getHolder(Context context) {
		gameItemHolder = new VH_Order_Score_Game_Item(context);
		return gameItemHolder;
	}

	@Override
	protected int getView() {
		return R.layout.item_order_score_game_item;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// The row's own holder is its tag; the gameItemHolder field is only the one created last.
		VH_Order_Score_Game_Item gameItemHolder = (VH_Order_Score_Game_Item) v.getTag();
		// Visibility is set in both branches so a reused row that was once last shows its line
		// again. With a single entry, position 0 is last and its divider is hidden.
		if (position == getTs().size() - 1) {
			gameItemHolder.view_line.setVisibility(View.GONE);
		} else {
			gameItemHolder.view_line.setVisibility(View.VISIBLE);
		}
		return v;
	}
}
