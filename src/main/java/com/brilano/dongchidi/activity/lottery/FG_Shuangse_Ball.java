/*
 * Lets the user pick red and blue balls for one bet, either as a plain pick from two grids or as a
 * dan-tuo pick from three grids, and keeps the bet count and price on screen up to date. Every
 * ball click goes through onBallClick, which flips the ball's selected flag and then calls
 * refreshBetResult. refreshBetResult asks calculateResult for a result built only from the grids
 * of the current mode. The dantuoMode flag, set by showMode or restoreBet, decides which grids
 * calculateResult, buildBet and the visible layout use. On confirm, buildBet copies the chosen
 * balls into a bet, and submitBet either posts it back to the order over EventBus or opens a new
 * order with it; the screen then finishes.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryListPrize;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 双色球选号：普通投注选 6-20 个红球(01-33)和 1-16 个蓝球(01-16)，胆拖投注选 1-5 个胆码和拖码。
 * 确认后进入投注单；从投注单进入时（fromPage 2 继续选号，3 修改一注）把号码发回投注单。
 */
public class FG_Shuangse_Ball extends FG_SugarbeanBase {

    /**
     * These are fromPage values. Any other value, including the 0 read when no fromPage argument
     * is given, makes submitBet open a new order instead of posting back.
     */
    public static final int FROM_CONFIRM_ADD = 2;
    public static final int FROM_CONFIRM_MODIFY = 3;

    TextView tv_prize_histroy;
    TextView tv_lottery_num_and_time;
    LinearLayout ll_normal_ball;
    RecyclerView rv_normal_red_ball;
    RecyclerView rv_normal_blue_ball;
    LinearLayout ll_dan_tuo_ball;
    RecyclerView rv_dan_tuo_red_ball_1;
    RecyclerView rv_dan_tuo_red_ball_2;
    RecyclerView rv_dan_tuo_blue_ball;
    LinearLayout ll_clean;
    TextView tv_less_lottery_hint;
    LinearLayout ll_lottery_price;
    LinearLayout ll_lottery_num;
    TextView tv_lottery_num;
    TextView tv_lottery_price;
    Button btn_sure;
    TextView tv_red_normal_hint;
    TextView tv_red_dantuo_hint;
    TextView tv_red_dantuo_hint_2;
    TextView tv_blue_dantuo_hint;

    /**
     * There is one adapter per grid: red and blue for plain bets, and dan, tuo and danBlue for
     * dan-tuo bets. Each adapter holds its own BN_Num list, so selections in the hidden mode stay
     * in place but are ignored while that mode is off.
     */
    protected AD_LotteryBallRecycle redAdapter, blueAdapter, danAdapter, tuoAdapter, danBlueAdapter;
    protected boolean dantuoMode;
    protected int lotteryId;
    protected int fromPage;
    /**
     * Set only when the arguments carry a bet to edit. submitBet copies its position onto the
     * rebuilt bet.
     */
    protected BN_Shuangse_Ball_Bet modifyBet;

