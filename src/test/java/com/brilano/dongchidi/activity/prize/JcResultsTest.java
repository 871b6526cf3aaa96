/*
 * Checks the JC football and basketball results screens against the test server. Each screen opens
 * on the newest day and steps a day back and forward with the previous and next buttons; on the
 * football screen, a tap expands a row. Two tests add a day the server fails to answer and check
 * that the failure leaves the day shown before it still picked.
 */
package com.brilano.dongchidi.activity.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y10: JC football and basketball results by day: the newest day first, the day before and back, a row expanded. */
@RunWith(RobolectricTestRunner.class)
public class JcResultsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts on a fresh test server, so the broken day one test adds does not reach
        // the others.
        TestServer.start();
    }

    @Test
    public void footballResultsStepThroughTheDaysAndExpandARow() throws Exception {
        FragmentActivity page = Screens.open(FG_FootBallPrize.class, null);
        // On opening, the first row of the newest day is expanded and the second is collapsed.
        View first = ResultsScreens.row(page, "阿森纳");
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_prize_detail).getVisibility());
        View second = ResultsScreens.row(page, "塞维利亚");
        assertEquals(View.GONE, second.findViewById(R.id.ll_prize_detail).getVisibility());
        ResultsScreens.tapItem(Screens.findText(second, "塞维利亚"));
        // The row is looked up again on each frame, since the list may redraw it with a new view
        // after the tap.
        SeedUsers.awaitFrames(() -> ResultsScreens.row(page, "塞维利亚").findViewById(R.id.ll_prize_detail).getVisibility() == View.VISIBLE);
        View expanded = ResultsScreens.row(page, "塞维利亚");
        // The expanded row shows that match's total result, here 2.
        assertEquals("2", ((android.widget.TextView) expanded.findViewById(R.id.tv_total_result)).getText().toString());

        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        Screens.awaitText(page, "尤文");
        // The earlier day's matches replace the newest day's rather than being added to them.
        assertNull(Screens.findText(page.getWindow().getDecorView(), "阿森纳"));
        ResultsScreens.click(page.findViewById(R.id.ll_next_issue));
        Screens.awaitText(page, "阿森纳");
    }

    @Test
    public void basketballResultsStepThroughTheDays() throws Exception {
        FragmentActivity page = Screens.open(FG_BasketBallPrize.class, null);
        Screens.awaitText(page, "掘金");
        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        Screens.awaitText(page, "尼克斯");
        ResultsScreens.click(page.findViewById(R.id.ll_next_issue));
        Screens.awaitText(page, "森林狼");
    }

    /** A day whose results the server fails to give (a result there lacks its time): the day on screen stays picked. */
    private static void aDayTheServerFails(int lotteryId) {
        // A result holding only a lottery ID and a day offset, with no time, makes the server fail
        // that day's request. Callers pass 1 for football and 2 for basketball.
        JsonObject broken = new JsonObject();
        broken.addProperty("LotteryID", lotteryId);
        broken.addProperty("DayOffset", -3);
        // Added straight to the jcResults list, keeping the entry exactly as built.
        TestServer.store().list("jcResults").add(broken);
    }

    @Test
    public void footballDayThatFailsLeavesTheShownDayPicked() throws Exception {
        aDayTheServerFails(1);
        FragmentActivity page = Screens.open(FG_FootBallPrize.class, null);
        Screens.awaitText(page, "阿森纳");
        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        Screens.awaitText(page, "尤文");
        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        // The second step back reaches the broken day, and the previous button turning enabled
        // again marks the failed request as finished.
        TestServer.await(() -> page.findViewById(R.id.ll_pre_issue).isEnabled());
        // Next then lands on the newest day, one after the day still picked, which shows the
        // failed day never became the picked one.
        ResultsScreens.click(page.findViewById(R.id.ll_next_issue));
        Screens.awaitText(page, "阿森纳");
    }

    @Test
    public void basketballDayThatFailsLeavesTheShownDayPicked() throws Exception {
        aDayTheServerFails(2);
        FragmentActivity page = Screens.open(FG_BasketBallPrize.class, null);
        Screens.awaitText(page, "掘金");
        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        Screens.awaitText(page, "尼克斯");
        ResultsScreens.click(page.findViewById(R.id.ll_pre_issue));
        TestServer.await(() -> page.findViewById(R.id.ll_pre_issue).isEnabled());
        ResultsScreens.click(page.findViewById(R.id.ll_next_issue));
        // The same check for basketball: next returns to the newest day, which shows 掘金.
        Screens.awaitText(page, "掘金");
    }
}
