/*
 * Supplies the two pages of a master's screen: the content list from FG_MasterLiaoContent at
 * position 0 and a live list at position 1. Both are built from the masterId given to the
 * constructor.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.god.FG_MasterDetailLiveList;
import com.brilano.dongchidi.activity.god.FG_MasterLiaoContent;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * 大神 - 爆料，直播
 */

public class AD_MasterDetail_Tab_2 extends AD_Tab_Base {

    // ------------------------ Bean ----------------------------
    protected int masterId;
    protected String label;

    public AD_MasterDetail_Tab_2(Context context, FragmentManager fm, int masterId) {
        super(context, fm);
        this.masterId = masterId;
    }

    /**
     * Also stores label; getItem here builds its pages from masterId only.
     */
    public AD_MasterDetail_Tab_2(Context context, FragmentManager fm, int masterId, String label) {
        super(context, fm);
        this.masterId = masterId;
        this.label=label;
    }

    /**
     * Position 0 uses newArguments and position 1 uses createBundle6, each with masterId. Any
     * other position returns null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (position == 0) {// 爆料
            f = new FG_MasterLiaoContent();
            f.setArguments(FG_MasterLiaoContent.newArguments(masterId));
        } else if (position == 1) {// 直播
            f = new FG_MasterDetailLiveList();
            f.setArguments(FG_MasterDetailLiveList.createBundle6(masterId));
        }
        return f;
    }
}
