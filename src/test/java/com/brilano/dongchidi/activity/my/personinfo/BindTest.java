/*
 * Binds a phone number and an ID card number through the profile screens, checking both the user
 * record on the test server and what the screens show. The phone flow goes from settings to the
 * bind screen and uses the SMS code the server stored. The ID card flow types characters on a
 * keypad dialog and confirms a dialog before each submit.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.FG_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.my.Tap;
import com.brilano.dongchidi.activity.my.setting.FG_Setting_Chi;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    /**
     * The Robolectric application, used to read the string resources that label keypad keys and
     * dialog buttons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** M5: settings -> bind phone (for an account with none): the phone's code binds it, settings shows it. */
    @Test
    public void bindPhone() throws Exception {
        // User 9's stored Mobile is blanked so the account has no phone before the bind.
        TestServer.store().find("users", "UserID", 9).addProperty("Mobile", "");
        Screens.logIn("token-1009", 9);
        AC_ContainFGBase settings = Screens.open(FG_Setting_Chi.class, null);
        Tap.on(settings, R.id.ll_phone_bind);
        // Tapping the bind row only records the intent for a new activity under Robolectric, so
        // the test starts it by hand.
        AC_ContainFGBase page = Screens.start(AC_ContainFGBase.class, shadowOf(settings).getNextStartedActivity());
        Tap.type(page, R.id.et_phone_num, "13900004004");
        Tap.on(page, R.id.tv_fetch_code);
        // The fetch-code button turning disabled signals that the code request went out; reading
        // smsCodes before that could find nothing.
        Tap.await(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        JsonObject code = TestServer.store().find("smsCodes", "Mobile", "13900004004");
        // The stored code must carry TypeID 2, the kind this bind flow asks for.
        assertEquals(2, code.get("TypeID").getAsInt());
        Tap.type(page, R.id.et_phone_code, code.get("Code").getAsString());
        Tap.on(page, R.id.btn_cert);
        // A finishing bind screen means the server accepted the code.
        Tap.await(page::isFinishing);
        assertEquals("13900004004", TestServer.store().find("users", "UserID", 9).get("Mobile").getAsString());
        assertEquals("13900004004", ((TextView) settings.findViewById(R.id.tv_phone_num)).getText().toString());
    }

    /**
     * Clicks, on the keypad dialog's view, the key labelled by each character in turn. '<' stands
     * for the delete key, so "9<3X" presses 9, deletes it, then presses 3 and X.
     */
    private void key(AC_ContainFGBase page, String keys) {
        View pad = Screens.fragment(page, FG_KeyBoard_Dialog.class).getView();
        for (char key : keys.toCharArray()) {
            Screens.findText(pad, key == '<' ? app.getString(R.string.delete) : String.valueOf(key)).performClick();
        }
    }

    private void confirm() {
        Tap.dialogButton(app.getString(R.string.sure));
    }

    /** M5: the ID card number is typed on the keypad (delete takes the last key off), confirmed, and bound. */
    @Test
    public void bindIdCard() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_Bind_ID_Card.class, null);
        Tap.type(page, R.id.et_real_name, "Lin Yi");
        Tap.on(page, R.id.tv_id_card);
        // Sixteen characters, two short of the eighteen entered later, so the submit must be
        // refused.
        key(page, "3101011990050112");
        Tap.on(page, R.id.btn_cert);
        confirm();
        Tap.await(() -> "身份证号不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The refused number never reaches the server's user record.
        assertFalse(TestServer.store().find("users", "UserID", 1).has("IDCardNumber"));

        key(page, "9<3X");
        // The first sixteen digits stay in the field and the later keys add only "3X", giving all
        // eighteen characters.
        assertEquals("31010119900501123X", ((TextView) page.findViewById(R.id.tv_id_card)).getText().toString());
        Tap.on(page, R.id.btn_cert);
        confirm();
        Tap.await(page::isFinishing);
        JsonObject user = TestServer.store().find("users", "UserID", 1);
        assertEquals("Lin Yi", user.get("RealityName").getAsString());
        assertEquals("31010119900501123X", user.get("IDCardNumber").getAsString());
    }
}
