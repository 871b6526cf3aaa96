/*
 * Checks BootRouter's routing for three kinds of input: BN_Op boot links through openBootTarget,
 * BN_HomeBanner bootContent JSON through openBannerTarget, and pushed targets that become
 * notifications. The helpers build the beans with Gson from short JSON strings, call the router
 * with host, and read the next intent host started. screen and url pull the fragment class name or
 * the "url" argument from that intent, and a null intent means nothing opened. Screens.logIn
 * changes where some targets lead, so each test logs in at a set point. liveBanner waits for
 * either an intent or a new toast, because that path waits on the server.
 */
package com.brilano.dongchidi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.chi.company.FG_SelectCompany;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.chi.order.FG_OrderDetail;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.activity.find.FG_Order_Share_List_Root;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.my.setting.FG_Feedback_New;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.activity.tab.FG_InformationTab;
import com.brilano.dongchidi.activity.tab.FG_Trend_Chart;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C5: boot, push and banner targets, and the notification a pushed target comes in. */
@RunWith(RobolectricTestRunner.class)
public class BootRouterTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Every route is started from this activity, so Steps.nextScreen(host) sees what each call
        // opened.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachBootLinkOpensItsScreen() throws Exception {
        // logged out: the live rooms and product orders ask for the login first
        assertEquals(FG_Login_New.class.getName(), boot("native://hcd_live?bcode=L1001"));
        // The dcd_live link behaves like hcd_live while logged out, opening FG_Login_New inside
        // the container.
        assertEquals(FG_Login_New.class.getName(), boot("native://dcd_live?bcode=L1001"));
        // scheme_product starts AC_Login as its own activity rather than a fragment, so the
        // component class is read instead of the fragment extra.
        assertEquals(AC_Login.class.getName(), bootScreen("native://scheme_product?id=9").getComponent().getClassName());

        // After login, the same live and product links open their real screens instead of the
        // login.
        Screens.logIn("token-1001", 1);
        assertEquals(FG_WebviewPage.class.getName(), boot("http://127.0.0.1/h5/page.html"));
        assertEquals(FG_Store.class.getName(), boot("native://store?id=5"));
        assertEquals(FG_LivePlay_Chi.class.getName(), boot("native://hcd_live?bcode=L1001"));
        assertEquals(FG_KitchenLivePlay.class.getName(), boot("native://dcd_live?bcode=L1001"));
        assertEquals(FG_OrderDetail.class.getName(), boot("native://scheme_product?id=9"));
        assertEquals(FG_OrderFoodDetail.class.getName(), boot("native://scheme_food?id=9"));
        assertEquals(FG_FoodDetail.class.getName(), boot("native://food?id=1"));
        // Team-buy opens a web page whose url is H5_BASE_URL plus "tuanDetail/" plus the id, so
        // id=3 gives H5_BASE_URL + "tuanDetail/3".
        Intent teamBuy = bootScreen("native://team-buy?id=3");
        assertEquals(AppConstants.H5_BASE_URL + "tuanDetail/3", teamBuy.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));
        assertEquals(FG_ProductDetail.class.getName(), boot("native://product?id=4"));
        // A null intent means the router started no screen for the link.
        assertNull("red packet links open nothing", bootScreen("native://hongbao?id=1"));
        // An empty id value after "id=" counts as no target, even though the store scheme is
        // known.
        assertNull("an empty id opens nothing", bootScreen("native://store?id="));
    }

    @Test
    public void aPushedTargetComesAsANotificationThatOpensIt() {
        // With the push flag true the router posts a notification with this title and text instead
        // of starting a screen.
        BootRouter.openBootTarget(host.getApplicationContext(), op("native://food?id=1"), true, "Lunch is ready", "Braised pork today");
        assertNull("nothing opens before the tap", Steps.nextScreen(host));

        NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is read; nothing else posts during this test.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Lunch is ready", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Braised pork today", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is what tapping the notification would start, and it must name the same
        // fragment a direct boot of this link opens.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(FG_FoodDetail.class.getName(), tapped.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }

    @Test
    public void eachBannerTypeOpensItsScreen() throws Exception {
        Screens.logIn("token-1001", 1);
        // Type 1 picks its url prefix by lott: lott '1' uses FB_DETAILS_URL_PREFIX and lott '5'
        // uses ORDER_DETAIL_URL, each followed by code, so ORD1 gives H5_BASE_URL +
        // FB_DETAILS_URL_PREFIX + "ORD1".
        assertEquals(AppConstants.H5_BASE_URL + AppConstants.FB_DETAILS_URL_PREFIX + "ORD1",
                banner("{type:'1',lott:'1',code:'ORD1'}").getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));
        assertEquals(AppConstants.H5_BASE_URL + AppConstants.ORDER_DETAIL_URL + "ORD2",
                banner("{type:'1',lott:'5',code:'ORD2'}").getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));
        assertEquals(FG_NumLotteryDetailPrize.class.getName(), screen(banner("{type:'2',lott:'3',code:'2024001',flag:0}")));
        // Types 3, 6 and 10 open nothing, so banner returns null for them.
        assertNull(banner("{type:'3'}"));
        assertEquals(FG_MasterOrderDetail.class.getName(), screen(banner("{type:'4',mid:'7',msid:'11'}")));
        assertEquals(AppConstants.H5_BASE_URL + AppConstants.REDBAGS_URL, url(banner("{type:'5'}")));
        assertNull(banner("{type:'6'}"));
        assertEquals("http://127.0.0.1/h5/event.html", url(banner("{type:'7',code:'http://127.0.0.1/h5/event.html'}")));
        // Type 8 starts AC_Main itself, so its component is read rather than a fragment extra.
        assertEquals(AC_Main.class.getName(), banner("{type:'8'}").getComponent().getClassName());
        // With no saved bet, type 9 with lott 3 opens the FG_Shuangse_Ball picker; the next test
        // changes this with a saved bet.
        assertEquals(FG_Shuangse_Ball.class.getName(), screen(banner("{type:'9',lott:'3',flag:0}")));
        assertNull(banner("{type:'10'}"));
        assertEquals(AppConstants.H5_BASE_URL + AppConstants.ROUTE_RECHARGE, url(banner("{type:'11'}")));
        assertEquals(AppConstants.H5_BASE_URL + AppConstants.ACTIVITY_INDEX_PATH, url(banner("{type:'12'}")));
        assertEquals(FG_Feedback_New.class.getName(), screen(banner("{type:'13'}")));
        // Types 14, 16 and 17 carry an abc field, and the test only checks which fragment each one
        // opens.
        assertEquals(FG_Trend_Chart.class.getName(), screen(banner("{type:'14',abc:'3'}")));
        assertEquals(FG_SelectCompany.class.getName(), screen(banner("{type:'15'}")));
        assertEquals(FG_InformationTab.class.getName(), screen(banner("{type:'16',abc:'55'}")));
        assertEquals(FG_Order_Share_List_Root.class.getName(), screen(banner("{type:'17',abc:'5'}")));
        assertEquals(FG_MasterDetail.class.getName(), screen(banner("{type:'18',mid:'7'}")));
    }

    @Test
    public void bannerRulesSavedBetsLiveStatesAndLogin() throws Exception {
        // A saved bet in the sugarBean store under shuangse_ball_bet makes the same type 9 banner
        // as before open FG_LotteryNumberConfirmOrder instead of the picker.
        new PrefStore(host, "sugarBean").put("shuangse_ball_bet", "[\"01 02 03 04 05 06|07\"]");
        assertEquals("a saved bet opens its order", FG_LotteryNumberConfirmOrder.class.getName(), screen(banner("{type:'9',lott:'3',flag:0}")));
        // This test is still logged out here, so type 13 leads to AC_Login, while logged in it
        // opened FG_Feedback_New.
        assertEquals(AC_Login.class.getName(), banner("{type:'13'}").getComponent().getClassName());

        Screens.logIn("token-1001", 1);
        // Live banners are checked after login; L1001 opens FG_LivePlay, L1002 opens
        // FG_LivePlayVod, and L1003 opens nothing but shows the live_not_begin toast.
        assertEquals(FG_LivePlay.class.getName(), screen(liveBanner("L1001")));
        assertEquals(FG_LivePlayVod.class.getName(), screen(liveBanner("L1002")));
        assertNull(liveBanner("L1003"));
        assertEquals(host.getString(R.string.live_not_begin), ShadowToast.getTextOfLatestToast());
    }

    private Intent liveBanner(String bizCode) throws Exception {
        // Type 18 with a code, rather than the mid used for FG_MasterDetail, goes down the live
        // path; bootContent is a JSON string nested inside the bean's JSON.
        BootRouter.openBannerTarget(host, new Gson().fromJson("{bootContent:\"{type:'18',code:'" + bizCode + "'}\"}", BN_HomeBanner.class));
        // A one-slot array holds the result because the lambda below cannot assign a local
        // variable.
        Intent[] opened = new Intent[1];
        // The toast count is taken before waiting, so only a toast shown by this banner ends the
        // wait.
        int toasts = ShadowToast.shownToastCount();
        // The wait ends on either outcome; when only a toast appears, opened[0] stays null and
        // null is returned.
        TestServer.await(() -> (opened[0] = Steps.nextScreen(host)) != null || ShadowToast.shownToastCount() > toasts);
        return opened[0];
    }

    private Intent banner(String content) {
        JsonObject banner = new JsonObject();
        banner.addProperty("title", "Banner");
        banner.addProperty("bootContent", content);
        // Unlike liveBanner, this reads the next screen at once, so it suits only routes that
        // start their screen without a server reply.
        BootRouter.openBannerTarget(host, new Gson().fromJson(banner, BN_HomeBanner.class));
        return Steps.nextScreen(host);
    }

    private String boot(String link) {
        return screen(bootScreen(link));
    }

    private Intent bootScreen(String link) {
        // With the push flag false and an empty title and text, the router opens the target
        // directly.
        BootRouter.openBootTarget(host, op(link), false, "", "");
        return Steps.nextScreen(host);
    }

    private static BN_Op op(String link) {
        // The link is placed inside single-quoted JSON, which Gson accepts in its default lenient
        // parsing.
        return new Gson().fromJson("{title:'Ad',boot:'" + link + "'}", BN_Op.class);
    }

    private static String screen(Intent intent) {
        return intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
    }

    private static String url(Intent intent) {
        return intent.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url");
    }
}
