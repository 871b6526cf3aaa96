/*
 * Tests the live tab FG_Live_Page_Chi and the home card FG_Home_MasterLive against the
 * TestServer's seeded master lives. Each check reads where a tap leads from the fragment_name and
 * fragment_args extras of the next started intent. A live with bizCode L1001 opens
 * FG_LivePlay_Chi, a replay opens FG_LivePlayVod with the whole BN_MasterLive, and a live not yet
 * begun, or the anchor's own room, starts nothing and explains why in a toast. The followed tab
 * sends a guest to AC_Login. setUp resets the fixtures, so store edits made in one test cannot
 * reach the next.
 */
package com.brilano.dongchidi.activity.chi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.home.FG_Home_MasterLive;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tencent.qcloud.xiaozhibo.LiveTests.tapRow;

import com.tencent.qcloud.xiaozhibo.LiveTests;

/** L7: the live tab's hot and followed lists, the home card of the latest live, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {

    @Before
    public void setUp() throws Exception {
        // Tests edit the shared store (lives removed, author dropped), so it must be reset before
        // each test.
        LiveTests.reset();
    }

    @Test
    public void hotListOpensLiveOrReplayAndRefusesWhatCannotBeWatched() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase tab = Screens.open(FG_Live_Page_Chi.class, null);

        tapRow(tab, FG_HotLive_List.class, "Braised pork, step by step");
        Intent live = shadowOf(tab).getNextStartedActivity();
        assertEquals(FG_LivePlay_Chi.class.getName(), live.getStringExtra("fragment_name"));
        // The live screen gets only the bizCode in its arguments.
        assertEquals("L1001", live.getBundleExtra("fragment_args").getString("bizCode"));

        tapRow(tab, FG_HotLive_List.class, "Knife skills for beginners");
        Intent replay = shadowOf(tab).getNextStartedActivity();
        assertEquals(FG_LivePlayVod.class.getName(), replay.getStringExtra("fragment_name"));
        // The replay screen gets the whole BN_MasterLive as a Serializable under masterLive, not
        // just the bizCode.
        assertEquals("L1002", ((BN_MasterLive) replay.getBundleExtra("fragment_args").getSerializable("masterLive")).getBizCode());

        tapRow(tab, FG_HotLive_List.class, "Dumplings for the weekend");
        // No intent at all proves the tap was refused; the toast carries the reason.
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertEquals(tab.getString(R.string.live_not_begin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorCannotEnterOwnRoom() throws Exception {
        // User 7 is the anchor of the braised pork live, so tapping the same row that opened it
        // for user 1 is refused here.
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase tab = Screens.open(FG_Live_Page_Chi.class, null);
        tapRow(tab, FG_HotLive_List.class, "Braised pork, step by step");
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertEquals(tab.getString(R.string.cannot_enter_self_room), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followedTabSendsGuestToLoginAndUserToReplay() throws Exception {
        // No login before opening, so the first tap is made as a guest.
        AC_ContainFGBase tab = Screens.open(FG_Live_Page_Chi.class, null);
        ((ViewPager) tab.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // The ViewPager is switched to page 1 first, so the row is looked up in FG_LiveFollow's
        // list.
        tapRow(tab, FG_LiveFollow.class, "Knife skills for beginners");
        assertEquals(AC_Login.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        Screens.logIn("token-1001", 1);
        // The same row on the same open tab now leads to the replay, so login is checked at tap
        // time, not when the tab opened.
        tapRow(tab, FG_LiveFollow.class, "Knife skills for beginners");
        assertEquals(FG_LivePlayVod.class.getName(), shadowOf(tab).getNextStartedActivity().getStringExtra("fragment_name"));
    }

    @Test
    public void homeCardShowsLatestLiveAndOpensIt() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase home = Screens.open(FG_Home_MasterLive.class, null);
        // The card shows the latest live, the dumplings one, which has not begun, so its click
        // gives the live_not_begin toast.
        Screens.awaitText(home, "Dumplings for the weekend");
        home.findViewById(R.id.ll_master_live).performClick();
        assertEquals(home.getString(R.string.live_not_begin), ShadowToast.getTextOfLatestToast());

        // Removing L1003 makes L1001 the latest, and reopening the screen makes the card load it
        // again.
        TestServer.store().remove("masterLives", "bizCode", "L1003");
        home = Screens.open(FG_Home_MasterLive.class, null);
        Screens.awaitText(home, "Braised pork, step by step");
        Screens.awaitText(home, "Chef Wang");
        home.findViewById(R.id.ll_master_live).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        // The home card opens FG_LivePlay, not the FG_LivePlay_Chi that the tab's rows open.
        assertEquals(FG_LivePlay.class.getName(), live.getStringExtra("fragment_name"));
    }

    @Test
    public void homeCardOfALiveWithoutAuthorOpensIt() throws Exception {
        Screens.logIn("token-1001", 1);
        TestServer.store().remove("masterLives", "bizCode", "L1003");
        // With author removed, the card must still show the title and open the live.
        TestServer.store().find("masterLives", "bizCode", "L1001").remove("author");
        AC_ContainFGBase home = Screens.open(FG_Home_MasterLive.class, null);
        Screens.awaitText(home, "Braised pork, step by step");
        home.findViewById(R.id.ll_master_live).performClick();
        assertEquals(FG_LivePlay.class.getName(), shadowOf(home).getNextStartedActivity().getStringExtra("fragment_name"));
    }
}
