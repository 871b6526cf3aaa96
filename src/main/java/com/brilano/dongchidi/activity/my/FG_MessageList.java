/*
 * Supplies the tab adapter and the tab titles to the FG_TabPager base, which hosts them. Pages are
 * created on request by position in getItem. The titles come from a resource array and are set
 * once the fragment has been created.
 */
package com.brilano.dongchidi.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_TabPager;
import com.brilano.dongchidi.activity.my.message.FG_FoodMessageList;
import com.brilano.dongchidi.activity.my.message.FG_ProductMessageList;
import com.brilano.dongchidi.activity.my.message.FG_TuanMessageList;
import com.brilano.dongchidi.activity.tab.AD_Tab_Base;

/**
 * My messages (FG_My_Chi): one tab each for the food, product and group-buy message lists,
 * titled by R.array.message_tabs in that order.
 */
public class FG_MessageList extends FG_TabPager {

    @Override
    protected void initPages() {
        adapter = new AD_Tab_Base(getActivity(), getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 falls through to the group-buy list. The number
                // of tabs therefore decides how many pages there are, not this method.
                if (position == 0) {
                    return new FG_FoodMessageList();
                } else if (position == 1) {
                    return new FG_ProductMessageList();
                }
                return new FG_TuanMessageList();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. adapter must be non-null when it returns, or the cast and
        // setTitles on the next line would throw.
        super.onCreate(savedInstanceState);
        ((AD_Tab_Base) adapter).setTitles(getResources().getStringArray(R.array.message_tabs));
    }
}
