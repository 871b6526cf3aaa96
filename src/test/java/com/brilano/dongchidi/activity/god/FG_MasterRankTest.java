/*
 * Tests the expert rankings, the followed experts tab beside them, and the red packet ranking, all
 * as user 1, whom setUp logs in. ranking finds the FG_MasterRankList fragment for one rank type,
 * searching nested fragments too. It waits until that list has rows past its headers and footers,
 * because each tab loads its own ranking.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** G7: the expert rankings, the followed experts beside them, the red packet ranking. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterRankTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** The masters a ranking tab lists, in its order, once it has them. */
    static List<String> ranking(AC_ContainFGBase page, int rankType) throws Exception {
        final ListView[] list = new ListView[1];
        TestServer.await(() -> {
            // The tabs are searched again on every poll, since a pager tab's fragment or view may
            // not exist until the tab is shown. If several match, the last one with a view wins.
            for (FG_MasterRankList tab : Experts.fragments(page, FG_MasterRankList.class)) {
                if (tab.rankType == rankType && tab.getView() != null) {
                    list[0] = (ListView) tab.getView().findViewById(R.id.lv_refresh);
                }
            }
            // A ListView's count includes headers and footers, so rows have arrived only once the
            // count exceeds them.
            return list[0] != null && list[0].getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount();
        });
        return Experts.rows(list[0], (BN_MasterRank rank) -> rank.getDi().getNick());
    }

    @Test
    public void rankingsAndFollowedExperts() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterRank.class, FG_MasterRank.createArguments(0));
        // strength: by hit rate
        assertEquals(Arrays.asList("Chef Wang", "Chef Li", "Auntie Zhou"), ranking(page, 0));
        // The tab is found by its exact label and switches the page to rank type 4.
        Experts.exact(page.getWindow().getDecorView(), "新人榜").performClick();
        // newcomers: the latest joined first
        assertEquals(Arrays.asList("Auntie Zhou", "Chef Li", "Chef Wang"), ranking(page, 4));

        FG_MasterRank rank = Screens.fragment(page, FG_MasterRank.class);
        rank.tvFollow.performClick();
        ListView followed = (ListView) Screens.fragment(page, FG_MasterFollowed.class).getView().findViewById(R.id.lv_refresh);
        TestServer.await(() -> followed.getCount() > followed.getFooterViewsCount());
        // The followed list holds BN_MasterDetailBody rows, not rankings, so the nick is read from
        // each row directly.
        assertEquals(Arrays.asList("Chef Wang"), Experts.rows(followed, (BN_MasterDetailBody master) -> master.getNick()));
        // performItemClick takes a position that counts headers, so the first row is at
        // getHeaderViewsCount. Clicking it opens Chef Wang's detail page.
        followed.performItemClick(null, followed.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_MasterDetail.class.getName(), detail.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }

    @Test
    public void redPacketRanking() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterRankRedRpt.class, null);
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        TestServer.await(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Each row gives the nick, the red packet count and the total money. Only Chef Wang has
        // anything: one packet worth 50.0.
        assertEquals(Arrays.asList("Chef Wang 1 50.0", "Chef Li 0 0.0", "Auntie Zhou 0 0.0"),
                Experts.rows(list, (BN_MasterRank r) -> r.getDi().getNick() + " " + r.getRedRpt().getTotal() + " " + r.getRedRpt().getTotalMoney()));
    }
}
