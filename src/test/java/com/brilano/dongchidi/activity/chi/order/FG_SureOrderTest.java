/*
 * Tests the product confirm screen and the address screens it reaches. confirm() puts a product in
 * the cart, asks the server to confirm that cart row, and opens FG_SureOrder on the result.
 * fillAddress() types into the add-address form, walks the city picker dialog one level per index,
 * and saves. The first test checks that confirming without an address is refused, adds an address
 * on the way, and then checks the stored order. The second adds an address from the list, edits
 * it, and checks its name and default flag.
 */
package com.brilano.dongchidi.activity.chi.order;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.call;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.exact;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.utils.CityPickerDialog;
import com.brilano.dongchidi.bean.chi.hm.HM_AddToShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateShoppingcart;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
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

/** O4: confirming a product order with an address; the address list, adding and editing one. */
@RunWith(RobolectricTestRunner.class)
public class FG_SureOrderTest {

    /**
     * Runs before each test so that every screen's request reaches a started TestServer as the
     * logged-in user.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** The cart's settle step (FG_ShoppingCart): the chosen rows as the confirm screen gets them. */
    private static AC_ContainFGBase confirm(int productId, int specId, int count) throws Exception {
        // The cart id returned by addToShoppingcart is sent to confirmOrder. The confirmed data
        // and its getTotalMoney become the confirm screen's arguments.
        String cartId = call((c, s) -> ApiRequests.addToShoppingcart(c, new HM_AddToShoppingcart(OrderFixtures.TOKEN, "1",
                String.valueOf(productId), String.valueOf(specId), count), s, false, null)).getAsString();
        BN_Shoppingcart_SureOrder sure = new Gson().fromJson(call((c, s) -> ApiRequests.confirmOrder(c,
                new HM_UpdateShoppingcart(OrderFixtures.TOKEN, cartId), s, false, null)), BN_Shoppingcart_SureOrder.class);
        return Screens.open(FG_SureOrder.class, FG_SureOrder.createArguments(sure, sure.getTotalMoney()));
    }

    /** Fills FG_Add_Address: name, phone, the area picked in the city picker, the street, saved. */
    private static void fillAddress(AC_ContainFGBase page, String name, int... area) throws Exception {
        ((EditText) page.findViewById(R.id.et_name)).setText(name);
        ((EditText) page.findViewById(R.id.et_mobile)).setText("13800001001");
        ((EditText) page.findViewById(R.id.et_address_detail)).setText("15 Wensan Road");
        click(page.findViewById(R.id.tv_area));
        // A one-slot array lets the polling lambda hand the dialog it found back to this method.
        final android.app.Dialog[] picker = new android.app.Dialog[1];
        TestServer.await(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only a CityPickerDialog that is still showing counts, so dismissed dialogs left
                // in the shown list are skipped.
                if (dialog instanceof CityPickerDialog && dialog.isShowing()) {
                    picker[0] = dialog;
                }
            }
            return picker[0] != null;
        });
        // Each index picks one level. The list is looked up again on every round, and the looper
        // is idled after each pick so that the next level is in place before the next click.
        for (int position : area) {
            ListView levels = findList(picker[0].getWindow().getDecorView());
            // The item click is sent with a null view; the picker's listener gets only the
            // position and the id, which are the same number here.
            levels.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(exact(page.getWindow().getDecorView(), "保存"));
    }

    /**
     * Depth-first search that returns the first ListView under root, or null when there is none.
     */
    private static ListView findList(android.view.View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void confirmWithAnAddressAddedOnTheWay() throws Exception {
        AC_ContainFGBase page = confirm(1, 11, 2);
        Screens.awaitText(page, "Chef knife");
        click(page.findViewById(R.id.tv_sure_order));
        // Submitting with no address chosen is refused with this toast.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.ll_user_address));
        AC_ContainFGBase list = Screens.start(AC_ContainFGBase.class, awaitScreen(page, FG_Address_List.class));
        click(exact(list.getWindow().getDecorView(), "新增"));
        AC_ContainFGBase add = Screens.start(AC_ContainFGBase.class, awaitScreen(list, FG_Add_Address.class));
        fillAddress(add, "Lin Yi", 1, 0, 0);   // Zhejiang, Hangzhou, Xihu

        // Saving finishes the add screen, and the saved record holds the province and area names
        // that the picker indexes chose.
        TestServer.await(add::isFinishing);
        JsonObject saved = TestServer.store().list("addresses").get(0).getAsJsonObject();
        assertEquals("Zhejiang", saved.get("proName").getAsString());
        assertEquals("Xihu", saved.get("areaName").getAsString());
        // The list was opened from the confirm screen, so a row click there hands the address back
        // and the confirm screen then shows its street.
        click(row(Screens.awaitText(list, "15 Wensan Road")));   // picked for the order
        Screens.awaitText(page, "15 Wensan Road");

        click(page.findViewById(R.id.tv_sure_order));

        Intent pay = awaitScreen(page, FG_SureToPay.class);
        JsonObject order = TestServer.store().list("productOrders").get(0).getAsJsonObject();
        assertEquals("Lin Yi", order.get("Addressee").getAsString());
        assertEquals("15 Wensan Road", order.get("Address").getAsString());
        // Two of product 1, spec 11 come to 318.0, the same total FG_OrderTest's to-pay list
        // shows. The pay screen gets the order's OrderNo as orderId.
        assertEquals(318.0, order.get("PayMoney").getAsDouble(), 0.001);
        assertEquals(order.get("OrderNo").getAsString(), pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("orderId"));
    }

    @Test
    public void editAnAddressFromTheList() throws Exception {
        AC_ContainFGBase list = Screens.open(FG_Address_List.class, FG_Address_List.buildArguments(""));
        click(exact(list.getWindow().getDecorView(), "新增"));
        fillAddress(Screens.start(AC_ContainFGBase.class, awaitScreen(list, FG_Add_Address.class)), "Lin Yi", 0, 0, 1);   // Shanghai Pudong
        Screens.awaitText(list, "Lin Yi");
        // An address added this way is saved with addressDefault 2, and after the edit clears the
        // default tick it reads 1.
        assertEquals(2, TestServer.store().list("addresses").get(0).getAsJsonObject().get("addressDefault").getAsInt());

        click(list.findViewById(R.id.tv_edit));
        AC_ContainFGBase edit = Screens.start(AC_ContainFGBase.class, awaitScreen(list, FG_Add_Address.class));
        // The edit form shows the stored province, city and area joined by spaces, which confirms
        // that the record was loaded into it.
        Screens.awaitText(edit, "Shanghai Shanghai Pudong");
        ((EditText) edit.findViewById(R.id.et_name)).setText("Lin Er");
        click(edit.findViewById(R.id.iv_selected));   // a new address starts as the default: no longer
        click(exact(edit.getWindow().getDecorView(), "保存"));

        Screens.awaitText(list, "Lin Er");
        JsonObject saved = TestServer.store().list("addresses").get(0).getAsJsonObject();
        assertEquals("Lin Er", saved.get("name").getAsString());
        assertEquals(1, saved.get("addressDefault").getAsInt());
    }
}
