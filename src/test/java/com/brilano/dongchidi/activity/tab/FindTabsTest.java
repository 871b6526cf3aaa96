/*
 * Discover-area tests run against TestServer without a login. Each test opens a tab fragment
 * inside AC_ContainFGBase by class, or reaches it through BootRouter from a banner. It then taps a
 * view or a list row and reads the screen that starts. tap idles the main looper before clicking,
 * and tapRow climbs from a text view to its adapter row and fires an item click. Both end in
 * started, which waits on Steps.nextScreen and returns the fragment's class name, with the page's
 * url added when the arguments carry one.
 */
package com.brilano.dongchidi.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.prize.FG_FootBallPrize;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryListPrize;
import com.brilano.dongchidi.activity.score.FG_Basketball_Tab;
import com.brilano.dongchidi.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;
import com.brilano.dongchidi.utils.BootRouter;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M14: discover, draw list, score, trend-chart and news tabs, opened by class name or by their banner route. */
@RunWith(RobolectricTestRunner.class)
public class FindTabsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The screen the last tap started, followed by its url for a page showing one. */
    private static String started(AC_ContainFGBase page) throws Exception {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = Steps.nextScreen(page)) != null);
        Bundle args = next[0].getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
        String screen = next[0].getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
        // A page with a url comes back as the fragment name, a space and the url, which is why
        // some checks use endsWith or startsWith rather than equals.
        return args != null && args.getString("url") != null ? screen + " " + args.getString("url") : screen;
    }

    private static String tap(AC_ContainFGBase page, View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();                  // the last tapped view takes clicks again
        view.performClick();
        return started(page);
    }

    /** Taps the list row holding this text. */
    private static String tapRow(AC_ContainFGBase page, TextView text) throws Exception {
        // Climbs from the text view until the parent is the list, so row is the list's own child
        // that holds the text.
        View row = text;
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // The row's position is passed both as the position and as the id.
        list.performItemClick(row, position, position);
        return started(page);
    }

    @Test
    public void discoverOpensNewsDrawsChartsAndActivities() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Find.class, null);
        // Each discover entry starts its own screen; tap idles the looper first, so the four taps
        // in a row are all accepted.
        assertEquals(FG_InformationTab.class.getName(), tap(page, page.findViewById(R.id.ll_hot_zx)));
        assertEquals(FG_DrawNumber_List.class.getName(), tap(page, page.findViewById(R.id.ll_newest_prize)));
        assertEquals(FG_Trend_Chart.class.getName(), tap(page, page.findViewById(R.id.ll_chart)));
        // The activities entry opens a web page, so only the end of its url is checked.
        assertTrue(tap(page, page.findViewById(R.id.ll_activities)).endsWith("activeties/activeindex"));
        // The newer discover fragment is opened as a separate page, and its newest-draw entry
        // leads to the same draw list.
        AC_ContainFGBase newer = Screens.open(FG_Find_New.class, null);
        assertEquals(FG_DrawNumber_List.class.getName(), tap(newer, newer.findViewById(R.id.ll_newest_prize)));
    }

    @Test
    public void drawListShowsTheLastDrawsAndARowOpensItsHistory() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_DrawNumber_List.class, null);
        TextView ssq = Screens.awaitText(page, "双色球");
        // Only the later of the two stored draws is shown as the lottery's last draw.
        Screens.awaitText(page, "05-19 21:15");                  // draw 2024057, the newer of the two kept
        assertEquals(FG_NumLotteryListPrize.class.getName(), tapRow(page, ssq));
        AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.lv_refresh);
        // Searches the adapter's items rather than the rows on screen, because the JC football row
        // lies below the screen's end and so has no view to climb from.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof BN_HomePrize && ((BN_HomePrize) list.getItemAtPosition(i)).getLotteryID() == 1) {
                list.performItemClick(null, i, i);                 // the JC football row, below the screen's end
            }
        }
        assertEquals(FG_FootBallPrize.class.getName(), started(page));
        // Signed out, the notification-settings button leads to the login screen.
        assertEquals(FG_Login_New.class.getName(), tap(page, page.findViewById(R.id.tv_my_follow_order)));   // notification settings need a login

        // The history list for lottery 3 shows both stored draws, newest and older.
        AC_ContainFGBase history = Screens.open(FG_NumLotteryListPrize.class, FG_NumLotteryListPrize.newArguments(3));
        Screens.awaitText(history, "2024057");
        Screens.awaitText(history, "2024056");
    }

    @Test
    public void aDrawWithNoNumbersYetStillShowsInTheDrawList() throws Exception {
        // Every Super Lotto draw (LotteryID 4) loses its WinNumber before the list opens.
        for (com.google.gson.JsonElement draw : TestServer.store().select("prizeDraws", "LotteryID", 4)) {
            draw.getAsJsonObject().remove("WinNumber");            // the Super Lotto draw has no result yet
        }
        AC_ContainFGBase page = Screens.open(FG_DrawNumber_List.class, null);
        Screens.awaitText(page, "大乐透");
        // The Super Lotto row still lists, and the rows after it still load.
        Screens.awaitText(page, "双色球");
    }

    @Test
    public void scoreTabShowsFootballThenBasketball() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Score.class, null);
        Screens.awaitText(page, "曼城");
        page.findViewById(R.id.tv_baksetball).performClick();
        // Switching to basketball hides the football pane.
        assertEquals(View.GONE, page.findViewById(R.id.ll_score_football).getVisibility());
        View basketball = Screens.fragment(page, FG_Basketball_Tab.class).getView();
        TestServer.await(() -> Screens.findText(basketball, "凯尔特人") != null);
        assertNotNull(Screens.findText(basketball, "70:78"));
    }

    @Test
    public void bannerOfType14OpensTheChartsWhoseRowsOpenPagesAndNativeCharts() throws Exception {
        AC_ContainFGBase host = Screens.open(FG_Find.class, null);
        // bootContent is itself a JSON string, hence the doubled escapes; it carries type "14"
        // under boot type 5.
        BN_HomeBanner banner = new Gson().fromJson("{\"bootType\":5,\"bootContent\":\"{\\\"type\\\":\\\"14\\\"}\"}", BN_HomeBanner.class);
        BootRouter.openBannerTarget(host, banner);
        // The banner routes through the host page, so the intent is read from that page's next
        // started screen.
        Intent chart = Steps.nextScreen(host);
        assertEquals(FG_Trend_Chart.class.getName(), chart.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));

        // The chart intent is started as a new container page, the way the app would open it.
        AC_ContainFGBase page = Screens.start(AC_ContainFGBase.class, chart);
        // The 11-choose-5 row is kept for later, so its trend button can be found inside the same
        // row.
        TextView quick = Screens.awaitText(page, "11选5");          // the region's shop lotteries
        assertTrue(tapRow(page, Screens.findText(page.getWindow().getDecorView(), "双色球")).endsWith("zst/ssq/index.html#play=0"));
        // The label's parent is that lottery's row, which holds its own tv_zu6 button.
        TextView fc3dSix = (TextView) ((View) Screens.findText(page.getWindow().getDecorView(), "福彩3D").getParent()).findViewById(R.id.tv_zu6);
        // This button opens the native 3D chart, which also carries a url, hence the space after
        // the class name.
        assertTrue(tap(page, fc3dSix).startsWith(FG_Fucai_3D_TrendChart.class.getName() + " "));
        TextView quickTrend = (TextView) ((View) quick.getParent()).findViewById(R.id.tv_zu6);
        // The quick lottery's trend opens a web chart for lottery 7.
        assertTrue(tap(page, quickTrend).endsWith("lotteryChart?lottery=7&type=trend"));
    }

    @Test
    public void withNoNetworkTheChartsStillListTheirFixedRows() throws Exception {
        // With the server stopped, the fetch of the region's shops fails, and the fixed rows must
        // show without it.
        TestServer.stop();                                          // the region's shops can't be fetched
        AC_ContainFGBase page = Screens.open(FG_Trend_Chart.class, null);
        Screens.awaitText(page, "双色球");
    }

    @Test
    public void newsTabShowsItsCategoriesAndEachPagesNews() throws Exception {
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        // Both flags are stored before the tab opens, so it reads the check as done and the switch
        // as off.
        app.put("VERIFY_TURN_REQUEST_SUCCESS", true);             // as the splash leaves it when its check succeeds
        app.put("VERIFY_TURN", false);
        AC_ContainFGBase page = Screens.open(FG_InformationTab.class, FG_InformationTab.createArguments(true));
        Screens.awaitText(page, "Picks");
        TextView hot = Screens.awaitText(page, "Market prices this week");
        assertNotNull(Screens.fragment(page, FG_Hot_Information.class));
        // A news row opens a page whose url carries the article's list path.
        assertTrue(tapRow(page, hot).contains("news/lists/103"));
        ViewPager pager = (ViewPager) page.findViewById(R.id.vp_information);
        // Moving the pager to its third page makes that page load its own news.
        pager.setCurrentItem(2);
        Screens.awaitText(page, "A kitchen that opens at six");    // the Food page: find's list by code
    }
}
