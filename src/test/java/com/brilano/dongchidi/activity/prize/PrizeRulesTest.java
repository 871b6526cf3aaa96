/*
 * Two rule checks against TestServer data. One reads a single JC football result row and compares
 * each play's shown result with what its scores and handicap give. The other opens a
 * number-lottery detail for an issue the server does not have and waits for the toast that answers
 * it.
 */
package com.brilano.dongchidi.activity.prize;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Y10 rules: a JC football result's plays worked out from its scores; a draw the server does not have. */
@RunWith(RobolectricTestRunner.class)
public class PrizeRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Reads the text of the child view with this id inside one result row, so each assertion names
     * only the play it checks.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aResultShowsEachPlayFromItsScores() throws Exception {
        FragmentActivity page = Screens.open(FG_FootBallPrize.class, null);
        View row = ResultsScreens.row(page, "阿森纳");                        // 2:1, half 1:0, handicap -1
        assertEquals("胜", text(row, R.id.tv_spf_result));
        assertEquals("(-1)平", text(row, R.id.tv_rqspf_result));              // 2-1 : 1 is a draw
        // The total-goals play adds both sides' goals: 2 + 1 = 3.
        assertEquals("3", text(row, R.id.tv_total_result));
        // The half/full play pairs the 1:0 home lead at half time with the 2:1 home win at full
        // time.
        assertEquals("胜胜", text(row, R.id.tv_bqc_result));
    }

    @Test
    public void aDrawTheServerLacksShowsItsAnswer() throws Exception {
        // Issue "9999" is not among the server's draws, so the detail gets no draw back for
        // lottery 3.
        Screens.open(FG_NumLotteryDetailPrize.class, FG_NumLotteryDetailPrize.createArguments(3, "9999"));
        // Nothing is asserted about the layout; the test passes once the latest toast holds the
        // server's answer for the missing issue.
        TestServer.await(() -> "没有这一期的开奖信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
