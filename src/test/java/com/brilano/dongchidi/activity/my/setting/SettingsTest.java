/*
 * Covers the settings screens for user 1: cache size and clearing, logging out, feedback,
 * notification switches and the about page. Sub-screens open as new activities, and the next
 * helper starts each one by hand from its recorded intent. Results are checked on the test server,
 * in USER_INFO or on the screen.
 */
package com.brilano.dongchidi.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.my.Tap;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /**
     * Starts the activity whose start was last recorded on this screen.
     */
    private AC_ContainFGBase next(AC_ContainFGBase from) {
        return Screens.start(AC_ContainFGBase.class, shadowOf(from).getNextStartedActivity());
    }

    /** M4: the image cache's size is shown (2560 KB as 2.5MB) and "clear cache" empties it. */
    @Test
    public void cacheShownAndCleared() throws Exception {
        // The settings screen measures the image_cache folder in the app's cache dir.
        File images = new File(app.getCacheDir(), "image_cache");
        images.mkdirs();
        File image = new File(images, "a.jpg");
        // 2560 × 1024 bytes is 2560 KB, which divided by 1024 the screen must show as 2.5MB.
        Files.write(image.toPath(), new byte[2560 * 1024]);
        AC_ContainFGBase page = Screens.open(FG_Setting_Chi.class, null);
        Tap.awaitText(page, "2.5MB");
        Tap.on(page, R.id.ll_clean_cache);
        // After clearing, the size reads 0KB and the file is gone.
        Tap.awaitText(page, "0KB");
        assertFalse(image.exists());
    }

    /** M4 (and M1): log out clears USER_INFO and goes back home. */
    @Test
    public void logOut() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Setting_Chi.class, null);
        Tap.on(page, R.id.tv_logout);
        PrefStore user = new PrefStore(app, "USER_INFO");
        // Checked with no wait, so the clearing must happen within the tap itself.
        assertFalse(user.getBoolean("isLogin", false));
        assertEquals("", user.getString("S_USER_TOKEN", ""));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(AC_Main.class.getName(), home.getComponent().getClassName());
        // The settings screen finishes once it has started AC_Main.
        assertTrue(page.isFinishing());
    }

    /** M4: feedback from settings is stored with its sender; an empty one is refused on the screen. */
    @Test
    public void feedbackStored() throws Exception {
        AC_ContainFGBase settings = Screens.open(FG_Setting_Chi.class, null);
        Tap.on(settings, R.id.ll_feedback);
        AC_ContainFGBase page = next(settings);
        // Submitting with no text must store nothing.
        Tap.on(page, R.id.btn_submit_feedback);
        assertEquals(0, TestServer.store().list("feedbacks").size());
        Tap.type(page, R.id.et_content, "More vegetarian lunches please");
        Tap.on(page, R.id.btn_submit_feedback);
        Tap.await(page::isFinishing);
        JsonObject stored = TestServer.store().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("More vegetarian lunches please", stored.get("content").getAsString());
        // The feedback carries the logged-in user's token as its sender.
        assertEquals("token-1001", stored.get("UserToken").getAsString());
    }

    /** M4: a notification switch turned off is saved, and shows off when the screen opens again. */
    @Test
    public void notificationSwitchSaved() throws Exception {
        // This test uses FG_Setting, not FG_Setting_Chi, and reaches the notification row from it.
        AC_ContainFGBase settings = Screens.open(FG_Setting.class, null);
        Tap.on(settings, R.id.ll_notification_set);
        AC_ContainFGBase page = next(settings);
        // The first item's label is on the Switch itself, so the view found by text is the switch,
        // and it starts checked.
        Switch first = (Switch) Tap.awaitText(page, app.getResources().getStringArray(R.array.notification_items)[0]);
        assertTrue(first.isChecked());
        first.performClick();
        Tap.await(() -> TestServer.store().find("systemSets", "UserToken", "token-1001") != null);
        // Turning the first switch off saves ssq as 1 in the user's systemSets record.
        assertEquals(1, TestServer.store().find("systemSets", "UserToken", "token-1001").get("ssq").getAsInt());

        // Reopening from the same settings screen starts a new notification screen, which must
        // read the saved state back.
        Tap.on(settings, R.id.ll_notification_set);
        AC_ContainFGBase again = next(settings);
        Switch reread = (Switch) Tap.awaitText(again, app.getResources().getStringArray(R.array.notification_items)[0]);
        assertFalse(reread.isChecked());
    }

    /** M4: about shows the copyright line. */
    @Test
    public void about() throws Exception {
        AC_ContainFGBase settings = Screens.open(FG_Setting_Chi.class, null);
        Tap.on(settings, R.id.ll_about_us);
        Tap.awaitText(next(settings), app.getString(R.string.copyright, app.getString(R.string.app_name), app.getString(R.string.app_name)));
    }
}
