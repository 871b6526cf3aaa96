/*
 * Drives LaunchActivity against the test server: the location permission and fix, the boot ad with
 * its countdown and skip bar, the review switch kept in the "sugarBean" store, and the kitchen
 * stored from the location. setUp seeds versionCode 1 so the splash never takes the guide path.
 * tearDown puts back DOMAIN_BASE_API, a static field that one test rewrites and that would
 * otherwise leak into the following tests.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1: the splash, from the permission and the location to the boot ad and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private Application app;
    private PrefStore sugarBean;
    /**
     * The API base as it was before each test, restored in tearDown.
     */
    private String baseApi;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        baseApi = AppConfig.DOMAIN_BASE_API;
        // Marks this version as already seen, so the splash goes toward the main screen instead of
        // the guide.
        new PrefStore(app, "VERSION").put("versionCode", 1);
        sugarBean = new PrefStore(app, "sugarBean");
    }

    @After
    public void tearDown() {
        // DOMAIN_BASE_API is static, so without this the rewritten "/down/" base would stay in
        // place for later tests.
        AppConfig.DOMAIN_BASE_API = baseApi;
    }

    @Test
    public void splashLocatesShowsTheBootAdAndSkipOpensMain() throws Exception {
        // a phone that allows location, standing in Pudong
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS fix at 31.23, 121.54 with 10 m accuracy, delivered only after the splash has
        // started.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.54);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());

        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());
        // The fix is stamped with the elapsed clock just before delivery, so it carries the
        // current time.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        View skip = splash.findViewById(R.id.ll_jump_over);
        // The skip bar appears once the boot ad has loaded, and at that moment the countdown reads
        // "4s".
        TestServer.await(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("4s", ((TextView) splash.findViewById(R.id.tv_time)).getText().toString());
        // The splash's startup requests leave the H5 release time in "USER_INFO". They also set
        // the food-sale flag and record that the review request succeeded with the switch off.
        assertEquals("2024-05-20 10:00:00", new PrefStore(app, "USER_INFO").getString("H5_RELEASE_TIME", ""));
        assertTrue(sugarBean.getBoolean("SHOW_FOOD_SALE", false));
        assertTrue(sugarBean.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false));
        assertFalse(sugarBean.getBoolean("VERIFY_TURN", true));

        skip.performClick();
        Intent main = Steps.nextScreen(splash);
        assertEquals(AC_Main.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the fix comes in: the nearest kitchen is kept for the next start
        Steps.awaitTimed(() -> sugarBean.getInt("KITCHEN_ID", 0) != 0);
        assertEquals(2, sugarBean.getInt("KITCHEN_ID", 0));
        assertEquals("310100", sugarBean.getString("location_cityCode", ""));
    }

    @Test
    public void theCountdownOpensMainAndATapOnTheAdHandsItOn() throws Exception {
        // No permission is granted in this test, so no fix arrives and only the countdown drives
        // the splash on.
        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());
        TextView time = (TextView) splash.findViewById(R.id.tv_time);
        // The countdown steps from 4s to 3s as the clock advances, and at its end the splash
        // finishes and opens AC_Main by itself.
        Steps.awaitTimed(() -> "3s".equals(time.getText().toString()));
        Steps.awaitTimed(() -> splash.isFinishing());
        assertEquals(AC_Main.class.getName(), Steps.nextScreen(splash).getComponent().getClassName());

        // next start: the same ad, tapped
        LaunchActivity again = Screens.start(LaunchActivity.class, new Intent());
        View ad = again.findViewById(R.id.im_first_top);
        TestServer.await(() -> again.findViewById(R.id.ll_jump_over).getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent main = Steps.nextScreen(again);
        // The tapped ad goes to AC_Main as JSON under the "m" extra, and its boot link is read
        // back from that.
        BN_Op op = new Gson().fromJson(main.getStringExtra("m"), BN_Op.class);
        assertEquals("native://food?id=1", op.getBoot());
    }

    @Test
    public void withoutABootAdMainOpensOnce() throws Exception {
        // With the type 301 ops removed, the test expects the splash to finish and start AC_Main
        // exactly once.
        TestServer.store().remove("ops", "type", 301);
        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());
        Steps.awaitTimed(() -> splash.isFinishing());
        // Three more seconds pass after finishing so that a late second start would be counted
        // too; every started intent is drained and only AC_Main starts are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int mains = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && AC_Main.class.getName().equals(next.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    @Test
    public void withoutLocationAndWithTheReviewSwitchDownTheSplashStillGoesOn() throws Exception {
        // Requests go to a base with "/down/" in place of "/base/". Under it the review request
        // does not succeed, as the last assertions show.
        AppConfig.DOMAIN_BASE_API = baseApi.replace("/base/", "/down/");
        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());

        // Without a granted permission, the first thing the splash starts is the system permission
        // request.
        Intent asked = shadowOf(splash).getNextStartedActivity();
        assertNotNull("location permission asked", asked);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // refused: the location library answers with its error, the splash goes on
        Steps.awaitTimed(() -> splash.findViewById(R.id.ll_jump_over).getVisibility() == View.VISIBLE
                && !sugarBean.getBoolean("location_status", true));
        // After the refusal the splash has made three attempts, has stored no kitchen, and has
        // left location_status false.
        assertEquals(3, splash.retryCount);
        assertEquals(0, sugarBean.getInt("KITCHEN_ID", 0));
        assertFalse(sugarBean.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", true));
        assertTrue("the switch stays on when unknown", sugarBean.getBoolean("VERIFY_TURN", false));
    }

    @Test
    public void aVersionUnderReviewTurnsTheSwitchOn() throws Exception {
        // A review entry for platform 1, version "1" (the seeded versionCode), and module
        // "hongbao" with IsLogin false.
        JsonObject review = new JsonObject();
        review.addProperty("Platform", 1);
        review.addProperty("VerisonNo", "1");
        review.addProperty("AppStore", "xiaomi");
        review.addProperty("IsLogin", false);
        review.addProperty("Module", "hongbao");
        TestServer.store().list("reviews").add(review);

        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());
        // verifySuccess turns true once the review answer is handled; the switch, its module and
        // the isLogin flag are then read from the store.
        TestServer.await(() -> splash.verifySuccess);
        assertTrue(sugarBean.getBoolean("VERIFY_TURN", false));
        assertEquals("hongbao", sugarBean.getString("VERIFY_TURN_MODULE", ""));
        assertFalse(sugarBean.getBoolean("isLogin", true));
    }
}
