/*
 * Two tests of the confirm page, reached as a user reaches it: home, menu tab, cart page, settle.
 * The first seeds a cart worth 2 x 22.00 + 1 x 26.00 = 70.00 and one red packet with a discountFee
 * of 5.0, and turns eat-in off at kitchen 1. It then picks the packet (70.00 - 5.00 = 65.00), a
 * remark, a delivery site, a count and a time, and checks the order row the server writes. The
 * second holds the store's lock so the server stays silent while eat-in is tapped. type and wheels
 * drive the time picker's NumberPicker fields, and cart writes a normal-cart row.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.company.FG_CompanyAddress;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.order.FG_SelectHongbao;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** F6: the confirm page from the cart: red packet, remark, delivery site, then the order the server prices (no eat-in at this kitchen). */
@RunWith(RobolectricTestRunner.class)
public class FG_FoodSureOrderTest {

    @Test
    public void createsTheOrderWithPacketRemarkAndSite() throws Exception {
        TestServer.start();
        AC_Main main = FoodScreens.main();
        // find hands back the stored kitchen object itself, so this edit changes what the server
        // answers.
        TestServer.store().find("kitchens", "ID", 1).addProperty("IsEatin", 0);
        cart(1, 2);   // 2 x 22.00 (28.00 before the offer)
        cart(2, 1);   // 1 x 26.00
        JsonObject packet = new JsonObject();
        packet.addProperty("UserToken", FoodScreens.TOKEN);
        packet.addProperty("title", "Lunch packet");
        packet.addProperty("discountFee", 5.0);
        packet.addProperty("limit", 30.0);
        packet.addProperty("status", 0);
        packet.addProperty("begin", "2024-01-01");
        packet.addProperty("end", "2099-12-31");
        TestServer.store().remove("hongbaos", "UserToken", FoodScreens.TOKEN);   // this packet alone
        // With the user's other packets removed first, the picker lists just this one.
        TestServer.store().add("hongbaos", "id", packet);

        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        Screens.awaitText(main, "Rice sets");
        FoodScreens.tap(main.findViewById(R.id.fl_shoppingcart));
        AC_ContainFGBase cart = FoodScreens.next(main, FG_FoodShoppingcart.class);
        Screens.awaitText(cart, "Kung pao chicken");
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        AC_ContainFGBase order = FoodScreens.next(main, FG_FoodSureOrder.class);
        Screens.awaitText(order, "Lin Yi");
        Screens.awaitText(order, "Huizhi Tower-Front desk");
        TextView total = (TextView) order.findViewById(R.id.tv_total_product_price);
        // 70.00 before any packet is chosen.
        assertEquals("70.00", total.getText().toString());

        FoodScreens.tap(order.findViewById(R.id.ll_hongbao));
        AC_ContainFGBase packets = FoodScreens.next(order, FG_SelectHongbao.class);
        // Exactly one row: the packet seeded above.
        TestServer.await(() -> ((ListView) packets.findViewById(R.id.lv_hongbao)).getChildCount() == 1);
        FoodScreens.tap(((ListView) packets.findViewById(R.id.lv_hongbao)).getChildAt(0).findViewById(R.id.cv_hongbao));
        // 70.00 - 5.00 = 65.00 once the packet is applied.
        TestServer.await(() -> "65.00".contentEquals(total.getText()));
        FoodScreens.tap(order.findViewById(R.id.ll_order_remark));
        AC_ContainFGBase remark = FoodScreens.next(order, FG_OrderRemark.class);
        ((EditText) remark.findViewById(R.id.inputTextEt)).setText("No chilli, please");
        FoodScreens.tap(remark.findViewById(R.id.btn_submit_feedback));
        // Submitting closes the remark page and the confirm page shows the text.
        Screens.awaitText(order, "No chilli, please");
        FoodScreens.tap(order.findViewById(R.id.ll_user_address));
        AC_ContainFGBase sites = FoodScreens.next(order, FG_CompanyAddress.class);
        // pick waits for the site row, clicks it with its adapter id, and runs the main looper.
        FoodScreens.pick((ListView) sites.findViewById(R.id.lv_refresh), "12th floor pantry");
        Screens.awaitText(order, "Huizhi Tower-Building A, 12th floor pantry");
        // Choosing a site also saves it on the server as the user's SiteID, 2 for this site.
        TestServer.await(() -> TestServer.store().find("users", "Token", FoodScreens.TOKEN)
                .getAsJsonObject("AddressInfo").get("SiteID").getAsInt() == 2);

        FoodScreens.tap(order.findViewById(R.id.ll_order_count));
        // The count dialog is a fragment too, so its list is searched in its own dialog.
        FoodScreens.pick((ListView) Screens.fragment(order, FG_SureOrderCount_Dialog.class).getDialog().findViewById(R.id.lv_order_count), "3份");
        Screens.awaitText(order, "3份");
        FoodScreens.tap(order.findViewById(R.id.ll_send_time));
        // The time picker is a dialog fragment; its wheels are found inside its window.
        View picker = Screens.fragment(order, TimePickerDialog.class).getDialog().getWindow().getDecorView();
        // Wheels 0 and 1 are typed with 0, giving 00:00.
        type(picker, 0, "0");   // 00:00: no eat-in here, so the same day's
        type(picker, 1, "0");
        FoodScreens.tap(Screens.findText(picker, "确定"));
        // Today's date in the form the server writes into MealTime, checked below.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The view that shows 00:00 must be the send-time field, not some other text.
        assertEquals(order.findViewById(R.id.tv_send_time_2), Screens.findText(order.getWindow().getDecorView(), "00:00"));

        FoodScreens.tap(order.findViewById(R.id.tv_sure_order));
        // Confirming starts the pay page; by then the server has written the order row.
        FoodScreens.next(order, FG_SureToPay.class);
        JsonObject made = TestServer.store().find("foodOrders", "UserToken", FoodScreens.TOKEN);
        // PayMoney is 70.00 - 5.00 = 65.00, and HBMoney holds the 5.00 packet.
        assertEquals(65.0, made.get("PayMoney").getAsDouble(), 0);
        assertEquals(5.0, made.get("HBMoney").getAsDouble(), 0);
        assertEquals("No chilli, please", made.get("Remark").getAsString());
        assertEquals("Building A, 12th floor pantry", made.get("SiteName").getAsString());
        assertEquals(today + " 00:00:00", made.get("MealTime").getAsString());
        assertEquals(0, made.get("TBuyType").getAsInt());
        // Placing the order empties the user's cart rows on the server.
        assertEquals(0, TestServer.store().select("foodCarts", "UserToken", FoodScreens.TOKEN).size());
    }

