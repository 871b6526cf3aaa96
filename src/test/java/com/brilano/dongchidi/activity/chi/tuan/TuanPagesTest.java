/*
 * Robolectric tests for three group-buy screens, each opened directly through Screens.open with
 * its arguments. They run against TestServer's seeded store, logged in as token-1001 in setUp.
 * Each test either waits for rendered text or checks, through SeedUsers, the intent a tap started.
 * tapItem turns a text view inside a list row into an adapter item click.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrder;
import com.brilano.dongchidi.activity.chi.order.FG_TuanSureOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** T3: the group-buy catalog pager, the older group-buy tab and a group buy's product page (each opened by class name). */
@RunWith(RobolectricTestRunner.class)
public class TuanPagesTest {

    /**
     * Runs before every test: the server is started first, then the user is logged in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SeedUsers.logIn("token-1001");
    }

    /**
     * Walks up from the text until its parent is an AdapterView, then clicks with the row's
     * position as both position and id. The text must sit inside an AdapterView; otherwise the
     * walk runs past the view tree and fails.
     */
    private static void tapItem(TextView text) {
        View item = text;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, position);
    }

    @Test
    public void catalogPagerOpensOnTheAskedCatalogWithItsGroupBuys() throws Exception {
        // Asks for catalog "2". The pager's current item is 1, so that catalog is the second page.
        FragmentActivity page = Screens.open(FG_TuanCatalog_Page.class, FG_TuanCatalog_Page.buildArguments("2"));
        Screens.awaitText(page, "Pantry");
        ViewPager pager = (ViewPager) page.findViewById(R.id.mViewPager);
        assertEquals(1, pager.getCurrentItem());
        // Uses the fragment manager of the first FG_TuanCatalog_Product_List found to reach its
        // sibling pages, and takes the one whose tabId is "2".
        View snacks = Screens.fragment(page, FG_TuanCatalog_Product_List.class).getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FG_TuanCatalog_Product_List && "2".equals(((FG_TuanCatalog_Product_List) f).tabId))
                .findFirst().get().getView();
        TestServer.await(() -> Screens.findText(snacks, "Daily nuts, 30 bags") != null);
        assertNull(Screens.findText(snacks, "Osmanthus lotus root"));      // Snacks too, but in Hangzhou
        tapItem(Screens.findText(snacks, "Daily nuts, 30 bags"));
        // The started screen's url argument ends with the group buy's id, 2.
        assertTrue(SeedUsers.args(SeedUsers.started(page)).getString("url").endsWith("tuanDetail/2"));
    }

    @Test
    public void olderTabShowsTheGroupBuysAndJoinsOne() throws Exception {
        FragmentActivity tab = Screens.open(FG_TuanHaoChi.class, null);
        Screens.awaitText(tab, "Strawberry week: 20 off in a group");
        Screens.awaitText(tab, "Yunnan coffee beans");
        // fl_tuan starts FG_TuanOrder.
        tab.findViewById(R.id.fl_tuan).performClick();
        assertEquals(FG_TuanOrder.class.getName(), SeedUsers.screen(SeedUsers.started(tab)));

        shadowOf(Looper.getMainLooper()).idle();                  // the buttons take clicks again
        // tv_tuan opens the confirm dialog; pressing 确定 in it starts FG_TuanSureOrder.
        tab.findViewById(R.id.tv_tuan).performClick();
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(FG_TuanSureOrder.class.getName(), SeedUsers.screen(SeedUsers.started(tab)));
    }

    /** The older tab, no kitchen stored, the phone in Hangzhou: its group buys are asked for with the city the kitchen lookup gives. */
    @Test
    public void olderTabWaitsForTheKitchensCity() throws Exception {
        // KITCHEN_ID and location_cityCode are overwritten before the screen opens, leaving only
        // the Hangzhou coordinates to go by.
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        app.put("KITCHEN_ID", 0);
        app.put("location_cityCode", "");
        app.put("location_lat", "30.2780");
        app.put("location_lng", "120.1420");
        FG_TuanHaoChi tab = Screens.fragment(Screens.open(FG_TuanHaoChi.class, null), FG_TuanHaoChi.class);
        // teamBuyVo stays null until the lookup chain has returned, so the await covers every
        // request in it.
        TestServer.await(() -> tab.teamBuyVo != null);
        assertEquals("Osmanthus lotus root", tab.teamBuyVo.getProductName());   // Hangzhou's one hot group buy
    }

    @Test
    public void productPageShowsTheGroupBuysProduct() throws Exception {
        // createBundle4(101) opens product 101; both its name and its description are awaited.
        FragmentActivity page = Screens.open(FG_TuanProductDetail.class, FG_TuanProductDetail.createBundle4(101));
        Screens.awaitText(page, "Dandong strawberries 1 kg");
        Screens.awaitText(page, "Strawberry season, picked this week");
    }
}
