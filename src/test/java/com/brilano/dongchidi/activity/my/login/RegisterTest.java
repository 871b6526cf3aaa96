/*
 * Checks account creation against the test server, once from the login screen's register link and
 * once with FG_Register_New_2 opened directly. Each test fetches a code for a number not yet
 * registered, types it with a password, and expects the app to be logged in with the token of the
 * user record the server created. The second test also expects a screen hosting
 * FG_Improve_PersonInfo to be started.
 */
package com.brilano.dongchidi.activity.my.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.FG_Improve_PersonInfo;
import com.brilano.dongchidi.activity.my.FG_Register_New_2;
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

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** M2: the login screen's "register" leads to FG_Register; a fresh phone, its code and a password make an account. */
    @Test
    public void registerFreshPhone() throws Exception {
        AC_ContainFGBase login = Screens.open(FG_Login_New.class, null);
        Tap.on(login, R.id.tv_quick_register);
        AC_ContainFGBase page = Screens.start(AC_ContainFGBase.class, shadowOf(login).getNextStartedActivity());
        Tap.type(page, R.id.et_phone, "13900002002");
        Tap.on(page, R.id.tv_fetch_code);
        // The disabled fetch button shows that the code request went out, so the code can now be
        // read from the server's store.
        Tap.await(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        JsonObject sent = TestServer.store().find("smsCodes", "Mobile", "13900002002");
        // The code stored for this request is expected to carry TypeID 1.
        assertEquals(1, sent.get("TypeID").getAsInt());
        Tap.type(page, R.id.et_phone_code, sent.get("Code").getAsString());
        Tap.type(page, R.id.et_login_pwd, "newpass1");
        Tap.on(page, R.id.btn_register);
        PrefStore user = new PrefStore(app, "USER_INFO");
        Tap.await(() -> user.getBoolean("isLogin", false));
        JsonObject made = TestServer.store().find("users", "Mobile", "13900002002");
        // The server assigns the new user's ID and token, so the expected token is read back from
        // the created record.
        assertEquals(made.get("Token").getAsString(), user.getString("S_USER_TOKEN", ""));
        // The password is looked up by the new record's UserID, which confirms that the typed
        // password was kept for that account.
        assertEquals("newpass1", TestServer.store().find("accountPasswords", "UserID", made.get("UserID").getAsInt()).get("Password").getAsString());
    }

    /** M2: FG_Register_New_2 (opened by its name) registers and leads a first log-in to FG_Improve_PersonInfo. */
    @Test
    public void registerThenImproveInfo() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Register_New_2.class, null);
        Tap.type(page, R.id.et_phone, "13900002003");
        Tap.on(page, R.id.tv_fetch_code);
        Tap.await(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        Tap.type(page, R.id.et_phone_code, TestServer.store().find("smsCodes", "Mobile", "13900002003").get("Code").getAsString());
        Tap.type(page, R.id.et_login_pwd, "newpass2");
        Tap.on(page, R.id.btn_register);
        PrefStore user = new PrefStore(app, "USER_INFO");
        Tap.await(() -> user.getBoolean("isLogin", false));
        assertEquals(TestServer.store().find("users", "Mobile", "13900002003").get("Token").getAsString(), user.getString("S_USER_TOKEN", ""));
        // Each poll takes one started intent off the queue, skipping earlier ones, until one names
        // FG_Improve_PersonInfo in EXTRA_FRAGMENT. The test fails after 30 seconds.
        Tap.await(() -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            return next != null && FG_Improve_PersonInfo.class.getName().equals(next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        });
    }
}
