/*
 * Robolectric tests of the refusals on the share pages. setUp only starts TestServer and signs no
 * one in; the first test signs in as user 1 and the second stays signed out. The first test checks
 * that the reply dialog refuses empty and 101-character comments and accepts 100 characters, and
 * that a report with no reason chosen is refused. The second test checks that a like sends a
 * signed-out reader to the login screen and that the reader's own share list answers with a toast.
 */
package com.brilano.dongchidi.activity.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G3's rules: refused comments and reports, and what a signed-out reader gets. */
@RunWith(RobolectricTestRunner.class)
public class OrderShareRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Idles the main looper so the dialog the last click opened has been shown, then returns that
     * latest dialog's decor view.
     */
    private static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void emptyOrLongCommentsAndReasonlessReportsAreRefused() throws Exception {
        Screens.logIn("token-1001", 1);
        FragmentActivity detail = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(detail, "评论 2");
        detail.findViewById(R.id.rl_comment).performClick();
        View reply = dialog();
        reply.findViewById(R.id.tv_sure).performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // The string has 101 characters, one over the limit of 100. The substring(1) below drops
        // one character, giving exactly 100, which is the highest length allowed.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 101; i++) {
            tooLong.append('8');
        }
        ((EditText) reply.findViewById(R.id.et_retray_content)).setText(tooLong);
        reply.findViewById(R.id.tv_sure).performClick();
        assertEquals("回复内容不能超过100字", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_retray_content)).setText(tooLong.substring(1));   // 100 is allowed
        reply.findViewById(R.id.tv_sure).performClick();
        // The count of 3 is the 2 comments the page showed at first plus the one just sent.
        TestServer.await(() -> TestServer.store().select("findComments", "share", 1).size() == 3);
        // the page answers the sent comment with a reload; its loading dialogs close before the report
        TestServer.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // dialog() returns the most recent dialog, so the report dialog must be the newest one
        // shown; that is why the test first waits for the loading dialogs to close.
        Screens.findText(detail.getWindow().getDecorView(), "举报").performClick();
        dialog().findViewById(R.id.tv_submit_reason).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // The refused report stored no complaint.
        assertEquals(0, TestServer.store().list("complaints").size());
    }

    @Test
    public void signedOutReadersAreSentToLogInAndGetNoOwnList() throws Exception {
        // This test never signs in, so every action here runs as a signed-out reader.
        FragmentActivity detail = Screens.open(FG_Order_Share_Detail.class, FG_Order_Share_Detail.newArguments(1));
        Shown.text(detail, "点赞 2");
        detail.findViewById(R.id.rl_like).performClick();
        assertEquals(FG_Login_New.class.getName(), Shown.screen(Shown.started(detail)));
        // The refused like stored nothing on the server.
        assertEquals(0, TestServer.store().list("expertLikes").size());

        Screens.open(FG_MyOrder_Share_List.class, null);
        // The toast is awaited instead of read right away, since it may not be shown as soon as
        // the screen opens.
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
