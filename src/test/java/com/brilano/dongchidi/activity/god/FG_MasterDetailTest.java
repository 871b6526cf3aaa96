/*
 * Tests master 7's detail page. Each test opens it through BootRouter from a banner parsed from
 * JSON, so the route from banner to page is checked too. setUp starts the test server before every
 * test. Each test then logs in before opening the page, except the guest test, which stays logged
 * out. The cases are following and unfollowing, the master editing his own intro, the liao and
 * live tabs, deleting a live, and a guest being sent to log in.
 */
package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.BootRouter;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G1: the expert detail page, reached as a banner of type 18 opens it. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterDetailTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens master 7's page the way a home banner of type 18 does. */
    static AC_ContainFGBase openByBanner() throws Exception {
        // openBannerTarget needs only an activity to start from. The intent it starts is read back
        // from that activity's shadow and then launched as the detail page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // bootContent is itself a JSON string, hence the double escaping. It carries type 18 and
        // mid 7, the master whose page opens.
        BN_HomeBanner banner = new Gson().fromJson("{\"bootType\":18,\"bootContent\":\"{\\\"type\\\":\\\"18\\\",\\\"mid\\\":\\\"7\\\"}\"}", BN_HomeBanner.class);
        BootRouter.openBannerTarget(home, banner);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Screens.start(AC_ContainFGBase.class, next);
    }

    @Test
    public void followAndUnfollow() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = openByBanner();
        Screens.awaitText(page, "Chef Wang");
        Screens.awaitText(page, "Twenty years of Shanghai home cooking");
        FG_MasterDetail detail = Screens.fragment(page, FG_MasterDetail.class);
        assertEquals(View.VISIBLE, detail.tv_more_intro.getVisibility());
        // user 1 follows master 7 in the seed: the button asks before unfollowing
        detail.iv_follow.performClick();
        // Unfollowing asks first through the dialog the fragment keeps in alertDialog. The click
        // only shows that dialog, so the test waits for it before pressing the sure button.
        TestServer.await(() -> detail.alertDialog != null && detail.alertDialog.isShowing());
        Experts.exact(detail.alertDialog.getWindow().getDecorView(), page.getString(R.string.sure)).performClick();
        // The store and the fragment's flag are awaited in turn. The second click, made with the
        // flag false, follows again without any dialog, and the record count returns to 1.
        TestServer.await(() -> Experts.follows("token-1001", 7) == 0);
        TestServer.await(() -> !detail.masterDetail.isFollowed());
        detail.iv_follow.performClick();
        TestServer.await(() -> Experts.follows("token-1001", 7) == 1 && detail.masterDetail.isFollowed());
    }

    @Test
    public void masterEditsOwnIntro() throws Exception {
        // As user 7 the viewer is the master himself, so the follow button is gone and the edit
        // button opens an editor in a new activity.
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase page = openByBanner();
        Screens.awaitText(page, "Twenty years of Shanghai home cooking");
        FG_MasterDetail detail = Screens.fragment(page, FG_MasterDetail.class);
        assertEquals(View.GONE, detail.iv_follow.getVisibility());
        detail.iv_edit_desc.performClick();
        AC_ContainFGBase editor = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        EditText intro = (EditText) editor.findViewById(R.id.et_master_desc);
        assertEquals("Twenty years of Shanghai home cooking, now picking football.", intro.getText().toString());
        intro.setText("Thirty years at the wok.");
        // Clicking custom_text saves the intro. The editor finishes after that, and the new intro
        // is then checked both in the masters store and on the detail page.
        editor.findViewById(R.id.custom_text).performClick();
        TestServer.await(() -> editor.isFinishing());
        assertEquals("Thirty years at the wok.", TestServer.store().find("masters", "uid", 7).get("intro").getAsString());
        Screens.awaitText(page, "Thirty years at the wok.");
    }

    @Test
    public void liaoAndLivesTabs() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = openByBanner();
        // the liao on sale (the betting list) and the past ones (the history below it)
        Screens.awaitText(page, "Saturday double: two home wins");
        Screens.awaitText(page, "Sunday single");
        Screens.awaitText(page, "历史料（2）");
        // The history list is a RecyclerView that binds only rows in view, so awaitRow scrolls it
        // until the older liao appears.
        Experts.awaitRow(Screens.fragment(page, FG_MasterLiaoContent.class).recyclerview, "A draw in Henan");
        FG_MasterDetail detail = Screens.fragment(page, FG_MasterDetail.class);
        // Page 1 of the view pager is the lives tab.
        detail.viewPager.setCurrentItem(1);
        Screens.awaitText(page, "Braised pork, step by step");
    }

    @Test
    public void masterDeletesOwnLive() throws Exception {
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase page = openByBanner();
        Screens.fragment(page, FG_MasterDetail.class).viewPager.setCurrentItem(1);
        View row = Screens.awaitText(page, "Braised pork, step by step");
        ((View) row.getParent().getParent()).findViewById(R.id.rl_delete).performClick();
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
        // The confirm button's text is the dialog_tel string. Pressing it removes live L1001 from
        // the store and shows the delete_success toast.
        Experts.exact(confirm.getWindow().getDecorView(), page.getString(R.string.dialog_tel)).performClick();
        TestServer.await(() -> page.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestServer.store().find("masterLives", "bizCode", "L1001"));
        assertNull(Screens.findText(page.getWindow().getDecorView(), "Braised pork, step by step"));
    }

    @Test
    public void aGuestIsSentToLogInToFollow() throws Exception {
        AC_ContainFGBase page = openByBanner();
        FG_MasterDetail detail = Screens.fragment(page, FG_MasterDetail.class);
        // masterDetail is set once the detail reply is handled, so the click happens on a loaded
        // page.
        TestServer.await(() -> detail.masterDetail != null);
        detail.iv_follow.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_Login_New.class.getName(), login.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // Master 7 keeps the two follow records the assertion expects, so the guest's click wrote
        // nothing.
        assertEquals(2, TestServer.store().select("follows", "FollowUserID", 7).size());
    }
}
