/*
 * Live-score tests for two entry points, run with user 1 signed in under token-1001 against
 * TestServer. The scheme test opens the bought scheme's score detail directly by class. It then
 * changes a stored score and advances the main looper five seconds so the page fetches again. The
 * plan test opens an expert plan's detail and taps its look-live button. It then follows the
 * intent from SeedUsers.started into the plan's score screen and waits for both teams to show.
 */
package com.brilano.dongchidi.activity.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.R;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Y12: the live scores of a bought scheme's matches (opened by class name) and of an expert's plan (from the plan's page). */
@RunWith(RobolectricTestRunner.class)
public class PlanScoresTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void schemeScoresRefreshWhileAMatchIsOn() throws Exception {
        // Scheme 1 is the bought scheme whose matches the server serves for this test.
        FragmentActivity page = Screens.open(FG_Scheme_Score_Detail.class, FG_Scheme_Score_Detail.createArguments(1));
        Screens.awaitText(page, "曼城");
        Screens.awaitText(page, "国际米兰");
        // Besides the teams, the scheme's play is shown with its handicap, here -1.
        Screens.awaitText(page, "让球胜平负(-1)");
        // The change is made only after the first load, so the new score can appear only through a
        // refresh.
        TestServer.store().find("scoreMatches", "homeName", "曼城").addProperty("score", "1:2");
        // 5000 ms of looper time is one refresh interval of this page, the same five seconds the
        // score list waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Screens.awaitText(page, "1:2");
    }

    @Test
    public void masterPlanScoresOpenFromThePlan() throws Exception {
        FragmentActivity plan = Screens.open(FG_MasterOrderDetail.class, FG_MasterOrderDetail.createArguments(7, 101));
        // Waiting for the plan's text first makes sure the detail has loaded before the look-live
        // button's visibility is checked.
        Screens.awaitText(plan, "Both home sides are unbeaten at home this season.");
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_look_live).getVisibility());
        ResultsScreens.click(plan.findViewById(R.id.tv_look_live));
        Intent next = SeedUsers.started(plan);
        // The button starts the plan's score screen rather than the general score tab.
        assertEquals(FG_MasterPlan_Score_Detail.class.getName(), SeedUsers.screen(next));
        FragmentActivity scores = SeedUsers.open(next);
        Screens.awaitText(scores, "Shanghai Port");
        Screens.awaitText(scores, "Chengdu Rongcheng");
    }
}
