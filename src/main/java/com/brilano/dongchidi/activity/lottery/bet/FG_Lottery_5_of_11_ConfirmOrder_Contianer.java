/*
 * Hosts the 11-pick-5 bet slip under a title bar and shows the current issue and a countdown to
 * the sale cutoff. onCreateView inflates the layout, copies the arguments, adds "old" from isOld,
 * attaches FG_Lottery_5_of_11_ConfirmOrder as a child fragment, and then fetches the sale period.
 * That fetch starts the countdown. When the countdown finishes, it fetches again, which restarts
 * the timer, and tells the slip. The back key is turned into an event, and the finish-page event
 * closes the activity.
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

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_ui.UiEventListener;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 11选5投注单容器：标题栏、当前期号和销售截止倒计时，下面放 FG_Lottery_5_of_11_ConfirmOrder。
 * 返回键转成 TASKID_BACK_KEY_DOWN 交给投注单保存注单，投注单再发 TASKID_BACK_KEY_DOWN_FINISH_PAGE 关闭页面。
 */
public class FG_Lottery_5_of_11_ConfirmOrder_Contianer extends FG_SugarbeanBase implements UiEventListener {

    protected TextView tv_end_time;
    protected TextView tv_current_qi;
    /**
     * At most one timer runs at a time: startCountDown cancels the previous one and onDestroyView
     * cancels the current one.
     */
    protected CountDownTimer countDownTimer;
    protected FG_Lottery_5_of_11_ConfirmOrder confirmOrderFragment;
    /**
     * Read from the arguments in onCreateView and used by each sale period fetch.
     */
    protected int lotteryId;

    /**
     * Every key is forwarded to the child slip; only lotteryId is read here.
     */
    public static Bundle newArguments(BN_Shuangse_Ball_Bet bet, int lotteryId) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on event bus use in the base so onEventMainThread can receive the finish-page
        // event.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_xuan_5_of_11_bet, container);
        tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);
        tv_current_qi = (TextView) contentView.findViewById(R.id.tv_current_qi);
        View view = addChildView(contentView, getResources().getString(R.string.xuan_5_of_11_list));
        // The copy keeps "old" out of this fragment's own arguments. Null arguments give an empty
        // bundle and lotteryId 0.
        Bundle args = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        lotteryId = args.getInt("lotteryId");
        args.putBoolean("old", isOld());
        confirmOrderFragment = new FG_Lottery_5_of_11_ConfirmOrder();
        confirmOrderFragment.setArguments(args);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_bet_content, confirmOrderFragment);
        transaction.commitAllowingStateLoss();
        // Runs after lotteryId is set, because the request uses it.
        loadLotteryTime();
        return view;
    }

    /**
     * 旧11选5容器返回 true
     */
    protected boolean isOld() {
        return false;
    }

    protected void loadLotteryTime() {
        ApiRequests.fetchLotterySalePeriod(getActivity(), lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                // No label is filled in if the views were never bound.
                if (tv_current_qi == null) {
                    return;
                }
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, time.getBaseName()));
                if (!TextUtils.isEmpty(time.getLotteryName())) {
                    mHeadViewRelativeLayout.setTitle(time.getLotteryName() + getResources().getString(R.string.select_end_fix));
                }
                // Remaining time is the server end time minus the server's "now". For example, an
                // end of 10:05:00 and a now of 10:03:30 give 90000 ms, which shows as 01:30. A
                // time that fails to parse counts as 0.
                startCountDown(parseTime(time.getBaseEndTime()) - parseTime(time.getNowTime()));
            }

            // On error the labels stay as they were and no countdown starts.
            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    protected long parseTime(String time) {
        try {
            // Expects "yyyy-MM-dd HH:mm:ss". A null or malformed string returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 截止后提示并取下一期，投注单的期号随之更新
     */
    protected void startCountDown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A negative remainder is clamped to 0. The timer ticks every second.
        countDownTimer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long left) {
                if (tv_end_time != null) {
                    // Minutes are not capped at 60, so two hours shows as 120:00. Seconds are the
                    // remainder, so 90500 ms gives 01:30.
                    tv_end_time.setText(String.format(Locale.CHINA, "%02d:%02d", left / 60000, left / 1000 % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tv_end_time == null) {
                    return;
                }
                // Shows zero, warns the user, fetches the next period (which restarts the
                // countdown) and then lets the slip react.
                tv_end_time.setText("00:00");
                toast(getResources().getString(R.string.xuan_5_of_11_hint_13));
                loadLotteryTime();
                if (confirmOrderFragment != null) {
                    confirmOrderFragment.onCountDownFinished();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackEvent() {
        // The container does not close itself here; the slip handles this task and later posts the
        // finish-page event.
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is forwarded; other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        // Only the finish-page task closes the activity. Other tasks on this event type are
        // ignored here.
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE) {
            finishActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes keeps onTick and onFinish from running on a dead view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
