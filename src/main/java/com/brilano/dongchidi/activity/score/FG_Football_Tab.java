/*
 * Hosts the score tabs in a pager. initPages creates the AD_Football_Tab adapter, onCreate hands
 * it the titles from the football_tab string array, and onCreateView styles the tab strip. Tab
 * title, selected and indicator colors depend on the verify flags and the ui type property.
 */
package com.brilano.dongchidi.activity.score;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * 比分直播入口页面
 */
public class FG_Football_Tab extends FG_TabPager {

    // 宿主 Activity
    private Activity activity;

    /**
     * The same adapter object as the inherited adapter field, cast to AD_Football_Tab so titles
     * can be set.
     */
    protected AD_Football_Tab footballAdapter;
    // 需要显示的列表标题
    private String[] tabTitles;

    @Override
    protected void initPages() {
        adapter = new AD_Football_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (Activity) getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.football_tab);
        // Relies on initPages having already assigned the inherited adapter field.
        footballAdapter = (AD_Football_Tab) adapter;
        footballAdapter.setTitles(tabTitles);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps up to two off-screen pages on each side of the current one.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setTextColorResource(R.color.color_03);
        if (verifyTurn && verifyTurnRequestSuccess) {
            // The new_ui_6 and new_ui_7 types use the header color for both the selected text and
            // the indicator. Every other case colors only the selected text.
            if (LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_6") || LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_7")) {
                tabStrip.setTabSelectedTextColorResource(R.color.app_head_color);
                tabStrip.setIndicatorColorResource(R.color.app_head_color);
            } else {
                tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
            }
        } else {
            tabStrip.setTabSelectedTextColorResource(R.color.oragle_color);
        }
        return view;
    }

}
