package com.brilano.dongchidi.activity.chi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.tab.FG_AD_Dialog;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1: the home tab of AC_Main for a signed-in user of Xuhui kitchen. */
@RunWith(RobolectricTestRunner.class)
public class FG_Home_ChiTest {
    private AC_Main main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = FoodScreens.main();
    }

    @Test
    public void showsTheKitchensHomeAndOpensADish() throws Exception {
        Screens.awaitText(main, "Huizhi Tower");
        // the next meal from the company's times: lunch orders close 10:30, dinner ones 16:00
        String meal = ((TextView) main.findViewById(R.id.tv_company_desc)).getText().toString();
        assertTrue(meal, meal.equals("午餐 10:30 前下单") || meal.equals("晚餐 16:00 前下单"));
        // today's offers: kitchen 1's discounted dishes at their discounted price; tea picks; hot group buys
        View coupon = main.findViewById(R.id.ll_today_coupon_content);
        Screens.awaitText(main, "Braised pork rice");
        assertNotNull(Screens.findText(coupon, "¥22.00"));
        assertEquals(2, ((ViewGroup) coupon).getChildCount());
        Screens.awaitText(main, "Milk tea");
        Screens.awaitText(main, "Dandong strawberries");
        TestServer.await(() -> main.findViewById(R.id.ll_live_parent).getVisibility() == View.VISIBLE);
        // the top banners: a slide show is built from the server's ops (none: a placeholder)
        TestServer.await(() -> ((ViewGroup) main.findViewById(R.id.rlScrlooView)).getChildAt(0) instanceof InfiniteIndicatorLayout);
        // the pop-up ad of type 104
        TestServer.await(() -> Screens.fragment(main, FG_AD_Dialog.class) != null);

        FoodScreens.tap((View) Screens.findText(coupon, "Braised pork rice").getParent());
        Screens.awaitText(FoodScreens.next(main, FG_FoodDetail.class), "Slow-braised pork belly over rice");
    }
}