    public static Bundle newArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * From the order: betNumbers are the bets already on it, fromPage 2 adds a bet.
     */
    public static Bundle newBetArguments(List<BN_Shuangse_Ball_Bet> betNumbers, int fromPage) {
        Bundle bundle = new Bundle();
        // Wrapped in a new ArrayList so the cast to Serializable holds even when the caller passes
        // a list type that is not Serializable.
        bundle.putSerializable("betNumbers", (Serializable) new ArrayList<>(betNumbers));
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * fromPage 3 edits bet, whose position says which row of the order it replaces.
     */
    public static Bundle newBetArguments(List<BN_Shuangse_Ball_Bet> betNumbers, int fromPage, BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = newBetArguments(betNumbers, fromPage);
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(getLayoutId(), container);
        View view = addChildView(contentView, getLotteryTitle());
        Bundle args = getArguments();
        // The default id holds unless the arguments give lotteryId. The bet-argument bundles never
        // set it, so an entry from the order keeps getDefaultLotteryId.
        lotteryId = getDefaultLotteryId();
        if (args != null) {
            lotteryId = args.getInt("lotteryId", lotteryId);
            fromPage = args.getInt("fromPage");
            modifyBet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
        }
        // The adapters must exist before restoreBet marks balls in them. restoreBet must run
        // before showMode so that the restored dantuoMode picks the visible grids and the first
        // count shown.
        initBalls();
        if (modifyBet != null) {
            restoreBet(modifyBet);
        }
        List<String> modes = new ArrayList<>();
        // The header menu items are string resource ids written as text. onMessageForward matches
        // the chosen item against the same ids.
        modes.add(String.valueOf(R.string.normal_bet));
        modes.add(String.valueOf(R.string.dantuo_bet));
        mHeadViewRelativeLayout.setSlideDownItems(modes);
        showMode(dantuoMode ? R.string.dantuo_bet : R.string.normal_bet);
        loadSalePeriod();
        return view;
    }

    protected int getLayoutId() {
        return R.layout.fg_shuangse_ball;
    }

    protected String getLotteryTitle() {
        return getResources().getString(R.string.shuangse_ball);
    }

    protected int getDefaultLotteryId() {
        return 3;
    }

    protected void initBalls() {
        // The dan and tuo grids both hold 33 red balls, so a position in one names the same number
        // in the other; onBallClick relies on this.
        redAdapter = createBallAdapter(rv_normal_red_ball, 33, true);
        blueAdapter = createBallAdapter(rv_normal_blue_ball, 16, false);
        danAdapter = createBallAdapter(rv_dan_tuo_red_ball_1, 33, true);
        tuoAdapter = createBallAdapter(rv_dan_tuo_red_ball_2, 33, true);
        danBlueAdapter = createBallAdapter(rv_dan_tuo_blue_ball, 16, false);
    }

    /**
     * Balls 01 to max in a grid of seven; a click toggles the ball, see onBallClick.
     */
    protected AD_LotteryBallRecycle createBallAdapter(RecyclerView recyclerView, int max, boolean red) {
        List<BN_Num> balls = new ArrayList<>();
        // Position i-1 holds ball i, so position 0 is ball 1. A 33-ball grid with seven columns
        // fills four full rows and puts five balls on a fifth.
        for (int i = 1; i <= max; i++) {
            BN_Num num = new BN_Num();
            num.setBallNum(LotteryUtil.padTwoDigits(i));
            num.setRedBall(red);
            balls.add(num);
        }
        // A one-slot array lets the listener, which is built before the adapter exists, reach its
        // adapter once it has been assigned.
        final AD_LotteryBallRecycle[] holder = new AD_LotteryBallRecycle[1];
        holder[0] = new AD_LotteryBallRecycle(getActivity(), balls, new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                onBallClick(holder[0], position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(holder[0]);
        return holder[0];
    }

    /**
     * 胆码与拖码不能同号，胆码超过上限时提示
     */
    protected void onBallClick(AD_LotteryBallRecycle adapter, int position) {
        BN_Num ball = adapter.getBalls().get(position);
        // The dan limit and the dan/tuo exclusion apply only when selecting a ball. Deselecting
        // any ball is always allowed.
        if (!ball.isSelected()) {
            // Example: with five dan balls chosen and getMaxDan returning 5, a sixth click shows
            // the hint and leaves the ball unselected.
            if (adapter == danAdapter && LotteryUtil.countSelected(danAdapter.getBalls()) >= getMaxDan()) {
                toast(getResources().getString(R.string.dan_max_hint, getMaxDan()));
                return;
            }
            // Only the dan and tuo grids exclude each other; for the red, blue and danBlue grids,
            // other is null. Choosing 07 as a tuo ball while 07 is a dan ball clears the dan 07
            // first.
            AD_LotteryBallRecycle other = adapter == danAdapter ? tuoAdapter : adapter == tuoAdapter ? danAdapter : null;
            if (other != null) {
                other.getBalls().get(position).setSelected(false);
                other.notifyDataSetChanged();
            }
        }
        ball.setSelected(!ball.isSelected());
        adapter.notifyItemChanged(position);
        refreshBetResult();
    }

    protected int getMaxDan() {
        return 5;
    }

    /**
     * 注数和金额；号码不够一注时显示提示
     */
    protected BN_LotteryResult calculateResult() {
        // Counts come only from the current mode's grids. A null result means the picks do not
        // make one bet, and both refreshBetResult and the confirm button rely on that.
        if (dantuoMode) {
            return LotteryUtil.calcPick6DantuoResult(LotteryUtil.countSelected(danAdapter.getBalls()),
                    LotteryUtil.countSelected(tuoAdapter.getBalls()), LotteryUtil.countSelected(danBlueAdapter.getBalls()), 2);
        }
        return LotteryUtil.calcPick6Result(LotteryUtil.countSelected(redAdapter.getBalls()), LotteryUtil.countSelected(blueAdapter.getBalls()), 2);
    }

    protected BN_Shuangse_Ball_Bet buildBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        // Dan balls go into redBalls and tuo balls into dantuoRedBalls. restoreBet reads a
        // non-empty dantuoRedBalls as a dan-tuo bet, so a plain bet must leave that list empty.
        if (dantuoMode) {
            bet.setRedBalls(LotteryUtil.copySelectedBalls(danAdapter.getBalls()));
            bet.setDantuoRedBalls(LotteryUtil.copySelectedBalls(tuoAdapter.getBalls()));
            bet.setBlueBalls(LotteryUtil.copySelectedBalls(danBlueAdapter.getBalls()));
        } else {
            bet.setRedBalls(LotteryUtil.copySelectedBalls(redAdapter.getBalls()));
            bet.setBlueBalls(LotteryUtil.copySelectedBalls(blueAdapter.getBalls()));
        }
        return bet;
    }

    protected void restoreBet(BN_Shuangse_Ball_Bet bet) {
        // getDantuoRedBalls must not return null here, because size() is called on it directly.
        dantuoMode = bet.getDantuoRedBalls().size() > 0;
        if (dantuoMode) {
            LotteryUtil.markSelectedBalls(danAdapter.getBalls(), bet.getRedBalls());
            LotteryUtil.markSelectedBalls(tuoAdapter.getBalls(), bet.getDantuoRedBalls());
            LotteryUtil.markSelectedBalls(danBlueAdapter.getBalls(), bet.getBlueBalls());
        } else {
            LotteryUtil.markSelectedBalls(redAdapter.getBalls(), bet.getRedBalls());
            LotteryUtil.markSelectedBalls(blueAdapter.getBalls(), bet.getBlueBalls());
        }
    }

    protected List<AD_LotteryBallRecycle> allAdapters() {
        List<AD_LotteryBallRecycle> list = new ArrayList<>();
        list.add(redAdapter);
        list.add(blueAdapter);
        list.add(danAdapter);
        list.add(tuoAdapter);
        list.add(danBlueAdapter);
        return list;
    }

    protected void clearSelection() {
        for (AD_LotteryBallRecycle adapter : allAdapters()) {
            for (BN_Num num : adapter.getBalls()) {
                num.setSelected(false);
            }
            // The grids of both modes are cleared, not just the visible ones.
            adapter.notifyDataSetChanged();
        }
        refreshBetResult();
    }

    /**
     * 机选一注普通号码
     */
    protected void randomSelect() {
        // Clearing first means the random pick starts from empty grids in both modes. Switching to
        // plain mode makes the picked balls the ones that are counted.
        clearSelection();
        showMode(R.string.normal_bet);
        // The red grid is given range 1 to 33 with count 6, and the blue grid range 1 to 16 with
        // count 1.
        LotteryUtil.randomSelectBalls(redAdapter, 1, 33, 6);
        LotteryUtil.randomSelectBalls(blueAdapter, 1, 16, 1);
        // Needed again because the refreshes inside clearSelection and showMode ran before any
        // ball was picked.
        refreshBetResult();
    }

    protected void refreshBetResult() {
        BN_LotteryResult result = calculateResult();
        // When there are too few picks, the count and price rows give way to the hint. Tapping the
        // hint makes onClick run a random pick.
        if (result == null) {
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.GONE);
        } else {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(result.getCount()));
            tv_lottery_price.setText(String.valueOf(result.getAccountMoney()));
        }
    }

