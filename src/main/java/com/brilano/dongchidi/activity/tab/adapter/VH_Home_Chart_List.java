/*
 * Row holder for a trend chart list. bindChart sets the lottery icon from a drawable resource id
 * and the name, then fills up to three play-type labels from the chart's type name list. setData
 * casts its object to BN_TrendChart. The label layout depends on the row position passed in.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.trendchart.BN_TrendChart;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Home_Chart_List extends ImageViewHolder {

    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_zhixuan)
    public TextView tv_zhixuan;
    @BindView(R.id.tv_zu6)
    public TextView tv_zu6;
    @BindView(R.id.tv_zu3)
    public TextView tv_zu3;
    @BindView(R.id.ll_types)
    LinearLayout ll_types;
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    private Context context;

    @Override
    public void setData(int position, Object data) {
        bindChart(position, (BN_TrendChart) data);
    }

    public VH_Home_Chart_List(Context context) {
        this.context = context;
    }

    public void bindChart(int position, BN_TrendChart chart) {
        iv_lottery.setImageResource(chart.getIconResId());
        tv_lottery_name.setText(chart.getLotteryName());
        // A null or empty type name list hides the whole label row, so no index is read.
        if (chart.getLotteryTypeNames() == null || chart.getLotteryTypeNames().size() == 0) {
            ll_types.setVisibility(View.GONE);
        } else {
            ll_types.setVisibility(View.VISIBLE);
            // Rows 4 and 5 show two labels, hide tv_zu3 and need at least two names. Every other
            // row shows three labels and needs at least three names. For example, position 2 with
            // names [a, b, c] shows a, b, c.
            if (position == 4 || position == 5) {
                tv_zhixuan.setVisibility(View.VISIBLE);
                tv_zu6.setVisibility(View.VISIBLE);
                tv_zu3.setVisibility(View.GONE);

                tv_zhixuan.setText(chart.getLotteryTypeNames().get(0));
                tv_zu6.setText(chart.getLotteryTypeNames().get(1));
            } else {
                // Visibility is set in both branches, so a label hidden on one bind is not left
                // hidden when the holder is bound again.
                tv_zhixuan.setVisibility(View.VISIBLE);
                tv_zu6.setVisibility(View.VISIBLE);
                tv_zu3.setVisibility(View.VISIBLE);

                tv_zhixuan.setText(chart.getLotteryTypeNames().get(0));
                tv_zu6.setText(chart.getLotteryTypeNames().get(1));
                tv_zu3.setText(chart.getLotteryTypeNames().get(2));
            }
        }

    }
}
