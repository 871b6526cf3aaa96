/*
 * Drives the search screens, the daren list and the scanner page through Robolectric. History
 * comes from a comma-separated value saved in the sugarBean prefs, the result lists are counted
 * without their header and footer rows, and the daren list is checked for follow, unfollow, a
 * signed-out follow and which profile a row opens. setUp signs in through FoodScreens, and the
 * last daren test signs in again as another user.
 */
package com.brilano.dongchidi.activity.chi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FG_Daren_List;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * F10: the search screens (opened by class name: nothing leads there). The code has no search
 * request: the box, the history kept on the phone, empty store and daren result lists; the hot
 * darens come from the server; the scanner runs on the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FG_SearchTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh TestServer and signs in through FoodScreens.
        TestServer.start();
        FoodScreens.logIn();
    }

    @Test
    public void searchHistoryAndResultLists() throws Exception {
        Screens.awaitText(Screens.open(FG_Search.class, null), "搜索店铺、达人");

        // The history is saved as one comma-separated value; "braised pork,milk tea" gives two
        // tags.
        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("HISTORY_SEARCH", "braised pork,milk tea");
        AC_ContainFGBase history = Screens.open(FG_Search_History.class, null);
        assertEquals(2, ((ViewGroup) history.findViewById(R.id.tag_layout)).getChildCount());
        Screens.awaitText(history, "milk tea");

        // no search request: no stores, no darens
        assertEquals(0, rows(Screens.open(FG_Search_Store_List.class, null)));
        // Both result lists count 0 rows without a search.
        assertEquals(0, rows(Screens.open(FG_Search_Daren_List.class, null)));
    }

    @Test
    public void hotDarensAreFollowedAndOpenTheirPage() throws Exception {
        JsonObject daren = new JsonObject();
        daren.addProperty("UserID", 31);
        daren.addProperty("NickName", "Tom bakes");
        daren.addProperty("Desc", "Sourdough every morning");
        // The new daren is added straight to the store, so the list must fetch it from the server
        // to show it.
        TestServer.store().list("darens").add(daren);
        AC_ContainFGBase darens = Screens.open(FG_Daren_List.class, null);
        Screens.awaitText(darens, "粉丝 2");   // Chef Wang: users 1 and 9 follow him
        Screens.awaitText(darens, "Lily eats");
        View row = Screens.awaitText(darens, "Tom bakes");
        // Climbs from the text to the list's direct child, so the follow button found next belongs
        // to this daren's row.
        while (row.getParent() != darens.findViewById(R.id.lv_refresh)) {
            row = (View) row.getParent();
        }
        TextView follow = (TextView) row.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        FoodScreens.tap(follow);
        // Following writes a follows record for user 31; a second tap removes it and turns the
        // button back.
        TestServer.await(() -> "已关注".contentEquals(follow.getText()));
        assertNotNull(TestServer.store().find("follows", "FollowUserID", 31));
        FoodScreens.tap(follow);
        TestServer.await(() -> "关注".contentEquals(follow.getText()));
        assertNull(TestServer.store().find("follows", "FollowUserID", 31));

        FoodScreens.pick((ListView) darens.findViewById(R.id.lv_refresh), "Chef Wang");
        Screens.awaitText(FoodScreens.next(darens, FG_HisPersonInfo.class), "Home cooking, live at lunch");
        // With isLogin false in the USER_INFO prefs, the next follow tap starts the login screen
        // instead of sending a request.
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("isLogin", false);   // signed out: following asks for a login
        FoodScreens.tap(follow);
        assertEquals(AC_Login.class.getName(), SeedUsers.started(darens).getComponent().getClassName());
    }

    /** A signed-in daren's own row (row and card) opens the own profile, not by the account type (Chef Wang's is 1). */
    @Test
    public void ownDarenRowOpensTheOwnProfile() throws Exception {
        // Signs in as token-1007, whose own row in the list is Chef Wang's.
        SeedUsers.logIn("token-1007");
        AC_ContainFGBase darens = Screens.open(FG_Daren_List.class, null);
        FoodScreens.pick((ListView) darens.findViewById(R.id.lv_refresh), "Chef Wang");
        FoodScreens.nextIntent(darens, FG_PersonInfo.class);
        View card = Screens.awaitText(darens, "Chef Wang");
        // Climbs to the card view, so the second tap is on the card rather than the row.
        while (card.getId() != R.id.cv_daren) {
            card = (View) card.getParent();
        }
        FoodScreens.tap(card);
        FoodScreens.nextIntent(darens, FG_PersonInfo.class);
    }

    @Test
    public void scannerRunsOnTheCameraStandIn() throws Exception {
        // The scanner page holds a CaptureActivity fragment whose view is built.
        AC_ContainFGBase scanner = Screens.open(FG_Sanner.class, null);
        Screens.awaitText(scanner, "扫一扫");
        assertNotNull(Screens.fragment(scanner, CaptureActivity.class).getView());
    }

    private static int rows(AC_ContainFGBase page) {
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        // Counts data rows only; an adapter of 2 entries with one header and one footer gives 2 -
        // 1 - 1 = 0.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
