/*
 * Opens a live room and taps the host's info bar, which brings up one of two host cards: the
 * expert card in an expert's room, and the system host card in the other room. Each test polls for
 * the card fragment and its data, checks the bound fields, taps follow, then checks both the label
 * and the follow count in the server's store. The system card is also used to open the host's
 * store.
 */
package com.brilano.dongchidi.activity.god.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.god.Experts;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G5: the host cards of a live room. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterInfo_DialogTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The room of this live, as a live list opens it. */
    static AC_ContainFGBase room(String bizCode) {
        // Gson turns the masterLives fixture record with that biz code into the bean, which the
        // room's own bundle builder then packs.
        BN_MasterLive live = new Gson().fromJson(TestServer.store().find("masterLives", "bizCode", bizCode), BN_MasterLive.class);
        return Screens.open(FG_LivePlay.class, FG_LivePlay.createBundle(live));
    }

    @Test
    public void expertCardFollows() throws Exception {
        Screens.logIn("token-1008", 8);
        AC_ContainFGBase room = room("L1001");
        room.findViewById(R.id.layout_live_pusher_info).performClick();
        // The card is a fragment added after the tap, so it is polled for rather than looked up at
        // once.
        TestServer.await(() -> Screens.fragment(room, FG_MasterInfo_Dialog.class) != null);
        FG_MasterInfo_Dialog card = Screens.fragment(room, FG_MasterInfo_Dialog.class);
        // The nickname arrives with the server's reply; the checks that follow rely on the other
        // fields being bound by then too.
        TestServer.await(() -> "Chef Wang".equals(card.nicknameView.getText().toString()));
        assertEquals(room.getString(R.string.fans_count, 2), card.fansCountView.getText().toString());
        assertEquals("78%", card.hitRateView.getText().toString());
        assertEquals(room.getString(R.string.follow), card.followTextView.getText().toString());
        card.followLayout.performClick();
        TestServer.await(() -> room.getString(R.string.followed_content).equals(card.followTextView.getText().toString()));
        // The follow is stored as one follow of expert 7 by user 8's token.
        assertEquals(1, Experts.follows("token-1008", 7));
    }

    @Test
    public void storeCardFollowsAndOpensTheStore() throws Exception {
        Screens.logIn("token-1001", 1);
        // This room is opened from a biz code alone and loads its own data; the host's name
        // appearing shows that the data has loaded.
        AC_ContainFGBase room = Screens.open(FG_LivePlay_Chi.class, FG_LivePlay_Chi.createArguments("L1002"));
        Screens.awaitText(room, "Chef Li");
        room.findViewById(R.id.layout_live_pusher_info).performClick();
        TestServer.await(() -> Screens.fragment(room, FG_SystemMasterInfo_Dialog.class) != null);
        FG_SystemMasterInfo_Dialog card = Screens.fragment(room, FG_SystemMasterInfo_Dialog.class);
        // personInfo is filled from the server's reply; until then the card's fields are not
        // bound.
        TestServer.await(() -> card.personInfo != null);
        assertEquals(room.getString(R.string.intro_hint, "Knife skills and loose-leaf tea"), card.remark.getText().toString());
        assertEquals(View.VISIBLE, card.hisStoreLayout.getVisibility());
        assertEquals(room.getString(R.string.follow), card.followText.getText().toString());
        card.followLayout.performClick();
        TestServer.await(() -> room.getString(R.string.followed_content).equals(card.followText.getText().toString()));
        assertEquals(1, Experts.follows("token-1001", 8));
        // The store link leaves the room: the next started activity hosts FG_Store, named in the
        // container's fragment extra.
        card.hisStoreLayout.performClick();
        Intent store = shadowOf(room).getNextStartedActivity();
        assertEquals(FG_Store.class.getName(), store.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }
}
