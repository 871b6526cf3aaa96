/*
 * Robolectric tests for the Diba and Caidi home tabs and the pages of followed experts, against
 * TestServer as user token-1001. The tall screen qualifier gives lists room to lay out more rows.
 * Each test waits for server text, and some tap a row and check the screen and arguments SeedUsers
 * reports as started. Tests that exclude Chef Li's rows rely on the seeded follow list holding
 * only Chef Wang.
 */
package com.brilano.dongchidi.activity.diba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.diba.caidi.FG_Caidi_Home;
import com.brilano.dongchidi.activity.diba.home.FG_Caidi_Live_Page;
import com.brilano.dongchidi.activity.diba.home.FG_Home_Diba;
import com.brilano.dongchidi.activity.diba.home.FG_MasterLive_Followed_List;
import com.brilano.dongchidi.activity.diba.my.FG_MyFollowMaster_New;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Y13: the Diba and Caidi home tabs (opened by class name), the followed experts and their lives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DibaHomeTest {

    /**
     * Server first, then login, before every test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);                 // follows Chef Wang (uid 7)
    }

    @Test
    public void dibaHomeShowsNoticesMastersLivesAndTips() throws Exception {
        FragmentActivity home = Screens.open(FG_Home_Diba.class, null);
        Screens.awaitText(home, "恭喜Foodie Lin购买竞彩足球中奖520");
        Screens.awaitText(home, "本周五大联赛赛程一览");
        Screens.awaitText(home, "Steady");                                     // Chef Li in the ranking
        Screens.awaitText(home, "Braised pork, step by step");
        // The plan row starts FG_PlanDetail with planId 301.
        ResultsScreens.tapItem(Screens.awaitText(home, "Saturday double: two home wins"));
        Intent next = SeedUsers.started(home);
        assertEquals(FG_PlanDetail.class.getName(), SeedUsers.screen(next));
        assertEquals(301, SeedUsers.args(next).getInt("planId"));
    }

    @Test
    public void caidiHomeLeadsToTheFollowedExperts() throws Exception {
        FragmentActivity home = Screens.open(FG_Caidi_Home.class, null);
        Screens.awaitText(home, "已跟单1200元");                                 // a hot plan of Chef Wang
        View followed = home.findViewById(R.id.ll_follow_caidi);
        // The followed strip fills from its own request, hence the await; Chef Li must be absent.
        TestServer.await(() -> Screens.findText(followed, "Chef Wang") != null);
        assertNull(Screens.findText(followed, "Chef Li"));
        // The title row of the followed strip starts FG_MyFollowMaster_New.
        ResultsScreens.click(home.findViewById(R.id.ll_follow_caidi_title));
        Intent next = SeedUsers.started(home);
        assertEquals(FG_MyFollowMaster_New.class.getName(), SeedUsers.screen(next));

        FragmentActivity mine = SeedUsers.open(next);
        // That page lists only Chef Wang, and tapping him starts FG_MasterDetail.
        ResultsScreens.tapItem(Screens.awaitText(mine, "Chef Wang"));
        assertNull(Screens.findText(mine.getWindow().getDecorView(), "Chef Li"));
        next = SeedUsers.started(mine);
        assertEquals(FG_MasterDetail.class.getName(), SeedUsers.screen(next));
    }

    @Test
    public void followedLivesAreThoseOfFollowedExperts() throws Exception {
        FragmentActivity page = Screens.open(FG_Caidi_Live_Page.class, null);
        FG_MasterLive_Followed_List followed = Screens.fragment(page, FG_MasterLive_Followed_List.class);
        // Braised pork is the followed expert's live; Chef Li's is checked as absent only after it
        // has appeared.
        TestServer.await(() -> Screens.findText(followed.getView(), "Braised pork, step by step") != null);
        assertNull(Screens.findText(followed.getView(), "Knife skills for beginners"));     // Chef Li's
    }
}
