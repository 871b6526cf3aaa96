/*
 * Shows a fixed list of six lottery trend chart entries and opens the chosen chart on tap.
 * createChartList builds the entries from local resources, and setupList hands them to a
 * HomeChartListAdapter. onItemClick maps the tapped position either to an H5 page through
 * H5_PageForward or to a trend chart fragment hosted in AC_ContainFGBase, so its positions depend
 * on the order in which createChartList adds entries.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.adapter.HomeChartListAdapter;
import com.brilano.dongchidi.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.brilano.dongchidi.activity.trendchart.FG_Pailie3_TrendChart;
import com.brilano.dongchidi.bean.trendchart.BN_TrendChart;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FG_TrendChartTab extends FG_Tab {

    @BindView(R.id.lv_trend_chart)
    ListView lv_trend_chart;

    private HomeChartListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The parent's returned view is discarded; this fragment's own layout is bound and added
        // through addChildView, and that view is what gets returned.
        View v = addChildView(bindView(R.layout.fg_trend_chart_tab, container), "");

        setupList();

        return v;
    }

    /**
     * Builds every entry from string and drawable resources with no network call, so the full list
     * is available as soon as the view is created.
     */
    private List<BN_TrendChart> createChartList() {
        List<BN_TrendChart> list = new ArrayList<BN_TrendChart>();

        BN_TrendChart trendChart_ssq = new BN_TrendChart();
        trendChart_ssq.setIconResId(R.drawable.icon_excel);
        trendChart_ssq.setLotteryName(getResources().getString(R.string.shuangse_ball));

        BN_TrendChart trendChart_dlt = new BN_TrendChart();
        trendChart_dlt.setIconResId(R.drawable.icon_lotto);
        trendChart_dlt.setLotteryName(getResources().getString(R.string.da_le_tou));

        List<String> selection_3d = new ArrayList<String>();
        selection_3d.add(getResources().getString(R.string.zhi_xuan));
        selection_3d.add(getResources().getString(R.string.zu_xuan_6_2));
        selection_3d.add(getResources().getString(R.string.zu_xuan_3_2));

        BN_TrendChart trendChart_3d = new BN_TrendChart();
        trendChart_3d.setIconResId(R.drawable.icon_3d);
        trendChart_3d.setLotteryName(getResources().getString(R.string.bonus_pool));
        trendChart_3d.setLotteryTypeNames(selection_3d);

        BN_TrendChart trendChart_p3 = new BN_TrendChart();
        trendChart_p3.setIconResId(R.drawable.icon_array3);
        trendChart_p3.setLotteryName(getResources().getString(R.string.pailie_3));
        trendChart_p3.setLotteryTypeNames(selection_3d);

        List<String> selection_11choose5 = new ArrayList<String>();
        selection_11choose5.add(getResources().getString(R.string.miss));
        selection_11choose5.add(getResources().getString(R.string.chart_title));

        BN_TrendChart trendChart_ks = new BN_TrendChart();
        trendChart_ks.setIconResId(R.drawable.icon_ks);
        trendChart_ks.setLotteryName(getResources().getString(R.string.kuai3));
        trendChart_ks.setLotteryTypeNames(selection_11choose5);

        BN_TrendChart trendChart_11choose5 = new BN_TrendChart();
        trendChart_11choose5.setIconResId(R.drawable.icon_11choose5);
        trendChart_11choose5.setLotteryName(getResources().getString(R.string.xuan_5_of_11));
        trendChart_11choose5.setLotteryTypeNames(selection_11choose5);

        // The add order sets list positions: ssq 0, dlt 1, 3D 2, p3 3, 11-choose-5 4, ks 5, even
        // though ks is declared before 11-choose-5. onItemClick relies on exactly this order, so
        // any reordering here needs the same change there.
        list.add(trendChart_ssq);
        list.add(trendChart_dlt);
        list.add(trendChart_3d);
        list.add(trendChart_p3);
        list.add(trendChart_11choose5);
        list.add(trendChart_ks);

        return list;
    }

    /**
     * Runs from onCreateView after the layout is bound, since lv_trend_chart must already be set.
     */
    private void setupList() {
        adapter = new HomeChartListAdapter(getActivity());
        lv_trend_chart.setAdapter(adapter);

        adapter.setDatas(createChartList());
    }

    @OnItemClick(R.id.lv_trend_chart)
    protected void onItemClick(int position) {
        if (position == 0) {
            String url = AppConstants.H5_DOMAIN_API + "dcd/zst/ssq/index.html#play=0";
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.shuangse_ball), 2023, true);
        } else if (position == 1) {
            String url = AppConstants.H5_DOMAIN_API + "dcd/zst/dlt/index.html";
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.da_le_tou), 2023, true);
        } else if (position == 2) {
            Bundle b = FG_Fucai_3D_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?z1", 0);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D_TrendChart.class.getName(), "", b));
        } else if (position == 3) {
            Bundle b = FG_Pailie3_TrendChart.createArguments(AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1", 0);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie3_TrendChart.class.getName(), "", b));
        } else if (position == 4) {
            // Positions 4 and 5 build on DOMAIN_NEWS_API with a fixed lottery id in the query,
            // while the earlier positions build on H5_DOMAIN_API.
            String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=7&type=miss";
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.xuan_5_of_11), 2023, true);
        } else if (position == 5) {
            String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=9&type=miss";
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.kuai3), 2023, true);
        }
    }

}
