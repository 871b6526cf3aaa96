/*
 * Hosts the trend chart screen. onCreateView inflates fg_trend_chart and reads the canGoback flag
 * from arguments built by the two static helpers. It then picks which header to show and puts one
 * of two chart tab fragments into ll_trend_chart. Header setup touches rl_head, so it has to run
 * after the layout is bound.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_Trend_Chart extends FG_SugarbeanBase {
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    /**
     * Taken from the "canGoback" argument; it stays false when the fragment has no arguments.
     */
    protected boolean canGoBack;

    public static Bundle buildArguments(boolean canGoback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canGoback", canGoback);
        return bundle;
    }

    /**
     * Uses the same "canGoback" key as buildArguments and also stores a "nid" string.
     */
    public static Bundle buildArgumentsWithNid(boolean canGoback, String nid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canGoback", canGoback);
        bundle.putString("nid", nid);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_trend_chart, container), "");
        Bundle bundle = getArguments();
        if (bundle != null)
            canGoBack = bundle.getBoolean("canGoback");
        setupHeadAndTab();
        return view;
    }

    private void setupHeadAndTab() {
        // When the screen can go back, the local rl_head bar is hidden and the base class header
        // is shown with the trend chart title. Otherwise rl_head stays, tinted with
        // app_head_color, and the base header is hidden.
        if (canGoBack) {
            rl_head.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.trend_chart));
        } else {
            rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The tab variant depends on whether the app_type string resource equals "109". replace
        // removes any fragment already in ll_trend_chart.
        if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
            ft.replace(R.id.ll_trend_chart, new FG_TrendChartTab_Caidian());
        } else {
            ft.replace(R.id.ll_trend_chart, new FG_TrendChartTab());
        }
        // The commit goes through even if the host state was already saved; this transaction is
        // lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }
}
