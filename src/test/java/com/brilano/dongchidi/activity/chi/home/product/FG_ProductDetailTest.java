/*
 * Walks from the main screen's braised pork dish to the chef knife product recommended on its
 * page. It then checks the product page's description and reviews, the spec dialog's add-to-cart
 * and the buy-now path against the TestServer's productCarts rows. Each page is reached with
 * FoodScreens.next from the page before it. dialog() waits for the spec dialog fragment and then
 * hands back its window's root view, where the dialog's grid, count field and buttons are found.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F7: a product recommended on a dish page: its page, the spec dialog into the cart, buy now. */
@RunWith(RobolectricTestRunner.class)
public class FG_ProductDetailTest {

    @Test
    public void addsASpecToTheCartAndBuysNow() throws Exception {
        TestServer.start();
        AC_Main main = FoodScreens.main();
        // The tap goes to the text's parent, the dish item that opens the dish page.
        FoodScreens.tap((View) Screens.awaitText(main, "Braised pork rice").getParent());
        AC_ContainFGBase dish = FoodScreens.next(main, FG_FoodDetail.class);
        // cv_product is looked up from the root view of the window that shows the knife text.
        FoodScreens.tap(Screens.awaitText(dish, "Chef knife").getRootView().findViewById(R.id.cv_product));
        AC_ContainFGBase product = FoodScreens.next(dish, FG_ProductDetail.class);
        Screens.awaitText(product, "A chef knife from our kitchen");
        Screens.awaitText(product, "商品评价（2）");
        Screens.awaitText(product, "Sharp out of the box.");

        // into the cart: 18 cm, three of them
        FoodScreens.tap(product.findViewById(R.id.tv_into_shoppingcart));
        View spec = dialog(product);
        GridView specs = (GridView) spec.findViewById(R.id.gv_product_spec);
        // Picks the first spec in the grid; the stored cart row is expected to name it as spec 11.
        specs.performItemClick(specs.getChildAt(0), 0, 0);
        FoodScreens.tap(spec.findViewById(R.id.tv_add));
        FoodScreens.tap(spec.findViewById(R.id.tv_add));
        // The count starts at 1, so two taps on add make it read 3.
        assertEquals("3", ((EditText) spec.findViewById(R.id.et_prodcut_num)).getText().toString());
        FoodScreens.tap(spec.findViewById(R.id.tv_sure));
        TestServer.await(() -> TestServer.store().find("productCarts", "UserToken", FoodScreens.TOKEN) != null);
        JsonObject row = TestServer.store().find("productCarts", "UserToken", FoodScreens.TOKEN);
        assertEquals(11, row.get("SpecID").getAsInt());
        assertEquals(3, row.get("BuyCount").getAsInt());
        // Waits on the product page itself, after the cart row is stored, before going on to buy
        // now.
        TestServer.await(() -> product.findViewById(R.id.tv_shopping_new).getVisibility() == View.VISIBLE);

        // buy now (the spec picked before stays picked): one more, then the order confirmation of that cart row
        TestServer.await(() -> Screens.fragment(product, FG_Product_Spec_Dialog.class) == null);
        // The first dialog must be gone first, or dialog() could find and return it instead of the
        // new one.
        FoodScreens.tap(product.findViewById(R.id.tv_quick_buy));
        // Sure is tapped at once, with no spec picked and no count changed in the new dialog.
        FoodScreens.tap(dialog(product).findViewById(R.id.tv_sure));
        Screens.awaitText(FoodScreens.next(product, FG_SureOrder.class), "Chef Wang's Pantry");
        // The row read earlier is checked again: buy now added one to the three already in the
        // cart, giving 4.
        assertEquals(4, row.get("BuyCount").getAsInt());
    }

    /**
     * Waits because the fragment appears only after the tap is handled; the decor view is returned
     * so that ids inside the dialog's own window resolve.
     */
    private static View dialog(AC_ContainFGBase page) throws Exception {
        TestServer.await(() -> Screens.fragment(page, FG_Product_Spec_Dialog.class) != null);
        return Screens.fragment(page, FG_Product_Spec_Dialog.class).getDialog().getWindow().getDecorView();
    }
}
