/*
 * Opens master 7's plans without logging in. The one plan on sale lands in planAdapter and the two
 * past plans in orderAdapter, so both are awaited together. Picking the hit_recommend filter from
 * the popup reloads only the past plans, which leaves plan 102.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** G8: an expert's plans: on sale above, the past ones below, all or only the won ones. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterRecommendContent_New_2Test {

    @Test
    public void plansOnSaleAndPastOnesByFilter() throws Exception {
        TestServer.start();
        AC_ContainFGBase page = Screens.open(FG_MasterRecommendContent_New_2.class, FG_MasterRecommendContent_New_2.createArguments(7));
        FG_MasterRecommendContent_New_2 plans = Screens.fragment(page, FG_MasterRecommendContent_New_2.class);
        TestServer.await(() -> plans.planAdapter.getCount() == 1 && plans.orderAdapter.getData().size() == 2);
        assertEquals(101, plans.planAdapter.getTs().get(0).getPlanId());
        assertEquals(Arrays.asList(102, 103), ids(plans.orderAdapter.getData()));
        // The record summary above the past plans is awaited by its literal text.
        Screens.awaitText(page, "近2场中1场");

        plans.filterHeaderLayout.performClick();
        Experts.exact(plans.filterPopup.getContentView(), page.getString(R.string.hit_recommend)).performClick();
        TestServer.await(() -> plans.orderAdapter.getData().size() == 1);
        assertEquals(Arrays.asList(102), ids(plans.orderAdapter.getData()));
    }

    /**
     * ids keeps the list order, so the assertions check the order of the plans as well as which
     * plans are there.
     */
    private static List<Integer> ids(List<BN_MasterPlan> plans) {
        List<Integer> ids = new ArrayList<>();
        for (BN_MasterPlan plan : plans) {
            ids.add(plan.getPlanId());
        }
        return ids;
    }
}
