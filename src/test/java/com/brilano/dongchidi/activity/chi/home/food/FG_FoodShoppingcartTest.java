/*
 * Tests the food cart in both its forms against three rows written straight into the server before
 * each test: dishes 1 and 2 in the normal cart (Flag 0) and dish 5 in the tea cart (Flag 1).
 * Totals follow from the seeded prices: 2 x 22.00 + 1 x 26.00 = 70.00. One more kung pao makes
 * 96.00, one braised pork less makes 74.00, and deleting the braised pork row makes 52.00. Each
 * step is checked on screen and in the server's foodCarts rows through cart. The tea row's count
 * of 3 must survive every clear.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5: the food cart, as a page (menu tab) and as a sheet (dish page): change, delete, clear, settle. */
@RunWith(RobolectricTestRunner.class)
public class FG_FoodShoppingcartTest {
    /**
     * Kept open under the cart screens, since its home tab answers their cart events.
     */
    private AC_Main main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Signs in before the rows are added, so put writes them under the token the app uses.
        main = FoodScreens.main();
        put(1, 2, 0);   // braised pork 2 x 22.00
        put(2, 1, 0);   // kung pao chicken 1 x 26.00
        put(5, 3, 1);   // milk tea, in the tea cart
    }

    @Test
    public void pageChangesDeletesSettlesAndClears() throws Exception {
        // The menu tab hosts the cart icon that opens the cart as a full page.
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));
        Screens.awaitText(main, "Rice sets");
        FoodScreens.tap(main.findViewById(R.id.fl_shoppingcart));
        AC_ContainFGBase page = FoodScreens.next(main, FG_FoodShoppingcart.class);
        Screens.awaitText(page, "Kung pao chicken");
        TextView total = (TextView) page.findViewById(R.id.tv_total_product_price);
        assertEquals("70.00", total.getText().toString());

        FoodScreens.tap(row(page, "Kung pao chicken").findViewById(R.id.iv_add));
        // 70.00 + 26.00 = 96.00 once the server has taken the change; the row's count goes from 1
        // to 2.
        TestServer.await(() -> "96.00".contentEquals(total.getText()));
        assertEquals(2, cart(2).get("Count").getAsInt());
        FoodScreens.tap(row(page, "Braised pork rice").findViewById(R.id.iv_reduce));
        // The braised pork row drops from 2 to 1.
        TestServer.await(() -> cart(1).get("Count").getAsInt() == 1);
        // at one, "-" asks to delete the row
        TestServer.await(() -> "1".contentEquals(((TextView) row(page, "Braised pork rice").findViewById(R.id.tv_product_count)).getText()));
        // A second "-" at one asks for confirmation, which press answers.
        FoodScreens.tap(row(page, "Braised pork rice").findViewById(R.id.iv_reduce));
        FoodScreens.press("确定");
        // 96.00 - 22.00 (the first "-") - 22.00 (the deleted row) = 52.00.
        TestServer.await(() -> cart(1) == null && "52.00".contentEquals(total.getText()));

        // settle: the preview priced by the server opens the confirm page
        FoodScreens.tap(page.findViewById(R.id.tv_to_buy));
        // The confirm page's intent is taken from main's started activities, not from the cart
        // page's.
        Screens.awaitText(FoodScreens.next(main, FG_FoodSureOrder.class), "Kung pao chicken");

        // clear empties this cart only, not the tea cart
        FoodScreens.tap(page.findViewById(R.id.custom_text));
        // The empty view shows once the cart is cleared, while the tea row keeps its count of 3.
        TestServer.await(() -> page.findViewById(R.id.cv_no_data).getVisibility() == View.VISIBLE);
        assertNull(cart(2));
        assertEquals(3, cart(5).get("Count").getAsInt());
    }

    @Test
    public void sheetChangesDeletesAndClears() throws Exception {
        FoodScreens.tap((View) Screens.awaitText(main, "Braised pork rice").getParent());
        AC_ContainFGBase detail = FoodScreens.next(main, FG_FoodDetail.class);
        TextView count = (TextView) detail.findViewById(R.id.tv_shoppingcart_count);
        // The dish page counts the normal cart only: 2 + 1 = 3, with the 3 teas left out.
        TestServer.await(() -> "3".contentEquals(count.getText()));
        FoodScreens.tap(detail.findViewById(R.id.fl_shoppingcart));
        TestServer.await(() -> Screens.fragment(detail, FG_ShoppingCart_Dialog.class) != null);
        View sheet = Screens.fragment(detail, FG_ShoppingCart_Dialog.class).getDialog().getWindow().getDecorView();
        TestServer.await(() -> Screens.findText(sheet, "Kung pao chicken") != null);
        TextView total = (TextView) sheet.findViewById(R.id.tv_total_product_price);
        assertEquals("70.00", total.getText().toString());

        FoodScreens.tap(row(sheet, "Kung pao chicken").findViewById(R.id.iv_add));
        // The sheet's total and the dish page's count both update: 70.00 + 26.00 = 96.00 and 3 + 1
        // = 4.
        TestServer.await(() -> "96.00".contentEquals(total.getText()) && "4".contentEquals(count.getText()));
        // iv_close removes the whole row after confirmation, whatever its count.
        FoodScreens.tap(row(sheet, "Braised pork rice").findViewById(R.id.iv_close));
        FoodScreens.press("确定");
        TestServer.await(() -> cart(1) == null && "52.00".contentEquals(total.getText()));

        FoodScreens.tap(sheet.findViewById(R.id.tv_clear));
        // Clearing from the sheet hides the count once the normal cart is empty.
        TestServer.await(() -> cart(2) == null && count.getVisibility() == View.GONE);
        assertEquals(3, cart(5).get("Count").getAsInt());
    }

    /**
     * Writes a cart row with no spec (SpecID "0", empty name); the store assigns the CartID key. A
     * flag of 1 puts the row in the tea cart.
     */
    private static void put(int food, int count, int flag) {
        JsonObject row = new JsonObject();
        row.addProperty("UserToken", FoodScreens.TOKEN);
        row.addProperty("FoodID", food);
        row.addProperty("SpecID", "0");
        row.addProperty("SpecName", "");
        row.addProperty("Flag", flag);
        row.addProperty("Count", count);
        TestServer.store().add("foodCarts", "CartID", row);
    }

    private static JsonObject cart(int food) {
        // Returns the row for this dish, or null once it is gone, which the delete and clear
        // checks rely on.
        return TestServer.store().find("foodCarts", "FoodID", food);
    }

    /** The list row that shows this dish. */
    private static View row(Object where, String name) {
        View root = where instanceof View ? (View) where : ((AC_ContainFGBase) where).getWindow().getDecorView();
        View view = Screens.findText(root, name);
        while (!(view.getParent() instanceof android.widget.ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
