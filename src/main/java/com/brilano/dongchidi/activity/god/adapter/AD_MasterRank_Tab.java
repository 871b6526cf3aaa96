package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilano.dongchidi.activity.god.FG_MasterRankList;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * 大神榜单 - one FG_MasterRankList per title of R.array.master_rank; the page's position is its
 * rank type (0 strength, 1 combo, 2 star, 3 popularity, 4 fresh).
 */
public class AD_MasterRank_Tab extends AD_Tab_Base {

    public AD_MasterRank_Tab(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        FG_MasterRankList f = new FG_MasterRankList();
        Bundle bundle = new Bundle();
        // FG_MasterRankList reads its rank type from "position".
        bundle.putInt("position", position);
        f.setArguments(bundle);
        return f;
    }
}
