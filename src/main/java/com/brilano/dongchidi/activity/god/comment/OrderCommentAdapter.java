/*
 * Lists BN_PlanComment items in item_order_comment rows bound by VH_OrderComment and hides the
 * divider under the final comment. Taps on like, delete and report inside a row are handled by the
 * holder, which posts events instead of calling back into this adapter.
 */
package com.brilano.dongchidi.activity.god.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class OrderCommentAdapter extends HolderAdapter<BN_PlanComment> {

    VH_OrderComment holder;


    public OrderCommentAdapter(Context context) {
        super(context);

    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_OrderComment(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_order_comment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View view = super.getView(position, convertView, parent);
        // The row's own holder is its tag; holder is only the one created last.
        VH_OrderComment rowHolder = (VH_OrderComment) view.getTag();

        // Both branches are needed because a row recycled from the last position must get its
        // divider back; for example, with 4 comments only position 3 hides it.
        if (position == getTs().size() - 1) {
            rowHolder.view_comment_line.setVisibility(View.GONE);

        } else {
            rowHolder.view_comment_line.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
