/*
 * Hosts the Kuai3 confirm-order child fragment under a header that shows the current draw period
 * and a countdown to its sales close. setupConfirmFragment forwards the bet, the history flag and
 * the lottery id to the child, then loadLotteryTime fetches the period and starts a CountDownTimer
 * for the time left. When the timer ends it shows a notice, fetches the period again and notifies
 * the child, so the countdown restarts for each new period. Back presses are sent out as EventBus
 * events, and the page closes only when a TASKID_BACK_KEY_DOWN_FINISH_PAGE event comes back.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.DateUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_Kuai3_ConfirmOrder_Contianer extends FG_SugarbeanBase implements UiEventListener {
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_current_qi)
    TextView tv_current_qi;

    /**
     * Holds the running timer so cancelCountDown can stop it; it is null when no countdown is
     * active.
     */
    protected CountDownTimer countDownTimer;

    protected FG_Lottery_Kuai3_ConfirmOrder confirmOrderFragment;

    protected BN_Shuangse_Ball_Bet bet;
    protected boolean haveHistory;
    protected int lotteryId;

    /**
     * Kept so a new period-ended notice can dismiss the previous one first, leaving at most one on
     * screen from this field.
     */
    CustomDialog tipDialog;

    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static Bundle newBetArguments(BN_Shuangse_Ball_Bet bet, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle newHistoryArguments(boolean haveHistory, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle newHistoryNidArguments(boolean haveHistory, int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }

    protected void startCountDown(long delayTime) {
        // Ticks once per second for delayTime milliseconds.
        countDownTimer = new CountDownTimer(delayTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // splitTime returns days, hours, minutes and seconds as strings at indexes 0 to 3;
                // a part that is empty or "00" is left out of the display.
                String[] time_str = TimeFormatUtil.splitTime(millisUntilFinished);
                // The views are nulled on unbind, so a tick that arrives after that leaves the
                // text alone.
                if (tv_end_time != null) {
                    // For example, 1 day 2 h 3 min 4 s displays as days + day label + "02:03:04",
                    // one hour or more shows "HH:MM:SS", and otherwise only "MM:SS" is shown.
                    if (!TextUtils.isEmpty(time_str[0]) && !time_str[0].equals("00")) {
                        tv_end_time.setText(time_str[0] + getResources().getString(R.string.day) + time_str[1] + ":" + time_str[2] + ":" + time_str[3]);
                    } else if (!TextUtils.isEmpty(time_str[1]) && !time_str[1].equals("00")) {
                        tv_end_time.setText(time_str[1] + ":" + time_str[2] + ":" + time_str[3]);

                    } else {
                        tv_end_time.setText(time_str[2] + ":" + time_str[3]);
                    }
                }
            }

            @Override
            public void onFinish() {
                tv_end_time.setText("00:00");
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                tipDialog = DialogHelper
                        .getInstance(getContext())
                        .showStyledDialog(getResources().getString(R.string.xuan_5_of_11_hint_12), DialogHelper.DialogStyle.INFO,
                                getResources().getString(R.string.xuan_5_of_11_hint_13),
                                getResources().getString(R.string.str_ok),
                                null, null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipDialog.dismiss();
                                    }
                                },
                                null);
                tipDialog.show();
                // Fetching the period again starts a fresh countdown for the next draw.
                loadLotteryTime();
                if (confirmOrderFragment != null) {
                    confirmOrderFragment.onCountDownFinished();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the base class's EventBus handling, which the @Subscribe method below relies on
        // to receive events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates and binds the layout before setupConfirmFragment runs, because that step ends
        // in a request whose callback writes to the bound text views.
        View view = addChildView(bindView(R.layout.fg_xuan_5_of_11_bet, container), "");
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.kuai3_list));

        setupConfirmFragment();
        return view;
    }

    private void setupConfirmFragment() {
        // Each key may be missing depending on which factory built the arguments; missing values
        // read as null, false or 0.
        Bundle args = getArguments();
        if (args != null) {
            bet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = args.getBoolean("haveHistory");
            lotteryId = args.getInt("lotteryId");
        }

        // The child gets the same lotteryId and haveHistory values, and receives the bet only when
        // one was passed in.
        confirmOrderFragment = new FG_Lottery_Kuai3_ConfirmOrder();
        Bundle confirmOrderFragmentArgs = new Bundle();

        confirmOrderFragmentArgs.putInt("lotteryId", lotteryId);
        if (bet != null) {
            confirmOrderFragmentArgs.putSerializable("BN_Shuangse_Ball_Bet", bet);
        }
        confirmOrderFragmentArgs.putBoolean("haveHistory", haveHistory);
        confirmOrderFragment.setArguments(confirmOrderFragmentArgs);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_bet_content, confirmOrderFragment);
        // Allows the commit to go through even after state has been saved, at the cost of losing
        // it if the state is later restored.
        transaction.commitAllowingStateLoss();
        loadLotteryTime();
    }

    private void loadLotteryTime() {
        // Results arrive through HttpSubscriber; errors are ignored, so on failure the period
        // label and countdown stay as they were.
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                renderLotteryTime((BN_LotteryTime) o);
            }

            @Override
            protected void _onError(BN_Exception bN_Exception) {
            }

            protected void renderLotteryTime(BN_LotteryTime hotTime) {
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, hotTime.getBaseName()));
                if (!TextUtils.isEmpty(hotTime.getLotteryName())) {
                    mHeadViewRelativeLayout.setTitle(hotTime.getLotteryName() + getResources().getString(R.string.select_end_fix));
                }
                String endTime = hotTime.getBaseEndTime();
                String currentTime = hotTime.getNowTime();

                Date endDate = DateUtils.parseDate(endTime, DateUtils.FULL_DATE_TIME_FORMAT);
                Date currentDate = DateUtils.parseDate(currentTime, DateUtils.FULL_DATE_TIME_FORMAT);
                // The delay is the server's end time minus the server's own current time, so the
                // device clock does not affect it.
                long delayTime = endDate.getTime() - currentDate.getTime();

                startCountDown(delayTime);
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onBackEvent() {
        // The header's back button and the hardware back key both post the same event instead of
        // closing the page directly.
        postBackKeyEvent();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                postBackKeyEvent();
                break;
        }
    }

    protected void postBackKeyEvent() {
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
    }

    /**
     * Closes the activity only on the finish-page reply; other task ids on this event type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic eventLogic) {
        if (eventLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE) {
            finishActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer before the views go away keeps onFinish from running against a
        // destroyed view.
        cancelCountDown();
        super.onDestroyView();
    }
}
