/*
 * Displays one BN_WinDetail prize tier as level, winner count and money in three text views,
 * colouring the first row differently from the rest. The view fields are filled by
 * VH_Ren9_14_Lottery_Prize_Detail_ViewBinding, and setData forwards to bindDetail after casting
 * the item.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_WinDetail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Ren9_14_Lottery_Prize_Detail extends ImageViewHolder {

    @BindView(R.id.tv_prize_name)
    TextView tv_prize_name;
    @BindView(R.id.tv_prize_nums)
    TextView tv_prize_nums;
    @BindView(R.id.tv_prize_money)
    TextView tv_prize_money;
    @BindView(R.id.ll_prize_img)
    RelativeLayout ll_prize_img;
    @BindView(R.id.iv_prize)
    ImageView iv_prize;
    /**
     * Package-private so LotteryPrizeDetailAdapter, in the same package, can toggle the divider
     * under the last row.
     */
    @BindView(R.id.view_line)
    View view_line;
    private Context context;
    protected boolean compact;

    @Override
    public void setData(int position, Object o) {
        // A non-BN_WinDetail item throws ClassCastException here.
        bindDetail(position, (BN_WinDetail) o);
    }

    public VH_Ren9_14_Lottery_Prize_Detail(Context context, boolean compact) {
        super();
        this.context = context;
        this.compact = compact;
    }

    public void bindDetail(int position, BN_WinDetail detail) {
        tv_prize_name.setText(detail.getWinLevel());
        tv_prize_money.setText(detail.getWinMoney());
        tv_prize_nums.setText(detail.getWinCount());
        // Position 0 uses color_02 and every other row color_01. Each branch recolours all three
        // views because a recycled holder would otherwise keep the previous row's colour.
        if (position == 0) {
            tv_prize_name.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_prize_nums.setTextColor(context.getResources().getColor(R.color.color_02));
        } else {
            tv_prize_name.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_prize_money.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_prize_nums.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
