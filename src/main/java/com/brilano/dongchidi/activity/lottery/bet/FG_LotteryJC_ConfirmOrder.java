/*
 * Shows the football picks carried over from the selection screen as an order-confirmation page,
 * lets the user choose pass combinations (chuan) and a multiplier, and encodes the picks for
 * payment, prize optimisation and master recommendation. Picks arrive as JSON in the fragment
 * arguments, may be replaced by a list cached in preferences, and then live in the adapter's list,
 * which every builder and counter reads through gameAdapter.getTs(). updateBottomBar is the
 * central refresh: it recomputes the labels and the pass selection, posts one arithmetic event per
 * selected pass on the EventBus, and asks the server for the prize range. Bet counts come back as
 * TASKID_FOOTBALL_COUNT events and are summed over arithCount replies before betCount, unitMoney
 * and totalMoney are set. For that reason submitOrder and the prize-optimise branch check
 * totalMoney again after a short delay.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_JC_PrizeOptimize;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_All_Dialog;
import com.brilano.dongchidi.activity.lottery.FG_SetMasterRecommend;
import com.brilano.dongchidi.activity.lottery.bet.adapter.FootballBetAdapter;
import com.brilano.dongchidi.activity.lottery.bet.adapter.FootballSpfBetAdapter;
import com.brilano.dongchidi.activity.lottery.football.FG_Lottery_Buy_Chuan_Dialog;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterSetRateSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.BN_Max_Min_Prize;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.hm.HM_Forecast;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize_Game;
import com.brilano.dongchidi.bean.lottery.hm.HM_SP;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩投注基础类
 */
public class FG_LotteryJC_ConfirmOrder extends FG_SugarbeanBase implements UiEventListener {

    /**
     * Message code the background cache loader sends to uiHandler once savedBets is parsed, so the
     * adapter is replaced on the main thread rather than the loader thread.
     */
    public static final int MSG_UPDATE_GAMES = 9;

    //竞彩dt list
    private List<BN_Football_Game_Info> gameList = new ArrayList<>();

    /**
     * Divider shown only while the buy button is hidden because the game has ended.
     */
    @BindView(R.id.buy_top_line)
    View buy_top_line;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;//无数据视图

    @BindView(R.id.sv_selected)
    ScrollView sv_selected;

    @BindView(R.id.lv_selected_lottery)
    MyListView lv_selected_lottery;//选择数据的listview

    //选择玩法区域
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;//大家推荐

    @BindView(R.id.fl_content)
    FrameLayout fl_content;//内容区域

    @BindView(R.id.iv_remove_all)
    ImageView ivRemoveAll;//删除所有足球数据

    //计算倍数区域
    @BindView(R.id.tv_recommond)
    TextView tv_recommond;//生成推荐方案

    /**
     * Holds the multiplier as text; buildBuyRequest, buildPrizeRequest, openMasterRecommend and
     * the count handler all read it with Integer.parseInt, and the TASKID_MODIFY_BEI and
     * TASKID_FOOTBALL_RECOMMOND_NEW events overwrite it.
     */
    @BindView(R.id.et_bei)
    TextView etBei;

    @BindView(R.id.tv_pre_price)
    TextView tv_pre_price;//预计赢奖

    @BindView(R.id.tv_buy_chuan)
    TextView tv_buy_chuan;//购买串

    @BindView(R.id.tv_price_num)
    TextView tv_price_num;

    /**
     * Made visible in initData only when lotteryId is 1; for every other lottery it is GONE.
     */
    @BindView(R.id.rl_bottom_part_1)
    RelativeLayout rl_bottom_part_1;//红色线的竞彩上面的划线布局

    @BindView(R.id.tv_game_count)
    TextView tv_game_count;
    @BindView(R.id.tv_game_end_time)
    TextView tv_game_end_time;

    /**
     * Set to INVISIBLE rather than GONE when gameEnd is true, so the bottom layout keeps its
     * space.
     */
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;//立即投注

    @BindView(R.id.iv_selected_protocl)
    ImageView ivSelectedProtocl;

    @BindView(R.id.tv_buy_protocl)
    TextView tvBuyProtocl;//已阅读并同意服务协议
    @BindView(R.id.ll_chuan)
    LinearLayout ll_chuan;
    @BindView(R.id.ll_prize_optimize)
    LinearLayout ll_prize_optimize;

    /**
     * Either a FootballSpfBetAdapter or a FootballBetAdapter, chosen by initAdapter from gameType;
     * its getTs() list holds the current picks, and several methods sort or change that list in
     * place.
     */
    HolderAdapter gameAdapter;

    /**
     * Sent as the index of HM_LotteryBuy; a TASKID_FOOTBALL_RECOMMOND_NEW event sets it, and the
     * prize-optimise branch resets it to 0.
     */
    protected int index;
    /**
     * Selected pass names as displayed, joined by commas, for example "A,B" for two passes; an
     * empty string means nothing is chosen, and splitChuanNames then returns null.
     */
    protected String chuanSelection = "";
    /**
     * Sum of the bet counts received in one round of TASKID_FOOTBALL_COUNT events; it is zeroed
     * when the content is hidden or when no pass combination exists.
     */
    protected int betCount = 0;
    /**
     * While true, updateBottomBar replaces chuanSelection with the last offered option. Handlers
     * that apply a user choice set it to false for a single refresh, and updateBottomBar sets it
     * back to true.
     */
    protected boolean autoSelectChuan = true;
    /**
     * Multiplier × betCount × 2; for example 3 bets at multiplier 5 give 30. A value of 0 blocks
     * submitting and prize optimisation.
     */
    protected int totalMoney;
    /**
     * Lower bound of the last prize response; recommendation is refused while it is below
     * totalMoney.
     */
    protected float minPrize;
    /**
     * Text "min~max" from the last prize response, or "0" after an error; it is sent as the
     * expected win money and passed to the recommend screen.
     */
    protected String prizeRange;
    /**
     * betCount × 2, without the multiplier; it becomes the money of the single HM_PayNumber.
     */
    protected int unitMoney;
    protected String recommendMsg = "";
    /**
     * 0, 1 or 2 picks the label shown in tv_recommond, and the value is copied into the buy
     * request.
     */
    protected int recommendType = 0;
    protected boolean isReady = true;
    protected int lotteryId;//彩种id
    protected int gameType;//玩法id
    /**
     * Read from the "haveHistory" argument that newHistoryBundle sets.
     */
    protected boolean hasHistory;//是是否有本地历史记录
    protected boolean gameEnd;//是否已经结束
    /**
     * Recomputed on every prize response: false while minPrize is below totalMoney, otherwise the
     * result of isRecommendAllowed.
     */
    protected boolean canRecommend = false;
    /**
     * Kept as a string; it stays "0" unless a TASKID_FOOTBALL_RECOMMOND_NEW event supplies a rate,
     * and prize optimisation resets it.
     */
    protected String rewardRate = "0";
    /**
     * Parsed from the "BN_JC_Bet" argument; it is null when the arguments carry no bet JSON.
     */
    BN_JC_Bet betData;
    /**
     * The remove-all confirmation; it is kept in a field so both button listeners can dismiss it.
     */
    CustomDialog dialog;
    /**
     * 本地缓存的投注数据
     */
    List<BN_Shuangse_Ball_Bet> savedBets;

