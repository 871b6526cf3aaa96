/*
 * Row holder for trend chart items; the icon comes either from a drawable resource or from an
 * image loaded by URL. bindChart reads the icon, name and type name list from the BN_TrendChart
 * that setData casts from its object argument. The number of play-type labels shown depends on the
 * row position.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.trendchart.BN_TrendChart;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Home_Chart_List_Caidian extends ImageViewHolder {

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

    public VH_Home_Chart_List_Caidian(Context context) {
        this.context = context;
    }

    public void bindChart(int position, BN_TrendChart chart) {
        // A resource id of 0 means there is no local drawable. In that case the icon from
        // getLotteryIcon is loaded through the shared ImageLoader, with R.drawable.tu3_default_2
        // passed along.
        if (chart.getIconResId() != 0) {
            iv_lottery.setImageResource(chart.getIconResId());
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, chart.getLotteryIcon(), iv_lottery, R.drawable.tu3_default_2);
        }
        tv_lottery_name.setText(chart.getLotteryName());
        // A null or empty type name list hides the label row and skips all index reads.
        if (chart.getLotteryTypeNames() == null || chart.getLotteryTypeNames().size() == 0) {
            ll_types.setVisibility(View.GONE);
        } else {
            ll_types.setVisibility(View.VISIBLE);
            // Positions 0 to 3 show three labels and need at least three names. From position 4
            // on, tv_zu3 is hidden and two names are needed; for example, position 7 with [a, b]
            // shows a and b.
            if (position < 4) {
                tv_zhixuan.setVisibility(View.VISIBLE);
                tv_zu6.setVisibility(View.VISIBLE);
                tv_zu3.setVisibility(View.VISIBLE);

                tv_zhixuan.setText(chart.getLotteryTypeNames().get(0));
                tv_zu6.setText(chart.getLotteryTypeNames().get(1));
                tv_zu3.setText(chart.getLotteryTypeNames().get(2));
            } else {
                // Both branches set every label's visibility, so a reused holder never keeps the
                // previous row's state.
                tv_zhixuan.setVisibility(View.VISIBLE);
                tv_zu6.setVisibility(View.VISIBLE);
                tv_zu3.setVisibility(View.GONE);

                tv_zhixuan.setText(chart.getLotteryTypeNames().get(0));
                tv_zu6.setText(chart.getLotteryTypeNames().get(1));
            }

        }
    }
}
