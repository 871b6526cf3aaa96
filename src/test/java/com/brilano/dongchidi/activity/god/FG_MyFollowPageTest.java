/*
 * Puts a planFollows record for user 1 on plan 102 straight into the test server's store. It then
 * opens the user's follow page and checks that the orders tab lists that plan with its expert's
 * nick and its state. Clicking the row must open the plan's detail.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** G7: the plans the user follows (the experts he follows: FG_MasterRankTest). */
@RunWith(RobolectricTestRunner.class)
public class FG_MyFollowPageTest {

    @Test
    public void followedPlans() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        // a plan the user has followed (paid for on the H5 page)
        JsonObject follow = new JsonObject();
        follow.addProperty("UserID", "1");
        follow.addProperty("planId", 102);
        // The record goes into the store before the page opens, so the page's first load already
        // sees it. UserID is stored as the string "1", while planId is a number.
        TestServer.store().add("planFollows", "id", follow);
        AC_ContainFGBase page = Screens.open(FG_MyFollowPage.class, null);

        ListView plans = (ListView) Screens.fragment(page, FG_MyFollowOrders.class).getView().findViewById(R.id.lv_refresh);
        // The list counts headers and footers, so the test waits until its count exceeds them.
        TestServer.await(() -> plans.getCount() > plans.getHeaderViewsCount() + plans.getFooterViewsCount());
        assertEquals(Arrays.asList("102 Chef Wang won"), Experts.rows(plans, (BN_MasterPlan plan) -> plan.getPlanId() + " " + plan.getDi().getNick() + " " + plan.getState()));
        // Positions passed to performItemClick count headers, so the first row is at
        // getHeaderViewsCount.
        plans.performItemClick(null, plans.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_MasterOrderDetail.class.getName(), detail.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }
}
