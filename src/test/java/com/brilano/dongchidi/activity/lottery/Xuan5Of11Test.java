/*
 * Covers the new (lottery 7) and old (lottery 8) 11-choose-5 pickers. Each test chooses a play
 * from the title-bar popup, taps balls, checks the bet count, confirms and reads the purchase
 * JSON. The new-game test then reopens the banner with and without its flag to reach the saved
 * bet's order screen. Paying goes through Picks.buy, which keeps tapping buy until the pay page
 * opens.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y4: 11-choose-5, new (any three) and old (first two in order), from their banners to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class Xuan5Of11Test {

    /**
     * Each test starts with the test server up and the same token logged in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void newAnyThreeThenTheSavedBetReopens() throws Exception {
        AC_ContainFGBase picker = Picks.banner(7, 1);
        Screens.awaitText(picker, "02");                                  // last draw 02,05,07,09,11
        Picks.play(picker, "任选三");
        Picks.balls(picker, R.id.rv_5_of_11_1, 0, 1, 2, 3);
        assertEquals("4", Picks.text(picker, R.id.tv_lottery_num));      // C(4,3)
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class);
        // 4 bets × 2 yuan = 8 yuan.
        Screens.awaitText(order, "4注 1倍 1期 共8元");
        JsonObject number = pay(order).getAsJsonArray("Number").get(0).getAsJsonObject();
        // 703 is the play type id sent for any three; the four balls go as one space-separated
        // number.
        assertEquals(703, number.get("PlayTypeID").getAsInt());
        assertEquals("01 02 03 04", number.get("Number").getAsString());

        // The bet saved by buying makes the same banner open the confirm order screen instead of
        // the picker.
        AC_ContainFGBase again = Picks.banner(7, 1);
        assertNotNull(Screens.fragment(again, FG_Lottery_5_of_11_ConfirmOrder.class));
        Screens.awaitText(again, "4注 1倍 1期 共8元");
        AC_ContainFGBase byId = Picks.banner(7, 0);                           // a banner naming the lottery only
        assertNotNull(Screens.fragment(byId, FG_Lottery_5_of_11_ConfirmOrder.class));
        Screens.awaitText(byId, "4注 1倍 1期 共8元");
    }

    @Test
    public void oldFirstTwoInOrder() throws Exception {
        AC_ContainFGBase picker = Picks.banner(8, 0);
        Screens.awaitText(picker, "01");
        Picks.play(picker, "前二直选");
        Picks.balls(picker, R.id.rv_5_of_11_1, 0, 1);
        Picks.balls(picker, R.id.rv_5_of_11_2, 1, 2);                     // 02 again: leaves the first place
        assertEquals("2", Picks.text(picker, R.id.tv_lottery_num));      // {01} x {02, 03}
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class);
        // 2 bets × 2 yuan = 4 yuan.
        Screens.awaitText(order, "2注 1倍 1期 共4元");
        JsonObject buy = pay(order);
        assertEquals(8, buy.get("LotteryID").getAsInt());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(810, number.get("PlayTypeID").getAsInt());
        // Places are separated by a bar, and the balls within a place by spaces.
        assertEquals("01|02 03", number.get("Number").getAsString());
    }

    /**
     * Returns the pay page's result parsed as a JSON object; Picks.buy has already checked that
     * the screen opened is the pay page.
     */
    private static JsonObject pay(AC_ContainFGBase order) throws Exception {
        return JsonParser.parseString(Screens.fragment(Picks.buy(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
    }
}
