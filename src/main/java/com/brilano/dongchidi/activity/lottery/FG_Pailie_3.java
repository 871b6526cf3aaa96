/*
 * Reuses the number-picking screen of FG_Fucai_3D for Pailie 3 by overriding its hooks for this
 * game. It keeps its own saved play type, opens its own trend-chart page, and opens its own
 * order-confirmation screen. The base class drives these hooks and shares playType,
 * appSharedPreferences, lotteryData and noDataText with them.
 */
package com.brilano.dongchidi.activity.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.brilano.dongchidi.activity.trendchart.FG_Pailie3_TrendChart;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.AppConstants;

public class FG_Pailie_3 extends FG_Fucai_3D {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefix for the empty-data text, built from the game's name plus a dash.
        noDataText = getResources().getString(R.string.pailie_3) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(layoutInflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void loadPlayType() {
        // Play type is kept under its own preference key, apart from the 3D game's, and starts at
        // 0 when nothing has been saved.
        playType = appSharedPreferences.getInt("PAILIE_3_TYPE", 0);
    }

    @Override
    protected void savePlayType(int type) {
        appSharedPreferences.put("PAILIE_3_TYPE", Integer.valueOf(type));
    }

    @Override
    protected void openTrendChart() {
        // Play types 0, 1 and 2 each select a page variant through the query suffix. Any other
        // value leaves the URL empty, and the chart screen is still opened with it.
        String url = "";
        if (playType == 0) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1";
        } else if (playType == 2) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f6";
        } else if (playType == 1) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f3";
        }

        Bundle bundle = FG_Pailie3_TrendChart.createArguments(url, playType);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Pailie3_TrendChart.class.getName(), "", bundle);
        startActivity(intent);
    }

    @Override
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        // The confirmation screen gets both the chosen bet and the base class's current
        // lotteryData.
        Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.createArguments(bet, lotteryData);
        Intent it = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle);
        startActivity(it);
    }
}
