/*
 * Tests the person pages against the TestServer: FG_HisPersonInfo for another user, built through
 * an ActivityController so a test can replay its lifecycle, and FG_PersonInfo for the user's own
 * page. The follow test clicks iv_follow and waits until the server's follows records for the
 * token change. It then replays the lifecycle and expects the fans count to be read again from the
 * server, going from 2 to 1 and back. Other tests check the own page's counts and tabs, the login
 * redirect when a guest taps follow, and the toast for an unknown user id.
 */
package com.brilano.dongchidi.activity.chi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** T5: the person pages FG_HisPersonInfo (with follow) and FG_PersonInfo, with their tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonPagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is returned so
     * later lifecycle steps can be driven.
     */
    private static ActivityController<AC_ContainFGBase> hisPage(String userId) {
        return Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(),
                FG_HisPersonInfo.class.getName(), "", FG_HisPersonInfo.buildArguments(userId))).setup();
    }

    private static boolean follows(String token, int userId) {
        // Looks for the FollowUserID entry with the given id in the JSON text of the token's
        // follow records.
        return TestServer.store().select("follows", "UserToken", token).toString().contains("\"FollowUserID\":" + userId);
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")                      // a tall phone: the tabs' rows below their headers show
    public void unfollowAndFollowChangeTheFansShownOnReturn() throws Exception {
        SeedUsers.logIn("token-1001");                            // follows Chef Wang (7)
        // State 4 and author uid 7 make this live belong to user 7, so it must show in both his
        // live tab and his video tab.
        JsonObject live = new JsonObject();                       // a past live of his
        live.addProperty("bizCode", "L7007");
        live.addProperty("title", "Scallion pancakes, replayed");
        live.addProperty("state", 4);
        live.add("author", JsonParser.parseString("{\"uid\": 7}"));
        TestServer.store().list("masterLives").add(live);
        ActivityController<AC_ContainFGBase> page = hisPage("7");
        AC_ContainFGBase his = page.get();
        Screens.awaitText(his, "简介：Home cooking, live at lunch");
        // his live and video tabs list his lives, and only his
        TestServer.await(() -> Screens.findText(Screens.fragment(his, FG_PersonLiveTab.class).getView(), "Scallion pancakes, replayed") != null);
        // Both tabs fill from the server after the page shows, so each is polled, not asserted at
        // once.
        TestServer.await(() -> Screens.findText(Screens.fragment(his, FG_PersonVideoTab.class).getView(), "Scallion pancakes, replayed") != null);
        assertNotNull(Screens.findText(Screens.fragment(his, FG_PersonLiveTab.class).getView(), "Braised pork, step by step"));
        // The dumplings live is by another author, so it must be filtered out of his tab.
        assertNull(Screens.findText(Screens.fragment(his, FG_PersonLiveTab.class).getView(), "Dumplings for the weekend"));   // Auntie Zhou's
        TextView fans = (TextView) his.findViewById(R.id.tv_fans);
        assertEquals("2", fans.getText().toString());
        assertEquals(3, ((ViewPager) his.findViewById(R.id.mViewPager)).getAdapter().getCount());   // home, products, small videos

        his.findViewById(R.id.iv_follow).performClick();
        // The server change is awaited first, so the reload on return reads the new fans count.
        TestServer.await(() -> !follows("token-1001", 7));
        // The full stop and restart path is replayed; the fans count is read again on return,
        // dropping from 2 to 1.
        page.pause().stop().restart().start().resume();           // the user comes back to the page
        TestServer.await(() -> "1".equals(fans.getText().toString()));

        // Running the main looper lets the follow button accept a second click.
        shadowOf(Looper.getMainLooper()).idle();
        his.findViewById(R.id.iv_follow).performClick();
        TestServer.await(() -> follows("token-1001", 7));
        // A pause and resume alone is enough for the count to be reloaded.
        page.pause().resume();
        TestServer.await(() -> "2".equals(fans.getText().toString()));
    }

    @Test
    public void ownPageShowsTheServersCountsAndThreeTabs() throws Exception {
        SeedUsers.logIn("token-1001");
        AC_ContainFGBase own = Screens.open(FG_PersonInfo.class, FG_PersonInfo.newArguments("1"));
        Screens.awaitText(own, "简介：Eats and tells");
        // User 1's counts come from the server: 1 followed, 12 likes and 0 fans.
        assertEquals("1", ((TextView) own.findViewById(R.id.tv_follow_count)).getText().toString());
        assertEquals("12", ((TextView) own.findViewById(R.id.tv_likes_count)).getText().toString());
        assertEquals("0", ((TextView) own.findViewById(R.id.tv_fans)).getText().toString());
        TabLayout tabs = (TabLayout) own.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("小视频", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void followNeedsALoginAndAnUnknownUserIsReported() throws Exception {
        // No one is logged in, so following must first send the user to AC_Login.
        AC_ContainFGBase his = hisPage("7").get();
        Screens.awaitText(his, "简介：Home cooking, live at lunch");
        his.findViewById(R.id.iv_follow).performClick();
        assertEquals(AC_Login.class.getName(), SeedUsers.started(his).getComponent().getClassName());

        hisPage("99");
        // Id 99 is not in the store, so the page reports the missing user in a toast.
        TestServer.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
