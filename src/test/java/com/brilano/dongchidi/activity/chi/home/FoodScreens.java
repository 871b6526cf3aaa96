package com.brilano.dongchidi.activity.chi.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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

    /**
     * The screen the activity starts next (waiting for it), which must host this fragment; opens
     * it. Other intents (the location permission request of the home tab) are passed over.
     */
    public static AC_ContainFGBase next(Activity from, Class<? extends Fragment> screen) throws Exception {
        return Screens.start(AC_ContainFGBase.class, nextIntent(from, screen));
    }

    /** The intent of the screen the activity starts next, as {@link #next} takes it. */
    public static Intent nextIntent(Activity from, Class<? extends Fragment> screen) throws Exception {
        TestServer.await(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null && !intent.hasExtra(AC_ContainFGBase.EXTRA_FRAGMENT)) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return intent != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        return intent;
    }

    /** Presses the button with this text on the dialog shown last (a loading dialog may be over it). */
    public static void press(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).isShowing() ? button(shown.get(i).getWindow().getDecorView(), text) : null;
            if (button != null) {
                tap(button);
                return;
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A tap: the click, then the main looper runs what it posted (ButterKnife's click listener
     * takes no other click until its posted runnable has run).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows this text (waiting for it). */
    public static void pick(AdapterView<?> list, String text) throws Exception {
        TestServer.await(() -> Screens.findText(list, text) != null);
        View row = Screens.findText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
