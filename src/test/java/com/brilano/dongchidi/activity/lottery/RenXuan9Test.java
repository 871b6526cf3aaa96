package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_RenXuan14_OrderConfirm;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_RenXuan9_OrderConfirm;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Y8: Ren 9 and win-lose (all 14), from their banners: the games, picks, the bet count, the pay page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class RenXuan9Test {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** Ten games, the first with two results: any 9 of them, 1 + 9 x 2 = 19 bets. */
    @Test
    public void renNineOverTenGames() throws Exception {
        AC_ContainFGBase list = Picks.banner(12, 0);
        Screens.awaitText(list, "阿森纳");
        ListView games = (ListView) list.findViewById(R.id.lv_ren_xuan_9);
        Picks.row(games, 0).findViewById(R.id.ll_num_1).performClick();
        for (int i = 0; i < 10; i++) {
            Picks.row(games, i).findViewById(R.id.ll_num_0).performClick();
        }
        Screens.awaitText(list, "19注，共38元");
        list.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(list, FG_RenXuan9_OrderConfirm.class);
        Screens.awaitText(order, "38×1倍 共38元");
        JsonObject buy = pay(order);
        assertEquals("38", buy.get("TotalMoney").getAsString());
        assertEquals("31,3,3,3,3,3,3,3,3,3,-,-,-,-", buy.getAsJsonArray("Number").get(0).getAsJsonObject().get("Number").getAsString());
    }

    /** Win-lose takes all 14 games: the product of the results picked, here 2 bets. */
    @Test
    public void winLoseAllFourteen() throws Exception {
        AC_ContainFGBase list = Picks.banner(11, 0);
        assertNotNull(Screens.fragment(list, FG_WinLoseLottery.class));
        Screens.awaitText(list, "阿森纳");
        ListView games = (ListView) list.findViewById(R.id.lv_ren_xuan_9);
        for (int i = 0; i < 13; i++) {
            Picks.row(games, i).findViewById(R.id.ll_num_0).performClick();
        }
        list.findViewById(R.id.btn_sure).performClick();
        assertNull("13 games are refused", shadowOf(list).getNextStartedActivity());
        Picks.row(games, 13).findViewById(R.id.ll_num_0).performClick();
        Picks.row(games, 13).findViewById(R.id.ll_num_2).performClick();
        Screens.awaitText(list, "2注，共4元");
        list.findViewById(R.id.btn_sure).performClick();

        AC_ContainFGBase order = Picks.next(list, FG_RenXuan14_OrderConfirm.class);
        Screens.awaitText(order, "4×1倍 共4元");
        JsonObject buy = pay(order);
        assertEquals(11, buy.get("LotteryID").getAsInt());
        assertEquals("4", buy.get("TotalMoney").getAsString());
    }

    private static JsonObject pay(AC_ContainFGBase order) {
        order.findViewById(R.id.tv_lottery_buy).performClick();
        return JsonParser.parseString(Screens.fragment(Picks.next(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
    }
}
