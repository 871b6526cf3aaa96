/*
 * Opens the Fucai 3D and Pailie 3 trend chart screens and checks which page address the screen's
 * web view loads, first by default and then after each play type is picked from the title's
 * drop-down. The first test reaches the Fucai 3D screen through the third row of the trend chart
 * tab list. The second opens Pailie 3 directly with arguments built by
 * FG_Fucai_3D_TrendChart.createArguments. fetch downloads the loaded page itself to check the
 * chart script call it contains.
 */
package com.brilano.dongchidi.activity.trendchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.activity.tab.FG_TrendChartTab;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Y11: the Fucai 3D and Pailie 3 trend charts: the chart page of each play type in the web page. */
@RunWith(RobolectricTestRunner.class)
public class TrendChartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Walks the view tree depth first and returns the first WebView it meets, or null if the tree
     * holds none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loaded(FragmentActivity page) {
        // The address comes from the Robolectric shadow of the web view, which records the last
        // URL passed to it.
        return shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** Picks a play type from the title's drop-down. */
    private static void pick(FragmentActivity page, String type) throws Exception {
        // Idles first so pending main-thread work finishes before the drop-down is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_slide_down).performClick();
        // The play types are in the latest popup window the application has shown.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SeedUsers.awaitFrames(() -> Screens.findText(popup, type) != null);        // the grid is laid out
        ResultsScreens.tapItem(Screens.findText(popup, type));
    }

    /** The page as the server gives it to the web view. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void fucai3DChartLoadsThePageOfEachPlayType() throws Exception {
        FragmentActivity tab = Screens.open(FG_TrendChartTab.class, null);
        ListView list = (ListView) tab.findViewById(R.id.lv_trend_chart);
        // Taps row 2, the Fucai 3D entry; getChildAt(2) needs at least three rows laid out.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent next = SeedUsers.started(tab);
        assertEquals(FG_Fucai_3D_TrendChart.class.getName(), SeedUsers.screen(next));

        FragmentActivity chart = SeedUsers.open(next);
        String page = AppConfig.H5_DOMAIN_API + "dcd/zst/fc3d/index.html";
        // The default play loads the page with ?z1; picking 组三 and 组六 switches it to ?f3 and ?f6.
        assertEquals(page + "?z1", loaded(chart));
        assertTrue(fetch(loaded(chart)).contains("trendChart(5)"));
        pick(chart, "组三");
        assertEquals(page + "?f3", loaded(chart));
        pick(chart, "组六");
        assertEquals(page + "?f6", loaded(chart));
    }

    @Test
    public void pailie3ChartLoadsItsOwnPages() throws Exception {
        // Uses the Fucai 3D argument builder with the Pailie 3 page address and 0; each pick then
        // loads that page with its own query.
        FragmentActivity chart = Screens.open(FG_Pailie3_TrendChart.class,
                FG_Fucai_3D_TrendChart.createArguments(AppConfig.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1", 0));
        assertTrue(fetch(loaded(chart)).contains("trendChart(6)"));
        pick(chart, "组六");
        assertEquals(AppConfig.H5_DOMAIN_API + "dcd/zst/p3/index.html?f6", loaded(chart));
    }
}
