/*
 * Robolectric tests for two live-stream screens, run against the local TestServer: a kitchen's
 * live room (FG_LivePlay_Kitchen_Chi) and a kitchen camera (FG_KitchenLivePlay). The kitchen room
 * must show its title and dish count, list its dishes in a dialog, and open a tapped dish's
 * detail, or close at once when its stream has ended. The camera hides its background while its
 * room plays; an idle camera keeps the background and shows a dialog naming the viewer's kitchen.
 * Every test starts from setUp, which resets the live fixtures, logs a user in and signs into IM
 * before any screen opens.
 */
package com.brilano.dongchidi.activity.chi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L3: a kitchen's live stream with its dishes (FG_LivePlay_Kitchen_Chi) and a kitchen camera (FG_KitchenLivePlay). */
@RunWith(RobolectricTestRunner.class)
public class KitchenLiveTest {

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so login and room state from an earlier test cannot carry into this
        // one.
        LiveTests.reset();
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        LiveTests.imLogin();
    }

    @Test
    public void kitchenLiveListsItsDishesAndOpensOne() throws Exception {
        // The member is created before the screen opens, so it is already in group g-K1001 when
        // the room announces the logged-in user.
        Member viewer = new Member("9", "Auntie Zhou", "g-K1001");
        AC_ContainFGBase live = Screens.open(FG_LivePlay_Kitchen_Chi.class, FG_LivePlay_Kitchen_Chi.buildArguments("K1001"));
        Screens.awaitText(live, "Lunch prep at Xuhui");
        // Waiting for this message proves the screen joined the group under the logged-in user's
        // name.
        viewer.awaitHeard("Foodie Lin, , 2, ]");
        // The count is loaded after the screen appears, so it is polled; it must reach 2, the dish
        // count of K1001.
        TestServer.await(() -> "2".equals(((TextView) live.findViewById(R.id.tv_game_count)).getText().toString()));

        live.findViewById(R.id.iv_ball).performClick();
        // Tapping iv_ball shows the FG_LiveFood_List_Dialog dialog, and this waits until its list
        // holds the dish.
        View dishes = LiveTests.awaitDialogText(live, "FG_LiveFood_List_Dialog", "Kung pao chicken");
        LiveTests.tapRow((ListView) dishes.findViewById(R.id.lv_products), "Kung pao chicken");
        Intent detail = shadowOf(live).getNextStartedActivity();
        assertEquals(FG_FoodDetail.class.getName(), detail.getStringExtra("fragment_name"));
        // Bundle does not override equals, so the arguments are compared by their toString forms;
        // "2" is the tapped dish's id.
        assertEquals(FG_FoodDetail.newArguments("2").toString(), detail.getBundleExtra("fragment_args").toString());
    }

    @Test
    public void endedKitchenLiveClosesAtOnce() throws Exception {
        AC_ContainFGBase live = Screens.open(FG_LivePlay_Kitchen_Chi.class, FG_LivePlay_Kitchen_Chi.buildArguments("K1002"));
        // K1002 has ended, so the screen finishes itself with no user action, and the test only
        // waits for isFinishing.
        TestServer.await(live::isFinishing);
    }

    @Test
    public void kitchenCameraPlaysInItsRoomAndIdleCameraShowsTheKitchen() throws Exception {
        Member viewer = new Member("9", "Auntie Zhou", "g-M1001");
        AC_ContainFGBase camera = Screens.open(FG_KitchenLivePlay.class, FG_KitchenLivePlay.createBundleBizCode("M1001"));
        Screens.awaitText(camera, "Hot kitchen");
        viewer.awaitHeard("Foodie Lin, , 2, ]");
        // The background goes GONE only once the camera's room is playing.
        TestServer.await(() -> camera.findViewById(R.id.background).getVisibility() == View.GONE);

        // The kitchen dialog of the idle camera reads KitchenID 1 from this stored address, so the
        // address must be written before M1002 opens.
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("COMPANY_ADDRESS", "{\"KitchenID\":1}");
        AC_ContainFGBase idle = Screens.open(FG_KitchenLivePlay.class, FG_KitchenLivePlay.createBundleBizCode("M1002"));
        TestServer.await(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The dialog is not part of the activity's view tree, so the latest shown dialog is
            // searched for the kitchen name.
            return shown != null && Screens.findText(shown.getWindow().getDecorView(), "Xuhui Central Kitchen") != null;
        });
        // An idle camera never plays, so its background stays VISIBLE.
        assertTrue(idle.findViewById(R.id.background).getVisibility() == View.VISIBLE);
    }
}
