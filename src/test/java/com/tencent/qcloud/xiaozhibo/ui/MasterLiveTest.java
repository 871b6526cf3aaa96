/*
 * Checks the expert live play page, reached by tapping the home page's latest-live card. It covers
 * joining, chat in both directions, hearts, leaving, following and the page's dialogs. Each test
 * starts with user 1 signed in on the server and the IM. A Member viewer, user 9, is already in
 * group g-L1001 and records what the page sends to the room.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.home.FG_Home_MasterLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L1: watching an expert's live stream (FG_LivePlay), reached from the home card of the latest live. */
@RunWith(RobolectricTestRunner.class)
public class MasterLiveTest {
    private Member viewer;

    @Before
    public void setUp() throws Exception {
        LiveTests.reset();
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        LiveTests.imLogin();
        // Removes live L1003 from the records, so the home card leads to the live whose group the
        // viewer has joined.
        TestServer.store().remove("masterLives", "bizCode", "L1003");
        viewer = new Member("9", "Auntie Zhou", "g-L1001");
    }

    /**
     * Robolectric records the activity the card tap asks for without starting it, so the test
     * starts it from the recorded intent.
     */
    private AC_ContainFGBase enterFromHomeCard() throws Exception {
        AC_ContainFGBase home = Screens.open(FG_Home_MasterLive.class, null);
        Screens.awaitText(home, "Braised pork, step by step");
        home.findViewById(R.id.ll_master_live).performClick();
        return Screens.start(AC_ContainFGBase.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void enterChatSendHeartsAndLeave() throws Exception {
        AC_ContainFGBase live = enterFromHomeCard();
        Screens.awaitText(live, "Chef Wang");
        assertEquals("31", ((android.widget.TextView) live.findViewById(R.id.tv_member_counts)).getText().toString());
        // Entering the room sends custom message 2 from user 1, Foodie Lin, which the viewer must
        // hear.
        viewer.awaitHeard("onRecvRoomCustomMsg [g-L1001, 1, Foodie Lin, , 2, ]");
        Screens.awaitText(live, "Be kind in the chat");

        viewer.say("Is the pork sweet?");
        Screens.awaitText(live, "Auntie Zhou:Is the pork sweet?");
        // Chat runs both ways. The viewer's line shows on the page as "name:text", and the page's
        // own line reaches the viewer as a text message from user 1.
        LiveTests.say(live, "Very sweet");
        Screens.awaitText(live, "Foodie Lin:Very sweet");
        viewer.awaitHeard("g-L1001, 1, Foodie Lin, , Very sweet]");

        // Counts hearts as children added to heart_layout. Removals are not counted, so a heart
        // that finishes and leaves does not lower the count.
        int[] hearts = {0};
        ((ViewGroup) live.findViewById(R.id.heart_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View heart) {
                hearts[0]++;
            }

            public void onChildViewRemoved(View parent, View heart) {
            }
        });
        live.findViewById(R.id.video_view).performClick();
        // The page adds its own heart at once on the tap, before any looper run, and sends custom
        // message 4 to the room.
        assertEquals(1, hearts[0]);
        viewer.awaitHeard("Foodie Lin, , 4, ]");
        // A 4 from the viewer must add the second heart on the page.
        viewer.room.sendRoomCustomMsg("4", "", null);
        TestServer.await(() -> hearts[0] == 2);

        // Closing sends custom message 3 to the room and finishes the activity.
        live.findViewById(R.id.iv_close).performClick();
        viewer.awaitHeard(", 3, ]");
        assertTrue(live.isFinishing());
    }

    @Test
    public void followPlansRedPacketAndProducts() throws Exception {
        // Deleting user 7's follow rows makes the page start unfollowed, so iv_follow shows.
        TestServer.store().remove("follows", "FollowUserID", 7);
        AC_ContainFGBase live = enterFromHomeCard();
        View follow = live.findViewById(R.id.iv_follow);
        TestServer.await(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        TestServer.await(() -> follow.getVisibility() == View.GONE);
        // The follow is stored on the server under the signed-in user's token.
        assertNotNull(TestServer.store().find("follows", "UserToken", "token-1001"));
        LiveTests.awaitDialogText(live, "FG_Master_Hit_Dialog", "0.38");

        live.findViewById(R.id.iv_scheme).performClick();
        LiveTests.awaitDialogText(live, "FG_MasterLiaoOrder_Dialog", "Saturday double: two home wins");

        // A "GrabHB" custom message from the room opens the red packet dialog, which shows the
        // host's name.
        viewer.room.sendRoomCustomMsg("GrabHB", "", null);
        LiveTests.awaitDialogText(live, "FG_MasterHB_Dialog", "Chef Wang");

        live.findViewById(R.id.iv_ball).performClick();
        LiveTests.awaitDialogText(live, "FG_LiveProdut_List_Dialog", "Chilli oil");
    }
}
