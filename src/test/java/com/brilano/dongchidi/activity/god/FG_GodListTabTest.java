/*
 * Drives the expert list tab as user 1 against the test server. It waits for both the ranking grid
 * and the plan list to fill, then checks that the followed toggle reloads the plans, and so does a
 * filter chosen from the popup. Every check waits on adapter counts through TestServer.await,
 * because the rows arrive from server replies handled on the main looper.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** G7: the expert list tab: the top experts, the plans on sale, those of followed experts, the closed ones. */
@RunWith(RobolectricTestRunner.class)
public class FG_GodListTabTest {

    @Test
    public void topExpertsAndPlansByFilter() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_GodListTab.class, null);
        FG_GodListTab tab = Screens.fragment(page, FG_GodListTab.class);
        // The two adapters load from separate replies, so the test waits for both counts before it
        // reads any rows.
        TestServer.await(() -> tab.rankAdapter.getCount() == 3 && tab.planAdapter.getCount() == 2);
        assertEquals(Arrays.asList("Chef Wang", "Chef Li", "Auntie Zhou"), Experts.rows(tab.gv_leader_god, (BN_MasterRank rank) -> rank.getDi().getNick()));
        assertEquals(Arrays.asList(101, 201), plans(tab));

        tab.tv_followed.performClick();
        TestServer.await(() -> tab.planAdapter.getCount() == 1);
        assertEquals(Arrays.asList(101), plans(tab));

        tab.ll_filter.performClick();
        Experts.exact(tab.filterPopup.getContentView(), page.getString(R.string.master_order_end_2)).performClick();
        // A count of 2 alone could match a list that still starts with plan 101. Requiring a
        // different first id makes the test wait for the filtered reply itself.
        TestServer.await(() -> tab.planAdapter.getCount() == 2 && tab.planAdapter.getTs().get(0).getPlanId() != 101);
        assertEquals(Arrays.asList(102, 103), plans(tab));
        assertEquals(page.getString(R.string.master_order_end_2), tab.tv_filter.getText().toString());
    }

    private static List<Integer> plans(FG_GodListTab tab) {
        return Experts.rows(tab.lv_leader_god, (BN_MasterPlan plan) -> plan.getPlanId());
    }
}
