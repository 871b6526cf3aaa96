/*
 * Chooses the fragment for each pager position: position 0 gets a new FG_WorldCup_Content, and
 * every other position gets a new FG_WorldCup_Content_2, so any titles beyond two would repeat the
 * second page.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_FootballWorldCup_Tab extends AD_Tab_Base {
    public AD_FootballWorldCup_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new FG_WorldCup_Content();
        } else {
            return new FG_WorldCup_Content_2();
        }
    }
}
