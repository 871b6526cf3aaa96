/*
 * Supplies the fragment for each tab position through getItem. Positions 0, 1 and 2 each get a new
 * FG_PreLive_List whose arguments Bundle holds that position under "position". The three tabs
 * therefore use one fragment class and differ only in that argument.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.my.collection.FG_PreLive_List;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_PreLive_Tab extends AD_Tab_Base {

    public AD_PreLive_Tab(Context ctx, FragmentManager fm) {
        super(ctx, fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        if (position == 0) {
            Bundle arg = new Bundle();
            arg.putInt("position", position);
            f = new FG_PreLive_List();
            f.setArguments(arg);
        }else if (position == 1) {
            Bundle arg = new Bundle();
            arg.putInt("position", position);
            f = new FG_PreLive_List();
            f.setArguments(arg);
        }else if (position == 2) {
            Bundle arg = new Bundle();
            arg.putInt("position", position);
            f = new FG_PreLive_List();
            f.setArguments(arg);
        }


        // A position outside 0 to 2 matches no branch and gets null.
        return f;
    }
}
