/*
 * Logs in, starts AC_Main and opens its menu tab, then checks that kitchen 1's name, catalogs and
 * dishes load. It then taps "+" on braised pork rice and checks the cart badge, the stored
 * foodCarts row and the row's own count. Every check after a tap waits on the UI or on the
 * TestServer store, since the results arrive after the tap returns.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F2: the menu tab of AC_Main: kitchen 1's catalogs and dishes, "+" puts a dish in the cart. */
@RunWith(RobolectricTestRunner.class)
public class FG_KitchenBuyTest {

    @Test
    public void showsTheMenuAndAddsADish() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        FoodScreens.tap(main.findViewById(R.id.ll_tab_2));

        Screens.awaitText(main, "Xuhui Central Kitchen");
        Screens.awaitText(main, "Noodles and fish");
        Screens.awaitText(main, "Egg tart (2)");   // the tea page of a tea kitchen
        // The dish text sits two levels below the row that holds the price, the add button and the
        // count.
        View row = (View) Screens.awaitText(main, "Braised pork rice").getParent().getParent();
        assertEquals("¥22.00", ((TextView) row.findViewById(R.id.tv_product_price)).getText().toString());

        FoodScreens.tap(row.findViewById(R.id.iv_add));
        TextView badge = (TextView) main.findViewById(R.id.tv_total_count);
        // The badge must be shown and must also read 1.
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        JsonObject cartRow = TestServer.store().find("foodCarts", "UserToken", FoodScreens.TOKEN);
        // The cart row names food 1 with a count of 1, one row for one tap.
        assertEquals(1, cartRow.get("FoodID").getAsInt());
        assertEquals(1, cartRow.get("Count").getAsInt());
        // The row is found again from the window's decor view, so the count is read from the row
        // shown at that moment.
        View shown = (View) Screens.findText(main.getWindow().getDecorView(), "Braised pork rice").getParent().getParent();
        TestServer.await(() -> "1".contentEquals(((TextView) shown.findViewById(R.id.tv_product_count)).getText()));
    }
}
