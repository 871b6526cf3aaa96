/*
 * Lets the user pick a 3D lottery bet on three 0–9 ball grids, see its bet count and price, and
 * pass it on to an order page. onCreateView reads the arguments and binds the views and grid
 * adapters. It then restores the play type from preferences or from a bet being edited, and asks
 * the server for the current period. Each tap, clear, random pick or play change reaches
 * calculateResult through refreshBetResult, so the count and price follow the grids. On confirm,
 * buildBet copies the selected balls. submitBet then either posts them back to an order page over
 * EventBus or opens a new confirm-order page, and closes this one.
 */
package com.brilano.dongchidi.activity.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryListPrize;
import com.brilano.dongchidi.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 福彩3D选号：直选（百位、十位、个位各选 0-9）、组三（至少 2 个号）、组六（至少 3 个号）。
 * 排列3 (FG_Pailie_3) 继承本页，只换玩法缓存键、走势图和投注单。
 */
public class FG_Fucai_3D extends FG_SugarbeanBase {

    protected TextView tv_lottery_num_and_time;
    protected TextView tv_3d_hint;
    protected View ll_3d_2, ll_3d_3;
    protected TextView tv_3d_title_1;
    protected TextView tv_less_lottery_hint;
    protected View ll_lottery_num, ll_lottery_price;
    protected TextView tv_lottery_num, tv_lottery_price;

    /**
     * One adapter per grid. Index 0 is the hundreds grid in straight play and the only visible
     * grid in the two group plays; 1 and 2 are the tens and units grids.
     */
    protected AD_LotteryBallRecycle[] adapters = new AD_LotteryBallRecycle[3];
    /**
     * 0 直选，1 组三，2 组六
     */
    protected int playType;
    protected int lotteryId;
    /**
     * Read from the arguments. FROM_CONFIRM_ADD or FROM_CONFIRM_MODIFY make submitBet hand the bet
     * back over the event bus instead of opening a new order page.
     */
    protected int fromPage;
    /**
     * The bet being edited, or null. Its play type and numbers are restored in onCreateView, and
     * its position is carried onto the rebuilt bet in submitBet.
     */
    protected BN_Shuangse_Ball_Bet modifyBet;
    /**
     * 当前彩期，随号码带到投注单
     */
    protected BN_LotteryTime lotteryData;
    /**
     * 标题栏玩法前缀，"福彩3D-"
     */
    protected String noDataText;

    public static Bundle newArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle newBetArguments(List<BN_Shuangse_Ball_Bet> betNumbers, int fromPage) {
        return FG_Shuangse_Ball.newBetArguments(betNumbers, fromPage);
    }

