/*
 * Drives the red packet screens in Robolectric against TestServer, logged in under the same token
 * as OrderFixtures.TOKEN. One test opens the red packet page and checks that each seeded packet
 * appears only on the tab for its state, reaching each tab's list fragment through nested fragment
 * managers with page(). The other builds a food order through ApiRequests and opens the confirm
 * screen on its preview. It then picks a packet on the select screen, submits and pays, and reads
 * the server's records to check the discount, the amount sent to payment and that the packet is
 * marked used.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.call;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.payFoodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.ancestor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodSureOrder;
import com.brilano.dongchidi.activity.chi.order.FG_SelectHongbao;
import com.brilano.dongchidi.activity.chi.order.OrderFixtures;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.food.HM_PreviewFoodOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** O5: my red packets (unused, used, expired) and picking one for a food order. */
@RunWith(RobolectricTestRunner.class)
public class FG_MyHongbao_PageTest {

    /**
     * Runs before each test, so every test has a started TestServer and a logged-in user before
     * any screen sends its first request.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** The view of the page's list of that type. */
    private static View page(AC_ContainFGBase activity, Class<? extends Fragment> type) {
        // Breadth-first walk: the list starts with the activity's top fragments, and each
        // fragment's children are appended while it is visited, so the index loop also reaches
        // fragments added during the loop, such as tab pages inside a pager fragment. The
        // manager's list is copied into a new ArrayList so that appending never touches the
        // manager's own list.
        java.util.List<Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment fragment = all.get(i);
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
            // The null check skips empty slots in the fragment list before its child manager is
            // read.
            if (fragment != null && fragment.getChildFragmentManager().getFragments() != null) {
                all.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        // No fragment of that type exists anywhere under the activity, so the test fails here
        // instead of passing null on to findText.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void unusedUsedAndExpired() throws Exception {
        // The test waits for one packet from each state so that all three tab lists have loaded
        // before the per-tab assertions below look into them.
        AC_ContainFGBase activity = Screens.open(FG_MyHongbao_Page.class, null);
        Screens.awaitText(activity, "Spring red packet");
        Screens.awaitText(activity, "Weekend red packet");
        Screens.awaitText(activity, "Lunch red packet");

        // Each packet must show on its own tab and on no other: New member on unused with its
        // minimum-spend line, Weekend on used, and Spring on expired.
        View unused = page(activity, FG_HongBao_Unused_List.class);
        assertNotNull(Screens.findText(unused, "New member red packet"));
        assertNotNull(Screens.findText(unused, "满20.0元可用"));
        assertNull(Screens.findText(unused, "Weekend red packet"));
        assertNull(Screens.findText(unused, "Spring red packet"));
        assertNotNull(Screens.findText(page(activity, FG_Hongbao_Used_List.class), "Weekend red packet"));
        assertNull(Screens.findText(page(activity, FG_Hongbao_Used_List.class), "Lunch red packet"));
        assertNotNull(Screens.findText(page(activity, FG_Hongbao_Expired_List.class), "Spring red packet"));
        assertNull(Screens.findText(page(activity, FG_Hongbao_Expired_List.class), "New member red packet"));
    }

    @Test
    public void pickOneForAFoodOrder() throws Exception {
        // The cart is filled and previewed through the same requests the dish pages send, and the
        // preview's JSON is read into BN_PreviewFoodOrder to build the confirm screen's arguments.
        HM_AddShoppingcart add = new HM_AddShoppingcart();
        add.setUserToken(OrderFixtures.TOKEN);
        add.setFoodID("3");   // noodles, 15.00: under the new member packet's 20.00
        add.setAddCount("1");
        call((c, s) -> ApiRequests.addFoodShoppingcart(c, add, s, false, null));
        HM_PreviewFoodOrder ask = new HM_PreviewFoodOrder();
        ask.setUserToken(OrderFixtures.TOKEN);
        BN_PreviewFoodOrder preview = new Gson().fromJson(call((c, s) -> ApiRequests.previewFoodShoppingcart(c, ask, s, false, null)), BN_PreviewFoodOrder.class);
        AC_ContainFGBase sure = Screens.open(FG_FoodSureOrder.class, FG_FoodSureOrder.newArguments(preview, 0));
        click(sure.findViewById(R.id.ll_hongbao));
        // Clicking the packet row only records an intent under Robolectric; awaitScreen picks the
        // FG_SelectHongbao one, and Screens.start brings it up as an activity the test can drive.
        AC_ContainFGBase select = Screens.start(AC_ContainFGBase.class, awaitScreen(sure, FG_SelectHongbao.class));

        click(ancestor(Screens.awaitText(select, "New member red packet"), R.id.cv_hongbao));   // not for an order under 20.00
        // After the refused pick the select screen stays open; it finishes only once a packet that
        // applies is picked, and the confirm screen then shows that packet's discount.
        assertFalse(select.isFinishing());
        click(ancestor(Screens.awaitText(select, "Lunch red packet"), R.id.cv_hongbao));

        assertTrue(select.isFinishing());
        Screens.awaitText(sure, "-3.0元");
        click(sure.findViewById(R.id.tv_sure_order));
        // Worked numbers: the 15.00 order less the 3.0 packet gives 12.0. The server stores the
        // 3.0 as HBMoney on the order, and the pay screen receives 12.0 as money.
        Intent pay = awaitScreen(sure, FG_SureToPay.class);
        JsonObject order = TestServer.store().list("foodOrders").get(0).getAsJsonObject();
        assertEquals(3.0, order.get("HBMoney").getAsDouble(), 0.001);
        assertEquals(12.0, pay.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getDouble("money"), 0.001);
        // payFoodOrder sets the user's balance to the order's PayMoney and confirms payment, and
        // only after that is the packet record with id 2 checked for status 1.
        payFoodOrder(order.get("ID").getAsString());
        assertEquals(1, record("hongbaos", "id", 2).get("status").getAsInt());   // used now
    }
}
