/*
 * Supplies the two "follow" pages shown by FG_MyFollow_Tab: followed lottery orders at position 0
 * and followed masters at position 1.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.FG_MasterFollowed;
import com.brilano.dongchidi.activity.god.FG_MyFollowOrders;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * 追号 - 购彩追号、追号大神
 */

public class AD_MyFollow_Tab extends AD_Tab_Base {

    public AD_MyFollow_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }


    /**
     * Each call builds a new fragment without arguments. Positions other than 0 and 1 return null.
     */
    @Override
    public Fragment getItem(final int position) {
        FG_RefreshListview f = null;
        if (position == 0) {// 购彩追号
            f = new FG_MyFollowOrders();
        } else if (position == 1) {// 追号大神
            f = new FG_MasterFollowed();
        }
        return f;
    }

}
