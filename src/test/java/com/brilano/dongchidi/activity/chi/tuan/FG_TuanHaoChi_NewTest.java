/*
 * Robolectric tests drive the group-buy tab of AC_Main against TestServer's seeded store, with
 * SeedUsers handling login and reading the intents each screen starts. TestServer is started
 * before every test. Most tests then open the tab through openTab, wait for server-backed text and
 * tap their way through. listTab looks up one of the tab's list pages, and join reaches the first
 * hot group buy's dialog. One test edits the store row between two joins, so the outcome has to
 * come from the server's current state rather than from what the tab first loaded.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.chi.order.FG_TuanSureOrder;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** T1: the group-buy tab of AC_Main (FG_TuanHaoChi_New): banner, catalog grid, hot pager, list tabs, joining a group buy. */
@RunWith(RobolectricTestRunner.class)
public class FG_TuanHaoChi_NewTest {

    /**
     * Runs before every test, so each test's logins and store edits come after its own
     * TestServer.start call.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Starts AC_Main from an explicit intent and clicks the ll_tab_3 container. It then blocks
     * until the banner text appears, so callers can rely on the tab's first response having been
     * rendered.
     */
    private AC_Main openTab() throws Exception {
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        main.findViewById(R.id.ll_tab_3).performClick();
        Screens.awaitText(main, "Strawberry week: 20 off in a group");
        return main;
    }

