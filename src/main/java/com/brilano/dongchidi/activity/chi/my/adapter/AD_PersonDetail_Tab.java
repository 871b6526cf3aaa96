/*
 * Maps pager positions 0, 1 and 2 to the live, video and note tab fragments, each created fresh
 * with arguments that carry the person id given to the constructor.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.chi.my.FG_PersonLiveTab;
import com.brilano.dongchidi.activity.chi.my.FG_PersonNoteTab;
import com.brilano.dongchidi.activity.chi.my.FG_PersonVideoTab;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

public class AD_PersonDetail_Tab extends AD_Tab_Base {
    protected String personId;

    public AD_PersonDetail_Tab(Context context, FragmentManager fm, String personId) {
        super(context, fm);
        this.personId = personId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Each tab gets its arguments from its own class's factory method; a position other than
        // 0, 1 or 2 falls through and returns null.
        if (position == 0){
            fragment = new FG_PersonLiveTab();
            fragment.setArguments(FG_PersonLiveTab.newArguments(this.personId));
        }else if (position == 1){
            fragment = new FG_PersonVideoTab();
            fragment.setArguments(FG_PersonVideoTab.createArguments(this.personId));
        }else if (position == 2){
            fragment = new FG_PersonNoteTab();
            fragment.setArguments(FG_PersonNoteTab.newArguments(this.personId));
        }
        return fragment;
    }

}
