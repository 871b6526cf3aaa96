/*
 * Kuai3 number-picking screen. showPage builds three lists of BN_Kuai3_BetNum for a page and one
 * AD_LotteryBallRecycle for each list. Taps toggle flags on the bet numbers, syncBalls copies the
 * flags into the adapters' balls, and refreshBetResult recomputes the bet count, money and prize
 * hint through LotteryUtil. The sure button turns the selection into a BN_Shuangse_Ball_Bet and
 * either posts it back to an open order page or opens a new Kuai3 order. Alongside this, the
 * current sale period is fetched and counted down, and the next period is fetched when the
 * countdown reaches zero.
 */
package com.brilano.dongchidi.activity.lottery.kuai3;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_1;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_2;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_3;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_4;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_5;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_6;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_7;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_8;

/**
 * 快3选号，五个页面：和值(1)、三同号(单选3 + 通选2)、三不同号(4 + 三连号通选5)、二同号(复选6 + 单选7)、二不同号(8)。
 * 页面的号码放在 kuai3_1/2/3 三个列表里，投注单按玩法拆分；销售截止倒计时结束后取下一期。
 */
public class FG_Kuai3 extends FG_SugarbeanBase {

    protected TextView tv_current_qi, tv_time_end, tv_last_prize, tv_kuai3_hint, tv_kuai3_prize_hint;
    protected TextView tv_kuai3_title_2, tv_kuai3_title_3;
    protected View ll_kuai3_2, ll_kuai3_3;
    protected TextView tv_less_lottery_hint, tv_lottery_num, tv_lottery_price;
    protected View ll_lottery_num, ll_lottery_price;
    /**
     * Three fixed sections: index i of grids, adapters and betNums always describes the same list
     * on screen.
     */
    protected RecyclerView[] grids = new RecyclerView[3];
    protected AD_LotteryBallRecycle[] adapters = new AD_LotteryBallRecycle[3];
    /**
     * 每个格子列表的号码，与 adapters 的球一一对应
     */
    protected List<List<BN_Kuai3_BetNum>> betNums = new ArrayList<>();

    /**
     * Used for the sale-period request, as an argument to the order page and in the per-lottery
     * preference key for the last page shown.
     */
    protected int lotteryId;
    /**
     * Compared with the confirm-add and confirm-modify constants of FG_Shuangse_Ball; any other
     * value makes sure open a new order.
     */
    protected int fromPage;
    /**
     * The page currently shown. It is set at the start of showPage and read by every click handler
     * and by the count calculation.
     */
    protected int pageType = KUAI3_TYPE_1.value();
    /**
     * Non-null only when editing. It chooses the starting page, preselects its numbers and gives
     * its position to the edited bet.
     */
    protected BN_Shuangse_Ball_Bet modifyBet;
    /**
     * At most one timer runs, because startCountDown cancels the old one first.
     */
    protected CountDownTimer countDownTimer;

