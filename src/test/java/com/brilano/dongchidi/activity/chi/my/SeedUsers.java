package com.brilano.dongchidi.activity.chi.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** For the tuan/my tests: a seeded user logged in as the login screen stores one, and the screens a tap starts. */
public final class SeedUsers {

    private SeedUsers() {
    }

    /** Screens.logIn plus what the login screen also keeps: the account type and the delivery address with its kitchen and city. */
    public static void logIn(String token) {
        JsonObject user = TestServer.store().find("users", "Token", token);
        Screens.logIn(token, user.get("UserID").getAsInt());
        PrefStore prefs = new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO");
        prefs.put("accountType", user.get("Type").getAsInt());
        if (user.has("AddressInfo")) {
            JsonObject address = user.getAsJsonObject("AddressInfo");
            prefs.put("COMPANY_ADDRESS", address.toString());
            PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
            app.put("KITCHEN_ID", address.get("KitchenID").getAsInt());
            app.put("location_cityCode", address.get("CityID").getAsString());
        }
    }

    /** The next screen the given activity started (waiting for it; permission requests passed over). */
    public static Intent started(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = startedScreen(from)) != null);
        return next[0];
    }

    /** The next screen the activity has started by now, or null. */
    public static Intent startedScreen(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** As TestServer.await, with the clock running (layout passes and scrolling need frames). */
    public static void awaitFrames(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** The fragment class an AC_ContainFGBase intent hosts. */
    public static String screen(Intent intent) {
        return intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
    }

    /** The arguments an AC_ContainFGBase intent gives its fragment. */
    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
    }

    /** Starts the activity of a started intent. */
    @SuppressWarnings("unchecked")
    public static FragmentActivity open(Intent intent) throws Exception {
        return Screens.start((Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