    protected void showMode(int mode) {
        // Any id other than dantuo_bet selects plain mode.
        dantuoMode = mode == R.string.dantuo_bet;
        ll_normal_ball.setVisibility(dantuoMode ? View.GONE : View.VISIBLE);
        ll_dan_tuo_ball.setVisibility(dantuoMode ? View.VISIBLE : View.GONE);
        mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(mode));
        mHeadViewRelativeLayout.setSelectedId(mode);
        refreshBetResult();
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        if (event == R.string.normal_bet || event == R.string.dantuo_bet) {
            showMode(event);
        }
    }

    protected void loadSalePeriod() {
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                // The response can arrive after the view is gone, so the text view is checked
                // before use. Errors leave the period text unchanged.
                if (tv_lottery_num_and_time != null) {
                    tv_lottery_num_and_time.setText(getResources().getString(R.string.lottery_num_and_time, time.getBaseName(), time.getBaseEndTime()));
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prize_histroy:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(),
                        getResources().getString(R.string.prize_history), FG_NumLotteryListPrize.newArguments(lotteryId)));
                break;
            case R.id.ll_clean:
                clearSelection();
                break;
            case R.id.tv_less_lottery_hint:
                randomSelect();
                break;
            case R.id.btn_sure:
                // calculateResult is checked first so that buildBet only runs when the picks make
                // at least one bet.
                BN_Shuangse_Ball_Bet bet = calculateResult() == null ? null : buildBet();
                if (bet == null) {
                    toast(getResources().getString(R.string.lottery_select_less_hint));
                } else {
                    submitBet(bet);
                }
                break;
        }
    }

    /**
     * 从投注单来的号码发回投注单，否则打开投注单
     */
    protected void submitBet(BN_Shuangse_Ball_Bet bet) {
        // When the user came from the order, the bet goes back as an event instead of opening a
        // second order.
        if (fromPage == FROM_CONFIRM_ADD || fromPage == FROM_CONFIRM_MODIFY) {
            ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(fromPage == FROM_CONFIRM_ADD
                    ? ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD : ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
            if (modifyBet != null) {
                // Copying the edited row's position lets the order replace that row instead of
                // appending. With fromPage 2 there is no modifyBet, so the position stays as
                // built.
                bet.setPosition(modifyBet.getPosition());
            }
            event.ball_bet = bet;
            EventBus.getDefault().post(event);
        } else {
            openConfirmOrder(bet);
        }
        // Runs on both paths, so the picker always closes after a bet is confirmed.
        finishActivity();
    }

    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "",
                FG_LotteryNumberConfirmOrder.newBetArguments(bet, lotteryId)));
    }
}
