/*
 * Covers three payment paths against TestServer. The first creates a food order and a payment
 * through ApiRequests.sendPay, then opens the pay-result-unknown page on the returned pay number.
 * It refreshes once while the payment is unpaid and once after setting the stored payment's Paid
 * flag. The second shows the submit-order dialog over the plain order list and checks that the
 * server refuses the pay method and leaves the order at State 0. The third checks that a row in
 * the plain list opens the detail for its own order.
 */
package com.brilano.dongchidi.activity.chi.order;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.call;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.foodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.productOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.pay.HM_SendPay;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** O8: the pay-result-unknown page, the pay dialog that reports its own payment, the plain order list. */
@RunWith(RobolectricTestRunner.class)
public class FG_PayOrderStatusUnknowTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void refreshTheResultUntilThePaymentIsIn() throws Exception {
        String orderId = foodOrder(1, 1);
        HM_SendPay send = new HM_SendPay();
        send.setUserToken(OrderFixtures.TOKEN);
        send.setOrderID(orderId);
        send.setCode("zfb");
        send.setMoney("22.00");
        send.setTypeID(1);
        // The server answers sendPay with the pay number in msg; the page is opened on that number
        // and must show it.
        String payNumber = call((c, s) -> ApiRequests.sendPay(c, send, s, false, null)).getAsJsonObject().get("msg").getAsString();
        AC_ContainFGBase page = Screens.open(FG_PayOrderStatusUnknow.class,
                FG_PayOrderStatusUnknow.newArguments("22.00", orderId, payNumber, "FROM_FOOD"));
        Screens.awaitText(page, payNumber);

        click(page.findViewById(R.id.tv_refresh_pay_result));
        // While the stored payment is unpaid, a refresh only raises a toast and the page stays
        // put.
        TestServer.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));

        // With Paid set on the stored payment, the next refresh opens the food order detail and
        // the order reads State 1.
        TestServer.store().find("payments", "PayNumber", payNumber).addProperty("Paid", true);
        click(page.findViewById(R.id.tv_refresh_pay_result));
        awaitScreen(page, FG_OrderFoodDetail.class);
        assertEquals(1, record("foodOrders", "ID", orderId).get("State").getAsInt());
    }

    @Test
    public void aClientCannotReportItsOwnPayment() throws Exception {
        String orderId = productOrder(2, 21, 1);
        AC_ContainFGBase host = Screens.open(FG_Order_List.class, FG_Order_List.newArguments(0));
        FG_SubmitOrder_Dialog dialog = new FG_SubmitOrder_Dialog();
        dialog.setArguments(FG_SubmitOrder_Dialog.createArguments(28.0, orderId));
        dialog.show(host.getSupportFragmentManager(), "pay");
        TestServer.await(() -> dialog.getDialog() != null);

        // The dialog's pay button sends the payment request. The wait lasts until the server's
        // refusal shows as a toast, and the order is still at State 0 afterwards.
        click(dialog.getDialog().findViewById(R.id.tv_to_pay));

        TestServer.await(() -> "不支持的支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, record("productOrders", "ID", orderId).get("State").getAsInt());
    }

    @Test
    public void thePlainOrderListOpensADetail() throws Exception {
        String orderId = productOrder(1, 11, 1);
        AC_ContainFGBase page = Screens.open(FG_Order_List.class, FG_Order_List.newArguments(0));
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        // The wait lasts until the adapter holds at least one data row beyond its headers and
        // footers. While the list is at its top, the child at getHeaderViewsCount() is the first
        // data row.
        TestServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        click(list.getChildAt(list.getHeaderViewsCount()));

        assertEquals(orderId, awaitScreen(page, FG_OrderDetail.class).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("orderId"));
    }
}
