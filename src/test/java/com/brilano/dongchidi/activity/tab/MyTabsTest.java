/*
 * Opens each of the four "me" tab fragments in a container screen against the test server, both
 * logged in and logged out, and checks the shown account data and the fragment class each entry
 * opens. Tests seed the server's store (users, red packets, sign-ins, bank cards, master plans)
 * and the app's preference files before opening a tab. Other tests change that data while the tab
 * is open, then reopen the tab or post login and logout events. The tap helper idles the main
 * looper and polls for the next started screen, so a request may come between the tap and the
 * screen.
 */
package com.brilano.dongchidi.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.bank.FG_Bank_Drawing;
import com.brilano.dongchidi.activity.my.bank.FG_Bind_Bank;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_ID_Card;
import com.brilano.dongchidi.activity.my.personinfo.FG_PersonInfo;
import com.brilano.dongchidi.activity.my.setting.FG_Setting;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** M13: the older "me" tabs (FG_My, FG_My_New, FG_My_New_2, FG_My_New_Diba) opened by class name, logged in and out. */
@RunWith(RobolectricTestRunner.class)
public class MyTabsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Taps the view and returns the screen it started (waiting for a request before it). */
    private static String tap(AC_ContainFGBase page, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();                  // the last tapped view takes clicks again
        page.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local; the await
        // repeats until Steps.nextScreen gives a non-null intent.
        TestServer.await(() -> (next[0] = Steps.nextScreen(page)) != null);
        return next[0].getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
    }

    /**
     * Adds one red packet for the token to the store's hongbaos list, keyed by id, with status 0
     * and an end date far ahead; two such calls make tv_hb_count show 2 below.
     */
    private static void addRedPacket(String token) {
        JsonObject packet = new JsonObject();
        packet.addProperty("UserToken", token);
        packet.addProperty("status", 0);
        packet.addProperty("end", "2099-12-31");
        TestServer.store().add("hongbaos", "id", packet);
    }

    @Test
    public void loggedInShowsTheAccountAndWithdrawingNeedsAnIdCardThenACard() throws Exception {
        Screens.logIn("token-1001", 1);
        JsonObject user = TestServer.store().find("users", "UserID", 1);
        // Sets the balance on the stored user before the tab opens, so the tab shows 12.50.
        user.addProperty("Balance", "12.50");
        // Removes the user's existing red packets first, so the count is exactly the two added
        // next.
        TestServer.store().remove("hongbaos", "UserToken", "token-1001");
        addRedPacket("token-1001");
        addRedPacket("token-1001");
        AC_ContainFGBase page = Screens.open(FG_My.class, null);
        Screens.awaitText(page, "Foodie Lin");
        Screens.awaitText(page, "12.50");
        Screens.awaitText(page, "资料完善度 0.83");
        Screens.awaitText(page, "签到领红包");
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_hb_count)).getText().toString());
        // With no ID card number on the profile, withdrawing goes to the ID card binding screen.
        assertEquals(FG_Bind_ID_Card.class.getName(), tap(page, R.id.ll_drawing));

        user.addProperty("IDCardNumber", "310101199005010011");
        AC_ContainFGBase again = Screens.open(FG_My.class, null);   // a new visit reads the profile again
        PrefStore kept = new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO");
        // Waits until the reread profile has put the ID card number into the USER_INFO
        // preferences, so the tap below runs with the number already stored.
        TestServer.await(() -> !kept.getString("ID_CARD_NUM", "").isEmpty());
        assertEquals(FG_Bind_Bank.class.getName(), tap(again, R.id.ll_drawing));
        JsonObject card = new JsonObject();
        card.addProperty("UserID", 1);
        card.addProperty("BankName", "ICBC");
        card.addProperty("CardNumber", "6222020200001111");
        // The card is added while the same page stays open, and the next tap on the same entry
        // already reaches the withdrawal screen.
        TestServer.store().add("bankCards", "BindID", card);
        assertEquals(FG_Bank_Drawing.class.getName(), tap(again, R.id.ll_drawing));
    }

    @Test
    public void loggedOutShowsPlaceholdersAndEntriesAskForALogin() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_My.class, null);
        TextView name = Screens.awaitText(page, "注册/登录");
        // Reads the solid colour of the head block's GradientDrawable background to compare it
        // with the nickname's text colour.
        int head = ((GradientDrawable) page.findViewById(R.id.ll_head).getBackground()).getColor().getDefaultColor();
        assertNotEquals(head, name.getCurrentTextColor());   // readable on the white head block
        TestServer.await(() -> page.findViewById(R.id.ll_ad).getVisibility() == View.VISIBLE);   // the user-centre banner
        assertEquals("--", ((TextView) page.findViewById(R.id.tv_balance_value)).getText().toString());
        TextView rate = (TextView) page.findViewById(R.id.tv_complete_info);
        TestServer.await(() -> rate.getText().toString().endsWith("0.0"));    // a visitor has filled in nothing
        assertEquals(null, ShadowToast.getTextOfLatestToast());   // and is not told to sign in again
        // Nickname and recharge need a login; the settings entry opens without one.
        assertEquals(FG_Login_New.class.getName(), tap(page, R.id.tv_nickname));
        assertEquals(FG_Login_New.class.getName(), tap(page, R.id.ll_recharge));
        assertEquals(FG_Setting.class.getName(), tap(page, R.id.ll_setting));
    }

    @Test
    public void newerTabShowsTheSignInOfTodayAndOpensProfileAndMessages() throws Exception {
        Screens.logIn("token-1001", 1);
        JsonObject signIn = new JsonObject();
        signIn.addProperty("UserID", 1);
        // Today's date as yyyy-MM-dd, so the seeded sign-in record counts as today's.
        signIn.addProperty("Day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        TestServer.store().list("signIns").add(signIn);
        AC_ContainFGBase page = Screens.open(FG_My_New.class, null);
        Screens.awaitText(page, "今日已签到");
        Screens.awaitText(page, "Foodie Lin");
        assertEquals(FG_PersonInfo.class.getName(), tap(page, R.id.ll_person));
        assertEquals(FG_MessageList.class.getName(), tap(page, R.id.fl_messagebox_total));
    }

    /** The own app with a stored verify_turn answer and the flag off offers the online service. */
    @Test
    public void verifiedOwnAppOffersTheOnlineService() throws Exception {
        // Stores the verify_turn flag in the sugarBean preferences before the tab opens; the
        // visibility is checked right after opening, without waiting.
        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("VERIFY_TURN_REQUEST_SUCCESS", true);
        AC_ContainFGBase page = Screens.open(FG_My.class, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_custom_service).getVisibility());
        assertEquals(FG_WebviewPage.class.getName(), tap(page, R.id.tv_custom_service));
    }

    /** An ad image that arrives after the tab has left its screen is sized and animated without a crash. */
    @Test
    public void adImageArrivingAfterTheTabLeftIsShown() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_My_New.class, null);
        FG_My_New tab = Screens.fragment(page, FG_My_New.class);
        TestServer.await(() -> tab.banners != null);                        // the user-centre banners are in
        ImageView ad = (ImageView) page.findViewById(R.id.iv_ad_1);
        // Starts the image load by hand and removes the fragment at once, so the image arrives
        // after the tab has left the screen.
        tab.loadAdImage(AppConfig.DOMAIN_RES_API + "boot_ad.png", ad);
        page.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        TestServer.await(() -> ad.getLayoutParams().width == 1280);       // sized for a tab without its screen
    }

    @Test
    public void secondNewerTabLoggedOutAsksForALoginBeforeTheRecords() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_My_New_2.class, null);
        Screens.awaitText(page, "注册/登录");
        // Logged out, the buy-list entry leads to login while settings opens directly.
        assertEquals(FG_Login_New.class.getName(), tap(page, R.id.rl_buy_list));
        assertEquals(FG_Setting.class.getName(), tap(page, R.id.rl_setting));
    }

    /** A balance masked before a logout stays masked after the next login. */
    @Test
    public void maskedBalanceStaysMaskedAfterLoggingOutAndIn() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_My_New_2.class, null);
        Screens.awaitText(page, "Foodie Lin");
        // Tapping the eye icon masks the balance with a password transformation.
        page.findViewById(R.id.iv_eye).performClick();
        TextView balance = (TextView) page.findViewById(R.id.tv_balance_value);
        assertTrue(balance.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Clearing USER_INFO and then posting the logout event is the logout as the tab sees it;
        // the second logIn plus the login-complete event brings the account back without reopening
        // the page.
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").clear();
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
        Screens.awaitText(page, "注册/登录");
        Screens.logIn("token-1001", 1);
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        Screens.awaitText(page, "Foodie Lin");
        // The same balance view must still be masked.
        assertTrue(balance.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void expertsTabShowsAMastersUnsettledIncomeAndOffersOthersToApply() throws Exception {
        Screens.logIn("token-1007", 7);                           // Chef Wang, a master with an open plan
        // Sets the fee of plan 101's bet to 36.5, which the tab shows as 36.50 with two decimals.
        TestServer.store().find("masterPlans", "planId", 101).getAsJsonObject("bet").addProperty("totalFee", 36.5);
        AC_ContainFGBase master = Screens.open(FG_My_New_Diba.class, null);
        Screens.awaitText(master, "Chef Wang");
        Screens.awaitText(master, "36.50");                       // his plans' unsettled fees
        // A master is not offered the master application.
        assertEquals(View.GONE, master.findViewById(R.id.ll_apply_master).getVisibility());

        Screens.logIn("token-1001", 1);                           // Foodie Lin is no master
        AC_ContainFGBase user = Screens.open(FG_My_New_Diba.class, null);
        Screens.awaitText(user, "Foodie Lin");
        // Waits, because the master block's visibility changes only after the profile answer; then
        // the application entry must be visible.
        TestServer.await(() -> user.findViewById(R.id.ll_master).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, user.findViewById(R.id.ll_apply_master).getVisibility());
    }
}
