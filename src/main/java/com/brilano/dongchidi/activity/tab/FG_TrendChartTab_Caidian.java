/*
 * Shows four fixed trend chart entries, then appends one entry per chart-capable lottery of the
 * first sport and first welfare shop that HomeApi returns for the region stored in shared
 * preferences. setupList attaches a HomeChartCaidianAdapter and starts loadChartList. Its HTTP
 * callback fills the adapter with the combined list, or with only the fixed entries on error.
 * onItemClick handles positions 0 to 3 with fixed targets and builds the address for later
 * positions from the adapter's entry at that position.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.adapter.HomeChartCaidianAdapter;
import com.brilano.dongchidi.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.brilano.dongchidi.activity.trendchart.FG_Pailie3_TrendChart;
import com.brilano.dongchidi.api.home.HomeApi;
import com.brilano.dongchidi.bean.home.BN_HomeBody;
import com.brilano.dongchidi.bean.home.BN_Region;
import com.brilano.dongchidi.bean.home.BN_Shop;
import com.brilano.dongchidi.bean.home.BN_ShopLottery;
import com.brilano.dongchidi.bean.trendchart.BN_TrendChart;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FG_TrendChartTab_Caidian extends FG_Tab {

    @BindView(R.id.lv_trend_chart)
    ListView lv_trend_chart;

    private HomeChartCaidianAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(bindView(R.layout.fg_trend_chart_tab, container), "");

        setupList();

        return v;
    }

    /**
     * The four fixed entries fill positions 0 to 3. The adapter receives them together with the
     * shop entries inside handleHomeBody, or alone when the request fails, so the list stays empty
     * until the request returns.
     */
    protected void loadChartList() {
        // Final because the anonymous subscriber below appends to this same list and hands it to
        // the adapter after the request finishes.
        final List<BN_TrendChart> chartList = new ArrayList<BN_TrendChart>();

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


        chartList.add(trendChart_ssq);
        chartList.add(trendChart_dlt);
        chartList.add(trendChart_3d);
        chartList.add(trendChart_p3);

        // An empty stored string yields a default BN_Region without parsing; a non-empty but
        // malformed string makes Gson throw before any request is sent.
        final String regionJSON = appSharedPreferences.getString("APP_REGION_JSON", "");
        final BN_Region region = regionJSON.isEmpty() ? new BN_Region() : new Gson().fromJson(regionJSON, BN_Region.class);
        final double lat = region.getLat();
        final double lng = region.getLng();
        // -1 is passed when no region id has been stored.
        final int regionId = appSharedPreferences.getInt("APP_REGION_ID", -1);


        // The callbacks run after loadChartList has returned, and they need adapter to be set;
        // setupList guarantees this by assigning it before calling here.
        HomeApi.loadHomeByRegion(getActivity(), lat, lng, regionId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The cast expects loadHomeByRegion to deliver a BN_HomeBody; any other type
                // throws ClassCastException here.
                BN_HomeBody homeBody = (BN_HomeBody) o;
                handleHomeBody(homeBody);
            }

            @Override
            protected void _onError(BN_Exception e) {
                adapter.setDatas(chartList);
            }

            // Uses only the first shop of each list: the sport shop is marked with setSport(true),
            // the welfare shop with setSport(false), and the lotteries of both go into
            // welfare_shopLotteries in that order. Entries with quickFlag 0 are skipped and the
            // rest are appended after the four fixed ones. For example, two sport lotteries
            // flagged 1 and one welfare lottery flagged 0 give 6 entries, and positions 4 and 5
            // open the two sport lotteries. A lottery listed by both shops is appended twice.
            protected void handleHomeBody(BN_HomeBody homeBody) {
                List<BN_Shop> sportShops = homeBody.getSportShops();
                List<BN_Shop> welfareShops = homeBody.getWelfareShops();

                List<BN_ShopLottery> welfare_shopLotteries = new ArrayList<BN_ShopLottery>();
                final List<BN_Shop> shopList = new ArrayList<BN_Shop>();

                // A null or empty list contributes no shop, leaving only the fixed entries when
                // both are missing.
                if (sportShops != null && sportShops.size() > 0) {
                    BN_Shop sportShop = sportShops.get(0);
                    sportShop.setSport(true);
                    shopList.add(sportShop);
                    welfare_shopLotteries.addAll(sportShop.getLotteries());
                }

                if (welfareShops != null && welfareShops.size() > 0) {
                    BN_Shop welfareShop = welfareShops.get(0);
                    welfareShop.setSport(false);
                    shopList.add(welfareShop);
                    welfare_shopLotteries.addAll(welfareShop.getLotteries());
                }

                for (BN_ShopLottery shopLottery : welfare_shopLotteries) {
                    if (shopLottery.getQuickFlag() == 0) {//走势图没有的跳过
                        continue;
                    }

                    // Each appended entry gets its own two-item list of play names, the miss and
                    // chart titles.
                    List<String> nameList = new ArrayList<String>();
                    nameList.add(getResources().getString(R.string.miss));
                    nameList.add(getResources().getString(R.string.chart_title));

                    BN_TrendChart trendChart = new BN_TrendChart();
                    // Unlike the fixed entries, these carry an icon value from the server and the
                    // lottery id that onItemClick puts into the chart address.
                    trendChart.setLotteryIcon(shopLottery.getIcon());
                    trendChart.setLotteryName(shopLottery.getName());
                    trendChart.setLotteryId(shopLottery.getId());
                    trendChart.setLotteryTypeNames(nameList);

                    chartList.add(trendChart);
                }

                adapter.setDatas(chartList);
            }
        }, false, mLifeCycleEvents);
    }


    private void setupList() {
        adapter = new HomeChartCaidianAdapter(getActivity());
        lv_trend_chart.setAdapter(adapter);

        loadChartList();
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
        } else if (position >= 4) {
            String url = AppConstants.DOMAIN_NEWS_API + "lotteryChart?lottery=" + adapter.getTs().get(position).getLotteryId() + "&type=miss";
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, adapter.getTs().get(position).getLotteryName(), 2023, true);
        }
    }

}
