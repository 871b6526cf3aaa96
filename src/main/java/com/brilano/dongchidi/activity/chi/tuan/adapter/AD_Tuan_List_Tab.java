/*
 * Supplies the pages of the 团好吃 list tabs, each a new FG_Tuan_List_Content built for its tab
 * index. The rest of the pager behaviour is inherited from AD_Tab_Base.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.chi.tuan.FG_Tuan_List_Content;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * Description：团好吃列表tab适配器
 */
public class AD_Tuan_List_Tab extends AD_Tab_Base {
    public AD_Tuan_List_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * Each page is a FG_Tuan_List_Content whose "position" argument picks its comId.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        // A new fragment is made on each call, and its tab index travels only in its arguments.
        Fragment fg = new FG_Tuan_List_Content();
        fg.setArguments(args);
        return fg;
    }
}
