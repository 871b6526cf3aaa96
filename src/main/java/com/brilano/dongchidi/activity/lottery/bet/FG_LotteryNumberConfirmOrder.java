/*
 * Holds the list of number-lottery bets waiting for payment and recomputes bet count and price
 * whenever the bets, multiple or chase periods change. It then builds the purchase JSON sent to
 * the payment page. Bets come from the arguments, from a background read of the saved cache, from
 * random picks, and from EventBus events sent back by the number-picking page; all of them live in
 * the adapter's list, newest first. refreshTotal and buildBuyJson both price each bet through
 * calculateResult, so a subclass changes pricing by overriding that method together with
 * getPlayTypeId and the cache-key methods. An order can only be submitted after loadSalePeriod has
 * supplied the current issue.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.UiEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.bet.adapter.ShuangseBallNumBetAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数字彩投注单（双色球）：号码列表、机选、倍数、追号期数和支付。大乐透、福彩3D、11选5和快3的投注单
 * 继承本类，重写计算、号码格式、缓存键和返回选号页的方法。
 */
public class FG_LotteryNumberConfirmOrder extends FG_SugarbeanBase implements UiEventListener {

    /**
     * The cache thread sends this message code to the handler once cachedBets has been filled.
     */
    public static final int MSG_LOAD_CACHE = 9;

    protected LinearLayout llRandomOne;
    protected LinearLayout llRandomFive;
    protected LinearLayout llAddManual;
    protected ListView lvSelectedLottery;
    protected LinearLayout ll_nodata;
    protected TextView etBei;
    protected EditText etQi;
    protected LinearLayout ll_zhuihao_stop;
    protected ImageView iv_zhuihao_stop_selected;
    protected LinearLayout ll_smart_zhuihao;
    protected TextView tv_price_num;
    protected TextView tvLotteryBuy;

    protected HolderAdapter adapter;
    protected List<BN_Shuangse_Ball_Bet> betList = new ArrayList<>();
    /**
     * Written by the background cache thread and read on the main thread by the handler, after the
     * thread sends MSG_LOAD_CACHE.
     */
    protected List<BN_Shuangse_Ball_Bet> cachedBets;
    protected BN_Shuangse_Ball_Bet selectedBet;
    protected boolean haveHistory;
    protected int lotteryId;
    protected int multiple = 1;
    protected int fromPage;
    /**
     * Stays empty until loadSalePeriod succeeds. submitOrder refuses to pay while it is empty and
     * asks for the period again.
     */
    protected String issueId = "";
    protected String issueName = "";
    protected String lotteryName = "";
    protected int totalMoney;
    /**
     * 中奖后停止追号
     */
    protected boolean stopWin;

    /**
     * Message 9 adds the bets read from the cache thread to the list.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The extra checks skip the merge if the view was never built or the fragment has left
            // its activity by the time the cache thread finishes. Cached bets are appended after
            // the bets already in the list.
            if (msg.what == MSG_LOAD_CACHE && cachedBets != null && adapter != null && getActivity() != null) {
                adapter.getTs().addAll(cachedBets);
                adapter.notifyDataSetChanged();
                refreshTotal();
                toast(getResources().getString(R.string.save_pre_num_hint));
            }
        }
    };

    public static Bundle newBetArguments(BN_Shuangse_Ball_Bet bet, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * Opens the order with only the bets saved on the last exit.
     */
    public static Bundle newHistoryArguments(boolean haveHistory, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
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
        View contentView = bindView(R.layout.fg_lottery_number_confirm_order, container);
        findViews(contentView);
        // This default name is set before loadSalePeriod runs. A non-empty name from the server
        // replaces it when the response arrives.
        lotteryName = getResources().getString(R.string.shuangse_ball);
        View view = addChildView(contentView, getResources().getString(R.string.shuangse_ball_list));
        // initData uses the views bound by findViews, so findViews must run first.
        initData();
        loadSalePeriod();
        return view;
    }

    protected int getDefaultLotteryId() {
        return 3;
    }

