/*
 * Builds and edits the 11-pick-5 bet slip inside its container by filling in the hooks of the base
 * slip: the adapter, a random default bet, the count and number string for each bet, the play type
 * id, the cache storage and the picker page. The play type of the first listed bet decides what a
 * random bet looks like. positionCount and chooseCount turn a type into how many positions and how
 * many balls it needs, and calculateResult, buildBallNumber and buildDefaultBet all branch on
 * them. The old argument switches the cache key and the picker page. Back key events from the
 * container are handed to onBackKeyDown.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_5_of_11;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_5_of_11_old;
import com.brilano.dongchidi.activity.lottery.FG_SmartZhuihao;
import com.brilano.dongchidi.activity.lottery.bet.adapter.ShuangseBetAdapter;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.Xuan5_of_11_Enum;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;

/**
 * 11选5投注单，放在 FG_Lottery_5_of_11_ConfirmOrder_Contianer 里（标题栏和倒计时在容器上）。
 * 参数 old 为 true 时是旧11选5：缓存键和选号页不同。
 */
public class FG_Lottery_5_of_11_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * Read from the arguments in initData and used by getCacheKey and openPicker.
     */
    protected boolean old;
    /**
     * 机选的玩法，跟随列表第一注
     */
    protected int xuan5Type = Xuan5_of_11_Enum.XUAN_5_OF_11_4.value();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the base builds the view, the head bar is hidden because the container shows the
        // title, the random-five row is hidden and the smart zhuihao row is shown.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        llRandomFive.setVisibility(View.GONE);
        ll_smart_zhuihao.setVisibility(View.VISIBLE);
        lotteryName = getResources().getString(R.string.xuan_5_of_11);
        return view;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // No arguments or no "old" key gives false. The flag is set before super.initData so any
        // hook the base reaches from there already sees it.
        old = args != null && args.getBoolean("old");
        super.initData();
    }

    @Override
    protected void createAdapter() {
        adapter = new ShuangseBetAdapter(getActivity());
    }

    @Override
    protected void syncKuai3Type() {
        // With an empty list the type keeps its last value, which starts as XUAN_5_OF_11_4.
        if (adapter.getTs().size() > 0) {
            xuan5Type = ((BN_Shuangse_Ball_Bet) adapter.getTs().get(0)).getXuan_5_of_11_type();
        }
    }

    /**
     * 前二/前三直选的位数，其余为 1
     */
    protected static int positionCount(int type) {
        // XUAN_5_OF_11_9 gives 2 positions, XUAN_5_OF_11_11 gives 3, and every other type gives 1.
        return type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value() ? 2 : type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value() ? 3 : 1;
    }

    /**
     * 一组号码的玩法要选的个数：任选N 为 N，前一 1，前二组选 2，前三组选 3
     */
    protected static int chooseCount(int type) {
        // Types up to XUAN_5_OF_11_7 return their own value as the count, so these enum values
        // must equal the number of balls; for example, a type of 2 asks for 2 balls.
        if (type <= Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            return type;
        }
        // XUAN_5_OF_11_8 gives 1 and XUAN_5_OF_11_10 gives 2; anything else gives 3. Callers only
        // use this when positionCount is 1.
        return type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value() ? 1 : type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value() ? 2 : 3;
    }

    @Override
    protected BN_Shuangse_Ball_Bet buildDefaultBet() {
        // Syncing first makes the random bet use the first listed bet's play type.
        syncKuai3Type();
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setXuan_5_of_11_type(xuan5Type);
        // The name is indexed by the offset from XUAN_5_OF_11_1, so the string array must follow
        // enum order. A type outside that range throws.
        bet.setXuan_5_of_11_name(getResources().getStringArray(R.array.xuan_5_of_11_types)[xuan5Type - Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()]);
        int positions = positionCount(xuan5Type);
        if (positions == 1) {
            bet.setXuan_5_of_11_1(randomBalls(1, 11, chooseCount(xuan5Type), true));
        } else {
            // 直选各位不同号
            int[] nums = LotteryUtil.randomDistinct(1, 11, positions);
            // Each distinct number becomes its own one-ball position list, padded to two digits
            // and marked red and selected.
            List<List<BN_Num>> lists = new ArrayList<>();
            for (int num : nums) {
                BN_Num ball = new BN_Num();
                ball.setBallNum(LotteryUtil.padTwoDigits(num));
                ball.setRedBall(true);
                ball.setSelected(true);
                lists.add(new ArrayList<>(Arrays.asList(ball)));
            }
            // lists holds exactly `positions` entries, so index 2 is only read when there are 3
            // positions.
            bet.setXuan_5_of_11_1(lists.get(0));
            bet.setXuan_5_of_11_2(lists.get(1));
            if (positions == 3) {
                bet.setXuan_5_of_11_3(lists.get(2));
            }
        }
        return bet;
    }

    @Override
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet bet) {
        int type = bet.getXuan_5_of_11_type();
        int count1 = LotteryUtil.countSelected(bet.getXuan_5_of_11_1());
        int positions = positionCount(type);
        // Direct-pick types pass the selected count of every position. All other types pass one
        // group's count together with how many balls the type needs.
        if (positions == 2) {
            return LotteryUtil.calcPick5Pair(count1, LotteryUtil.countSelected(bet.getXuan_5_of_11_2()), 2);
        } else if (positions == 3) {
            return LotteryUtil.calcTripleCombo(count1, LotteryUtil.countSelected(bet.getXuan_5_of_11_2()),
                    LotteryUtil.countSelected(bet.getXuan_5_of_11_3()), 2);
        }
        return LotteryUtil.calcXuan5Result(count1, chooseCount(type), 2);
    }

    /**
     * 直选各位用"|"分开
     */
    @Override
    protected String buildBallNumber(BN_Shuangse_Ball_Bet bet) {
        // For example, a two-position bet produces the first position's joined numbers, then "|",
        // then the second's. Single-group types produce one group only.
        int positions = positionCount(bet.getXuan_5_of_11_type());
        String number = LotteryUtil.joinNums(bet.getXuan_5_of_11_1());
        if (positions > 1) {
            number += "|" + LotteryUtil.joinNums(bet.getXuan_5_of_11_2());
        }
        if (positions > 2) {
            number += "|" + LotteryUtil.joinNums(bet.getXuan_5_of_11_3());
        }
        return number;
    }

    /**
     * 彩种编号后接两位玩法编号，彩种 7 的任选二为 702
     */
    @Override
    protected int getPlayTypeId(BN_Shuangse_Ball_Bet bet) {
        // The id is built as a string and then parsed. For example, lotteryId 7 with type 2 gives
        // "7" + "02" = "702".
        return Integer.parseInt(lotteryId + LotteryUtil.padTwoDigits(bet.getXuan_5_of_11_type()));
    }

    /**
     * 智能追号只对一注：奖金按玩法固定
     */
    @Override
    protected void startSmartZhuihao() {
        // An empty slip returns silently. More than one bet shows the hint.
        if (adapter.getTs().size() != 1) {
            if (adapter.getTs().size() > 1) {
                toast(getResources().getString(R.string.quick_zhuihao_hint_1));
            }
            return;
        }
        BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) adapter.getTs().get(0);
        BN_LotteryResult result = calculateResult(bet);
        // The single bet must also be worth exactly one count, so a multi-count or invalid bet
        // gets the same hint.
        if (result == null || result.getCount() != 1) {
            toast(getResources().getString(R.string.quick_zhuihao_hint_1));
            return;
        }
        Bundle bundle = FG_SmartZhuihao.newArguments(lotteryId, bet.getXuan_5_of_11_type(), buildBuyJson());
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SmartZhuihao.class.getName(), "", bundle));
    }

    protected String getCacheKey() {
        // The ternary binds before the +, so the old key carries no lotteryId while the new key
        // gets it appended (lotteryId 7 gives "XUAN_5_OF_11_BET7"). Each new 11-pick-5 lottery
        // therefore keeps its own slip, and all old ones share one.
        return old ? "XUAN_5_OF_11_OLD_BET" : "XUAN_5_OF_11_BET" + lotteryId;
    }

    @Override
    protected void saveBetCache(PrefStore prefStore, String cacheContents) {
        prefStore.put(getCacheKey(), cacheContents);
    }

    @Override
    protected void clearBetCache(PrefStore prefStore) {
        // Clearing stores an empty string, and loadBetCache defaults to "" as well, so a cleared
        // slip and a never-saved slip read the same.
        prefStore.put(getCacheKey(), "");
    }

    @Override
    protected String loadBetCache(PrefStore prefStore) {
        return prefStore.getString(getCacheKey(), "");
    }

    @Override
    protected void openKuai3List() {
        // The list entry passes no bet and the edit entry passes the bet being edited. Both go
        // through openPicker, so the old flag chooses the page.
        openPicker(FG_Lottery_5_of_11.newBetArguments(lotteryId, 2, null));
    }

    @Override
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        openPicker(FG_Lottery_5_of_11.newBetArguments(lotteryId, 3, bet));
    }

    protected void openPicker(Bundle bundle) {
        String picker = old ? FG_Lottery_5_of_11_old.class.getName() : FG_Lottery_5_of_11.class.getName();
        startActivity(AC_ContainFGBase.createIntent(getActivity(), picker, "", bundle));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        // The base handles the event first. Only the back key task then goes on to onBackKeyDown.
        super.onEventMainThread(event);
        // 容器把返回键转成这个事件
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN) {
            onBackKeyDown();
        }
    }
}
