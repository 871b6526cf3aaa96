/*
 * Opens the home tab lottery grids by fragment class and checks which lotteries they list and
 * which screen each cell opens. All three tests share the tap helper: it finds a cell by lottery
 * name, clicks it and reads the fragment class name from the intent of the next screen. Server
 * data and the sugarBean preferences are set just before the step that reads them. The unsold
 * lottery is added before its grid opens. The kept bet is set after the grid is shown but before
 * the tap that depends on it.
 */
package com.brilano.dongchidi.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.kuai3.FG_Kuai3;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.LotteryDragAdapter;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** M12: the lottery grids of the home tabs (FG_Lottery_List, FG_Lottery_List_5 and its FG_Lottery_All), opened by class name. */
@RunWith(RobolectricTestRunner.class)
public class LotteryListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Taps the grid's cell of that lottery and returns the screen it opened. */
    private static String tap(AC_ContainFGBase page, AdapterView<?> grid, String name) {
        // Scans the adapter's items rather than the views, so a cell need not be laid out to be
        // tapped. It clicks with a null view and passes the position as the id too.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((BN_Lottery) grid.getAdapter().getItem(i)).getLotteryName())) {
                grid.performItemClick(null, i, i);
                // EXTRA_FRAGMENT holds the class name of the fragment the container screen will
                // show, which is what the tests compare.
                return Steps.nextScreen(page).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
            }
        }
        // A missing name fails the test here instead of returning null to the assertion.
        throw new AssertionError(name + " not in the grid");
    }

    @Test
    public void gridShowsTheSoldLotteriesAndOpensTheirPages() throws Exception {
        // This lottery is added to the server's list only to show that the grid shows less than
        // the server returns.
        JsonObject unsold = new JsonObject();
        unsold.addProperty("LotteryID", 99);
        unsold.addProperty("LotteryName", "Unsold draw");
        unsold.addProperty("QuickFlag", 0);
        unsold.addProperty("OrderNo", 0);
        TestServer.store().list("homeLotteries").add(unsold);
        AC_ContainFGBase page = Screens.open(FG_Lottery_List.class, null);
        // Waiting for a known name makes sure the server's list has arrived before the cells are
        // counted.
        Screens.awaitText(page, "新快3");
        assertNull(Screens.findText(page.getWindow().getDecorView(), "Unsold draw"));   // not in lotterys.properties
        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.mygridview);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(FG_Shuangse_Ball.class.getName(), tap(page, grid, "双色球"));
        assertEquals(FG_Kuai3.class.getName(), tap(page, grid, "快3"));
        // With a non-empty JSON list kept under shuangse_ball_bet, the same 双色球 cell opens the
        // order instead of the picker. The first tap above ran before this value was set.
        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("shuangse_ball_bet", "[{}]");
        assertEquals(FG_LotteryNumberConfirmOrder.class.getName(), tap(page, grid, "双色球"));   // a kept bet opens its order
    }

    @Test
    public void shortGridEndsInMoreAndTheFullListKeepsTheSavedOrder() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Lottery_List_5.class, null);
        Screens.awaitText(page, "更多彩种");
        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.mygridview);
        // The short grid holds 8 cells, 更多彩种 among them, which leads to the full list.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(FG_Lottery_All.class.getName(), tap(page, grid, "更多彩种"));

        // A comma list of lottery ids, set before FG_Lottery_All opens. It decides which three
        // lotteries the drag grid shows and in what order.
        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("LOTTERY_SAVE_LIST", "4,3,7");
        AC_ContainFGBase all = Screens.open(FG_Lottery_All.class, null);
        Screens.awaitText(all, "大乐透");
        AdapterView<?> drag = (AdapterView<?>) all.findViewById(R.id.draggrid);
        List<BN_Lottery> shown = ((LotteryDragAdapter) drag.getAdapter()).getLotteries();
        assertEquals(3, shown.size());
        assertEquals("大乐透", shown.get(0).getLotteryName());
        assertEquals("11选5", shown.get(2).getLotteryName());
        // Position 0 is 大乐透, as asserted above, so the screen that opens is FG_DaLeTou.
        drag.performItemClick(null, 0, 0);
        assertEquals(FG_DaLeTou.class.getName(), Steps.nextScreen(all).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }

    @Test
    public void theOtherGridsOpenTheirLotteriesToo() throws Exception {
        AC_ContainFGBase third = Screens.open(FG_Lottery_List_3.class, null);
        Screens.awaitText(third, "新快3");
        assertEquals(FG_Shuangse_Ball.class.getName(), tap(third, (AdapterView<?>) third.findViewById(R.id.mygridview), "双色球"));

        AC_ContainFGBase paged = Screens.open(FG_Lottery_List_4.class, null);
        Screens.awaitText(paged, "双色球");
        ViewPager pages = (ViewPager) paged.findViewById(R.id.vp_lottery);
        assertEquals(2, pages.getAdapter().getCount());          // 12 lotteries, 8 a page
        // Found by text anywhere in the pager, including the second page. The loop climbs from the
        // text to that page's grid, so tap scans the adapter that really holds the cell.
        View cell = Screens.findText(pages, "胜负彩");            // on the second page
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        assertEquals(FG_WinLoseLottery.class.getName(), tap(paged, (AdapterView<?>) cell.getParent(), "胜负彩"));
    }
}