    protected void findViews(View view) {
        llRandomOne = (LinearLayout) view.findViewById(R.id.ll_random_one);
        llRandomFive = (LinearLayout) view.findViewById(R.id.ll_random_five);
        llAddManual = (LinearLayout) view.findViewById(R.id.ll_add_manual);
        lvSelectedLottery = (ListView) view.findViewById(R.id.lv_selected_lottery);
        ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        etBei = (TextView) view.findViewById(R.id.et_bei);
        etQi = (EditText) view.findViewById(R.id.et_qi);
        ll_zhuihao_stop = (LinearLayout) view.findViewById(R.id.ll_zhuihao_stop);
        iv_zhuihao_stop_selected = (ImageView) view.findViewById(R.id.iv_zhuihao_stop_selected);
        ll_smart_zhuihao = (LinearLayout) view.findViewById(R.id.ll_smart_zhuihao);
        tv_price_num = (TextView) view.findViewById(R.id.tv_price_num);
        tvLotteryBuy = (TextView) view.findViewById(R.id.tv_lottery_buy);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        // One shared listener sends every click to onViewClick, which picks the action by view id.
        for (View v : new View[]{llRandomOne, llRandomFive, llAddManual, etBei, ll_zhuihao_stop, ll_smart_zhuihao, tvLotteryBuy}) {
            v.setOnClickListener(clickListener);
        }
        lvSelectedLottery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_Shuangse_Ball_Bet bet = (BN_Shuangse_Ball_Bet) adapter.getTs().get(position);
                // Recording the row index lets updateBet put the edited bet back in the same place
                // when the picking page returns it.
                bet.setPosition(position);
                openKuai3Bet(bet);
            }
        });
    }

    protected void initData() {
        Bundle data = getArguments();
        if (data != null) {
            selectedBet = (BN_Shuangse_Ball_Bet) data.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = data.getBoolean("haveHistory");
            // If the arguments carry no lotteryId, getDefaultLotteryId supplies it. Subclasses can
            // override that method to give their own lottery.
            lotteryId = data.getInt("lotteryId", getDefaultLotteryId());
            multiple = data.getInt("multiple", 1);
            fromPage = data.getInt("fromPage");
            if (selectedBet != null) {
                betList.add(selectedBet);
            }
        }
        etBei.setText(String.valueOf(multiple));
        etQi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 编辑框第一字符不能是0，最多追50期
                if (etQi.getText().toString().startsWith("0")) {
                    etQi.setText("1");
                } else if (Integer.parseInt(getChaseCount()) > 50) {
                    etQi.setText(String.valueOf(50));
                    toast(getResources().getString(R.string.max_zhuijia_hint, 50));
                }
                showZhuihaoStop();
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etQi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                refreshBetRate();
            }
        });

        // The adapter must exist before the cache thread starts, because both the handler and
        // refreshTotal do nothing while it is null.
        createAdapter();
        lvSelectedLottery.setAdapter(adapter);
        adapter.setDatas(betList);
        refreshTotal();

        // 注单缓存：上次离开时保存的号码接在后面
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrefStore ps = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                String cache = loadBetCache(ps);
                // An empty string, written by clearBetCache or the default, means there is nothing
                // saved, so no message is sent.
                if (!TextUtils.isEmpty(cache)) {
                    cachedBets = new Gson().fromJson(cache, new TypeToken<List<BN_Shuangse_Ball_Bet>>() {
                    }.getType());
                    handler.sendEmptyMessage(MSG_LOAD_CACHE);
                }
            }
        }).start();
    }

    /**
     * 当前彩期，下单时作为 IssueID 和 IssueName
     */
    protected void loadSalePeriod() {
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                // The period id is sent as IssueID and its base name as IssueName. On error the
                // fields stay as they were, so an empty issueId keeps blocking submitOrder.
                issueId = String.valueOf(time.getID());
                issueName = time.getBaseName();
                if (!TextUtils.isEmpty(time.getLotteryName())) {
                    lotteryName = time.getLotteryName();
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 快3容器的倒计时结束后，重新取下一期
     */
    public void onCountDownFinished() {
        loadSalePeriod();
    }

    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_random_one) {
            addBet(buildDefaultBet());
            refreshTotal();
        } else if (id == R.id.ll_random_five) {
            // Each random bet goes to the top of the list. Totals are recomputed once after all
            // five are added.
            for (int i = 0; i < 5; i++) {
                addBet(buildDefaultBet());
            }
            refreshTotal();
        } else if (id == R.id.ll_add_manual) {
            openKuai3List();
        } else if (id == R.id.et_bei) {
            FG_Lottery_KeyBoard_Dialog keyBoardDialog = new FG_Lottery_KeyBoard_Dialog();
            // The keyboard dialog starts from the current multiple. The new value comes back as a
            // TASKID_MODIFY_BEI event.
            keyBoardDialog.setArguments(FG_Lottery_KeyBoard_Dialog.newBeiCountArguments(etBei.getText().toString()));
            keyBoardDialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        } else if (id == R.id.ll_zhuihao_stop) {
            toggleStopWin();
        } else if (id == R.id.ll_smart_zhuihao) {
            startSmartZhuihao();
        } else if (id == R.id.tv_lottery_buy) {
            submitOrder();
        }
    }

    protected void submitOrder() {
        // The checks run in order: login first, then a non-empty list, then a loaded issue. Only
        // when all pass are the bets saved to the cache and the payment page opened, so the same
        // bets are restored if the user comes back.
        getUserInfo();
        if (!ISLOGIN) {
            toLogin();
        } else if (adapter.getTs().size() == 0) {
            toast(getResources().getString(R.string.lottery_select_less_hint));
        } else if (TextUtils.isEmpty(issueId)) {
            toast(getResources().getString(R.string.loading));
            loadSalePeriod();
        } else {
            saveBetCache(new PrefStore(CommonApplication.getAppContext(), "sugarBean"), new Gson().toJson(adapter.getTs()));
            H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.CHOOSE_SHOP_URL,
                    getResources().getString(R.string.pay_page), 1001, true, buildBuyJson());
        }
    }

    /**
     * 追号期数，空时按1期
     */
    protected String getChaseCount() {
        String qi = etQi.getText().toString();
        return TextUtils.isEmpty(qi) ? "1" : qi;
    }

    protected int getMultiple() {
        String bei = etBei.getText().toString();
        // Assumes the field holds digits; an empty field counts as multiple 1.
        return TextUtils.isEmpty(bei) ? 1 : Integer.parseInt(bei);
    }

    /**
     * 期数输入框失去焦点时，空值补为1
     */
    protected void refreshBetRate() {
        // While the field still has focus an empty value is left alone, so the user can clear it
        // while typing.
        if (!etQi.hasFocus() && TextUtils.isEmpty(etQi.getText().toString())) {
            etQi.setText("1");
        }
        refreshTotal();
    }

    /**
     * 注数 × 单价 × 倍数 × 期数
     */
    protected void refreshTotal() {
        // Returns early while the adapter is still null, for example when a text change arrives
        // before initData has created it.
        if (adapter == null) {
            return;
        }
        // Runs before pricing, so subclasses can adjust the bets before they are summed.
        syncKuai3Type();
        int count = 0;
        int money = 0;
        for (BN_Shuangse_Ball_Bet bet : (List<BN_Shuangse_Ball_Bet>) adapter.getTs()) {
            BN_LotteryResult result = calculateResult(bet);
            if (result != null) {
                count += result.getCount();
                money += result.getAccountMoney();
            }
        }
        int bei = getMultiple();
        int qi = Integer.parseInt(getChaseCount());
        // For example, bets priced at 4 and 2 give money 6. With multiple 3 and 2 periods,
        // totalMoney is 6 × 3 × 2 = 36.
        totalMoney = money * bei * qi;
        tv_price_num.setText(getResources().getString(R.string.lottery_confirm_price, count, bei, qi, totalMoney));
        boolean empty = adapter.getTs().size() == 0;
        ll_nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        lvSelectedLottery.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    protected void showZhuihaoStop() {
        // The stop-after-win option is only offered when more than one period is chased.
        ll_zhuihao_stop.setVisibility(Integer.parseInt(getChaseCount()) > 1 ? View.VISIBLE : View.GONE);
    }

    protected void toggleStopWin() {
        if (stopWin) {
            // The icon shows the state after the flip: icon_hook_5 when stopping is on,
            // icon_hook_4 when it is off.
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_4);
        } else {
            iv_zhuihao_stop_selected.setImageResource(R.drawable.icon_hook_5);
        }
        stopWin = !stopWin;
    }

    /**
     * 智能追号只有固定奖金的彩种才有，双色球没有
     */
    protected void startSmartZhuihao() {
    }

    protected void createAdapter() {
        adapter = new ShuangseBallNumBetAdapter(getActivity());
    }

    protected void addBet(BN_Shuangse_Ball_Bet bet) {
        // New bets go to index 0 so the latest one is shown first. Any stored row positions of
        // older bets shift down by one.
        adapter.getTs().add(0, bet);
        adapter.notifyDataSetChanged();
    }

    protected void updateBet(BN_Shuangse_Ball_Bet bet) {
        int pos = bet.getPosition();
        // A position out of range, such as -1 or an index left from a list that has since shrunk,
        // falls back to inserting at the top.
        if (pos >= 0 && pos < adapter.getTs().size()) {
            adapter.getTs().set(pos, bet);
        } else {
            adapter.getTs().add(0, bet);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 快3按第一行的玩法机选，其他彩种没有玩法类型
     */
    protected void syncKuai3Type() {
    }

    /**
     * 机选一注：6个红球(01-33)和1个蓝球(01-16)
     */
    protected BN_Shuangse_Ball_Bet buildDefaultBet() {
        BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
        bet.setRedBalls(randomBalls(1, 33, 6, true));
        bet.setBlueBalls(randomBalls(1, 16, 1, false));
        return bet;
    }

    /**
     * count distinct balls from start to max, ascending, two digits each
     */
    protected List<BN_Num> randomBalls(int start, int max, int count, boolean red) {
        // Results are sorted so the picked balls appear, and are sent, in ascending order.
        int[] nums = LotteryUtil.randomDistinct(start, max, count);
        Arrays.sort(nums);
        List<BN_Num> balls = new ArrayList<>();
        for (int num : nums) {
            BN_Num ball = new BN_Num();
            ball.setBallNum(LotteryUtil.padTwoDigits(num));
            ball.setRedBall(red);
            ball.setSelected(true);
            balls.add(ball);
        }
        return balls;
    }

    /**
     * 双色球：有胆码按胆拖，否则按普通/复式，每注2元
     */
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet bet) {
        int red = LotteryUtil.countSelected(bet.getRedBalls());
        int tuo = LotteryUtil.countSelected(bet.getDantuoRedBalls());
        int blue = LotteryUtil.countSelected(bet.getBlueBalls());
        // Any selected tuo red ball switches pricing to the dantuo formula; otherwise plain and
        // multiple bets share one formula.
        if (tuo > 0) {
            return LotteryUtil.calcPick6DantuoResult(red, tuo, blue, 2);
        }
        return LotteryUtil.calcPick6Result(red, blue, 2);
    }

    protected void saveBetCache(PrefStore prefStore, String cacheContents) {
        // Each lottery needs its own key. Subclasses override all three cache methods so their
        // bets do not mix with these.
        prefStore.put("shuangse_ball_bet", cacheContents);
    }

    protected void clearBetCache(PrefStore prefStore) {
        prefStore.put("shuangse_ball_bet", "");
    }

    protected String loadBetCache(PrefStore prefStore) {
        return prefStore.getString("shuangse_ball_bet", "");
    }

    /**
     * 继续手选：选号页确认后发回 TASKID_CONTINUE_ADD
     */
    protected void openKuai3List() {
        Bundle bundle = FG_Shuangse_Ball.newBetArguments(adapter.getTs(), 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
    }

    /**
     * 修改一注：选号页确认后发回 TASKID_CONTINUE_MODIFY
     */
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = FG_Shuangse_Ball.newBetArguments(adapter.getTs(), 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
    }

    /**
     * 单价 2 元的号码串："红球+蓝球"，胆拖为"胆码#拖码+蓝球"
     */
    protected String buildBallNumber(BN_Shuangse_Ball_Bet bet) {
        String red = LotteryUtil.joinNums(bet.getRedBalls());
        // Dantuo red balls are joined after the banker red balls with "#". If only dantuo blue
        // balls exist, they stand alone with no "#" in front.
        if (bet.getDantuoRedBalls().size() > 0) {
            red = red + "#" + LotteryUtil.joinNums(bet.getDantuoRedBalls());
        }
        String blue = LotteryUtil.joinNums(bet.getBlueBalls());
        if (bet.getDantuoBlueBalls().size() > 0) {
            blue = blue.length() > 0 ? blue + "#" + LotteryUtil.joinNums(bet.getDantuoBlueBalls()) : LotteryUtil.joinNums(bet.getDantuoBlueBalls());
        }
        return red + "+" + blue;
    }

    /**
     * 玩法：普通投注 301，胆拖 302
     */
    protected int getPlayTypeId(BN_Shuangse_Ball_Bet bet) {
        // Any dantuo red ball puts the bet under the dantuo play type, whatever the blue balls
        // are.
        return bet.getDantuoRedBalls().size() > 0 ? 302 : 301;
    }

    protected String buildBuyJson() {
        HM_LotteryBuy hm = new HM_LotteryBuy();
        hm.setLotteryID(lotteryId);
        hm.setIssueID(issueId);
        hm.setIssueName(issueName);
        hm.setLotteryName(lotteryName);
        hm.setMulti(getMultiple());
        hm.setIsStopWin(stopWin ? 1 : 0);
        // Like refreshTotal, this relies on the period field holding digits, with an empty field
        // counting as 1.
        hm.setChaseCount(Integer.parseInt(getChaseCount()));
        hm.setRecommendType(0);
        hm.setRecommendMsg("");
        hm.setUserCode(TOKEN);

        // 同一玩法的号码合成一个 HM_PayNumber，号码之间用";"分隔
        List<HM_PayNumber> numbers = new ArrayList<>();
        int money = 0;
        for (BN_Shuangse_Ball_Bet bet : (List<BN_Shuangse_Ball_Bet>) adapter.getTs()) {
            BN_LotteryResult result = calculateResult(bet);
            // A bet that calculateResult cannot price is left out of both the numbers and the
            // total.
            if (result == null) {
                continue;
            }
            int playType = getPlayTypeId(bet);
            HM_PayNumber payNumber = null;
            // At most one HM_PayNumber exists per play type, because a new one is only created
            // when this search finds none.
            for (HM_PayNumber pn : numbers) {
                if (pn.getPlayTypeID() == playType) {
                    payNumber = pn;
                }
            }
            if (payNumber == null) {
                payNumber = new HM_PayNumber();
                payNumber.setPlayTypeID(playType);
                payNumber.setMoney("0");
                numbers.add(payNumber);
            } else {
                // A second bet of the same play type adds ";" to the existing numbers first. For
                // example, "A" and then "B" gives "A;B".
                payNumber.setNumber(payNumber.getNumber() + ";");
            }
            // A freshly created HM_PayNumber has no number yet; treating null as "" keeps the word
            // "null" out of the string.
            payNumber.setNumber((payNumber.getNumber() == null ? "" : payNumber.getNumber()) + buildBallNumber(bet));
            // The money is kept as a string, so it is parsed, increased by this bet's price, and
            // stored again.
            payNumber.setMoney(String.valueOf(Integer.parseInt(payNumber.getMoney()) + result.getAccountMoney()));
            money += result.getAccountMoney();
        }
        hm.setNumber(numbers);
        // This matches the refreshTotal formula: summed bet prices × multiple × chase periods.
        hm.setTotalMoney(String.valueOf(money * getMultiple() * Integer.parseInt(getChaseCount())));
        return new Gson().toJson(hm);
    }

    /**
     * 离开时保存注单，列表为空则清除缓存
     */
    protected void onBackKeyDown() {
        PrefStore ps = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
        // A non-empty list is saved for the next visit; an empty one clears the key, so the next
        // visit restores nothing.
        if (adapter != null && adapter.getTs().size() > 0) {
            saveBetCache(ps, new Gson().toJson(adapter.getTs()));
        } else {
            clearBetCache(ps);
        }
        // The event goes out before the activity finishes, so other pages can react to this page
        // closing.
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE));
        finishActivity();
    }

    @Override
    public void onBackEvent() {
        onBackKeyDown();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKeyDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD && event.ball_bet != null) {
            addBet(event.ball_bet);
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY && event.ball_bet != null) {
            updateBet(event.ball_bet);
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            // Removal only happens for an index inside the list; any other index changes nothing.
            if (event.position >= 0 && event.position < adapter.getTs().size()) {
                adapter.getTs().remove(event.position);
                adapter.notifyDataSetChanged();
            }
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            etBei.setText(TextUtils.isEmpty(event.beiCount) ? "1" : event.beiCount);
        } else {
            // Events with other task ids return here, so they neither redraw the list nor
            // recompute totals.
            return;
        }
        adapter.notifyDataSetChanged();
        refreshTotal();
    }
}
