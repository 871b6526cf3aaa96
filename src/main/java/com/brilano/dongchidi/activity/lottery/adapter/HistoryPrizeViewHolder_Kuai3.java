/*
 * Holds the views of one dice history row: the issue, the raw numbers, three die images, the sum,
 * and the big/small and odd/even labels. All are looked up once from the inflated layout. A click
 * on the row is reported to the listener with the holder's position.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class HistoryPrizeViewHolder_Kuai3 extends RecyclerView.ViewHolder  {
    /**
     * Written by the adapter on bind; the click handler reports getPosition() instead.
     */
    public int position;

    public TextView timeText ;  //开奖期数
    public TextView lotteryNumText ;   //开奖号码

    public ImageView dice1Image;  //第一个色子图片

    public ImageView dice2Image; //第二个色子图片

    public ImageView dice3Image; //第三个色子图片

    public TextView totalValueText ;  //和值

    public TextView bigSmallText ;  //开奖大小

    public TextView singleTwinText ;  //单双

    private OnItemActionListener itemClickListener;

    public HistoryPrizeViewHolder_Kuai3(View view, final OnItemActionListener listener) {
        super(view);
        this.itemClickListener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the click unhandled.
                if(listener != null){
                    listener.onItemAction(v, HistoryPrizeViewHolder_Kuai3.this.getPosition());
                }
            }
        });

        // Lookups run once per holder. findViewById returns null for an id missing from the
        // layout, and binding would then fail when it uses that field.
        timeText = (TextView) view.findViewById(R.id.tv_time);
        lotteryNumText = (TextView) view.findViewById(R.id.tv_lottery_num);
        dice1Image = (ImageView) view.findViewById(R.id.iv_dice_1);
        dice2Image = (ImageView) view.findViewById(R.id.iv_dice_2);
        dice3Image = (ImageView) view.findViewById(R.id.iv_dice_3);
        totalValueText = (TextView) view.findViewById(R.id.tv_total_value);
        bigSmallText = (TextView) view.findViewById(R.id.tv_big_small);
        singleTwinText = (TextView) view.findViewById(R.id.tv_single_twin);

    }
}
