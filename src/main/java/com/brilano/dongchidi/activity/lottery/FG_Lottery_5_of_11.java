/*
 * Lets the user pick an 11-ball lottery bet in one of several play types. Group plays use one
 * grid, and positional straight plays use two or three grids. The play type comes from a bet being
 * edited or from the preference stored under lotteryType, and showPlayType reshapes the grids and
 * hints for it. Ball taps go through onBallClick, which stops two positions sharing a number
 * before refreshBetResult recounts the bet. loadSalePeriod shows the current period and last draw,
 * and starts a countdown that reloads the period when it ends. Confirming builds a bet and either
 * posts it back to an order page over EventBus or opens the confirm-order container.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryListPrize;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.Xuan5_of_11_Enum;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 11选5选号：任选二至任选八、前一、前二/前三直选与组选。玩法从标题栏下拉选择，保存在 lotteryType 键下。
 */
public class FG_Lottery_5_of_11 extends FG_SugarbeanBase {

    TextView tv_red_normal_hint;
    LinearLayout llRandom;
    LinearLayout ll_clean;
    TextView tv_less_lottery_hint;
    LinearLayout ll_lottery_price;
    LinearLayout ll_lottery_num;
    TextView tv_lottery_num;
    TextView tv_lottery_price;
    Button btn_sure;
    TextView tv_prize_money_hint;
    View view_line_prize_hint;
    TextView tv_miss_title_1, tv_miss_title_2, tv_miss_title_3;
    TextView tv_selected_num_1, tv_selected_num_2, tv_selected_num_3;
    LinearLayout ll_5_of_11_2, ll_5_of_11_3;
    LinearLayout ll_history_prize;
    TextView tv_last_prize;
    TextView tv_time_end;
    TextView tv_current_qi;
    TextView tv_prize_num_1, tv_prize_num_2, tv_prize_num_3, tv_prize_num_4, tv_prize_num_5;
    RecyclerView rv_5_of_11_1, rv_5_of_11_2, rv_5_of_11_3;
    LinearLayout ll_prize_poll;
    ViewFlipper vf_prize;

    /**
     * 玩法的保存键，旧11选5用 XUAN_5_OF_11_OLD_TYPE
     */
    protected String lotteryType = "XUAN_5_OF_11_TYPE";
    /**
     * 带到投注单的彩种编号
     */
    protected int confirmOrderExtra;
    protected int lotteryId;
    protected int fromPage;
    /**
     * The default play type, used only when no edited bet is passed and nothing is saved under
     * lotteryType.
     */
    protected int playType = Xuan5_of_11_Enum.XUAN_5_OF_11_4.value();
    protected BN_Shuangse_Ball_Bet modifyBet;
    /**
     * Index 0 is the single group grid, or the first position in positional play; 1 and 2 are the
     * second and third positions.
     */
    protected AD_LotteryBallRecycle[] adapters = new AD_LotteryBallRecycle[3];
    /**
     * At most one timer runs: startCountDown cancels the old one before starting another, and
     * onDestroyView cancels the last one.
     */
    protected CountDownTimer countDownTimer;

