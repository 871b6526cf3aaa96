/*
 * Reuses the double-color-ball order flow for another front/back ball lottery, with a zhuijia
 * (add-on) switch. Turning it on marks every bet in the list and every bet added later, so
 * calculateResult prices each bet at 3 instead of 2 and getPlayTypeId moves it to the add-on play
 * types. The screen's view lookup, adapter, random pick, cache key and picking page are replaced,
 * and the rest of the flow is inherited.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.bet.adapter.ShuangseBallBetAdapter;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * 大乐透投注单：追加投注时每注3元，其余同双色球投注单。
 */
public class FG_LotteryNumberLetouConfirmOrder extends FG_LotteryNumberConfirmOrder {

    protected LinearLayout view_letou_zhuijia;
    protected ImageView iv_letou_zhuijia;
    /**
     * This page-wide switch is copied onto each bet, and the per-bet flag is what pricing and play
     * type read.
     */
    protected boolean zhuijia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the parent has built the view, so this title and name replace the parent's. A
        // name from loadSalePeriod can still replace lotteryName later.
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.daletou_list));
        lotteryName = getResources().getString(R.string.daletou);
        view_letou_zhuijia.setVisibility(View.VISIBLE);
        view_letou_zhuijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setZhuijia(!zhuijia);
            }
        });
        return view;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        view_letou_zhuijia = (LinearLayout) view.findViewById(R.id.view_letou_zhuijia);
        iv_letou_zhuijia = (ImageView) view.findViewById(R.id.iv_letou_zhuijia);
    }

    /**
     * 追加对列表里每一注生效
     */
    protected void setZhuijia(boolean zhuijia) {
        // Every existing bet is updated before totals are recomputed, so the list never mixes
        // add-on and plain bets.
        this.zhuijia = zhuijia;
        iv_letou_zhuijia.setImageResource(zhuijia ? R.drawable.icon_hook_5 : R.drawable.icon_hook_4);
        for (BN_Shuangse_Ball_Bet bet : (List<BN_Shuangse_Ball_Bet>) adapter.getTs()) {
            bet.setZhuihao(zhuijia);
        }
        adapter.notifyDataSetChanged();
        refreshTotal();
    }

    @Override
    protected void addBet(BN_Shuangse_Ball_Bet bet) {
        // Bets coming back from the picking page or the cache-free paths take the current switch
        // state before they are added.
        bet.setZhuihao(zhuijia);
        super.addBet(bet);
    }

    @Override
    protected void updateBet(BN_Shuangse_Ball_Bet bet) {
        bet.setZhuihao(zhuijia);
        super.updateBet(bet);
    }

    @Override
    protected void createAdapter() {
        adapter = new ShuangseBallBetAdapter(getActivity());
    }

    @Override
    protected BN_Shuangse_Ball_Bet buildDefaultBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        // Five front balls from 01–35 and two back balls from 01–12, each group in ascending
        // order.
        bet.setRedBalls(randomBalls(1, 35, 5, true));
        bet.setBlueBalls(randomBalls(1, 12, 2, false));
        bet.setZhuihao(zhuijia);
        return bet;
    }

    @Override
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet bet) {
        // A bet marked as add-on costs 3 per unit bet instead of 2.
        int unit = bet.isZhuihao() ? 3 : 2;
        int front = LotteryUtil.countSelected(bet.getRedBalls());
        int frontTuo = LotteryUtil.countSelected(bet.getDantuoRedBalls());
        int back = LotteryUtil.countSelected(bet.getBlueBalls());
        int backTuo = LotteryUtil.countSelected(bet.getDantuoBlueBalls());
        // Only front tuo balls trigger dantuo pricing. Back tuo balls are counted either way and
        // passed on only in that branch.
        if (frontTuo > 0) {
            return LotteryUtil.calcFrontBackDantuoResult(front, frontTuo, back, backTuo, unit);
        }
        return LotteryUtil.calcFrontBackResult(front, back, unit);
    }

    /**
     * 普通 401，胆拖 402；追加 403，追加胆拖 404
     */
    @Override
    protected int getPlayTypeId(BN_Shuangse_Ball_Bet bet) {
        int type = bet.getDantuoRedBalls().size() > 0 ? 402 : 401;
        // The add-on type is the base type plus 2. For example, a dantuo bet with add-on is 402 +
        // 2 = 404.
        return bet.isZhuihao() ? type + 2 : type;
    }

    @Override
    protected void saveBetCache(PrefStore prefStore, String cacheContents) {
        // Uses a key separate from the parent's, so these bets do not mix with double-color-ball
        // bets.
        prefStore.put("dalete_bet", cacheContents);
    }

    @Override
    protected void clearBetCache(PrefStore prefStore) {
        prefStore.put("dalete_bet", "");
    }

    @Override
    protected String loadBetCache(PrefStore prefStore) {
        return prefStore.getString("dalete_bet", "");
    }

    @Override
    protected void openKuai3List() {
        // Opens the picking page with 2 to add bets, or 3 together with the tapped bet to edit it.
        // The results come back as the same continue-add and continue-modify events the parent
        // handles.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "",
                FG_DaLeTou.newBetArguments(adapter.getTs(), 2)));
    }

    @Override
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "",
                FG_DaLeTou.newBetArguments(adapter.getTs(), 3, bet)));
    }
}
