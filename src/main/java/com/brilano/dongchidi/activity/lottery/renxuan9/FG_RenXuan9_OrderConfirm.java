/*
 * Shows the confirm sheet for the pick-nine game, built from the bet the list page saved as JSON
 * under REN_9_STORE. onCreateView loads that JSON, keeps every game in allGames and hands only
 * games with at least one pick to the adapter. After that, pick toggles, row removals and multiple
 * changes arrive as events that rerun updateEmptyView or refreshPriceText. updateEmptyView sets
 * betCount and betAmount, refreshPriceText shows them with the multiple, and buildBuyJson turns
 * them and the picks into the purchase JSON for the H5 pay page. Each way of leaving posts the
 * edited list back to the list page before the activity closes.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.UiEventListener;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.lottery.renxuan9.adapter.RenXuan9OrderAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任选9投注单：列表页存在 REN_9_STORE 的比赛和所选结果。注数是任取 9 场所选结果数之积的和
 * （9串1），每注2元；胜负彩 (FG_RenXuan14_OrderConfirm) 要选满 14 场。
 */
public class FG_RenXuan9_OrderConfirm extends FG_SugarbeanBase implements UiEventListener {

    protected ListView lvGames;
    /**
     * Holds the multiple as text. refreshPriceText and buildBuyJson read it with Integer.parseInt,
     * so it must hold an integer; the TASKID_MODIFY_BEI handler puts "1" in place of an empty
     * value.
     */
    protected TextView etBei;
    protected TextView tvPriceNum;
    protected TextView tvCount;
    protected RenXuan9OrderAdapter gameAdapter;
    /**
     * 本期全部比赛（列表页存的），下单时按场次排出号码
     */
    protected List<BN_Ren9Game> allGames = new ArrayList<>();

    protected int playType;
    /**
     * Fewest picked games that make a valid bet. Below it, getValidGameCount returns -1, the bet
     * count and amount are 0, and buying is refused with priceHintText.
     */
    protected int requiredGameCount = 9;
    protected String lotteryName;
    protected String priceHintText;
    /**
     * Bet count and its amount at multiple 1. updateEmptyView sets them; refreshPriceText and
     * buildBuyJson read them. Both are 0 while too few games are picked.
     */
    protected long betCount;
    protected long betAmount;

