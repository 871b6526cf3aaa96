/*
 * Shows a minutes-and-seconds countdown in a TextView, updating once per second, then hides the
 * view and notifies a listener when it reaches zero. start posts message 99 with a one-second
 * delay. Each handled message displays the result of buildTimeText and, unless that call marked
 * the countdown finished, posts the next message, so stop only has to remove the pending one.
 * buildTimeText both formats the current value and decrements it, so minutes, seconds and finished
 * are state carried across ticks.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;

import java.text.NumberFormat;

/**
 * 倒计时显示
 */
public class CountdownHelper {
    private Context context;
    private TextView timeView;
    private int minutes;
    private int seconds;
    private OnCountdownFinishListener listener;
    private boolean finished;

    public CountdownHelper(Context context, TextView timeView, int minutes, int seconds, OnCountdownFinishListener listener) {
        this.context = context;
        this.timeView = timeView;
        this.seconds = seconds;
        this.minutes = minutes;
        this.listener = listener;
    }

    public void start(){
        timerHandler.sendEmptyMessageDelayed(99, 1000);
    }

    public void stop(){
        if(timerHandler != null) {
            timerHandler.removeMessages(99);
        }
    }

    public interface OnCountdownFinishListener{
        public void onFinish();
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the helper, and the TextView calls happen on that thread.
     */
    final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // On the finishing tick this sets the unformatted remainder_time string just
                    // before the view is hidden.
                    timeView.setText(buildTimeText());
                    if (finished) {
                        //计时到0了
                        timeView.setVisibility(View.GONE);
                        if(listener != null){
                            listener.onFinish();
                        }
                    } else {
                        //计时没有到0
                        timerHandler.sendEmptyMessageDelayed(99, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * With 0 min and 2 s, the ticks show 00 and 02, then 00 and 01 (with the unit strings between
     * them). The third tick finds both values at 0, marks the countdown finished and returns the
     * bare remainder_time text.
     */
    private String buildTimeText() {
        String timeText = context.getResources().getString(R.string.remainder_time);
        String unit1 = context.getResources().getString(R.string.time_min);
        String unit2 = context.getResources().getString(R.string.time_second);
        NumberFormat formatter = NumberFormat.getInstance();
        if (minutes <= 0 && seconds <= 0) {
            //暂停截止日期倒计时消息
            finished = true;
        } else {
            formatter.setMinimumIntegerDigits(2);//设置整数部分的最小位数(不足前面补0)
            timeText = formatter.format(minutes) + unit1 + formatter.format(seconds) + unit2;
            seconds--;
            // Seconds roll over to 59 once they drop below 0 while minutes remain, so 01:00 is
            // followed by 00:59.
            if (seconds < 0 && minutes > 0) {
                minutes--;
                seconds = 59;

            }
        }
        return timeText;
    }

}
