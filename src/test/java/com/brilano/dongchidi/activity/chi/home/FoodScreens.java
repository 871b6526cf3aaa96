package com.brilano.dongchidi.activity.chi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** For the food tests: the seeded user as the login screen leaves him, and the screen a tap opened. */
public final class FoodScreens {
    public static final String TOKEN = "token-1001";

    private FoodScreens() {
    }

    /** Signs in user 1 of the seed and stores his company address and kitchen, as FG_Login does. */
    public static void logIn() {
        Screens.logIn(TOKEN, 1);
        JsonObject address = TestServer.store().find("users", "Token", TOKEN).getAsJsonObject("AddressInfo");
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("COMPANY_ADDRESS", address.toString());
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        app.put("KITCHEN_ID", address.get("KitchenID").getAsInt());
        app.put("location_cityCode", address.get("CityID").getAsString());
    }

    /**
     * The main screen of the signed-in user. It stays open under the food screens, as in the app:
     * its home tab's FG_Home_Data answers their cart events (count, add, preview).
     */
    public static AC_Main main() {
        logIn();
        return Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
    }

    /** The screen the activity started last, which must host this fragment; opens it. */
    public static AC_ContainFGBase next(Activity from, Class<? extends Fragment> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        return Screens.start(AC_ContainFGBase.class, intent);
    }
}
