/*
 * Bet slip for 3D numbers in three play types: type 0 is direct with three positions, and types 1
 * and 2 use one number group. It fills in the base hooks with the adapter, a random direct bet,
 * counts, the number string, a play type id and a single fixed cache key. A period the picker
 * passed in is restored in initData and stops the sale period fetch. lotteryId is derived from
 * playTypeOne after the view is built.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_Fucai_3D;
import com.brilano.dongchidi.activity.lottery.bet.adapter.ShuangseBetAdapterTwo;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 福彩3D投注单：直选、组三、组六三种玩法，排列3 (FG_Lottery_Pailie_3_ConfirmOrder) 换玩法编号和缓存键。
 */
public class FG_Lottery_Fucai_3D_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * 直选、组三、组六的玩法编号
     */
    protected int playTypeOne = 501;
    /**
     * getPlayTypeId maps fucai_3D_type 1 to playTypeTwo and any other non-zero type to
     * playTypeThree.
     */
    protected int playTypeTwo = 502;
    protected int playTypeThree = 503;
    /**
     * 彩种名称，下单时作为 LotteryName
     */
    protected String noMoreDataText;
    /**
     * 投注单上的号码，带回选号页
     */
    protected List<BN_Shuangse_Ball_Bet> betNumbers;

    /**
     * lotteryData is the period the picker showed; it is sent as JSON since the bean is not
     * Serializable.
     */
    public static Bundle createArguments(BN_Shuangse_Ball_Bet bet, BN_LotteryTime lotteryData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        // A null lotteryData is written as JSON "null" and read back by Gson as null, so initData
        // then leaves the issue fields alone.
        bundle.putString("lotteryData", new Gson().toJson(lotteryData));
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.fucai_3d_list));
        noMoreDataText = getResources().getString(R.string.fucai_3d);
        return view;
    }

    /**
     * 排列3在 super.onCreateView 之后才设玩法编号，所以等视图建好后再取彩期；彩种编号由玩法编号得出
     * (501 为 5，601 为 6)。选号页已带来彩期时不再取。
     */
    @Override
    protected void loadSalePeriod() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // lotteryId is set on every run, even when the fetch is skipped. 501 / 100 gives 5
                // through integer division.
                lotteryId = playTypeOne / 100;
                // A null activity means the fragment was detached before the posted task ran, so
                // no request is made.
                if (TextUtils.isEmpty(issueName) && getActivity() != null) {
                    FG_Lottery_Fucai_3D_ConfirmOrder.super.loadSalePeriod();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // openKuai3List and openKuai3Bet hand this list to the picker.
        betNumbers = adapter.getTs();
        Bundle args = getArguments();
        // No arguments, or no "lotteryData" key (Gson returns null for a null string), leave
        // lotteryData null.
        BN_LotteryTime lotteryData = args == null ? null : new Gson().fromJson(args.getString("lotteryData"), BN_LotteryTime.class);
        if (lotteryData != null) {
            issueId = String.valueOf(lotteryData.getID());
            issueName = lotteryData.getBaseName();
        }
    }

    @Override
    protected void createAdapter() {
        adapter = new ShuangseBetAdapterTwo(getActivity());
    }

    /**
     * 机选一注直选，每位一个 0-9
     */
    @Override
    protected BN_Shuangse_Ball_Bet buildDefaultBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        // Type 0 is the direct play, so all three positions get a digit.
        bet.setFucai_3D_type(0);
        bet.setFucai_3D_1(randomDigit());
        bet.setFucai_3D_2(randomDigit());
        bet.setFucai_3D_3(randomDigit());
        return bet;
    }

    protected List<BN_Num> randomDigit() {
        BN_Num num = new BN_Num();
        // One digit from 0 to 9 per position. Positions are drawn independently, so a bet such as
        // 3, 3, 7 can occur.
        num.setBallNum(String.valueOf(LotteryUtil.randomDistinct(0, 9, 1)[0]));
        num.setRedBall(true);
        num.setSelected(true);
        List<BN_Num> list = new ArrayList<>();
        list.add(num);
        return list;
    }

    @Override
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet bet) {
        int count1 = LotteryUtil.countSelected(bet.getFucai_3D_1());
        // Type 0 passes all three position counts. Type 1 and every other type pass only the first
        // group's count.
        if (bet.getFucai_3D_type() == 0) {
            return LotteryUtil.calcTripleProduct(count1, LotteryUtil.countSelected(bet.getFucai_3D_2()),
                    LotteryUtil.countSelected(bet.getFucai_3D_3()), 2);
        } else if (bet.getFucai_3D_type() == 1) {
            return LotteryUtil.calcPairResult(count1, 2);
        }
        return LotteryUtil.calcTripleResult(count1, 2);
    }

    /**
     * 直选"百位|十位|个位"，组选只有一组号码
     */
    @Override
    protected String buildBallNumber(BN_Shuangse_Ball_Bet bet) {
        if (bet.getFucai_3D_type() == 0) {
            return LotteryUtil.joinNums(bet.getFucai_3D_1()) + "|" + LotteryUtil.joinNums(bet.getFucai_3D_2()) + "|"
                    + LotteryUtil.joinNums(bet.getFucai_3D_3());
        }
        return LotteryUtil.joinNums(bet.getFucai_3D_1());
    }

    @Override
    protected int getPlayTypeId(BN_Shuangse_Ball_Bet bet) {
        // Type 0 gives playTypeOne (501), type 1 gives playTypeTwo (502), and anything else gives
        // playTypeThree (503).
        return bet.getFucai_3D_type() == 0 ? playTypeOne : bet.getFucai_3D_type() == 1 ? playTypeTwo : playTypeThree;
    }

    @Override
    protected String buildBuyJson() {
        // The lottery name set in onCreateView replaces lotteryName before the base builds the
        // purchase JSON, unless it is empty.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            lotteryName = noMoreDataText;
        }
        return super.buildBuyJson();
    }

    @Override
    protected void saveBetCache(PrefStore prefStore, String betCacheKey) {
        // The parameter holds the cache contents despite its name. The key is fixed, so every slip
        // of this class shares one cache.
        prefStore.put("FUCAI_3D_BET", betCacheKey);
    }

    @Override
    protected void clearBetCache(PrefStore prefStore) {
        // Clearing stores "", which is also the default loadBetCache returns.
        prefStore.put("FUCAI_3D_BET", "");
    }

    @Override
    protected String loadBetCache(PrefStore prefStore) {
        return prefStore.getString("FUCAI_3D_BET", "");
    }

    @Override
    protected void openKuai3List() {
        // Reopens the picker with the whole current slip.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "",
                FG_Fucai_3D.newBetArguments(betNumbers, 2)));
    }

    @Override
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        // Same as the list entry, plus the bet being edited.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "",
                FG_Fucai_3D.newBetArguments(betNumbers, 3, bet)));
    }
}
