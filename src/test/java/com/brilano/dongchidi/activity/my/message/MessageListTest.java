/*
 * Drives the message hub against the test server as user 1. A paid food order and a kitchen notice
 * for it are stored first. Each of the three tabs is then checked by the texts it lists, and
 * tapping the notice must open that order's detail screen.
 */
package com.brilano.dongchidi.activity.my.message;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.Tap;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.chi.order.OrderFixtures;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    @After
    public void closeScreens() {
        // Closes every screen a test opened, so the next test starts with none left over.
        Tap.closeAll();
    }

    /** M8: the message hub's three tabs list user 1's food, product and group-buy messages; a food notice opens its order. */
    @Test
    public void threeTabsOfMessages() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        String orderId = OrderFixtures.foodOrder(1, 1);
        OrderFixtures.payFoodOrder(orderId);
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", 1);
        notice.addProperty("orderId", Integer.parseInt(orderId));
        notice.addProperty("title", "Order accepted");
        notice.addProperty("message", "Your order is in the kitchen's queue");
        // The notice is stored in the "kitchenNotices" collection under an "id" key. Its orderId
        // matches the paid order, which is what lets the tap below reach that order.
        TestServer.store().add("kitchenNotices", "id", notice);
        AC_ContainFGBase page = Screens.open(FG_MessageList.class, null);
        Tap.awaitText(page, "Lunch delivered");
        Tap.awaitText(page, "Xuhui Central Kitchen is cooking your order");
        OrderFixtures.click(OrderFixtures.row(Tap.awaitText(page, "Your order is in the kitchen's queue")));
        // The detail screen is started from the intent the hub's click produced, once that intent
        // names FG_OrderFoodDetail.
        AC_ContainFGBase detail = Screens.start(AC_ContainFGBase.class, OrderFixtures.awaitScreen(page, FG_OrderFoodDetail.class));
        // The detail proves it is the right order by showing the SerialNo the server stored for
        // that order ID.
        Tap.awaitText(detail, OrderFixtures.record("foodOrders", "ID", orderId).get("SerialNo").getAsString());
        // Tabs are found by their resource labels, so indexes 1 and 2 are the second and third
        // tabs.
        String[] tabs = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.message_tabs);
        Tap.awaitText(page, tabs[1]).performClick();
        Tap.awaitText(page, "Parcel sent");
        Tap.awaitText(page, tabs[2]).performClick();
        Tap.awaitText(page, "Group complete");
    }
}
