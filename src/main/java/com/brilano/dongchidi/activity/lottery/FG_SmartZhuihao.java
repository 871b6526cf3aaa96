/*
 * Shows a multi-issue purchase plan for one lottery and turns it into a purchase request. On view
 * creation it reads its arguments, sets up the list adapter and asks the server for the current
 * sale period. handleLotteryTime then derives the following issue names, builds the plan through
 * LotteryUtil, fills the list and summary texts and starts a countdown to the period's end. When
 * the countdown ends it shows a dialog and requests the period again, so the cycle repeats. New
 * plan settings arrive as BN_Schema events and row edits as ET_SmartZhuihaoSpecialLogic events on
 * the main thread. The buy button merges the plan into the JSON held in requestContent before
 * opening the pay page or the login.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.SmartZhuihaoAdapter;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryIssue;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Schema;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_SmartZhuiHao;
import com.brilano.dongchidi.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_SmartZhuihao extends FG_SugarbeanBase implements UiEventListener {
    @BindView(R.id.tv_current_qi)
    TextView tvCurrentQi;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_zhuihao_rate)
    TextView tvZhuihaoRate;
    @BindView(R.id.iv_zhuihao_selected)
    ImageView ivZhuihaoSelected;

    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.lv_smart_zhuihao)
    ListView lv_smart_zhuihao;
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout viewLetouZhuijia;

    /**
     * Dialog shown when the countdown ends; each onFinish dismisses the previous one before
     * replacing it, so at most one stays open.
     */
    CustomDialog dialog;
    /**
     * Plan settings with their defaults; BN_Schema events overwrite all five. zhuijiaCount is the
     * number of issues in the plan, current issue included; winRateFlag picks rate mode (winRate,
     * shown as a percent) over income mode (winMoney).
     */
    private int zhuijiaCount = 10;
    private int winRate = 30;
    private boolean winRateFlag = true;
    private int beiCount = 1;
    private int winMoney = 1;
    /**
     * Toggled by the view_letou_zhuijia row and sent as isStopWin 1 or 0 on purchase.
     */
    protected boolean stopWinSelected;
    protected int lotteryId;
    protected int randomType;
    /**
     * JSON parsed into HM_LotteryBuy when buying; the plan fields are filled in on top of it.
     */
    protected String requestContent;
    protected BN_LotteryTime lotteryTime;
    SmartZhuihaoAdapter adapter;
    /**
     * Null whenever no timer is running, because cancelCountDown clears it.
     */
    protected CountDownTimer countDownTimer;


    /**
     * Does nothing when no timer exists, and clears the field so repeated calls have no effect.
     */
    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Replaces the field without cancelling the old timer, so callers must call cancelCountDown
     * first, as handleLotteryTime does; otherwise the earlier timer would keep ticking and also
     * fire onFinish.
     */
    protected void startCountDown(long intervalMillis) {
        countDownTimer = new CountDownTimer(intervalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Index 0 is treated as days and 1 to 3 as the smaller units. Leading fields that
                // are empty or "00" are dropped, so 0 days and 1 hour shows hh:mm:ss, and under an
                // hour shows mm:ss.
                String[] time = TimeFormatUtil.splitTime(millisUntilFinished);
                // The view is null once the bindings are cleared, yet a tick can still arrive.
                if (tvEndTime != null) {
                    if (!TextUtils.isEmpty(time[0]) && !time[0].equals("00"))
                        tvEndTime.setText(time[0] + getResources().getString(R.string.day) + time[1] + ":" + time[2] + ":" + time[3]);
                    else if (!TextUtils.isEmpty(time[1]) && !time[1].equals("00"))
                        tvEndTime.setText(time[1] + ":" + time[2] + ":" + time[3]);
                    else
                        tvEndTime.setText(time[2] + ":" + time[3]);
                }
            }

            @Override
            public void onFinish() {
                tvEndTime.setText("00:00");
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog=DialogHelper.getInstance(getContext())
                        .showStyledDialog(getResources().getString(R.string.xuan_5_of_11_hint_12),
                                DialogHelper.DialogStyle.INFO,
                                getResources().getString(R.string.xuan_5_of_11_hint_13),
                                getResources().getString(R.string.str_ok),
                                null,
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                },
                                null);
                dialog.show();
                // Fetching the period again builds the plan for the next issue and starts a new
                // countdown.
                requestLotteryTime();

            }
        };
        countDownTimer.start();

    }

    /**
     * Keys must match the ones read in onCreateView.
     */
    public static Bundle newArguments(int lotteryId, int randomType, String requestContent) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("randomType", randomType);
        bundle.putString("requestContent", requestContent);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags the base fragment for EventBus, which the two @Subscribe handlers rely on.
        setNeedEventBus(true);
    }

    /**
     * Hook that lets subclasses supply the value passed to buildZhuihaoPlan; here it is derived
     * from randomType alone.
     */
    protected int toRandomValue(int randomType) {
        return LotteryUtil.getXuan5Count(randomType);
    }

    /**
     * Errors are ignored, leaving the previous plan and countdown as they were.
     */
    private void requestLotteryTime() {
        ApiRequests.fetchLotterySalePeriod(this.getActivity(), lotteryId,
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object t) {
                        handleLotteryTime((BN_LotteryTime) t);
                    }

                    @Override
                    protected void _onError(BN_Exception be) {

                    }
                }, false, this.mLifeCycleEvents);
    }


    /**
     * Runs on each sale-period reply. It stores the period, rebuilds the whole plan from the
     * current settings, refreshes the texts and restarts the countdown.
     */
    protected void handleLotteryTime(BN_LotteryTime t) {
        lotteryTime = t;
        // buildIssues adds the current issue itself, so count - 1 more gives zhuijiaCount entries
        // in total, e.g. 10 gives the current issue plus 9.
        List<BN_LotteryIssue> issues = buildIssues(zhuijiaCount - 1);

        List<BN_SmartZhuihao> zhuihaoPlan = LotteryUtil.buildZhuihaoPlan(winRateFlag ? LotteryUtil.ZHUIHAO_MODE_RATE
                : LotteryUtil.ZHUIHAO_MODE_INCOME, issues, beiCount, toRandomValue(randomType), winMoney, winRate);
        adapter.setDatas(zhuihaoPlan);
        // Uses the size of the built plan, not zhuijiaCount.
        updateRateHint(zhuihaoPlan.size());
        if (zhuihaoPlan.size() > 0) {
            tvBuyMoney.setText(getResources().getString(R.string.buy_money_result_hint_3, zhuihaoPlan.get(zhuihaoPlan.size() - 1).getCastMoney()));
        }
        tvCurrentQi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, t.getBaseName()));
        String baseEndTimeStr = t.getBaseEndTime();
        String baseStartTimeStr = t.getNowTime();
        Date baseEndTime = DateUtils.parseDate(baseEndTimeStr, DateUtils.FULL_DATE_TIME_FORMAT);
        Date baseStartTime = DateUtils.parseDate(baseStartTimeStr, DateUtils.FULL_DATE_TIME_FORMAT);
        // Server times are used, not the device clock. With now 10:00:00 and end 10:08:30 this
        // gives 510000 ms.
        long inter = baseEndTime.getTime() - baseStartTime.getTime();
        cancelCountDown();
        startCountDown(inter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_smart_zhuihao, container), getResources().getString(R.string.smart_zhuihao));
        Bundle bundle = getArguments();
        // Without arguments the fields keep 0 and null.
        if (bundle != null) {
            lotteryId = bundle.getInt("lotteryId");
            randomType = bundle.getInt("randomType");
            requestContent = bundle.getString("requestContent");
        }
        // Must run before requestLotteryTime, because handleLotteryTime writes into the adapter
        // created here.
        initView();
        requestLotteryTime();
        return view;
    }

    private void initView() {
        mHeadViewRelativeLayout.setImageBtn(R.drawable.help);
        // A new adapter is created on each call, including from the BN_Schema handler, so rows
        // edited by hand are dropped.
        adapter = new SmartZhuihaoAdapter(getActivity());
        lv_smart_zhuihao.setAdapter(adapter);
        // Before the plan arrives, the hint counts zhuijiaCount issues.
        updateRateHint(zhuijiaCount);
    }

    /**
     * Colors two parts of the hint. The first starts at index 1 and spans as many characters as
     * zhuijiaCount has digits, e.g. 10 gives 1 to 3. In rate mode the second covers the trailing
     * "(30%)". In income mode it covers the winMoney digits, which end two characters before the
     * end, e.g. "1" gives length-3 to length-2.
     */
    protected void updateRateHint(int size) {
        String param = "";
        String rateStr;
        if (winRateFlag) {
            param = "(" + winRate + "%)";
            rateStr = getResources().getString(R.string.quick_zhuihao_hint_2, size, param);
        } else {
            param = String.valueOf(winMoney);
            rateStr = getResources().getString(R.string.quick_zhuihao_hint_3, size, param);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rateStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1,
                String.valueOf(zhuijiaCount).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), winRateFlag ? (rateStr.length() - param.length()) : (rateStr.length() - param.length() - 2),
                winRateFlag ? (rateStr.length()) : (rateStr.length() - 2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvZhuihaoRate.setText(spannableStringBuilder);
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        H5_PageForward
                .h5ForwardToH5Page(
                        FG_SmartZhuihao.this.getActivity(),
                        AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH
                                + "1590",
                        FG_SmartZhuihao.this.getResources().getString(R.string.smart_help),
                        2023, true);
    }


    @OnClick({R.id.view_letou_zhuijia, R.id.tv_modify_schema, R.id.tv_lottery_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_letou_zhuijia:
                // The icon_hook_2 image marks the selected state.
                stopWinSelected = !stopWinSelected;
                if (stopWinSelected) {
                    ivZhuihaoSelected.setImageResource(R.drawable.icon_hook_2);
                } else {
                    ivZhuihaoSelected.setImageResource(R.drawable.icon_hook);
                }
                break;
            case R.id.tv_lottery_buy:
                // An empty plan produces no request.
                if (adapter.getTs() == null || adapter.getTs().size() == 0) {
                    return;
                }
                // Called before TOKEN and ISLOGIN are read below.
                getUserInfo();
                Gson gson = new Gson();
                HM_LotteryBuy hmLotteryBuy = gson.fromJson(requestContent, HM_LotteryBuy.class);
                // The request gets one chase per plan row, and the first row's issue is sent as
                // the starting issue.
                hmLotteryBuy.setChaseCount(adapter.getTs().size());
                //最后一个的
                hmLotteryBuy.setTotalMoney(String.valueOf(adapter.getTs().get(adapter.getTs().size() - 1).getCastMoney()));
                hmLotteryBuy.setIsStopWin(stopWinSelected ? 1 : 0);
                hmLotteryBuy.setIssueName(adapter.getTs().get(0).getIssueName());
                hmLotteryBuy.setUserCode(TOKEN);
                List<HM_SmartZhuiHao> chaseDetail = new ArrayList<>();
                for (BN_SmartZhuihao bn_smartZhuihao : adapter.getTs()) {
                    HM_SmartZhuiHao smartZhuiHao = new HM_SmartZhuiHao();
                    // Each row's money is its multiple times 2, e.g. multiple 3 gives 6.
                    smartZhuiHao.setMoney(bn_smartZhuihao.getMultiple() * 2);
                    smartZhuiHao.setMultiple(bn_smartZhuihao.getMultiple());
                    smartZhuiHao.setIssueName(bn_smartZhuihao.getIssueName());
                    chaseDetail.add(smartZhuiHao);
                }
                hmLotteryBuy.setChaseDetail(chaseDetail);
                String jsonResult = gson.toJson(hmLotteryBuy);
                // The JSON is built in either case but only passed on to the pay page.
                if (ISLOGIN) {
                    H5_PageForward.h5PayPage(getActivity(),
                            AppConstants.H5_DOMAIN_API + AppConstants.CHOOSE_SHOP_URL,
                            getResources().getString(R.string.pay_page), 1001, true, jsonResult);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_modify_schema:
                // The dialog is opened with the current settings in a BN_Schema.
                FG_Lottery_Smart_Zhuihao_Dialog fgButForwardDialog = new FG_Lottery_Smart_Zhuihao_Dialog();
                BN_Schema bn_schema = new BN_Schema();
                bn_schema.setZhuijiaCount(zhuijiaCount);
                bn_schema.setWinMoney(winMoney);
                bn_schema.setWinRate(winRate);
                bn_schema.setBeiCount(beiCount);
                bn_schema.setWinRateFlag(winRateFlag);
                fgButForwardDialog.setArguments(FG_Lottery_Smart_Zhuihao_Dialog.createArguments(bn_schema));
                fgButForwardDialog.show(getChildFragmentManager(), "FG_Lottery_Smart_Zhuihao_Dialog");
                break;

            default:

                break;
        }
    }

    @Override
    public void onBackEvent() {
        postBackEvent();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postBackEvent();
        }
    }

    protected void postBackEvent() {
        EventBus.getDefault()
                .post(new ET_SmartZhuihaoSpecialLogic(
                        ET_SmartZhuihaoSpecialLogic.TASKID_BACK));
    }

    /**
     * Row whose multiple is being edited. It is set when the keyboard opens and read when the
     * value comes back, so the result lands on the row that opened it.
     */
    int selectedPosition = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SmartZhuihaoSpecialLogic t) {
        if (t.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_BACK) {
            finishActivity();
        } else if (t.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI) {
            if (adapter.getTs().size() > 0) {
                tvBuyMoney.setText(getResources().
                        getString(R.string.buy_money_result_hint_3, adapter.getTs().get(adapter.getTs().size() - 1).getCastMoney()));
            }

        } else if (t.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD) {
            selectedPosition = t.getPosition();
            FG_Lottery_KeyBoard_Dialog fgLotteryKeyBoardDialog = new FG_Lottery_KeyBoard_Dialog();
            // The keyboard gets the row's current multiple and TASKID_FETCH_INPUT_VALUE as the
            // task for its result.
            fgLotteryKeyBoardDialog.setArguments(FG_Lottery_KeyBoard_Dialog.newBeiCountTaskArguments(
                    String.valueOf(t.getBeiCount()), ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE));
            fgLotteryKeyBoardDialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");

        } else if (t.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE) {
            // This local shadows the beiCount field, which stays unchanged.
            int beiCount = t.getBeiCount();
            adapter.getTs().get(selectedPosition).setMultiple(beiCount);
            // Recalculates the plan from the edited row onward before redrawing and refreshing the
            // total.
            LotteryUtil.recalcZhuihao(adapter.getTs(), selectedPosition);
            adapter.notifyDataSetChanged();
            if (adapter.getTs().size() > 0) {
                tvBuyMoney.setText(getResources().
                        getString(R.string.buy_money_result_hint_3, adapter.getTs().get(adapter.getTs().size() - 1).getCastMoney()));
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the timer so it does not tick or open a dialog after the view is gone.
        cancelCountDown();
        super.onDestroyView();
    }

    /**
     * Returns count + 1 issue names, with the current issue first, or an empty list when no period
     * has been received yet.
     */
    protected List<BN_LotteryIssue> buildIssues(int count) {

        List<BN_LotteryIssue> issues = new ArrayList<>();
        if (lotteryTime != null) {
            BN_LotteryIssue lotteryIssue = new BN_LotteryIssue();
            lotteryIssue.setIssueName(lotteryTime.getBaseName());
            issues.add(lotteryIssue);
            String baseQiStr = lotteryTime.getNowTime();
            // The issue number within the day; it is compared with getDayCount to detect the day's
            // last issue.
            int baseQi = lotteryTime.getBaseNameNo();
            Log.i("baseNum", "" + baseQi);
            Date baseQiDate = DateUtils.parseDate(baseQiStr, DateUtils.FULL_DATE_TIME_FORMAT);
            // Date prefix of the issue names, taken from nowTime.
            String baseKey = DateUtils.formatDate(baseQiDate, DateUtils.ISSUE_PATTERN);
            int dayOffset = 0;
            for (int i = 0; i < count; i++) {
                BN_LotteryIssue lotteryIssue2 = new BN_LotteryIssue();
                String baseNum2 = "";
                if (baseQi < lotteryTime.getDayCount()) {
                    // Pads to two digits, e.g. number 8 gives key + "09"; numbers from 100 up are
                    // not padded further.
                    baseNum2 = String.valueOf(baseQi + 1).length() == 1 ? baseKey + "0" + (baseQi + 1) : baseKey + (baseQi + 1);
                    baseQi = baseQi + 1;
                } else {
                    // last issue of the day reached: continue with the next day's first issue
                    Date date = DateUtils.parseWithDayOffset(baseQiStr, DateUtils.FULL_DATE_TIME_FORMAT, ++dayOffset);
                    // Each rollover moves one more day past nowTime, and numbering restarts at
                    // 01. For example, with dayCount 84 and current number 83, the names end in
                    // 84, then 01 and 02 of the next day.
                    baseKey = DateUtils.formatDate(date, DateUtils.ISSUE_PATTERN);
                    baseQi = 1;
                    baseNum2 = String.valueOf(1).length() == 1 ? baseKey + "0" + (1) : baseKey + (1);
                }
                lotteryIssue2.setIssueName(baseNum2);
                issues.add(lotteryIssue2);
            }
        }
        return issues;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BN_Schema t) {
        beiCount = t.getBeiCount();
        zhuijiaCount = t.getZhuijiaCount();
        winMoney = t.getWinMoney();
        winRate = t.getWinRate();
        winRateFlag = t.isWinRateFlag();
        initView();
        requestLotteryTime();

    }


}
