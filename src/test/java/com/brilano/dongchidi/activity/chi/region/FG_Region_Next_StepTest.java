/*
 * Drives the service-region screens through Robolectric: the page without a location fix, choosing
 * another area, a company and its site, or a house number when no company fits. Each flow starts
 * from nextStep, which opens the next-step screen for region 1, and ends when the screen finishes,
 * after which the signed-in user's stored AddressInfo shows what was saved.
 */
package com.brilano.dongchidi.activity.chi.region;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.OrderFixtures;
import com.brilano.dongchidi.activity.chi.company.FG_Child_Region_Dialog;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** O6: the service region: locating (no fix here), the area, a company in it and its site, or a house number. */
@RunWith(RobolectricTestRunner.class)
public class FG_Region_Next_StepTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh TestServer and signs in as token-1001, whose stored AddressInfo
        // the flows below check.
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /**
     * Opens the next-step screen for region 1; the page's first area lists "Caohejing Software
     * Co.", which the tests wait for before acting.
     */
    private static AC_ContainFGBase nextStep() {
        BN_CompanyRegion region = new BN_CompanyRegion();
        region.setID(1);
        region.setName("Xuhui Caohejing");
        return Screens.open(FG_Region_Next_Step.class, FG_Region_Next_Step.newArguments(region));
    }

    @Test
    public void withoutALocationFixTheRegionPageShowsItsFailure() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Set_Region.class, null);   // no location permission: AMap answers error 12
        // The location failure appears only as time passes, so this wait also moves the clock
        // along.
        OrderFixtures.awaitWithClock(() -> page.findViewById(R.id.rl_location_fail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_location_success).getVisibility());
        // The failure is also saved: location_status in the sugarBean prefs is false, read with
        // true as the default so a missing key would fail.
        assertFalse(new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").getBoolean("location_status", true));
    }

    @Test
    public void anotherAreaThenACompanyAndItsSite() throws Exception {
        AC_ContainFGBase page = nextStep();
        Screens.awaitText(page, "Caohejing Software Co.");   // the first area's company

        click(page.findViewById(R.id.ll_num_bg));
        // The area dialog is a child fragment of the first fragment in the activity, found by its
        // tag.
        FG_Child_Region_Dialog dialog = (FG_Child_Region_Dialog) page.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("FG_Child_Region_Dialog");
        View dialogRoot = dialog.getDialog().getWindow().getDecorView();
        TestServer.await(() -> Screens.findText(dialogRoot, "Yishan Road Park, Building B") != null);
        // The row is picked by walking up from its text, so the tap lands on the clickable row.
        click(row(Screens.findText(dialogRoot, "Yishan Road Park, Building B")));
        Screens.awaitText(page, "Caohejing Design Studio");
        click(row(Screens.findText(page.getWindow().getDecorView(), "Caohejing Design Studio")));
        // Choosing the company and confirming loads that company's sites.
        click(page.findViewById(R.id.tv_sure));
        Screens.awaitText(page, "Building B lobby");
        click(page.findViewById(R.id.tv_sure_3));

        TestServer.await(page::isFinishing);
        JsonObject address = record("users", "Token", "token-1001").getAsJsonObject("AddressInfo");
        // The saved address carries the chosen company and site ids.
        assertEquals(2, address.get("CID").getAsInt());
        assertEquals(3, address.get("SiteID").getAsInt());
    }

    @Test
    public void noCompanyOfMineThenTheHouseNumber() throws Exception {
        AC_ContainFGBase page = nextStep();
        Screens.awaitText(page, "Caohejing Software Co.");
        // Says no company fits, which switches the page to the house-number form.
        click(page.findViewById(R.id.tv_not_find));
        click(page.findViewById(R.id.tv_sure_2));
        // Confirming with an empty house number is refused with the prompt to fill it in, and the
        // page stays open.
        assertEquals("请填写门牌号", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_num)).setText("Room 1203");
        click(page.findViewById(R.id.tv_sure_2));

        TestServer.await(page::isFinishing);
        JsonObject address = record("users", "Token", "token-1001").getAsJsonObject("AddressInfo");
        assertEquals(11, address.get("DCCID").getAsInt());
        assertEquals("Room 1203", address.get("Number").getAsString());
        // The house number is stored on its own and also ends the full address.
        assertTrue(address.get("DetailAddress").getAsString().endsWith("Room 1203"));
    }
}