    public static Bundle newArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * From the Kuai3 order, fromPage 2 adds a bet.
     */
    public static Bundle createBundle(int lotteryId, int fromPage) {
        Bundle bundle = newArguments(lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * fromPage 3 edits bet.
     */
    public static Bundle createBundleWithBet(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = createBundle(lotteryId, fromPage);
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_kuai3, container);
        View view = addChildView(contentView, getResources().getString(R.string.kuai3));
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
            fromPage = args.getInt("fromPage");
            modifyBet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
        }
        // Views are found before showPage runs, because showPage fills the grids and hint texts.
        findViews(contentView);
        List<BN_Lottery_Type> types = new ArrayList<>();
        // Dropdown names are taken by index, so kuai3_pages must list its five names in the order
        // of the pages array.
        String[] names = getResources().getStringArray(R.array.kuai3_pages);
        int[] pages = {KUAI3_TYPE_1.value(), KUAI3_TYPE_2.value(), KUAI3_TYPE_4.value(), KUAI3_TYPE_6.value(), KUAI3_TYPE_8.value()};
        for (int i = 0; i < pages.length; i++) {
            BN_Lottery_Type type = new BN_Lottery_Type();
            type.setTypeId(pages[i]);
            type.setTypeName(names[i]);
            types.add(type);
        }
        mHeadViewRelativeLayout.setKuai3SlideDownItems(types);
        // An edited bet opens on the page that owns its play type. Otherwise the last page chosen
        // for this lottery is restored, with the first page as the default.
        int type = modifyBet != null ? pageOf(modifyBet.getKuai3_type()) : appSharedPreferences.getInt("KUAI3_TYPE" + lotteryId, pageType);
        showPage(type);
        // Marking must come after showPage, which rebuilds the lists with nothing selected.
        // syncBalls then pushes the marks into the adapters and recomputes the totals.
        if (modifyBet != null) {
            LotteryUtil.markSelectedKuai3(betNums.get(0), modifyBet.getKuai3_1());
            LotteryUtil.markSelectedKuai3(betNums.get(1), modifyBet.getKuai3_2());
            LotteryUtil.markSelectedKuai3(betNums.get(2), modifyBet.getKuai3_3());
            syncBalls();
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

    protected void findViews(View view) {
        tv_current_qi = (TextView) view.findViewById(R.id.tv_current_qi);
        tv_time_end = (TextView) view.findViewById(R.id.tv_time_end);
        tv_last_prize = (TextView) view.findViewById(R.id.tv_last_prize);
        tv_kuai3_hint = (TextView) view.findViewById(R.id.tv_kuai3_hint);
        tv_kuai3_prize_hint = (TextView) view.findViewById(R.id.tv_kuai3_prize_hint);
        tv_kuai3_title_2 = (TextView) view.findViewById(R.id.tv_kuai3_title_2);
        tv_kuai3_title_3 = (TextView) view.findViewById(R.id.tv_kuai3_title_3);
        ll_kuai3_2 = view.findViewById(R.id.ll_kuai3_2);
        ll_kuai3_3 = view.findViewById(R.id.ll_kuai3_3);
        tv_less_lottery_hint = (TextView) view.findViewById(R.id.tv_less_lottery_hint);
        tv_lottery_num = (TextView) view.findViewById(R.id.tv_lottery_num);
        tv_lottery_price = (TextView) view.findViewById(R.id.tv_lottery_price);
        ll_lottery_num = view.findViewById(R.id.ll_lottery_num);
        ll_lottery_price = view.findViewById(R.id.ll_lottery_price);
        int[] ids = {R.id.rv_kuai3_1, R.id.rv_kuai3_2, R.id.rv_kuai3_3};
        for (int i = 0; i < 3; i++) {
            grids[i] = (RecyclerView) view.findViewById(ids[i]);
            grids[i].setNestedScrollingEnabled(false);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        // The bet-count hint also serves as the random-pick button.
        for (int id : new int[]{R.id.ll_clean, R.id.tv_less_lottery_hint, R.id.btn_sure}) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * 单选、通选都在所属页面：3、2 为三同号页，5 为三不同号页，7 为二同号页
     */
    protected int pageOf(int kuai3Type) {
        // Any value not listed, including each page's own id, is returned unchanged.
        if (kuai3Type == KUAI3_TYPE_3.value()) {
            return KUAI3_TYPE_2.value();
        } else if (kuai3Type == KUAI3_TYPE_5.value()) {
            return KUAI3_TYPE_4.value();
        } else if (kuai3Type == KUAI3_TYPE_7.value()) {
            return KUAI3_TYPE_6.value();
        }
        return kuai3Type;
    }

    protected BN_Kuai3_BetNum newBetNum(String content, int type, int prize) {
        BN_Kuai3_BetNum betNum = new BN_Kuai3_BetNum();
        betNum.setBetNumContent(content);
        betNum.setType(type);
        betNum.setPrize(prize);
        return betNum;
    }

    /**
     * 建好页面的三个号码列表及奖金
     */
    protected void showPage(int type) {
        // Set first, so later clicks and refreshBetResult read the new page.
        pageType = type;
        // Rebuilding discards every previous selection, so switching pages always starts empty.
        betNums.clear();
        List<BN_Kuai3_BetNum> list1 = new ArrayList<>();
        List<BN_Kuai3_BetNum> list2 = new ArrayList<>();
        List<BN_Kuai3_BetNum> list3 = new ArrayList<>();
        if (type == KUAI3_TYPE_1.value()) {
            // The sums 3 to 18 give sixteen entries, each with its own odds from LotteryUtil. The
            // other pages ask for one odds value per play type, passing 0.
            for (int sum = 3; sum <= 18; sum++) {
                list1.add(newBetNum(String.valueOf(sum), type, LotteryUtil.getKuai3Odds(type, sum)));
            }
        } else if (type == KUAI3_TYPE_2.value()) {
            for (int i = 1; i <= 6; i++) {
                // The six triples "111" to "666" are single picks of type 3 on this page, and
                // list2 holds one catch-all option of type 2.
                list1.add(newBetNum("" + i + i + i, KUAI3_TYPE_3.value(), LotteryUtil.getKuai3Odds(KUAI3_TYPE_3.value(), 0)));
            }
            list2.add(newBetNum(getResources().getString(R.string.kuai3_type_2_content), KUAI3_TYPE_2.value(), LotteryUtil.getKuai3Odds(KUAI3_TYPE_2.value(), 0)));
        } else if (type == KUAI3_TYPE_4.value()) {
            for (int i = 1; i <= 6; i++) {
                list1.add(newBetNum(String.valueOf(i), type, LotteryUtil.getKuai3Odds(type, 0)));
            }
            list2.add(newBetNum(getResources().getString(R.string.kuai3_type_5_content), KUAI3_TYPE_5.value(), LotteryUtil.getKuai3Odds(KUAI3_TYPE_5.value(), 0)));
        } else if (type == KUAI3_TYPE_6.value()) {
            // Row j of list1 is the pair "jj" and row j of list3 is the digit j, both of type 7;
            // list2 holds the "jj*" entries of type 6. Equal positions in list1 and list3
            // therefore mean the same digit, which onBetNumClick relies on.
            for (int i = 1; i <= 6; i++) {
                list1.add(newBetNum("" + i + i, KUAI3_TYPE_7.value(), LotteryUtil.getKuai3Odds(KUAI3_TYPE_7.value(), 0)));
                list2.add(newBetNum("" + i + i + "*", type, LotteryUtil.getKuai3Odds(type, 0)));
                list3.add(newBetNum(String.valueOf(i), KUAI3_TYPE_7.value(), LotteryUtil.getKuai3Odds(KUAI3_TYPE_7.value(), 0)));
            }
        } else {
            // Any other page, including 8, gets the digits 1 to 6 in a single list.
            for (int i = 1; i <= 6; i++) {
                list1.add(newBetNum(String.valueOf(i), type, LotteryUtil.getKuai3Odds(type, 0)));
            }
        }
        betNums.add(list1);
        betNums.add(list2);
        betNums.add(list3);
        for (int i = 0; i < 3; i++) {
            // Every page recreates all three adapters, even for empty lists. Only the first grid
            // on the sum page uses four columns, so its 16 sums fill 4 rows; all other grids use
            // three columns.
            adapters[i] = createAdapter(grids[i], i, i == 0 && type == KUAI3_TYPE_1.value() ? 4 : 3);
        }
        String[] names = getResources().getStringArray(R.array.kuai3_pages);
        // Index into kuai3_pages and kuai3_page_hints. A type not matched by the earlier checks
        // falls to the last entry, index 4.
        int index = type == KUAI3_TYPE_1.value() ? 0 : type == KUAI3_TYPE_2.value() ? 1 : type == KUAI3_TYPE_4.value() ? 2 : type == KUAI3_TYPE_6.value() ? 3 : 4;
        mHeadViewRelativeLayout.setTv_slide_down(names[index]);
        mHeadViewRelativeLayout.setSelectedId(type);
        tv_kuai3_hint.setText(getResources().getStringArray(R.array.kuai3_page_hints)[index]);
        ll_kuai3_2.setVisibility(list2.size() > 0 ? View.VISIBLE : View.GONE);
        ll_kuai3_3.setVisibility(list3.size() > 0 ? View.VISIBLE : View.GONE);
        // The second section's title is the compound heading on page 6 and the catch-all heading
        // on other pages.
        tv_kuai3_title_2.setText(getResources().getString(type == KUAI3_TYPE_6.value() ? R.string.kuai3_type_6_content : R.string.kuai3_tong_xuan));
        tv_kuai3_title_3.setText(getResources().getString(R.string.kuai3_type_7_content));
        // Totals are refreshed because the new lists start with nothing selected.
        refreshBetResult();
    }

    protected AD_LotteryBallRecycle createAdapter(RecyclerView recyclerView, final int listIndex, int columns) {
        // Ball j mirrors bet number j. The prize text is shown in the ball's miss slot.
        List<BN_Num> balls = new ArrayList<>();
        for (BN_Kuai3_BetNum betNum : betNums.get(listIndex)) {
            BN_Num ball = new BN_Num();
            ball.setBallNum(betNum.getBetNumContent());
            ball.setRedBall(true);
            ball.setMiss(getResources().getString(R.string.kuai3_prize, betNum.getPrize()));
            ball.setShowMiss(true);
            balls.add(ball);
        }
        AD_LotteryBallRecycle adapter = new AD_LotteryBallRecycle(getActivity(), balls, new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                // The listener carries its list index, so one handler serves all three grids.
                onBetNumClick(listIndex, position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 二同号单选的对子与单号不能同号
     */
    protected void onBetNumClick(int listIndex, int position) {
        BN_Kuai3_BetNum betNum = betNums.get(listIndex).get(position);
        // Applies only when an entry is being turned on. On page 6, a pair in list 0 and a digit
        // in list 2 at the same position are the same digit, so picking one clears the other: with
        // "33" chosen, tapping digit 3 clears "33". The compound list 1 is exempt.
        if (!betNum.isSelected() && pageType == KUAI3_TYPE_6.value() && listIndex != 1) {
            betNums.get(listIndex == 0 ? 2 : 0).get(position).setSelected(false);
        }
        betNum.setSelected(!betNum.isSelected());
        syncBalls();
    }

    protected void syncBalls() {
        // Copies the flags by index into each adapter's own ball list, redraws all three grids and
        // then recomputes the totals. Called after every selection change.
        for (int i = 0; i < 3; i++) {
            List<BN_Num> balls = adapters[i].getBalls();
            for (int j = 0; j < balls.size(); j++) {
                balls.get(j).setSelected(betNums.get(i).get(j).isSelected());
            }
            adapters[i].notifyDataSetChanged();
        }
        refreshBetResult();
    }

    protected BN_LotteryResult calculateResult() {
        int count1 = LotteryUtil.filterSelected(betNums.get(0)).size();
        int count2 = LotteryUtil.filterSelected(betNums.get(1)).size();
        int count3 = LotteryUtil.filterSelected(betNums.get(2)).size();
        BN_LotteryResult result;
        if (pageType == KUAI3_TYPE_6.value()) {
            // On page 6 the pair and digit counts go first and the compound count third. Other
            // pages pass the counts of lists 1 and 2 and a zero.
            result = LotteryUtil.calculateLotteryResult(pageType, count1, count3, count2);
        } else {
            result = LotteryUtil.calculateLotteryResult(pageType, count1, count2, 0);
        }
        // A zero-bet result becomes null, which this screen treats as not enough picked: the hint
        // shows and sure refuses.
        return result.getCount() > 0 ? result : null;
    }

    /**
     * 注数、金额和盈利范围
     */
    protected void refreshBetResult() {
        BN_LotteryResult result = calculateResult();
        // While nothing valid is chosen, the hint replaces the count and price.
        tv_less_lottery_hint.setVisibility(result == null ? View.VISIBLE : View.GONE);
        ll_lottery_num.setVisibility(result == null ? View.GONE : View.VISIBLE);
        ll_lottery_price.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result != null) {
            tv_lottery_num.setText(String.valueOf(result.getCount()));
            tv_lottery_price.setText(String.valueOf(result.getAccountMoney()));
        }
        List<BN_Kuai3_BetNum> list1 = LotteryUtil.filterSelected(betNums.get(0));
        List<BN_Kuai3_BetNum> list2 = LotteryUtil.filterSelected(betNums.get(1));
        List<BN_Kuai3_BetNum> list3 = LotteryUtil.filterSelected(betNums.get(2));
        // Prize hints differ by page. Page 4 keeps the single picks and the linked option apart,
        // page 6 passes pairs, digits and then compounds, and other pages get one merged list.
        if (pageType == KUAI3_TYPE_4.value()) {
            LotteryUtil.showKuai3ThreeDifferentHint(getActivity(), list1, list2, tv_kuai3_prize_hint);
        } else if (pageType == KUAI3_TYPE_6.value()) {
            LotteryUtil.showKuai3TwoSameHint(getActivity(), list1, list3, list2, tv_kuai3_prize_hint);
        } else {
            List<BN_Kuai3_BetNum> all = new ArrayList<>(list1);
            all.addAll(list2);
            LotteryUtil.showKuai3Hint(getActivity(), pageType, all, tv_kuai3_prize_hint);
        }
    }

    protected void clearSelection() {
        for (List<BN_Kuai3_BetNum> list : betNums) {
            for (BN_Kuai3_BetNum betNum : list) {
                betNum.setSelected(false);
            }
        }
        syncBalls();
    }

    /**
     * 机选一注：和值一个，三不同号三个，二不同号两个，其余一个
     */
    protected void randomSelect() {
        // Starts from an empty selection. clearSelection already syncs once, and the end of this
        // method syncs again.
        clearSelection();
        List<BN_Kuai3_BetNum> list1 = betNums.get(0);
        int count = pageType == KUAI3_TYPE_4.value() ? 3 : pageType == KUAI3_TYPE_8.value() ? 2 : 1;
        // Picks distinct indexes over list 1 only, so the catch-all and linked options on pages 2
        // and 4 are never chosen at random. On the sum page one of the sixteen sums is taken.
        int[] picks = LotteryUtil.randomDistinct(0, list1.size() - 1, count);
        for (int pick : picks) {
            list1.get(pick).setSelected(true);
        }
        if (pageType == KUAI3_TYPE_6.value()) {
            // Page 6 also takes one digit. If it equals the pair's index it moves to the next
            // digit, wrapping 5 to 0, which keeps the same-digit rule of onBetNumClick.
            int single = LotteryUtil.randomDistinct(0, 5, 1)[0];
            betNums.get(2).get(single == picks[0] ? (single + 1) % 6 : single).setSelected(true);
        }
        syncBalls();
    }

    protected BN_Shuangse_Ball_Bet buildBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        // Stores the page id as the bet type and the selected entries of the three lists in
        // matching slots; onCreateView reads them back the same way when editing.
        bet.setKuai3_type(pageType);
        bet.setKuai3_1(copySelected(betNums.get(0)));
        bet.setKuai3_2(copySelected(betNums.get(1)));
        bet.setKuai3_3(copySelected(betNums.get(2)));
        return bet;
    }

    /**
     * Copies only the selected entries into new objects, so later clears or page changes do not
     * alter a bet already built. The copy's type is the page type, not the entry's own type: on
     * page 2 a triple built with type 3 is stored as type 2, and on page 6 pairs and digits are
     * stored as type 6.
     */
    protected List<BN_Kuai3_BetNum> copySelected(List<BN_Kuai3_BetNum> list) {
        List<BN_Kuai3_BetNum> copy = new ArrayList<>();
        for (BN_Kuai3_BetNum betNum : LotteryUtil.filterSelected(list)) {
            BN_Kuai3_BetNum item = newBetNum(betNum.getBetNumContent(), pageType, betNum.getPrize());
            item.setSelected(true);
            copy.add(item);
        }
        return copy;
    }

    protected void loadSalePeriod() {
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                // Skips the update if the view fields were never found.
                if (tv_current_qi == null) {
                    return;
                }
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, time.getBaseName()));
                if (!TextUtils.isEmpty(time.getLotteryName())) {
                    mHeadViewRelativeLayout.setTitle(time.getLotteryName());
                }
                tv_last_prize.setText(getResources().getString(R.string.last_prize_num,
                        TextUtils.isEmpty(time.getPreWinNumber()) ? "-" : time.getPreWinNumber()));
                // The remaining time is the period end minus the server's current time, both
                // parsed from strings, so the device clock is not used.
                startCountDown(parseTime(time.getBaseEndTime()) - parseTime(time.getNowTime()));
            }

            // Errors are ignored: no countdown starts and the texts keep their old values.
            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Any failure, including a null string, yields 0. With an unparsable end time the difference
     * is zero or negative, and startCountDown clamps it to 0.
     */
    protected long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    protected void startCountDown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A negative remaining time is clamped to 0, so the timer finishes at once and onFinish
        // reloads.
        countDownTimer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long left) {
                if (tv_time_end != null) {
                    // Minutes are not wrapped at 60: 3,725,000 ms left shows 62:05.
                    tv_time_end.setText(String.format(Locale.CHINA, "%02d:%02d", left / 60000, left / 1000 % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tv_time_end != null) {
                    tv_time_end.setText("00:00");
                    // The reload restarts the countdown for the next period through
                    // startCountDown.
                    loadSalePeriod();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        // Only the five page ids are handled here; other forwarded events reach only the
        // superclass.
        if (event == KUAI3_TYPE_1.value() || event == KUAI3_TYPE_2.value() || event == KUAI3_TYPE_4.value()
                || event == KUAI3_TYPE_6.value() || event == KUAI3_TYPE_8.value()) {
            // Saved per lottery before the page is shown, so onCreateView reopens this page next
            // time.
            appSharedPreferences.put("KUAI3_TYPE" + lotteryId, Integer.valueOf(event));
            showPage(event);
        }
    }

    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clean:
                clearSelection();
                break;
            case R.id.tv_less_lottery_hint:
                randomSelect();
                break;
            case R.id.btn_sure:
                // Not enough picked for one bet: show a toast and stay on the screen.
                if (calculateResult() == null) {
                    toast(getResources().getString(R.string.lottery_select_less_hint));
                    break;
                }
                BN_Shuangse_Ball_Bet bet = buildBet();
                if (fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD || fromPage == FG_Shuangse_Ball.FROM_CONFIRM_MODIFY) {
                    ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(fromPage == FG_Shuangse_Ball.FROM_CONFIRM_ADD
                            ? ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD : ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
                    // The new bet carries the edited bet's position to the event's receiver.
                    if (modifyBet != null) {
                        bet.setPosition(modifyBet.getPosition());
                    }
                    event.ball_bet = bet;
                    EventBus.getDefault().post(event);
                } else {
                    // Otherwise a new Kuai3 order is opened with this bet and the lottery id.
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "",
                            FG_Lottery_Kuai3_ConfirmOrder_Contianer.newBetArguments(bet, lotteryId)));
                }
                // Both paths close this screen after handing on the bet.
                finishActivity();
                break;
        }
    }
}
