/*
 * Opens the chef knife's product page for a logged-in user and drives its spec dialog through
 * three cases. Sure with no spec picked gives a toast. A count beyond what is left of the first
 * spec's stock is refused and writes no cart row. The largest count that fits becomes the stored
 * row's BuyCount. The dialog's views are reached through the fragment's Dialog window, since a
 * dialog has its own window apart from the activity's view tree.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The product spec dialog's rules: a spec must be picked, and no more than its stock goes in the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {

    @Test
    public void specNeededAndStockLimitsTheCart() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        AC_ContainFGBase product = Screens.open(FG_ProductDetail.class, FG_ProductDetail.createBundle3(1));
        Screens.awaitText(product, "A chef knife from our kitchen");
        FoodScreens.tap(product.findViewById(R.id.tv_into_shoppingcart));
        TestServer.await(() -> Screens.fragment(product, FG_Product_Spec_Dialog.class) != null);
        View spec = Screens.fragment(product, FG_Product_Spec_Dialog.class).getDialog().getWindow().getDecorView();

        FoodScreens.tap(spec.findViewById(R.id.tv_sure));
        // Asserted without waiting, so the missing-spec toast must be raised at once on the tap.
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());

        // 18 cm: 20 made, 3 sold, so 18 is one too many
        GridView specs = (GridView) spec.findViewById(R.id.gv_product_spec);
        specs.performItemClick(specs.getChildAt(0), 0, 0);
        ((EditText) spec.findViewById(R.id.et_prodcut_num)).setText("18");
        // Asks for 18 of the first spec, one past what is left.
        FoodScreens.tap(spec.findViewById(R.id.tv_sure));
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, productCarts has no row for the user.
        assertNull(TestServer.store().find("productCarts", "UserToken", FoodScreens.TOKEN));
        ((EditText) spec.findViewById(R.id.et_prodcut_num)).setText("17");
        // 17 is the 20 made less the 3 sold, the most that fits, and it is accepted as the row's
        // BuyCount.
        FoodScreens.tap(spec.findViewById(R.id.tv_sure));
        TestServer.await(() -> TestServer.store().find("productCarts", "UserToken", FoodScreens.TOKEN) != null);
        assertEquals(17, TestServer.store().find("productCarts", "UserToken", FoodScreens.TOKEN).get("BuyCount").getAsInt());
    }
}