    /**
     * Builds the arguments that onCreateView reads back under the same "playType" key.
     */
    public static Bundle createBundle(int playType) {
        Bundle bundle = new Bundle();
        bundle.putInt("playType", playType);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before addChildView because lotteryName, which it sets, is the title passed there.
        loadConfig();
        View contentView = bindView(R.layout.fg_ren_xuan_9_order_confirm, container);
        View view = addChildView(contentView, lotteryName);
        // If there are no arguments, playType keeps its earlier value. A bundle without the key
        // reads as 0.
        if (getArguments() != null) {
            playType = getArguments().getInt("playType");
        }
        lvGames = (ListView) contentView.findViewById(R.id.lv_selected_lottery);
        etBei = (TextView) contentView.findViewById(R.id.et_bei);
        tvPriceNum = (TextView) contentView.findViewById(R.id.tv_price_num);
        tvCount = (TextView) contentView.findViewById(R.id.tv_game_count);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v.getId());
            }
        };
        // All three views share one listener, which dispatches on the view id in onViewClick.
        for (int id : new int[]{R.id.et_bei, R.id.rl_add_game, R.id.tv_lottery_buy}) {
            contentView.findViewById(id).setOnClickListener(listener);
        }
        gameAdapter = new RenXuan9OrderAdapter(getActivity());
        lvGames.setAdapter(gameAdapter);
        // If nothing is stored, bet is null. The adapter starts empty, allGames stays empty and
        // the price line shows the hint.
        String json = new PrefStore(getActivity(), "REN_9_STORE").getString("REN_9_STORE", "");
        BN_JC_Bet bet = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BN_JC_Bet.class);
        List<BN_Ren9Game> games = new ArrayList<>();
        if (bet != null && bet.getRen9Bets() != null) {
            // allGames also keeps unpicked games, so buildBuyJson can write "-" in their slots.
            // The adapter list holds the same game objects, so a pick toggled on the sheet also
            // shows in allGames.
            allGames = bet.getRen9Bets();
            for (BN_Ren9Game game : bet.getRen9Bets()) {
                if (game.getSpfList().size() > 0) {
                    games.add(game);
                }
            }
        }
        gameAdapter.setDatas(games);
        // Computes the bet before the price line is drawn, so refreshPriceText reads current
        // values.
        updateEmptyView();
        refreshPriceText();
        return view;
    }

    /**
     * 任选9：至少9场
     */
    protected void loadConfig() {
        requiredGameCount = 9;
        lotteryName = getResources().getString(R.string.ren_xuan_9);
        priceHintText = getResources().getString(R.string.ren_xuan_9_hint_1);
    }

    /**
     * Counts adapter rows with at least one pick. A row whose picks are all cleared stays in the
     * list but is not counted.
     */
    protected int getSelectedGameCount() {
        int count = 0;
        for (BN_Ren9Game game : gameAdapter.getTs()) {
            if (game.getSpfList().size() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * 选中场次不够 requiredGameCount 时返回 -1
     */
    protected int getValidGameCount() {
        // With requiredGameCount 9: 8 picked games give -1, and 10 picked games give 10.
        int count = getSelectedGameCount();
        return count < requiredGameCount ? -1 : count;
    }

    /**
     * 注数：任取 requiredGameCount 场，各场所选结果数相乘再求和
     */
    protected void updateEmptyView() {
        if (getValidGameCount() == -1) {
            betCount = betAmount = 0;
        } else {
            // Joins the pick counts in list order. For example, nine games where the first has 2
            // picks and the last has 3 give "2,1,1,1,1,1,1,1,3". This string goes with the pass
            // type from R.string.chuan_9_1 to LotteryUtil.calcJsBetCount.
            StringBuilder counts = new StringBuilder();
            for (BN_Ren9Game game : gameAdapter.getTs()) {
                if (game.getSpfList().size() > 0) {
                    counts.append(counts.length() > 0 ? "," : "").append(game.getSpfList().size());
                }
            }
            BN_Lottery_Js js = new BN_Lottery_Js();
            js.setPassType(getResources().getString(R.string.chuan_9_1));
            js.setArrCount(counts.toString());
            betCount = LotteryUtil.calcJsBetCount(js);
            // Two per bet, so 6 bets give an amount of 12.
            betAmount = betCount * 2;
        }
        refreshPriceText();
    }

    protected void refreshPriceText() {
        if (getValidGameCount() == -1) {
            tvPriceNum.setText(priceHintText);
        } else {
            String unitPriceStr = PriceFormatter.formatAmount(betAmount, false);
            // Throws NumberFormatException if etBei does not hold an integer.
            int multiple = Integer.parseInt(etBei.getText().toString());
            String totalPriceStr = PriceFormatter.formatAmount(betAmount * multiple, false);
            String priceStr = getResources().getString(R.string.ren9_price, unitPriceStr, String.valueOf(multiple), totalPriceStr);
            SpannableStringBuilder spb = new SpannableStringBuilder(priceStr);
            // Colours the totalPriceStr.length() characters that end one character before the end
            // of priceStr. This relies on R.string.ren9_price having exactly one character after
            // the total; otherwise the highlight shifts.
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), priceStr.length() - 1 - totalPriceStr.length(),
                    priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceNum.setText(spb);
        }
        // The game count is written even when it is below the minimum, so the user sees how many
        // are picked.
        tvCount.setText(getResources().getString(R.string.count_games, getSelectedGameCount()));
    }

    protected void onViewClick(int id) {
        if (id == R.id.et_bei) {
            FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
            dialog.setArguments(FG_Lottery_KeyBoard_Dialog.newBeiCountArguments(etBei.getText().toString()));
            dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        } else if (id == R.id.rl_add_game) {
            backToList();
        } else if (id == R.id.tv_lottery_buy) {
            // getUserInfo runs before ISLOGIN is checked and before buildBuyJson reads TOKEN.
            getUserInfo();
            if (!ISLOGIN) {
                toLogin();
            } else if (getValidGameCount() == -1) {
                toast(priceHintText);
            } else {
                // Opens the pay page with request code 1001 and the purchase JSON.
                H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.CHOOSE_SHOP_URL,
                        getResources().getString(R.string.pay_page), 1001, true, buildBuyJson());
            }
        }
    }

    /**
     * 本期每场一个结果串（3胜 1平 0负），没选或已删的场次为"-"，场次之间用","分隔
     */
    protected String buildBuyJson() {
        int multiple = Integer.parseInt(etBei.getText().toString());
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(playType);
        buy.setLotteryName(lotteryName);
        // Issue id and name are sent as empty strings.
        buy.setIssueID("");
        buy.setIssueName("");
        buy.setMulti(multiple);
        buy.setIsStopWin(0);
        buy.setChaseCount(1);
        buy.setRecommendType(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);
        // Total money is the amount at multiple 1 times the multiple: 12 at multiple 3 gives "36".
        buy.setTotalMoney(String.valueOf(betAmount * multiple));
        // Option index 0, 1, 2 maps to code 3, 1, 0.
        String[] codes = {"3", "1", "0"};
        StringBuilder number = new StringBuilder();
        // Writes one slot per stored game, in stored order. For each slot it collects the codes of
        // the adapter rows with the same issue number.
        for (BN_Ren9Game listed : allGames) {
            StringBuilder picks = new StringBuilder();
            for (BN_Ren9Game game : gameAdapter.getTs()) {
                for (int option = 0; option < codes.length; option++) {
                    // Codes follow option order, not tap order: picks [2,0] give "30".
                    if (game.getIssueNo() == listed.getIssueNo() && game.getSpfList().contains(option)) {
                        picks.append(codes[option]);
                    }
                }
            }
            // Example: with three stored games where only the second has picks 0 and 1, the number
            // is "-,31,-". A game removed from the sheet or left unpicked gets "-".
            number.append(number.length() > 0 ? "," : "").append(picks.length() > 0 ? picks : "-");
        }
        HM_PayNumber payNumber = new HM_PayNumber();
        // Play type id is playType * 100 + 1, so 11 gives 1101.
        payNumber.setPlayTypeID(playType * 100 + 1);
        payNumber.setNumber(number.toString());
        // Money per number is the amount at multiple 1; the multiple goes in multi.
        payNumber.setMoney(String.valueOf(betAmount));
        List<HM_PayNumber> numbers = new ArrayList<>();
        numbers.add(payNumber);
        buy.setNumber(numbers);
        return new Gson().toJson(buy);
    }

    /**
     * 把改过的选择发回列表页再关闭
     */
    protected void backToList() {
        ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH);
        // Sends the current adapter list, with its toggles and removals, as JSON.
        event.jsonContent = new Gson().toJson(gameAdapter.getTs());
        EventBus.getDefault().post(event);
        // Finishes only after posting, so the list page receives the edits first.
        finishActivity();
    }

    @Override
    public void onBackEvent() {
        // The toolbar back and the hardware back key both go through backToList, so edits are
        // never dropped on leaving.
        backToList();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH) {
            updateEmptyView();
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            // Ignores positions outside the list but still recounts.
            if (event.position >= 0 && event.position < gameAdapter.getTs().size()) {
                gameAdapter.getTs().remove(event.position);
                gameAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            // Uses "1" when the multiple is empty, so the parseInt calls get a number.
            etBei.setText(TextUtils.isEmpty(event.beiCount) ? "1" : event.beiCount);
            refreshPriceText();
        }
    }
}
