/*
 * Supplies the two fragments of a tabbed pager built on AD_Tab_Base: position 0 becomes an
 * FG_Order_Share_List and position 1 an FG_Order_Share_List_Jh, each created fresh with an empty
 * argument Bundle.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.find.FG_Order_Share_List;
import com.brilano.dongchidi.activity.find.FG_Order_Share_List_Jh;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_Order_Share_Tab extends AD_Tab_Base {


    public AD_Order_Share_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        Fragment fragment = null;
        // Only indices 0 and 1 produce a fragment, so the tab count must not exceed two.
        if (i == 0) {
            fragment = new FG_Order_Share_List();
        } else if (i == 1) {
            fragment = new FG_Order_Share_List_Jh();
        }
        fragment.setArguments(args);
        return fragment;
    }

}
