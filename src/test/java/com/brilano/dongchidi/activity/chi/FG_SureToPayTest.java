/*
 * Pays a food order of 2 × 22.00 = 44.00 through FG_SureToPay. A balance of 50 covers it alone,
 * leaving 6. A balance of 4 leaves 40 for Alipay. With WeChat, an ET_PaySpecailLogic event starts
 * re-checks every five seconds. These end on FG_PayOrderStatusUnknow, or on FG_OrderFoodDetail
 * once the payment record is marked Paid. setUp signs in and creates the order. The tests then
 * read orders, users and payments back from the test server's store.
 */
package com.brilano.dongchidi.activity.chi;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitDialogText;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.balance;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.clickInDialog;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.foodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.FG_PayOrderStatusUnknow;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** O1: paying a food order from the balance, through Alipay, and through WeChat with the status poll. */
@RunWith(RobolectricTestRunner.class)
public class FG_SureToPayTest {
    /**
     * Id of the order created in setUp; each test pays this one order.
     */
    private String orderId;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        orderId = foodOrder(1, 2);   // 2 x 22.00
    }

    private AC_ContainFGBase open() {
        // 44 is the order total, 2 × 22.00, passed in with the food-order source.
        return Screens.open(FG_SureToPay.class, FG_SureToPay.createArguments(orderId, 44, FG_SureToPay.FROM_FOOD_SOURCE));
    }

    @Test
    public void balanceCoveringTheOrderPaysIt() throws Exception {
        // 50 covers 44, so the page shows the balance as 50.00元 and the payment leaves 50 − 44 =
        // 6.
        balance(50);
        AC_ContainFGBase page = open();
        Screens.awaitText(page, "50.00元");

        click(page.findViewById(R.id.tv_to_pay));
        // Paying from the balance asks for confirmation first; the order is only paid after "确定".
        awaitDialogText("确定从账户余额中扣款支付吗？");
        clickInDialog("确定");

        awaitScreen(page, FG_OrderFoodDetail.class);
        JsonObject order = record("foodOrders", "ID", orderId);
        // State moves from 0, the unpaid value asserted in the other tests, to 1.
        assertEquals(1, order.get("State").getAsInt());
        assertEquals(6.0, record("users", "Token", "token-1001").get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void alipayOnlyGetsWhatTheBalanceLacksAndItsCancelShowsTheWarning() throws Exception {
        // With 4 on the balance only 44 − 4 = 40 is still due, and that is the amount shown.
        balance(4);
        AC_ContainFGBase page = open();
        Screens.awaitText(page, "40.00元");   // still due

        click(page.findViewById(R.id.tv_to_pay));

        // The payment is created with code "zfb" for 40, but it ends in the unfinished dialog and
        // the order stays at state 0.
        awaitDialogText("支付未完成");
        JsonObject payment = TestServer.store().list("payments").get(0).getAsJsonObject();
        assertEquals("zfb", payment.get("Code").getAsString());
        assertEquals(40.0, payment.get("Money").getAsDouble(), 0.001);
        assertEquals(0, record("foodOrders", "ID", orderId).get("State").getAsInt());
    }

    @Test
    public void weixinPollGivesUpOnTheUnknownPage() throws Exception {
        // No balance is set here, so the full 44.00 is due.
        AC_ContainFGBase page = open();
        Screens.awaitText(page, "44.00元");
        click(page.findViewById(R.id.ll_weixin_pay));
        click(page.findViewById(R.id.tv_to_pay));
        awaitDialogText("支付未完成");   // no WeChat on this device: the launcher answers failed
        // The PayNumber of the created payment is what the WeChat event and the status page refer
        // to.
        String payNumber = TestServer.store().list("payments").get(0).getAsJsonObject().get("PayNumber").getAsString();

        EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, payNumber));

        // The record is never marked paid, so the re-checks give up and open the unknown-status
        // page, carrying the PayNumber as outTradeNo.
        Intent unknown = awaitPolls(page, FG_PayOrderStatusUnknow.class);
        assertEquals(payNumber, unknown.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("outTradeNo"));
        assertEquals(0, record("foodOrders", "ID", orderId).get("State").getAsInt());
    }

    @Test
    public void weixinPollSeesThePaymentOnceTheRecordsSayPaid() throws Exception {
        AC_ContainFGBase page = open();
        Screens.awaitText(page, "44.00元");
        click(page.findViewById(R.id.ll_weixin_pay));
        click(page.findViewById(R.id.tv_to_pay));
        awaitDialogText("支付未完成");
        JsonObject payment = TestServer.store().list("payments").get(0).getAsJsonObject();
        assertEquals("wx", payment.get("Code").getAsString());

        EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, payment.get("PayNumber").getAsString()));
        // One five-second round passes before the payment is marked paid, so at least one check
        // runs while it is still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        payment.addProperty("Paid", true);

        awaitPolls(page, FG_OrderFoodDetail.class);
        assertEquals(1, record("foodOrders", "ID", orderId).get("State").getAsInt());
        // After the payment is seen, the order is at state 1 and the payment record has gained a
        // Settled entry.
        assertFalse(TestServer.store().list("payments").get(0).getAsJsonObject().get("Settled") == null);
    }

    /** Lets the 5-second re-checks run until the page opens the screen. */
    private static Intent awaitPolls(AC_ContainFGBase page, Class<?> screen) throws Exception {
        // An array so the lambda can hand the matching intent back out.
        final Intent[] found = new Intent[1];
        TestServer.await(() -> {
            // Each round advances the clock by one re-check interval. It then drains every started
            // intent and keeps the one whose EXTRA_FRAGMENT names the wanted screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT))) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
