/*
 * Checks the log-in screens against the test server: a password log-in reached through goLogin, a
 * log-in by SMS code, a countdown that survives a reopen, refused log-ins, and FG_Login_New_2.
 * Each test starts the server in setUp. Because answers arrive after the click returns, each test
 * awaits the isLogin flag in the USER_INFO preferences before reading the stored account values.
 */
package com.brilano.dongchidi.activity.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.Tap;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void closeScreens() {
        // Tearing screens down matters here because the code countdown goes on ticking after a
        // test ends.
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** M1: goLogin opens FG_Login_New; a password log-in fills USER_INFO and the token goes out next. */
    @Test
    public void logInWithPassword() throws Exception {
        // goLogin starts an activity from the application, so the intent is taken from the
        // application's shadow and AC_Login is started with it.
        LotteryUtil.goLogin(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AC_Login page = Screens.start(AC_Login.class, intent);
        assertTrue(Screens.fragment(page, FG_Login_New.class) != null);
        Tap.type(page, R.id.et_login_name, "13800001001");
        Tap.type(page, R.id.et_login_pwd, "foodie123");
        Tap.on(page, R.id.btn_login);
        PrefStore user = new PrefStore(app, "USER_INFO");
        // The answer to the log-in arrives asynchronously, so the token and the nickname are read
        // only after isLogin turns true.
        Tap.await(() -> user.getBoolean("isLogin", false));
        assertEquals("token-1001", user.getString("S_USER_TOKEN", ""));
        assertEquals("Foodie Lin", user.getString("nickName", ""));

        AC_ContainFGBase messages = Screens.open(FG_MessageList.class, null);
        Tap.awaitText(messages, "Lunch delivered");
    }

    /** M1: a phone and the code the server sent log in; the server keeps the code, no SMS goes out. */
    @Test
    public void logInWithSmsCode() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Login_New.class, null);
        Tap.on(page, R.id.tv_no_pwd_login);
        Tap.type(page, R.id.et_phone, "13800001007");
        Tap.on(page, R.id.tv_fetch_code);
        // The fetch button turning disabled shows that the request went out. The first stored code
        // is then taken, which assumes no other code was stored in this test.
        Tap.await(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        String code = TestServer.store().list("smsCodes").get(0).getAsJsonObject().get("Code").getAsString();
        Tap.type(page, R.id.et_phone_code, code);
        Tap.on(page, R.id.btn_login);
        PrefStore user = new PrefStore(app, "USER_INFO");
        Tap.await(() -> user.getBoolean("isLogin", false));
        assertEquals("token-1007", user.getString("S_USER_TOKEN", ""));
        assertEquals(7, user.getInt("userID", 0));
    }

    /** A code countdown still running when the login screen closes goes on when it opens again. */
    @Test
    public void codeCountdownSurvivesReopen() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Login_New.class, null);
        Tap.on(page, R.id.tv_no_pwd_login);
        Tap.type(page, R.id.et_phone, "13800001007");
        Tap.on(page, R.id.tv_fetch_code);
        // the countdown shows its first tick, "(59)"
        Tap.await(() -> ((TextView) page.findViewById(R.id.tv_fetch_code)).getText().toString().endsWith(")"));
        // Removes the fragments just as leaving the screen would. The reopened screen must still
        // find the fetch button disabled, so the countdown has to outlive the fragment.
        Tap.closeAll();
        AC_ContainFGBase again = Screens.open(FG_Login_New.class, null);
        assertFalse(again.findViewById(R.id.tv_fetch_code).isEnabled());
    }

    /** A wrong password and a wrong code are refused with the server's message; WeChat is not installed, Weibo's sign-in is cancelled (its waiting dialog closes). */
    @Test
    public void refusedLogIns() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Login_New.class, null);
        Tap.type(page, R.id.et_login_name, "13800001001");
        Tap.type(page, R.id.et_login_pwd, "foodie124");
        Tap.on(page, R.id.btn_login);
        Tap.await(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Tap.on(page, R.id.tv_no_pwd_login);
        Tap.on(page, R.id.tv_fetch_code);
        Tap.await(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        String code = TestServer.store().list("smsCodes").get(0).getAsJsonObject().get("Code").getAsString();
        // Picks a code that cannot match the stored one: "111111" when the stored code is
        // "000000", otherwise "000000".
        Tap.type(page, R.id.et_phone_code, code.equals("000000") ? "111111" : "000000");
        Tap.on(page, R.id.btn_login);
        Tap.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Tap.on(page, R.id.iv_weixin);
        assertEquals(app.getString(R.string.no_install_weixin), ShadowToast.getTextOfLatestToast());
        Tap.on(page, R.id.iv_sina);
        // The latest dialog is expected to be closed at this point, and isLogin stays false after
        // all these refusals.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new PrefStore(app, "USER_INFO").getBoolean("isLogin", false));
    }

    /** M1: FG_Login_New_2 (opened by its name): a password log-in stores the account with its withdrawable balance. */
    @Test
    public void logInNew2() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Login_New_2.class, null);
        Tap.type(page, R.id.et_login_name, "13800001009");
        Tap.type(page, R.id.et_login_pwd, "zhou12345");
        Tap.on(page, R.id.btn_login);
        PrefStore user = new PrefStore(app, "USER_INFO");
        Tap.await(() -> user.getBoolean("isLogin", false));
        assertEquals("token-1009", user.getString("S_USER_TOKEN", ""));
        assertEquals("9", user.getString("ENCRYPT_USER_ID", ""));
        // The stored ID and balance are strings. "0" is expected because this account has no
        // withdrawable balance.
        assertEquals("0", user.getString("DIST_BALANCE", ""));
    }
}
