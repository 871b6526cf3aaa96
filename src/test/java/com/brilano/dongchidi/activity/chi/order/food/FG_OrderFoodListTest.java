/*
 * Drives the food order screens through Robolectric: confirming receipt and reordering, an
 * evaluation with a picked photo, the eat code of a dine-in order, and the pay countdown. Orders
 * are made and paid through OrderFixtures, and kitchenSets plays the kitchen by writing State and
 * StateMsg straight into the stored record, which each screen then reads from the TestServer.
 * Asserts check both what the screens show and what the store holds after each action.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.awaitScreen;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.click;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.exact;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.foodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.payFoodOrder;
import static com.brilano.dongchidi.activity.chi.order.OrderFixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodEatCode;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodSureOrder;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** O2: the food orders tab: list, receive, buy again, evaluate with a photo, the eat code. */
@RunWith(RobolectricTestRunner.class)
public class FG_OrderFoodListTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts a fresh TestServer and signs in as token-1001, the user whose cart and
        // orders are read below.
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** The kitchen's side: the order is on its way (or eaten), as the kitchen sets it. */
    private static void kitchenSets(String orderId, int state, String text) {
        // Writes the stored record directly, so the change is seen by the next request a screen
        // makes.
        record("foodOrders", "ID", orderId).addProperty("State", state);
        record("foodOrders", "ID", orderId).addProperty("StateMsg", text);
    }

    @Test
    public void receiveThenBuyAgain() throws Exception {
        String orderId = foodOrder(1, 2);
        payFoodOrder(orderId);
        // State 3 with its delivery text gives the row a receipt button.
        kitchenSets(orderId, 3, "配送中");
        AC_ContainFGBase page = Screens.open(FG_Order_Food.class, null);
        Screens.awaitText(page, "Braised pork rice");
        Screens.awaitText(page, "配送中");

        click(exact(page.getWindow().getDecorView(), "确认收货"));

        Screens.awaitText(page, "已完成");
        // Confirming receipt moves the stored state from 3 to 4 and the row shows the completed
        // text.
        assertEquals(4, record("foodOrders", "ID", orderId).get("State").getAsInt());
        click(exact(page.getWindow().getDecorView(), "再来一单"));
        awaitScreen(page, FG_FoodSureOrder.class);
        // Reordering puts the order's line back in the cart: food 1 with the count 2 the order was
        // made with.
        JsonObject row = TestServer.store().select("foodCarts", "UserToken", "token-1001").get(0).getAsJsonObject();
        assertEquals(1, row.get("FoodID").getAsInt());
        assertEquals(2, row.get("Count").getAsInt());
    }

    @Test
    public void evaluateWithAPhoto() throws Exception {
        String orderId = foodOrder(2, 1);
        payFoodOrder(orderId);
        // The order is set to completed, the state in which the row offers an evaluation.
        kitchenSets(orderId, 4, "已完成");
        AC_ContainFGBase list = Screens.open(FG_Order_Food.class, null);
        Screens.awaitText(list, "Kung pao chicken");
        click(exact(list.getWindow().getDecorView(), "评价"));
        // The evaluate screen is only asked for by an intent here, so the test starts it itself
        // from that intent.
        Intent evaluate = awaitScreen(list, FG_SendFoodEvaluate.class);
        AC_ContainFGBase page = Screens.start(AC_ContainFGBase.class, evaluate);
        View root = page.getWindow().getDecorView();

        ((EditText) page.findViewById(R.id.et_product_evaluate)).setText("Crisp peanuts, good heat");
        // The good rating is sent as level 2, as asserted below.
        click(page.findViewById(R.id.ll_good_evaluate));
        click(page.findViewById(R.id.iv_add));
        // The read permission is granted before the photo choice in the dialog is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photosLl));
        File photo = File.createTempFile("dish", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The screen has asked for a picture by an activity for result; the test answers it with
        // RESULT_OK and a temp file of four bytes under the cropperPath extra.
        Intent picked = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picked, Activity.RESULT_OK, new Intent().putExtra("cropperPath", photo.getPath()));
        // The first upload slot becomes visible once the picked photo is taken in.
        TestServer.await(() -> page.findViewById(R.id.fl_upload_1).getVisibility() == View.VISIBLE);

        click(exact(root, page.getString(R.string.submit)));

        TestServer.await(() -> TestServer.store().list("foodEvaluations").size() == 1);
        JsonObject evaluation = TestServer.store().list("foodEvaluations").get(0).getAsJsonObject();
        assertEquals("Crisp peanuts, good heat", evaluation.get("content").getAsString());
        assertEquals(2, evaluation.get("level").getAsInt());
        // The stored picture path ends in the uploaded file's name, and the stored upload has a
        // size above 0, so the photo bytes were sent.
        assertTrue(evaluation.get("picture").getAsString().endsWith("upload/1.jpg"));
        assertTrue(TestServer.store().list("uploads").get(0).getAsJsonObject().get("Size").getAsInt() > 0);
        // The order is marked as commented, which is why the list row loses its evaluate button.
        assertEquals(1, record("foodOrders", "ID", orderId).get("IsComment").getAsInt());
        TestServer.await(() -> exact(list.getWindow().getDecorView(), "评价") == null);   // the row has no second evaluation
    }

    @Test
    public void eatCodeOfADineInOrderUntilItIsUsed() throws Exception {
        // The third argument makes the order a dine-in order, the kind that has an eat code.
        String orderId = foodOrder(3, 1, 1);
        payFoodOrder(orderId);
        String barCode = record("foodOrders", "ID", orderId).get("BarCode").getAsString();
        AC_ContainFGBase detail = Screens.open(FG_OrderFoodDetail.class, FG_OrderFoodDetail.createArguments(orderId));
        TestServer.await(() -> detail.findViewById(R.id.ll_enter_code).getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.ll_enter_code));
        AC_ContainFGBase code = Screens.start(AC_ContainFGBase.class, awaitScreen(detail, FG_FoodEatCode.class));

        // Only the digits of the shown code are compared, so any spacing or other characters in
        // the text do not matter.
        TestServer.await(() -> barCode.equals(((android.widget.TextView) code.findViewById(R.id.tv_code)).getText().toString().replaceAll("[^0-9]", "")));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // The drawn code image is wider than it is tall.
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
        TestServer.await(() -> code.findViewById(R.id.ll_code_hint).getVisibility() == View.GONE);   // not used yet
        kitchenSets(orderId, 4, "已完成");   // the kitchen scans the code
        TestServer.await(() -> {
            // Each poll moves the main looper on one second, so the screen's timed work runs and
            // it can see the order's new state.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return code.findViewById(R.id.ll_code).getVisibility() == View.GONE;
        });
        // Once the kitchen state is completed, the code block is gone and the hint shows.
        assertEquals(View.VISIBLE, code.findViewById(R.id.ll_code_hint).getVisibility());
    }

    /** An unpaid order counts its pay time down second by second, through the full minute. */
    @Test
    public void payCountdownShowsTheFullMinute() throws Exception {
        String orderId = foodOrder(1, 1);
        AC_ContainFGBase detail = Screens.open(FG_OrderFoodDetail.class, FG_OrderFoodDetail.createArguments(orderId));
        android.widget.TextView left = (android.widget.TextView) detail.findViewById(R.id.tv_remainder_time);
        TestServer.await(() -> detail.findViewById(R.id.ll_wait_pay).getVisibility() == View.VISIBLE);
        // At most 62 steps of one second, stopping as soon as the text reads 14分00秒, so the minute
        // boundary is reached with a little slack.
        for (int i = 0; i <= 61 && !left.getText().toString().equals("14分00秒"); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("14分00秒", left.getText().toString());
    }
}
