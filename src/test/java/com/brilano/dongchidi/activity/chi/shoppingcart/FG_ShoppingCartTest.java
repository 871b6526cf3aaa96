package com.brilano.dongchidi.activity.chi.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F8: the product cart from a product page: select, change, delete, settle, clear. */
@RunWith(RobolectricTestRunner.class)
public class FG_ShoppingCartTest {

    @Test
    public void changesDeletesSettlesAndClears() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        put(1, 11, 1);   // chef knife 18 cm, 159.00
        put(2, 21, 2);   // chilli oil, 28.00
        put(4, 41, 1);   // longjing tea (the other store), 78.00
        put(5, 51, 1);   // tea cups: off sale
        AC_ContainFGBase product = Screens.open(FG_ProductDetail.class, FG_ProductDetail.createBundle3(1));
        Screens.awaitText(product, "Chef knife");
        FoodScreens.tap(product.findViewById(R.id.rl_shoppingcart));
        AC_ContainFGBase cart = FoodScreens.next(product, FG_ShoppingCart.class);
        Screens.awaitText(cart, "Tea Corner");
        Screens.awaitText(cart, "商品已下架");   // the tea cups, in the group of lost products
        TextView total = (TextView) cart.findViewById(R.id.tv_total_price);

        FoodScreens.tap(row(cart, "Chef knife").findViewById(R.id.ll_select_product));
        TestServer.await(() -> total.getText().toString().contains("159.00"));
        FoodScreens.tap(row(cart, "Chilli oil").findViewById(R.id.tv_add));
        TestServer.await(() -> TestServer.store().find("productCarts", "ProductID", 2).get("BuyCount").getAsInt() == 3);
        FoodScreens.tap(cart.findViewById(R.id.iv_select_all));
        TestServer.await(() -> total.getText().toString().contains("321.00"));

        // "-" at one asks to delete the row
        FoodScreens.tap(row(cart, "Longjing green tea").findViewById(R.id.tv_jian));
        FoodScreens.press("确定");
        TestServer.await(() -> TestServer.store().find("productCarts", "ProductID", 4) == null);
        TestServer.await(() -> Screens.findText(cart.findViewById(R.id.lv_shoppingcart), "Longjing green tea") == null);
        Screens.awaitText(cart, "去结算（0）");   // the cart as reloaded, nothing chosen

        // the reload cleared the choice: settle the chilli oil alone
        FoodScreens.tap(row(cart, "Chilli oil").findViewById(R.id.ll_select_product));
        TestServer.await(() -> total.getText().toString().contains("84.00"));
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        AC_ContainFGBase order = FoodScreens.next(cart, FG_SureOrder.class);
        Screens.awaitText(order, "Chilli oil");
        assertNull(Screens.findText(order.getWindow().getDecorView(), "Chef knife"));

        // manage, then clear: every row goes, the one off sale too
        FoodScreens.tap(cart.findViewById(R.id.tv_manager));
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        TestServer.await(() -> cart.findViewById(R.id.cv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, TestServer.store().select("productCarts", "UserToken", FoodScreens.TOKEN).size());
    }

    @Test
    public void aReloadInManageModeLeavesItSoBuyingDeletesNothing() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        put(1, 11, 1);   // chef knife 18 cm, 159.00
        put(2, 21, 2);   // chilli oil, 28.00
        AC_ContainFGBase cart = Screens.open(FG_ShoppingCart.class, FG_ShoppingCart.createArguments(true));
        Screens.awaitText(cart, "Chilli oil");

        // manage, then "-" at one deletes the knife and the cart reloads
        FoodScreens.tap(cart.findViewById(R.id.tv_manager));
        FoodScreens.tap(row(cart, "Chef knife").findViewById(R.id.tv_jian));
        FoodScreens.press("确定");
        TestServer.await(() -> Screens.findText(cart.findViewById(R.id.lv_shoppingcart), "Chef knife") == null);
        Screens.awaitText(cart, "去结算（0）");

        // the buy button settles the chilli oil and leaves it in the cart
        FoodScreens.tap(row(cart, "Chilli oil").findViewById(R.id.ll_select_product));
        FoodScreens.tap(cart.findViewById(R.id.tv_to_buy));
        FoodScreens.next(cart, FG_SureOrder.class);
        assertEquals(1, TestServer.store().select("productCarts", "UserToken", FoodScreens.TOKEN).size());
    }

    private static void put(int product, int spec, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("UserToken", FoodScreens.TOKEN);
        row.addProperty("ProductID", product);
        row.addProperty("SpecID", spec);
        row.addProperty("BuyCount", count);
        TestServer.store().add("productCarts", "CartID", row);
    }

    /** The cart row that shows this product. */
    private static View row(AC_ContainFGBase cart, String name) {
        View list = cart.findViewById(R.id.lv_shoppingcart);
        View view = Screens.findText(list, name);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
