/*
 * Checks the server-side rules behind the order screens through Robolectric: a second payment, an
 * incomplete address form, an empty evaluation, a cancel after the state changed, and the
 * group-buy limit. Each test builds its data through OrderFixtures or the TestServer store, opens
 * a screen with Screens, drives clicks and dialogs, then asserts both the toast and the stored
 * records. The records are read back from the TestServer store after the action, so an assert on a
 * store value shows what the server kept. The two private helpers submit a group-buy order and
 * then pay it from the balance, in that order.
 */
package com.brilano.dongchidi.activity.chi.order;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitDialogText;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.balance;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.clickInDialog;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.exact;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.foodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.payFoodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.productOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.order.food.FG_SendFoodEvaluate;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanSubmitOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error answers the orders jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Each test starts a fresh TestServer and signs in as token-1001 (user 1), whose "users"
     * record later tests read for its Balance.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void anOrderPaidElsewhereIsRefusedFromTheBalanceToo() throws Exception {
        // The order is paid before the pay screen opens, so the balance attempt below reaches an
        // order the server no longer accepts.
        String orderId = foodOrder(1, 1);
        payFoodOrder(orderId);   // e.g. on another phone
        balance(100);
        // The 22 passed here is the amount shown on the pay screen; the balance set just above is
        // 100.
        AC_ContainFGBase page = Screens.open(FG_SureToPay.class, FG_SureToPay.createArguments(orderId, 22, FG_SureToPay.FROM_FOOD_SOURCE));
        Screens.awaitText(page, "100.00元");

        click(page.findViewById(R.id.tv_to_pay));
        awaitDialogText("确定从账户余额中扣款支付吗？");
        clickInDialog("确定");

        // The expected toast says the order does not exist or is already paid.
        TestServer.await(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still 100 after the refusal, so nothing was deducted.
        assertEquals(100.0, record("users", "Token", "token-1001").get("Balance").getAsDouble(), 0.001);
        assertFalse(page.isFinishing());
    }

    @Test
    public void theAddressFormRefusesWhatIsMissing() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Add_Address.class, null);
        click(exact(page.getWindow().getDecorView(), "保存"));
        // With every field empty, the name check comes first.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_name)).setText("Lin Yi");
        ((EditText) page.findViewById(R.id.et_mobile)).setText("13800001001");
        ((EditText) page.findViewById(R.id.et_address_detail)).setText("15 Wensan Road");
        // Name, mobile and detail are now filled but no area was picked, so the next check in line
        // is the area.
        click(exact(page.getWindow().getDecorView(), "保存"));

        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // Neither refused save stored an address.
        assertEquals(0, TestServer.store().list("addresses").size());
    }

    @Test
    public void anEvaluationNeedsItsText() throws Exception {
        String orderId = foodOrder(2, 1);
        // The screen's arguments come from the real detail request for this order, so the page
        // works on the same order the server holds.
        BN_FoodOrderDetail order = new Gson().fromJson(OrderFixtures.call((c, s) -> ApiRequests.fetchFoodOrderDetail(c,
                new HM_FoodOrder(OrderFixtures.TOKEN, orderId), s, false, null)), BN_FoodOrderDetail.class);
        AC_ContainFGBase page = Screens.open(FG_SendFoodEvaluate.class, FG_SendFoodEvaluate.newArguments(order));
        Screens.awaitText(page, "提交");

        click(exact(page.getWindow().getDecorView(), "提交"));

        // Submitting with no text gives the prompt to fill in the evaluation and stores nothing.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.store().list("foodEvaluations").size());
        assertFalse(page.isFinishing());
    }

    @Test
    public void anOperationOnAnOrderThatMovedOnShowsTheServersAnswer() throws Exception {
        String orderId = productOrder(1, 11, 1);
        AC_ContainFGBase page = Screens.open(FG_Order.class, FG_Order.buildArguments(1));
        // Waits until the list shows the cancel button, so the order was loaded while still
        // unpaid.
        TestServer.await(() -> exact(page.getWindow().getDecorView(), "取消订单") != null);
        // The stored state changes after the list was drawn, so the screen still offers an action
        // the server will now reject.
        record("productOrders", "ID", orderId).addProperty("State", 1);   // paid meanwhile

        click(exact(page.getWindow().getDecorView(), "取消订单"));
        // Picking a reason in the dialog is what sends the cancel.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_1));

        // The server's answer that the order state changed is shown as a toast, and the stored
        // state stays 1.
        TestServer.await(() -> "订单状态已变化".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("productOrders", "ID", orderId).get("State").getAsInt());
    }

    @Test
    public void aGroupIsMadeOnceItsPaidMembersReachTheLimit() throws Exception {
        // The same JsonObject is read again after each payment, so its fields show what the server
        // wrote.
        JsonObject teamBuy = record("teamBuys", "teamBuyID", 3);   // 3 of 30 so far
        String small = tuanOrder(3, 2), big = tuanOrder(3, 25);
        // 27 units in all (2 + 25) at 69 each: 1863, which the final assert shows is spent to 0.
        balance(69 * 27);
        pay(small);
        // Paying the small order adds its 2 to the 3 already in: 5 of 30, so the group is not made
        // yet and its order is not ended.
        assertEquals(5, teamBuy.get("teamBuyQty").getAsInt());
        assertEquals(0, record("tuanOrders", "ID", small).get("IsEnd").getAsInt());

        pay(big);

        // Paying the big order adds 25: 5 + 25 = 30 reaches the limit, the group succeeds, the
        // earlier order is ended and the big one waits for shipping.
        assertEquals(30, teamBuy.get("teamBuyQty").getAsInt());
        assertTrue(teamBuy.get("success").getAsBoolean());
        assertEquals(1, record("tuanOrders", "ID", small).get("IsEnd").getAsInt());
        assertEquals("待发货", record("tuanOrders", "ID", big).get("StateMsg").getAsString());
        assertEquals(0.0, record("users", "Token", "token-1001").get("Balance").getAsDouble(), 0.001);
    }

    /**
     * Submits a group-buy order for teamBuyId with count units at company 1, site 1, and returns
     * the new order's ID from the server answer.
     */
    private static String tuanOrder(int teamBuyId, int count) throws Exception {
        HM_TuanSubmitOrder submit = new HM_TuanSubmitOrder();
        submit.setUserToken(OrderFixtures.TOKEN);
        submit.setGroupID(teamBuyId);
        submit.setCount(count);
        submit.setCompanyID(1);
        submit.setSiteID(1);
        submit.setSiteName("Building A, ground floor reception");
        return OrderFixtures.call((c, s) -> ApiRequests.submitTuanOrder(c, submit, s, false, null)).getAsJsonObject().get("ID").getAsString();
    }

    /** Pays a group-buy order from the balance through FG_SureToPay. */
    private static void pay(String orderId) throws Exception {
        // The amount passed to the pay screen is the order's stored PayMoney.
        double money = record("tuanOrders", "ID", orderId).get("PayMoney").getAsDouble();
        AC_ContainFGBase page = Screens.open(FG_SureToPay.class, FG_SureToPay.createArguments(orderId, money, FG_SureToPay.FROM_TUAN_SOURCE));
        TestServer.await(() -> "0.00元".equals(((android.widget.TextView) page.findViewById(R.id.tv_need_pay_money)).getText().toString()));   // nothing left to pay elsewhere
        click(page.findViewById(R.id.tv_to_pay));
        awaitDialogText("确定从账户余额中扣款支付吗？");
        clickInDialog("确定");
        // Returns only once the pay screen has moved on to the group-buy order detail, so the
        // server has taken the payment before the caller asserts.
        awaitScreen(page, FG_TuanOrderDetail.class);
    }
}
