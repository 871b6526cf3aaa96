/*
 * Exercises the product order list screen (FG_Order) and the screens it leads to. Each test first
 * makes an order through OrderFixtures.productOrder, so the order goes through the app's own cart
 * and submit requests, and the argument to buildArguments picks the starting tab. Buttons are
 * found by their exact label with button(), and clicks go through OrderFixtures.click, which idles
 * the main looper. Results are checked both on screen and in TestServer's productOrders and
 * productEvaluations records. receiveThenEvaluate edits the stored order's State directly so that
 * it can skip the store's sending step.
 */
package com.brilano.dongchidi.activity.chi.order;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitDialogText;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.clickInDialog;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.exact;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.productOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.order.product.FG_SendProductEvaluate;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** O3: the product orders' five tabs, their operations, the detail and the evaluation. */
@RunWith(RobolectricTestRunner.class)
public class FG_OrderTest {

    /**
     * Runs before each test so that every screen's request reaches a started TestServer as the
     * logged-in user.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /**
     * exact matches only shown views, so a button hidden for the order's current state reads as
     * null; receiveThenEvaluate waits on exactly that change.
     */
    private static View button(AC_ContainFGBase page, String text) {
        return exact(page.getWindow().getDecorView(), text);
    }

    @Test
    public void cancelWithAReasonThenDelete() throws Exception {
        String orderId = productOrder(1, 11, 2);
        AC_ContainFGBase page = Screens.open(FG_Order.class, FG_Order.buildArguments(1));   // to pay
        View row = OrderFixtures.row(Screens.awaitText(page, "Chef knife"));
        Screens.awaitText(page, "318.00");
        // the row has room for each of its texts: name, spec, price, count
        for (int id : new int[]{R.id.tv_product_name, R.id.tv_product_spec, R.id.tv_product_price, R.id.tv_product_count}) {
            // Each of the four views is polled until layout has given it a width above zero, and a
            // width of zero holds the wait until it times out.
            TestServer.await(() -> row.findViewById(id).getWidth() > 0);
        }

        // Cancel opens a reason dialog; tapping the first reason is what sends the cancel, and the
        // test clicks nothing after it.
        click(button(page, "取消订单"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_1));

        Screens.awaitText(page, "已取消");
        // The server stores -1 for a cancelled order. Delete then removes the record entirely, so
        // record() returns null rather than an order in a changed state.
        assertEquals(-1, record("productOrders", "ID", orderId).get("State").getAsInt());
        click(button(page, "删除订单"));
        awaitDialogText("确定删除该订单吗？");
        clickInDialog("确定");
        // The wait lasts until no view shows the product name, which means the list has reloaded
        // after the delete.
        TestServer.await(() -> Screens.findText(page.getWindow().getDecorView(), "Chef knife") == null);
        assertNull(record("productOrders", "ID", orderId));
    }

    @Test
    public void payFromTheList() throws Exception {
        String orderId = productOrder(2, 21, 1);
        AC_ContainFGBase page = Screens.open(FG_Order.class, FG_Order.buildArguments(0));
        Screens.awaitText(page, "Chilli oil");

        click(button(page, "去付款"));

        Intent pay = awaitScreen(page, FG_SureToPay.class);
        assertEquals(orderId, pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("orderId"));
        // One of product 2, spec 21 costs 28.0. The pay screen must get that as money, the order's
        // ID as orderId and FROM_PRODUCT_SOURCE as from.
        assertEquals(28.0, pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getDouble("money"), 0.001);
        assertEquals(FG_SureToPay.FROM_PRODUCT_SOURCE, pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("from"));
    }

    @Test
    public void receiveThenEvaluate() throws Exception {
        String orderId = productOrder(1, 11, 1);
        // record returns the stored JsonObject itself. Setting State here changes what the server
        // serves, and the later reads of order see the server's own updates.
        JsonObject order = record("productOrders", "ID", orderId);
        order.addProperty("State", 2);   // the store has sent it
        order.addProperty("StateMsg", "待收货");
        AC_ContainFGBase page = Screens.open(FG_Order.class, FG_Order.buildArguments(3));   // to receive
        TestServer.await(() -> button(page, "确认收货") != null);

        click(button(page, "确认收货"));
        awaitDialogText("确定已收到商品吗？");
        clickInDialog("确定");
        // Once receipt is confirmed, the evaluate button shows and the stored State has moved from
        // 2 to 3.
        TestServer.await(() -> button(page, "评价") != null);
        assertEquals(3, order.get("State").getAsInt());

        click(button(page, "评价"));
        AC_ContainFGBase evaluate = Screens.start(AC_ContainFGBase.class, awaitScreen(page, FG_SendProductEvaluate.class));
        ((EditText) evaluate.findViewById(R.id.et_product_evaluate)).setText("Sharp out of the box");
        // The submit button is found by the text of R.string.submit, so the lookup follows the
        // resource rather than a copied label.
        click(button(evaluate, evaluate.getString(R.string.submit)));

        // Submitting the evaluation moves the order to State 4. The last productEvaluations entry
        // for goods 1 is read, so evaluations stored before this one do not matter.
        TestServer.await(() -> order.get("State").getAsInt() == 4);
        JsonArray evaluations = TestServer.store().select("productEvaluations", "goods", 1);
        assertEquals("Sharp out of the box", evaluations.get(evaluations.size() - 1).getAsJsonObject().get("content").getAsString());
        Screens.awaitText(page, "已完成");
    }

    @Test
    public void detailShowsTheOrder() throws Exception {
        String orderId = productOrder(2, 21, 3);
        AC_ContainFGBase list = Screens.open(FG_Order.class, FG_Order.buildArguments(0));
        // The row click goes through the list's item click and opens the detail. Three of product
        // 2 at 28.00 each give the 84.00 the detail must show, next to the stored child order
        // number and the address productOrder submits.
        click(OrderFixtures.row(Screens.awaitText(list, "Chilli oil")));
        AC_ContainFGBase detail = Screens.start(AC_ContainFGBase.class, awaitScreen(list, FG_OrderDetail.class));

        Screens.awaitText(detail, record("productOrders", "ID", orderId).get("OrderChildNo").getAsString());
        Screens.awaitText(detail, "88 Caoxi Road");
        Screens.awaitText(detail, "84.00");
    }
}
