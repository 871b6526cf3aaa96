/*
 * Adapts the shared ball picker of FG_Shuangse_Ball to 大乐透. It sizes the grids at 35 front and 12
 * back balls, caps front dan balls at 4, and adds a second back grid for the back tuo balls. That
 * extra grid takes part in the back-zone click rule, the bet count, building and restoring a bet,
 * and allAdapters. A random pick clears everything, switches to normal mode and fills 5 front and
 * 2 back balls. Confirming opens the Letou order screen.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * 大乐透选号：前区 5 个(01-35)，后区 2 个(01-12)；胆拖投注前区胆码 1-4 个，后区胆码最多 1 个。
 */
public class FG_DaLeTou extends FG_Shuangse_Ball {

    RecyclerView rv_dan_tuo_blue_ball_2;
    TextView tv_blue_dantuo_hint_2;

    /**
     * Back tuo grid, created in initBalls. Every override below that touches the back zone in 胆拖
     * mode must include it.
     */
    protected AD_LotteryBallRecycle tuoBlueAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_daletou;
    }

    @Override
    protected String getLotteryTitle() {
        return getResources().getString(R.string.daletou);
    }

    @Override
    protected int getDefaultLotteryId() {
        return 4;
    }

    @Override
    protected void initBalls() {
        // The front grids hold 35 balls and the back grids 12. Each dan/tuo pair shares a range,
        // so a position means the same number in both grids.
        redAdapter = createBallAdapter(rv_normal_red_ball, 35, true);
        blueAdapter = createBallAdapter(rv_normal_blue_ball, 12, false);
        danAdapter = createBallAdapter(rv_dan_tuo_red_ball_1, 35, true);
        tuoAdapter = createBallAdapter(rv_dan_tuo_red_ball_2, 35, true);
        danBlueAdapter = createBallAdapter(rv_dan_tuo_blue_ball, 12, false);
        tuoBlueAdapter = createBallAdapter(rv_dan_tuo_blue_ball_2, 12, false);
    }

    @Override
    protected int getMaxDan() {
        return 4;
    }

    /**
     * 后区胆码最多1个，胆拖不同号
     */
    @Override
    protected void onBallClick(AD_LotteryBallRecycle adapter, int position) {
        // Only selecting an unselected back ball in either back 胆拖 grid goes through this rule.
        // Deselecting, and every front grid, go straight to the base.
        if ((adapter == danBlueAdapter || adapter == tuoBlueAdapter) && !adapter.getBalls().get(position).isSelected()) {
            // If one back dan ball is already chosen, a second one is refused with dan_max_hint(1)
            // and the click stops here.
            if (adapter == danBlueAdapter && LotteryUtil.countSelected(danBlueAdapter.getBalls()) >= 1) {
                toast(getResources().getString(R.string.dan_max_hint, 1));
                return;
            }
            // Choosing a number in one back grid clears the same position in the other, so 05 can
            // never be both dan and tuo. The other grid is redrawn to show the change.
            AD_LotteryBallRecycle other = adapter == danBlueAdapter ? tuoBlueAdapter : danBlueAdapter;
            other.getBalls().get(position).setSelected(false);
            other.notifyDataSetChanged();
        }
        // The base handles the click itself only after the cross-grid rule has run.
        super.onBallClick(adapter, position);
    }

    @Override
    protected BN_LotteryResult calculateResult() {
        if (dantuoMode) {
            // The counts of front dan, front tuo, back dan and back tuo selections are passed in
            // that order. The last argument is 2 in both modes.
            return LotteryUtil.calcFrontBackDantuoResult(LotteryUtil.countSelected(danAdapter.getBalls()),
                    LotteryUtil.countSelected(tuoAdapter.getBalls()), LotteryUtil.countSelected(danBlueAdapter.getBalls()),
                    LotteryUtil.countSelected(tuoBlueAdapter.getBalls()), 2);
        }
        return LotteryUtil.calcFrontBackResult(LotteryUtil.countSelected(redAdapter.getBalls()), LotteryUtil.countSelected(blueAdapter.getBalls()), 2);
    }

    @Override
    protected BN_Shuangse_Ball_Bet buildBet() {
        // The base builds everything it knows of. Only the back tuo balls are added here, and only
        // in 胆拖 mode.
        BN_Shuangse_Ball_Bet bet = super.buildBet();
        if (dantuoMode) {
            bet.setDantuoBlueBalls(LotteryUtil.copySelectedBalls(tuoBlueAdapter.getBalls()));
        }
        return bet;
    }

    @Override
    protected void restoreBet(BN_Shuangse_Ball_Bet bet) {
        // This reads the current dantuoMode, so the back tuo balls come back only if the screen is
        // already in 胆拖 mode when the bet is restored.
        super.restoreBet(bet);
        if (dantuoMode) {
            LotteryUtil.markSelectedBalls(tuoBlueAdapter.getBalls(), bet.getDantuoBlueBalls());
        }
    }

    @Override
    protected List<AD_LotteryBallRecycle> allAdapters() {
        // The base's list is extended in place, so every caller of allAdapters also covers the
        // back tuo grid.
        List<AD_LotteryBallRecycle> list = super.allAdapters();
        list.add(tuoBlueAdapter);
        return list;
    }

    @Override
    protected void randomSelect() {
        // Clearing first and forcing normal mode ensures no 胆拖 selection survives.
        // refreshBetResult then recounts for the new 5 + 2 pick.
        clearSelection();
        showMode(R.string.normal_bet);
        LotteryUtil.randomSelectBalls(redAdapter, 1, 35, 5);
        LotteryUtil.randomSelectBalls(blueAdapter, 1, 12, 2);
        refreshBetResult();
    }

    @Override
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        // The bet and the current lotteryId travel to the confirm screen as arguments.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "",
                FG_LotteryNumberLetouConfirmOrder.newBetArguments(bet, lotteryId)));
    }
}
