/*
 * Picks a Kuai3 sum bet from Picks.banner(9, 2) and follows the order in two ways: letting the
 * sale countdown run out, and sending a 10-period smart chase to the pay page. Both tests wait for
 * the last draw before picking. The order's period text is kept only once it is non-empty, and it
 * is later compared with the period that follows. The chase test checks that the pay request
 * covers 10 periods, starts at the period on sale, and totals the money of each period.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Y5: Kuai3 from its banner: a sum bet, the order with the sale countdown, the smart chase plan. */
@RunWith(RobolectricTestRunner.class)
public class Kuai3Test {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** Picks sum 10, opens the order and lets its countdown run out: the next period is shown. */
    @Test
    public void sumBetThenTheCountdownRollsOver() throws Exception {
        AC_ContainFGBase picker = Picks.banner(9, 2);
        Screens.awaitText(picker, "1,3,5");                                // the last draw
        Picks.balls(picker, R.id.rv_kuai3_1, 7);                          // sum 10
        // A single sum is one bet.
        assertEquals("1", Picks.text(picker, R.id.tv_lottery_num));
        picker.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class);
        Screens.awaitText(order, "1注 1倍 1期 共2元");
        // The period can arrive after the order's price text, so it is awaited before being kept
        // for the comparison below.
        TestServer.await(() -> Picks.text(order, R.id.tv_current_qi).length() > 0);
        String period = Picks.text(order, R.id.tv_current_qi);

        // Shifting the server's clock by 10 minutes and idling the main looper for 10 minutes
        // moves both the server and the countdown past the current sale. The period shown must
        // then change.
        TestServer.store().object("lotteryClock").addProperty("ShiftMinutes", 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        TestServer.await(() -> !Picks.text(order, R.id.tv_current_qi).equals(period));
    }

    /** A single sum bet goes to the smart chase: 10 periods from the one on sale, priced by the plan. */
    @Test
    public void smartChasePlanToThePayPage() throws Exception {
        AC_ContainFGBase picker = Picks.banner(9, 2);
        Screens.awaitText(picker, "1,3,5");
        Picks.balls(picker, R.id.rv_kuai3_1, 7);
        picker.findViewById(R.id.btn_sure).performClick();
        AC_ContainFGBase order = Picks.next(picker, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class);
        Screens.awaitText(order, "1注 1倍 1期 共2元");
        order.findViewById(R.id.ll_smart_zhuihao).performClick();
        AC_ContainFGBase chase = Picks.next(order, FG_SmartZhuihao_Kuai3.class);
        ListView plan = (ListView) chase.findViewById(R.id.lv_smart_zhuihao);
        // The plan rows load from the server, one per period, so the test waits for all 10.
        TestServer.await(() -> plan.getAdapter().getCount() == 10);
        // Only the digits are kept, so the text can be compared with the IssueName sent in the
        // request.
        String period = Picks.text(chase, R.id.tv_current_qi).replaceAll("\\D", "");       // the period on sale
        chase.findViewById(R.id.tv_lottery_buy).performClick();

        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.next(chase, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals(10, buy.get("ChaseCount").getAsInt());
        assertEquals(901, buy.getAsJsonArray("Number").get(0).getAsJsonObject().get("PlayTypeID").getAsInt());
        JsonArray periods = buy.getAsJsonArray("ChaseDetail");
        assertEquals(period, periods.get(0).getAsJsonObject().get("IssueName").getAsString());
        // Consecutive entries differ, so the plan is not one period repeated.
        assertNotEquals(periods.get(0), periods.get(1));
        // The order total must equal the sum of each period's Money, whatever each period costs.
        int money = 0;
        for (int i = 0; i < periods.size(); i++) {
            money += periods.get(i).getAsJsonObject().get("Money").getAsInt();
        }
        assertEquals(String.valueOf(money), buy.get("TotalMoney").getAsString());
    }
}