    public static Bundle newArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * From the order: fromPage 2 adds a bet, 3 edits bet.
     */
    public static Bundle newBetArguments(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = newArguments(lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_lottery_5_of_11, container), "");
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
            fromPage = args.getInt("fromPage");
            modifyBet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
        }
        // goConfirmOrder passes this value, not lotteryId, so a subclass can change what the order
        // page receives after this assignment.
        confirmOrderExtra = lotteryId;
        // An edited bet's own type takes priority over the saved preference.
        playType = modifyBet != null ? modifyBet.getXuan_5_of_11_type() : appSharedPreferences.getInt(lotteryType, playType);
        // The grid fields must already be bound here. The adapter index follows this array order.
        RecyclerView[] grids = {rv_5_of_11_1, rv_5_of_11_2, rv_5_of_11_3};
        for (int i = 0; i < 3; i++) {
            adapters[i] = createBallAdapter(grids[i]);
        }
        List<BN_Lottery_Type> types = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.xuan_5_of_11_types);
        // Item ids are enum values, but names are picked by ordinal, so the string array must list
        // the types in enum declaration order.
        for (Xuan5_of_11_Enum e : Xuan5_of_11_Enum.values()) {
            BN_Lottery_Type type = new BN_Lottery_Type();
            type.setTypeId(e.value());
            type.setTypeName(names[e.ordinal()]);
            types.add(type);
        }
        mHeadViewRelativeLayout.setKuai3SlideDownItems(types);
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
        List<String> menu = new ArrayList<>();
        // Play rule is the only overflow menu entry. Its string id comes back through
        // onMessageForward.
        menu.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(menu);
        // The grids are shaped for the play type before the edited numbers are marked, so the
        // refresh below counts the right grids.
        showPlayType(playType);
        if (modifyBet != null) {
            LotteryUtil.markSelectedBalls(adapters[0].getBalls(), modifyBet.getXuan_5_of_11_1());
            LotteryUtil.markSelectedBalls(adapters[1].getBalls(), modifyBet.getXuan_5_of_11_2());
            LotteryUtil.markSelectedBalls(adapters[2].getBalls(), modifyBet.getXuan_5_of_11_3());
            refreshBetResult();
        }
        loadSalePeriod();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks, and the reload in onFinish, once the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    protected AD_LotteryBallRecycle createBallAdapter(RecyclerView recyclerView) {
        List<BN_Num> balls = new ArrayList<>();
        // Balls 1 to 11 sit at positions 0 to 10, so a ball's position is its number minus one.
        // Six columns give a row of six and a row of five.
        for (int i = 1; i <= 11; i++) {
            BN_Num num = new BN_Num();
            num.setBallNum(LotteryUtil.padTwoDigits(i));
            num.setRedBall(true);
            balls.add(num);
        }
        final AD_LotteryBallRecycle[] holder = new AD_LotteryBallRecycle[1];
        holder[0] = new AD_LotteryBallRecycle(getActivity(), balls, new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                onBallClick(holder[0], position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(holder[0]);
        return holder[0];
    }

    /**
     * 直选各位不能同号
     */
    protected void onBallClick(AD_LotteryBallRecycle adapter, int position) {
        BN_Num ball = adapter.getBalls().get(position);
        // Applies only when turning a ball on in two- or three-position play. That number is then
        // cleared in every other grid; for example, picking ball 5 as the first position drops any
        // ball 5 chosen for second or third.
        if (!ball.isSelected() && getPositionCount() > 1) {
            for (AD_LotteryBallRecycle other : adapters) {
                if (other != adapter) {
                    other.getBalls().get(position).setSelected(false);
                    other.notifyDataSetChanged();
                }
            }
        }
        ball.setSelected(!ball.isSelected());
        adapter.notifyItemChanged(position);
        refreshBetResult();
    }

    /**
     * 前二直选 2 位，前三直选 3 位，其余 1 组号码
     */
    protected int getPositionCount() {
        return playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value() ? 2 : playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value() ? 3 : 1;
    }

    /**
     * 一组号码的玩法要选的个数：任选N 为 N，前一 1，前二组选 2，前三组选 3
     */
    protected int getChooseCount() {
        // For the pick-N types, the type value itself is how many numbers to choose, so those enum
        // values must equal N.
        if (playType <= Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            return playType;
        }
        return playType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value() ? 1 : playType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value() ? 2 : 3;
    }

    protected void showPlayType(int type) {
        playType = type;
        int positions = getPositionCount();
        // The name is looked up by offset from XUAN_5_OF_11_1. This matches the ordinal lookup in
        // onCreateView only when the enum values are consecutive in declaration order.
        String name = getResources().getStringArray(R.array.xuan_5_of_11_types)[type - Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()];
        mHeadViewRelativeLayout.setTv_slide_down(name);
        mHeadViewRelativeLayout.setSelectedId(type);
        // The second grid shows for two or three positions, and the third only for three.
        ll_5_of_11_2.setVisibility(positions > 1 ? View.VISIBLE : View.GONE);
        ll_5_of_11_3.setVisibility(positions > 2 ? View.VISIBLE : View.GONE);
        tv_selected_num_1.setText(getResources().getString(positions > 1 ? R.string.position_first : R.string.select_num));
        tv_selected_num_2.setText(getResources().getString(R.string.position_second));
        tv_selected_num_3.setText(getResources().getString(R.string.position_third));
        // Positional plays show the number of positions in the hint; group plays show how many
        // numbers to choose.
        tv_red_normal_hint.setText(positions > 1 ? getResources().getString(R.string.xuan_5_of_11_position_hint, positions)
                : getResources().getString(R.string.xuan_5_of_11_choose_hint, getChooseCount()));
        tv_prize_money_hint.setText(getResources().getString(R.string.xuan_5_of_11_prize_hint, LotteryUtil.getXuan5Count(type)));
        refreshBetResult();
    }

    protected BN_LotteryResult calculateResult() {
        int count1 = LotteryUtil.countSelected(adapters[0].getBalls());
        int positions = getPositionCount();
        // Two-position play counts grids 0 and 1; three-position play counts all three grids.
        if (positions == 2) {
            return LotteryUtil.calcPick5Pair(count1, LotteryUtil.countSelected(adapters[1].getBalls()), 2);
        } else if (positions == 3) {
            return LotteryUtil.calcTripleCombo(count1, LotteryUtil.countSelected(adapters[1].getBalls()),
                    LotteryUtil.countSelected(adapters[2].getBalls()), 2);
        }
        BN_LotteryResult result = LotteryUtil.calcXuan5Result(count1, getChooseCount(), 2);
        // A zero count from LotteryUtil is treated like null, so the random-pick hint shows in
        // place of a zero-bet price.
        return result == null || result.getCount() == 0 ? null : result;
    }

    protected void refreshBetResult() {
        BN_LotteryResult result = calculateResult();
        tv_less_lottery_hint.setVisibility(result == null ? View.VISIBLE : View.GONE);
        ll_lottery_num.setVisibility(result == null ? View.GONE : View.VISIBLE);
        ll_lottery_price.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result != null) {
            tv_lottery_num.setText(String.valueOf(result.getCount()));
            tv_lottery_price.setText(String.valueOf(result.getAccountMoney()));
        }
    }

    protected void clearSelection() {
        for (AD_LotteryBallRecycle adapter : adapters) {
            for (BN_Num num : adapter.getBalls()) {
                num.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        refreshBetResult();
    }

    /**
     * 机选：直选各位不同号，其余选够一注
     */
    protected void randomSelect() {
        clearSelection();
        int positions = getPositionCount();
        if (positions > 1) {
            // Picks distinct numbers, one per position, then uses number minus one as the adapter
            // index. For example, {7, 2} selects position 6 in the first grid and position 1 in
            // the second.
            int[] nums = LotteryUtil.randomDistinct(1, 11, positions);
            for (int i = 0; i < positions; i++) {
                LotteryUtil.selectBall(adapters[i], nums[i] - 1);
            }
        } else {
            // Group plays pick the required count from the first grid only.
            LotteryUtil.randomSelectBalls(adapters[0], 1, 11, getChooseCount());
        }
        refreshBetResult();
    }

    protected BN_Shuangse_Ball_Bet buildBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setXuan_5_of_11_type(playType);
        // The display name saved with the bet uses the same offset lookup as showPlayType.
        bet.setXuan_5_of_11_name(getResources().getStringArray(R.array.xuan_5_of_11_types)[playType - Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()]);
        bet.setXuan_5_of_11_1(LotteryUtil.copySelectedBalls(adapters[0].getBalls()));
        // Only the grids shown for this play type go into the bet.
        if (getPositionCount() > 1) {
            bet.setXuan_5_of_11_2(LotteryUtil.copySelectedBalls(adapters[1].getBalls()));
        }
        if (getPositionCount() > 2) {
            bet.setXuan_5_of_11_3(LotteryUtil.copySelectedBalls(adapters[2].getBalls()));
        }
        return bet;
    }

    /**
     * 当前期号、销售截止倒计时和上期开奖号码
     */
    protected void loadSalePeriod() {
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                // Skips the whole update when the view field is unset.
                if (tv_current_qi == null) {
                    return;
                }
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, time.getBaseName()));
                if (!TextUtils.isEmpty(time.getLotteryName())) {
                    mHeadViewRelativeLayout.setTitle(time.getLotteryName());
                }
                tv_last_prize.setText(getResources().getString(R.string.last_prize_issue, TextUtils.isEmpty(time.getPreName()) ? "-" : time.getPreName()));
                // Fills up to five slots from the comma-split last winning number. Slots past the
                // split length, or every slot if the split is null, show '-'.
                String[] nums = LotteryUtil.splitComma(time.getPreWinNumber());
                TextView[] views = {tv_prize_num_1, tv_prize_num_2, tv_prize_num_3, tv_prize_num_4, tv_prize_num_5};
                for (int i = 0; i < views.length; i++) {
                    views[i].setText(nums != null && i < nums.length ? nums[i] : "-");
                }
                // Time left is the end time minus the server's current time, both parsed the same
                // way. If either side fails to parse, it counts as 0.
                startCountDown(parseTime(time.getBaseEndTime()) - parseTime(time.getNowTime()));
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    protected long parseTime(String time) {
        try {
            // A null time throws NullPointerException inside parse. It is caught like a format
            // error, giving 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 截止后取下一期
     */
    protected void startCountDown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Negative time left is clamped to 0, so a period that has already closed finishes at once
        // and triggers a reload.
        countDownTimer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long left) {
                if (tv_time_end != null) {
                    // Minutes are not capped at 59. For example, 125000 ms left shows 02:05, and
                    // 5400000 ms shows 90:00.
                    tv_time_end.setText(String.format(Locale.CHINA, "%02d:%02d", left / 60000, left / 1000 % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tv_time_end != null) {
                    tv_time_end.setText("00:00");
                    // Reaching zero fetches the next period, and its response starts a new
                    // countdown.
                    loadSalePeriod();
                }
            }
        };
        countDownTimer.start();
    }

    protected void showPlayRule() {
        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "7280", getResources().getString(R.string.play_rule), 2023, true);
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        if (event == R.string.play_rule) {
            showPlayRule();
        } else if (event >= Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() && event <= Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            clearSelection();
            appSharedPreferences.put(lotteryType, Integer.valueOf(event));
            showPlayType(event);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clean:
                clearSelection();
                break;
            case R.id.tv_less_lottery_hint:
                randomSelect();
                break;
            case R.id.ll_history_prize:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(),
                        getResources().getString(R.string.prize_history), FG_NumLotteryListPrize.newArguments(lotteryId)));
                break;
            case R.id.btn_sure:
                // The result is recomputed on submit rather than read from the visible rows.
                if (calculateResult() == null) {
                    toast(getResources().getString(R.string.lottery_select_less_hint));
                    break;
                }
                BN_Shuangse_Ball_Bet bet = buildBet();
                // When opened from the order page, the bet goes back as an event tagged for add or
                // modify, and an edited bet's position is copied onto it. Otherwise the
                // confirm-order container opens. In both cases this page then finishes.
                if (fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD || fromPage == FG_Shuangse_Ball.FROM_CONFIRM_MODIFY) {
                    ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD
                            ? ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD : ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
                    if (modifyBet != null) {
                        bet.setPosition(modifyBet.getPosition());
                    }
                    event.ball_bet = bet;
                    EventBus.getDefault().post(event);
                } else {
                    goConfirmOrder(bet);
                }
                finishActivity();
                break;
        }
    }

    protected void goConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newArguments(bet, confirmOrderExtra);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle));
    }
}
