/*
 * Supplies the two pages of a master's detail screen, a recommendation list at position 0 and a
 * record page at position 1. Both are built for the masterId given to the constructor.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.god.FG_MasterRecommendContent_New;
import com.brilano.dongchidi.activity.god.detail.FG_MasterDetailRecord;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * 大神详情 - 推荐、战绩
 */

public class AD_MasterDetail_Tab extends AD_Tab_Base {

    // ------------------------ Bean ----------------------------
    protected int masterId;

    public AD_MasterDetail_Tab(Context context, FragmentManager fm, int masterId) {
        super(context, fm);
        this.masterId = masterId;
    }


    /**
     * Each page gets its arguments from its own class's createArguments(masterId). Any position
     * other than 0 or 1 returns null, so the page count in the base adapter must not go above 2.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (position == 0) {// 推荐
            f = new FG_MasterRecommendContent_New();
            f.setArguments(FG_MasterRecommendContent_New.createArguments(masterId));
        } else if (position == 1) {// 战绩
            f = new FG_MasterDetailRecord();
            f.setArguments(FG_MasterDetailRecord.createArguments(masterId));
        }
        return f;
    }
}
