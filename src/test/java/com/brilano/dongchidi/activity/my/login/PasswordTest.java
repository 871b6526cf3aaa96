/*
 * Covers resetting a forgotten password and changing a known one, checked against the test
 * server's stored passwords. The reset path goes from the login screen through the phone-and-code
 * screen to FG_Setting_Pwd, then logs in with the new password on the same login screen, which
 * stays open underneath. The change path opens settings as user 1, expects a wrong old password to
 * be refused with the password left as it was, and expects the right one to save the new password.
 */
package com.brilano.dongchidi.activity.my.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.Tap;
import com.brilano.dongchidi.activity.my.personinfo.FG_Setting_Pwd;
import com.brilano.dongchidi.activity.my.setting.FG_Setting;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private String password(int userId) {
        // Reads the password as the server keeps it, not anything the app stores.
        return TestServer.store().find("accountPasswords", "UserID", userId).get("Password").getAsString();
    }

    /** M3: forgot password (phone and its code) -> set a new one -> log in with it. */
    @Test
    public void forgotSetAndLogIn() throws Exception {
        AC_ContainFGBase login = Screens.open(FG_Login_New.class, null);
        Tap.on(login, R.id.tv_forgot_pwd);
        AC_ContainFGBase find = Screens.start(AC_ContainFGBase.class, shadowOf(login).getNextStartedActivity());
        Tap.type(find, R.id.et_phone, "13800001008");
        Tap.on(find, R.id.tv_fetch_code);
        Tap.await(() -> !find.findViewById(R.id.tv_fetch_code).isEnabled());
        Tap.type(find, R.id.et_phone_code, TestServer.store().find("smsCodes", "Mobile", "13800001008").get("Code").getAsString());
        Tap.on(find, R.id.btn_next);
        // Peeks without taking the intent, so the getNextStartedActivity that follows still finds
        // it.
        Tap.await(() -> shadowOf(find).peekNextStartedActivity() != null);
        AC_ContainFGBase set = Screens.start(AC_ContainFGBase.class, shadowOf(find).getNextStartedActivity());
        // Compares the class exactly, so a subclass of FG_Setting_Pwd would fail the check.
        assertEquals(FG_Setting_Pwd.class, Screens.fragment(set, FG_Setting_Pwd.class).getClass());
        Tap.type(set, R.id.et_new_pwd, "lichef99");
        Tap.type(set, R.id.et_sure_new_pwd, "lichef99");
        Tap.on(set, R.id.btn_modify);
        Tap.await(set::isFinishing);
        // The phone 13800001008 is expected to belong to user 8, whose stored password now holds
        // the new one.
        assertEquals("lichef99", password(8));

        Tap.type(login, R.id.et_login_name, "13800001008");
        Tap.type(login, R.id.et_login_pwd, "lichef99");
        Tap.on(login, R.id.btn_login);
        Tap.await(() -> new PrefStore(app, "USER_INFO").getBoolean("isLogin", false));
        assertEquals("token-1008", new PrefStore(app, "USER_INFO").getString("S_USER_TOKEN", ""));
    }

    /** M3: settings -> change password: the old one must match; then the new one is kept. */
    @Test
    public void changeWithOldPassword() throws Exception {
        Screens.logIn("token-1001", 1);
        // The flag is stored before the settings screen opens, and the screen it leads to is
        // expected to have an old-password field.
        new PrefStore(app, "USER_INFO").put("IS_HAVE_PWD", true);
        AC_ContainFGBase settings = Screens.open(FG_Setting.class, null);
        Tap.on(settings, R.id.ll_change_pwd);
        AC_ContainFGBase page = Screens.start(AC_ContainFGBase.class, shadowOf(settings).getNextStartedActivity());
        Tap.type(page, R.id.et_old_pwd, "foodie999");
        Tap.type(page, R.id.et_new_pwd, "foodie456");
        Tap.type(page, R.id.et_sure_new_pwd, "foodie456");
        Tap.on(page, R.id.btn_modify);
        // The server's refusal arrives as a toast, so it is polled for rather than read straight
        // after the click.
        Tap.await(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("foodie123", password(1));

        // Only the old-password field is retyped; the two new-password fields keep "foodie456"
        // from the first try.
        Tap.type(page, R.id.et_old_pwd, "foodie123");
        Tap.on(page, R.id.btn_modify);
        Tap.await(page::isFinishing);
        assertEquals("foodie456", password(1));
    }
}
