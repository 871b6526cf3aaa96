/*
 * Opens the hybrid web page the way the app forwards to it and drives its script bridge by calling
 * exec directly with a service, an action, a callback id and a JSON array of arguments. Some
 * services answer at once through exec's return value. Others answer later by loading a
 * javascript: URL that calls QWJSBridge.callback with the id, so those tests idle the main looper
 * and read the web view's last loaded URL. setUp logs in and builds the screen from the intent a
 * bare host activity starts; the last two tests check that leftover timers leave a later loading
 * dialog and progress bar shown.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.chi.search.FG_Sanner;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.my.login.FG_Login;
import com.brilano.dongchidi.h5.utils.ET_WebviewPageSpecialLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** C6: the hybrid page, its script bridge (QWJSBridgeNative.exec as the page calls it) and each plugin's answer. */
@RunWith(RobolectricTestRunner.class)
public class FG_WebviewPageTest {

    private AC_WebViewContainBase screen;
    private FG_WebviewPage page;
    private String url;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        url = AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html";
        // A bare activity serves only to start the hybrid screen; its next started intent is then
        // started as AC_WebViewContainBase.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5_PageForward.h5ForwardToH5Page(host, url, "", 2023, true);
        screen = Screens.start(AC_WebViewContainBase.class, shadowOf(host).getNextStartedActivity());
        page = Screens.fragment(screen, FG_WebviewPage.class);
    }

    @Test
    public void thePageLoadsAndThePluginsAnswerItsCalls() throws Exception {
        assertEquals(url, shadowOf(page.appView).getLastLoadedUrl());

        // The token plugin answers at once with a JSON string holding the logged-in token, the
        // channel and the version.
        JSONObject user = new JSONObject(page.exec("Token", "getToken", "cb1", "[{}]"));
        assertEquals("token-1001", user.getString("token"));
        assertEquals("xiaomi", user.getString("channel"));
        assertEquals("1.0", user.getString("version"));

        // A value set under a key comes back from a later get of the same key.
        page.exec("Store", "set", "cb2", "[{\"key\":\"city\",\"value\":\"Shanghai\"}]");
        assertEquals("Shanghai", new JSONObject(page.exec("Store", "get", "cb3", "[{\"key\":\"city\"}]")).getString("value"));
        assertEquals(page.lotteryList(), new JSONObject(page.exec("Lottery", "list", "cb4", "[{}]")).getString("lotteryList"));
        // Calls with no direct answer return NO_RESULT; a service with no plugin returns "no
        // service" plus its name.
        assertEquals("NO_RESULT", page.exec("TalkingData", "event", "cb6", "[{\"key\":\"open\"}]"));
        assertEquals("no service Camera", page.exec("Camera", "take", "cb8", "[{}]"));
    }

    @Test
    public void theAppPluginDrivesTheScreen() throws Exception {
        // App calls pick their action by type: 1 shows the message on the screen, 4 toasts it, 3
        // opens the share sheet and 8 finishes the screen.
        app("{\"type\":1,\"message\":\"Lunch menu\"}");
        assertNotNull(Screens.findText(screen.getWindow().getDecorView(), "Lunch menu"));
        app("{\"type\":4,\"message\":\"Order placed\"}");
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());

        app("{\"type\":3,\"url\":\"http://127.0.0.1/h5/tuan/7\",\"params\":{\"title\":\"Group buy\",\"content\":\"Join in\",\"shareType\":1,\"img_url\":\"\",\"objId\":\"\"}}");
        FG_Share_View sheet = Screens.fragment(screen, FG_Share_View.class);
        sheet.getDialog().findViewById(R.id.tv_share_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In this run the weixin share ends in the share_cancel toast.
        assertEquals(screen.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());

        app("{\"type\":8}");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nativeEventsReachThePageAndTheLoginScannerAndDatePickerAnswerIt() throws Exception {
        // Register answers nothing at once; a later ET_WebviewPageSpecialLogic event with 2005
        // reaches the page as a callback to cb9 carrying "2005".
        assertEquals("NO_RESULT", page.exec("PluginCommon", "register", "cb9", "[]"));
        EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(2005));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:QWJSBridge.callback(\"cb9\", 1, \"2005\", true);", shadowOf(page.appView).getLastLoadedUrl());

        assertEquals("NO_RESULT", page.exec("Login", "login", "cb10", "[]"));
        // Login starts FG_Login for a result; handing back RESULT_OK with a token makes the page
        // call back cb10 with that token.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FG_Login.class.getName(), login.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("token", "token-1001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:QWJSBridge.callback(\"cb10\", 1, \"token-1001\", true);", shadowOf(page.appView).getLastLoadedUrl());
        assertNotEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // the scanner screen; the camera stand-in decodes nothing, so the code is handed to it here
        assertEquals("NO_RESULT", page.exec("Scanner", "startScanner", "cb5", "[{}]"));
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        AC_ContainFGBase scanner = Screens.start(AC_ContainFGBase.class, scan);
        // Hands the scanner a decoded EAN-13 code; the scanner finishes, and its result code and
        // intent are passed back to the web screen by hand.
        Screens.fragment(scanner, FG_Sanner.class).handleResult(new Result("6901234567892", null, null, BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The code reaches the page prefixed with barcode:.
        assertEquals("javascript:QWJSBridge.callback(\"cb5\", 1, \"barcode:6901234567892\", false);", shadowOf(page.appView).getLastLoadedUrl());

        assertEquals("NO_RESULT", page.exec("DatePicker", "showdtpicker", "cb7", "[{}]"));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the date dialog without changing it, so the page gets today's date.
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.sure)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("javascript:QWJSBridge.callback(\"cb7\", 1, \"" + today + "\", false);", shadowOf(page.appView).getLastLoadedUrl());
    }

    @Test
    public void skipAppOpensTheNativeScreenThePageNames() throws Exception {
        // Page type 6004 with jump type 1 and a storeID opens the native store screen.
        page.exec("SkipApp", "startSkipApp", "cb11", "[{\"pageType\":6004,\"jumpType\":1,\"params\":{\"storeID\":5}}]");
        Intent store = Steps.nextScreen(screen);
        assertEquals(FG_Store.class.getName(), store.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }

    @Test
    public void leavingThePageSoonLeavesTheNextScreensLoadingDialogOpen() {
        // Removes the page, then shows a loading dialog on a new activity and lets 10 seconds of
        // main-thread time pass; the dialog must still show, so no delayed task of the removed
        // page closes it.
        screen.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        DialogUtil.showLoadingDialog(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(DialogUtil.isLoadingDialogShowing());
    }

    @Test
    public void anEarlierPagesTimerLeavesTheNextPagesProgressShown() {
        // The first page runs 5 seconds before the next one opens and gets an App call of type 6;
        // after 5 more seconds, 10 after the first page started, the next page's progress bar must
        // still be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        H5_PageForward.h5ForwardToH5Page(screen, url, "", 2023, true);
        FG_WebviewPage next = Screens.fragment(Screens.start(AC_WebViewContainBase.class, shadowOf(screen).getNextStartedActivity()), FG_WebviewPage.class);
        next.exec("App", "", "cb", "[{\"type\":6}]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, next.getView().findViewById(R.id.ll_progressBar).getVisibility());
    }

    /**
     * Wraps one App call in a JSON array, sends it with callback id cb and idles so the action
     * shows before the asserts.
     */
    private void app(String call) {
        page.exec("App", "", "cb", "[" + call + "]");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
