/*
 * Home-tab tests run with user 1 signed in under token-1001 against TestServer. Each test opens
 * FG_Home, waits for its data and closes or checks the dialog it pops. It then buys either the
 * random pick or the match card. payOrder taps a buy view, waits for the next screen, checks that
 * it is the pay web page, and parses the JSON order passed to it. The tests compare that order's
 * lottery, issue, money and bet string with what shownBalls and awaitIssue read from the page.
 */
package com.brilano.dongchidi.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M12: the lottery home tab (tab/FG_Home) opened by class name: its grid, race dialog, random pick and its bet. */
@RunWith(RobolectricTestRunner.class)
public class FG_HomeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    private static String shownBalls(AC_ContainFGBase page) {
        // The seven ball views in the order shown; for the first lottery tested, six red balls
        // come before one blue ball.
        int[] ids = {R.id.tv_random_1, R.id.tv_random_2, R.id.tv_random_3, R.id.tv_random_4, R.id.tv_random_5, R.id.tv_random_6, R.id.tv_random_7};
        StringBuilder balls = new StringBuilder();
        for (int id : ids) {
            // Each ball's text is followed by one space, and trim drops the last one, so with
            // two-digit balls "01 02 03 04 05 06 07" is 20 characters long.
            balls.append(((TextView) page.findViewById(id)).getText()).append(' ');
        }
        return balls.toString().trim();
    }

    /** Waits for the random-pick card of that lottery and returns the issue it shows (e.g. 2026350 for the day). */
    static String awaitIssue(AC_ContainFGBase page, String lottery) throws Exception {
        TextView game = (TextView) page.findViewById(R.id.tv_lottery_random_game_name);
        // Waits until the card's name starts with the lottery's name and has more after it, so a
        // name shown before its issue has loaded does not count.
        TestServer.await(() -> game.getText().toString().startsWith(lottery) && game.getText().length() > lottery.length());
        // The issue is what follows the name, so a card showing the lottery's name followed by
        // 2024057 returns "2024057".
        return game.getText().toString().substring(lottery.length());
    }

    /** The order the pay page was opened with, after a tap on the view. */
    static JSONObject payOrder(AC_ContainFGBase page, View buy) throws Exception {
        // Idling first lets ButterKnife take a click again, since it turns clicks off until the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        buy.performClick();
        // A one-element array lets the lambda store the intent it finds, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = Steps.nextScreen(page)) != null);
        assertEquals(FG_PayWebviewPage.class.getName(), next[0].getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // The order reaches the pay page as a JSON string under EXTRA_PAY_DATA inside the
        // EXTRA_ARGS bundle.
        return new JSONObject(next[0].getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString(FG_PayWebviewPage.EXTRA_PAY_DATA));
    }

    @Test
    public void showsTheGridTheRaceAndBetsTheRandomPick() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        Screens.awaitText(page, "任选九");
        // The race dialog comes up on its own once the page has loaded, so the test waits for it
        // rather than tapping anything.
        TestServer.await(() -> Screens.fragment(page, FG_HB_Dialog.class) != null);
        View race = Screens.fragment(page, FG_HB_Dialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(Screens.findText(race, "1000"));
        assertNotNull(Screens.findText(race, "12-17 20:00"));
        // The race dialog is closed before the random card is read or bought.
        race.findViewById(R.id.view_1_close).performClick();

        String issue = awaitIssue(page, "双色球");                 // the period on sale now
        String balls = shownBalls(page);
        JSONObject order = payOrder(page, page.findViewById(R.id.btn_random_buy));
        assertEquals(3, order.getInt("LotteryID"));
        assertEquals(issue, order.getString("IssueName"));
        // One random bet is ordered at 2.
        assertEquals("2", order.getString("TotalMoney"));
        JSONObject bet = order.getJSONArray("Number").getJSONObject(0);
        // The bet joins red and blue balls with "+": from "01 02 03 04 05 06 07", the first 17
        // characters are the six reds, character 17 is a space, and the rest is "07", giving "01
        // 02 03 04 05 06+07".
        assertEquals(balls.substring(0, 17) + "+" + balls.substring(18), bet.getString("Number"));
        assertEquals(301, bet.getInt("PlayTypeID"));
    }

    @Test
    public void aSuperLottoPickCostsOneBetAndTheAddOnRaisesIt() throws Exception {
        // Changing the recommended lottery to 4 before the page opens makes the random card pick
        // for Super Lotto.
        TestServer.store().object("homeRecommend").addProperty("LotteryID", 4);
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        awaitIssue(page, "大乐透");
        String balls = shownBalls(page);
        // Turning on the add-on changes the order's play type and its price.
        page.findViewById(R.id.view_letou_zhuijia).performClick();
        JSONObject order = payOrder(page, page.findViewById(R.id.btn_random_buy));
        assertEquals(4, order.getInt("LotteryID"));
        // One Super Lotto bet with the add-on is ordered at 3.
        assertEquals("3", order.getString("TotalMoney"));
        JSONObject bet = order.getJSONArray("Number").getJSONObject(0);
        assertEquals(403, bet.getInt("PlayTypeID"));
        // Here the front area is five balls: "01 02 03 04 05" fills 14 characters, so the split
        // falls after the fifth ball, as in "01 02 03 04 05+06 07".
        assertEquals(balls.substring(0, 14) + "+" + balls.substring(15), bet.getString("Number"));
    }

    @Test
    public void anEnteredRaceGivesWayToThePopUpAndTheMatchCardBetsTheChosenResult() throws Exception {
        // A race entry already held for user 1 means the race dialog is not shown, and the ad
        // dialog comes up instead.
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        entry.addProperty("UserID", 1);
        TestServer.store().list("hbRaceEntries").add(entry);
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        TestServer.await(() -> Screens.fragment(page, FG_AD_Dialog.class) != null);
        assertEquals(null, Screens.fragment(page, FG_HB_Dialog.class));
        Screens.fragment(page, FG_AD_Dialog.class).getDialog().findViewById(R.id.view_1_close).performClick();

        Screens.awaitText(page, "曼城 胜");
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_buy).performClick();
        // Buying with no result chosen is stopped by a toast, and no pay page is opened.
        assertEquals("请至少选择一项", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_win).performClick();
        // Choosing the home win shows the expected prize at once, before any order is made.
        assertEquals("14.5", ((TextView) page.findViewById(R.id.tv_bonus_price)).getText().toString());
        JSONObject order = payOrder(page, page.findViewById(R.id.btn_buy));
        // The order is placed at 5 multiples, so 10 is five times one bet of 2, and the expected
        // win matches the shown 14.5.
        assertEquals(5, order.getInt("Multi"));
        assertEquals("10", order.getString("TotalMoney"));
        assertEquals("14.5", order.getString("ExpectWinMoney"));
        JSONObject bet = order.getJSONArray("Number").getJSONObject(0);
        assertEquals(101, bet.getInt("PlayTypeID"));
        assertEquals("001=1_3|1*1", bet.getString("Number"));   // match 001, home win (3), single
    }
}