    public static Bundle newBetArguments(List<BN_Shuangse_Ball_Bet> betNumbers, int fromPage, BN_Shuangse_Ball_Bet bet) {
        return FG_Shuangse_Ball.newBetArguments(betNumbers, fromPage, bet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because showPlayType puts it in front of the header title, and onCreate runs
        // before onCreateView.
        noDataText = getResources().getString(R.string.fucai_3d) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_fucai_3d, container);
        View view = addChildView(contentView, "");
        // The default is set first, so an argument bundle without lotteryId still gets the id that
        // matches the concrete page.
        lotteryId = getDefaultLotteryId();
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId", lotteryId);
            fromPage = args.getInt("fromPage");
            modifyBet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
        }
        // The views and all three adapters must exist before showPlayType and refreshBetResult run
        // below, since both read them.
        findViews(contentView);
        // The saved type is read first and then replaced by the edited bet's type, so editing
        // reopens the bet in its own play.
        loadPlayType();
        if (modifyBet != null) {
            playType = modifyBet.getFucai_3D_type();
        }
        // Header items are string resource ids written as strings. onMessageForward later gets the
        // chosen id back as an int and maps it to a play type.
        List<String> types = new ArrayList<>();
        types.add(String.valueOf(R.string.zhi_xuan));
        types.add(String.valueOf(R.string.zu_xuan_3));
        types.add(String.valueOf(R.string.zu_xuan_6));
        mHeadViewRelativeLayout.setSlideDownItems(types);
        showPlayType(playType);
        if (modifyBet != null) {
            // Marks the edited bet's numbers after the grids are laid out for its play type. The
            // refresh then shows its count and price.
            LotteryUtil.markSelectedBalls(adapters[0].getBalls(), modifyBet.getFucai_3D_1());
            LotteryUtil.markSelectedBalls(adapters[1].getBalls(), modifyBet.getFucai_3D_2());
            LotteryUtil.markSelectedBalls(adapters[2].getBalls(), modifyBet.getFucai_3D_3());
            refreshBetResult();
        }
        loadSalePeriod();
        return view;
    }

    /**
     * 福彩3D 为 5，排列3 为 6
     */
    protected int getDefaultLotteryId() {
        return this instanceof FG_Pailie_3 ? 6 : 5;
    }

    protected void findViews(View view) {
        tv_lottery_num_and_time = (TextView) view.findViewById(R.id.tv_lottery_num_and_time);
        tv_3d_hint = (TextView) view.findViewById(R.id.tv_3d_hint);
        tv_3d_title_1 = (TextView) view.findViewById(R.id.tv_3d_title_1);
        ll_3d_2 = view.findViewById(R.id.ll_3d_2);
        ll_3d_3 = view.findViewById(R.id.ll_3d_3);
        tv_less_lottery_hint = (TextView) view.findViewById(R.id.tv_less_lottery_hint);
        ll_lottery_num = view.findViewById(R.id.ll_lottery_num);
        ll_lottery_price = view.findViewById(R.id.ll_lottery_price);
        tv_lottery_num = (TextView) view.findViewById(R.id.tv_lottery_num);
        tv_lottery_price = (TextView) view.findViewById(R.id.tv_lottery_price);
        // The grid order fixes each adapter index: rv_3d_1 is 0, rv_3d_2 is 1 and rv_3d_3 is 2.
        int[] grids = {R.id.rv_3d_1, R.id.rv_3d_2, R.id.rv_3d_3};
        for (int i = 0; i < 3; i++) {
            adapters[i] = createBallAdapter((RecyclerView) view.findViewById(grids[i]));
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        // All five clickable views route to onViewClick, so a subclass can change click handling
        // by overriding that one method.
        for (int id : new int[]{R.id.tv_prize_histroy, R.id.tv_trend_chart, R.id.ll_clean, R.id.tv_less_lottery_hint, R.id.btn_sure}) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    protected AD_LotteryBallRecycle createBallAdapter(RecyclerView recyclerView) {
        List<BN_Num> balls = new ArrayList<>();
        // Balls 0 to 9 in order, so a ball's list position equals its digit. Five columns lay them
        // out as two rows.
        for (int i = 0; i <= 9; i++) {
            BN_Num num = new BN_Num();
            num.setBallNum(String.valueOf(i));
            num.setRedBall(true);
            balls.add(num);
        }
        // The one-slot array lets the click listener reach the adapter that is still being
        // constructed in the same statement.
        final AD_LotteryBallRecycle[] holder = new AD_LotteryBallRecycle[1];
        holder[0] = new AD_LotteryBallRecycle(getActivity(), balls, new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                BN_Num ball = holder[0].getBalls().get(position);
                // A tap toggles the ball with no per-grid limit, then the bet is recounted.
                ball.setSelected(!ball.isSelected());
                holder[0].notifyItemChanged(position);
                refreshBetResult();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(holder[0]);
        return holder[0];
    }

    /**
     * 玩法保存在 FUCAI_3D_TYPE，未保存时为直选
     */
    protected void loadPlayType() {
        playType = appSharedPreferences.getInt("FUCAI_3D_TYPE", 0);
    }

    protected void savePlayType(int type) {
        appSharedPreferences.put("FUCAI_3D_TYPE", Integer.valueOf(type));
    }

    /**
     * type must be 0, 1 or 2, because each lookup below indexes a three-entry array with it.
     */
    protected void showPlayType(int type) {
        playType = type;
        int[] names = {R.string.zhi_xuan, R.string.zu_xuan_3, R.string.zu_xuan_6};
        int[] hints = {R.string.fucai_3d_hint_0, R.string.fucai_3d_hint_1, R.string.fucai_3d_hint_2};
        mHeadViewRelativeLayout.setTv_slide_down(noDataText + getResources().getString(names[type]));
        mHeadViewRelativeLayout.setSelectedId(names[type]);
        tv_3d_hint.setText(getResources().getString(hints[type]));
        tv_3d_title_1.setText(getResources().getString(type == 0 ? R.string.position_hundred : R.string.select_num));
        // The tens and units grids appear only in straight play; group plays pick from the first
        // grid alone.
        ll_3d_2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_3d_3.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        refreshBetResult();
    }

    protected void clearSelection() {
        for (AD_LotteryBallRecycle adapter : adapters) {
            for (BN_Num num : adapter.getBalls()) {
                num.setSelected(false);
            }
            // Every grid is redrawn, including grids hidden in group play, so no stale marks
            // remain when straight play is shown again.
            adapter.notifyDataSetChanged();
        }
        refreshBetResult();
    }

    /**
     * 直选每位机选一个，组三机选两个，组六机选三个
     */
    protected void randomSelect() {
        // Clears first so the random pick replaces earlier picks rather than adding to them.
        clearSelection();
        if (playType == 0) {
            for (AD_LotteryBallRecycle adapter : adapters) {
                LotteryUtil.randomSelectBalls(adapter, 0, 9, 1);
            }
        } else {
            // Group three picks two digits and group six picks three, all from the first grid.
            LotteryUtil.randomSelectBalls(adapters[0], 0, 9, playType == 1 ? 2 : 3);
        }
        refreshBetResult();
    }

    /**
     * Counts the selected balls per grid and hands the counts to LotteryUtil. Straight play uses
     * all three counts; group plays use only the first. Callers treat a null result as too few
     * numbers for one bet.
     */
    protected BN_LotteryResult calculateResult() {
        int count1 = LotteryUtil.countSelected(adapters[0].getBalls());
        if (playType == 0) {
            return LotteryUtil.calcTripleProduct(count1, LotteryUtil.countSelected(adapters[1].getBalls()),
                    LotteryUtil.countSelected(adapters[2].getBalls()), 2);
        } else if (playType == 1) {
            return LotteryUtil.calcPairResult(count1, 2);
        }
        return LotteryUtil.calcTripleResult(count1, 2);
    }

    protected void refreshBetResult() {
        BN_LotteryResult result = calculateResult();
        // A null result shows the random-pick hint in place of the count and price rows; tapping
        // that hint runs randomSelect.
        tv_less_lottery_hint.setVisibility(result == null ? View.VISIBLE : View.GONE);
        ll_lottery_num.setVisibility(result == null ? View.GONE : View.VISIBLE);
        ll_lottery_price.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result != null) {
            tv_lottery_num.setText(String.valueOf(result.getCount()));
            tv_lottery_price.setText(String.valueOf(result.getAccountMoney()));
        }
    }

    protected BN_Shuangse_Ball_Bet buildBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setFucai_3D_type(playType);
        bet.setFucai_3D_1(LotteryUtil.copySelectedBalls(adapters[0].getBalls()));
        // Grids hidden in group play are left out of the bet.
        if (playType == 0) {
            bet.setFucai_3D_2(LotteryUtil.copySelectedBalls(adapters[1].getBalls()));
            bet.setFucai_3D_3(LotteryUtil.copySelectedBalls(adapters[2].getBalls()));
        }
        return bet;
    }

    protected void loadSalePeriod() {
        // The response stores the period for the order page and shows its name, end time and last
        // winning number, or '-' when there is none. Errors are ignored, so lotteryData keeps its
        // earlier value, which is null if no load has succeeded.
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                lotteryData = time;
                if (tv_lottery_num_and_time != null) {
                    tv_lottery_num_and_time.setText(getResources().getString(R.string.lottery_num_and_time, time.getBaseName(), time.getBaseEndTime())
                            + "  " + getResources().getString(R.string.last_prize_num, TextUtils.isEmpty(time.getPreWinNumber()) ? "-" : time.getPreWinNumber()));
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prize_histroy:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(),
                        getResources().getString(R.string.prize_history), FG_NumLotteryListPrize.newArguments(lotteryId)));
                break;
            case R.id.tv_trend_chart:
                openTrendChart();
                break;
            case R.id.ll_clean:
                clearSelection();
                break;
            case R.id.tv_less_lottery_hint:
                randomSelect();
                break;
            case R.id.btn_sure:
                // The result is recomputed on submit rather than read from the visible rows.
                if (calculateResult() == null) {
                    toast(getResources().getString(R.string.lottery_select_less_hint));
                } else {
                    submitBet(buildBet());
                }
                break;
        }
    }

    protected void submitBet(BN_Shuangse_Ball_Bet bet) {
        // When opened from the order page, the bet goes back as an event tagged for add or modify,
        // and an edited bet's position is copied onto it. Otherwise a new confirm-order page
        // opens. In both cases this page then finishes.
        if (fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD || fromPage == FG_Shuangse_Ball.FROM_CONFIRM_MODIFY) {
            ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD
                    ? ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD : ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
            if (modifyBet != null) {
                bet.setPosition(modifyBet.getPosition());
            }
            event.ball_bet = bet;
            EventBus.getDefault().post(event);
        } else {
            openConfirmOrder(bet);
        }
        finishActivity();
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        // Maps the three header ids to 0, 1 and 2. Any other event gives -1 and is left to the
        // base class.
        int type = event == R.string.zhi_xuan ? 0 : event == R.string.zu_xuan_3 ? 1 : event == R.string.zu_xuan_6 ? 2 : -1;
        if (type >= 0) {
            // Selections are cleared before switching because each grid's meaning changes with the
            // play type. The type is saved so the next visit restores it.
            clearSelection();
            savePlayType(type);
            showPlayType(type);
        }
    }

    protected void openTrendChart() {
        // The index follows playType; for example, group three (1) opens index.html?f3.
        String[] suffix = {"z1", "f3", "f6"};
        String url = AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?" + suffix[playType];
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D_TrendChart.class.getName(), "",
                FG_Fucai_3D_TrendChart.createArguments(url, playType));
        startActivity(intent);
    }

    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.createArguments(bet, lotteryData);
        // lotteryId is added on top of the bet and period, so the order page also gets the id; the
        // subclass's default id is 6.
        bundle.putInt("lotteryId", lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle));
    }
}
