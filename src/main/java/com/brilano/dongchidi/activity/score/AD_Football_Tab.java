/*
 * Supplies the two score-list pages: position 0 the live scores, position 1 the followed matches.
 * A new fragment is built on each getItem call, and any other position gives null.
 */
package com.brilano.dongchidi.activity.score;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * 比分直播 - 即时比分、我的关注
 */
public class AD_Football_Tab extends AD_Tab_Base {

    public AD_Football_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions other than 0 and 1.
        Fragment f = null;
        if (position == 0) {// 即时比分
            f = new FG_Football_Score_List();
        } else if (position == 1) {// 我的关注
            f = new FG_Football_My_Score_List();
        }
        return f;
    }
}
