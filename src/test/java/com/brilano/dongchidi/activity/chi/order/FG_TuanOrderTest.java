/*
 * Tests group-buy orders: confirming one through FG_TuanSureOrder, and the list, detail, cancel
 * and receive paths of FG_TuanOrder and FG_TuanOrderDetail. setUp writes the seeded user's address
 * into the USER_INFO preferences. confirm() turns a stored teamBuys record into the screen's bean,
 * submits it, and returns the order id handed to the pay screen. onShownTab() limits lookups to
 * the pager page that is on screen, because a ViewPager keeps neighbouring pages attached, and
 * those can hold buttons with the same label. Some tests change the stored order record directly
 * to move an order past the store's steps.
 */
package com.brilano.dongchidi.activity.chi.order;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitDialogText;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.clickInDialog;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.exact;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** O7: group-buy orders: confirm, list (each tab its own orders), cancel, receive, detail. */
@RunWith(RobolectricTestRunner.class)
public class FG_TuanOrderTest {

    /**
     * Runs before each test: it starts TestServer, logs in, and stores the company address the
     * group-buy screens read.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        // as the login screen keeps it: where the meals (and group buys) go
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("COMPANY_ADDRESS",
                record("users", "Token", "token-1001").get("AddressInfo").toString());
    }

    /** Confirms a group buy (as team-buy/detail gives it) for this many, as FG_TuanSureOrder does; its order id. */
    private static String confirm(int teamBuyId, int qty, String remark) throws Exception {
        // Gson reads the stored teamBuys record straight into BN_TeamBuyVo, which is the bean the
        // confirm screen takes with the quantity.
        BN_TeamBuyVo teamBuy = new Gson().fromJson(record("teamBuys", "teamBuyID", teamBuyId), BN_TeamBuyVo.class);
        AC_ContainFGBase page = Screens.open(FG_TuanSureOrder.class, FG_TuanSureOrder.createArguments(teamBuy, qty));
        ((EditText) page.findViewById(R.id.et_leave)).setText(remark);
        click(page.findViewById(R.id.tv_sure_order));
        // awaitScreen drains every started intent and keeps the last FG_SureToPay one, whose
        // arguments must carry the group-buy source and the new order's id.
        Bundle pay = awaitScreen(page, FG_SureToPay.class).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
        assertEquals(FG_SureToPay.FROM_TUAN_SOURCE, pay.getString("from"));
        return pay.getString("orderId");
    }

    /** The view with this text on the tab page shown (where the pager has scrolled to), or null. */
    private static View onShownTab(AC_ContainFGBase list, String text) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; pages
            // kept off screen sit at other offsets.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return exact(pager.getChildAt(i), text);
            }
        }
        return null;
    }

    @Test
    public void confirmAGroupBuy() throws Exception {
        BN_TeamBuyVo teamBuy = new Gson().fromJson(record("teamBuys", "teamBuyID", 1), BN_TeamBuyVo.class);
        AC_ContainFGBase page = Screens.open(FG_TuanSureOrder.class, FG_TuanSureOrder.createArguments(teamBuy, 2));
        // Two of group buy 1 come to 118.00, so one is 59.00, as the list checks later, and three
        // are 177.00 in the detail test.
        Screens.awaitText(page, "118.00");
        Screens.awaitText(page, "Lin Yi");
        ((EditText) page.findViewById(R.id.et_leave)).setText("Leave at the front desk");

        click(page.findViewById(R.id.tv_sure_order));

        Intent pay = awaitScreen(page, FG_SureToPay.class);
        JsonObject order = TestServer.store().list("tuanOrders").get(0).getAsJsonObject();
        assertEquals(118.0, order.get("PayMoney").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("Detail").get(0).getAsJsonObject().get("Count").getAsInt());
        assertEquals("Leave at the front desk", order.get("Remark").getAsString());
        assertEquals(118.0, pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getDouble("money"), 0.001);
    }

    @Test
    public void cancelFromTheList() throws Exception {
        String orderId = confirm(1, 1, "");
        AC_ContainFGBase list = Screens.open(FG_TuanOrder.class, FG_TuanOrder.createArguments(1));   // to pay
        // Tab 1 is the to-pay tab. Waiting for the cancel button on the shown page means that
        // page's orders have loaded.
        TestServer.await(() -> onShownTab(list, "取消订单") != null);
        Screens.awaitText(list, "合计：¥59.00");   // the order's total on its product row

        click(onShownTab(list, "取消订单"));
        // The second reason's view is kept so that the stored CancelMsg can be compared with the
        // exact text that was tapped.
        android.widget.TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_2);
        click(reason);

        // The server stores -1 for a cancelled order, and the list then shows the cancelled label
        // for it.
        TestServer.await(() -> record("tuanOrders", "ID", orderId).get("State").getAsInt() == -1);
        Screens.awaitText(list, "已取消");
        assertEquals(reason.getText().toString(), record("tuanOrders", "ID", orderId).get("CancelMsg").getAsString());
    }

    @Test
    public void receiveFromTheList() throws Exception {
        String orderId = confirm(2, 1, "");
        JsonObject order = record("tuanOrders", "ID", orderId);
        order.addProperty("State", 3);   // made, sent by the store
        // State and IsEnd are both set before the list opens, so its first load already treats the
        // order as waiting for receipt.
        order.addProperty("IsEnd", 1);
        order.addProperty("StateMsg", "待收货");
        AC_ContainFGBase list = Screens.open(FG_TuanOrder.class, FG_TuanOrder.createArguments(4));   // to receive
        TestServer.await(() -> onShownTab(list, "确认收货") != null);

        click(onShownTab(list, "确认收货"));
        awaitDialogText("确定已收到商品吗？");
        clickInDialog("确定");

        // Confirming receipt moves the stored State from 3 to 4, and the list then shows the
        // completed label.
        TestServer.await(() -> order.get("State").getAsInt() == 4);
        Screens.awaitText(list, "已完成");
    }

    @Test
    public void detailThenCancel() throws Exception {
        String orderId = confirm(1, 3, "");
        AC_ContainFGBase detail = Screens.open(FG_TuanOrderDetail.class, FG_TuanOrderDetail.buildArguments(orderId));
        // The detail must show the stored SerialNo, 177.00 for three at 59.00, and the group buy's
        // item name.
        Screens.awaitText(detail, record("tuanOrders", "ID", orderId).get("SerialNo").getAsString());
        Screens.awaitText(detail, "177.00");
        Screens.awaitText(detail, "Dandong strawberries 1 kg");

        click(detail.findViewById(R.id.tv_order_operation_1));   // cancel
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_1));

        TestServer.await(() -> record("tuanOrders", "ID", orderId).get("State").getAsInt() == -1);
        // After the cancel, the first operation button must no longer be VISIBLE; INVISIBLE and
        // GONE both pass this wait.
        TestServer.await(() -> detail.findViewById(R.id.tv_order_operation_1).getVisibility() != View.VISIBLE);
    }
}
