/*
 * Opens a product page for the logged-in user, follows its store link into FG_Store, and checks
 * the store's name, notice, owner's live and products. It then toggles following the owner and
 * checks the fans count. The store page is built with an ActivityController rather than Screens so
 * that pause() and resume() can be called on it. The fans text is checked only after such a cycle,
 * when the page has counted the fans again.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** F9: the store of a product: its pages, and unfollow / follow, the fans counted again on return. */
@RunWith(RobolectricTestRunner.class)
public class FG_StoreTest {

    @Test
    public void showsTheStoreAndFollowChangesItsFans() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        AC_ContainFGBase product = Screens.open(FG_ProductDetail.class, FG_ProductDetail.createBundle3(1));
        Screens.awaitText(product, "A chef knife from our kitchen");
        FoodScreens.tap(product.findViewById(R.id.rl_store));
        // Built from the intent the store tap recorded; keeping the controller is what lets the
        // page's lifecycle be driven below.
        ActivityController<AC_ContainFGBase> page = Robolectric.buildActivity(AC_ContainFGBase.class,
                FoodScreens.nextIntent(product, FG_Store.class)).setup();
        AC_ContainFGBase store = page.get();
        Screens.awaitText(store, "Chef Wang's Pantry");
        Screens.awaitText(store, "Orders ship within two days");      // the home page: notice,
        Screens.awaitText(store, "Braised pork, step by step");       // the owner's live,
        Screens.awaitText(store, "Chilli oil");                        // the products page
        TextView fans = (TextView) store.findViewById(R.id.tv_fans);
        // Two fans while user 1 still follows the owner.
        TestServer.await(() -> "2".contentEquals(fans.getText()));

        // user 1 follows the owner (user 7): once the screen shows it, the first tap unfollows
        ImageView follow = (ImageView) store.findViewById(R.id.iv_follow);
        // dp_gz2 is the followed look; waiting for it keeps the tap below from landing before the
        // follow state has loaded.
        TestServer.await(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.dp_gz2);
        FoodScreens.tap(follow);
        TestServer.await(() -> TestServer.store().find("follows", "UserToken", FoodScreens.TOKEN) == null
                && shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.dp_gz1);
        // A pause and resume makes the page fetch the fans again: 2 less the unfollow gives 1.
        page.pause().resume();
        TestServer.await(() -> "1".contentEquals(fans.getText()));
        FoodScreens.tap(follow);
        // Following again writes a follow row back for the user.
        TestServer.await(() -> TestServer.store().find("follows", "UserToken", FoodScreens.TOKEN) != null);
        page.pause().resume();
        // After another pause and resume, the count goes back from 1 to 2.
        TestServer.await(() -> "2".contentEquals(fans.getText()));
    }
}
