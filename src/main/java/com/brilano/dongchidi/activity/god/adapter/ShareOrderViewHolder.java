/*
 * Holds the views of one shared-order row for IRecyclerView and looks each one up once in the
 * constructor, so code that fills the row can set them directly. A click anywhere on the row goes
 * to the supplied OnItemActionListener along with the row's position at the moment of the click.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class ShareOrderViewHolder extends IViewHolder {
    /**
     * Kept on the holder. The click handler below captures the constructor parameter of the same
     * name, which holds the same reference.
     */
    private OnItemActionListener listener;


    /**
     * Public and never assigned or read in this class, so any meaning it has comes from the code
     * that creates or fills the holder.
     */
    public int type;

    TextView timeView;
    TextView orderDesc;
    LinearLayout orderContent;
    ImageView lotteryIcon;
    TextView lotteryName;
    TextView issue;
    TextView orderPrice;
    TextView winHint;
    TextView orderPrize;
    ImageView winStatus;
    TextView likeCount;
    TextView messageCount;

    TextView title1;
    TextView title2;
    TextView title3;

    public ShareOrderViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes row clicks do nothing instead of throwing.
                if (listener != null) {
                    // The position is read when the click happens, not when the holder is built.
                    // This keeps it right after the holder is reused for another row.
                    listener.onItemAction(v, getPosition());
                }
            }
        });

        // Each cast assumes the layout declares that id with this view type. An id the layout
        // lacks leaves the field null.
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        orderDesc = (TextView) itemView.findViewById(R.id.tv_order_desc);
        orderContent = (LinearLayout) itemView.findViewById(R.id.ll_order_content);
        lotteryIcon = (ImageView) itemView.findViewById(R.id.iv_lottery);
        lotteryName = (TextView) itemView.findViewById(R.id.tv_lottery_name);
        issue = (TextView) itemView.findViewById(R.id.tv_issue);
        orderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
        winHint = (TextView) itemView.findViewById(R.id.tv_order_win_hint);
        orderPrize = (TextView) itemView.findViewById(R.id.tv_order_prize);
        winStatus = (ImageView) itemView.findViewById(R.id.iv_win_status);
        likeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        messageCount = (TextView) itemView.findViewById(R.id.tv_message_count);
        title1 = (TextView) itemView.findViewById(R.id.tv_title_1);
        title2 = (TextView) itemView.findViewById(R.id.tv_title_2);
        title3 = (TextView) itemView.findViewById(R.id.tv_title_3);
    }
}
