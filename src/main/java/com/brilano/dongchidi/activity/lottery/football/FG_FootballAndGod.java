/*
 * Football lottery screen with an extra confirm step. The base class handles each click first.
 * Then the sure button, when a pass type is chosen, wraps the selected games in a BN_JC_Bet,
 * serializes it with Gson and opens the JC order confirmation with it and the current
 * footballType.
 */
package com.brilano.dongchidi.activity.lottery.football;

import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_Football_Lottery;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryJC_ConfirmOrder;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;

/**
 * 竞彩足球购彩入口：比赛列表连同高手分析（FG_Football_Lottery 在每场比赛下附分析）。
 * 确定 with games and a pass type opens the JC order (lottery 1) with the chosen games.
 */
public class FG_FootballAndGod extends FG_Football_Lottery {

    @Override
    public void onClick(View v) {
        // Base handling runs first, for every click.
        super.onClick(v);
        if (v.getId() == R.id.btn_sure && isPassTypeSelected()) {
            BN_JC_Bet games = new BN_JC_Bet();
            games.setBets(getSelectedGames());
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryJC_ConfirmOrder.class.getName(), "",
                    FG_LotteryJC_ConfirmOrder.newBetBundle(new Gson().toJson(games), 1, footballType)));
        }
    }
}
