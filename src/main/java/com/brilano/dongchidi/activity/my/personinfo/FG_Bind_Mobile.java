/*
 * Screen for binding a new phone number. The user requests a verification code, which starts a
 * 60-second resend countdown, then submits the number, the code and the verifyToken returned by
 * the send. countdownTask runs on a background thread and sends COUNTDOWN_WHAT to handler once a
 * second while counting is true; handler then decrements countdown and updates tv_fetch_code. When
 * the view is destroyed, countdown state is saved in the BIND_MOBILE PrefStore, and
 * initFetchCodeButton resumes it if time is still left. A successful bind stores the number, posts
 * TASKID_BIND_MOBILE_COMPLETE, clears the start flag and finishes.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserPhone;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class FG_Bind_Mobile extends FG_SugarbeanBase {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;

    @BindView(R.id.btn_cert)
    Button btnCert;
    /**
     * Set from the sendPhoneCode response; btn_cert refuses to submit while it is empty.
     */
    protected String verifyToken;
    /**
     * Message code shared by countdownTask and handler, and also used to purge pending ticks.
     */
    private static final int COUNTDOWN_WHAT = 3;

    @BindString(R.string.fetch_check_code)
    String getVerificationCode;

    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    /**
     * Seconds left before another code may be requested: 60 after a send, or the remaining saved
     * value when resumed.
     */
    private int countdown = 0;

    /**
     * Loop condition of countdownTask; setting it to false ends the thread after its current
     * sleep.
     */
    private boolean counting = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = addChildView(bindView(R.layout.fg_bind_mobile,container),getResources().getString(R.string.phone_cert));


        initFetchCodeButton();
        return view;
    }

    private void initFetchCodeButton() {
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_06),
                0.5F, 5.0F);
        tv_fetch_code.setBackgroundDrawable(drawable);
        setFetchCodeEnabled(true);
        // Reads the state saved by onDestroyView: when it was saved and how many seconds were left
        // at that time.
        PrefStore sp = new PrefStore(getActivity(), "BIND_MOBILE");
        long start = sp.getLong("VERIFY_MOBILE_DATE", 0L);
        int count = sp.getInt("VERIFY_MOBILE_COUNT", 0);
        // Whole seconds elapsed since saving; for example, 45 seconds left saved 10 seconds ago
        // gives 35, and the countdown resumes from 35. With no saved time, start is 0, so the
        // elapsed value is huge and the check below fails.
        int countdown = (int) ((new Date().getTime() - start) / 1000);
        // resume a countdown that was still running when the view was destroyed
        if (1 == sp.getInt("VERIFY_MOBILE_START", 0) && count - countdown < 60 && count - countdown > 0) {
            setFetchCodeEnabled(false);
            this.countdown = count - countdown;
            counting = true;
            new Thread(countdownTask).start();
        }
    }

    /**
     * The two states differ only in the second color given to createShapeDrawable, the text color
     * (color_06 or color_03), and whether the view accepts clicks.
     */
    protected void setFetchCodeEnabled(boolean enabled) {

        if (enabled) {
            GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_06),
                    0.5F, 5.0F);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
        }else {
            GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_03),
                    0.5F, 5.0F);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Drops queued ticks and clears VERIFY_MOBILE_START so a later visit does not resume this
     * countdown, then closes the screen.
     */
    protected void cancelBinding() {
        handler.removeMessages(COUNTDOWN_WHAT);
        PrefStore sp = new PrefStore(getActivity(), "BIND_MOBILE");
        sp.put("VERIFY_MOBILE_START", Integer.valueOf(0));
        finishActivity();
    }

    /**
     * Created with no looper argument, so it handles ticks on the thread that builds the fragment
     * rather than on the countdown thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_WHAT:
                    countdown--;
                    // At zero the button is re-enabled and counting is cleared, which ends the
                    // thread; the label is reset only when the fetch_check_code string is
                    // non-empty.
                    if (countdown <= 0) {
                        // Ticks can still arrive when the view field is not set; this check skips
                        // all view work in that case.
                        if (null != tv_fetch_code) {
                            setFetchCodeEnabled(true);
                            if (TextUtils.isEmpty(getVerificationCode)) {
                                counting = false;
                            } else {
                                tv_fetch_code.setText(getVerificationCode);
                                counting = false;
                            }
                        }

                    } else {
                        if (null != tv_fetch_code) {
                            // The label is the bound prefix, then the seconds, then a closing
                            // parenthesis, e.g. prefix + 42 + ")".
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdown + ")");
                        }
                        break;
                    }
            }


        }

    };
    @OnClick({R.id.tv_fetch_code, R.id.btn_cert})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_fetch_code:
                // The number format is checked locally before any request is sent.
                if (!DeviceUtils.isMobileNumber(etPhoneNum.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    return;
                }
                // The code is requested only while the activity is available; otherwise the tap
                // has no effect.
                if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                    ApiRequests.sendPhoneCode(getActivity(), etPhoneNum.getText().toString(), 2, TOKEN, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            onTokenReceived((String) o);
                        }

                        // Each successful send restarts at 60 seconds and starts a new
                        // countdownTask thread, after disabling the button so it cannot be pressed
                        // during the countdown.
                        protected void onTokenReceived(String token) {
                            verifyToken = token;
                            countdown = 60;
                            counting = true;
                            // Marks a countdown as live; initFetchCodeButton resumes a saved
                            // countdown only when this flag is 1.
                            new PrefStore(getActivity(), "BIND_MOBILE").put("VERIFY_MOBILE_START", Integer.valueOf(1));
                            setFetchCodeEnabled(false);
                            new Thread(countdownTask).start();
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            // Skipped once the fragment has no activity; otherwise the button is
                            // re-enabled for another try.
                            if (null != getActivity()) {
                                counting = false;
                                setFetchCodeEnabled(true);
                                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                            }
                        }
                    }, false, mLifeCycleEvents);
                }

                break;
            case R.id.btn_cert:
                // Submission needs a valid number, a code in the valid format, and a token from an
                // earlier send; any failure shows the same single message.
                if(!DeviceUtils.isMobileNumber(etPhoneNum.getText().toString())||
                        !DeviceUtils.isVerifyCode(etPhoneCode.getText().toString())||
                        TextUtils.isEmpty(verifyToken)){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_bindphone_not_true));
                    return;
                }

                if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                    // TOKEN identifies the user, and the verifyToken from the earlier send
                    // accompanies the entered code.
                    HM_UpdateUserPhone body = new HM_UpdateUserPhone(TOKEN,etPhoneNum.getText().toString(),etPhoneCode.getText().toString(),verifyToken);
                    ApiRequests.updateUserPhone(getActivity(), body, new HttpSubscriber(getActivity(), true) {

                        @Override
                        protected void _onNext(Object o) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.bind_success));
                            // The number is stored under mobile before the completion event is
                            // posted and the screen closes.
                            userSharedPreferences.put("mobile",etPhoneNum.getText().toString());
                            EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE));
                            cancelBinding();;
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }



                break;
        }

    }

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            // Each pass sends a tick and then sleeps one second, so the first decrement happens at
            // once: starting from 60, the label shows 59 immediately.
            while (counting) {
                handler.sendEmptyMessage(COUNTDOWN_WHAT);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace; the loop keeps running while
                    // counting is true.
                    e.printStackTrace();
                }
            }


        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the current time and the seconds left only while a countdown is in progress, for
        // initFetchCodeButton to resume.
        PrefStore pref = new PrefStore(getActivity(), "BIND_MOBILE");
        long now = new Date().getTime();
        if (0 != countdown) {
            pref.put("VERIFY_MOBILE_DATE", Long.valueOf(now));
            pref.put("VERIFY_MOBILE_COUNT", Integer.valueOf(countdown));
        }
        // Ends the thread loop and removes pending ticks so handler stops updating the destroyed
        // view.
        counting = false;
        handler.removeMessages(COUNTDOWN_WHAT);
    }
}