    /**
     * Builds the arguments that initData reads. gameEnd is not set, so getBoolean returns false
     * and the buy button stays visible.
     */
    public static Bundle newBetBundle(String betInfo, int lotteryId, int gameType) {

        Bundle args = new Bundle();
        args.putString("BN_JC_Bet", betInfo);
        args.putInt("lotteryId", lotteryId);
        args.putInt("gameType", gameType);
        return args;
    }

    /**
     * Same as newBetBundle plus gameEnd. When gameEnd is true, initData hides the buy button and
     * refreshRecommendVisibility hides the recommendation entry.
     */
    public static Bundle newBetBundleWithEnd(String betInfo, int lotteryId, int gameType, boolean gameEnd) {
        Bundle args = new Bundle();
        args.putString("BN_JC_Bet", betInfo);
        args.putInt("lotteryId", lotteryId);
        args.putInt("gameType", gameType);
        args.putBoolean("gameEnd", gameEnd);
        return args;
    }

    /**
     * Carries no bet JSON, so initData gets null from Gson and gameList starts empty. gameType
     * defaults to 0, which selects FootballBetAdapter.
     */
    public static Bundle newHistoryBundle(boolean have, int lotteryId) {
        Bundle args = new Bundle();
        args.putBoolean("haveHistory", have);
        args.putInt("lotteryId", lotteryId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus delivery so the @Subscribe handlers below receive events; the cast on
        // the next line requires the host activity to be an AC_ContainFGBase so it can forward key
        // presses to onKeyDown.
        setNeedEventBus(true);
        ((AC_ContainFGBase) getActivity()).setOnKeyDownListener(this);
        // Keeps the soft keyboard hidden on entry; the multiplier is edited through
        // FG_Lottery_KeyBoard_Dialog instead.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        String title = "";
        if (bundle != null) {
            title = bundle.getString("title");//获取标题
        }
        View view = bindView(R.layout.fg_lottery_jc_confirm_order, container);
        // The layout is wrapped with the title argument; if there are no arguments the title stays
        // empty.
        view = addChildView(view, title);
        // initData must run before refreshRecommendVisibility, because the latter reads gameType
        // and gameEnd, which initData fills in from the arguments.
        initData();
        refreshRecommendVisibility();
        return view;
    }

    protected void refreshRecommendVisibility() {
        // Calls the server only when a token exists; without one ll_recommend keeps the visibility
        // set in the layout until a login event calls this again.
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            HmRequestApi.checkMasterValid(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object t) {
                    onRecommendLoaded((BN_BaseObj) t);
                }

                protected void onRecommendLoaded(BN_BaseObj obj) {
                    // The response body is not read. Success hides the entry for gameType 4, 5 or
                    // 6 and for ended games and shows it otherwise; an error hides it, after
                    // checking that the view is still bound.
                    if (gameType == 4 || gameType == 5 || gameType == 6) {
                        ll_recommend.setVisibility(View.GONE);
                    } else if (!gameEnd) {
                        ll_recommend.setVisibility(View.VISIBLE);
                    } else {
                        ll_recommend.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    if (ll_recommend != null) {
                        ll_recommend.setVisibility(View.GONE);
                    }
                }
            }, false, mLifeCycleEvents);
        }
    }

    protected void openMasterRecommend() {
        // Encodes the picks and passes with buildChuanCode and sends them with TOKEN and
        // totalMoney as a forecast request.
        String number = buildChuanCode(gameAdapter.getTs());
        HM_Forecast hmForecast = new HM_Forecast();
        hmForecast.setUserCode(TOKEN);
        hmForecast.setNumber(number);
        hmForecast.setMoney(String.valueOf(totalMoney));

        HttpSubscriber httpSubscriber = new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                onForecastLoaded((String) t);
            }

            protected void onForecastLoaded(String obj) {
                // The response string is ignored; the recommend screen is built only from local
                // state: betCount, the parsed multiplier, totalMoney, chuanSelection, prizeRange
                // and recommendMsg.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SetMasterRecommend.class.getName(), "", FG_SetMasterRecommend.buildRecommendBundle(betCount, Integer.parseInt(etBei.getText().toString()), totalMoney, chuanSelection, prizeRange, recommendMsg));
                startActivity(intent);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the server's error description is shown as a toast, guarded by a
                // check that the view is still bound.
                if (ll_recommend != null) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }
        };
        ApiRequests.fetchLotteryForecast(getActivity(), hmForecast, httpSubscriber, false, mLifeCycleEvents);
    }


    private void initData() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Puts the arithmetic fragment into ll_arith; commitAllowingStateLoss lets the transaction
        // run even after the activity state has been saved.
        fragmentTransaction.replace(R.id.ll_arith, new FG_Lottery_Arithmetic());
        fragmentTransaction.commitAllowingStateLoss();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String jsonString = bundle.getString("BN_JC_Bet");
            // Gson returns null for a null JSON string, which happens with newHistoryBundle, hence
            // the null check before reading the bets.
            betData = new Gson().fromJson(jsonString, BN_JC_Bet.class);
            hasHistory = bundle.getBoolean("haveHistory");
            lotteryId = bundle.getInt("lotteryId");
            gameType = bundle.getInt("gameType");
            gameEnd = bundle.getBoolean("gameEnd");
            if (betData != null) {
                gameList.addAll(betData.getBets());
            }
        }
        // An ended game keeps the page readable but hides the buy button and shows the divider in
        // its place.
        if (gameEnd) {
            tvLotteryBuy.setVisibility(View.INVISIBLE);
            buy_top_line.setVisibility(View.VISIBLE);
        } else {
            tvLotteryBuy.setVisibility(View.VISIBLE);
            buy_top_line.setVisibility(View.GONE);
        }

        // Gives the multiplier field a rectangle background drawn with color_11 and color_12.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1, 2);
        etBei.setBackgroundDrawable(gradientDrawable);
        initAdapter();
        lv_selected_lottery.setAdapter(gameAdapter);
        gameAdapter.setDatas(gameList);
        // Reads the "FOOTBALL_BET" entry of the "sugarBean" preferences off the main thread. When
        // it is not empty, the entry is parsed into savedBets and the loader sends
        // MSG_UPDATE_GAMES, so the adapter and views are only touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrefStore pre = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                String cache = loadBetCache(pre);
                if (!TextUtils.isEmpty(cache)) {
                    Gson gson = new Gson();
                    savedBets = gson.fromJson(cache, new TypeToken<List<BN_Football_Game_Info>>() {
                    }.getType());
                    uiHandler.sendEmptyMessage(MSG_UPDATE_GAMES);
                }
            }
        }).start();
        // Two delayed passes, at 400 ms and 1500 ms, recompute the bottom bar from whatever list
        // the adapter holds at those moments. updateBottomBar returns early once the activity is
        // finishing, so a late pass does nothing after exit.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBottomBar();
            }
        }, 400);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBottomBar();
            }
        }, 1500);
        // The top bottom-bar section appears only for lotteryId 1.
        if (lotteryId == 1) {
            rl_bottom_part_1.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_part_1.setVisibility(View.GONE);
        }
    }

    protected void initAdapter() {
        // gameType 2 and 3 use FootballSpfBetAdapter, with the flag true only for 2. Every other
        // value, including the default 0, uses FootballBetAdapter. openScoreDialog splits on the
        // same values.
        if (gameType == 2 || gameType == 3) {
            gameAdapter = new FootballSpfBetAdapter(getActivity(), gameType == 2);
        } else {
            gameAdapter = new FootballBetAdapter(getActivity());
        }
    }


    /**
     * Created on the main thread, so handleMessage runs there; MSG_UPDATE_GAMES is the only
     * message it handles.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_GAMES:
                    //若不为空
                    if (savedBets != null) {
                        // Replaces the adapter data with the cached list, refreshes the bottom bar
                        // and shows the save_pre_num_hint toast; a null savedBets leaves
                        // everything unchanged.
                        gameAdapter.setDatas(savedBets);
                        updateBottomBar();
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.save_pre_num_hint));
                    }
                    break;
            }
        }
    };

    /**
     * 设置时间显示
     */
    protected void refreshEndTime() {
        // Sorts the adapter's list in place by base end time, parsed with FULL_DATE_TIME_FORMAT,
        // so the rows on screen are reordered too. The first element then holds the earliest
        // deadline.
        List<BN_Football_Game_Info> ts = gameAdapter.getTs();
        if (ts.size() != 0) {
            Collections.sort(ts, new Comparator<BN_Football_Game_Info>() {
                @Override
                public int compare(BN_Football_Game_Info o1, BN_Football_Game_Info o2) {
                    return compareByEndTime(o1, o2);
                }

                private int compareByEndTime(BN_Football_Game_Info o1, BN_Football_Game_Info o2) {
                    return DateUtils.parseDate(o1.getBaseEndTime(), DateUtils.FULL_DATE_TIME_FORMAT)
                            .compareTo(DateUtils.parseDate(o2.getBaseEndTime(), DateUtils.FULL_DATE_TIME_FORMAT));
                }
            });
            gameAdapter.notifyDataSetChanged();
            // The earliest deadline is formatted with DISPLAY_PATTERN and inserted into
            // jc_stop_time.
            String firstDeadLine = DateUtils.formatDate(DateUtils.parseDate(ts.get(0).getBaseEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DISPLAY_PATTERN);
            String deadline = getResources().getString(R.string.jc_stop_time, firstDeadLine);
            SpannableStringBuilder span = new SpannableStringBuilder(deadline);
            // Colours the last firstDeadLine.length() characters, which matches the date only when
            // jc_stop_time ends with it.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), deadline.length() - firstDeadLine.length(), deadline.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_game_end_time.setText(span);
            tv_game_end_time.setVisibility(View.VISIBLE);
        } else {
            // With no games the label becomes INVISIBLE, so it keeps its space in the layout.
            tv_game_end_time.setVisibility(View.INVISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic object) {
        // After login, re-checks the recommendation entry, because refreshRecommendVisibility
        // makes no request while TOKEN is empty.
        if (object.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            refreshRecommendVisibility();
        }
    }


    protected void submitOrder() {
        // Checks run in this order: login, at least one game, a pass parsed by
        // LotteryUtil.splitComma, and a non-zero totalMoney. Only when all pass is the order sent.
        getUserInfo();
        if (ISLOGIN) {
            String[] chuan = LotteryUtil.splitComma(chuanSelection);
            List<BN_Football_Game_Info> games = gameAdapter.getTs();
            if (games.size() == 0) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_selected_less_2_hint_2));
            } else if (chuan == null) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_buy_scheme));
            } else if (totalMoney == 0) {
                // totalMoney is set only when count events arrive, so this branch runs a refresh
                // first and checks again 200 ms later; the toast appears only if the value is
                // still 0.
                updateBottomBar();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed check can run after the fragment has left its activity,
                        // where getResources throws IllegalStateException; the catch keeps that
                        // from crashing the app.
                        try {
                            if (totalMoney == 0) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.game_count_less));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
            } else {
                // The serialised HM_LotteryBuy goes to the H5 pay page with request code 1001.
                String dataIn = buildBuyRequest(games, chuan);
                H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API +
                        AppConstants.CHOOSE_SHOP_URL, getResources().getString(R.string.pay_page), 1001, true,
                        dataIn);
            }
        } else {
            toLogin();
        }
    }

    /**
     * 各种点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_chuan, R.id.ll_recommend, R.id.rl_add_game, R.id.et_bei, R.id.tv_lottery_buy,
            R.id.iv_remove_all, R.id.tv_buy_protocl, R.id.ll_prize_optimize})
    public void onClick(View view) {
        // Each branch is reached through the ButterKnife @OnClick binding on the ids listed above.
        switch (view.getId()) {
            case R.id.ll_recommend:
                //大家推荐
                getUserInfo();
                if (ISLOGIN) {
                    // The conditions are login, then minPrize at least totalMoney, then
                    // canRecommend. For example, totalMoney 20 with minPrize 15.5 shows
                    // recommond_hint_2 and stops there.
                    if (minPrize < totalMoney) {
                        ToastUtil.showToast(getActivity(), CommonApplication.getAppContext().getResources().getString(R.string.recommond_hint_2));
                    } else {
                        if(canRecommend){
                            openMasterRecommend();
                        }else{
                            ToastUtil.showToast(getActivity(), CommonApplication.getAppContext().getResources().getString(R.string.recommond_hint));
                        }
                    }
                } else {
                    toLogin();
                }

                break;
            case R.id.tv_lottery_buy:
                submitOrder();
                break;
            case R.id.rl_add_game:
                //继续添加
                postModifyRefresh();
                finishActivity();
                break;
            case R.id.tv_buy_protocl:
                String appType = getResources().getString(R.string.app_type);
                // The service agreement page opens only when app_type is not "1", "2" or "3"; for
                // those values the click does nothing.
                if (!appType.equals("1") && !appType.equals("2") && !appType.equals("3")) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(),
                            AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "46",
                            getResources().getString(R.string.service_hint_1), 2023, true);
                }
                break;

            case R.id.iv_remove_all:
                dialog = DialogHelper.getInstance(getContext()).showStyledDialog(getResources().getString(R.string.delete_num_title), DialogHelper.DialogStyle.ALERT, getResources().getString(R.string.delete_jc_message), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onBeforeClear runs first as a subclass hook. setContentVisible(false)
                        // also zeroes betCount, the list is cleared in place, and updateBottomBar
                        // recomputes everything with zero games.
                        onBeforeClear();
                        setContentVisible(false);
                        gameAdapter.getTs().clear();
                        gameAdapter.notifyDataSetChanged();
                        updateBottomBar();
                        dialog.dismiss();

                    }
                });
                dialog.show();
                break;
            case R.id.ll_prize_optimize:
                //奖金优化
                getUserInfo();
                if (ISLOGIN) {
                    // Same checks as submitOrder, including the 200 ms re-check when totalMoney is
                    // still 0.
                    String[] chuan = LotteryUtil.splitComma(chuanSelection);
                    List<BN_Football_Game_Info> games = gameAdapter.getTs();
                    if (games.size() == 0) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_selected_less_2_hint_2));
                    } else if (chuan == null) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_buy_scheme));
                    } else if (totalMoney == 0) {
                        updateBottomBar();
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (totalMoney == 0) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.game_count_less));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    } else {
                        // Clears the recommendation fields, index and rewardRate before building
                        // the request, so the order JSON passed to FG_JC_PrizeOptimize carries no
                        // earlier recommendation.
                        recommendMsg = "";
                        recommendType = 0;
                        index = 0;
                        rewardRate = "0";
                        String optimize = buildChuanCode(gameAdapter.getTs());
                        String dataIn = buildBuyRequest(games, chuan);
                        // Passes the buy JSON, totalMoney, the game count, chuanSelection,
                        // betCount, the buildChuanCode string and gameEnd to the optimisation
                        // screen.
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_JC_PrizeOptimize.class.getName(), "", FG_JC_PrizeOptimize.buildArgsWithEnd(dataIn, totalMoney, gameAdapter.getTs().size(), chuanSelection, betCount, optimize, gameEnd)));

                    }
                } else {
                    toLogin();
                }

                break;
            case R.id.et_bei:
                FG_Lottery_KeyBoard_Dialog fg_lottery_keyboard_dialog = new FG_Lottery_KeyBoard_Dialog();
                // The keyboard dialog starts from the current multiplier text.
                fg_lottery_keyboard_dialog.setArguments(FG_Lottery_KeyBoard_Dialog.newBeiCountArguments(etBei.getText().toString()));
                fg_lottery_keyboard_dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;
            case R.id.ll_chuan:
                //过关方式
                String chuan = new Gson().toJson(buildChuanOptions());
                FG_Lottery_Buy_Chuan_Dialog fragment = new FG_Lottery_Buy_Chuan_Dialog();
                fragment.setArguments(FG_Lottery_Buy_Chuan_Dialog.createArguments(chuan, chuanSelection));
                fragment.show(getChildFragmentManager(), "FG_Lottery_Buy_Chuan_Dialog");
                break;
        }
    }

    protected String buildBuyRequest(List<BN_Football_Game_Info> games, String[] chuan) {
        // Builds the payload for the pay page: order fields, plus a single HM_PayNumber whose
        // number is the per-game play string followed by the pass part.
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(lotteryId);
        buy.setLotteryName(getResources().getString(R.string.jc_football));
        buy.setIssueName("");
        // The issue ID comes from the first game; both callers check that the list is not empty
        // before calling.
        buy.setIssueID(games.get(0).getIssueID() + "");
        buy.setMulti(Integer.parseInt(etBei.getText().toString()));
        buy.setIsStopWin(0);
        buy.setChaseCount(0);
        buy.setRecommendType(recommendType);
        buy.setRecommendMsg(recommendMsg);
        buy.setTotalMoney(String.valueOf(totalMoney));
        buy.setUserCode(TOKEN);
        buy.setExpectWinMoney(prizeRange);
        buy.setRewardRate(rewardRate);
        buy.setIndex(index);
        List<HM_PayNumber> number = new ArrayList<>();
        HM_PayNumber pay = new HM_PayNumber();
        pay.setMoney(String.valueOf(unitMoney));
        StringBuffer playBet = new StringBuffer();
        for (BN_Football_Game_Info info : games) {
            StringBuffer sb = new StringBuffer();
            List<Integer> total = info.getTotalScore();
            List<Integer> bf = info.getBfList();
            List<Integer> bqc = info.getBqcList();
            List<Integer> spf = info.getSpfList();
            List<Integer> rqspf = info.getRqspfList();
            // A game with no selections is skipped, so it adds no bare "issueNo=" segment.
            if (total.size() + bf.size() + bqc.size() + spf.size() + rqspf.size() == 0) {
                continue;
            }
            // Sorts each market's selections in ascending order, so the encoded ids come out in a
            // stable order.
            Collections.sort(total);
            Collections.sort(bf);
            Collections.sort(bqc);
            Collections.sort(spf);
            Collections.sort(rqspf);
            // Each game starts with "issueNo=", followed by one segment per non-empty market in a
            // fixed order: spf (1_), rqspf (2_), bf (3_), total goals (4_) and bqc (5_).
            sb.append(info.getIssueNo() + "=");
            if (spf.size() > 0) {
                // "^" separates markets; it is added only once the text already contains "_", as
                // it does after a segment built with a prefix such as "1_".
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), spf, info.getIssueNo(), "spf.properties", "1_"));
            }
            if (rqspf.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspf, info.getIssueNo(), "spf.properties", "2_"));
            }
            if (bf.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), bf, info.getIssueNo(), "bf.properties", "3_"));
            }
            if (total.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }

                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), total, info.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqc.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), bqc, info.getIssueNo(), "bqc.properties", "5_"));
            }
            // Each game ends with a comma; the extra trailing comma is removed after the loop.
            playBet.append(sb).append(",");
        }
        // Sets the play type from the per-market codes; see getPlayTypeId.
        pay.setPlayTypeID(getPlayTypeId(games));
        String playBetstr = playBet.substring(0, playBet.length() - 1);
        String number1 = getResources().getString(R.string.chuan);
        StringBuffer numberbet = new StringBuffer();
        numberbet.append("|");
        // In each pass name the localized chuan character is replaced by "*", so a name reading 3,
        // chuan, 1 becomes "3*1"; a name without it, the single-game option, becomes "1*1".
        for (int i = 0; i < chuan.length; i++) {
            String chan = chuan[i];
            String chuanreplace;
            if (chan.contains(number1)) {
                chuanreplace = chan.replace(number1, "*");
            } else {
                chuanreplace = "1*1";
            }
            numberbet.append(chuanreplace).append(",");
        }
        // The pass part starts with "|", and its last comma is removed, so two passes give
        // "|2*1,3*1".
        String finalNumber = numberbet.substring(0, numberbet.length() - 1);
        // Gives for example "G1=…,G2=…|2*1", picks first and passes after the bar.
        String betIn = playBetstr + finalNumber;
        pay.setNumber(betIn);
        number.add(pay);
        buy.setNumber(number);
        return new Gson().toJson(buy);


    }


    /**
     * 构建chuanCode
     *
     * @param games 投注赛事
     * @return Chuan Code
     */
    protected String buildChuanCode(List<BN_Football_Game_Info> games) {
        // Uses the same encoding as buildBuyRequest but neither sorts nor skips empty games, and
        // it reads the passes from chuanSelection through splitChuanNames.
        StringBuffer sb = new StringBuffer();
        for (BN_Football_Game_Info info : games) {
            StringBuffer game = new StringBuffer();
            List<Integer> total = info.getTotalScore();
            List<Integer> bf = info.getBfList();
            List<Integer> bqc = info.getBqcList();
            List<Integer> spf = info.getSpfList();
            List<Integer> rqspf = info.getRqspfList();

            game.append(info.getIssueNo() + "=");

            if (spf.size() > 0) {
                if (game.toString().contains("_")) {
                    game.append("^");
                }
                game.append(LotteryUtil.joinLocalizedIds(getActivity(), spf, info.getIssueNo(), "spf.properties", "1_"));
            }
            if (rqspf.size() > 0) {
                if (game.toString().contains("_")) {
                    game.append("^");
                }

                game.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspf, info.getIssueNo(), "spf.properties", "2_"));
            }
            if (bf.size() > 0) {
                if (game.toString().contains("_")) {
                    game.append("^");
                }

                game.append(LotteryUtil.joinLocalizedIds(getActivity(), bf, info.getIssueNo(), "bf.properties", "3_"));
            }
            if (total.size() > 0) {
                if (game.toString().contains("_")) {
                    game.append("^");
                }

                game.append(LotteryUtil.joinLocalizedIds(getActivity(), total, info.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqc.size() > 0) {
                if (game.toString().contains("_")) {
                    game.append("^");
                }

                game.append(LotteryUtil.joinLocalizedIds(getActivity(), bqc, info.getIssueNo(), "bqc.properties", "5_"));
            }

            sb.append(game).append(",");
        }

        String content = sb.substring(0, sb.length() - 1);

        String[] split = splitChuanNames(chuanSelection);
        String number = getResources().getString(R.string.chuan);
        StringBuffer numberbet = new StringBuffer();
        numberbet.append("|");
        // With no pass selected, split is null and the loop is skipped.
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                String chuan = split[i];
                String chuanreplace;
                if (chuan.contains(number)) {
                    chuanreplace = chuan.replace(number, "*");
                } else {
                    chuanreplace = "1*1";
                }
                numberbet.append(chuanreplace).append(",");
            }
        }

        // With no pass selected numberbet holds only "|", and removing its last character leaves
        // an empty pass part, so only the game string is returned.
        String finalNumber = numberbet.substring(0, numberbet.length() - 1);
        String betIn = content + finalNumber;

        return betIn;
    }


    @OnItemClick(R.id.lv_selected_lottery)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped row's position on the game object before opening the edit dialog, so
        // the dialog gets the row position along with the game.
        BN_Football_Game_Info object = (BN_Football_Game_Info) gameAdapter.getTs().get(position);
        object.setPosition(position);
        openScoreDialog(object);

    }

    /**
     * 构建串选择项
     *
     * @return 串选择项
     */
    protected List<BN_Select_Game> buildChuanOptions() {
        // Decides which pass options to offer. Any bqc or bf pick caps them with
        // buildSelectGames(4); otherwise total-goals picks use 6; otherwise spf or rqspf picks use
        // 8.
        List<BN_Select_Game> chuan = new ArrayList<>();
        boolean hasbf = false;
        boolean hasjq = false;
        boolean hasqspf = false;
        boolean hasDanGuan = true;
        List<BN_Football_Game_Info> games = gameAdapter.getTs();
        // An empty list offers no options, and the single-game entry is not added either.
        if (games.size() == 0) {
            hasbf = false;
            hasjq = false;
            hasqspf = false;
            hasDanGuan = false;
        } else {
            for (BN_Football_Game_Info info : games) {
                List<Integer> bqc = info.getBqcList();
                List<Integer> jq = info.getTotalScore();
                List<Integer> spf = info.getSpfList();
                List<Integer> rqspf = info.getRqspfList();
                List<Integer> bf = info.getBfList();
                if (bqc.size() > 0) {
                    hasbf = true;
                    // isDgStateEnabled is asked about index 3 for bqc, 4 for bf, 2 for total
                    // goals, 0 for spf and 1 for rqspf; a single market that fails turns off the
                    // single-game option for the whole order.
                    if (!LotteryUtil.isDgStateEnabled(info.getDGState(), 3)) {
                        hasDanGuan = false;
                    }
                }
                if (bf.size() > 0) {
                    hasbf = true;
                    if (!LotteryUtil.isDgStateEnabled(info.getDGState(), 4)) {
                        hasDanGuan = false;
                    }
                }
                if (jq.size() > 0) {
                    hasjq = true;
                    if (!LotteryUtil.isDgStateEnabled(info.getDGState(), 2)) {
                        hasDanGuan = false;
                    }
                }
                if (spf.size() > 0) {
                    hasqspf = true;
                    if (!LotteryUtil.isDgStateEnabled(info.getDGState(), 0)) {
                        hasDanGuan = false;
                    }
                }
                if (rqspf.size() > 0) {
                    hasqspf = true;
                    if (!LotteryUtil.isDgStateEnabled(info.getDGState(), 1)) {
                        hasDanGuan = false;
                    }
                }
            }
        }
        if (hasbf) {
            chuan = buildSelectGames(4);
        } else if (hasjq) {
            chuan = buildSelectGames(6);
        } else if (hasqspf) {
            chuan = buildSelectGames(8);
        }
        // The single-game entry (key "8" of chuan_title.properties) goes first. For example, three
        // spf-only games that all allow single play give three options: the single entry, then
        // keys 1 and 2.
        if (hasDanGuan) {
            BN_Select_Game select_game = new BN_Select_Game();
            select_game.setGameName(PropertyUtil.getProperty(getActivity(), "8", "chuan_title.properties"));
            chuan.add(0, select_game);
        }
        return chuan;
    }

    protected List<BN_Select_Game> buildSelectGames(int legCount) {
        List<BN_Select_Game> chuan = new ArrayList<>();
        List<BN_Football_Game_Info> games = gameAdapter.getTs();
        // The cap is limited by the game count, and the loop runs from 1 to legCount − 1. So n
        // games give n − 1 options with keys "1" to "n−1", and a single game gives none. For
        // example, 6 games with cap 4 give keys 1, 2 and 3.
        legCount = games.size() > legCount ? legCount : games.size();
        for (int i = 1; i < legCount; i++) {
            BN_Select_Game game = new BN_Select_Game();
            game.setGameName(PropertyUtil.getProperty(getActivity(), i + "", "chuan_title.properties"));
            chuan.add(game);
        }
        return chuan;
    }

    /**
     * Empty hook, called before a row is removed or the list is cleared.
     */
    protected void onBeforeClear() {
    }

    protected void setContentVisible(boolean visible) {
        if (visible) {
            ll_nodata.setVisibility(View.GONE);
            fl_content.setVisibility(View.VISIBLE);
        } else {
            // Hiding the content also zeroes betCount, so the next price calculation starts from
            // nothing.
            betCount = 0;
            ll_nodata.setVisibility(View.VISIBLE);
            fl_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackEvent() {
        // The back event and the hardware back key both go through exitWithResult.
        exitWithResult();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
        }
    }

    protected void exitWithResult() {
        // TASKID_BACK_KEY_DOWN is posted before the activity closes, so listeners see it while
        // this screen is closing.
        EventBus.getDefault()
                .post(
                        new ET_LotteryBetSpecialLogic(
                                ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
        finishActivity();
    }

    protected void postModifyRefresh() {
        // Serialises the whole current list and posts it as TASKID_FOOTBALL_MODIFY_REFRESH after
        // each change to the list.
        List<BN_Football_Game_Info> list = gameAdapter.getTs();
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        ET_JC_LotteryDetail_SpecialLogic logic = new ET_JC_LotteryDetail_SpecialLogic(
                ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH);
        logic.jsonContent = jsonString;
        EventBus.getDefault().post(logic);
    }

    protected void openScoreDialog(final BN_Football_Game_Info info) {
        // No dialog opens for gameType 2 or 3. For the other values, the odds for the game's issue
        // number are fetched and FG_Lottery_All_Dialog is shown with them, the game, the constant
        // 3 and gameType.
        if (gameType == 2 || gameType == 3) {
            // do nothing
        } else {
            AppLogger.debug("issueNo", info.getIssueNo());
            ApiRequests.fetchFootballPlayType(getActivity(), info.getIssueNo(), new HttpSubscriber(
                    getActivity(), true) {
                @Override
                protected void _onNext(Object t) {
                    showScoreDialog((BN_Score_Bqc_SP) t);
                }

                protected void showScoreDialog(BN_Score_Bqc_SP object) {
                    FG_Lottery_All_Dialog fragment = new FG_Lottery_All_Dialog();
                    fragment.setArguments(FG_Lottery_All_Dialog.createArguments(object, info, 3, gameType));
                    fragment.show(getChildFragmentManager(), "FG_Lottery_All_Dialog");
                }

                // Errors are ignored, so a failed request opens nothing and shows no message.
                @Override
                protected void _onError(BN_Exception e) {

                }
            }, false, mLifeCycleEvents);
        }
    }


    /**
     * The three cache helpers share the "FOOTBALL_BET" key. Clearing writes an empty string, which
     * initData's TextUtils.isEmpty check treats as no cache.
     */
    protected void saveBetCache(PrefStore pre, String jsonData) {
        pre.put("FOOTBALL_BET", jsonData);
    }

    protected void clearBetCache(PrefStore pre) {
        pre.put("FOOTBALL_BET", "");
    }

    protected String loadBetCache(PrefStore pre) {
        return pre.getString("FOOTBALL_BET", "");
    }


    protected void updateBottomBar() {
        try {
            // Returns early when the activity is gone, because delayed callbacks can still call
            // this after exit.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The steps below run in order: count label, deadline sort, pass options,
            // auto-selection, pass label, one arithmetic event per pass, combination check, then
            // the prize request. The surrounding catch means an exception at any step skips the
            // remaining steps instead of crashing.
            int count = 0;
            if (gameAdapter.getTs() != null) {
                count = gameAdapter.getTs().size();
            }
            if (count == 0) {
                tv_game_count.setVisibility(View.INVISIBLE);
            } else {
                tv_game_count.setVisibility(View.VISIBLE);
            }
            String gameStr = getResources().getString(R.string.selected_foot_game_num, count);
            SpannableStringBuilder span = new SpannableStringBuilder(gameStr);
            // Colours the count digits on the assumption that the formatted text ends with the
            // count followed by one character; for example, count 12 colours the two characters
            // before the last.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), gameStr.length() - 1 - String.valueOf(count).length(), gameStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_game_count.setText(span);
            refreshEndTime();
            List<BN_Select_Game> chuan = buildChuanOptions();
            // Auto-selection takes the last option, the highest key offered. For example, options
            // [single, 1, 2] select the entry for key 2; with no options the selection becomes
            // empty.
            if (autoSelectChuan) {
                if (chuan.size() == 0) {
                    chuanSelection = "";
                } else {
                    chuanSelection = chuan.get(chuan.size() - 1).getGameName();
                }
            }

            // Restores automatic selection for the next refresh after a handler has applied a
            // manual choice.
            autoSelectChuan = true;
            updateBuyChuanText();

            applyChuanSelection(chuanSelection);

            // Wrapped in a one-element outer list because countChuanCombos takes a list of lists.
            List<List<BN_Football_Game_Info>> mutiFootball = new ArrayList<>();
            mutiFootball.add(gameAdapter.getTs());
            int chuanGames = countChuanCombos(mutiFootball);
            // With no valid combination the pass picker is disabled and the money is set to zero.
            // For example, multiplier 5 shows football_price with 0, 5 and 0.
            if (chuanGames > 0) {
                ll_chuan.setEnabled(true);
            } else {
                tv_buy_chuan.setText(getResources().getString(R.string.game_count_less));
                int beiShu = Integer.parseInt(etBei.getText().toString());
                betCount = 0;
                String content = getResources()
                        .getString(R.string.football_price, betCount, beiShu, betCount * beiShu * 2);
                unitMoney = betCount * 2;
                totalMoney = beiShu * betCount * 2;
                tv_price_num.setText(content);
                ll_chuan.setEnabled(false);
            }
            // The prize range is requested on every refresh, even when no combination exists.
            requestPrizeRange();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected int countChuanCombos(List<List<BN_Football_Game_Info>> footballs) {
        // Overridable hook; here it delegates to LotteryUtil.countFootballMatchesWithState.
        return LotteryUtil.countFootballMatchesWithState(footballs);
    }

    protected void updateBuyChuanText() {
        // An empty selection shows buy_scheme followed by must_selected, with only the
        // must_selected part coloured; otherwise the joined selection is shown as it is.
        if (TextUtils.isEmpty(chuanSelection)) {
            String txt = getResources().getString(R.string.buy_scheme);
            String select = getResources().getString(R.string.must_selected);
            SpannableStringBuilder span = new SpannableStringBuilder(txt + select);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), txt.length(), txt.length() + select.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_buy_chuan.setText(span);
        } else {
            tv_buy_chuan.setText(chuanSelection);
        }
    }

    /**
     * Counts TASKID_FOOTBALL_COUNT replies within one round. The first reply zeroes betCount, and
     * when the counter reaches the event's arithCount it resets to 0. For example, two passes give
     * arithCount 2; replies of 3 and 1 leave betCount at 4.
     */
    int arithCounter = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic object) {
        if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH) {
            updateBottomBar();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            int position = object.position;
            // Removes the row at the event's position. If the list becomes empty the content is
            // hidden, and the change is posted through postModifyRefresh.
            gameAdapter.getTs().remove(position);
            gameAdapter.notifyDataSetChanged();
            onBeforeClear();
            if (gameAdapter.getTs().size() == 0) {
                setContentVisible(false);
            }
            updateBottomBar();
            postModifyRefresh();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD) {
            // Replaces gameList with the event's list and gives that list to the adapter.
            gameList = object.jc_bet.getBets();
            gameAdapter.setDatas(gameList);
            setContentVisible(true);
            updateBottomBar();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String bei = object.beiCount;
            etBei.setText(bei);
            // Clearing autoSelectChuan keeps the user's pass choice when only the multiplier
            // changes.
            autoSelectChuan = false;
            updateBottomBar();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY) {
            setContentVisible(true);
            // removeEmptyGames drops at most one empty game per event.
            removeEmptyGames();
            gameAdapter.notifyDataSetChanged();
            updateBottomBar();
            postModifyRefresh();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_CHUAN) {
            String chuanString = object.chuanList;
            List<String> chuanList = new Gson().fromJson(chuanString,
                    new TypeToken<List<String>>() {
                    }.getType());
            String chuanName = "";
            // Joins the JSON list of names with commas; for example, a list of A and B becomes
            // "A,B".
            for (String s : chuanList) {
                chuanName += s + ",";
            }
            chuanSelection = chuanName.substring(0, chuanName.length() - 1);
            updateBuyChuanText();
            autoSelectChuan = false;
            updateBottomBar();
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            int count = object.count;
            int arithCount = object.arithCount;
            // When arithCount is 0, betCount is left as it is, but the money and price text are
            // still recomputed from it.
            if (arithCount > 0) {
                if (arithCounter == 0) {
                    //开始计算注数，清空重新计数
                    betCount = 0;
                }
                arithCounter++;
                betCount = betCount + count;
                if (arithCounter == arithCount) {
                    //计算汇总注数完成后置为0，以进行下一次计算
                    arithCounter = 0;
                }
            }
            int beiShu = Integer.parseInt(etBei.getText().toString());
            String content = getResources()
                    .getString(R.string.football_price, betCount, beiShu,
                            betCount * beiShu * 2);
            // unitMoney excludes the multiplier and totalMoney includes it. For example, betCount
            // 4 at multiplier 3 gives 8 and 24.
            unitMoney = betCount * 2;
            totalMoney = beiShu * betCount * 2;
            tv_price_num.setText(content);
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND) {
            recommendMsg = object.recommondMsg;
            recommendType = object.recommondType;
            String recommond = "";
            // Type 1 shows scheme_public_2, type 2 shows scheme_secret_2 and type 0 shows
            // scheme_private; any other type clears the label.
            if (recommendType == 1) {
                recommond = getResources().getString(R.string.scheme_public_2);
            } else if (recommendType == 2) {
                recommond = getResources().getString(R.string.scheme_secret_2);
            } else if (recommendType == 0) {
                recommond = getResources().getString(R.string.scheme_private);
            }
            tv_recommond.setText(recommond);
        } else if (object.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND_NEW) {
            recommendMsg = object.recommondMsg;
            recommendType = object.recommondType;
            // Applies the recommendation, the index, the rate and an optional multiplier, then
            // refreshes and submits at once. submitOrder uses whatever totalMoney holds at that
            // moment, with its delayed re-check when that value is 0.
            index = object.index;
            String bei_recommond = object.beiCount;
            rewardRate = object.rate;
            if (!TextUtils.isEmpty(bei_recommond)) {
                etBei.setText(bei_recommond);
            }
            updateBottomBar();
            submitOrder();
        }
    }

    protected void removeEmptyGames() {
        List<BN_Football_Game_Info> ts = gameAdapter.getTs();
        for (BN_Football_Game_Info bet : ts) {
            // For lotteryId 1 a game is empty when its bf, spf, rqspf, bqc and total-goals lists
            // are all empty; for other lotteries the sf, rsf, dx, SfcMajor and SfcGuest lists are
            // checked.
            if (lotteryId == 1) {
                int bf = bet.getBfList().size();
                int spf = bet.getSpfList().size();
                int rqspf = bet.getRqspfList().size();
                int bqc = bet.getBqcList().size();
                int total = bet.getTotalScore().size();
                if (bf == 0 && spf == 0 && rqspf == 0 && bqc == 0 && total == 0) {
                    // Removing an element inside a for-each loop would make the next step throw
                    // ConcurrentModificationException; the break avoids that, so only the first
                    // empty game is removed per call.
                    ts.remove(bet);
                    break;
                }
            } else {
                int sf = bet.getSfList().size();
                int rsf = bet.getRsfList().size();
                int dx = bet.getDxList().size();
                int major = bet.getSfcMajorList().size();
                int guest = bet.getSfcGuestList().size();
                if (sf == 0 && rsf == 0 && dx == 0 && major == 0 && guest == 0) {
                    ts.remove(bet);
                    break;
                }

            }

        }
    }

    protected int getPlayTypeId(List<BN_Football_Game_Info> games) {
        // Collects one code per non-empty market per game: spf 101, rqspf 102, bf 103, total goals
        // 104, bqc 105.
        List<Integer> type = new ArrayList<>();
        for (BN_Football_Game_Info info : games) {
            List<Integer> total = info.getTotalScore();
            List<Integer> bf = info.getBfList();
            List<Integer> bqc = info.getBqcList();
            List<Integer> spf = info.getSpfList();
            List<Integer> rqspf = info.getRqspfList();
            if (spf.size() > 0) {
                type.add(101);
            }
            if (rqspf.size() > 0) {
                type.add(102);
            }
            if (bf.size() > 0) {
                type.add(103);
            }
            if (total.size() > 0) {
                type.add(104);
            }
            if (bqc.size() > 0) {
                type.add(105);
            }
        }
        // No codes gives 0, and codes that are all equal give that code; any mix gives 109. For
        // example, two spf-only games give [101, 101] and so 101, while one spf game and one bf
        // game give 109.
        int playType = 0;
        if (type.size() == 0) {
            playType = 0;
        } else if (type.size() == 1) {
            playType = type.get(0);
        } else {
            int temp = type.get(0);
            boolean allSame = true;
            for (int t : type) {
                if (t != temp) {
                    allSame = false;
                    break;
                }
            }
            playType = allSame ? type.get(0) : 109;
        }
        return playType;
    }

    protected HM_SP buildSpItem(String propertyFile, String localizePrefix, String sp, int num) {
        HM_SP item = new HM_SP();
        // The display text comes from the property file with the given prefix; the odds come from
        // the comma-separated sp string.
        item.setBet(LotteryUtil.localizeWithPrefix(getActivity(), num, propertyFile, localizePrefix));
        String[] spSingles = LotteryUtil.splitComma(sp);
        int betSP;
        // basketball_sfc_major 的 sp 取值下标偏移 6
        if (propertyFile.equals("basketball_sfc_major.properties")) {
            // The odds index is num, or num + 6 for basketball_sfc_major.properties; for example,
            // num 2 with sp "a,b,c" gives "c".
            betSP = num + 6;
        } else {
            betSP = num;
        }
        item.setValue(spSingles[betSP]);

        return item;
    }

    protected HM_Prize buildPrizeRequest() {
        // Builds the prize request: play type, multiplier, pass ways, and for each game the chosen
        // options with odds and their maximum and minimum.
        List<HM_Prize_Game> data = new ArrayList<>();
        HM_Prize prize = new HM_Prize();
        List<BN_Football_Game_Info> games = gameAdapter.getTs();
        int playType = getPlayTypeId(games);
        int beishu = Integer.parseInt(etBei.getText().toString());
        String[] passWay = splitChuanNames(chuanSelection);
        if (passWay != null) {
            for (int i = 0; i < passWay.length; i++) {
                // The single-game display name is swapped for chuan_1_1_value inside the array
                // from splitChuanNames; with no selection no pass way is set.
                if (passWay[i].equals(getResources().getString(R.string.chuan_1_1))) {
                    passWay[i] = getResources().getString(R.string.chuan_1_1_value);
                }
            }
            prize.setPassWay(Arrays.asList(passWay));
        }
        for (BN_Football_Game_Info game : games) {
            HM_Prize_Game hm = new HM_Prize_Game();
            List<Integer> score = game.getTotalScore();
            List<Integer> bqc = game.getBqcList();
            List<Integer> spf = game.getSpfList();
            List<Integer> rqspf = game.getRqspfList();
            List<Integer> bf = game.getBfList();
            Collections.sort(score);
            Collections.sort(bqc);
            Collections.sort(spf);
            Collections.sort(rqspf);
            Collections.sort(bf);
            List<HM_SP> sps = new ArrayList<>();
            List<Double> spList = new ArrayList<>();
            Double max;
            Double min;

            String value;
            if (spf.size() > 0) {
                for (Integer num : spf) {
                    HM_SP item = buildSpItem("spf.properties", "1_", game.getSPSPF(), num);
                    sps.add(item);
                    value = item.getValue();
                    // Each odds string is parsed as a double for the max/min calculation.
                    spList.add(Double.parseDouble(value));
                }
            }
            if (rqspf.size() > 0) {
                for (Integer num : rqspf) {
                    HM_SP item = buildSpItem("spf.properties", "2_", game.getSPRQS(), num);
                    sps.add(item);
                    value = item.getValue();
                    spList.add(Double.parseDouble(value));
                }
            }
            if (bf.size() > 0) {
                for (Integer num : bf) {
                    HM_SP item = buildSpItem("bf.properties", "3_", game.getSPBF(), num);
                    sps.add(item);
                    value = item.getValue();
                    spList.add(Double.parseDouble(value));

                }
            }
            if (score.size() > 0) {
                for (Integer num : score) {
                    HM_SP item = buildSpItem("zjq.properties", "4_", game.getSPJQS(), num);
                    sps.add(item);
                    value = item.getValue();
                    spList.add(Double.parseDouble(value));

                }
            }
            if (bqc.size() > 0) {
                for (Integer num : bqc) {
                    HM_SP item = buildSpItem("bqc.properties", "5_", game.getSPBQC(), num);
                    sps.add(item);
                    value = item.getValue();
                    spList.add(Double.parseDouble(value));

                }
            }
            // The game name sent is the week name joined with the match number.
            hm.setCname(game.getWkName() + game.getMNo());

            hm.setSp(sps);

            // A game with no picks gets no spMax or spMin.
            if (!spList.isEmpty()) {
                max = Collections.max(spList);
                min = Collections.min(spList);
                hm.setSpMax(max);
                hm.setSpMin(min);
            }
            // When the rqspf odds string has exactly four comma-separated fields, the fourth is
            // sent as rq.
            String[] rqs = LotteryUtil.splitComma(game.getSPRQS());
            if (rqs != null && rqs.length == 4) {
                hm.setRq(rqs[3]);
            }
            data.add(hm);
        }
        prize.setPlayID(playType);
        prize.setMultiple(beishu);
        prize.setBetData(data);
        return prize;
    }

    protected void requestPrizeRange() {
        HM_Prize prize = buildPrizeRequest();
        ApiRequests.calculatePrize(getActivity(), prize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                onPrizeRangeLoaded((BN_Max_Min_Prize) t);
            }

            protected void onPrizeRangeLoaded(BN_Max_Min_Prize object) {
                // Stores minPrize and the "min~max" text; for example, min 12.5 and max 80.0 give
                // "12.5~80.0".
                float max = object.getMaxPrize();
                minPrize = object.getMinPrize();
                prizeRange = minPrize + "~" + max;
                String content = getResources().getString(R.string.forecast_prize, prizeRange);
                SpannableStringBuilder span = new SpannableStringBuilder(content);
                // Colours the range on the assumption that forecast_prize ends with it followed by
                // one character.
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 1 - prizeRange.length(), content.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_pre_price.setText(span);
                // canRecommend is false while the minimum prize is below totalMoney; otherwise
                // isRecommendAllowed decides.
                if (minPrize < totalMoney) {
                    canRecommend = false;
                } else {
                    canRecommend = isRecommendAllowed();
                }
                // Posts TASKID_REFRESH_BOTTOM with the range on success; the error branch below
                // posts the same event with "0".
                ET_MasterSetRateSpecailLogic tile = new ET_MasterSetRateSpecailLogic(ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM);
                tile.prize = prizeRange;
                EventBus.getDefault().post(tile);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the range becomes "0"; the label and event are produced only while
                // the fragment has an activity.
                prizeRange = "0";
                try {
                    if (getActivity() != null) {
                        String content = getResources().getString(R.string.forecast_prize, prizeRange);
                        SpannableStringBuilder span = new SpannableStringBuilder(content);
                        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 1 - prizeRange.length(), content.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_pre_price.setText(span);
                        ET_MasterSetRateSpecailLogic tile = new ET_MasterSetRateSpecailLogic(ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM);
                        tile.prize = prizeRange;
                        EventBus.getDefault().post(tile);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);
    }

    protected void applyChuanSelection(String chuan) {
        // Posts one max-prize calculation per selected pass and passes the total number of passes
        // as arithCount, so the count replies can be summed per round; with no selection nothing
        // is posted.
        String[] split = splitChuanNames(chuan);
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                String item = split[i];
                requestMaxPrize(item, split.length);
            }
        }
    }

    protected String[] splitChuanNames(String content) {
        // Returns null for an empty selection, the split names when there is a comma, and
        // otherwise a one-element array; for example "A,B" gives [A, B] and "A" gives [A].
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (content.contains(",")) {
            return content.split(",");
        }
        return new String[]{content};
    }

    protected void requestMaxPrize(String chuan, int arithCount) {
        String type;
        // The single-game display name is mapped to chuan_1_1_value; any other name is sent
        // unchanged as the pass type.
        if (chuan.equals(getResources().getString(R.string.chuan_1_1))) {
            type = getResources().getString(R.string.chuan_1_1_value);
        } else {
            type = chuan;
        }
        BN_Lottery_Js lottery_js = new BN_Lottery_Js();
        // arrMaxSP and arrCount are both set from the same per-game selection counts.
        lottery_js.setArrMaxSP(buildSpCountJson());
        lottery_js.setPassType(type);
        lottery_js.setArithCount(arithCount);
        lottery_js.setArrCount(buildSpCountJson());
        ET_H5_Lottery_Arith_SpecialLogic h5 = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
        h5.setLottery_js(lottery_js);
        EventBus.getDefault().post(h5);
    }

    protected String buildSpCountJson() {
        // One number per game: the total of its bqc, bf, rqspf, spf and total-goals picks. For
        // example, a game with 2 spf and 1 bf pick and a game with 3 total-goals picks give
        // "[3,3]".
        List<Integer> count = new ArrayList<>();
        for (BN_Football_Game_Info data : (List<BN_Football_Game_Info>) gameAdapter.getTs()) {
            int total = data.getBqcList().size() + data.getBfList().size() +
                    data.getRqspfList().size() + data.getSpfList().size();
            total += data.getTotalScore().size();
            count.add(total);
        }
        return new Gson().toJson(count);
    }

    protected boolean isRecommendAllowed() {
        boolean allow = false;
        // Allowed only with at most 3 games; any gameType other than 1, 2 or 3 is refused.
        if (gameAdapter.getTs().size() <= 3) {
            if (gameType == 3 || gameType == 2) {

                // For gameType 2 or 3 only one pass may be chosen. With several games the pass
                // name must contain the game count as text, with one game it must not contain the
                // chuan character, and with zero games it is allowed.
                if (chuanSelection.contains(",")) {
                    allow = false;
                } else {
                    if (gameAdapter.getTs().size() > 1) {
                        if (chuanSelection.contains(String.valueOf(gameAdapter.getTs().size()))) {
                            allow = true;
                        } else {
                            allow = false;
                        }
                    } else if (gameAdapter.getTs().size() == 1) {
                        if (chuanSelection.contains(getResources().getString(R.string.chuan))) {
                            allow = false;
                        } else {
                            allow = true;
                        }
                    } else {
                        allow = true;
                    }
                }
            } else if (gameType == 1) {
                allow = true;
                // For gameType 1, no game may have bf, bqc or total-goals picks; the rules on the
                // pass that follow are the same as for gameType 2 and 3.
                for (BN_Football_Game_Info data : (List<BN_Football_Game_Info>) gameAdapter.getTs()) {
                    List<Integer> bf = data.getBfList();
                    List<Integer> bqc = data.getBqcList();
                    List<Integer> total = data.getTotalScore();
                    if (bf.size() > 0 || bqc.size() > 0 || total.size() > 0) {
                        allow = false;
                    }
                }
                if (allow) {
                    if (chuanSelection.contains(",")) {
                        allow = false;
                    } else {
                        // For example, two spf-only games with one pass whose name contains "2"
                        // are allowed. With zero games allow stays true.
                        if (gameAdapter.getTs().size() > 1) {
                            if (chuanSelection.contains(String.valueOf(gameAdapter.getTs().size()))) {
                                allow = true;
                            } else {
                                allow = false;
                            }
                        } else if (gameAdapter.getTs().size() == 1) {
                            if (chuanSelection.contains(getResources().getString(R.string.chuan))) {
                                allow = false;
                            } else {
                                allow = true;
                            }
                        }

                    }
                }
            }
        }
        return allow;
    }
}
