/*
 * Walks the double-colour ball (lottery 3) from its banner through picking, editing the order and
 * buying, then checks that the kept bet reopens the order screen. Each step asserts the bet line,
 * whose price is bets × 2 yuan × multiple × periods.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Y1: double-colour ball, from the home banner's route to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class ShuangseBallTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void pickThenEditTheOrderThenPay() throws Exception {
        AC_ContainFGBase picker = Picks.banner(3, 0);
        // Waits until the picker shows the 截止 text before tapping any ball.
        Screens.awaitText(picker, "截止");
        Picks.balls(picker, R.id.rv_normal_red_ball, 0, 1, 2, 3, 4, 5, 6);
        Picks.balls(picker, R.id.rv_normal_blue_ball, 0);
        assertEquals("7", Picks.text(picker, R.id.tv_lottery_num));      // C(7,6) x 1
        // Two yuan per bet: 7 bets, 14 yuan.
        assertEquals("14", Picks.text(picker, R.id.tv_lottery_price));
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_LotteryNumberConfirmOrder.class);
        assertEquals("7注 1倍 1期 共14元", Picks.text(order, R.id.tv_price_num));
        // The random bet lands at row 0, which is why the 7-red bet is edited at row 1 and row 0
        // is deleted later.
        order.findViewById(R.id.ll_random_one).performClick();            // + one single bet
        assertEquals("8注 1倍 1期 共16元", Picks.text(order, R.id.tv_price_num));

        // modify the 7-red bet (now the second row): drop one red ball
        ListView rows = (ListView) order.findViewById(R.id.lv_selected_lottery);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        AC_ContainFGBase modify = Picks.next(order, FG_Shuangse_Ball.class);
        assertEquals("7", Picks.text(modify, R.id.tv_lottery_num));
        // Tapping red ball 07 again deselects it, leaving six reds: 1 bet, plus the random one
        // makes 2 bets, 4 yuan.
        Picks.balls(modify, R.id.rv_normal_red_ball, 6);
        modify.findViewById(R.id.btn_sure).performClick();
        Screens.awaitText(order, "2注 1倍 1期 共4元");

        // remove the random bet, then 5 times, 3 periods
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Screens.awaitText(order, "1注 1倍 1期 共2元");
        // The multiple field opens a dialog; idling lets it show before its 5-times key and the ✓
        // key are tapped.
        order.findViewById(R.id.et_bei).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_5_bei).performClick();
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u2713").performClick();
        ((EditText) order.findViewById(R.id.et_qi)).setText("3");
        // 1 bet × 5 times × 3 periods × 2 yuan = 30 yuan.
        Screens.awaitText(order, "1注 5倍 3期 共30元");

        order.findViewById(R.id.tv_lottery_buy).performClick();
        AC_ContainFGBase pay = Picks.next(order, FG_PayWebviewPage.class);
        JsonObject buy = JsonParser.parseString(Screens.fragment(pay, FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals("30", buy.get("TotalMoney").getAsString());
        // The edited bet is sent as six red numbers, a plus sign, then the blue number.
        assertEquals("01 02 03 04 05 06+01", buy.getAsJsonArray("Number").get(0).getAsJsonObject().get("Number").getAsString());
        // Only checks that some issue name was sent.
        assertTrue(buy.get("IssueName").getAsString().length() > 0);

        // the bet kept on buying reopens the order from the same banner
        AC_ContainFGBase again = Picks.banner(3, 0);
        // Opening the same banner again goes straight to the order screen, holding the one bet
        // that was bought.
        assertTrue(Screens.fragment(again, FG_LotteryNumberConfirmOrder.class) != null);
        Screens.awaitText(again, "1注 1倍 1期 共2元");
    }
}
