/*
 * Shows the bonus-optimization screen for a sports lottery bet. It reads the bet from the fragment
 * arguments and parses the bet JSON with Gson. It then asks the server for optimized plans for the
 * chosen type and amount, and lists them through PrizeOptimizeAdapter. The adapter's row list is
 * the shared state: refreshPrizeSummary recomputes bets, money and the forecast prize range from
 * it after each server reply and after each multiple change that arrives over EventBus. The tabs
 * switch the optimization type and request again, and the amount keyboard also triggers a new
 * request. The buy button turns the rows into pay numbers and opens the H5 pay page with the
 * resulting JSON. readArguments must run before requestOptimize, because it creates the adapter
 * the reply writes into and sets the fields the request sends.
 */
package com.brilano.dongchidi.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.PrizeOptimizeAdapter;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog_2;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryNumSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_PrizeOptimizeSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize_Optimize;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Detail;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Item;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Optimize_Games;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_JC_PrizeOptimize extends FG_SugarbeanBase {
    /**
     * Optimization type strings sent to the server: the first tab uses Average, the second Hot and
     * the third Cold.
     */
    public static final String HOT_TYPE = "Hot";// 热门优选
    public static final String COLD_TYPE = "Cold";// 冷门优选
    public static final String AVERAGE_TYPE = "Average";// 平均优选

    @BindView(R.id.tv_game_count)
    TextView tvGameCount;
    @BindView(R.id.lv_prize)
    ListView lvPrize;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_count)
    TextView etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.iv_scheme_1)
    ImageView ivScheme1;
    @BindView(R.id.iv_scheme_2)
    ImageView ivScheme2;
    @BindView(R.id.iv_scheme_3)
    ImageView ivScheme3;
    @BindView(R.id.fl_scheme_1)
    FrameLayout flScheme1;
    @BindView(R.id.tv_scheme_1)
    TextView tvScheme1;
    @BindView(R.id.fl_scheme_2)
    FrameLayout flScheme2;
    @BindView(R.id.tv_scheme_2)
    TextView tvScheme2;
    @BindView(R.id.fl_scheme_3)
    FrameLayout flScheme3;
    @BindView(R.id.tv_scheme_3)
    TextView tvScheme3;
    @BindView(R.id.tv_prize_desc)
    TextView tv_prize_desc;
    @BindView(R.id.buy_top_line)
    View buy_top_line;

    /**
     * Raw bet JSON from the arguments; it is parsed once into lotteryBuy, and that object is
     * reused when the pay JSON is built.
     */
    protected String jsonResult;// 投注参数
    /**
     * Amount sent with each optimize request and written as the total money on purchase.
     * Arguments, refreshPrizeSummary, the stepper buttons and the keyboard event all overwrite it.
     */
    protected int buyMoney;// 购买金额
    protected int gameCount;// 当前购买方案的场次
    protected String optimizeText;// 文字描述
    /**
     * Once plans are loaded this is the sum of the row multiples, and the amount box shows it
     * times 2.
     */
    protected int betCount;// 投注总注数
    protected boolean gameEnd;// 方案是否关闭

    /**
     * Starts as Average to match the first tab, which readArguments marks as selected.
     */
    protected String optimizeType = AVERAGE_TYPE;
    /**
     * Replaced in readArguments by the play type of the first entry in the bet JSON.
     */
    protected String playTypeId = "109";// 玩法
    protected String number;
    /**
     * Both forecast values are reset only when rows exist, so before the first reply they display
     * as 0.0.
     */
    protected double forecastMinPrize;// 预测最小奖金
    protected double forecastMaxPrize;// 预测最大奖金
    protected PrizeOptimizeAdapter prizeAdapter;//适配器

    /**
     * 由 jsonResult 解析出的投注信息
     */
    protected HM_LotteryBuy lotteryBuy;

    /**
     * 传递参数
     */
    public static Bundle buildArgs(String jsonResult, int numTotal, int playTotal, String playCountStr,
                                   int betCountTotal,String number) {
        // Keys must match those read in readArguments; "chuan" carries the text shown in the title
        // line. gameEnd is left out here, so it reads as false.
        Bundle b = new Bundle();
        b.putString("jsonResult", jsonResult);
        b.putString("number", number);
        b.putInt("buyMoney", numTotal);
        b.putInt("gameCount", playTotal);
        b.putString("chuan", playCountStr);
        b.putInt("betCount", betCountTotal);
        return b;
    }

    /**
     * 方案已关闭时，购彩按钮隐藏
     */
    public static Bundle buildArgsWithEnd(String jsonResult, int numTotal, int playTotal, String playCountStr,
                                          int betCountTotal,String number, boolean gameend) {
        // Same keys as buildArgs plus gameEnd; true hides the buy button.
        Bundle b = new Bundle();
        b.putString("jsonResult", jsonResult);
        b.putString("number", number);
        b.putInt("buyMoney", numTotal);
        b.putInt("gameCount", playTotal);
        b.putString("chuan", playCountStr);
        b.putInt("betCount", betCountTotal);
        b.putBoolean("gameEnd", gameend);
        return b;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the three @Subscribe handlers below receive events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_jc_prize_optimize, container),
                getResources().getString(R.string.prize_optimize));
        // Order matters: readArguments creates prizeAdapter and sets buyMoney, number and
        // playTypeId, and requestOptimize reads all of these.
        readArguments();
        requestOptimize();
        return view;
    }

    /**
     * 请求奖金优化方案
     */
    private void requestOptimize() {
        // Built from the current fields on every call, so callers set optimizeType or buyMoney
        // first.
        HM_Prize_Optimize mOptimize = new HM_Prize_Optimize();
        mOptimize.setOptimizeType(optimizeType);
        mOptimize.setBuyMoney(buyMoney);
        mOptimize.setPlayTypeID(playTypeId);
        mOptimize.setNumber(number);
        ApiRequests.optimizePrize(getActivity(), mOptimize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                applyOptimizeGames((BN_Optimize_Games) t);
            }

            protected void applyOptimizeGames(BN_Optimize_Games optimizeGames) {
                List<BN_Game_Detail> item = optimizeGames.getItem();

                // Replacing the rows and then recomputing makes the totals follow the server's
                // multiples rather than the amount that was requested.
                prizeAdapter.setDatas(item);

                refreshPrizeSummary();
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure only a toast is shown, and the adapter keeps whatever rows it had
                // before.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 读取 传递过来的 对象信息
     */
    private void readArguments() {
        // The header text becomes the help label; tapping it reaches onCustomTextEvent.
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.help));
        Bundle arg = getArguments();
        if (arg != null) {
            // Missing keys fall back to an empty string, 0 or false, while number may be null.
            jsonResult = arg.getString("jsonResult", "");
            buyMoney = arg.getInt("buyMoney", 0);
            gameCount = arg.getInt("gameCount", 0);
            optimizeText = arg.getString("chuan", "");
            betCount = arg.getInt("betCount", 0);
            number = arg.getString("number");
            gameEnd = arg.getBoolean("gameEnd");

            Gson gson = new Gson();
            lotteryBuy = gson.fromJson(jsonResult, HM_LotteryBuy.class);

            // The bet JSON must contain at least one number entry; the play type of the first
            // entry is sent as playTypeId in every request.
            playTypeId=lotteryBuy.getNumber().get(0).getPlayTypeID()+"";

        }
        // INVISIBLE keeps the buy button's space in the layout while the separator line is shown
        // instead.
        if (gameEnd) {  //方案已关闭
            tvLotteryBuy.setVisibility(View.INVISIBLE);
            buy_top_line.setVisibility(View.VISIBLE);
        } else {
            tvLotteryBuy.setVisibility(View.VISIBLE);
            buy_top_line.setVisibility(View.GONE);
        }
        // The adapter has to exist before refreshPrizeSummary below and before any server reply
        // reaches applyOptimizeGames.
        prizeAdapter = new PrizeOptimizeAdapter(getActivity());
        lvPrize.setAdapter(prizeAdapter);

        //截取字符串
        String content = getResources().getString(R.string.optimize_title, gameCount, optimizeText);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Colors the game count, which the template is expected to place right after one leading
        // character; for gameCount 12, characters 1 to 2 are colored.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1, String.valueOf(gameCount).length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGameCount.setText(style);

        tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_2));
        // Initial tab state matches optimizeType Average, with the first tab's hint.
        updateSchemeTab(true, flScheme1, tvScheme1, ivScheme1);
        updateSchemeTab(false, flScheme2, tvScheme2, ivScheme2);
        updateSchemeTab(false, flScheme3, tvScheme3, ivScheme3);
        // 设置优化类型
        optimizeType = AVERAGE_TYPE;


        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_12), 1.0f, 3.0f);

        llCount.setBackgroundDrawable(gradientDrawable);

        // The adapter is still empty here, so the summary shows betCount and buyMoney from the
        // arguments.
        refreshPrizeSummary();
    }

    /**
     * Recomputes bets, money and the highest and lowest row prize (its prize times its multiple, to
     * the fen) from the adapter's current multiples. Each multiple counts as that
     * many bets at 2 each; for example, multiples 3 and 5 give 8 bets and 16. With no plans
     * loaded, the values passed in as arguments are kept.
     */
    protected void refreshPrizeSummary() {
        //更新玩法注数 金额  预估奖金
        List<BN_Game_Detail> gameDetailList = prizeAdapter.getTs();

        // With no rows, the totals are not touched and the values from the arguments or the
        // previous load remain.
        if (null != gameDetailList && gameDetailList.size() != 0) {
            int betTotal = 0;//注数
            int moneyTotal = 0;//金额
            forecastMaxPrize = 0;
            // Starting at MAX_VALUE lets the first row set the minimum.
            forecastMinPrize = Double.MAX_VALUE;

            for (BN_Game_Detail bn_game_detail : gameDetailList) {
                betTotal += bn_game_detail.getMultiple();
                moneyTotal += bn_game_detail.getMultiple() * 2;
                // Rounds to two decimals: singleMoney 3.456 with multiple 3 gives 10.368, which
                // becomes round(1036.8) = 1037 and then 10.37.
                double prize = Math.round(bn_game_detail.getSingleMoney() * bn_game_detail.getMultiple() * 100) / 100.0;
                forecastMaxPrize = Math.max(forecastMaxPrize, prize);
                forecastMinPrize = Math.min(forecastMinPrize, prize);
            }

            betCount = betTotal;
            buyMoney = moneyTotal;
        }

        //更新金额
        etCount.setText(String.valueOf(betCount * 2));

        //方案张数、金额
        String content1 = getResources().getString(R.string.total_optimize_prize, betCount, buyMoney);
        SpannableStringBuilder style1 = new SpannableStringBuilder(content1);
        // Colors the bet count, which the template places at the very start.
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, String.valueOf(betCount).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors the money digits that end one character before the string end; for buyMoney 16
        // and a string of length L, that is [L-3, L-1).
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content1.length() - 1 - String.valueOf(buyMoney).length(),
                content1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPriceNum.setText(style1);
        //预测最大和最小奖金
        String content2 = getResources().getString(R.string.forecast_prize_2, String.valueOf(forecastMaxPrize), String.valueOf(forecastMinPrize));
        SpannableStringBuilder style2 = new SpannableStringBuilder(content2);
        // The maximum is expected at index 5 of the template and the minimum just before its last
        // character.
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 5, String.valueOf(forecastMaxPrize).length() + 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content2.length() - 1 - String.valueOf(forecastMinPrize).length(),
                content2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrePrice.setText(style2);
    }

    /**
     * 刷新tab 状态
     */
    private void updateSchemeTab(boolean selected, FrameLayout fl_scheme_view,
                                 TextView tv_scheme_view, ImageView iv_scheme_view) {
        // The selected tab gets the highlight frame and text color and shows its marker image; the
        // others use the plain colors and hide the marker.
        if (selected) {
            fl_scheme_view.setBackgroundColor(getActivity().getResources().getColor(R.color.color_06));
            tv_scheme_view.setTextColor(getActivity().getResources().getColor(R.color.color_06));
            tv_scheme_view.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            iv_scheme_view.setVisibility(View.VISIBLE);
        } else {
            fl_scheme_view.setBackgroundColor(getActivity().getResources().getColor(R.color.color_12));
            tv_scheme_view.setTextColor(getActivity().getResources().getColor(R.color.color_01));
            tv_scheme_view.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            iv_scheme_view.setVisibility(View.GONE);
        }
    }

    //帮助界面点击事件
    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // Opens the help article in the H5 page under the help title.
        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.INFORMATION_PATH + "9565"
                , getResources().getString(R.string.help), 2023, true);
    }

    @OnClick({R.id.tv_reduce, R.id.et_count, R.id.tv_add, R.id.fl_scheme_1, R.id.fl_scheme_2, R.id.fl_scheme_3,
            R.id.tv_lottery_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce://减
                // Reads the shown amount, subtracts 2 and floors at 2, so 4 becomes 2 and 2 also
                // stays 2. Only buyMoney and the shown amount change; the rows stay as they are.
                buyMoney = Integer.parseInt(etCount.getText().toString());
                buyMoney = buyMoney - 2;
                if (buyMoney <= 0) {
                    buyMoney = 2;
                }
                etCount.setText(String.valueOf(buyMoney));

                break;
            case R.id.et_count://输入金额
                // The keyboard dialog opens with the currently shown amount.
                FG_Lottery_KeyBoard_Dialog_2 keyBoard = new FG_Lottery_KeyBoard_Dialog_2();
                keyBoard.setArguments(FG_Lottery_KeyBoard_Dialog_2.newNumCountArguments(etCount.getText().toString()));
                keyBoard.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog_2");
                break;
            case R.id.tv_add://加

                buyMoney = Integer.parseInt(etCount.getText().toString());
                // Adds 2 to the shown amount with no upper bound.
                buyMoney = buyMoney + 2;
                etCount.setText(String.valueOf(buyMoney));

                break;
            case R.id.fl_scheme_1:
                // Each tab sets its hint, marks only itself as selected, and sets optimizeType
                // before requestOptimize, since the request reads that field.
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_2));
                updateSchemeTab(true, flScheme1, tvScheme1, ivScheme1);
                updateSchemeTab(false, flScheme2, tvScheme2, ivScheme2);
                updateSchemeTab(false, flScheme3, tvScheme3, ivScheme3);
                // 设置优化类型
                optimizeType = AVERAGE_TYPE;
                requestOptimize();
                break;
            case R.id.fl_scheme_2:
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint));
                updateSchemeTab(false, flScheme1, tvScheme1, ivScheme1);
                updateSchemeTab(true, flScheme2, tvScheme2, ivScheme2);
                updateSchemeTab(false, flScheme3, tvScheme3, ivScheme3);
                // 设置优化类型
                optimizeType = HOT_TYPE;
                requestOptimize();
                break;
            case R.id.fl_scheme_3:
                tv_prize_desc.setText(getResources().getString(R.string.prize_opt_hint_3));
                updateSchemeTab(false, flScheme1, tvScheme1, ivScheme1);
                updateSchemeTab(false, flScheme2, tvScheme2, ivScheme2);
                updateSchemeTab(true, flScheme3, tvScheme3, ivScheme3);
                // 设置优化类型
                optimizeType = COLD_TYPE;
                requestOptimize();
                break;
            case R.id.tv_lottery_buy:
                // 设置跳转页面获取支付金额jsonResult 跟选择不同投注
                String jsonResult = buildPayNumberJson();
                // Opens the H5 pay page with the bet JSON rebuilt from the current rows.
                H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_BASE_URL + AppConstants.ROUTE_PAY, getResources().getString(R.string.pay_page), 1001,
                        true, jsonResult);
                break;
        }
    }

    /**
     * 构建提交到服务器的参数
     */
    protected String buildPayNumberJson() {
        // Each adapter row becomes one pay number, with money equal to its multiple times 2.
        List<HM_PayNumber> payNumberList = new ArrayList<>();
        List<BN_Game_Detail> gameDetailList = prizeAdapter.getTs();
        for (BN_Game_Detail game_detail : gameDetailList) {
            HM_PayNumber payNumber = new HM_PayNumber();

            //每注的金额、倍数
            payNumber.setMoney(String.valueOf(game_detail.getMultiple() * 2));
            payNumber.setMultiple(game_detail.getMultiple());

            List<BN_Game_Item> child = game_detail.getChild();

            StringBuffer sb = new StringBuffer();


            for (BN_Game_Item gameItem : child) {


                // A comma is added only once the buffer holds an underscore. For example, issues A
                // (type 101, code X) and B (type 103, code Y) give "A=1_X,B=3_Y".
                if (sb.toString().contains("_")) {
                    sb.append(",");
                }

                sb.append(gameItem.getIssueNo() + "=");

                // Play types 101 to 105 map to prefixes 1_ to 5_; any other type gets only its
                // issue and "=".
                if (gameItem.getPlayTypeID() == 101) {
                    sb.append("1_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 102) {
                    sb.append("2_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 103) {
                    sb.append("3_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 104) {
                    sb.append("4_" + gameItem.getBuyCode());
                } else if (gameItem.getPlayTypeID() == 105) {
                    sb.append("5_" + gameItem.getBuyCode());
                }
            }

            // Mixed rows are marked as 109, otherwise they keep their common type; see
            // resolvePlayType.
            int playTypeID = resolvePlayType(child);

            payNumber.setPlayTypeID(playTypeID);

            // Appends the pass count as item count by 1, so two items give "|2*1".
            sb.append("|").append(child.size() + "*1");

            payNumber.setNumber(sb.toString());
            payNumberList.add(payNumber);
        }


        // 设置优化方案信息
        List<HM_PayNumber> optimizeNumbers = new ArrayList<HM_PayNumber>();
        HM_PayNumber newPayNumber = new HM_PayNumber();
        newPayNumber.setNumber(number);
        // This reads the original first entry, so it must run before setNumber below replaces that
        // list.
        newPayNumber.setPlayTypeID(lotteryBuy.getNumber().get(0).getPlayTypeID());
        optimizeNumbers.add(newPayNumber);

        // After a load, buyMoney is the sum of multiples times 2, unless the stepper buttons
        // changed it since then.
        lotteryBuy.setTotalMoney(String.valueOf(buyMoney));
        // lotteryBuy itself changes here, so a later call takes the optimize entry's play type
        // from the first row built on this call.
        lotteryBuy.setNumber(payNumberList);
        lotteryBuy.setOptimizeNumber(optimizeNumbers);

        Gson gson = new Gson();
        String jsonResult = gson.toJson(lotteryBuy);

        return jsonResult;
    }

    /**
     * 得到单个方案的玩法 ID
     */
    protected int resolvePlayType(List<BN_Game_Item> child) {
        // Collects the play type of each item in the row, in order.
        List<Integer> temp = new ArrayList<Integer>();
        for (BN_Game_Item game : child) {
            temp.add(game.getPlayTypeID());
        }

        int playTypeID = 0;
        // An empty row gives 0, and a single item gives its own type.
        if (temp.size() == 0) {
            playTypeID = 0;
        } else if (temp.size() == 1) {
            playTypeID = temp.get(0);
        } else {
            // 首先判断是否是混玩
            boolean mixPlay = false;
            int firstPlayTypeID = temp.get(0);
            // Stops at the first type that differs from the first one; for example, [101,101]
            // gives 101 and [101,103] gives 109.
            for (int id : temp) {
                if (id == firstPlayTypeID) {
                    mixPlay = false;
                    continue;
                } else {
                    mixPlay = true;
                    break;
                }
            }

            playTypeID = mixPlay ? 109 : temp.get(0);
        }
        return playTypeID;
    }

    //刷新奖金
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PrizeOptimizeSpecialLogic et) {
        // Redraws the rows and recomputes the totals when a prize refresh is posted.
        if (et.taskId == ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE) {
            if (prizeAdapter != null) {
                prizeAdapter.notifyDataSetChanged();
            }
            refreshPrizeSummary();
        }
    }

    //加减钱
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryNumSpecialLogic et) {
        // The typed amount is shown first. A new request is made only when it differs from
        // betCount*2, and an odd amount is bumped up, so 7 becomes 8.
        if (et.taskId == ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM) {
            String moneyCount = et.moneyCount;
            etCount.setText(moneyCount);
            if (!String.valueOf(betCount * 2).equals(etCount.getText().toString())) {
                buyMoney = Integer.parseInt(etCount.getText().toString());
                if (buyMoney % 2 != 0) {  //金额是奇数，增大成偶数
                    buyMoney++;
                }
                requestOptimize();//更新数据
            }
        }
    }

    /**
     * Row index saved when the multiple keyboard opens, and used when the typed value comes back.
     */
    int currentPosition = 0;

    //改变倍数回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SmartZhuihaoSpecialLogic et) {

        if (et.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD) { //弹出键盘
            // The position must be stored now, because the value event that follows carries only
            // the count.
            currentPosition = et.getPosition();
            FG_Lottery_KeyBoard_Dialog keyBoard = new FG_Lottery_KeyBoard_Dialog();
            // The keyboard opens with the row's current multiple and is given
            // TASKID_FETCH_INPUT_VALUE as its reply task.
            keyBoard.setArguments(FG_Lottery_KeyBoard_Dialog.newBeiCountTaskArguments(String.valueOf(et.getBeiCount()),
                    ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE));
            keyBoard.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        } else if (et.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE) {  //输入倍数
            int beiCount = et.getBeiCount();
            //刷新bean  和  ui
            BN_Game_Detail gameDetail = prizeAdapter.getTs().get(currentPosition);
            gameDetail.setMultiple(beiCount);
            prizeAdapter.getTs().get(currentPosition).setMultiple(beiCount);
            prizeAdapter.notifyDataSetChanged();
            refreshPrizeSummary();
        }
    }


}
