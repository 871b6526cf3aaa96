/*
 * Reuses the football score tabs for basketball. It swaps in an adapter that sets scoreType to 2
 * on each page the football adapter builds.
 */
package com.brilano.dongchidi.activity.score;

import android.support.v4.app.Fragment;

/**
 * 比分直播 - 篮球：即时比分、我的关注（比分类型 2）
 */
public class FG_Basketball_Tab extends FG_Football_Tab {

    @Override
    protected void initPages() {
        adapter = new AD_Football_Tab(getActivity(), getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page is created by the football adapter and only has its scoreType changed
                // before it is returned.
                FG_Football_Score_List page = (FG_Football_Score_List) super.getItem(position);
                page.scoreType = 2;
                return page;
            }
        };
    }
}
