/*
 * Drives the older expert page, the older plan page and an expert's share-order list against the
 * local test server, opening each fragment by class with its own argument bundle. Every test
 * starts the server and logs in as user 8 first. Actions are taps on the fragments' public views.
 * Results are checked both on screen and in the server's store, so a passing test shows that the
 * request reached the server and that the page redrew from the reply.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G8: the older expert and plan pages and an expert's share orders, which no route opens (opened by class name). */
@RunWith(RobolectricTestRunner.class)
public class OlderDetailPagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1008", 8);
    }

    @Test
    public void olderExpertPageFollows() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterDetail_2.class, FG_MasterDetail_2.createArguments(7));
        Screens.awaitText(page, "Twenty years of Shanghai home cooking");
        // Waiting for the expert's text first ensures the fragment has bound its data before the
        // follow button is tapped.
        FG_MasterDetail_2 detail = Screens.fragment(page, FG_MasterDetail_2.class);
        detail.tvFollow.performClick();
        // The follow must be stored as one follow of expert 7 by this token before the label is
        // read; the label then switches to the followed text.
        TestServer.await(() -> Experts.follows("token-1008", 7) == 1);
        Screens.awaitText(page, page.getString(R.string.followed_content));
    }

    @Test
    public void olderPlanPageLikes() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterOrderDetail_Old.class, FG_MasterOrderDetail_Old.newArguments(7, 101));
        Screens.awaitText(page, "Both home sides are unbeaten at home this season.");
        FG_MasterOrderDetail_Old plan = Screens.fragment(page, FG_MasterOrderDetail_Old.class);
        // Tapping the remark row sends a like: the store gains an expertLikes record aimed at plan
        // 101, and the counter shows 1.
        plan.rl_remark.performClick();
        TestServer.await(() -> TestServer.store().find("expertLikes", "target", 101) != null);
        Screens.awaitText(page, page.getString(R.string.report_count, 1));
    }

    @Test
    public void olderPlanPageWithoutBetDataIsStillShown() throws Exception {
        // Removing the plan's bet object makes the page bind a plan that has no bet data.
        TestServer.store().find("masterPlans", "planId", 101).remove("bet");
        AC_ContainFGBase page = Screens.open(FG_MasterOrderDetail_Old.class, FG_MasterOrderDetail_Old.newArguments(7, 101));
        Screens.awaitText(page, "Both home sides are unbeaten at home this season.");   // set after the bet's fields
        // With no bet, the tip-rate view is GONE, yet the rest of the page is still filled in.
        assertEquals(View.GONE, Screens.fragment(page, FG_MasterOrderDetail_Old.class).tvTipsRate.getVisibility());
    }

    @Test
    public void olderPlanPageCountsEachDeletedComment() throws Exception {
        // Both comments are added under user 8, the logged-in user, and each of their rows is
        // expected to carry a delete button.
        for (String content : new String[]{"Mine, first.", "Mine, second."}) {
            JsonObject comment = new JsonObject();
            comment.addProperty("plan", 101);
            comment.addProperty("UserID", 8);
            comment.addProperty("nick", "Chef Li");
            comment.addProperty("avatar", "");
            comment.addProperty("content", content);
            comment.addProperty("date", "2024-05-21 09:00:00");
            TestServer.store().add("planComments", "id", comment);
        }
        AC_ContainFGBase page = Screens.open(FG_MasterOrderDetail_Old.class, FG_MasterOrderDetail_Old.newArguments(7, 101));
        // 4 is the two comments added above plus two already in the fixtures for plan 101.
        Screens.awaitText(page, page.getString(R.string.comment_count, 4));
        for (String content : new String[]{"Mine, second.", "Mine, first."}) {
            View row = Screens.awaitText(page, content);
            // The found text sits inside its row; climbing parents until one holds a delete button
            // reaches that comment's own row, so the right comment is removed.
            while (row.findViewById(R.id.tv_delete) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.tv_delete).performClick();
            CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
            // Deletion only goes ahead once the sure button of the confirm dialog is pressed.
            Experts.exact(confirm.getWindow().getDecorView(), page.getString(R.string.sure)).performClick();
            // Waiting for the text to vanish makes each deletion finish before the next one
            // starts.
            TestServer.await(() -> Screens.findText(page.getWindow().getDecorView(), content) == null);
        }
        // After both deletions the counter reads 2, one fewer for each comment removed.
        assertEquals(page.getString(R.string.comment_count, 2), Screens.fragment(page, FG_MasterOrderDetail_Old.class).tv_comment_count.getText().toString());
    }

    @Test
    public void shareOrdersListTheExpertsOwn() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterShareOrder.class, FG_MasterShareOrder.createArguments(7));
        Screens.awaitText(page, "Two reds short of the big one, still a good week");   // Chef Wang's share
        // Only expert 7's shares are listed, so a share by user 1 in the fixtures must not appear.
        assertNull(Screens.findText(page.getWindow().getDecorView(), "Not this time"));   // user 1's
    }
}
