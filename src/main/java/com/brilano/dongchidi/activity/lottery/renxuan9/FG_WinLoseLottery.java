/*
 * Makes the pick-nine list page serve the win-lose game. loadConfig swaps in play type 11, a
 * 14-game minimum and its own hint and title. postArithLottery asks for a prize calculation only
 * once enough games are picked. goToOrderConfirm saves the adapter's games under REN_9_STORE, the
 * key FG_RenXuan9_OrderConfirm.onCreateView reads, then opens FG_RenXuan14_OrderConfirm.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;

/**
 * 胜负彩（任选14）：本期 14 场都要选，投注单为 FG_RenXuan14_OrderConfirm。
 */
public class FG_WinLoseLottery extends FG_RenXuan9 {

    @Override
    protected void loadConfig() {
        // Sent through createBundle to the confirm sheet, which multiplies it by 100 and adds 1
        // for the play type id.
        playType = 11;
        minGameCount = 14;
        hintText = getResources().getString(R.string.ren_xuan_14_hint_1);
        title = getResources().getString(R.string.win_lose_cai);
    }

    /**
     * 注数是 14 场所选结果数之积（14串1），列表页按此计算
     */
    @Override
    protected void postArithLottery() {
        // Posts nothing while fewer than minGameCount games are picked.
        if (countValidGames() != -1) {
            BN_Lottery_Js js = new BN_Lottery_Js();
            js.setArrMaxSP(buildArrCountJson());
            // An int followed by a String concatenates, so 14 gives "14", the resource text, then
            // "1".
            js.setPassType(minGameCount + getResources().getString(R.string.chuan) + 1);
            js.setArithCount(1);
            js.setArrCount(buildArrCountJson());
            ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
            event.setLottery_js(js);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void goToOrderConfirm() {
        // Leaves quietly if the adapter is not set yet.
        if (adapter == null) return;
        if (countValidGames() == -1) {
            toast(hintText);
        } else {
            BN_JC_Bet bet = new BN_JC_Bet();
            bet.setRen9Bets(adapter.getTs());
            // Must be saved before startActivity, because the confirm sheet reads this key when
            // its view is created.
            new PrefStore(getActivity(), "REN_9_STORE").put("REN_9_STORE", new Gson().toJson(bet));
            // Passes playType in the bundle the confirm sheet expects.
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan14_OrderConfirm.class.getName(),
                    getResources().getString(R.string.win_lose_cai), FG_RenXuan9_OrderConfirm.createBundle(playType)));
        }
    }
}
