package com.brilano.dongchidi.activity.chi.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.food.HM_CreateFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_AddToShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_SubmitOrder;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.bean.chi.shoppingcart.HM_Store;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;

/** For the orders tests: orders made through the app's own requests, and the dialogs and pages they lead to. */
public final class OrderFixtures {
    public static final String TOKEN = "token-1001";

    private OrderFixtures() {
    }

    /** Sends one request through ApiRequests and waits for its answer (as the server's JSON); fails on an error answer. */
    public static com.google.gson.JsonElement call(BiConsumer<Context, HttpSubscriber<Object>> request) throws Exception {
        final Object[] answer = new Object[1];
        request.accept(RuntimeEnvironment.getApplication(), new HttpSubscriber<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(Object o) {
                answer[0] = o;
            }

            @Override
            protected void _onError(BN_Exception e) {
                answer[0] = e;
            }
        });
        TestServer.await(() -> answer[0] != null);
        if (answer[0] instanceof BN_Exception) {
            throw new AssertionError(((BN_Exception) answer[0]).getErrorDesc());
        }
        return new Gson().toJsonTree(answer[0]);
    }

    /** Puts a dish in the food cart and orders it, as the dish page and FG_FoodSureOrder do; the new order's id. */
    public static String foodOrder(int foodId, int count) throws Exception {
        return foodOrder(foodId, count, 0);
    }

    /** The same, with the order's scheme type (1: eaten at the kitchen, with an eat code). */
    public static String foodOrder(int foodId, int count, int schemeType) throws Exception {
        HM_AddShoppingcart add = new HM_AddShoppingcart();
        add.setUserToken(TOKEN);
        add.setFoodID(String.valueOf(foodId));
        add.setAddCount(String.valueOf(count));
        call((c, s) -> ApiRequests.addFoodShoppingcart(c, add, s, false, null));
        HM_CreateFoodOrder order = new HM_CreateFoodOrder();
        order.setUserToken(TOKEN);
        order.setFlag(TestServer.store().find("foods", "ID", foodId).get("Flag").getAsInt());
        order.setSchemeType(schemeType);
        return call((c, s) -> ApiRequests.createFoodOrder(c, order, s, false, null)).getAsJsonObject().get("SchemeID").getAsString();
    }

    /** Puts a product in the cart and submits it as FG_SureOrder does (to the seeded user's name); the new order's id. */
    public static String productOrder(int productId, int specId, int count) throws Exception {
        JsonObject product = record("products", "ID", productId);
        String cartId = call((c, s) -> ApiRequests.addToShoppingcart(c, new HM_AddToShoppingcart(TOKEN, product.get("StoreID").getAsString(),
                String.valueOf(productId), String.valueOf(specId), count), s, false, null)).getAsString();
        HM_Store store = new HM_Store();
        store.setStoreID(product.get("StoreID").getAsInt());
        store.setStoreName(record("stores", "ID", product.get("StoreID").getAsInt()).get("Name").getAsString());
        store.setDetail(java.util.Collections.singletonList(new Gson().fromJson("{CartID:" + cartId + "}", BN_ShoppingProduct.class)));
        HM_SubmitOrder submit = new HM_SubmitOrder();
        submit.setUserToken(TOKEN);
        submit.setAddressee("Lin Yi");
        submit.setPhone("13800001001");
        submit.setAddress("88 Caoxi Road");
        submit.setStore(java.util.Collections.singletonList(store));
        String orderNo = call((c, s) -> ApiRequests.submitOrder(c, submit, s, false, null)).getAsString();
        return TestServer.store().find("productOrders", "OrderNo", orderNo).get("ID").getAsString();
    }

    /** Pays a food order from a balance just big enough, as FG_SureToPay does. */
    public static void payFoodOrder(String orderId) throws Exception {
        balance(record("foodOrders", "ID", orderId).get("PayMoney").getAsDouble());
        call((c, s) -> ApiRequests.confirmFoodOrderPayment(c, new HM_FoodOrder(TOKEN, orderId), s, false, null));
    }

    /** Sets the seeded user's balance in the server's records. */
    public static void balance(double money) {
        TestServer.store().find("users", "Token", TOKEN).addProperty("Balance", money);
    }

    /** Clicks the button with this text in the dialog shown last. */
    public static void clickInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        exact(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under root whose text is exactly this text, or null. */
    public static View exact(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = exact(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the dialog shown last has this text, and returns it. */
    public static TextView awaitDialogText(String text) throws Exception {
        final TextView[] found = new TextView[1];
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (found[0] = Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Waits for the activity to open a screen of this class in AC_ContainFGBase, and returns the intent. */
    public static Intent awaitScreen(android.app.Activity from, Class<?> screen) throws Exception {
        final Intent[] found = new Intent[1];
        TestServer.await(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT))) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Like TestServer.await, letting the clock run on (posted delays, timers) between looks. */
    public static void awaitWithClock(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** The record of this collection with this id. */
    public static JsonObject record(String collection, String idField, Object id) {
        return TestServer.store().find(collection, idField, id);
    }

    /** The list row (a child of the RecyclerView or ListView) that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView || view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view itself or its nearest ancestor with this id. */
    public static View ancestor(View view, int id) {
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static void click(View view) throws Exception {
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
