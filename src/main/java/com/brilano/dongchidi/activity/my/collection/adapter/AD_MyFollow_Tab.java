/*
 * Supplies the fragment for each tab position through getItem: position 0 gets a
 * FG_Follow_Daren_List and position 1 a FG_Follow_Store_List, and each is given a Bundle that
 * stores its position under the key "position".
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.my.collection.FG_Follow_Daren_List;
import com.brilano.dongchidi.activity.my.collection.FG_Follow_Store_List;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_MyFollow_Tab extends AD_Tab_Base {
    public AD_MyFollow_Tab(Context ctx, FragmentManager fm) {
        super(ctx, fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        if (position == 0) {
            Bundle arg = new Bundle();
            arg.putInt("position", position);
            f = new FG_Follow_Daren_List();
            f.setArguments(arg);
        }else if (position == 1) {
            Bundle arg = new Bundle();
            arg.putInt("position", position);
            f = new FG_Follow_Store_List();
            f.setArguments(arg);
        }
        // Any position other than 0 or 1 matches neither branch, so null is returned.
        return f;
    }
}
