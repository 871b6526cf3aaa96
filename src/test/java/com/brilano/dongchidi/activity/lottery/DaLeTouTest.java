/*
 * Picks six front balls and three back balls on the Super Lotto page and checks the count and
 * price. It then turns on the add-on in the order and reads the pay request. The test starts the
 * server and logs in itself instead of in a setUp method.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y2: Super Lotto, picked from its banner, with the add-on (3 yuan a bet) on the order. */
@RunWith(RobolectricTestRunner.class)
public class DaLeTouTest {

    @Test
    public void pickSixFrontThreeBackThenAddOnAndPay() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase picker = Picks.banner(4, 0);
        Screens.awaitText(picker, "截止");
        // Ball positions are zero-based. Position 34 is the ball written 35 in the request below,
        // and back positions 0, 1 and 11 become 01 02 12.
        Picks.balls(picker, R.id.rv_normal_red_ball, 0, 5, 10, 15, 20, 34);
        Picks.balls(picker, R.id.rv_normal_blue_ball, 0, 1, 11);
        assertEquals("18", Picks.text(picker, R.id.tv_lottery_num));      // C(6,5) x C(3,2)
        // 18 bets at 2 yuan each.
        assertEquals("36", Picks.text(picker, R.id.tv_lottery_price));
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_LotteryNumberLetouConfirmOrder.class);
        assertEquals("18注 1倍 1期 共36元", Picks.text(order, R.id.tv_price_num));
        order.findViewById(R.id.view_letou_zhuijia).performClick();
        // The add-on raises each bet to 3 yuan: 18 x 3 = 54.
        assertEquals("18注 1倍 1期 共54元", Picks.text(order, R.id.tv_price_num));

        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.buy(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        // The six-and-three pick is sent as a single entry, with front and back joined by a plus
        // sign.
        assertEquals(403, number.get("PlayTypeID").getAsInt());
        assertEquals("01 06 11 16 21 35+01 02 12", number.get("Number").getAsString());
        assertEquals("54", buy.get("TotalMoney").getAsString());
    }
}
