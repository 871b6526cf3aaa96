/*
 * Supplies the pages of the hongbao tab pager by position. The order must match the titles from
 * R.array.my_hongbao.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.chi.my.hongbao.FG_HongBao_Unused_List;
import com.brilano.dongchidi.activity.chi.my.hongbao.FG_Hongbao_Expired_List;
import com.brilano.dongchidi.activity.chi.my.hongbao.FG_Hongbao_Used_List;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_MyHongbao_Tab extends AD_Tab_Base {

    public AD_MyHongbao_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 returns null.
        Fragment fragment = null;
        if (position == 0) {
            // Each call builds a new fragment instance, and none is cached here.
            fragment = new FG_HongBao_Unused_List();
        }else if (position == 1) {
            fragment = new FG_Hongbao_Used_List();
        }else if (position == 2) {
            fragment = new FG_Hongbao_Expired_List();
        }
        return fragment;
    }
}
