/*
 * Confirms and submits kuai3 bets. It subclasses FG_LotteryNumberConfirmOrder and overrides its
 * hooks for layout, data loading, bet editing, cost calculation, caching and submission. Every
 * incoming bet goes through splitBetsByType, so each adapter row holds exactly one kuai3 type.
 * buildBuyJson groups those rows by type, turns each group into an HM_PayNumber through
 * buildPayNumber, and serializes the order with Gson. The adapter list, kuai3Type and
 * stopWinEnabled are shared between these hooks: kuai3Type follows the first row, and
 * stopWinEnabled is flipped by toggleStopWin and read at submission.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_SmartZhuihao_Kuai3;
import com.brilano.dongchidi.activity.lottery.bet.adapter.ShuangseBetAdapterThree;
import com.brilano.dongchidi.activity.lottery.kuai3.FG_Kuai3;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_1;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_2;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_3;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_4;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_5;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_6;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_7;
import static com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum.KUAI3_TYPE_8;

/**
 * kuai3Type starts at KUAI3_TYPE_1 and is overwritten from the first adapter row by syncKuai3Type
 * and by startSmartZhuihao. stopWinEnabled starts false and is sent as 1 or 0 in the buy JSON.
 */
public class FG_Lottery_Kuai3_ConfirmOrder extends FG_LotteryNumberConfirmOrder {

    /**
     * 当前快三玩法类型
     */
    private int kuai3Type = KUAI3_TYPE_1.value();

