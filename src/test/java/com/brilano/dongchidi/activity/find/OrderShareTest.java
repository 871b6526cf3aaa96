/*
 * Robolectric tests, run as user 1, of the share circle and a share's detail page. The helpers
 * find the list row that shows a given text, return the dialog a tap opened, and press that
 * dialog's "确定" button. Each test acts through the screens and then checks two things: what the
 * page shows, and the collections stored on TestServer, namely likes, comments, complaints and
 * shares. Share 1 belongs to another user, and share 2 is shown in user 1's own list.
 */
package com.brilano.dongchidi.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.brilano.dongchidi.R;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G3: the share-order circle, a share's detail with its comments, likes, delete and report. */
@RunWith(RobolectricTestRunner.class)
public class OrderShareTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /**
     * Counts the stored entries in a collection whose field equals the given value.
     */
    private static int count(String collection, String field, Object value) {
        return TestServer.store().select(collection, field, value).size();
    }

    /** The row of the comment list that shows this text. */
    private static View row(FragmentActivity page, String text) throws Exception {
        // Scrolls the comment list to the text, then climbs to the direct child of the
        // RecyclerView. The whole row comes back, so its like and delete views can be found inside
        // it.
        View view = Shown.scrolledTo((ViewGroup) page.findViewById(R.id.recyclerview), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The dialog the last tap opened. */
    private static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps "确定" in the confirm dialog the last tap opened. */
    private static void sure() {
        // The search covers the dialog's content view, and only Buttons are kept, since other
        // views in the dialog may also show "确定". get() throws if no such button exists.
        ViewGroup buttons = (ViewGroup) dialog().findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        buttons.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(View text) {
        // This version handles AdapterView lists only and does not idle the looper afterwards,
        // unlike the tapRow in the feed tests.
        View item = text;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> rows = (AdapterView<?>) item.getParent();
        rows.performItemClick(item, rows.getPositionForView(item), rows.getPositionForView(item));
    }

    @Test
    public void circleListsBothTabsAndOpensSharesPlansAndMyShares() throws Exception {
        FragmentActivity circle = Screens.open(FG_Order_Share_List_Root.class, FG_Order_Share_List_Root.createBundle("5"));
        // The "all" list lives in the first child fragment of the tab fragment, and the picked
        // list lives in FG_Order_Share_List_Jh.
        ViewGroup all = Screens.fragment(circle, FG_Order_Share_Tab.class).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_refresh);
        ViewGroup picked = Screens.fragment(circle, FG_Order_Share_List_Jh.class).getView().findViewById(R.id.lv_refresh);
        Shown.scrolledTo(picked, "Two reds short");
        ListView pickedList = (ListView) picked;
        // The ListView adapter's count includes its header and footer views, so those are
        // subtracted to leave exactly one picked share.
        assertEquals(1, pickedList.getAdapter().getCount() - pickedList.getHeaderViewsCount() - pickedList.getFooterViewsCount());

        // A master's plan opens FG_MasterOrderDetail with planId 12, while an ordinary share opens
        // the share detail with its own id.
        tapRow(Shown.scrolledTo(all, "My plan for tonight's matches"));   // a master's plan opens as a plan
        Intent plan = Shown.started(circle);
        assertEquals(FG_MasterOrderDetail.class.getName(), Shown.screen(plan));
        assertEquals(12, Shown.args(plan).getInt("planId"));
        tapRow(Shown.scrolledTo(all, "Not this time"));
        Intent share = Shown.started(circle);
        assertEquals(FG_Order_Share_Detail.class.getName(), Shown.screen(share));
        assertEquals(2, Shown.args(share).getLong("shareOrderId"));

        circle.findViewById(R.id.rl_want_share).performClick();
        // The want-to-share button starts a web page whose url ends in "#/my/ordercolor".
        assertTrue(Shown.args(Shown.started(circle)).getString("url").endsWith("#/my/ordercolor"));
        shadowOf(Looper.getMainLooper()).idle();                          // the buttons take clicks again
        circle.findViewById(R.id.rl_my_order_share).performClick();
        Intent mine = Shown.started(circle);
        assertEquals(FG_MyOrder_Share_List.class.getName(), Shown.screen(mine));
        // The intent for the user's own list is actually started in AC_ContainFGBase. It must show
        // share 2 but not share 1, which belongs to another user.
        FragmentActivity myShares = Screens.start(AC_ContainFGBase.class, mine);
        Shown.text(myShares, "Not this time");
        assertNull(Screens.findText(myShares.getWindow().getDecorView(), "Two reds short"));
    }

    @Test
    public void likesTheShareAndACommentOnce() throws Exception {
        FragmentActivity detail = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(detail, "Two reds short of the big one");
        TextView likes = detail.findViewById(R.id.tv_like_count);
        assertEquals("点赞 2", likes.getText().toString());

        detail.findViewById(R.id.rl_like).performClick();
        Shown.await(() -> "点赞 3".equals(likes.getText().toString()));
        // The second like is refused on the screen with a toast.
        detail.findViewById(R.id.rl_like).performClick();                  // liked: refused on the screen
        assertEquals("你已经点过赞了", ShadowToast.getTextOfLatestToast());

        View congratulations = row(detail, "Congratulations!");
        congratulations.findViewById(R.id.ll_give).performClick();
        // The row is looked up again on every check, since a refreshed list may have rebound its
        // views. After the like, the comment's count goes from 1 to 2.
        Shown.await(() -> "2".equals(((TextView) row(detail, "Congratulations!").findViewById(R.id.tv_give_count)).getText().toString()));
        row(detail, "Congratulations!").findViewById(R.id.ll_give).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each like was stored once, even though each was tapped twice: one share like of type 5
        // and one comment like of type 4.
        assertEquals(1, count("expertLikes", "type", 5));
        assertEquals(1, count("expertLikes", "type", 4));
    }

    @Test
    public void commentsThroughTheReplyDialogAndDeletesOwnComment() throws Exception {
        FragmentActivity detail = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(detail, "评论 2");
        detail.findViewById(R.id.rl_comment).performClick();
        View reply = dialog();
        ((EditText) reply.findViewById(R.id.et_retray_content)).setText("Lucky seven again");
        // The sent comment must show up as a row, and the count must rise to "评论 3".
        reply.findViewById(R.id.tv_sure).performClick();
        row(detail, "Lucky seven again");
        Shown.text(detail, "评论 3");

        // "Which numbers did you pick?" is one of user 1's own comments, so its row offers
        // tv_delete, which asks for confirmation first.
        View mine = row(detail, "Which numbers did you pick?");
        mine.findViewById(R.id.tv_delete).performClick();
        sure();
        Shown.await(() -> Screens.findText(detail.getWindow().getDecorView(), "Which numbers did you pick?") == null);
        // 2 seeded comments, plus 1 sent, minus 1 deleted leaves 2 stored comments for share 1.
        assertEquals(2, count("findComments", "share", 1));
        assertNull(TestServer.store().find("findComments", "content", "Which numbers did you pick?"));
    }

    @Test
    public void deletingTwoOwnCommentsCountsDownTwice() throws Exception {
        FragmentActivity detail = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(detail, "评论 2");
        detail.findViewById(R.id.rl_comment).performClick();
        View reply = dialog();
        ((EditText) reply.findViewById(R.id.et_retray_content)).setText("Lucky seven again");
        reply.findViewById(R.id.tv_sure).performClick();
        Shown.text(detail, "评论 3");

        // Each deletion is awaited before the next one starts, so the second delete acts on the
        // refreshed list. The count goes from 3 to 2 to 1.
        for (String text : new String[] {"Lucky seven again", "Which numbers did you pick?"}) {
            row(detail, text).findViewById(R.id.tv_delete).performClick();
            sure();
            Shown.await(() -> Screens.findText(detail.getWindow().getDecorView(), text) == null);
        }
        Shown.text(detail, "评论 1");
    }

    @Test
    public void reportsAnothersShareAndDeletesOwnShare() throws Exception {
        FragmentActivity other = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(other, "Two reds short of the big one");
        Screens.findText(other.getWindow().getDecorView(), "举报").performClick();
        View report = dialog();
        // Reason 2 is chosen before submitting. The complaint is then stored with type 5, target
        // 1, and the reason's label followed by a comma as its content.
        report.findViewById(R.id.ll_reason_2).performClick();
        report.findViewById(R.id.tv_submit_reason).performClick();
        TestServer.await(() -> count("complaints", "target", 1) == 1);
        JsonObject complaint = TestServer.store().find("complaints", "target", 1);
        assertEquals(5, complaint.get("type").getAsInt());
        assertEquals(((TextView) report.findViewById(R.id.tv_reason_name_2)).getText() + ",", complaint.get("content").getAsString());

        // The own list is opened before the delete and stays open, so that afterwards the test can
        // check that this list dropped the deleted share.
        FragmentActivity mine = Screens.open(FG_MyOrder_Share_List.class, null);
        Shown.text(mine, "Not this time");
        FragmentActivity own = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(2));
        Shown.text(own, "Not this time");
        Screens.findText(own.getWindow().getDecorView(), "删除").performClick();
        sure();
        // After confirming the delete, the detail page finishes and share 2 is gone from the
        // store.
        TestServer.await(own::isFinishing);
        assertNull(TestServer.store().find("findShares", "id", 2));
        assertNull(Screens.findText(mine.getWindow().getDecorView(), "Not this time"));   // the open list drops it
    }

    @Test
    public void olderDetailPageShowsTheShareWithItsCommentsAndLikesIt() throws Exception {
        // The older detail page shows the share and its comments, and liking it there stores one
        // share like of type 5.
        FragmentActivity old = Screens.open(FG_Order_Share_Detail_Old.class, FG_Order_Share_Detail_Old.createArguments(1));
        Shown.text(old, "Two reds short of the big one");
        Shown.text(old, "Congratulations!");
        old.findViewById(R.id.rl_like).performClick();
        TestServer.await(() -> count("expertLikes", "type", 5) == 1);
    }
}
