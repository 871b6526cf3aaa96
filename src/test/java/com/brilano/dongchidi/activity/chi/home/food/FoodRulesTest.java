/*
 * Drives AC_Main's food screens against the in-process TestServer and checks three cart and order
 * rules by reading stored rows and toasts back after each awaited step. The three rules are: a
 * dish cannot be added past its stock; the cart will not settle when nothing in it can be bought;
 * and a red packet spent between picking it and ordering takes nothing off. setUp starts the
 * server and then opens the main screen, which each test drives only by taps. The tests change
 * store rows before their first tap, so the pages load the changed data.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.order.FG_SelectHongbao;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the food cart and order rest on: stock, what can be bought, red packets. */
@RunWith(RobolectricTestRunner.class)
public class FoodRulesTest {
    private AC_Main main;

    /**
     * Order matters here: the server is started before FoodScreens.main() opens the screen that
     * each test reuses through the main field.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = FoodScreens.main();
    }

    @Test
    public void menuRefusesMoreThanTheStock() throws Exception {
        // Leaves food 2 with a stock of one, so the first add must succeed and the second must be
        // refused.
        TestServer.store().find("foods", "ID", 2).addProperty("Count", 1);
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        FoodScreens.tap(row("Kung pao chicken").findViewById(R.id.iv_add));
        // Waits for the row to read 1 before the second tap, so the refusal is tested against a
        // cart that already holds the one dish in stock.
        TestServer.await(() -> "1".contentEquals(((TextView) row("Kung pao chicken").findViewById(R.id.tv_product_count)).getText()));
        FoodScreens.tap(row("Kung pao chicken").findViewById(R.id.iv_add));
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The stored cart row still reads 1, which shows the refused add wrote nothing.
        assertEquals(1, TestServer.store().find("foodCarts", "FoodID", 2).get("Count").getAsInt());
    }

    @Test
    public void settleRefusedWhenNothingCanBeBought() throws Exception {
        // The cart holds food 4, count 1, and nothing else, so no dish in it can be bought.
        FG_FoodSureOrderTest.cart(4, 1);   // the steamed fish is sold out
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        Screens.awaitText(main, "Rice sets");
        FoodScreens.tap(main.findViewById(R.id.fl_shoppingcart));
        AC_ContainFGBase cart = FoodScreens.next(main, FG_FoodShoppingcart.class);
        // Waiting for the sold-out mark makes sure the settle tap below lands on a loaded cart.
        Screens.awaitText(cart, "已售罄");
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        // The toast says the cart has no dish that can be bought.
        TestServer.await(() -> "购物车里没有可购买的菜品".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every activity start recorded on main; any start carrying a fragment extra would
        // mean a page such as the order confirmation was opened, and fails the assert.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));   // no confirm page
        }
    }

    @Test
    public void aPacketUsedMeanwhileGivesNoDiscount() throws Exception {
        // Two of food 1, shown as ¥22.00 on the menu, make 44.00.
        FG_FoodSureOrderTest.cart(1, 2);
        JsonObject packet = new JsonObject();
        packet.addProperty("UserToken", FoodScreens.TOKEN);
        packet.addProperty("title", "Lunch packet");
        packet.addProperty("discountFee", 5.0);
        packet.addProperty("limit", 30.0);
        packet.addProperty("status", 0);
        packet.addProperty("begin", "2024-01-01");
        packet.addProperty("end", "2099-12-31");
        // Removing the user's other packets first means the packet list awaited below holds
        // exactly one row.
        TestServer.store().remove("hongbaos", "UserToken", FoodScreens.TOKEN);   // this packet alone
        TestServer.store().add("hongbaos", "id", packet);
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        Screens.awaitText(main, "Rice sets");
        FoodScreens.tap(main.findViewById(R.id.fl_shoppingcart));
        AC_ContainFGBase cart = FoodScreens.next(main, FG_FoodShoppingcart.class);
        Screens.awaitText(cart, "Braised pork rice");
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        AC_ContainFGBase order = FoodScreens.next(main, FG_FoodSureOrder.class);
        FoodScreens.tap(order.findViewById(R.id.ll_hongbao));
        AC_ContainFGBase packets = FoodScreens.next(order, FG_SelectHongbao.class);
        TestServer.await(() -> ((ListView) packets.findViewById(R.id.lv_hongbao)).getChildCount() == 1);
        FoodScreens.tap(((ListView) packets.findViewById(R.id.lv_hongbao)).getChildAt(0).findViewById(R.id.cv_hongbao));
        // 44.00 less the packet's 5.00 discount gives the 39.00 the order page must show once the
        // packet is picked.
        TestServer.await(() -> "39.00".contentEquals(((TextView) order.findViewById(R.id.tv_total_product_price)).getText()));

        // Marks the packet spent after its discount was already shown on the order page.
        packet.addProperty("status", 1);   // spent on another order meanwhile
        FoodScreens.tap(order.findViewById(R.id.tv_sure_order));
        FoodScreens.next(order, FG_SureToPay.class);
        JsonObject made = TestServer.store().find("foodOrders", "UserToken", FoodScreens.TOKEN);
        // With the packet spent, the made order carries no packet money, and PayMoney is the full
        // 44.00 rather than 39.00.
        assertEquals(0.0, made.get("HBMoney").getAsDouble(), 0);
        assertEquals(44.0, made.get("PayMoney").getAsDouble(), 0);
    }

    /**
     * Climbs from the dish's text view to the first ancestor that holds an add button, which is
     * the menu row; the dish text must sit inside such a row for the climb to end.
     */
    private View row(String dish) throws Exception {
        View view = Screens.awaitText(main, dish);
        while (view.findViewById(R.id.iv_add) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
