/*
 * Seeds kitchen 1 with a single live in state 1 and opens the kitchen page from the home tab's buy
 * button. It checks the kitchen's address, notice, cook and live block, and the player, map and
 * all-lives pages that its taps lead to. It then opens the first cook's detail and checks his
 * profile, his rating and a sold-out dish. Last, it adds one of his dishes and checks the cart
 * bar. All taps before the cook's detail are made in turn on the same kitchen page.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Kitchen_Chi;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F3: from the home tab's kitchen button: the kitchen, its map, a cook and his dishes, its lives. */
@RunWith(RobolectricTestRunner.class)
public class FG_KitchenHomeTest {

    @Test
    public void showsTheKitchenItsCooksMapAndLives() throws Exception {
        TestServer.start();
        TestServer.store().remove("kitchenLives", "KitchenID", 1);   // the kitchen's lives: this one alone
        JsonObject live = new JsonObject();
        live.addProperty("bizCode", "K7001");
        live.addProperty("title", "Dumplings folded live");
        live.addProperty("cover", "");
        // With state 1, the kitchen page is expected to show its live-now mark below.
        live.addProperty("state", 1);
        live.addProperty("KitchenID", 1);
        // Added straight into the store's list before the main screen opens, so the kitchen page
        // loads it.
        TestServer.store().list("kitchenLives").add(live);
        AC_Main main = FoodScreens.main();
        FoodScreens.tap(main.findViewById(R.id.iv_buy));
        AC_ContainFGBase kitchen = FoodScreens.next(main, FG_KitchenHome.class);
        Screens.awaitText(kitchen, "88 Caoxi Road, Xuhui");
        Screens.awaitText(kitchen, "Lunch orders close at 10:30");
        Screens.awaitText(kitchen, "Chef Zhou");
        TestServer.await(() -> ((ViewGroup) kitchen.findViewById(R.id.gv_live_montor)).getChildCount() == 2);
        TestServer.await(() -> kitchen.findViewById(R.id.iv_kitchen_live_status).getVisibility() == View.VISIBLE);   // live now
        assertEquals(View.VISIBLE, kitchen.findViewById(R.id.ll_live_parent).getVisibility());
        FoodScreens.tap(kitchen.findViewById(R.id.cv_kitchen_live));
        // The player's intent arguments carry the live's bizCode, K7001.
        assertEquals("K7001", FoodScreens.nextIntent(kitchen, FG_LivePlay_Kitchen_Chi.class).getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("bizCode"));

        FoodScreens.tap(kitchen.findViewById(R.id.tv_kitchen_address));
        AC_ContainFGBase map = FoodScreens.next(kitchen, FG_KitchenMap.class);
        // The map page must hold its map view.
        assertNotNull(map.findViewById(R.id.mp));

        FoodScreens.tap(kitchen.findViewById(R.id.ll_all_kitchen_live));
        // The all-lives page shows the one live seeded above.
        Screens.awaitText(FoodScreens.next(kitchen, FG_Kitchen_Live.class), "Dumplings folded live");

        FoodScreens.tap(((ViewGroup) kitchen.findViewById(R.id.ll_cookers)).getChildAt(0));
        AC_ContainFGBase cook = FoodScreens.next(kitchen, FG_CookerDetail.class);
        Screens.awaitText(cook, "Twenty years of Shanghai home cooking");
        // The cook's rating is shown as 4.7.
        assertEquals("4.7", ((TextView) cook.findViewById(R.id.tv_rating_value)).getText().toString());
        Screens.awaitText(cook, "已售罄");   // his steamed fish is out of stock
        // "+" on his braised pork: the cart bar shows one dish at 22.00
        View dish = cook.findViewById(R.id.gv_foods);
        Screens.awaitText(cook, "Braised pork rice");
        FoodScreens.tap(((ViewGroup) dish).getChildAt(0).findViewById(R.id.iv_add));
        TestServer.await(() -> "1".contentEquals(((TextView) cook.findViewById(R.id.tv_shoppingcart_count)).getText()));
        // One dish at 22.00 gives a total of 1 × 22.00 = 22.00.
        assertEquals("22.00", ((TextView) cook.findViewById(R.id.tv_total_product_price)).getText().toString());
    }
}
