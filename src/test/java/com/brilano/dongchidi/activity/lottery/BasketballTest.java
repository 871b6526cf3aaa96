/*
 * Picks two basketball games from Picks.banner(2, 0), confirms them as a 2串1 order and reads the
 * request the pay page would send. The pay request is read back through fetchPayResult with
 * ShadowScriptWebView installed, and the tall screen qualifier is set in @Config.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryBasketBall_ConfirmOrder;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Y7: JC basketball from its banner: home wins of two games, the order (2串1) and the pay page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class, qualifiers = "w400dp-h2000dp")
public class BasketballTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void pickTwoGamesThenConfirmAndPay() throws Exception {
        AC_ContainFGBase list = Picks.banner(2, 0);
        Screens.awaitText(list, "湖人");
        // Each button's text joins the play and its odds with a newline, so the match has to be
        // exact.
        Screens.awaitText(list, "主胜\n1.65").performClick();              // 湖人 win
        Screens.awaitText(list, "主负\n2.80").performClick();              // 凯尔特人 lose
        Screens.awaitText(list, "已选择2场比赛");
        list.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(list, FG_LotteryBasketBall_ConfirmOrder.class);
        // A 2串1 of two single picks is one combination: 1 bet at 2 yuan and one multiple.
        Screens.awaitText(order, "1注 1倍 共2元");
        Screens.awaitText(order, "预计奖金：9.24~9.24元");                // 2 x 1.65 x 2.80
        order.findViewById(R.id.tv_lottery_buy).performClick();
        // fetchPayResult gives the pay page's request as JSON text, parsed here so the order
        // fields can be checked.
        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.next(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals(2, buy.get("LotteryID").getAsInt());
        assertEquals("2", buy.get("TotalMoney").getAsString());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(201, number.get("PlayTypeID").getAsInt());
        // The picks are joined by commas, one per game id, and the pass type 2*1 follows the bar.
        assertEquals("301=1_3,302=1_0|2*1", number.get("Number").getAsString());
    }
}
