package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.lottery.football.FG_FootballAndGod;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the pickers and orders refuse or cap, and the JC single-game rule. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** Five red balls are no bet: the picker says so and opens nothing; the sixth makes one, then the order caps the chase at 50 periods. */
    @Test
    public void lessThanOneBetIsRefusedAndTheChaseIsCapped() throws Exception {
        AC_ContainFGBase picker = Picks.banner(3, 0);
        Picks.balls(picker, R.id.rv_normal_red_ball, 0, 1, 2, 3, 4);
        Picks.balls(picker, R.id.rv_normal_blue_ball, 0);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_less_lottery_hint).getVisibility());
        picker.findViewById(R.id.btn_sure).performClick();
        assertEquals("号码不足一注，请继续选号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        Picks.balls(picker, R.id.rv_normal_red_ball, 5);
        picker.findViewById(R.id.btn_sure).performClick();
        AC_ContainFGBase order = Picks.next(picker, FG_LotteryNumberConfirmOrder.class);
        EditText periods = (EditText) order.findViewById(R.id.et_qi);
        periods.setText("60");
        assertEquals("50", periods.getText().toString());
        assertEquals("最多追50期", ShadowToast.getTextOfLatestToast());
        assertEquals("1注 1倍 50期 共100元", Picks.text(order, R.id.tv_price_num));
        periods.setText("0");
        assertEquals("1", periods.getText().toString());
    }

    /**
     * One JC game is a single bet only where its plays sell singly (曼城's do, 皇马's win-draw-lose
     * does not): then the pass type is 单关, else there is none and buying is refused.
     */
    @Test
    @Config(shadows = ShadowScriptWebView.class)
    public void oneJcGameIsASingleOnlyWhereItSellsSingly() throws Exception {
        AC_ContainFGBase list = Picks.banner(1, 0);
        Screens.awaitText(list, "近5场交锋 曼城3胜");
        AC_ContainFGBase single = order(list, "曼城");
        Screens.awaitText(single, "1注 1倍 共2元");
        assertEquals("单关", Picks.text(single, R.id.tv_buy_chuan));

        AC_ContainFGBase none = order(list, "皇马");
        Screens.awaitText(none, "注数为0，请检查所选比赛");
        none.findViewById(R.id.tv_lottery_buy).performClick();
        assertEquals("请选择过关方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** The JC order of one game's home win, picked alone on the list. */
    private static AC_ContainFGBase order(AC_ContainFGBase list, String team) {
        ExpandableListAdapter games = ((ExpandableListView) list.findViewById(R.id.elv_football)).getExpandableListAdapter();
        BN_JC_Bet bet = new BN_JC_Bet();
        for (int c = 0; c < games.getChildrenCount(0); c++) {
            BN_Football_Game_Info game = (BN_Football_Game_Info) games.getChild(0, c);
            game.getSpfList().clear();
            if (team.equals(game.getHTeam())) {
                game.getSpfList().add(0);
            }
        }
        bet.setBets(Screens.fragment(list, FG_FootballAndGod.class).getSelectedGames());
        return Screens.open(FG_LotteryJC_ConfirmOrder.class, FG_LotteryJC_ConfirmOrder.newBetBundle(new Gson().toJson(bet), 1, 1));
    }
}