    /**
     * Only searches pages the child fragment manager already holds, matched on tabIndex. A page
     * the pager has not yet created is not found, and the method throws an AssertionError rather
     * than returning null.
     */
    private static FG_Tuan_List_Content listTab(FG_TuanHaoChi_New tab, int index) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof FG_Tuan_List_Content && ((FG_Tuan_List_Content) page).tabIndex == index) {
                return (FG_Tuan_List_Content) page;
            }
        }
        throw new AssertionError("no list tab " + index);
    }

    /** Presses 团 on the first hot group buy, adds one to the count (when asked) and confirms. */
    private void join(AC_Main main, boolean addOne) {
        // Takes the first child view of vp_hot_list, then reads the latest dialog straight after
        // the click, so it relies on the click showing the dialog at once.
        FG_TuanHaoChi_New tab = Screens.fragment(main, FG_TuanHaoChi_New.class);
        ((ViewGroup) tab.vp_hot_list.getChildAt(0)).findViewById(R.id.tv_tuan).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With addOne set, the first test later expects qty 2, so the dialog's count starts at 1
        // there.
        if (addOne) {
            dialog.findViewById(R.id.add_count_tv).performClick();
        }
        Screens.findText(dialog, "确定").performClick();
    }

    @Test
    public void tabShowsTheCitysGroupBuysAndJoiningOpensTheConfirmScreen() throws Exception {
        SeedUsers.logIn("token-1001");
        AC_Main main = openTab();
        Screens.awaitText(main, "Pantry");                        // catalog grid
        // 20 places with 8 taken leaves 20 − 8 = 12 still needed, which is the number in the line.
        Screens.awaitText(main, "距成团还差12份，2099-12-31 20:00截止");  // 20 places, 8 taken
        FG_TuanHaoChi_New tab = Screens.fragment(main, FG_TuanHaoChi_New.class);
        FG_Tuan_List_Content all = listTab(tab, 0);               // list tab "all" of Shanghai
        // The seeded "all" list for Shanghai holds five group buys; the await covers the list
        // request finishing.
        TestServer.await(() -> all.adapter.getItemCount() == 5);
        assertNotNull(Screens.findText(all.getView(), "Dandong strawberries 1 kg"));

        // The test waits for vp_list to reach item 1 before calling listTab, because listTab finds
        // only pages that already exist.
        tab.ll_tab.getChildAt(1).performClick();                  // "爆款": flag 8
        TestServer.await(() -> tab.vp_list.getCurrentItem() == 1);
        FG_Tuan_List_Content hits = listTab(tab, 1);
        TestServer.await(() -> hits.adapter.getItemCount() == 2);
        assertEquals("Daily nuts, 30 bags", hits.adapter.getItems().get(1).getProductName());

        // addOne is true, so the started intent carries qty 2 together with the group buy whose ID
        // is 1. Both are checked before the confirm screen is opened from that intent.
        join(main, true);
        Intent order = SeedUsers.started(main);
        assertEquals(FG_TuanSureOrder.class.getName(), SeedUsers.screen(order));
        assertEquals(2, SeedUsers.args(order).getInt("qty"));
        assertEquals(1, ((BN_TeamBuyVo) SeedUsers.args(order).getSerializable("teamBuyVo")).getTeamBuyID());
        Activity confirm = SeedUsers.open(order);
        Screens.awaitText(confirm, "Dandong strawberries 1 kg");
        Screens.awaitText(confirm, "¥118.00");
    }

    /** A list tab's group buys show how many were sold (the strawberries: 8), not their spec. */
    @Test
    public void listRowsShowTheSoldCount() throws Exception {
        SeedUsers.logIn("token-1001");
        FG_Tuan_List_Content all = listTab(Screens.fragment(openTab(), FG_TuanHaoChi_New.class), 0);
        // The row text only appears after the list request returns, hence the await rather than a
        // direct lookup.
        TestServer.await(() -> Screens.findText(all.getView(), "已售8件") != null);
    }

    /** First start in Hangzhou, no kitchen stored: the hot group buys are asked for with the city the kitchen lookup gives. */
    @Test
    public void hotGroupBuysWaitForTheKitchensCity() throws Exception {
        // The coordinates go into the "sugarBean" prefs before the fragment opens, so they are in
        // place for its first load. The test passes once hotProduct is set.
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        app.put("location_lat", "30.2780");
        app.put("location_lng", "120.1420");
        // Opened on its own with null arguments, outside AC_Main and without a login.
        FG_TuanHaoChi_New tab = Screens.fragment(Screens.open(FG_TuanHaoChi_New.class, null), FG_TuanHaoChi_New.class);
        TestServer.await(() -> tab.hotProduct != null);
        assertEquals("Osmanthus lotus root", tab.hotProduct.getProductName());   // Hangzhou's one hot group buy
    }

    @Test
    public void theServersStateDecidesWhetherTheOrderOpens() throws Exception {
        SeedUsers.logIn("token-1001");
        AC_Main main = openTab();
        // The row is edited after the tab has rendered, so each toast must come from a request
        // made during the join: timeState 1 gives "not started" and 3 gives "ended".
        TestServer.store().find("teamBuys", "teamBuyID", 1).addProperty("timeState", 1);
        join(main, false);
        TestServer.await(() -> "该团购尚未开始".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.store().find("teamBuys", "teamBuyID", 1).addProperty("timeState", 3);
        join(main, false);
        TestServer.await(() -> "该团购已结束".equals(ShadowToast.getTextOfLatestToast()));
        // Neither join started a screen.
        assertNull(SeedUsers.startedScreen(main));
    }

    @Test
    public void joiningNeedsALoginAndADeliveryAddress() throws Exception {
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");   // the phone is in Xuhui
        app.put("location_lat", "31.1880");
        app.put("location_lng", "121.4370");
        // No login has happened yet, so tapping 团 starts AC_Login instead of showing the dialog.
        AC_Main main = openTab();
        FG_TuanHaoChi_New tab = Screens.fragment(main, FG_TuanHaoChi_New.class);
        ((ViewGroup) tab.vp_hot_list.getChildAt(0)).findViewById(R.id.tv_tuan).performClick();
        assertEquals(AC_Login.class.getName(), SeedUsers.started(main).getComponent().getClassName());

        // With this user, the join ends in a prompt dialog instead of the order screen; its 去完善
        // button starts FG_CompanyInfo.
        SeedUsers.logIn("token-1007");                            // a cook without a delivery address
        join(main, false);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(prompt.getWindow().getDecorView(), "请先完善收货人信息"));
        Screens.findText(prompt.getWindow().getDecorView(), "去完善").performClick();
        assertEquals(FG_CompanyInfo.class.getName(), SeedUsers.screen(SeedUsers.started(main)));
    }
}