    /** Eat-in tapped before the kitchen has answered: the page stays and shows the kitchen's address once it is in. */
    @Test
    public void arriveBeforeTheKitchenIsInShowsItsAddress() throws Exception {
        TestServer.start();
        AC_Main main = FoodScreens.main();
        cart(1, 1);
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        Screens.awaitText(main, "Rice sets");
        FoodScreens.tap(main.findViewById(R.id.fl_shoppingcart));
        AC_ContainFGBase cart = FoodScreens.next(main, FG_FoodShoppingcart.class);
        Screens.awaitText(cart, "Braised pork rice");
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        // nextIntent takes the intent without starting the page, so the page can be started inside
        // the locked block below.
        Intent next = FoodScreens.nextIntent(main, FG_FoodSureOrder.class);
        AC_ContainFGBase order;
        synchronized (TestServer.store()) {   // the server answers nothing until eat-in is tapped
            order = Screens.start(AC_ContainFGBase.class, next);
            // The tap happens in the same block as the start, so it lands before any kitchen
            // answer reaches the page.
            FoodScreens.tap(order.findViewById(R.id.tv_arrive));
        }
        // Once the block ends the kitchen answer comes in, and the page, still open, shows the
        // kitchen's address.
        Screens.awaitText(order, "88 Caoxi Road, Xuhui");
    }

    /** Types the value into the picker's wheel (its number field), as a user does, and leaves it. */
    private static void type(View picker, int wheel, String value) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        // Child 0 of each NumberPicker is taken to be its number field; wheel is an index into the
        // pickers in tree order.
        EditText field = (EditText) wheels.get(wheel).getChildAt(0);
        field.requestFocus();
        field.setText(value);
        // Losing focus makes NumberPicker read the typed text, which commits the value as a user's
        // edit would.
        field.clearFocus();
    }

    /**
     * Depth-first and parent before children, so the list follows the wheels' order in the layout.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Writes a normal-cart row (Flag 0) with no spec for the given dish and count.
     */
    static void cart(int food, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("UserToken", FoodScreens.TOKEN);
        row.addProperty("FoodID", food);
        row.addProperty("SpecID", "0");
        row.addProperty("SpecName", "");
        row.addProperty("Flag", 0);
        row.addProperty("Count", count);
        TestServer.store().add("foodCarts", "CartID", row);
    }
}
