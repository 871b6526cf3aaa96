/*
 * Robolectric tests for screens built on FG_SugarbeanBase: the title bar and its back button, the
 * address check, and the red-packet popup. The address check first sends a guest to the login
 * screen. It then asks a signed-in user whose stored address has no site to fill in their details.
 * The tests steer checkAddress and masterHb2 by writing straight into the "USER_INFO" preference
 * store, and they read the screens that were started back from the activity.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_All_Dialog;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C10: the base every screen stands on: its title bar, its login and address check, its red packet. */
@RunWith(RobolectricTestRunner.class)
public class FG_SugarbeanBaseTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen opened afterwards has the test server to answer
        // its requests.
        TestServer.start();
    }

    @Test
    public void theTitleBarShowsTheTitleAndItsBackLeaves() {
        // For these arguments the test expects the bar to show the game_analyse_title string as
        // its title.
        AC_ContainFGBase screen = Screens.open(FG_NormalWebview.class, FG_NormalWebview.buildArguments("http://127.0.0.1/h5/a.html", "1"));
        assertNotNull(Screens.findText(screen.getWindow().getDecorView(), screen.getString(R.string.game_analyse_title)));
        // A click on the back layout must finish the hosting activity itself, not just pop a page.
        screen.findViewById(R.id.back_layout).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theAddressCheckAsksForLoginThenForTheReceiversDetails() throws Exception {
        AC_ContainFGBase screen = Screens.open(FG_SugarbeanBase.class, null);
        FG_SugarbeanBase page = Screens.fragment(screen, FG_SugarbeanBase.class);
        // No one is signed in here, so the check fails and its only effect is to start a screen
        // hosting FG_Login_New.
        assertFalse(page.checkAddress());
        assertEquals(FG_Login_New.class.getName(), Steps.nextScreen(screen).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));

        Screens.logIn("token-1001", 1);
        PrefStore user = new PrefStore(screen, "USER_INFO");
        // A stored address whose SiteID is 0 still fails the check; this time a dialog asking the
        // user to update their details appears instead.
        user.put("COMPANY_ADDRESS", "{\"KitchenID\":1,\"RealName\":\"Lin Yi\",\"Mobile\":\"13800001001\",\"Sex\":\"男\",\"SiteID\":0,\"CID\":1,\"DCID\":1}");
        assertFalse("no site yet", page.checkAddress());
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(ask.getWindow().getDecorView(), screen.getString(R.string.update_user_info_hint)));
        // The second hint text in that dialog is the button that leads to FG_CompanyInfo.
        Screens.findText(ask.getWindow().getDecorView(), screen.getString(R.string.update_user_info_hint_2)).performClick();
        assertEquals(FG_CompanyInfo.class.getName(), Steps.nextScreen(screen).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));

        // The same address with SiteID 2 passes, so a nonzero site is what the check waits for.
        user.put("COMPANY_ADDRESS", "{\"KitchenID\":1,\"RealName\":\"Lin Yi\",\"Mobile\":\"13800001001\",\"Sex\":\"男\",\"SiteID\":2,\"CID\":1,\"DCID\":1}");
        assertTrue(page.checkAddress());
    }

    @Test
    public void anActiveRedPacketPopsUpOncePerPacket() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase screen = Screens.open(FG_SugarbeanBase.class, null);
        // CAB_BUY is set to 1 before masterHb2 is called; the popup case is run with this flag
        // set.
        new PrefStore(screen, "USER_INFO").put("CAB_BUY", 1);
        FG_SugarbeanBase page = Screens.fragment(screen, FG_SugarbeanBase.class);
        page.masterHb2();
        // The packet list arrives asynchronously, so the test waits until the dialog fragment is
        // attached.
        TestServer.await(() -> Screens.fragment(screen, FG_MasterHB_All_Dialog.class) != null);
        FG_MasterHB_All_Dialog popup = Screens.fragment(screen, FG_MasterHB_All_Dialog.class);
        assertNotNull(Screens.findText(popup.getDialog().getWindow().getDecorView(), "Chef Wang"));
        popup.dismiss();
        // Idling the main looper lets the dismissal finish before the second call.
        shadowOf(Looper.getMainLooper()).idle();

        page.masterHb2();
        // No dialog will appear to wait for, so the test waits for the application's loading flag
        // to clear instead.
        TestServer.await(() -> !LotteryApplication.getInstance().isRedpacketLoading());
        assertNull("the same packet is not offered twice", Screens.fragment(screen, FG_MasterHB_All_Dialog.class));
        // HB_IDS keeps shown packet ids as a comma-terminated list; "1," means packet 1 was stored
        // exactly once, even though masterHb2 ran twice.
        assertEquals("1,", new PrefStore(screen, "USER_INFO").getString("HB_IDS", ""));
    }
}
