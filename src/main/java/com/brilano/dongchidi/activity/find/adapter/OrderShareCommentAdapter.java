/*
 * Lists the comments on an order share through HolderAdapter, creating a VH_OrderShareComment per
 * row from item_order_comment. It also hides the divider on the final row so the list ends without
 * a trailing line.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderShareCommentAdapter extends HolderAdapter<BN_PlanComment> {

	/**
	 * Holds only the holder created last.
	 */
	VH_OrderShareComment commentHolder;

	public OrderShareCommentAdapter(Context context) {
		super(context);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		commentHolder = new VH_OrderShareComment(context);
		return commentHolder;
	}

	@Override
	protected int getView() {
		return R.layout.item_order_comment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View contentView = super.getView(position, convertView, parent);
		// The base adapter's view carries the row holder as its tag, and the cast assumes it is
		// the one made by getHolder.
		VH_OrderShareComment rowHolder = (VH_OrderShareComment) contentView.getTag();
		
		// Only the last row drops its divider. With 3 comments, position 2 hides it while
		// positions 0 and 1 show it.
		if (position == getTs().size() - 1) {
			rowHolder.view_comment_line.setVisibility(View.GONE);
		} else {
			// It is set back to visible explicitly, because a recycled last-row view may still
			// have it hidden.
			rowHolder.view_comment_line.setVisibility(View.VISIBLE);
		}
		return contentView;
	}
}
