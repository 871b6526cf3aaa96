/*
 * Opens the two lottery home tabs in a container screen against the test server, taps their
 * entries and checks the fragment class that the next started screen names. The first test runs
 * logged out, so a random pick leads to the login screen. The second logs in, opens an expert's
 * plan and the last lottery of the grid, then pays the random pick and checks the placed order
 * against the numbers and period the tab shows.
 */
package com.brilano.dongchidi.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.home.FG_Lottery_All;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M12: the other two lottery home tabs (FG_Home_New, FG_Home_New_2), opened by class name. */
@RunWith(RobolectricTestRunner.class)
public class HomeVariantsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts the server first, since every tab it opens waits on the server's
        // answers.
        TestServer.start();
    }

    /**
     * Reads the fragment class name from the intent the page started; a null intent from
     * Steps.nextScreen would make getStringExtra throw NullPointerException.
     */
    private static String next(AC_ContainFGBase page) {
        Intent next = Steps.nextScreen(page);
        return next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
    }

    @Test
    public void loggedOutTheRandomPickAsksForALoginAndTheNewsTitleOpensTheNewsTab() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Home_New.class, null);
        FG_HomeTest.awaitIssue(page, "双色球");
        Screens.awaitText(page, "Team news before the weekend");      // today's news
        page.findViewById(R.id.btn_random_buy).performClick();
        assertEquals(FG_Login_New.class.getName(), next(page));
        // Runs the queued main-thread work so the next view takes the second click.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_hot_news_title).performClick();
        assertEquals(FG_InformationTab.class.getName(), next(page));
    }

    @Test
    public void theExpertsPlansOpenAndTheRandomPickIsBet() throws Exception {
        com.brilano.dongchidi.Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_Home_New_2.class, null);
        TextView followed = Screens.awaitText(page, "已跟单1,200");
        View plan = followed;
        // Climbs from the text to the direct child of the plan pager, so the click goes to the
        // whole plan page and not to the text inside it.
        while (plan.getParent() != page.findViewById(R.id.vp_god_recommend)) {
            plan = (View) plan.getParent();
        }
        plan.performClick();
        Intent detail = Steps.nextScreen(page);
        assertEquals(FG_MasterOrderDetail.class.getName(), detail.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        assertEquals(101, detail.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("planId"));

        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.mygridview);
        TestServer.await(() -> grid.getCount() > 0);                // the lotteries have come in
        // Position and id are both the last index, the more-lotteries entry; with 5 items both are
        // 4.
        grid.performItemClick(null, grid.getCount() - 1, grid.getCount() - 1);      // 更多彩种
        assertEquals(FG_Lottery_All.class.getName(), next(page));

        Screens.awaitText(page, "20:00:00");                     // the period on sale closes at 20:00
        FG_Home_New_2 tab = Screens.fragment(page, FG_Home_New_2.class);
        JSONObject order = FG_HomeTest.payOrder(page, tab.btn_random_buy);        // the plan pages have buttons of that id too
        assertEquals(3, order.getInt("LotteryID"));
        // The period name must begin with the first four characters of the shown closing time.
        assertTrue(order.getString("IssueName").startsWith(tab.tv_random_time_end.getText().subSequence(0, 4).toString()));   // the year's period
        assertEquals("2", order.getString("TotalMoney"));
        // The order's number string is split on the plus sign and its second part must equal the
        // seventh shown ball, so "01 02 03 04 05 06+07" must match a shown "07".
        assertEquals(tab.tv_random_7.getText().toString(),
                order.getJSONArray("Number").getJSONObject(0).getString("Number").split("\\+")[1]);
    }
}
