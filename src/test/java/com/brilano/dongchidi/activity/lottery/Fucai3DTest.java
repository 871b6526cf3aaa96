/*
 * Buys two three-digit lotteries from their banners, a direct Fucai 3D pick and a group-three
 * Pailie 3 pick, each ending in the pay request read by pay. Each test waits for the last draw
 * from the server before picking, so the page has loaded its data first. Both tests check the bet
 * count on the picker, then the order, and then the play type and number string of the request.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y3: Fucai 3D (direct) and Pailie 3 (group three), each from its banner to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class Fucai3DTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void fucai3dDirectPick() throws Exception {
        AC_ContainFGBase picker = Picks.banner(5, 0);
        Screens.awaitText(picker, "3,8,1");                              // the last draw, from the server
        // There is one row per digit place, and the bet count is the product of the picks in each
        // row.
        Picks.balls(picker, R.id.rv_3d_1, 1, 2);
        Picks.balls(picker, R.id.rv_3d_2, 3, 4);
        Picks.balls(picker, R.id.rv_3d_3, 5);
        assertEquals("4", Picks.text(picker, R.id.tv_lottery_num));      // 2 x 2 x 1
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_Fucai_3D_ConfirmOrder.class);
        // 4 bets at 2 yuan each, with one multiple and one period, make 8 yuan.
        assertEquals("4注 1倍 1期 共8元", Picks.text(order, R.id.tv_price_num));
        JsonObject buy = pay(order);
        assertEquals(5, buy.get("LotteryID").getAsInt());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(501, number.get("PlayTypeID").getAsInt());
        // The digits of a place are joined by spaces, and the places are separated by bars.
        assertEquals("1 2|3 4|5", number.get("Number").getAsString());
    }

    @Test
    public void pailie3GroupThreePick() throws Exception {
        AC_ContainFGBase picker = Picks.banner(6, 0);
        Screens.awaitText(picker, "6,0,2");
        // The play is switched before picking, so the balls tapped below count as a group-three
        // pick.
        Picks.play(picker, "组三");
        Picks.balls(picker, R.id.rv_3d_1, 0, 4, 9);
        // In group three one digit appears twice and another once. Three choices of the doubled
        // digit times two choices of the single give 6 bets, which at 2 yuan is 12.
        assertEquals("6", Picks.text(picker, R.id.tv_lottery_num));      // 3 x 2
        assertEquals("12", Picks.text(picker, R.id.tv_lottery_price));
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_Pailie_3_ConfirmOrder.class);
        JsonObject buy = pay(order);
        assertEquals(6, buy.get("LotteryID").getAsInt());
        assertEquals("12", buy.get("TotalMoney").getAsString());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(602, number.get("PlayTypeID").getAsInt());
        // A group-three pick is sent as its digits alone, without place bars.
        assertEquals("0 4 9", number.get("Number").getAsString());
    }

    /**
     * Taps buy, follows to the pay page and parses its request JSON. The callers check LotteryID,
     * TotalMoney and the first Number entry of this object.
     */
    private static JsonObject pay(AC_ContainFGBase order) {
        order.findViewById(R.id.tv_lottery_buy).performClick();
        return JsonParser.parseString(Screens.fragment(Picks.next(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
    }
}
