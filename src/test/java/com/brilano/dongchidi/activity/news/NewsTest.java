/*
 * Drives the news screens against the test server: the catalog tab pager, a catalog's list, hot
 * news paging, the picks stepped through by issue, and a pick's buy button. A list is found by the
 * lv_refresh id inside the pager fragment of a given type. Rows are tapped through their
 * AdapterView. Screens that a tap starts are checked by the url or pay data in their arguments.
 */
package com.brilano.dongchidi.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.find.Shown;
import com.brilano.dongchidi.activity.news.qd.FG_QdNewList;
import com.brilano.dongchidi.activity.news.qd.FG_QdNewList2;
import com.brilano.dongchidi.activity.tab.FG_Hot_Information;
import com.brilano.dongchidi.activity.tab.FG_InformationTab;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G6: the news screen's catalog tabs, a catalog's list, hot news and the picks by issue. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts on a fresh test server.
        TestServer.start();
        // the splash has had the review switch's answer (off)
        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("VERIFY_TURN_REQUEST_SUCCESS", true);
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(View text) {
        // Climbs from the text view to the ancestor that is a direct child of an AdapterView,
        // which is the row itself.
        View item = text;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> rows = (AdapterView<?>) item.getParent();
        // The row's position is passed as both the position and the id.
        rows.performItemClick(item, rows.getPositionForView(item), rows.getPositionForView(item));
    }

    private static ViewGroup list(Fragment page) {
        // Every list page here keeps its rows in a view with the lv_refresh id.
        return page.getView().findViewById(R.id.lv_refresh);
    }

    /** The list of the pager's page of this type, once the pager has made it. */
    private static ViewGroup list(FragmentActivity news, Class<? extends Fragment> type) throws Exception {
        // The pager may not have made this page yet, so both the fragment and its view are awaited
        // before the list is read.
        Shown.await(() -> Screens.fragment(news, type) != null && Screens.fragment(news, type).getView() != null);
        return list(Screens.fragment(news, type));
    }

    @Test
    public void catalogTabsOpenOnTheAskedCatalogAndItsArticles() throws Exception {
        // i from 1 to 20 gives create hours 20 down to 1 (21 - i). Hot story 1 is therefore the
        // newest, and Hot story 20 the oldest and last row of the first page.
        for (int i = 1; i <= 20; i++) {                                       // a full first page of hot news
            JsonObject news = new JsonObject();
            news.addProperty("code", "hot");
            news.addProperty("title", "Hot story " + i);
            news.addProperty("create", String.format("2026-12-11 %02d:00:00", 21 - i));
            news.addProperty("author", "Dongchidi");
            news.addProperty("cover", "");
            TestServer.store().add("findNews", "id", news);
        }
        // Opens with the food catalog asked for; the pager must land on item 2, that catalog's
        // tab.
        FragmentActivity news = Screens.open(FG_InformationTab.class, FG_InformationTab.createArguments(true, "food"));
        Screens.awaitText(news, "Picks");
        ViewPager pager = news.findViewById(R.id.vp_information);
        assertEquals(2, pager.getCurrentItem());
        ViewGroup food = list(news, FG_Information_List.class);
        tapRow(Shown.scrolledTo(food, "A kitchen that opens at six"));
        // Tapping an article opens a page whose url ends with the article's list path and app
        // code.
        assertTrue(Shown.args(Shown.started(news)).getString("url").endsWith("#/news/lists/106?appCode=109"));
        // Hot news does not appear in the food catalog's list.
        assertNull(Screens.findText(food, "Five dishes"));

        // The Hot tab is picked by its label in the title indicator.
        Screens.findText(news.findViewById(R.id.title_indicator), "Hot").performClick();
        ViewGroup hot = list(news, FG_Hot_Information.class);
        // Scrolling to the last row of the first page and past it makes the list load the next
        // page, where older stories appear.
        Shown.scrolledTo(hot, "Hot story 20");
        Shown.scrolledTo(hot, "Five dishes for a winter lunch");                  // page 2
        Shown.scrolledTo(hot, "Market prices this week");
    }

    @Test
    public void picksStepThroughTheIssues() throws Exception {
        FragmentActivity news = Screens.open(FG_InformationTab.class, FG_InformationTab.createArguments(true, "qd"));
        // The issue label shows the issue date and its count of matches; 2026-12-10 is the newest
        // issue.
        TextView issue = Shown.text(news, "2026-12-10 共2场");
        ViewGroup picks = list(news, FG_QdNewList.class);
        Shown.scrolledTo(picks, "Riverside");
        View earlier = news.findViewById(R.id.ll_pre_issue), later = news.findViewById(R.id.ll_next_issue);
        assertFalse(later.isEnabled());                                   // the newest issue

        // Stepping back loads the previous issue into the same list, replacing its rows.
        earlier.performClick();
        Shown.await(() -> "2026-12-09 共1场".equals(issue.getText().toString()));
        Shown.scrolledTo(picks, "Old Town");
        assertNull(Screens.findText(picks, "Riverside"));
        assertFalse(earlier.isEnabled());                                 // the earliest issue

        news.findViewById(R.id.ll_current_issue).performClick();          // the issue picker
        // Running the main looper's queued tasks lets the picker dialog show before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.await(() -> Screens.findText(picker, "20261210") != null);
        // The picker lists issues by number, and 20261210 is the issue dated 2026-12-10.
        tapRow(Screens.findText(picker, "20261210"));
        Shown.await(() -> "2026-12-10 共2场".equals(issue.getText().toString()));
        tapRow(Shown.scrolledTo(picks, "Team news before the weekend"));   // a pick's related article
        assertTrue(Shown.args(Shown.started(news)).getString("url").endsWith("#/news/lists/104?appCode=109"));
    }

    @Test
    public void buyingPicksOpensThePayPageAndLeavesThemUnbought() throws Exception {
        Screens.logIn("token-1001", 1);
        FragmentActivity page = Screens.open(FG_QdNewList2.class, null);
        // the row's buy button shows on review builds of app type 3 only; its tap is what it posts
        Shown.scrolledTo(list(page, FG_QdNewList2.class), "Riverside");
        View row = Screens.findText(page.getWindow().getDecorView(), "Riverside");
        // Climbs from the team name to the row view that holds the buy button.
        while (row.findViewById(R.id.tv_query) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_query).performClick();
        Intent pay = Shown.started(page);
        assertEquals(FG_PayWebviewPage.class.getName(), Shown.screen(pay));
        // The pay page gets its order as a JSON string; IssueNo is the shown issue and UserCode is
        // the logged-in token.
        JSONObject payData = new JSONObject(Shown.args(pay).getString(FG_PayWebviewPage.EXTRA_PAY_DATA));
        assertEquals("20261210", payData.getString("IssueNo"));
        assertEquals("token-1001", payData.getString("UserCode"));
        // The tap alone records no purchase on the server.
        assertEquals(0, TestServer.store().list("newsPickBuys").size());
    }
}
