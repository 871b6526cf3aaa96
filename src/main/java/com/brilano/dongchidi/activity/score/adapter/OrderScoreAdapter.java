/*
 * Adapter listing BN_FootballBetMatch rows with item_order_score. getView lets the base adapter
 * build or reuse the row, then hides the separator line on the last row and shows it on all
 * others.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_FootballBetMatch;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderScoreAdapter extends HolderAdapter<BN_FootballBetMatch> {

	public OrderScoreAdapter(Context context) {
		super(context);
	}

	/**
	 * Reassigned on every getHolder call, so it refers only to the newest holder.
	 */
	VH_Order_Score orderHolder;

	@Override
	protected ImageViewHolder getHolder(Context context) {
		orderHolder = new VH_Order_Score(context);
		return orderHolder;
	}

	@Override
	protected int getView() {
		return R.layout.item_order_score;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// The row's own holder is its tag; the orderHolder field is only the one created last.
		VH_Order_Score orderHolder = (VH_Order_Score) v.getTag();
		// Both branches set visibility because a recycled row may carry the other state. For
		// example, with 3 items, position 2 hides the line and positions 0 and 1 show it.
		if (position == getTs().size() - 1) {
			orderHolder.score_view_line.setVisibility(View.GONE);
		} else {
			orderHolder.score_view_line.setVisibility(View.VISIBLE);
		}
		return v;
	}
}
