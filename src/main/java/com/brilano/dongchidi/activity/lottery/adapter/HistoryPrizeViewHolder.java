/*
 * Holds the issue and winning-number text views of one history row, and passes a click on the row
 * to the listener, if any, along with the holder's position.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class HistoryPrizeViewHolder extends RecyclerView.ViewHolder  {
    /**
     * Written by the adapter on bind; clicks do not read it.
     */
    public int position;

    public TextView timeText ;  //开奖期数
    public TextView lotteryNumText ;   //开奖号码

    private OnItemActionListener itemClickListener;

    public HistoryPrizeViewHolder(View view, final OnItemActionListener listener) {
        super(view);
        this.itemClickListener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor argument captured by the closure rather than the field, and
                // skips the call when it is null.
                if(listener != null){
                    listener.onItemAction(v, HistoryPrizeViewHolder.this.getPosition());
                }
            }
        });

        timeText = (TextView) view.findViewById(R.id.tv_time);
        lotteryNumText = (TextView) view.findViewById(R.id.tv_lottery_num);
    }
}
