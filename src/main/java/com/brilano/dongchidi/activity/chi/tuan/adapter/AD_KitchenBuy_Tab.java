/*
 * Tab pager adapter that creates one FG_KitchenBuy_Content per tab and passes the tab index as its
 * argument. The context and fragment manager go straight to AD_Tab_Base, and all other adapter
 * behaviour comes from there.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.chi.kitchen.FG_KitchenBuy_Content;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * Description：tab适配器
 */
public class AD_KitchenBuy_Tab extends AD_Tab_Base {
    public AD_KitchenBuy_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * Each call builds a new FG_KitchenBuy_Content whose only argument is the tab position.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();

        Fragment fg = new FG_KitchenBuy_Content();
        fg.setArguments(FG_KitchenBuy_Content.newArguments(position));

        return fg;
    }
}
