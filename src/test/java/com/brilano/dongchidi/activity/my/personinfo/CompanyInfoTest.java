/*
 * Edits user 1's company delivery info. The screen reads the address from USER_INFO preferences,
 * which are seeded from the test server's record. Each editor opens as its own activity and is
 * started by hand from the recorded intent. Each save is checked first in the server's AddressInfo
 * and then on the info screen.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.company.FG_SearchCompany;
import com.brilano.dongchidi.activity.my.Tap;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the live AddressInfo object from the server's user record on each call, so asserts see
     * what the edits wrote.
     */
    private JsonObject address() {
        return TestServer.store().find("users", "UserID", 1).getAsJsonObject("AddressInfo");
    }

    /** M7: the delivery info shows the logged-in user's company address; name, phone and sex editors change it. */
    @Test
    public void editDeliveryInfo() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        // This must run before the screen opens, because the screen shows the address kept under
        // COMPANY_ADDRESS, here a copy of the server's.
        new PrefStore(app, "USER_INFO").put("COMPANY_ADDRESS", address().toString());
        AC_ContainFGBase page = Screens.open(FG_CompanyInfo.class, null);
        Tap.awaitText(page, "Huizhi Tower");
        Tap.awaitText(page, "Lin Yi");

        Tap.on(page, R.id.ll_user_name);
        AC_ContainFGBase name = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        Tap.type(name, R.id.et_content, "Lin Er");
        Tap.on(name, R.id.btn_submit_feedback);
        Tap.await(name::isFinishing);
        assertEquals("Lin Er", address().get("RealName").getAsString());
        Tap.awaitText(page, "Lin Er");

        Tap.on(page, R.id.ll_food_phone);
        AC_ContainFGBase phone = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        Tap.type(phone, R.id.et_content, "13900005005");
        Tap.on(phone, R.id.btn_submit_feedback);
        Tap.await(phone::isFinishing);
        assertEquals("13900005005", address().get("Mobile").getAsString());
        // The phone editor changes only the address; the account's nickname keeps its seeded
        // value.
        assertEquals("Foodie Lin", TestServer.store().find("users", "UserID", 1).get("NickName").getAsString());
        Tap.awaitText(page, "13900005005");

        Tap.on(page, R.id.ll_sex);
        // The sex picker is a dialog, not an activity, so its option is clicked on the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sex_female).performClick();
        // The server stores the value as "女", while the screen shows the localized female label.
        Tap.await(() -> "女".equals(address().get("Sex").getAsString()));
        Tap.awaitText(page, app.getString(R.string.userinfo_sex_female));
    }

    /** The company row opens the company search screen, to change the company. */
    @Test
    public void companyRowOpensSearch() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        new PrefStore(app, "USER_INFO").put("COMPANY_ADDRESS", address().toString());
        AC_ContainFGBase page = Screens.open(FG_CompanyInfo.class, null);
        Tap.awaitText(page, "Huizhi Tower");

        Tap.on(page, R.id.ll_company);
        Intent next = shadowOf(page).getNextStartedActivity();
        // A null intent gives null here instead of throwing, so the assert fails with the expected
        // fragment name.
        assertEquals(FG_SearchCompany.class.getName(), next == null ? null : next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }
}
