/*
 * Runs the JC football list from Picks.banner(1, 0) through its plays, the full-plays dialog, the
 * order with pass types and multiples, prize optimisation, and the pay request. The helper open
 * waits for the games and their analyses, row scrolls a team's game into view and returns its row,
 * and sure follows 确定 to the order. Every test therefore makes its picks only after open returns.
 * Dialogs are read through ShadowDialog.getLatestDialog after the main looper has been idled or
 * the dialog has been awaited.
 */
package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.football.FG_FootballAndGod;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Detail;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Y6: JC football, from its banner: the games by day, the six plays, picks counted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FootballTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    @Test
    public void gamesByDayInEveryPlayThenPicks() throws Exception {
        AC_ContainFGBase list = open();
        assertNotNull(Screens.fragment(list, FG_FootballAndGod.class));
        ExpandableListView games = (ExpandableListView) list.findViewById(R.id.elv_football);
        // The games come in two groups, one per day.
        assertEquals(2, games.getExpandableListAdapter().getGroupCount());
        // Every play switch must keep the same four games across both days, with 拜仁 as the second
        // game of the second day.
        for (String play : new String[]{"胜平负", "让球胜平负", "比分", "总进球", "半全场", "混合过关"}) {
            Picks.play(list, play);
            ExpandableListAdapter shown = games.getExpandableListAdapter();
            assertEquals(play, 2, shown.getGroupCount());
            assertEquals(play, 4, shown.getChildrenCount(0) + shown.getChildrenCount(1));
            assertEquals(play, "拜仁", ((BN_Football_Game_Info) shown.getChild(1, 1)).getHTeam());
        }
        // One pick in each of two games, so the summary counts two matches.
        row(list, "曼城").findViewById(R.id.ll_num_0).performClick();
        row(list, "皇马").findViewById(R.id.ll_num_2).performClick();
        Screens.awaitText(list, "已选择2场比赛");

        // all plays of 曼城 (its odds from the server): add two goals in all
        row(list, "曼城").findViewById(R.id.tv_selected_games).performClick();
        // The dialog needs the server's odds, so its total-goals cell is awaited instead of being
        // looked up at once.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_jq_num_2) != null);
        Dialog plays = ShadowDialog.getLatestDialog();
        plays.findViewById(R.id.ll_jq_num_2).performClick();
        plays.findViewById(R.id.tv_sure).performClick();
        // Runs the work the dialog's 确定 posted to the main thread before the list's game is read.
        shadowOf(Looper.getMainLooper()).idle();
        BN_Football_Game_Info city = (BN_Football_Game_Info) games.getExpandableListAdapter().getChild(0, 0);
        // The dialog adds to the earlier pick instead of replacing it: the 胜平负 pick stays as 0
        // beside total goals 2, and the count stays at two games.
        assertEquals("[0]", city.getSpfList().toString());
        assertEquals("[2]", city.getTotalScore().toString());
        Screens.awaitText(list, "已选择2场比赛");
    }

    /**
     * The list's 确定 opens the JC order with its picks (home win and draw of 曼城, away win of
     * 皇马, home win of 拜仁). The bet count comes from the app's arithmetic page, the prize range
     * from the server.
     */
    @Test
    @Config(shadows = ShadowScriptWebView.class)
    public void confirmOrderPassTypesPrizeRangeMultipleThenPay() throws Exception {
        AC_ContainFGBase list = open();
        row(list, "曼城").findViewById(R.id.ll_num_0).performClick();
        row(list, "曼城").findViewById(R.id.ll_num_1).performClick();
        row(list, "皇马").findViewById(R.id.ll_num_2).performClick();
        row(list, "拜仁").findViewById(R.id.ll_num_0).performClick();
        AC_ContainFGBase order = sure(list);

        Screens.awaitText(order, "2注 1倍 共4元");                         // 3串1 first: 2 x 1 x 1
        Screens.awaitText(order, "预计奖金：39.44~122.4元");
        // With three games picked, the order starts at 3串1 alone.
        assertEquals("3串1", Picks.text(order, R.id.tv_buy_chuan));
        order.findViewById(R.id.ll_chuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog passTypes = ShadowDialog.getLatestDialog();
        // Ticking 2串1 adds to 3串1 rather than replacing it; the request below lists both pass
        // types.
        Screens.findText(passTypes.getWindow().getDecorView(), "2串1").performClick();
        passTypes.findViewById(R.id.tv_sure).performClick();
        // The 2 bets of 3串1 plus the 5 from the three pairs make 7, which at 2 yuan each is 14.
        Screens.awaitText(order, "7注 1倍 共14元");                        // + 2串1: 2x1 + 2x1 + 1x1
        Screens.awaitText(order, "预计奖金：4.64~240.5元");

        order.findViewById(R.id.et_bei).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 5倍 shortcut, then the ✓ key, sets a multiple of 5. That gives 7 x 5 x 2 = 70 yuan,
        // and both prize ends scale by 5: 4.64 x 5 = 23.2 and 240.5 x 5 = 1202.5.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_5_bei).performClick();
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u2713").performClick();
        Screens.awaitText(order, "7注 5倍 共70元");
        Screens.awaitText(order, "预计奖金：23.2~1202.5元");

        order.findViewById(R.id.tv_lottery_buy).performClick();
        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.next(order, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals("70", buy.get("TotalMoney").getAsString());
        assertEquals(1, buy.get("LotteryID").getAsInt());
        assertEquals(5, buy.get("Multi").getAsInt());
        JsonObject number = buy.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(101, number.get("PlayTypeID").getAsInt());
        // Game 001's two picks are joined by a slash, and both pass types follow the bar.
        assertEquals("001=1_3/1,002=1_0,004=1_3|2*1,3*1", number.get("Number").getAsString());
    }

    /**
     * From the JC order to prize optimisation: 20 yuan spread over the two bets (the highest and
     * lowest prize of a bet shown), +/- on the amount, then the cold tab's plan, then pay.
     */
    @Test
    @Config(shadows = ShadowScriptWebView.class)
    public void prizeOptimisation() throws Exception {
        AC_ContainFGBase list = open();
        row(list, "曼城").findViewById(R.id.ll_num_0).performClick();
        row(list, "曼城").findViewById(R.id.ll_num_1).performClick();
        row(list, "皇马").findViewById(R.id.ll_num_2).performClick();
        AC_ContainFGBase order = sure(list);
        Screens.awaitText(order, "2注 1倍 共4元");
        // Only two games are picked here, so there is one pass type with two bets.
        order.findViewById(R.id.ll_prize_optimize).performClick();

        AC_ContainFGBase optimize = Picks.next(order, FG_JC_PrizeOptimize.class);
        ListAdapter plans = ((ListView) optimize.findViewById(R.id.lv_prize)).getAdapter();
        TestServer.await(() -> plans.getCount() == 2);                                   // one unit each
        Screens.awaitText(optimize, "2注，共4元");
        Screens.awaitText(optimize, "平均优化：各注奖金接近");
        optimize.findViewById(R.id.et_count).performClick();
        // 20 yuan is 10 units at 2 yuan. The average plan splits them 8 and 2 so that both bets
        // pay near 200.
        Picks.keypad("20");
        Screens.awaitText(optimize, "10注，共20元");
        assertEquals(24.65, ((BN_Game_Detail) plans.getItem(0)).getSingleMoney(), 0.001);   // 2 x 1.45 x 8.50
        assertEquals(8, ((BN_Game_Detail) plans.getItem(0)).getMultiple());              // about 200 each
        assertEquals(2, ((BN_Game_Detail) plans.getItem(1)).getMultiple());
        Screens.awaitText(optimize, "最高奖金：197.2元，最低奖金：153.0元");                // 8 x 24.65, 2 x 76.5
        // The plus and minus buttons step by one unit of 2 yuan: 20 to 22 and back. Idling after
        // each tap lets the plan recount before the next one.
        Screens.findText(optimize.findViewById(R.id.ll_count), "+").performClick();
        assertEquals("22", Picks.text(optimize, R.id.et_count));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.findText(optimize.findViewById(R.id.ll_count), "-").performClick();
        assertEquals("20", Picks.text(optimize, R.id.et_count));
        shadowOf(Looper.getMainLooper()).idle();

        // The label's parent is the tab frame. Its height is checked so the click goes to a tab
        // that is laid out.
        View coldTab = (View) Screens.awaitText(optimize, "博冷优化").getParent();            // the tab's label
        assertEquals(R.id.fl_scheme_3, coldTab.getId());
        assertTrue(coldTab.getHeight() > 0);
        coldTab.performClick();                                                          // cold: the 76.5 bet
        // The cold plan puts 9 of the 10 units on the 76.5 bet and 1 on the other: 9 x 76.5 =
        // 688.5 and 1 x 24.65.
        TestServer.await(() -> ((BN_Game_Detail) plans.getItem(1)).getMultiple() == 9);
        Screens.awaitText(optimize, "博冷优化：最难中奖的一注奖金最高");
        Screens.awaitText(optimize, "最高奖金：688.5元，最低奖金：24.65元");

        optimize.findViewById(R.id.tv_lottery_buy).performClick();
        JsonObject buy = JsonParser.parseString(Screens.fragment(Picks.next(optimize, FG_PayWebviewPage.class),
                FG_PayWebviewPage.class).fetchPayResult()).getAsJsonObject();
        assertEquals("20", buy.get("TotalMoney").getAsString());
        // Entry 1 is the cold bet, and its 9 units at 2 yuan cost 18.
        JsonObject cold = buy.getAsJsonArray("Number").get(1).getAsJsonObject();
        assertEquals("001=1_1,002=1_0|2*1", cold.get("Number").getAsString());
        assertEquals("18", cold.get("Money").getAsString());
    }

    /** A pick in 胜平负, which leaves out 拜仁 (not open there), keeps 拜仁 in 混合过关. */
    @Test
    public void aPickInAPlayThatLeavesAGameOutKeepsItInTheOthers() throws Exception {
        // Game 4 is edited in the server store before open, because the list takes its games from
        // the server when it loads.
        TestServer.store().find("jcFootballGames", "ID", 4).addProperty("PSState", "1,0,1,1,1");
        AC_ContainFGBase list = open();
        Picks.play(list, "胜平负");
        row(list, "曼城").findViewById(R.id.ll_num_0).performClick();
        Screens.awaitText(list, "已选择1场比赛");
        Picks.play(list, "混合过关");
        ExpandableListAdapter shown = ((ExpandableListView) list.findViewById(R.id.elv_football)).getExpandableListAdapter();
        // All four games come back in 混合过关, 拜仁 among them, although 拜仁 was left out of 胜平负.
        assertEquals(4, shown.getChildrenCount(0) + shown.getChildrenCount(1));
        assertEquals("拜仁", ((BN_Football_Game_Info) shown.getChild(1, 1)).getHTeam());
    }

    /** Taps the list's 确定 and follows it to the JC order. */
    private static AC_ContainFGBase sure(AC_ContainFGBase list) {
        list.findViewById(R.id.btn_sure).performClick();
        return Picks.next(list, FG_LotteryJC_ConfirmOrder.class);
    }

    /**
     * The list from its banner, once the server's games and then their analyses are shown (the
     * analyses redraw the list and clear what was picked before them).
     */
    private static AC_ContainFGBase open() throws Exception {
        AC_ContainFGBase list = Picks.banner(1, 0);
        Screens.awaitText(list, "曼城");
        Screens.awaitText(list, "近5场交锋 曼城3胜");
        return list;
    }

    /** The row of a team's game, scrolled into view. */
    private static View row(AC_ContainFGBase page, String team) throws Exception {
        ExpandableListView games = (ExpandableListView) page.findViewById(R.id.elv_football);
        ExpandableListAdapter shown = games.getExpandableListAdapter();
        // Selecting a child scrolls the list to it. If a team appears more than once, the last
        // match found is the one selected.
        for (int g = 0; g < shown.getGroupCount(); g++) {
            for (int c = 0; c < shown.getChildrenCount(g); c++) {
                if (team.equals(((BN_Football_Game_Info) shown.getChild(g, c)).getHTeam())) {
                    games.setSelectedChild(g, c, true);
                }
            }
        }
        // Idling lays out the scrolled list so that the team's text can be found on screen.
        shadowOf(Looper.getMainLooper()).idle();
        View view = Screens.awaitText(page, team);
        // Climbs from the team's text to the first ancestor that holds ll_num_0: the row with the
        // odds cells the tests click.
        while (view.findViewById(R.id.ll_num_0) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