    /**
     * 是否中奖后停止
     */
    private boolean stopWinEnabled = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the layout first, so the header, random-five row and smart-zhuihao
        // row changed below already exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.kuai3_list));
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        llRandomFive.setVisibility(View.GONE);
        // lotteryName comes from a string resource and is later copied into HM_LotteryBuy by
        // buildBuyJson.
        lotteryName = getResources().getString(R.string.kuai3);
        // 这几种 app_type 下不显示智能追号
        if (getResources().getString(R.string.app_type).equals("-2")
                || getResources().getString(R.string.app_type).equals("-1")
                || getResources().getString(R.string.app_type).equals("-3")) {
            // app_type is compared as a string resource, so any value other than the three listed
            // leaves the row visible.
            ll_smart_zhuihao.setVisibility(View.GONE);
        } else {
            ll_smart_zhuihao.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Returns a new list that is empty for a null bet, so callers can always addAll the result.
     * Only the type and the relevant lists are set on each new bet; other fields of the input are
     * not carried over.
     */
    protected List<BN_Shuangse_Ball_Bet> splitBetsByType(BN_Shuangse_Ball_Bet bet) {

        List<BN_Shuangse_Ball_Bet> newBets = new ArrayList<>();

        // For types 2/3, kuai3_1 becomes a type-3 bet and kuai3_2 becomes a type-2 bet. A bet with
        // both lists yields two rows, type 3 first.
        if (bet != null) {

            // 快三投注类型的拆分: 如果用户在同一注中做的不同类型和的投注, 需要按类型拆分成多注
            if (bet.getKuai3_type() == KUAI3_TYPE_2.value() || bet.getKuai3_type() == KUAI3_TYPE_3.value()) {

                List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();

                // An empty or null part produces no row. If both parts are empty, the result is
                // empty even though the bet was not null.
                if (betNums1 != null && betNums1.size() > 0) {
                    BN_Shuangse_Ball_Bet betNew1 = new BN_Shuangse_Ball_Bet();
                    betNew1.setKuai3_type(KUAI3_TYPE_3.value());
                    betNew1.setKuai3_1(betNums1);
                    newBets.add(betNew1);
                }

                if (betNums2 != null && betNums2.size() > 0) {
                    BN_Shuangse_Ball_Bet betNew2 = new BN_Shuangse_Ball_Bet();
                    betNew2.setKuai3_type(KUAI3_TYPE_2.value());
                    betNew2.setKuai3_2(betNums2);
                    newBets.add(betNew2);
                }

            } else if (bet.getKuai3_type() == KUAI3_TYPE_6.value() || bet.getKuai3_type() == KUAI3_TYPE_7.value()) {

                List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> betNums3 = bet.getKuai3_3();
                List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();

                // A type-7 row needs both kuai3_1 and kuai3_3 to be non-empty. With only one of
                // them set, nothing is emitted for that part, while a non-empty kuai3_2 still
                // becomes a type-6 row.
                if (betNums1 != null && betNums1.size() > 0 && betNums3 != null && betNums3.size() > 0) {
                    BN_Shuangse_Ball_Bet betNew1 = new BN_Shuangse_Ball_Bet();
                    betNew1.setKuai3_type(KUAI3_TYPE_7.value());
                    betNew1.setKuai3_1(betNums1);
                    betNew1.setKuai3_3(betNums3);
                    newBets.add(betNew1);
                }

                if (betNums2 != null && betNums2.size() > 0) {
                    BN_Shuangse_Ball_Bet betNew2 = new BN_Shuangse_Ball_Bet();
                    betNew2.setKuai3_type(KUAI3_TYPE_6.value());
                    betNew2.setKuai3_2(betNums2);
                    newBets.add(betNew2);
                }

            } else if (bet.getKuai3_type() == KUAI3_TYPE_4.value() || bet.getKuai3_type() == KUAI3_TYPE_5.value()) {

                List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
                List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();

                // kuai3_1 is kept as a type-4 row only with three or more items. For example, two
                // items plus an empty kuai3_2 yields an empty list.
                if (betNums1 != null && betNums1.size() > 2) {
                    BN_Shuangse_Ball_Bet betNew1 = new BN_Shuangse_Ball_Bet();
                    betNew1.setKuai3_type(KUAI3_TYPE_4.value());
                    betNew1.setKuai3_1(betNums1);
                    newBets.add(betNew1);
                }

                if (betNums2 != null && betNums2.size() > 0) {
                    BN_Shuangse_Ball_Bet betNew2 = new BN_Shuangse_Ball_Bet();
                    betNew2.setKuai3_type(KUAI3_TYPE_5.value());
                    betNew2.setKuai3_2(betNums2);
                    newBets.add(betNew2);
                }

            } else {
                // Types 1, 8 and any other value pass through as the same object, unsplit.
                newBets.add(bet);
            }

        }

        // The order of the returned list is the order in which addBet and updateBet insert the
        // rows at the top of the adapter.
        return newBets;
    }

    /**
     * Reads the order arguments, fills betList with the split bet, wires the multiple and
     * chase-count inputs, then loads the cached bets off the main thread.
     */
    @Override
    protected void initData() {

        Bundle data = getArguments();

        if (data != null) {
            // The bet arrives as a Serializable under this key. The other values default to the
            // Bundle defaults, except multiple, which defaults to 1.
            selectedBet = (BN_Shuangse_Ball_Bet) data.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = data.getBoolean("haveHistory");
            lotteryId = data.getInt("lotteryId");
            multiple = data.getInt("multiple", 1);
            fromPage = data.getInt("fromPage");
            if (selectedBet != null) {
                List<BN_Shuangse_Ball_Bet> bets = splitBetsByType(selectedBet);
                // The bet is split before display, so a mixed 2/3, 4/5 or 6/7 bet shows as
                // separate rows.
                betList.addAll(bets);
            }
        }

        // One drawable instance is shared by both edit texts.
        GradientDrawable gd1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1.0F, 2.0F);
        etBei.setBackgroundDrawable(gd1);
        etQi.setBackgroundDrawable(gd1);

        // etBei shows the incoming multiple. Only etQi gets its cursor moved to the end.
        etBei.setText(String.valueOf(multiple));
        DeviceUtils.moveCursorToEnd(etQi);

        // Each edit of the chase-count field is normalized and then the totals are refreshed, so
        // the displayed cost always follows the current text.
        etQi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // 编辑框第一字符不能是0
                if (etQi.getText().toString().startsWith("0")) {
                    // A leading zero is replaced by "1" (for example, "05" becomes "1"). setText
                    // re-enters this watcher, and "1" then takes the else branch.
                    etQi.setText("1");
                    DeviceUtils.moveCursorToEnd(etQi);
                } else {
                    // 修改追号期数后显示中奖后停止选项
                    showZhuihaoStop();
                    // 最多追50期
                    if (Integer.valueOf(getChaseCount()) > 50) {
                        // Values above 50 are clamped. For example, "72" becomes "50" with a
                        // toast, and the nested call sees 50 and does not clamp again.
                        etQi.setText(String.valueOf(50));
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.max_zhuijia_hint, 50));
                        DeviceUtils.moveCursorToEnd(etQi);
                    }
                }

                // Runs for every change, including the nested calls triggered by setText above.
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // refreshBetRate runs on both gaining and losing focus, since hasFocus is ignored.
        etQi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                refreshBetRate();
            }
        });


        // The adapter must exist before setDatas and refreshTotal, because later hooks read the
        // rows through adapter.getTs().
        createAdapter();
        lvSelectedLottery.setAdapter(adapter);
        adapter.setDatas(betList);

        // Computes the totals once for the initial rows, before any edit fires the watcher.
        refreshTotal();

        // 注单缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 加载上次缓存的注单
                PrefStore ps = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                // Reads the "KUAI3_BET" + lotteryId key from the "sugarBean" store. A cleared
                // cache holds "" and is skipped by the isEmpty check.
                String strCacheContents = loadBetCache(ps);
                if (!TextUtils.isEmpty(strCacheContents)) {
                    Gson gson = new Gson();
                    // cachedBets is assigned on this worker thread before the message is sent, so
                    // the handler sees the parsed list.
                    cachedBets = gson.fromJson(strCacheContents, new TypeToken<List<BN_Shuangse_Ball_Bet>>() {
                    }.getType());
                    // The handler reacts to message 9; nothing is sent when the cache is empty.
                    handler.sendEmptyMessage(9);
                }
            }
        }).start();
    }

    /**
     * Split rows are inserted at index 0, so the newest bet appears first and becomes the row
     * syncKuai3Type reads.
     */
    @Override
    protected void addBet(BN_Shuangse_Ball_Bet bet) {
        List<BN_Shuangse_Ball_Bet> bets = splitBetsByType(bet);
        adapter.getTs().addAll(0, bets);
        adapter.notifyDataSetChanged();
    }

    /**
     * bet.getPosition() must be a valid index into the adapter list, or get and remove throw
     * IndexOutOfBoundsException.
     */
    @Override
    protected void updateBet(BN_Shuangse_Ball_Bet bet) {
        int pos = bet.getPosition();
        BN_Shuangse_Ball_Bet oldBet = (BN_Shuangse_Ball_Bet) adapter.getTs().get(pos);
        List<BN_Shuangse_Ball_Bet> newBets = splitBetsByType(bet);
        // The edited row is removed from its position and its split rows go to the top, so an
        // edited bet moves to the head of the list.
        adapter.getTs().remove(pos);
        adapter.getTs().addAll(0, newBets);
        adapter.notifyDataSetChanged();
    }

    /**
     * startSmartZhuihao casts the adapter to ShuangseBetAdapterThree, which relies on this
     * factory.
     */
    @Override
    protected void createAdapter() {
        adapter = new ShuangseBetAdapterThree(getActivity());
    }

    @Override
    protected void syncKuai3Type() {

        // With no rows, kuai3Type keeps its previous value.
        if (adapter.getTs().size() > 0) {
            BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) adapter.getTs().get(0);
            kuai3Type = bet.getKuai3_type();
        }
    }

    /**
     * Builds a random bet of the current first row's type. Types 1, 3, 4 and 8 fill kuai3_1; types
     * 2, 5 and 6 fill kuai3_2; type 7 is built inline. Any other type returns a bet with only its
     * type set.
     */
    @Override
    protected BN_Shuangse_Ball_Bet buildDefaultBet() {

        // Must run first so the default bet matches the type of the newest row.
        syncKuai3Type();

        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setKuai3_type(kuai3Type);

        if (kuai3Type == KUAI3_TYPE_1.value()) {
            bet.setKuai3_1(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_2.value()) {
            bet.setKuai3_2(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_3.value()) {
            bet.setKuai3_1(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_4.value()) {
            bet.setKuai3_1(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_5.value()) {
            bet.setKuai3_2(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_6.value()) {
            bet.setKuai3_2(createBetNums(kuai3Type, false));

        } else if (kuai3Type == KUAI3_TYPE_7.value()) {
            // Builds one random pair ("11" to "66") in kuai3_1 and one random single in kuai3_3.
            // Both values from randomDistinct are used as 1 to 6, and the pair is taken from index
            // value − 1, so 4 picks "44".
            String[] strSame = new String[]{"11", "22", "33", "44", "55", "66"};

            int[] rd = LotteryUtil.randomDistinct(1, 6, 2);

            // The first value fills kuai3_1 and the second fills kuai3_3. For example, rd {4, 2}
            // gives "44" in kuai3_1 and "2" in kuai3_3.
            for (int i = 0; i < rd.length; i++) {
                if (i == 0) {
                    List<BN_Kuai3_BetNum> list = new ArrayList<>();
                    BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                    betBallItem.setSelected(true);
                    betBallItem.setType(KUAI3_TYPE_7.value());
                    betBallItem.setBetNumContent(strSame[rd[i] - 1]);
                    list.add(betBallItem);
                    bet.setKuai3_1(list);
                } else {
                    List<BN_Kuai3_BetNum> list = new ArrayList<>();
                    BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                    betBallItem.setSelected(true);
                    betBallItem.setType(KUAI3_TYPE_7.value());
                    betBallItem.setBetNumContent(String.valueOf(rd[i]));
                    list.add(betBallItem);
                    bet.setKuai3_3(list);
                }
            }

        } else if (kuai3Type == KUAI3_TYPE_8.value()) {
            bet.setKuai3_1(createBetNums(kuai3Type, false));

        }

        // Every item built here is marked selected, so filterSelected counts all of them when the
        // cost is calculated.
        return bet;
    }

    /**
     * Creates one item per value returned by LotteryUtil.randomDistinct, each already selected and
     * tagged with the type. showHint is not read. Type 7 is not handled here and yields an empty
     * list; buildDefaultBet builds it itself.
     */
    protected List<BN_Kuai3_BetNum> createBetNums(int type, boolean showHint) {

        List<BN_Kuai3_BetNum> list = new ArrayList<>();

        if (type == KUAI3_TYPE_1.value()) {
            // 和值选号 3-18

            int[] rd = LotteryUtil.randomDistinct(3, 18, 1);

            // A single value is written as its decimal text; for example, 11 becomes "11".
            for (int i = 0; i < rd.length; i++) {

                BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                betBallItem.setSelected(true);
                betBallItem.setType(KUAI3_TYPE_1.value());
                betBallItem.setBetNumContent(String.valueOf(rd[i]));
                list.add(betBallItem);
            }

        } else if (type == KUAI3_TYPE_2.value()) {
            // Types 2 and 5 carry one fixed item whose text comes from a string resource, not a
            // random number.
            BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
            betBallItem.setSelected(true);
            betBallItem.setType(KUAI3_TYPE_2.value());
            betBallItem.setBetNumContent(getResources().getString(R.string.kuai3_type_2_content));
            list.add(betBallItem);

        } else if (type == KUAI3_TYPE_3.value()) {
            int[] rd = LotteryUtil.randomDistinct(1, 6, 1);

            for (int i = 0; i < rd.length; i++) {

                BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                betBallItem.setSelected(true);
                betBallItem.setType(KUAI3_TYPE_3.value());
                // One value repeated three times; for example, 5 becomes "555".
                betBallItem.setBetNumContent(String.valueOf(rd[i]) + String.valueOf(rd[i]) + String.valueOf(rd[i]));
                list.add(betBallItem);
            }

        } else if (type == KUAI3_TYPE_4.value()) {

            // Three values, each as its own item. This satisfies splitBetsByType's rule that a
            // type-4 kuai3_1 needs at least three items.
            int[] rd = LotteryUtil.randomDistinct(1, 6, 3);

            for (int i = 0; i < rd.length; i++) {

                BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                betBallItem.setSelected(true);
                betBallItem.setType(KUAI3_TYPE_4.value());
                betBallItem.setBetNumContent(String.valueOf(rd[i]));
                list.add(betBallItem);
            }

        } else if (type == KUAI3_TYPE_5.value()) {
            BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
            betBallItem.setSelected(true);
            betBallItem.setType(KUAI3_TYPE_5.value());
            betBallItem.setBetNumContent(getResources().getString(R.string.kuai3_type_5_content));
            list.add(betBallItem);

        } else if (type == KUAI3_TYPE_6.value()) {
            // The value picks from strSame at index value − 1; for example, 3 gives "33*".
            String[] strSame = new String[]{"11*", "22*", "33*", "44*", "55*", "66*"};

            int[] rd = LotteryUtil.randomDistinct(1, 6, 1);

            for (int i = 0; i < rd.length; i++) {

                BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                betBallItem.setSelected(true);
                betBallItem.setType(KUAI3_TYPE_6.value());
                // rd[i] must be 1 to 6, or the index falls outside strSame.
                betBallItem.setBetNumContent(strSame[rd[i] - 1]);
                list.add(betBallItem);
            }

        } else if (type == KUAI3_TYPE_8.value()) {

            // Two values, each as its own item.
            int[] rd = LotteryUtil.randomDistinct(1, 6, 2);

            for (int i = 0; i < rd.length; i++) {

                BN_Kuai3_BetNum betBallItem = new BN_Kuai3_BetNum();
                betBallItem.setSelected(true);
                betBallItem.setType(KUAI3_TYPE_8.value());
                betBallItem.setBetNumContent(String.valueOf(rd[i]));
                list.add(betBallItem);
            }

        }


        // For an unknown type, the list is empty.
        return list;
    }

    /**
     * Passes counts of selected items from the lists that belong to the type to
     * LotteryUtil.calculateLotteryResult, and returns null for an unknown type.
     */
    @Override
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet bet) {

        List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
        List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();
        List<BN_Kuai3_BetNum> betNums3 = bet.getKuai3_3();

        int betType = bet.getKuai3_type();

        BN_LotteryResult lotteryResult = null;

        if (betType == KUAI3_TYPE_1.value()) {
            lotteryResult = LotteryUtil.calculateLotteryResult(betType,
                    LotteryUtil.filterSelected(betNums1).size(), 0, 0);

        } else if (betType == KUAI3_TYPE_2.value() || betType == KUAI3_TYPE_3.value()) {
            lotteryResult = LotteryUtil.calculateLotteryResult(betType,
                    LotteryUtil.filterSelected(betNums1).size(),
                    LotteryUtil.filterSelected(betNums2).size(),
                    0);

        } else if (betType == KUAI3_TYPE_4.value() || betType == KUAI3_TYPE_5.value()) {
            lotteryResult = LotteryUtil.calculateLotteryResult(betType,
                    LotteryUtil.filterSelected(betNums1).size(),
                    LotteryUtil.filterSelected(betNums2).size(),
                    0);

        } else if (betType == KUAI3_TYPE_6.value() || betType == KUAI3_TYPE_7.value()) {
            // For types 6/7, the third argument is the kuai3_3 count and the fourth is the kuai3_2
            // count, unlike the other branches.
            lotteryResult = LotteryUtil.calculateLotteryResult(betType,
                    LotteryUtil.filterSelected(betNums1).size(),
                    LotteryUtil.filterSelected(betNums3).size(),
                    LotteryUtil.filterSelected(betNums2).size());

        } else if (betType == KUAI3_TYPE_8.value()) {
            lotteryResult = LotteryUtil.calculateLotteryResult(betType,
                    LotteryUtil.filterSelected(betNums1).size(),
                    0, 0);

        }

        return lotteryResult;
    }

    /**
     * The key carries lotteryId, so each lottery keeps its own cache. For example, lotteryId 7
     * uses "KUAI3_BET7".
     */
    @Override
    protected void saveBetCache(PrefStore ps, String chacheContents) {
        ps.put("KUAI3_BET" + lotteryId, chacheContents);
    }

    /**
     * Clearing writes an empty string instead of removing the key. loadBetCache then returns "",
     * which initData treats as no cache.
     */
    @Override
    protected void clearBetCache(PrefStore ps) {
        ps.put("KUAI3_BET" + lotteryId, "");
    }

    /**
     * Returns "" when the key is absent, which matches a cleared cache.
     */
    @Override
    protected String loadBetCache(PrefStore ps) {
        String strCacheContents = ps.getString("KUAI3_BET" + lotteryId, "");
        return strCacheContents;
    }


    /**
     * Opens FG_Kuai3 inside AC_ContainFGBase with a bundle from FG_Kuai3.createBundle.
     */
    @Override
    protected void openKuai3List() {
        Bundle bundle = FG_Kuai3.createBundle(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
    }

    /**
     * Same host as openKuai3List, but the bundle carries the bet to FG_Kuai3 through
     * createBundleWithBet.
     */
    @Override
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = FG_Kuai3.createBundleWithBet(lotteryId, 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {

        // The base handling runs first; this class adds only the back-key task.
        super.onEventMainThread(event);

        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN) {
            onBackKeyDown();
        }
    }

    /**
     * This override only shows the row; nothing in this class hides it again.
     */
    @Override
    protected void showZhuihaoStop() {
        ll_zhuihao_stop.setVisibility(View.VISIBLE);
    }

    @Override
    protected void toggleStopWin() {
        // The icon is chosen from the value before the flip: switching on shows icon_hook_5 and
        // switching off shows icon_hook_4.
        if (stopWinEnabled) { //原来选中
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_4);
        } else { // 原来未选中
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_5);
        }
        // The flip must follow the icon choice, or the icons would be swapped.
        stopWinEnabled = !stopWinEnabled;
    }

    /**
     * Builds the HM_LotteryBuy JSON from every adapter row. etBei must hold an integer, or
     * Integer.parseInt throws NumberFormatException. An empty etQi counts as one issue.
     */
    @Override
    protected String buildBuyJson() {

        HM_LotteryBuy hm = new HM_LotteryBuy();
        hm.setLotteryID(lotteryId);
        hm.setIssueID(issueId);
        hm.setLotteryName(lotteryName);
        hm.setIssueName(issueName);

        // 当前投注倍数
        hm.setMulti(Integer.parseInt(etBei.getText().toString()));

        // 是否中奖后停止
        hm.setIsStopWin(stopWinEnabled ? 1 : 0);

        // 追号期数
        hm.setChaseCount(TextUtils.isEmpty(etQi.getText().toString()) ? 1 : Integer.parseInt(etQi.getText().toString()));

        hm.setRecommendType(0);
        hm.setRecommendMsg("");

        // TOKEN is sent as the user code.
        hm.setUserCode(TOKEN);

        // Rows are grouped by kuai3 type, so each play type is sent as one HM_PayNumber. A row
        // with any other type falls into no list and is not sent.
        List<HM_PayNumber> numberList = new ArrayList<>();

        List<BN_Shuangse_Ball_Bet> list_001 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_002 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_003 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_004 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_005 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_006 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_007 = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> list_008 = new ArrayList<>();


        for (BN_Shuangse_Ball_Bet shuangseBetOne : (List<BN_Shuangse_Ball_Bet>) adapter.getTs()) {

            if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_1.value()) {    // 和值选号
                list_001.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_2.value()) {

                list_002.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_3.value()) {

                list_003.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_4.value()) {

                list_004.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_5.value()) {

                list_005.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_6.value()) {

                list_006.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_7.value()) { //二同号单选

                list_007.add(shuangseBetOne);

            } else if (shuangseBetOne.getKuai3_type() == KUAI3_TYPE_8.value()) {

                list_008.add(shuangseBetOne);

            }
        }

        // nMoney is the cost of one issue at multiple 1, summed over all groups.
        int nMoney = 0;

        if (list_001.size() > 0) {
            // The play type ID is lotteryId followed by a two-digit suffix, then parsed. For
            // example, lotteryId 12 gives 1201.
            HM_PayNumber pn = buildPayNumber(list_001, Integer.parseInt(lotteryId + "01"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_002.size() > 0) {
            HM_PayNumber pn = buildPayNumber(list_002, Integer.parseInt(lotteryId + "02"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_003.size() > 0) {
            // Type 3 is sent with suffix "04" and type 4 with "05"; type 5 below uses "03". The
            // other types use their own number.
            HM_PayNumber pn = buildPayNumber(list_003, Integer.parseInt(lotteryId + "04"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_004.size() > 0) {
            HM_PayNumber pn = buildPayNumber(list_004, Integer.parseInt(lotteryId + "05"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_005.size() > 0) {
            // Groups are appended in kuai3 type order 1 to 8, whatever their suffix.
            HM_PayNumber pn = buildPayNumber(list_005, Integer.parseInt(lotteryId + "03"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_006.size() > 0) {
            HM_PayNumber pn = buildPayNumber(list_006, Integer.parseInt(lotteryId + "06"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_007.size() > 0) {
            HM_PayNumber pn = buildPayNumber(list_007, Integer.parseInt(lotteryId + "07"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }
        if (list_008.size() > 0) {
            HM_PayNumber pn = buildPayNumber(list_008, Integer.parseInt(lotteryId + "08"));
            numberList.add(pn);
            nMoney += Integer.parseInt(pn.getMoney());
        }

        // Only non-empty groups appear in the number list.
        hm.setNumber(numberList);
        // Total = nMoney × chase count × multiple. For example, groups costing 4 and 6, chase 3
        // and multiple 2 give 10 × 3 × 2 = 60.
        hm.setTotalMoney(String.valueOf((nMoney *
                (TextUtils.isEmpty(etQi.getText().toString()) ? 1 : Integer.parseInt(etQi.getText().toString()))
                * Integer.parseInt(etBei.getText().toString()))));

        Gson gson = new Gson();

        // The JSON is returned to the caller as a string and is not sent from this method.
        String strJson_hm = gson.toJson(hm);

        return strJson_hm;
    }

    /**
     * @param bets     构建注单参数
     * @param playType 玩法类型
     * @return 参数对象
     */
    protected HM_PayNumber buildPayNumber(List<BN_Shuangse_Ball_Bet> bets, int playType) {

        // Concatenates the selected numbers of every bet in the group, with items separated by
        // spaces and bets by ";", and sums each bet's money from LotteryUtil.calcKuai3Result.
        // buildBuyJson calls it only for non-empty groups, so at least one ";" exists to strip at
        // the end.
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setPlayTypeID(playType);

        // strNumList is shared across all bets of the group. For example, two type-4 bets become
        // "1 3 5;2 4 6".
        String strNumList = "";
        int nNum = 0;

        for (BN_Shuangse_Ball_Bet bet : bets) {

            List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
            List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();
            List<BN_Kuai3_BetNum> betNums3 = bet.getKuai3_3();

            int betType = bet.getKuai3_type();

            BN_LotteryResult lotteryResult = null;

            if (betType == KUAI3_TYPE_1.value()) {
                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums1);
                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(), 0);

                for (BN_Kuai3_BetNum betNum : betNumList) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }

            } else if (betType == KUAI3_TYPE_2.value()) {

                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums2);

                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(), 0);

                // This line assigns rather than appends, so any number of type-2 bets still
                // produces the single entry "999". Type 5 behaves the same way with "789".
                strNumList = "999";
            } else if (betType == KUAI3_TYPE_3.value()) {

                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums1);

                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(), 0);
                for (BN_Kuai3_BetNum betNum : betNumList) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }

            } else if (betType == KUAI3_TYPE_4.value()) {

                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums1);
                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(),
                        0);

                for (BN_Kuai3_BetNum betNum : betNumList) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }

            } else if (betType == KUAI3_TYPE_5.value()) {
                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums2);

                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(),
                        0);

                strNumList = "789";

            } else if (betType == KUAI3_TYPE_6.value()) {
                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums2);
                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList.size(),
                        0);

                for (BN_Kuai3_BetNum betNum : betNumList) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }

            } else if (betType == KUAI3_TYPE_7.value()) {
                List<BN_Kuai3_BetNum> betNumList1 = LotteryUtil.filterSelected(betNums1);
                List<BN_Kuai3_BetNum> betNumList3 = LotteryUtil.filterSelected(betNums3);

                lotteryResult = LotteryUtil.calcKuai3Result(betType,
                        betNumList1.size(),
                        betNumList3.size());

                for (BN_Kuai3_BetNum betNum : betNumList1) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }
                // The pair items are trimmed before the comma so no space precedes it. For
                // example, "44" and "2" become "44,2".
                strNumList = strNumList.trim();
                strNumList += ",";
                for (BN_Kuai3_BetNum betNum : betNumList3) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }
            } else if (betType == KUAI3_TYPE_8.value()) {
                List<BN_Kuai3_BetNum> betNumList = LotteryUtil.filterSelected(betNums1);
                lotteryResult = LotteryUtil.calcKuai3Result(betType, betNumList.size(), 0);

                for (BN_Kuai3_BetNum betNum : betNumList) {
                    strNumList += (betNum.getBetNumContent() + " ");
                }
            }

            // Each bet ends with ";" after trimming its trailing space.
            strNumList = strNumList.trim();
            strNumList += ";";

            // lotteryResult is set for every kuai3 type that buildBuyJson groups, so it is
            // non-null here.
            nNum += lotteryResult.getAccountMoney();
        }

        // 去除最后一个;号
        int nLen = strNumList.length();
        // Drops the final ";". For example, "44,2;55,1;" becomes "44,2;55,1".
        strNumList = strNumList.substring(0, nLen - 1);
        strNumList = strNumList.trim();

        payNumber.setNumber(strNumList);
        payNumber.setMoney(String.valueOf(nNum));

        return payNumber;
    }


    /**
     * Starts smart zhuihao for exactly one row. With no rows it does nothing, and with several
     * rows it only shows a toast.
     */
    @Override
    protected void startSmartZhuihao() {

        if (adapter.getTs().size() > 0) {

            if (adapter.getTs().size() > 1) {

                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));

            } else {

                // The cast relies on createAdapter always building a ShuangseBetAdapterThree.
                ShuangseBetAdapterThree betAdapter = (ShuangseBetAdapterThree) adapter;
                BN_Shuangse_Ball_Bet bet = betAdapter.getTs().get(0);

                // checkQuickZhuihaoLimit shows its own toast when it returns true, so nothing more
                // is needed on that path.
                if (!checkQuickZhuihaoLimit(bet)) {

                    kuai3Type = bet.getKuai3_type();

                    // 构建注单参数
                    String strContent = buildBuyJson();

                    Log.i("requestContent", strContent);

                    // value stays 0 except for type 1, where it is the first kuai3_1 item parsed
                    // as an int. For example, "11" gives 11.
                    int value = 0;
                    if (kuai3Type == KUAI3_TYPE_1.value()) {
                        List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
                        // get(0) reads the first item whether or not it is selected, and its text
                        // must be numeric for parseInt.
                        value = Integer.parseInt(betNums1.get(0).getBetNumContent());
                    }

                    // The full buy JSON built for this single row is passed along with the
                    // lottery, type and value.
                    Bundle bundle = FG_SmartZhuihao_Kuai3.newArguments(lotteryId, kuai3Type, strContent, value);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SmartZhuihao_Kuai3.class.getName(), "", bundle));
                }
            }
        }
    }

    /**
     * 快速追号是否超过限制，超过时提示并返回 true
     */
    protected boolean checkQuickZhuihaoLimit(BN_Shuangse_Ball_Bet bet) {

        // Counts raw list sizes, including unselected items. All three lists are dereferenced, so
        // none may be null. Returns true after showing a toast when the count exceeds the per-type
        // limit.
        List<BN_Kuai3_BetNum> betNums1 = bet.getKuai3_1();
        List<BN_Kuai3_BetNum> betNums2 = bet.getKuai3_2();
        List<BN_Kuai3_BetNum> betNums3 = bet.getKuai3_3();

        int nNum1 = betNums1.size();
        int nNum2 = betNums2.size();
        int nNum3 = betNums3.size();

        int betType = bet.getKuai3_type();

        // 和值选号 3-18
        if (betType == KUAI3_TYPE_1.value()) {

            // Type 1 allows one item in kuai3_1; two items show the toast and return true.
            if (nNum1 > 1) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (betType == KUAI3_TYPE_3.value()) {
            if (nNum1 > 1) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (betType == KUAI3_TYPE_4.value()) {

            // Type 4 allows up to three items in kuai3_1, which matches the three that
            // createBetNums generates.
            if (nNum1 > 3) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }

        } else if (betType == KUAI3_TYPE_6.value()) {

            // Type 6 checks kuai3_2, where splitBetsByType and createBetNums place its items.
            if (nNum2 > 1) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (betType == KUAI3_TYPE_7.value()) {

            // Type 7 allows one pair and one single; more than one in either list fails.
            if (nNum1 > 1 || nNum3 > 1) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        } else if (betType == KUAI3_TYPE_8.value()) {

            // Type 8 allows up to two items, which matches the two that createBetNums generates.
            if (nNum1 > 2) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.quick_zhuihao_hint_1));
                return true;
            }
        }

        // Types 2 and 5 have no limit and always pass.
        return false;
    }

}
