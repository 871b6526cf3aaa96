/*
 * Fills one prize-table row of the number-lottery detail from a BN_LotteryPrizeDetail.ItemBean.
 * setData writes the level, the winning-bet count and the money per bet as text, exactly as the
 * server sent them.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_LotteryPrizeDetail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * Row of the number-lottery prize table: level, winning bets, money per bet.
 */
public class VH_NumLottery_Prize_Detail extends ImageViewHolder {

    @BindView(R.id.tv_prize_name)
    TextView tv_prize_name;
    @BindView(R.id.tv_prize_nums)
    TextView tv_prize_nums;
    @BindView(R.id.tv_prize_money)
    TextView tv_prize_money;
    @BindView(R.id.view_line)
    View view_line;
    private Context context;
    protected boolean compact;

    public VH_NumLottery_Prize_Detail(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    @Override
    public void setData(int position, Object o) {
        BN_LotteryPrizeDetail.ItemBean item = (BN_LotteryPrizeDetail.ItemBean) o;
        // Values are shown unformatted; a count or amount arrives as text and goes into the view
        // unchanged.
        tv_prize_name.setText(item.getWinLevel());
        tv_prize_nums.setText(item.getWinCount());
        tv_prize_money.setText(item.getWinMoney());
    }
}
