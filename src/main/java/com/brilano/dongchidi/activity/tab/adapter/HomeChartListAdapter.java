/*
 * Lists BN_TrendChart rows in the item_home_chart_list layout and maps taps on the tv_zhixuan,
 * tv_zu6 and tv_zu3 labels to a screen chosen by row position alone. Positions 2 and 3 start
 * FG_Fucai_3D_TrendChart or FG_Pailie3_TrendChart through AC_ContainFGBase, each given an H5 page
 * address and a mode number. Positions 4 and 5 open H5 chart pages with fixed lottery ids and
 * titles from string resources. The click targets therefore follow row order, not the data held in
 * each item.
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

public class HomeChartListAdapter extends HolderAdapter<BN_TrendChart> {
    /**
     * Overwritten by each getHolder call, so it refers only to the most recently created holder;
     * the click wiring uses the tag of the row being bound.
     */
    VH_Home_Chart_List holder;
    /**
     * Context from the constructor, used to start every screen and to read the title strings.
     */
    Context context;

    public HomeChartListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Home_Chart_List(context);
        return holder;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // super.getView must run first because it prepares the row and may create a holder through
        // getHolder. The listeners below go on the row's own holder (its tag) and are replaced on
        // every call, so a reused row view picks up the current position.
        convertView = super.getView(position, convertView, parent);
        // The cast requires the tag to be a VH_Home_Chart_List, the holder type this adapter's
        // getHolder creates.
        VH_Home_Chart_List holder = (VH_Home_Chart_List) convertView.getTag();
        //直选
        holder.tv_zhixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode number follows the query suffix for both the 3D and Pailie3 screens: z1
                // goes with 0 here, f3 with 1 and f6 with 2 in the other two handlers.
                if (position == 2) {
                    Bundle bundle = FG_Fucai_3D_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?z1", 0);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = FG_Pailie3_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1", 0);
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_Pailie3_TrendChart.class.getName(), "", bundle);
                    context.startActivity(intent);
                } else if (position == 4) {
                    // This gives DOMAIN_NEWS_API + "lotteryChart?lottery=7&type=miss"; the tv_zu6
                    // handler uses the same address with type=trend.
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=7&type=miss";
                    // The title is read from resources at tap time, so it follows the current
                    // resource configuration.
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.xuan_5_of_11), 2023, true);
                } else if (position == 5) {
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=9&type=miss";
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.kuai3), 2023, true);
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
                } else if (position == 4) {
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=7&type=trend";
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.xuan_5_of_11), 2023, true);
                } else if (position == 5) {
                    String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=9&type=trend";
                    H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.kuai3), 2023, true);
                }
            }
        });
        //组3
        holder.tv_zu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_zu3 reacts only on rows 2 and 3; rows 4 and 5 have no branch in this handler.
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
        // HomeChartCaidianAdapter uses the same row layout.
        return R.layout.item_home_chart_list;
    }
}
