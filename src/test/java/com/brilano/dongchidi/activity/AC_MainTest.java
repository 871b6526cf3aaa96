/*
 * Drives the main activity under Robolectric while the test server answers its requests. The first
 * test taps each tab and the centre button and reads the visible tab through shownTab. It then
 * sends back presses and checks the exit toast, the finishing state and the APP_EXITED flag in the
 * JPUSH preferences. The second test seeds a logged-in user and a red-point record, then waits for
 * the point to show. The third feeds a boot-ad extra, a view link and a login request through the
 * start intent and onNewIntent, and reads each started screen with Steps.nextScreen.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FG_Home_Chi;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.kitchen.FG_KitchenBuy;
import com.brilano.dongchidi.activity.chi.my.FG_My_Chi;
import com.brilano.dongchidi.activity.chi.order.food.FG_Order_Food;
import com.brilano.dongchidi.activity.chi.tuan.FG_TuanHaoChi_New;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.utils.AppConstants;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C3: the main screen, its five tabs, the red point, back twice to leave, and its intent routing. */
@RunWith(RobolectricTestRunner.class)
public class AC_MainTest {

    /**
     * One back key-down event, reused for every press; the tests call onKeyDown with it directly,
     * so no key-up ever follows.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Before
    public void setUp() throws Exception {
        // Started before each test so that the screens' network requests have a server to answer
        // them.
        TestServer.start();
    }

    @Test
    public void fiveTabsTheCentreButtonAndBackTwiceToLeave() throws Exception {
        AC_Main main = Screens.start(AC_Main.class, new Intent());
        int[] tabs = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};
        // The fragment classes are in the same order as the tab ids, so index i pairs each tab
        // with the screen it must show.
        Class<?>[] screens = {FG_Home_Chi.class, FG_KitchenBuy.class, FG_TuanHaoChi_New.class, FG_Order_Food.class, FG_My_Chi.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the main looper lets the fragment change that the click posts run before the
            // visible tab is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shownTab(main).getClass());
        }
        // No user is seeded in this test, unlike the next one, so the red point is expected to
        // stay gone.
        assertEquals(View.GONE, main.findViewById(R.id.view_red_point).getVisibility());

        main.findViewById(R.id.iv_center_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The centre button shows the same fragment as the third tab.
        assertEquals(FG_TuanHaoChi_New.class, shownTab(main).getClass());
        // The first back press on a tab other than home is consumed and switches to the home tab
        // instead of leaving.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("back goes home first", FG_Home_Chi.class, shownTab(main).getClass());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        // A back press on the home tab only shows the exit prompt toast, and the activity keeps
        // running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The default of true makes the assertion fail if APP_EXITED is missing, so the flag must
        // have been written as false.
        assertFalse("a push lands in the running app", new PrefStore(main, "JPUSH").getBoolean("APP_EXITED", true));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(main.isFinishing());
        // The default of false here means the second back press must have written APP_EXITED as
        // true.
        assertTrue(new PrefStore(main, "JPUSH").getBoolean("APP_EXITED", false));
    }

    @Test
    public void aLoggedInUserWithNewsSeesTheRedPoint() throws Exception {
        // The red-point record carries the same token as the seeded user, so the server can match
        // the news to this user.
        Screens.logIn("token-1001", 1);
        JsonObject point = new JsonObject();
        point.addProperty("token", "token-1001");
        TestServer.store().list("redPoints").add(point);
        AC_Main main = Screens.start(AC_Main.class, new Intent());
        View redPoint = main.findViewById(R.id.view_red_point);
        // The point shows only after the server's answer arrives, so the test waits for it instead
        // of checking right after start.
        TestServer.await(() -> redPoint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void routesTheTappedBootAdAGroupBuyLinkAndALoginRequest() throws Exception {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), AC_Main.class);
        tapped.putExtra("m", "{\"boot\":\"native://food?id=1\",\"title\":\"Today's lunch set\"}");
        AC_Main main = Screens.start(AC_Main.class, tapped);
        Intent food = Steps.nextScreen(main);
        assertEquals(FG_FoodDetail.class.getName(), food.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));

        // A tuan_detail link with param=7 is expected to open the web page container at
        // H5_BASE_URL + "tuanDetail/7".
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dongchidi://app/tuan_detail?param=7")));
        Intent page = Steps.nextScreen(main);
        assertEquals(AC_WebViewContainBase.class.getName(), page.getComponent().getClassName());
        assertEquals(FG_WebviewPage.class.getName(), page.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        assertEquals(AppConstants.H5_BASE_URL + "tuanDetail/7", page.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));

        // EXTRA_NEED_LOGIN makes the main screen start the login screen and finish itself.
        main.onNewIntent(new Intent(main, AC_Main.class).putExtra(AC_Main.EXTRA_NEED_LOGIN, true));
        Intent login = Steps.nextScreen(main);
        assertEquals(AC_Login.class.getName(), login.getComponent().getClassName());
        assertEquals(FG_Login_New.class.getName(), login.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the fragment in the ll_fragment container that is not hidden, or null if there is
     * none. Tabs are shown and hidden rather than replaced, so several can be attached at once,
     * and the method fails if two of them are visible.
     */
    private static Fragment shownTab(AC_Main main) {
        Fragment shown = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.ll_fragment && !tab.isHidden()) {
                assertEquals("one tab shown at a time", null, shown);
                shown = tab;
            }
        }
        return shown;
    }
}
