/*
 * Tests choosing the company and site that meals go to. A search on FG_SearchCompany picks a
 * company and closes itself. The chosen company's address and site then show, and the arrow binds
 * them: it finishes the page, opens AC_Main, and writes the address to the user record and to
 * COMPANY_ADDRESS. The arrow with no company chosen only shows a toast. A search without matches
 * shows the no-company hint. The test class also subscribes to EventBus, so FG_CompanyAddress's
 * site choice lands in picked.
 */
package com.brilano.dongchidi.activity.chi.company;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.OrderFixtures;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** O6: choosing the company and site the meals go to (search, list, sites), and a site of the bound company. */
@RunWith(RobolectricTestRunner.class)
public class FG_SelectCompanyTest {

    @Before
    public void setUp() throws Exception {
        // Every case needs the signed-in user whose record receives the bound address.
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void searchPickACompanyAndASiteThenBindThem() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_SelectCompany.class, FG_SelectCompany.createArguments(false));
        click(page.findViewById(R.id.ll_company));
        // Tapping the company row asks for the search screen, which is started as its own activity
        // from that intent.
        AC_ContainFGBase search = Screens.start(AC_ContainFGBase.class, awaitScreen(page, FG_SearchCompany.class));

        ((EditText) search.findViewById(R.id.et_search)).setText("Xihu");
        click(search.findViewById(R.id.tv_search));
        // Picking a result finishes the search screen. Caohejing, a company that does not match
        // "Xihu", is absent from the results.
        click(row(Screens.awaitText(search, "Xihu Network Technology")));
        assertNull(Screens.findText(search.getWindow().getDecorView(), "Caohejing"));
        assertTrue(search.isFinishing());

        // The chosen company's address and its site text appear on the page before the arrow is
        // tapped.
        Screens.awaitText(page, "15 Wensan Road, Xihu, Hangzhou");
        Screens.awaitText(page, "Tech park canteen door");
        click(page.findViewById(R.id.iv_into_company));

        // Binding finishes the page and starts AC_Main.
        TestServer.await(() -> page.isFinishing());
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(AC_Main.class.getName(), home.getComponent().getClassName());
        JsonObject address = record("users", "Token", "token-1001").getAsJsonObject("AddressInfo");
        // The bound address holds company 4 and site 5. Its region and kitchen come from the
        // company, giving "Hangzhou Xihu" and kitchen 3.
        assertEquals(4, address.get("CID").getAsInt());
        assertEquals(5, address.get("SiteID").getAsInt());
        // a company in Hangzhou: its region and the Hangzhou kitchen replace the Shanghai ones
        assertEquals("Hangzhou Xihu", address.get("DCName").getAsString());
        assertEquals(3, address.get("KitchenID").getAsInt());
        // The same address is kept locally as JSON under COMPANY_ADDRESS in "USER_INFO".
        String kept = new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").getString("COMPANY_ADDRESS", "");
        assertTrue(kept.contains("Tech park canteen door") && kept.contains("\"KitchenID\":3"));
    }

    @Test
    public void theArrowBeforeAnyCompanyIsChosenAsksForOne() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_SelectCompany.class, FG_SelectCompany.createArguments(false));
        click(page.findViewById(R.id.iv_into_company));
        // With no company chosen the arrow only shows the "请选择公司" toast, and the page stays open.
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoCompanyHint() throws Exception {
        // The no-match hint appears only after the search request returns, so awaitWithClock keeps
        // the clock running until then.
        AC_ContainFGBase search = Screens.open(FG_SearchCompany.class, FG_SearchCompany.buildCompanyNameArguments("Nowhere Ltd"));
        OrderFixtures.awaitWithClock(() -> search.findViewById(R.id.rl_no_search_conpany).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_content).getVisibility());
    }

    /**
     * The site carried by the last ET_PersonSpecailLogic event received.
     */
    private BN_CompanySite picked;

    @Subscribe
    public void onEvent(ET_PersonSpecailLogic event) {
        picked = event.companySite;
    }

    @Test
    public void aSiteOfTheCompany() throws Exception {
        // Registered before the page opens, so the event sent on a row click is not missed.
        EventBus.getDefault().register(this);
        AC_ContainFGBase page = Screens.open(FG_CompanyAddress.class, FG_CompanyAddress.buildSelectSiteArguments(1, 2));
        Screens.awaitText(page, "Building A, 12th floor pantry");

        click(row(Screens.awaitText(page, "Building A, ground floor reception")));

        // The clicked row's site is delivered with ID 1, and sending it closes the page.
        assertEquals(1, picked.getID());
        assertTrue(page.isFinishing());
        EventBus.getDefault().unregister(this);
    }
}
