/*
 * Checks three replay players: an expert's live replay opened from the hot list in the live tab, a
 * kitchen live replay built from a server record, and a product video in the product page. Each
 * test signs user 1 in. The replays are driven through their views and checked against the shown
 * texts and the stub server's records.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.live.FG_HotLive_List;
import com.brilano.dongchidi.activity.chi.live.FG_Live_Page_Chi;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.tencent.qcloud.xiaozhibo.LiveTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L4: replays of an expert's live (FG_LivePlayVod), of a kitchen live (FG_KitchenLivePlayVod) and a product video (FG_ProductPlayVod). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Before
    public void setUp() throws Exception {
        LiveTests.reset();
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
    }

    @Test
    public void expertReplayPlaysSeeksAndFollows() throws Exception {
        AC_ContainFGBase tab = Screens.open(FG_Live_Page_Chi.class, null);
        // tapRow looks the list up again on each poll, as the tab's pager may rebuild the
        // FG_HotLive_List page. The row tap only records the replay's intent, which the next line
        // starts.
        LiveTests.tapRow(tab, FG_HotLive_List.class, "Knife skills for beginners");
        AC_ContainFGBase replay = Screens.start(AC_ContainFGBase.class, shadowOf(tab).getNextStartedActivity());

        Screens.awaitText(replay, "Chef Li");
        Screens.awaitText(replay, "2024-05-18 19:30:00");
        // Waits for the page to hide its background view before the seek bar is dragged.
        TestServer.await(() -> replay.findViewById(R.id.background).getVisibility() == View.GONE);

        SeekBar seekbar = (SeekBar) replay.findViewById(R.id.seekbar);
        // The drag is replayed through the page's own listener: start, move to 75, then stop, as a
        // finger would.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekbar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekbar);
        seekbar.setProgress(75);
        drag.onStopTrackingTouch(seekbar);
        // Progress counts seconds: 75 s is 1 min 15 s, shown as "00:01:15".
        assertEquals("00:01:15", ((TextView) replay.findViewById(R.id.tv_start_progress_time)).getText().toString());

        View follow = replay.findViewById(R.id.iv_follow);
        TestServer.await(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        TestServer.await(() -> follow.getVisibility() == View.GONE);
        // Exactly one follow row for user 8 must exist after the tap, so the follow is stored
        // once.
        assertEquals(1, TestServer.store().select("follows", "FollowUserID", 8).size());
    }

    @Test
    public void kitchenReplayPlaysWithItsDishes() throws Exception {
        // The ended live K1002 is read from the server's records and turned into the bean that the
        // page's bundle takes.
        BN_KitchenLive ended = new Gson().fromJson(TestServer.store().find("kitchenLives", "bizCode", "K1002"), BN_KitchenLive.class);
        AC_ContainFGBase replay = Screens.open(FG_KitchenLivePlayVod.class, FG_KitchenLivePlayVod.createBundle(ended));
        Screens.awaitText(replay, "Yesterday's pastry class");
        TestServer.await(() -> replay.findViewById(R.id.background).getVisibility() == View.GONE);
        // tv_game_count shows the dish count once the dishes are loaded. The dish list dialog then
        // shows "Egg tart (2)".
        TestServer.await(() -> "2".equals(((TextView) replay.findViewById(R.id.tv_game_count)).getText().toString()));
        replay.findViewById(R.id.iv_ball).performClick();
        LiveTests.awaitDialogText(replay, "FG_LiveFood_List_Dialog", "Egg tart (2)");
    }

    @Test
    public void productVideoPlaysInTheProductPage() throws Exception {
        // Gives product 1 a video URL before the page loads it, so the detail page has a video to
        // show.
        TestServer.store().find("products", "ID", 1).addProperty("VideoUrl", "http://127.0.0.1/vod/knife.mp4");
        AC_ContainFGBase product = Screens.open(FG_ProductDetail.class, FG_ProductDetail.createBundle3(1));
        // The play button only exists once the product has loaded.
        TestServer.await(() -> product.findViewById(R.id.play_btn) != null);
        // Tapping the cover opens the player, and idling lets it set up before play is tapped.
        product.findViewById(R.id.iv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        product.findViewById(R.id.play_btn).performClick();
        TestServer.await(() -> product.findViewById(R.id.ll_video).findViewById(R.id.background).getVisibility() == View.GONE);

        // Leaving the video hides ll_video.
        product.findViewById(R.id.tv_logout_video).performClick();
        assertEquals(View.GONE, product.findViewById(R.id.ll_video).getVisibility());
    }

    @Test
    public void productVideoStartedAgainAfterLeavingItPausesOnTheNextTap() throws Exception {
        TestServer.store().find("products", "ID", 1).addProperty("VideoUrl", "http://127.0.0.1/vod/knife.mp4");
        AC_ContainFGBase product = Screens.open(FG_ProductDetail.class, FG_ProductDetail.createBundle3(1));
        TestServer.await(() -> product.findViewById(R.id.play_btn) != null);
        // The play button is kept from before the first round and tapped again after reopening, so
        // the page must reuse this same view.
        View play = product.findViewById(R.id.play_btn);
        product.findViewById(R.id.iv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        product.findViewById(R.id.tv_logout_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Second round: reopen and play, then one more tap must pause rather than start again.
        product.findViewById(R.id.iv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        play.performClick();
        // A paused player shows the play_start drawable on its button.
        assertEquals(R.drawable.play_start, shadowOf(play.getBackground()).getCreatedFromResId());
    }
}
