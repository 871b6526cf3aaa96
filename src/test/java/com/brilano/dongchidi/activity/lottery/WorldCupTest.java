/*
 * Opens the World Cup page from the lottery grid, waits for both of its lists to fill from the
 * test server, then picks two finalist rows and buys them. The grid offers the cell because the
 * test first adds a lottery-15 entry to the server's homeLotteries list. The confirm screen's bet
 * line and prize range follow from the two picks' odds.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.home.FG_Lottery_List;
import com.brilano.dongchidi.activity.lottery.worldcup.FG_Football_WorldCup_Page;
import com.brilano.dongchidi.activity.lottery.worldcup.FG_WorldCupJC_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.worldcup.FG_WorldCup_Content;
import com.brilano.dongchidi.activity.lottery.worldcup.FG_WorldCup_Content_2;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Y9: the World Cup page from its cell in the lottery grid (no arguments: the finalists tab first),
 * its champion (1501) and finalists (1502) lists from the server, two finalist picks to the pay page.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {

    @Test
    public void championAndFinalistListsThenTwoPicksPaid() throws Exception {
        // No @Before here, so the test starts the server and logs in itself before adding data.
        TestServer.start();
        Screens.logIn("token-1001", 1);
        JsonObject worldCup = new JsonObject();
        worldCup.addProperty("LotteryID", 15);
        worldCup.addProperty("LotteryName", "世界杯");
        worldCup.addProperty("QuickFlag", 0);
        worldCup.addProperty("OrderNo", 13);
        // Added before the grid screen is opened, so the cell can be there when the screen loads.
        TestServer.store().list("homeLotteries").add(worldCup);
        AC_ContainFGBase lotteries = Screens.open(FG_Lottery_List.class, null);
        Screens.awaitText(lotteries, "世界杯");
        AdapterView<?> grid = (AdapterView<?>) lotteries.findViewById(R.id.mygridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((BN_Lottery) grid.getAdapter().getItem(i)).getLotteryID() == 15) {
                grid.performItemClick(null, i, i);
            }
        }
        AC_ContainFGBase page = Picks.next(lotteries, FG_Football_WorldCup_Page.class);
        // Both fragments use lv_worldcup_content, so each list is found in its own fragment's view
        // rather than from the activity.
        ListView champions = (ListView) Screens.fragment(page, FG_WorldCup_Content.class).getView().findViewById(R.id.lv_worldcup_content);
        ListView finalists = (ListView) Screens.fragment(page, FG_WorldCup_Content_2.class).getView().findViewById(R.id.lv_worldcup_content);
        // Waits for 6 champion rows and 3 finalist rows, so both server lists have loaded before
        // any row is clicked.
        TestServer.await(() -> champions.getAdapter().getCount() == 6 && finalists.getAdapter().getCount() == 3);
        Screens.awaitText(page, "巴西—法国");

        finalists.performItemClick(Picks.row(finalists, 0), 0, 0);                   // 巴西—法国, 16
        finalists.performItemClick(Picks.row(finalists, 2), 2, 2);                   // 巴西—阿根廷, 20
        Screens.fragment(page, FG_WorldCup_Content_2.class).getView().findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(page, FG_WorldCupJC_ConfirmOrder.class);
        // Two picks, one bet each at 2 yuan: 4 yuan.
        Screens.awaitText(order, "2注 1倍 共4元");
        // The range is each pick's odds × 2 yuan: 16 × 2 = 32 and 20 × 2 = 40.
        Screens.awaitText(order, "预计奖金：32.0~40.0元");
        order.findViewById(R.id.tv_lottery_buy).performClick();
        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.next(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals("4", buy.get("TotalMoney").getAsString());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(1502, number.get("PlayTypeID").getAsInt());
        // Rows 0 and 2 are sent as 1 and 3, each followed by a semicolon.
        assertEquals("1;3;", number.get("Number").getAsString());
    }
}
