/*
 * Robolectric tests for three refusals, each run as user 7. Every test checks the toast text
 * against a string resource and also checks that nothing happened: no stored reply, no dialog, no
 * new screen, or no new plan. The reply tests open the tip details directly by id. The title test
 * opens the recommendation form with prepared arguments instead of going through the lottery list.
 */
package com.brilano.dongchidi.activity.diba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.lottery.FG_LiaoReplay_Dialog;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.activity.lottery.FG_SetSellingInfoRecommend;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.bean.god.BN_LiaoBettingContent;
import com.common.android.library_common.http.TestServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Y13 rules: a reply needs 20 characters and a settled tip; a tip's title needs 10 characters. */
@RunWith(RobolectricTestRunner.class)
public class TipRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1007", 7);                 // Chef Wang, author of tips 301-303
    }

    /**
     * Resolves a string resource through the application, so the assertions follow the app's own
     * texts instead of copies of them.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aShortReplyIsNotSent() throws Exception {
        FragmentActivity detail = Screens.open(FG_PlanDetail.class, FG_PlanDetail.newArguments(302));
        Screens.awaitText(detail, "Sunday single");
        ResultsScreens.click(detail.findViewById(R.id.ll_reanswer));
        View dialog = ResultsScreens.dialog(detail, FG_LiaoReplay_Dialog.class);
        ((EditText) dialog.findViewById(R.id.et_retray_content)).setText("Told you.");
        // "Told you." is 9 characters, below the 20 a reply needs.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(text(R.string.retray_content_less_20), ShadowToast.getTextOfLatestToast());
        // The stored reply of tip 302 is still the empty string, so the refused text never reached
        // the server.
        assertEquals("", TestServer.store().find("liaoPlans", "id", 302).get("replay").getAsString());
    }

    @Test
    public void aTipStillOnIsNotRepliedTo() throws Exception {
        FragmentActivity detail = Screens.open(FG_PlanDetail.class, FG_PlanDetail.newArguments(301));
        Screens.awaitText(detail, "Saturday double: two home wins");
        ResultsScreens.click(detail.findViewById(R.id.ll_reanswer));
        // Tip 301 is refused at the moment of the tap: a toast is shown and no reply dialog
        // fragment is ever added.
        assertEquals(text(R.string.not_retry_replay_2), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.fragment(detail, FG_LiaoReplay_Dialog.class));
    }

    @Test
    public void aShortTitleIsRefused() throws Exception {
        // Gson builds the prices bean from JSON with a price list of 0 and 8, the same shape the
        // betting service answers with.
        BN_LiaoBettingContent prices = new Gson().fromJson("{\"price\": [0, 8]}", BN_LiaoBettingContent.class);   // as betting/valid answers
        FragmentActivity form = Screens.open(FG_SetSellingInfoRecommend.class,
                FG_SetSellingInfoRecommend.createArguments("001=1_3|1*1", "101", 1, 1, "", prices));
        ((EditText) form.findViewById(R.id.et_recommend_title)).setText("City win");
        ((EditText) form.findViewById(R.id.et_recommend_reason)).setText(new String(new char[12]).replace("\0", "City win at home. "));
        // The title "City win" has 8 characters, two short of the ten needed. The reason is the
        // same 216-character text as in the selling test, so only the title can cause the refusal.
        ResultsScreens.click(form.findViewById(R.id.tv_lottery_buy));
        assertEquals(text(R.string.please_write_recommond_title_hint), ShadowToast.getTextOfLatestToast());
        // No screen was started, and the store still holds its 3 seeded plans, so nothing was
        // added.
        assertNull(SeedUsers.startedScreen(form));
        assertEquals(3, TestServer.store().list("liaoPlans").size());
    }
}
