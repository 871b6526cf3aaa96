/*
 * Loads the experts' live list while logged in as user 1 and taps each of its three rows in turn.
 * The rows come back in the order live, ended, not begun. The first row opens a live room, the
 * second its replay, and the third only shows a toast. Each tap's result is read from the next
 * activity Robolectric recorded as started, named by the container's fragment extra.
 */
package com.brilano.dongchidi.activity.god.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.god.Experts;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** G8: the experts' lives, on air first; a live opens its room, an ended one its replay, one to come nothing. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterLive_ListTest {

    @Test
    public void livesOpenTheirRoomOrReplay() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_MasterLive_List.class, null);
        ListView lives = (ListView) page.findViewById(R.id.lv_refresh);
        // Rows exist only once the count exceeds the list's headers and footers, so this waits for
        // the first page of data.
        TestServer.await(() -> lives.getCount() > lives.getHeaderViewsCount() + lives.getFooterViewsCount());
        assertEquals(Arrays.asList("L1001", "L1002", "L1003"), Experts.rows(lives, (BN_MasterLive live) -> live.getBizCode()));
        // ListView positions count header views, so every row position is offset by
        // getHeaderViewsCount.
        lives.performItemClick(null, lives.getHeaderViewsCount(), 0);
        assertEquals(FG_LivePlay_Chi.class.getName(), shadowOf(page).getNextStartedActivity().getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        lives.performItemClick(null, lives.getHeaderViewsCount() + 1, 0);
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_LivePlayVod.class.getName(), replay.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // one not begun opens nothing
        lives.performItemClick(null, lives.getHeaderViewsCount() + 2, 0);
        assertEquals(page.getString(R.string.live_not_begin), ShadowToast.getTextOfLatestToast());
        // A null intent means the third tap started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
