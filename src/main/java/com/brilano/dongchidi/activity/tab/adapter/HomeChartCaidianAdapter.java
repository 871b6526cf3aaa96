/*
 * Lists BN_TrendChart rows in the item_home_chart_list layout and turns taps on three labels of
 * each row into navigation. Positions 2 and 3 open FG_Fucai_3D_TrendChart or FG_Pailie3_TrendChart
 * inside AC_ContainFGBase, each given an H5 page address and a mode number. Positions from 4 up
 * open an H5 page built from that row's own lottery id and name. HomeChartListAdapter uses fixed
 * values at those positions; this adapter takes them from the data list.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.brilano.dongchidi.activity.trendchart.FG_Pailie3_TrendChart;
import com.brilano.dongchidi.bean.trendchart.BN_TrendChart;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class HomeChartCaidianAdapter extends HolderAdapter<BN_TrendChart> {
    /**
     * Holds whichever holder getHolder created last; getView takes the row's holder from the view
     * tag, so this field does not decide which row gets listeners.
     */
    VH_Home_Chart_List_Caidian holder;
    /**
     * Kept so the click handlers can build intents and start screens.
     */
    Context context;

    public HomeChartCaidianAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Home_Chart_List_Caidian(context);
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // super.getView must run first so the row's own holder (its tag) refers to prepared views.
        // The listeners are replaced each call and capture this position.
        convertView = super.getView(position, convertView, parent);
        // The cast requires the tag to be a VH_Home_Chart_List_Caidian, the type getHolder
        // creates.
        VH_Home_Chart_List_Caidian holder = (VH_Home_Chart_List_Caidian) convertView.getTag();
        //直选
        holder.tv_zhixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0 and 1 match no branch, so taps there do nothing. Here z1 is paired
                // with mode 0; the other handlers pair f6 with 2 and f3 with 1.
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?z1", 0);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1", 0);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                }else if(position >= 4){
                    // For lottery id 7 this gives DOMAIN_NEWS_API +
                    // "lotteryChart?lottery=7&type=miss"; the tv_zu6 handler builds the same
                    // address with type=trend.
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery="+ts.get(position).getLotteryId()+"&type=miss";
                    // Every H5 branch in both chart adapters passes the same 2023 and true.
                    H5_PageForward.h5ForwardToH5Page(context, url, ts.get(position).getLotteryName(), 2023, true);
                }
            }
        });
        //组6
        holder.tv_zu6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?f6", 2);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f6", 2);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if(position >= 4){
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery="+ts.get(position).getLotteryId()+"&type=trend";
                    H5_PageForward.h5ForwardToH5Page(context, url, ts.get(position).getLotteryName(), 2023, true);
                }
            }
        });
        //组3
        holder.tv_zu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_zu3 has no branch for positions 4 and up, so taps on it react only on rows 2
                // and 3.
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?f3", 1);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f3", 1);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    protected int getView() {
        // HomeChartListAdapter uses the same row layout.
        return R.layout.item_home_chart_list;
    }
}
