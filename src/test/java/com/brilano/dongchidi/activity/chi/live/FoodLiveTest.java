/*
 * Plays live L1001 as user 1 and buys through the room's dialogs: the product list dialog, a
 * product's spec dialog, then quick buy. Quick buy must both write a productCarts row and start
 * the order confirmation with the cart summary in its arguments. openSpecDialog is the shared
 * path: it opens the live page into the live field, waits for the page to load and returns the
 * spec dialog's view. The other tests check refusals (no amount, no spec, a red packet tap after a
 * failed load), each by a toast and by no cart row or page following.
 */
package com.brilano.dongchidi.activity.chi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L2: a food live stream (FG_LivePlay_Chi) and buying its products through the room's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FoodLiveTest {
    /**
     * Set by openSpecDialog or by the test itself; a test must set it before any check on the
     * page.
     */
    private AC_ContainFGBase live;

    @Before
    public void setUp() throws Exception {
        // Resets the live test state first, then logs the user in, then logs in to IM, in that
        // order.
        LiveTests.reset();
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        LiveTests.imLogin();
    }

    private View openSpecDialog(String product) throws Exception {
        live = Screens.open(FG_LivePlay_Chi.class, FG_LivePlay_Chi.createArguments("L1001"));
        Screens.awaitText(live, "Chef Wang");
        // The room has two products; the list dialog's title below is formatted with the same
        // count.
        TestServer.await(() -> "2".equals(((TextView) live.findViewById(R.id.tv_game_count)).getText().toString()));
        live.findViewById(R.id.iv_ball).performClick();
        View list = LiveTests.awaitDialogText(live, "FG_LiveProdut_List_Dialog", live.getString(R.string.all_product_title, 2));
        View row = Screens.findText(list, product);
        // Climbs from the product's text to the row that is a direct child of the ListView, where
        // that product's buy button sits.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_buy).performClick();
        // The spec dialog counts as ready once its first spec, 18 cm, is shown.
        return LiveTests.awaitDialogText(live, "FG_LiveProdut_Detail_Dialog", "18 cm");
    }

    @Test
    public void watchAndBuyTwoKnivesThroughTheRoom() throws Exception {
        Member viewer = new Member("9", "Auntie Zhou", "g-L1001");
        // With no follow row for user 1, the follow button shows, so the tap below can be checked.
        TestServer.store().remove("follows", "UserToken", "token-1001");
        View spec = openSpecDialog("Chef knife");
        // A second member in the room's IM group must receive this text before the test goes on.
        viewer.awaitHeard("Foodie Lin, , 2, ]");
        View follow = live.findViewById(R.id.iv_follow);
        TestServer.await(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        TestServer.await(() -> follow.getVisibility() == View.GONE);
        // The follow row names user 7, the anchor of L1001.
        assertEquals(7, TestServer.store().find("follows", "UserToken", "token-1001").get("FollowUserID").getAsInt());

        ((GridView) spec.findViewById(R.id.gv_product_spec)).performItemClick(null, 0, 0);
        ((EditText) spec.findViewById(R.id.et_prodcut_num)).setText("2");
        // The first spec and a count of 2 go through quick buy.
        spec.findViewById(R.id.tv_quick_buy).performClick();

        TestServer.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent order = shadowOf(live).getNextStartedActivity();
        assertEquals(FG_SureOrder.class.getName(), order.getStringExtra("fragment_name"));
        BN_Shoppingcart_SureOrder sure = (BN_Shoppingcart_SureOrder) order.getBundleExtra("fragment_args").getSerializable("sureOrder");
        // The confirmation's arguments carry the total for the two knives.
        assertEquals(318.0, sure.getTotalMoney(), 0.001);
        JsonObject cart = TestServer.store().find("productCarts", "UserToken", "token-1001");
        // The first spec is stored as spec 11, with the typed count of 2.
        assertEquals("11", cart.get("SpecID").getAsString());
        assertEquals(2, cart.get("BuyCount").getAsInt());
    }

    @Test
    public void clearedQuantityQuickBuyAsksForAnAmount() throws Exception {
        View spec = openSpecDialog("Chef knife");
        ((GridView) spec.findViewById(R.id.gv_product_spec)).performItemClick(null, 0, 0);
        ((EditText) spec.findViewById(R.id.et_prodcut_num)).setText("");
        // An empty count is refused at once: the toast is checked without waiting, and no cart row
        // exists.
        spec.findViewById(R.id.tv_quick_buy).performClick();
        assertEquals(live.getString(R.string.min_buy_count_msg), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.store().find("productCarts", "UserToken", "token-1001"));
    }

    @Test
    public void redPacketTapAfterAFailedLoadDoesNothing() throws Exception {
        // L9999 is not in the store, so loading fails with the toast below.
        live = Screens.open(FG_LivePlay_Chi.class, FG_LivePlay_Chi.createArguments("L9999"));
        TestServer.await(() -> "no such live".equals(ShadowToast.getTextOfLatestToast()));
        live.findViewById(R.id.ll_hb).performClick();
        // After that failed load, the red packet tap starts no page.
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void noSpecChosenNothingIsAdded() throws Exception {
        View spec = openSpecDialog("Chef knife");
        // Into-cart with no spec picked must stop with a toast, before any cart row is written.
        spec.findViewById(R.id.tv_into_shoppingcart).performClick();
        assertEquals(live.getString(R.string.first_select_spec), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.store().find("productCarts", "UserToken", "token-1001"));
    }
}
