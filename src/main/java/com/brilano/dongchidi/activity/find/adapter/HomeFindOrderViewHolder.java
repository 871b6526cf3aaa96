/*
 * Holds the views of one shared-order row for HomeFindRecycleAdapter, which inflates the order
 * layout, builds this holder with its listener and rewrites the fields on each bind; a tap
 * anywhere on the row reports the row's current position to that listener.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class HomeFindOrderViewHolder extends RecyclerView.ViewHolder {

    public ImageView godIcon;

    public TextView godName;

    /**
     * official and free are set to GONE on every order bind.
     */
    public ImageView official;

    public ImageView free;

    public TextView time;

    public TextView orderDesc;

    public LinearLayout orderContent;

    public ImageView lottery;

    public TextView lotteryName;

    public TextView issue;

    /**
     * orderPrice, orderWinHint and orderPrize hold the three values; title1 to title3 hold their
     * matching labels, and the adapter shows or hides each value together with its label.
     */
    public TextView orderPrice;

    public TextView orderWinHint;

    public TextView orderPrize;

    public TextView likeCount;

    public TextView messageCount;

    /**
     * Status badge image, chosen by the adapter from the plan kind and state.
     */
    public ImageView winStatus;

    public TextView title1;
    public TextView title2;
    public TextView title3;

    public int type;

    private OnItemActionListener listener;

    public HomeFindOrderViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;

        // A null listener makes taps a no-op; the position is looked up at tap time rather than
        // captured here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(view, getPosition());
                }
            }
        });
        // Lookups by id; any id missing from the inflated layout leaves its field null.
        godIcon = (ImageView) itemView.findViewById(R.id.iv_god_icon);
        godName = (TextView) itemView.findViewById(R.id.tv_god_name);
        official = (ImageView) itemView.findViewById(R.id.iv_official);
        free = (ImageView) itemView.findViewById(R.id.iv_free);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        orderDesc = (TextView) itemView.findViewById(R.id.tv_order_desc);
        orderContent = (LinearLayout) itemView.findViewById(R.id.ll_order_content);
        lottery = (ImageView) itemView.findViewById(R.id.iv_lottery);
        lotteryName = (TextView) itemView.findViewById(R.id.tv_lottery_name);
        issue = (TextView) itemView.findViewById(R.id.tv_issue);
        orderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
        orderWinHint = (TextView) itemView.findViewById(R.id.tv_order_win_hint);
        orderPrize = (TextView) itemView.findViewById(R.id.tv_order_prize);
        winStatus = (ImageView) itemView.findViewById(R.id.iv_win_status);
        likeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        messageCount = (TextView) itemView.findViewById(R.id.tv_message_count);
        title1 = (TextView) itemView.findViewById(R.id.tv_title_1);
        title2 = (TextView) itemView.findViewById(R.id.tv_title_2);
        title3 = (TextView) itemView.findViewById(R.id.tv_title_3);
    }
}
