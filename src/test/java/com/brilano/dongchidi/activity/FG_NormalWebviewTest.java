/*
 * Opens the match analysis web screen under Robolectric with the test server running, and plays
 * the WebView client's callbacks by hand because no page really loads. The first test checks three
 * things: the view stays invisible until onPageFinished injects its script, two requests are
 * answered from bundled assets, and the header's text button leads to the live page. That live
 * page loads the URL and Referer stored for the issue. The second test checks that an issue with
 * no stored live page gets the no-data toast.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** C7: the match analysis page with its injected script and bundled assets, and the live page it leads to. */
@RunWith(RobolectricTestRunner.class)
public class FG_NormalWebviewTest {

    /**
     * The live page is looked up by the issue number passed separately to buildArguments, not by
     * this URL: the second test reuses this URL with an issue the store lacks.
     */
    private static final String ANALYSIS = "http://127.0.0.1/h5/analyse/20240520001.html";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void theAnalysisPageHidesItsLiveTabsServesItsAssetsAndOpensTheLivePage() throws Exception {
        AC_ContainFGBase screen = Screens.open(FG_NormalWebview.class, FG_NormalWebview.buildArguments(ANALYSIS, "20240520001"));
        FG_NormalWebview page = Screens.fragment(screen, FG_NormalWebview.class);
        WebView web = page.webView;
        assertEquals(ANALYSIS, shadowOf(web).getLastLoadedUrl());
        // The page stays invisible until onPageFinished runs, which the next lines call directly.
        assertEquals(View.INVISIBLE, web.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, ANALYSIS);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:var x = document.getElementsByClassName(\"nav_tab\")"));
        assertEquals(View.VISIBLE, web.getVisibility());
        // The iscroll.js request is answered locally, and its body must contain the library's
        // name.
        assertTrue(text(client.shouldInterceptRequest(web, "http://pimg1.126.net/caipiao/wap/js/iscroll.js")).contains("iScroll"));
        assertEquals("image/png", client.shouldInterceptRequest(web, "http://x/img/footballbg.png").getMimeType());

        page.mHeadViewRelativeLayout.getCustomTextView().performClick();
        Intent[] live = new Intent[1];
        // The lookup of the live page goes through the server, so the started screen is awaited
        // instead of read at once.
        TestServer.await(() -> (live[0] = Steps.nextScreen(screen)) != null);
        assertEquals(FG_ScoreLiveWebview.class.getName(), live[0].getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));

        AC_ContainFGBase liveScreen = Screens.start(AC_ContainFGBase.class, live[0]);
        WebView liveWeb = Screens.fragment(liveScreen, FG_ScoreLiveWebview.class).webView;
        JsonObject analysis = TestServer.store().find("liveAnalyses", "issueNo", "20240520001");
        // The expected URL and Referer come from the store's liveAnalyses record for this issue,
        // so the test follows whatever the store holds.
        assertEquals(analysis.get("url").getAsString(), shadowOf(liveWeb).getLastLoadedUrl());
        assertEquals(analysis.get("referer").getAsString(), shadowOf(liveWeb).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("image/png", shadowOf(liveWeb).getWebViewClient().shouldInterceptRequest(liveWeb, "http://x/lmts_court_logo.png").getMimeType());
    }

    @Test
    public void anIssueWithoutALivePageSaysSo() throws Exception {
        AC_ContainFGBase screen = Screens.open(FG_NormalWebview.class, FG_NormalWebview.buildArguments(ANALYSIS, "20240520999"));
        Screens.fragment(screen, FG_NormalWebview.class).mHeadViewRelativeLayout.getCustomTextView().performClick();
        String expected = screen.getString(R.string.no_live_detail_data);
        // The toast appears only once the server has answered that no record exists, hence the
        // wait.
        TestServer.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a response body as UTF-8 text, closing its stream when done.
     */
    private static String text(WebResourceResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.getData()) {
            in.transferTo(out);
        }
        return out.toString("UTF-8");
    }
}
