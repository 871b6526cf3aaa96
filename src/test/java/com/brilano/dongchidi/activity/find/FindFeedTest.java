/*
 * Robolectric tests, run as user 1, for the find screens. These are the feed root with its banner,
 * modules, draw panel and mixed feed; two older find pages; the intelligence and expert pages; and
 * the module page and share form. Most checks tap a visible item and then inspect the intent it
 * started, meaning the target class and its extras. The first test adds a draw to the server store
 * before opening the root, and the load-more test adds 20 news entries. The tapRow helper and the
 * url helper are shared by all tests.
 */
package com.brilano.dongchidi.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.activity.tab.FG_InformationTab;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.utils.AppConstants;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G9: the find feed (banner, modules, news and shares with load-more) and its older pages. */
@RunWith(RobolectricTestRunner.class)
public class FindFeedTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** Taps the row (of a list, a grid or a recycler) that shows this text. */
    static void tapRow(View text) {
        // Climbs from the text view up to the direct child of the enclosing list; that child is
        // the row. The text must sit inside an AdapterView or a RecyclerView.
        View item = text;
        while (!(item.getParent() instanceof AdapterView) && !(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        // AdapterView rows are clicked with performItemClick, so the list's item-click listener
        // runs. The row's position is passed both as the position and as the id.
        if (item.getParent() instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) item.getParent();
            rows.performItemClick(item, rows.getPositionForView(item), rows.getPositionForView(item));
        } else {
            // A RecyclerView item reacts to its own click listener, so the row view is clicked
            // directly.
            item.performClick();
        }
        // Idling the main looper runs the work the click posted, so the intent it starts is there
        // for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the "url" extra from a started page's arguments; the web-page targets carry their link
     * there.
     */
    private static String url(Intent page) {
        return Shown.args(page).getString("url");
    }

    @Test
    public void feedShowsBannerModulesAndNewsAndSharesThatOpen() throws Exception {
        // The draw's PreWinNumber holds 5 numbers before the "+" and 2 after it, 7 in all, so the
        // seventh ball should end up showing "11".
        JsonObject draw = new JsonObject();                                      // the latest draw
        draw.addProperty("ID", 4002);
        draw.addProperty("Name", "dlt");
        draw.addProperty("Title", "Jackpot 9,000,000");
        draw.addProperty("OpenTime", "2026-12-10 20:30:00");
        draw.addProperty("PreName", "2026143");
        draw.addProperty("PreID", 4002);
        draw.addProperty("PreWinNumber", "02 09 17 24 35+03 11");
        draw.addProperty("LotteryID", 4);
        draw.addProperty("LotteryName", "Super Lotto");
        TestServer.store().list("findDraws").add(draw);
        FragmentActivity find = Screens.open(FG_Find_New_Root.class, null);
        // Each module tap must start its own target: a screen class for one module, and a link for
        // the other.
        tapRow(Shown.text(find, "Share circle"));                              // module of boot type 17
        assertEquals(FG_Order_Share_List_Root.class.getName(), Shown.screen(Shown.started(find)));
        tapRow(Shown.text(find, "Draw notices"));                              // module of boot type 7: its link
        assertTrue(url(Shown.started(find)).endsWith("/h5/"));
        // Banner slides appear after the page opens, so the test waits until slide finds a
        // clickable image before clicking it.
        ViewGroup banner = find.findViewById(R.id.rlScrlooView);
        Shown.await(() -> slide(banner) != null);
        slide(banner).performClick();
        assertTrue(url(Shown.started(find)).endsWith("/h5/live/week.html"));

        View prizePanel = find.findViewById(R.id.fg_find_lottery_prize);
        TextView last = prizePanel.findViewById(R.id.tv_random_7);
        Shown.await(() -> "11".equals(last.getText().toString()));               // 5 + 2 numbers
        assertEquals(View.VISIBLE, prizePanel.getVisibility());
        assertEquals("2026143", ((TextView) prizePanel.findViewById(R.id.tv_lottery_random_game_issue)).getText().toString());
        prizePanel.performClick();
        Intent prize = Shown.started(find);
        assertEquals(FG_NumLotteryDetailPrize.class.getName(), Shown.screen(prize));
        // The prize screen receives the draw's LotteryID, 4, as an int and the issue 4002 as the
        // string "4002".
        assertEquals(4, Shown.args(prize).getInt("lotteryId"));
        assertEquals("4002", Shown.args(prize).getString("issueID"));
        ViewGroup feed = find.findViewById(R.id.recyclerview);
        // The feed mixes three kinds of row, each opening a different target. A plan row passes
        // planId 12, a news row passes a link ending in its list path, and a share row opens the
        // share detail with shareOrderId 1.
        tapRow(Shown.scrolledTo(feed, "My plan for tonight's matches"));
        assertEquals(12, Shown.args(Shown.started(find)).getInt("planId"));
        tapRow(Shown.scrolledTo(feed, "How the weekly draws work"));
        assertTrue(url(Shown.started(find)).endsWith("#/news/lists/101"));
        tapRow(Shown.scrolledTo(feed, "Two reds short"));
        Intent share = Shown.started(find);
        assertEquals(FG_Order_Share_Detail.class.getName(), Shown.screen(share));
        assertEquals(1, Shown.args(share).getLong("shareOrderId"));
    }

    /** The banner's first clickable slide image. */
    private static View slide(ViewGroup root) {
        // A depth-first search that returns the first ImageView with a click listener. A child
        // group that holds a match is searched a second time to return that match. When nothing
        // matches, the result is null.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ImageView && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup && slide((ViewGroup) child) != null) {
                return slide((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void feedLoadsMoreWhenScrolledToItsEnd() throws Exception {
        // Each story's day of the month is 21 - i, formatted as two digits. Story 1 gets day 20
        // and story 20 gets day 01, which makes story 20 the oldest.
        for (int i = 1; i <= 20; i++) {                                       // 24 entries: the first page holds 20
            JsonObject news = new JsonObject();
            news.addProperty("code", "discovery");
            news.addProperty("title", "Older story " + i);
            news.addProperty("create", String.format("2026-11-%02d 08:00:00", 21 - i));
            news.addProperty("author", "Dongchidi");
            news.addProperty("cover", "");
            TestServer.store().add("findNews", "id", news);
        }
        FragmentActivity find = Screens.open(FG_Find_New_Root.class, null);
        ViewGroup feed = find.findViewById(R.id.recyclerview);
        // Scrolling to the oldest story makes the feed fetch its second page. The "没有更多了" footer
        // is expected only once the last page is in.
        Shown.scrolledTo(feed, "Older story 20");                            // the second page
        Shown.scrolledTo(feed, "没有更多了");
    }

    @Test
    public void olderFindPagesShowTheLatestDrawModulesAndFeed() throws Exception {
        FragmentActivity find = Screens.open(FG_Find_New_2.class, null);
        TextView last = find.findViewById(R.id.tv_random_7);
        // This page waits for the seventh ball of the newest draw, which here is "09", because
        // that draw has 6 + 1 numbers.
        Shown.await(() -> "09".equals(last.getText().toString()));            // the newest draw: 6 + 1 numbers
        assertEquals("2026142", ((TextView) find.findViewById(R.id.tv_lottery_random_game_issue)).getText().toString());
        assertEquals("Jackpot 5,000,000", ((TextView) find.findViewById(R.id.tv_desc)).getText().toString());
        Shown.text(find, "Share circle");
        Shown.text(find, "My plan for tonight's matches");
        Shown.await(() -> slide((ViewGroup) find.findViewById(R.id.rl_banner)) != null);   // the banner
        // Tapping the draw panel passes lotteryId 3 and issue "3001" to the prize screen.
        find.findViewById(R.id.ll_random).performClick();
        Intent prize = Shown.started(find);
        assertEquals(FG_NumLotteryDetailPrize.class.getName(), Shown.screen(prize));
        assertEquals(3, Shown.args(prize).getInt("lotteryId"));
        assertEquals("3001", Shown.args(prize).getString("issueID"));

        FragmentActivity list = Screens.open(FG_Find_New_3.class, null);
        // The third find page lists shares in lv_refresh, and tapping the "Not this time" row
        // opens share 2.
        tapRow(Shown.scrolledTo((ViewGroup) list.findViewById(R.id.lv_refresh), "Not this time"));
        assertEquals(2, Shown.args(Shown.started(list)).getLong("shareOrderId"));
    }

    @Test
    public void intelligenceAndProfitPagesAndTheExpertsH5Page() throws Exception {
        // The intelligence page shows one tab at a time. Team news is shown and the odds video is
        // not; after tv_bible_title is clicked, the reverse holds.
        FragmentActivity diba = Screens.open(FG_Find_Root_Diba.class, FG_Find_Root_Diba.createVerifyBundle(false));
        Shown.text(diba, "Team news before the weekend");
        assertNull(Screens.findText(diba.getWindow().getDecorView(), "Reading the odds"));
        diba.findViewById(R.id.tv_bible_title).performClick();
        Shown.text(diba, "Reading the odds, part one (video)");
        assertNull(Screens.findText(diba.getWindow().getDecorView(), "Team news before the weekend"));

        FragmentActivity god = Screens.open(FG_GodIndex_SelfApp.class, null);
        // The expert page hosts a FG_WebviewPage whose url ends with ROUTE_GOD_INDEX. Tapping the
        // followed-orders text starts a page whose url ends with ROUTE_FB_DETAILS.
        assertTrue(Screens.fragment(god, FG_WebviewPage.class).getArguments().getString("url").endsWith(AppConstants.ROUTE_GOD_INDEX));
        Screens.findText(god.getWindow().getDecorView(), god.getString(R.string.my_follow_order)).performClick();
        assertTrue(url(Shown.started(god)).endsWith(AppConstants.ROUTE_FB_DETAILS));
    }

    @Test
    public void moduleRowsOpenTheirTargetsAndTheShareFormOpens() throws Exception {
        FragmentActivity modules = Screens.open(FG_Find_Module.class, null);
        ((View) Shown.text(modules, "News").getParent()).performClick();       // the module tile
        Intent news = Shown.started(modules);                                  // boot type 16 with its catalog
        assertEquals(FG_InformationTab.class.getName(), Shown.screen(news));
        assertEquals("hot", Shown.args(news).getString("nid"));

        // The share form only has to open: it must show its hint text, and inputTextEt must be an
        // EditText.
        FragmentActivity send = Screens.open(FG_OrderShare_Send.class, null);
        Shown.text(send, send.getString(R.string.send_hint));
        assertTrue(send.findViewById(R.id.inputTextEt) instanceof EditText);
    }
}
