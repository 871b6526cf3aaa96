/*
 * Drives the main screen against the test server and checks two things the food home tab leaves
 * behind. First, the splash op of type 301 is kept in the VERSION preferences. Second, a sold-out
 * event posted on the EventBus leads, once its dialog is confirmed, to a food feedback on the
 * server and then a reply dialog. Each check waits with TestServer.await, because the requests
 * finish outside the test's own steps.
 */
package com.brilano.dongchidi.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The food home tab's headless helper (FG_Home_Data): the splash it prefetches, and sold-out feedback. */
@RunWith(RobolectricTestRunner.class)
public class FG_Home_DataTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The token logged in here is the one the stored feedback record must carry.
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void theFoodHomeTabKeepsTheNextSplashAndSendsSoldOutFeedback() throws Exception {
        JsonObject splash = TestServer.store().find("ops", "type", 301);
        Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        PrefStore version = new PrefStore(RuntimeEnvironment.getApplication(), "VERSION");
        TestServer.await(() -> !version.getString("PreUrl", "").isEmpty());   // the key the splash reads
        assertEquals(splash.get("cover").getAsString(), version.getString("PreUrl", ""));
        BN_Op kept = new Gson().fromJson(version.getString("bootContent", ""), BN_Op.class);     // what a tap on the splash opens
        assertEquals(splash.get("boot").getAsString(), kept.getBoot());

        // Posting this event is what brings up the dialog tapped below. foodId goes out as the
        // string "3" and is found on the server as the number 3.
        ET_HomePageDataSpecailLogic soldOut = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG);
        soldOut.foodId = "3";
        EventBus.getDefault().post(soldOut);
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Waiting first lets the request land before the token on the stored record is read.
        TestServer.await(() -> TestServer.store().find("foodFeedbacks", "foodID", 3) != null);
        assertEquals("token-1001", TestServer.store().find("foodFeedbacks", "foodID", 3).get("UserToken").getAsString());
        // The latest dialog is fetched again, so this looks for 已收到 in whatever dialog is shown
        // after the feedback.
        TestServer.await(() -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已收到") != null);
    }
}
