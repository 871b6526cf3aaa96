/*
 * Fills the test server's store with 23 live records for kitchen 3, opens the kitchen live list
 * and follows its paging. The first page holds 20 rows, and a footer click loads the last 3. A
 * pull to refresh then starts again from the first page, and a further footer click picks up a
 * record added in the meantime. pullDown feeds raw touch events to the swipe layout to start the
 * refresh.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.ListView;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.kitchen.FG_Kitchen_Live;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** C10: a list screen loads pages of 20, loads more at its end, and reloads when pulled down. */
@RunWith(RobolectricTestRunner.class)
public class FG_RefreshListviewTest {

    @Test
    public void pagesOfTwentyLoadMoreAndPullToRefresh() throws Exception {
        TestServer.start();
        for (int i = 1; i <= 23; i++) {
            // Titles run from Live 1 to Live 23 in this order, and the list keeps it, so row 20 is
            // Live 21.
            addLive("K2" + i, "Live " + i);
        }
        FG_Kitchen_Live page = Screens.fragment(Screens.open(FG_Kitchen_Live.class, FG_Kitchen_Live.newArguments(3)), FG_Kitchen_Live.class);
        TestServer.await(() -> page.adapter.getCount() == 20);

        ListView list = page.lv_refresh;
        // The footer is the list's last row, and clicking it asks for the next page, which holds
        // the remaining 3 records.
        footer(list).performClick();
        TestServer.await(() -> page.adapter.getCount() == 23);
        assertEquals("Live 21", name(page, 20));
        // Only 3 rows came back for this page, and the footer then shows the no-more text.
        assertEquals(page.getString(com.common.android.library_common.R.string.xlist_no_more), footer(list).getText().toString());

        // A 24th record added now must appear only after the list is refreshed and paged again.
        addLive("K300", "Live 24");
        pullDown(page.swipe_container);
        assertTrue("the spinner shows", page.swipe_container.isRefreshing());
        // the spinner's end (an animation no frame runs here) hands over to the list's listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.swipe_container)).onRefresh();
        // After the reload there are 20 rows, pageIndex reads 2 after the first page, and the
        // spinner has stopped.
        TestServer.await(() -> page.adapter.getCount() == 20 && page.pageIndex == 2 && !page.swipe_container.isRefreshing());
        footer(list).performClick();
        TestServer.await(() -> page.adapter.getCount() == 24);
        // The new record comes last, at row 23, on the second page.
        assertEquals("Live 24", name(page, 23));
    }

    private static android.widget.TextView footer(ListView list) {
        // Builds the footer's view afresh from the adapter at the last position, and that view is
        // a TextView.
        return (android.widget.TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    private static String name(FG_Kitchen_Live page, int row) {
        return ((com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive) page.adapter.getItem(row)).getTitle();
    }

    private static void addLive(String bizCode, String title) {
        JsonObject live = new JsonObject();
        live.addProperty("bizCode", bizCode);
        live.addProperty("title", title);
        live.addProperty("state", 1);
        live.addProperty("KitchenID", 3);
        TestServer.store().list("kitchenLives").add(live);
    }

    private static void pullDown(android.view.View view) {
        long now = SystemClock.uptimeMillis();
        // Down at y 10, moves in steps of 30 to y 600, then up: a drag long enough for the layout
        // to start refreshing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // Idling lets the layout handle what the touch events posted before isRefreshing is read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
