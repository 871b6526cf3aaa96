/*
 * Follows one dish from the home tab: tap it, check its page, put a spec into the cart through the
 * picker dialog, then like it. Each step is checked on screen and also in the rows the test server
 * keeps, foodCarts and foodFeedbacks. Those checks wait for the rows, since requests are answered
 * asynchronously.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F4: a dish of the home tab: its page, the spec picker putting the chosen spec in the cart, a like. */
@RunWith(RobolectricTestRunner.class)
public class FG_FoodDetailTest {

    @Test
    public void picksASpecIntoTheCartAndLikesTheDish() throws Exception {
        TestServer.start();
        AC_Main main = FoodScreens.main();
        // The parent of the dish's name is tapped, not the name text itself.
        FoodScreens.tap((View) Screens.awaitText(main, "Tomato and egg noodles").getParent());
        // next waits for the intent main starts and checks it names FG_FoodDetail before opening
        // it.
        AC_ContainFGBase detail = FoodScreens.next(main, FG_FoodDetail.class);
        Screens.awaitText(detail, "Hand-pulled noodles");
        Screens.awaitText(detail, "Chef Li");

        // two specs: "+" opens the picker; "Large" goes into the cart
        FoodScreens.tap(detail.findViewById(R.id.iv_add));
        TestServer.await(() -> Screens.fragment(detail, FG_Food_Spec_Dialog.class) != null);
        // The picker is a dialog fragment, so its views are searched in its dialog's window, not
        // in the activity.
        View picker = Screens.fragment(detail, FG_Food_Spec_Dialog.class).getDialog().getWindow().getDecorView();
        assertEquals("Tomato and egg noodles", ((TextView) picker.findViewById(R.id.tv_food_name)).getText().toString());
        GridView specs = (GridView) picker.findViewById(R.id.gv_food_spec);
        // The second cell (index 1), passed with id 1, is the Large spec; the grid must already be
        // laid out for getChildAt to return it.
        specs.performItemClick(specs.getChildAt(1), 1, 1);
        FoodScreens.tap(picker.findViewById(R.id.tv_sure));
        // The cart row appears only once the add request reaches the server.
        TestServer.await(() -> TestServer.store().find("foodCarts", "UserToken", FoodScreens.TOKEN) != null);
        JsonObject row = TestServer.store().find("foodCarts", "UserToken", FoodScreens.TOKEN);
        assertEquals("32", row.get("SpecID").getAsString());
        assertEquals("Large", row.get("SpecName").getAsString());
        TextView count = (TextView) detail.findViewById(R.id.tv_shoppingcart_count);
        // One item, and a total of 15.00, the price of the Large spec.
        TestServer.await(() -> "1".contentEquals(count.getText()));
        assertEquals("15.00", ((TextView) detail.findViewById(R.id.tv_total_product_price)).getText().toString());

        // like: confirm, and the server keeps the user's feedback on this dish
        FoodScreens.tap(detail.findViewById(R.id.iv_like));
        // The like asks for confirmation first; press finds the button on the newest showing
        // dialog.
        FoodScreens.press("确定");
        // Dish 3 is the one tapped above; the feedback row carries the signed-in user's token.
        TestServer.await(() -> TestServer.store().find("foodFeedbacks", "foodID", 3) != null);
        assertEquals(FoodScreens.TOKEN, TestServer.store().find("foodFeedbacks", "foodID", 3).get("UserToken").getAsString());
    }
}
