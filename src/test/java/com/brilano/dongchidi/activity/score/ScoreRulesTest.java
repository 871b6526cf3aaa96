/*
 * Rule tests for the score tab that set up TestServer's store or the app's preferences before
 * FG_Score opens. They then check server tables, toasts, or the screen a row tap starts. followed
 * walks the fragment tree from FG_Score's child fragments, which include the sport panes. For the
 * pane of the exact class asked for, it searches that pane's children for the followed list, so
 * the football and basketball lists are told apart. It returns null until that list exists.
 */
package com.brilano.dongchidi.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.activity.tab.FG_Score;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Y12 rules: starring needs a login; each pane follows its own sport; a row opens its match analysis, or says there is none. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static void follow(String lotteryId, String issueNo) {
        // Builds one follow for token-1001 and adds it straight to scoreFollows, keyed by ID, so a
        // followed list has something to show without a star tap.
        JsonObject row = new JsonObject();
        row.addProperty("UserToken", "token-1001");
        row.addProperty("lotteryId", lotteryId);
        row.addProperty("issueNo", issueNo);
        TestServer.store().add("scoreFollows", "ID", row);
    }

    /** The followed list of the football (FG_Football_Tab) or basketball (FG_Basketball_Tab) pane, once made. */
    private static View followed(FragmentActivity page, Class<? extends FG_Football_Tab> pane) {
        FG_Score score = Screens.fragment(page, FG_Score.class);
        for (Fragment each : score.getChildFragmentManager().getFragments()) {
            List<Fragment> lists = each.getChildFragmentManager().getFragments();
            // The class test sits in the loop condition, so a pane of any other class is passed
            // over without its children being searched, and a null child list is skipped.
            for (int i = 0; each.getClass() == pane && lists != null && i < lists.size(); i++) {
                if (lists.get(i) instanceof FG_Football_My_Score_List) {
                    return lists.get(i).getView();
                }
            }
        }
        // Null while the pane has not yet made its followed list; awaitFrames below waits on this.
        return null;
    }

    @Test
    public void starringSignedOutIsRefused() throws Exception {
        // No login here, unlike the other score tests, so the star is tapped while signed out.
        FragmentActivity page = Screens.open(FG_Score.class, null);
        ResultsScreens.click(ResultsScreens.row(page, "皇马").findViewById(R.id.iv_star));
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused star writes nothing to scoreFollows.
        assertEquals(0, TestServer.store().list("scoreFollows").size());
    }

    @Test
    public void eachPaneListsTheFollowsOfItsSport() throws Exception {
        Screens.logIn("token-1001", 1);
        // One football follow (lottery 1, issue 001) and one basketball follow (lottery 2, issue
        // 301), so each pane has exactly one match to show.
        follow("1", "001");
        follow("2", "301");
        FragmentActivity page = Screens.open(FG_Score.class, null);
        // The football pane exists from the start, so its followed list can be read at once.
        View football = followed(page, FG_Football_Tab.class);
        TestServer.await(() -> Screens.findText(football, "曼城") != null);
        assertNull(Screens.findText(football, "凯尔特人"));
        ResultsScreens.click(page.findViewById(R.id.tv_baksetball));
        SeedUsers.awaitFrames(() -> followed(page, FG_Basketball_Tab.class) != null);      // its pages are made once shown
        View basketball = followed(page, FG_Basketball_Tab.class);
        TestServer.await(() -> Screens.findText(basketball, "凯尔特人") != null);
        assertNull(Screens.findText(basketball, "曼城"));
    }

    @Test
    public void aRowOpensItsAnalysisOrSaysThereIsNone() throws Exception {
        // Written in the sugarBean preferences before the page opens, so the score tab sees the
        // review check as answered when a row is tapped.
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        app.put("VERIFY_TURN_REQUEST_SUCCESS", true);                        // the review switch answered: off
        FragmentActivity page = Screens.open(FG_Score.class, null);
        ResultsScreens.tapItem(Screens.awaitText(page, "曼城"));
        Intent next = SeedUsers.started(page);
        // The analysis address is the resource base with "res/" removed, followed by h5/analyse/
        // and the match's issue, here 001.
        assertEquals(AppConfig.DOMAIN_RES_API.replace("res/", "") + "h5/analyse/001", SeedUsers.args(next).getString("url"));

        ResultsScreens.tapItem(Screens.awaitText(page, "皇马"));              // no analysis kept
        // For a match with no analysis, the tap answers with a toast instead of opening a page.
        TestServer.await(() -> "暂无分析数据".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap starts no screen; only the first one did.
        assertNull(SeedUsers.startedScreen(page));
    }
}
