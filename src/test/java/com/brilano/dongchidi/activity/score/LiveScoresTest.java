/*
 * Score-tab tests run against TestServer, with user 1 signed in under token-1001. Each test waits
 * for the page to load and then changes the server store. It then advances the main looper by the
 * football list's REFRESH_DELAY, so the list's next fetch picks up the change. The goal test
 * checks the list fragment's soundPool through its Robolectric shadow. The star tests check the
 * server's scoreFollows rows, or the toast and icon that follow a refused star.
 */
package com.brilano.dongchidi.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.activity.tab.FG_Score;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Y12: the score tab (opened by class name): live scores polled every 5 s with the goal sound, starring a match, the basketball pane. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {

    @Before
    public void setUp() throws Exception {
        // Started before the login so that Screens.logIn has a server to record the signed-in user
        // against.
        TestServer.start();
        // Starring needs a signed-in user; ScoreRulesTest shows that a star tapped while signed
        // out is refused.
        Screens.logIn("token-1001", 1);
    }

    private static void fiveSecondsPass() {
        // Moves the main looper's clock on by exactly the refresh delay, so the refresh the list
        // has posted runs once and fetches again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FG_Football_Score_List.REFRESH_DELAY));
    }

    @Test
    public void liveScoresPollEveryFiveSecondsAndAGoalPlaysTheSound() throws Exception {
        FragmentActivity page = Screens.open(FG_Score.class, null);
        Screens.awaitText(page, "曼城");
        // The list fragment is taken before the score changes, so its soundPool can be read once
        // the goal has been seen.
        FG_Football_Score_List live = Screens.fragment(page, FG_Football_Score_List.class);
        // The stored match is changed in place; the page shows nothing new until its next fetch,
        // which is why the time step follows.
        TestServer.store().find("scoreMatches", "homeName", "曼城").addProperty("score", "2:1");

        fiveSecondsPass();
        Screens.awaitText(page, "2:1");
        // A further 100 ms of looper time lets the goal step that follows the new score run and
        // reach the sound pool.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));       // the goal is played
        assertNotNull(live.soundPool);
        // Marking R.raw.duan as loaded on the shadow pool is what lets wasResourcePlayed report
        // the play on the next line.
        shadowOf(live.soundPool).notifyResourceLoaded(R.raw.duan, true);
        assertTrue(shadowOf(live.soundPool).wasResourcePlayed(R.raw.duan));
    }

    @Test
    public void aStarredMatchShowsInTheFollowedList() throws Exception {
        FragmentActivity page = Screens.open(FG_Score.class, null);
        View row = ResultsScreens.row(page, "皇马");
        FG_Football_My_Score_List mine = Screens.fragment(page, FG_Football_My_Score_List.class);
        // The followed list starts without this match, so finding it later shows that it came from
        // the star.
        assertNull(Screens.findText(mine.getView(), "皇马"));
        ResultsScreens.click(row.findViewById(R.id.iv_star));
        // The star reaches the server as exactly one scoreFollows row for issue 002.
        TestServer.await(() -> TestServer.store().select("scoreFollows", "issueNo", "002").size() == 1);

        // The followed list shows the new follow only after its own refresh, one delay later.
        fiveSecondsPass();
        TestServer.await(() -> Screens.findText(mine.getView(), "皇马") != null);
    }

    @Test
    public void aStarTheServerRefusesGoesBack() throws Exception {
        FragmentActivity page = Screens.open(FG_Score.class, null);
        ImageView star = ResultsScreens.row(page, "皇马").findViewById(R.id.iv_star);
        // Removing the user's row makes the server reject the token, while the app still believes
        // it is signed in.
        TestServer.store().remove("users", "Token", "token-1001");           // the server has forgotten the sign-in
        ResultsScreens.click(star);
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the star stays on the unstarred icon_star drawable.
        assertEquals(R.drawable.icon_star, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void basketballPaneShowsTheBasketballScores() throws Exception {
        FragmentActivity page = Screens.open(FG_Score.class, null);
        Screens.awaitText(page, "曼城");
        // The basketball tab view keeps its spelling tv_baksetball; ResultsScreens.click idles the
        // looper before tapping it.
        ResultsScreens.click(page.findViewById(R.id.tv_baksetball));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_score_basketball).getVisibility());
        View basketball = page.findViewById(R.id.ll_score_basketball);
        TestServer.await(() -> Screens.findText(basketball, "凯尔特人") != null);
        // The score text is read from the same row as the team name, so it belongs to that match.
        assertEquals("70:78", ((android.widget.TextView) ResultsScreens.row(Screens.findText(basketball, "凯尔特人")).findViewById(R.id.tv_score)).getText().toString());
        // The basketball pane holds no football match.
        assertNull(Screens.findText(basketball, "曼城"));
    }
}
