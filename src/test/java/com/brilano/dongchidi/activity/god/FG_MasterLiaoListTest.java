/*
 * Opens the list of every expert's liao without logging in. It waits for three items and checks
 * the first and last titles. It then finds a row by its text and clicks it to open the plan
 * detail.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G8: the liao (paid tips) of all experts, newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterLiaoListTest {

    @Test
    public void liaoNewestFirstAndOpened() throws Exception {
        TestServer.start();
        AC_ContainFGBase page = Screens.open(FG_MasterLiaoList.class, null);
        FG_MasterLiaoList list = Screens.fragment(page, FG_MasterLiaoList.class);
        TestServer.await(() -> list.planAdapter.getItems().size() == 3);
        assertEquals("Saturday double: two home wins", list.planAdapter.getItems().get(0).getTitle());
        assertEquals("A draw in Henan", list.planAdapter.getItems().get(2).getTitle());
        // awaitRow scrolls the RecyclerView until the text is bound. findContainingItemView climbs
        // from that text view to the whole row view, which is what gets clicked.
        View row = list.recyclerview.findContainingItemView(Experts.awaitRow(list.recyclerview, "Sunday single"));
        row.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_PlanDetail.class.getName(), detail.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // The started intent names FG_PlanDetail and carries planId 302, the plan behind the
        // Sunday single row.
        assertEquals(302, detail.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("planId"));
    }
}
