/*
 * Tests the my tab of AC_Main, reached by clicking ll_tab_5, against TestServer records for a user
 * logged in with SeedUsers.logIn. The helpers tap and tapMenu click a view or a menu grid cell,
 * wait through SeedUsers.started for the next intent that has a component, and return the page's
 * url argument if there is one, else the hosted fragment's class name. This lets one assertion
 * name where each entry leads. The tests check the balance, the count of unexpired red packets,
 * the notice badge and the banner from server data, and the placeholders and login redirect shown
 * to a guest.
 */
package com.brilano.dongchidi.activity.chi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.my.hongbao.FG_MyHongbao_Page;
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrder;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.activity.my.personinfo.FG_PersonInfoFood;
import com.brilano.dongchidi.activity.my.setting.FG_Setting_Chi;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_Login;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** T4: the my tab of AC_Main (FG_My_Chi): profile and counts from the server, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class FG_My_ChiTest {

    @Before
    public void setUp() throws Exception {
        // The tab loads its profile and counts from the server as it opens, so the server must run
        // before openTab.
        TestServer.start();
    }

    private static AC_Main openTab() {
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        // ll_tab_5 is the tab button that selects the my tab.
        main.findViewById(R.id.ll_tab_5).performClick();
        return main;
    }

    /**
     * Adds one unused red packet worth 5 for the token; end is its expiry date, and only packets
     * whose end has not passed are counted.
     */
    private static void addRedPacket(String token, String end) {
        JsonObject packet = new JsonObject();
        packet.addProperty("UserToken", token);
        packet.addProperty("title", "Lunch 5 off");
        packet.addProperty("value", 5);
        packet.addProperty("status", 0);
        packet.addProperty("end", end);
        TestServer.store().add("hongbaos", "id", packet);
    }

    /** Taps the view and returns what it started (a screen's class name, or an H5 page's url). */
    private static String tap(AC_Main main, View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();                  // the last tapped button takes clicks again
        view.performClick();
        // started waits for the next intent and passes over those without a component.
        Intent next = SeedUsers.started(main);
        // The url argument wins, so H5 pages are told apart by url; args is null for intents that
        // carry no fragment arguments.
        String url = SeedUsers.args(next) == null ? null : SeedUsers.args(next).getString("url");
        return url != null ? url : SeedUsers.screen(next);
    }

    private static String tapMenu(AC_Main main, String title) throws Exception {
        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        // findText returns the cell's text view, and its parent is the grid cell that
        // getPositionForView needs.
        View item = (View) Screens.findText(menu, title).getParent();
        int position = menu.getPositionForView(item);
        menu.performItemClick(item, position, position);
        Intent next = SeedUsers.started(main);
        String url = SeedUsers.args(next) == null ? null : SeedUsers.args(next).getString("url");
        return url != null ? url : SeedUsers.screen(next);
    }

    @Test
    public void loggedInShowsTheProfileTheCountsAndTheEntries() throws Exception {
        SeedUsers.logIn("token-1001");
        // The seeded packets are removed first, so the count rests only on the three added: two
        // still valid, giving "2个".
        TestServer.store().remove("hongbaos", "UserToken", "token-1001");
        addRedPacket("token-1001", "2099-12-31");
        addRedPacket("token-1001", "2099-12-31");
        addRedPacket("token-1001", "2020-01-01");                 // expired: not counted
        AC_Main main = openTab();
        Screens.awaitText(main, "Foodie Lin");
        Screens.awaitText(main, "Huizhi Tower");
        // The balance is shown with two decimals and the 元 suffix.
        Screens.awaitText(main, "0.00元");
        Screens.awaitText(main, "2个");
        TestServer.await(() -> main.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE);   // a fresh notice
        TestServer.await(() -> main.findViewById(R.id.cv_banner).getVisibility() == View.VISIBLE);      // the 701 banner

        assertEquals(FG_PersonInfoFood.class.getName(), tap(main, main.findViewById(R.id.ll_person_info)));
        assertEquals(FG_MessageList.class.getName(), tap(main, main.findViewById(R.id.fl_msg)));
        assertEquals(FG_MyHongbao_Page.class.getName(), tap(main, main.findViewById(R.id.ll_hongbao)));
        // The money entry opens an H5 page, known only by the end of its url.
        assertTrue(tap(main, main.findViewById(R.id.ll_money)).endsWith("/recharge"));
        assertEquals(FG_TuanOrder.class.getName(), tapMenu(main, "我的团购"));
        assertEquals(FG_CompanyInfo.class.getName(), tapMenu(main, "送餐信息"));
        assertTrue(tapMenu(main, "订单统计").endsWith("/statistics"));
        assertEquals(FG_Setting_Chi.class.getName(), tapMenu(main, "设置"));
        assertTrue(tapMenu(main, "商务合作").endsWith("/cooperation"));
        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        // This entry starts no screen, so the check reads the latest dialog for the service
        // number.
        menu.performItemClick(null, 5, 5);                        // 客服电话
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000"));
    }

    /** The recommended group buys show how many were sold (the strawberries: 8), not their spec. */
    @Test
    public void recommendedGroupBuysShowTheSoldCount() throws Exception {
        SeedUsers.logIn("token-1001");
        AC_Main main = openTab();
        // The strawberries' sold count of 8 appears as "已售8件".
        Screens.awaitText(main, "已售8件");
    }

    @Test
    public void countsFollowTheServersRecords() throws Exception {
        SeedUsers.logIn("token-1001");
        // A balance of "12.50" on the server is shown as "12.50元".
        TestServer.store().find("users", "Token", "token-1001").addProperty("Balance", "12.50");
        // With no fresh notice, the badge must be hidden.
        TestServer.store().find("notifies", "userId", 1).addProperty("fresh", false);
        TestServer.store().remove("hongbaos", "UserToken", "token-1001");
        AC_Main main = openTab();
        Screens.awaitText(main, "12.50元");
        Screens.awaitText(main, "0个");
        // This is checked right after the awaits above, by which time the server's data has been
        // applied.
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_count).getVisibility());
    }

    @Test
    public void loggedOutShowsPlaceholdersAndEntriesAskForALogin() throws Exception {
        AC_Main main = openTab();
        Screens.awaitText(main, "注册/登录");
        // A guest sees "--" instead of a balance and a packet count.
        assertEquals("--", ((TextView) main.findViewById(R.id.tv_account_money)).getText().toString());
        assertEquals("--", ((TextView) main.findViewById(R.id.tv_hongbao_count)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_person_info).performClick();
        // Even the profile entry needs a login, so a guest's tap starts AC_Login.
        assertEquals(AC_Login.class.getName(), SeedUsers.started(main).getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_count).getVisibility());
    }
}
