/*
 * Tests plan 101 of master 7, opened through BootRouter from a type 4 banner. setUp starts the
 * test server and opens the page as user 1. open sets the page and plan fields and returns only
 * once the plan's reason and a seeded comment are on screen, so every test starts from a loaded
 * page. A test that needs another viewer or changed data calls open again, which replaces both
 * fields. The cases are plan and comment likes, reports and deletes, the quick follow keypad, the
 * reply length limits, an expert following his own plan, and a plan with no bet data.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.BootRouter;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.common.android.library_custom_dialog.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G2: an expert's plan, reached as a banner of type 4 opens it. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterOrderDetailTest {

    private AC_ContainFGBase page;
    private FG_MasterOrderDetail plan;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        open("token-1001", 1);
    }

    /** Plan 101 as the user sees it, opened as a banner of type 4 opens it. */
    private void open(String token, int userId) throws Exception {
        Screens.logIn(token, userId);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // mid names master 7 and msid names plan 101. bootContent is JSON nested in JSON, hence
        // the escaping.
        BootRouter.openBannerTarget(home, new Gson().fromJson("{\"bootType\":4,\"bootContent\":\"{\\\"type\\\":\\\"4\\\",\\\"mid\\\":\\\"7\\\",\\\"msid\\\":\\\"101\\\"}\"}", BN_HomeBanner.class));
        page = Screens.start(AC_ContainFGBase.class, shadowOf(home).getNextStartedActivity());
        Screens.awaitText(page, "Both home sides are unbeaten at home this season.");
        plan = Screens.fragment(page, FG_MasterOrderDetail.class);
        // The comments sit in a RecyclerView, so open waits for a seeded comment row to bind
        // before returning.
        Experts.awaitRow(plan.recyclerview, "Beijing are strong away this year.");
    }

    @Test
    public void commentAndLike() throws Exception {
        plan.rl_comment.performClick();
        // The reply dialog is a fragment added by the click. Idling the main looper commits it so
        // that Screens.fragment can find it.
        shadowOf(Looper.getMainLooper()).idle();
        FG_Replay_Dialog reply = Screens.fragment(page, FG_Replay_Dialog.class);
        reply.etContent.setText("Two home wins, easy.");
        reply.tvSure.performClick();
        Experts.awaitRow(plan.recyclerview, "Two home wins, easy.");
        // The two seeded comments plus the new reply give the count of 3 that the label must show.
        TestServer.await(() -> page.getString(R.string.comment_count, 3).equals(plan.tv_comment_count.getText().toString()));

        plan.rl_remark.performClick();
        Screens.awaitText(page, page.getString(R.string.report_count, 1));
        // A like on the plan itself is stored against target 101 with type 3. Comment likes use
        // type 4, as the next test checks.
        JsonObject like = TestServer.store().find("expertLikes", "target", 101);
        assertEquals(3, like.get("type").getAsInt());
    }

    @Test
    public void likeReportAndDeleteComments() throws Exception {
        View other = row("Beijing are strong away this year.");
        other.findViewById(R.id.ll_give).performClick();
        // Comment 2 is the Beijing comment. Its like record is awaited in the store before the
        // toast and the count of 1 are checked.
        TestServer.await(() -> TestServer.store().find("expertLikes", "target", 2) != null);
        assertEquals(4, TestServer.store().find("expertLikes", "target", 2).get("type").getAsInt());
        TestServer.await(() -> page.getString(R.string.liked_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) row("Beijing are strong away this year.").findViewById(R.id.tv_give_count)).getText().toString());

        // The row is looked up again, since the list may have rebound its views after the like
        // reply.
        other = row("Beijing are strong away this year.");
        other.findViewById(R.id.tv_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FG_Master_Order_Report_Dialog report = Screens.fragment(page, FG_Master_Order_Report_Dialog.class);
        // The chosen reason is sent as its name followed by a comma, and the complaint is stored
        // with type 4.
        report.getDialog().findViewById(R.id.ll_reason_2).performClick();
        report.getDialog().findViewById(R.id.tv_submit_reason).performClick();
        TestServer.await(() -> TestServer.store().find("complaints", "target", 2) != null);
        JsonObject complaint = TestServer.store().find("complaints", "target", 2);
        assertEquals(report.tvReasonName2.getText() + ",", complaint.get("content").getAsString());
        assertEquals(4, complaint.get("type").getAsInt());

        // the viewer's own comment has a delete button instead of report
        row("Following this one.").findViewById(R.id.tv_delete).performClick();
        // The delete confirm is the latest dialog shown. Its sure button removes comment 1 from
        // planComments, and the count label then drops to 1.
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
        Experts.exact(confirm.getWindow().getDecorView(), page.getString(R.string.sure)).performClick();
        TestServer.await(() -> TestServer.store().find("planComments", "id", 1) == null);
        Screens.awaitText(page, page.getString(R.string.comment_count, 1));
        assertNull(Screens.findText(plan.recyclerview, "Following this one."));
    }

    /** The comment row showing this text. */
    private View row(String text) throws Exception {
        return plan.recyclerview.findContainingItemView(Experts.awaitRow(plan.recyclerview, text));
    }

    @Test
    public void quickFollowOpensTheUnpaidPayPage() throws Exception {
        // The keypad dialog is a fragment added once the click is handled, so the test waits until
        // Screens.fragment finds it.
        plan.tvQuickFollow.performClick();
        TestServer.await(() -> Screens.fragment(page, FG_Lottery_KeyBoard_Dialog.class) != null);
        View keypad = Screens.fragment(page, FG_Lottery_KeyBoard_Dialog.class).getDialog().findViewById(R.id.ll_keyboard);
        Experts.exact(keypad, "3").performClick();
        // Pressing 3 sets 3 times, and the hint shows 30, so one time costs 10 here.
        assertNotNull(Screens.findText(keypad.getRootView(), page.getString(R.string.buy_money_result_hint_3, 30)));
        Experts.exact(keypad, "\u2713").performClick();
        AC_WebViewContainBase pay = Screens.start(AC_WebViewContainBase.class, shadowOf(page).getNextStartedActivity());
        // The pay page returns the JSON with uid 7, times 3, amount 30 and plan id 101. No
        // planFollows record exists yet, since the purchase has not been paid.
        assertEquals("{\"uid\":7,\"bet\":{\"times\":3,\"amount\":30},\"id\":101}", Screens.fragment(pay, FG_PayWebviewPage.class).fetchPayResult());
        assertEquals(0, TestServer.store().list("planFollows").size());
    }

    @Test
    public void aReplyMustBeSaidInAHundredCharacters() throws Exception {
        plan.rl_comment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FG_Replay_Dialog reply = Screens.fragment(page, FG_Replay_Dialog.class);
        // An empty reply is refused with the not_null toast. A 101-character reply is refused with
        // the max_100 toast. Idling afterwards lets any pending request finish, and the plan still
        // has its two comments.
        reply.tvSure.performClick();
        assertEquals(page.getString(R.string.retray_content_not_null), ShadowToast.getTextOfLatestToast());
        // A char[101] holds only '\0', so replacing '\0' with 'a' gives 101 'a's, one past the
        // limit.
        reply.etContent.setText(new String(new char[101]).replace('\0', 'a'));
        reply.tvSure.performClick();
        assertEquals(page.getString(R.string.retray_content_max_100), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TestServer.store().select("planComments", "plan", 101).size());
    }

    @Test
    public void theExpertCannotFollowHisOwnPlan() throws Exception {
        // Reopening as user 7 makes the viewer the plan's own expert. The click shows the
        // cannot_follow_self toast and never adds the keypad fragment.
        open("token-1007", 7);
        plan.tvQuickFollow.performClick();
        TestServer.await(() -> page.getString(R.string.cannot_follow_self).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.fragment(page, FG_Lottery_KeyBoard_Dialog.class));
    }

    @Test
    public void aPlanWithoutBetDataIsStillShown() throws Exception {
        // bet is removed from the seeded plan before the page loads. The quick follow label then
        // keeps its default text and the tips rate stays hidden.
        TestServer.store().find("masterPlans", "planId", 101).remove("bet");
        open("token-1001", 1);                                     // waits for the reason, set after the bet's fields
        assertEquals(page.getString(R.string.quick_follow_order), plan.tvQuickFollow.getText().toString());
        assertEquals(View.GONE, plan.tipsRateText.getVisibility());
    }
}
