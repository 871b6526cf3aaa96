/*
 * Robolectric tests, run as user 7, for selling a tip and for replying to one. The selling flow
 * passes through three screens, each reached from the intent the one before it started: the
 * football lottery list, where a selection is tapped and confirmed; the recommendation form, where
 * title, reason and price are set; and the plan detail. The test checks the stored plan's author
 * and price as well as what the detail page shows. The reply flow opens the detail of tip 302,
 * sends text through the reply dialog, and expects the same text both on screen and in the stored
 * plan.
 */
package com.brilano.dongchidi.activity.diba;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.lottery.FG_LiaoReplay_Dialog;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.activity.lottery.FG_SellingInfo_Football_Lottery;
import com.brilano.dongchidi.activity.lottery.FG_SetSellingInfoRecommend;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Y13: an expert (token-1007, Chef Wang) sells a tip on a JC game and sees its detail; he replies to a settled tip of his. */
@RunWith(RobolectricTestRunner.class)
public class SellTipTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1007", 7);
    }

    @Test
    public void aSoldTipOpensItsDetail() throws Exception {
        FragmentActivity games = Screens.open(FG_SellingInfo_Football_Lottery.class, FG_SellingInfo_Football_Lottery.createArguments(1));
        // The list screen is expected to clear FIRST_OPEN_FOOTBALL in the "sugarBean" preferences.
        // The wait reads that flag with a default of true, so it keeps waiting while the flag is
        // missing and the rows below are not yet ready to read.
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        TestServer.await(() -> !app.getBoolean("FIRST_OPEN_FOOTBALL", true));   // the list is rebuilt with the analyses
        // The row is found by the other team's name, and ll_num_0 is a cell inside that row.
        View game = ResultsScreens.row(games, "热刺");
        ResultsScreens.click(game.findViewById(R.id.ll_num_0));                 // 曼城 to win
        ResultsScreens.click(games.findViewById(R.id.btn_sure));
        Intent next = SeedUsers.started(games);
        assertEquals(FG_SetSellingInfoRecommend.class.getName(), SeedUsers.screen(next));

        // The reason is built by turning 12 NUL characters into 12 copies of an 18-character
        // sentence, 216 characters in all; the title is 28 characters long.
        FragmentActivity form = SeedUsers.open(next);
        ((EditText) form.findViewById(R.id.et_recommend_title)).setText("Man City at home, a safe one");
        ((EditText) form.findViewById(R.id.et_recommend_reason)).setText(new String(new char[12]).replace("\0", "City win at home. "));
        // The price grid fills in later than the form, so the test waits until an "8.0" cell
        // exists; tapping before then would pass null to tapItem.
        SeedUsers.awaitFrames(() -> Screens.findText(form.findViewById(R.id.gv_buy_count), "8.0") != null);
        ResultsScreens.tapItem(Screens.findText(form.findViewById(R.id.gv_buy_count), "8.0"));   // sold at 8
        // Buying submits the form and must start the plan detail screen.
        ResultsScreens.click(form.findViewById(R.id.tv_lottery_buy));
        next = SeedUsers.started(form);
        assertEquals(FG_PlanDetail.class.getName(), SeedUsers.screen(next));

        // The plan is checked on the server side as well. It is looked up by its title, its author
        // must be the signed-in id 7, and its price must be exactly 8.0, since the delta is 0.
        JsonObject sold = TestServer.store().find("liaoPlans", "title", "Man City at home, a safe one");
        assertEquals(7, sold.get("author").getAsInt());
        assertEquals(8.0, sold.get("price").getAsDouble(), 0);
        // The detail page opened from that intent shows both the title and the team that was
        // picked.
        FragmentActivity detail = SeedUsers.open(next);
        Screens.awaitText(detail, "Man City at home, a safe one");
        Screens.awaitText(detail, "曼城");
    }

    @Test
    public void theAuthorRepliesToASettledTip() throws Exception {
        FragmentActivity detail = Screens.open(FG_PlanDetail.class, FG_PlanDetail.newArguments(302));
        Screens.awaitText(detail, "Sunday single");
        ResultsScreens.click(detail.findViewById(R.id.ll_reanswer));
        // ResultsScreens.dialog gives the view of the reply dialog fragment that the tap opened.
        View dialog = ResultsScreens.dialog(detail, FG_LiaoReplay_Dialog.class);
        ((EditText) dialog.findViewById(R.id.et_retray_content)).setText("Called it: the away side had nothing left.");
        dialog.findViewById(R.id.tv_sure).performClick();
        Screens.awaitText(detail, "Called it: the away side had nothing left.");
        // The reply is kept in the stored plan's "replay" field, and it must match the text shown
        // on the page.
        assertEquals("Called it: the away side had nothing left.", TestServer.store().find("liaoPlans", "id", 302).get("replay").getAsString());
    }
}
