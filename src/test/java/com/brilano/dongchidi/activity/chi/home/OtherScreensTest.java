/*
 * Opens food-folder screens directly by fragment class and checks that each shows seeded server
 * data, or stays empty where it asks for none. setUp starts the test server and then writes the
 * seeded user's token, company address and kitchen into preferences, so every screen finds a
 * signed-in user. One test posts an EventBus message straight to a banner page. Another polls an
 * eat-code page by advancing the main looper's clock rather than waiting in real time. rows counts
 * only the adapter's data rows.
 */
package com.brilano.dongchidi.activity.chi.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.FG_Home_HaoChi;
import com.brilano.dongchidi.activity.chi.home.banner.FG_HomeMiddleBannerChi;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodAddress;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodEatCode;
import com.brilano.dongchidi.activity.chi.home.product.FG_Product_List;
import com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_StoreVideo_List;
import com.brilano.dongchidi.activity.chi.home.tea.FG_Afternoon_Tea;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** F11: the other screens of the food folders, opened by class name (nothing or no food job leads there), with their data. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Must follow start: logIn reads the user's address from the server's store.
        FoodScreens.logIn();
    }

    @Test
    public void oldHomeTeaAndStoreLists() throws Exception {
        AC_ContainFGBase home = Screens.open(FG_Home_HaoChi.class, null);
        Screens.awaitText(home, "Longjing green tea");    // the hot products
        // A slide show replaces the placeholder once the banner ops arrive, so the first child of
        // the banner container is awaited.
        TestServer.await(() -> ((ViewGroup) home.findViewById(R.id.rlScrlooView)).getChildAt(0) instanceof InfiniteIndicatorLayout);

        AC_ContainFGBase tea = Screens.open(FG_Afternoon_Tea.class, null);
        Screens.awaitText(tea, "Afternoon tea");
        Screens.awaitText(tea, "Egg tart (2)");

        // The arguments come from the fragment's own newInstance factory, so the bundle carries
        // the same keys the fragment reads.
        Screens.awaitText(Screens.open(FG_Product_List.class, FG_Product_List.newInstance("1").getArguments()), "Chilli oil");
        Screens.awaitText(Screens.open(FG_TuanProductDetail.class, FG_TuanProductDetail.createBundle4(101)), "Strawberry season");
        // their code asks the server nothing: the lists stay empty
        assertEquals(0, rows(Screens.open(FG_StoreVideo_List.class, FG_StoreVideo_List.newInstance("1").getArguments())));
        assertEquals(0, rows(Screens.open(FG_FoodAddress.class, null)));
    }

    @Test
    public void middleBannerShowsTheOpsItIsSent() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_HomeMiddleBannerChi.class, null);
        // The page builds its slide show from the ops posted on the bus with the middle-refresh
        // task id, not from a request of its own.
        ET_BannerChiSpecialLogic middle = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_REFRESH_MIDDLE);
        // Gson maps the stored seed row for the middle slot into a BN_Op, which becomes the single
        // op in the list.
        middle.op = Arrays.asList(new Gson().fromJson(TestServer.store().find("bannerOps", "slot", "middle"), BN_Op.class));
        EventBus.getDefault().post(middle);
        TestServer.await(() -> ((ViewGroup) page.findViewById(R.id.rlScrlooView)).getChildAt(0) instanceof InfiniteIndicatorLayout);
    }

    @Test
    public void eatCodeTurnsToItsHintOnceUsed() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("UserToken", FoodScreens.TOKEN);
        order.addProperty("State", 2);
        order.addProperty("FoodCode", "F00000001");
        // add fills in the ID key on this same object, which is read back on the next line; later
        // changes to it are what the server's polls see.
        TestServer.store().add("foodOrders", "ID", order);
        AC_ContainFGBase code = Screens.open(FG_FoodEatCode.class, FG_FoodEatCode.newArguments("F00000001", order.get("ID").getAsString()));
        // the code, spaced out, shown while the order's state (polled) is not 4
        assertEquals("F00000001", ((TextView) code.findViewById(R.id.tv_code)).getText().toString().replaceAll("[\\s\u00a0]", ""));
        TestServer.await(() -> code.findViewById(R.id.ll_code_hint).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, code.findViewById(R.id.ll_code).getVisibility());
        // the kitchen takes the code: the next poll (each second) shows the hint instead
        order.addProperty("State", 4);
        TestServer.await(() -> {
            // Advancing the looper clock by one second fires the next poll at once; await repeats
            // this until the server's answer has turned the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return code.findViewById(R.id.ll_code).getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, code.findViewById(R.id.ll_code_hint).getVisibility());
    }

    private static int rows(AC_ContainFGBase page) {
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        // A ListView's adapter count includes its header and footer views. For example, a count of
        // 1 with one header and no footer gives 0 data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
