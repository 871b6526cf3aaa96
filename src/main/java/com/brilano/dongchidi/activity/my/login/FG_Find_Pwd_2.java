/*
 * Drives the second step of password recovery: the user enters a phone number, requests an SMS
 * code, and submits the code to open the new-password screen. The fetch-code button runs a
 * countdown. A background thread posts one message per second to a main-thread Handler, which
 * decrements countdownSeconds and relabels the button. When the view is destroyed, the remaining
 * seconds and a timestamp are saved to a PrefStore. restoreCountdown reads them back on the next
 * view creation, so the countdown carries on rather than restarting. An EventBus event from the
 * settings flow closes this screen.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.personinfo.FG_Setting_Pwd;
import com.brilano.dongchidi.bean.eventtypes.ET_SetingPwdSpecialLogic;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件名：FG_Find_Pwd_2
 * 作用：找回密码界面2
 */
public class FG_Find_Pwd_2 extends FG_SugarbeanBase {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_fetch_code)
    TextView tvFetchCode;
    @BindView(R.id.tv_no_pwd_login_hint)
    TextView tvNoPwdLoginHint;
    /**
     * Prefix of the countdown label; the handler appends the remaining seconds and a closing ")".
     */
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;
    /**
     * These flags are true while the matching field is non-empty; they only drive the Next
     * button's colours, and the real checks happen in onClick.
     */
    private boolean hasPhone;
    private boolean hasCode;
    /**
     * Seconds left before another code may be requested; a non-zero value at onDestroyView is what
     * gets persisted.
     */
    private int countdownSeconds = 0;
    /**
     * Loop condition for countdownRunnable; the handler clears it when the count reaches zero, and
     * so do onDestroyView and a failed send.
     */
    private boolean countingDown = true;
    private static final String SERVICE_PHONE = "400-000-0000";
    /**
     * Token returned by the send-code request, passed to validatePhone and then to the
     * new-password screen.
     */
    protected String verifyToken;
    private static final int MSG_COUNTDOWN = 0x03;
    /**
     * Built with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment; this lets the background countdown thread touch views only through messages.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Example: after a send, countdownSeconds is 60, so the first message shows 59
                    // and the sixtieth reaches 0, restores the label and stops the loop.
                    countdownSeconds--;
                    if (countdownSeconds <= 0) {
                        // The view can already be unbound when a late tick arrives, so the text is
                        // only updated while tvFetchCode is set.
                        if (tvFetchCode != null) {
                            setFetchCodeEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tvFetchCode.setText(getVerificationCode);
                            }
                        }
                        countingDown = false;
                    } else {
                        if (tvFetchCode != null) {
                            tvFetchCode.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Sends one tick at once and then one every second while countingDown holds; each start of
     * this runnable goes on a new Thread.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (countingDown) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    // The flag is checked again only after this sleep, so a stopped countdown can
                    // post one more tick before its thread ends.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onEventMainThread receives ET_SetingPwdSpecialLogic.
        setNeedEventBus(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateContentView(container);
        // This screen supplies its own layout with a close button, so the base class header is
        // hidden.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Must follow inflation, because it writes to tvFetchCode and tvNoPwdLoginHint, which the
        // bind step fills in.
        restoreCountdown();
        return view;
    }

    @Override
    protected void masterHb() {
    }

    protected View inflateContentView(ViewGroup container) {
        return addChildView(bindView(R.layout.fg_find_pwd_new_2, container), getResources().getString(R.string.forgot_pwd_2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countdownHandler.removeCallbacks(countdownRunnable);
        // Ends the background loop after its current sleep, so no ticks run against a destroyed
        // view.
        countingDown = false;
        PrefStore preferences = new PrefStore(getActivity(), "FORGEOT_MOBILE");
        long dateMillis = new Date().getTime();
        // The save time is stored with the count so restoreCountdown can subtract the seconds that
        // pass while the screen is closed.
        if (countdownSeconds != 0) {
            preferences.put("VERIFY_MOBILE_DATE", dateMillis);
            preferences.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }
        // The flag is written every time, so a finished countdown (0) stops an earlier saved one
        // from being restored.
        preferences.put("VERIFY_MOBILE_START", countdownSeconds != 0 ? 1 : 0);
    }

    @OnClick({R.id.tv_fetch_code, R.id.btn_next, R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fetch_code:
                // The number format is checked locally before any request is sent.
                if (!DeviceUtils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    return;
                }
                if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                    ApiRequests.sendPhoneCode(getActivity(), etPhone.getText().toString(), 3, TOKEN, new HttpSubscriber<String>(getActivity()) {
                        @Override
                        protected void _onNext(String s) {
                            onCodeSent(s);
                        }

                        protected void onCodeSent(String verifyToken) {
                            FG_Find_Pwd_2.this.verifyToken = verifyToken;
                            // A successful send starts a fresh 60-second window and disables the
                            // button until it runs out.
                            countdownSeconds = 60;
                            countingDown = true;
                            setFetchCodeEnabled(false);
                            new Thread(countdownRunnable).start();
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            if (getActivity() != null) {
                                // On failure the loop is stopped and the button enabled, so the
                                // user can retry right away; nothing runs if the fragment is
                                // detached.
                                countingDown = false;
                                setFetchCodeEnabled(true);
                                ToastUtil.showToast(getActivity(), e.getErrorDesc());
                            }
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.btn_next:
                if (!DeviceUtils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    return;
                }
                // The code format is checked locally; the server then checks the code itself in
                // validatePhone.
                if (!DeviceUtils.isVerifyCode(etPhoneCode.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_error));
                    return;
                }
                if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                    ApiRequests.validatePhone(getActivity(), etPhone.getText().toString(), etPhoneCode.getText().toString(),
                            verifyToken, new HttpSubscriber<String>(getActivity()) {
                                @Override
                                protected void _onNext(String s) {
                                    onVerifySuccess(s);
                                }

                                protected void onVerifySuccess(String verifyToken) {
                                    // The bundle uses the token saved by the fetch-code step (the
                                    // outer field), not the string passed to this callback.
                                    Bundle bundle = FG_Setting_Pwd.createBundle(etPhone.getText().toString(), etPhoneCode.getText().toString(), FG_Find_Pwd_2.this.verifyToken);
                                    Intent settingPasswordIntent = AC_ContainFGBase.createIntent(getActivity(),
                                            FG_Setting_Pwd.class.getName(), "", bundle);
                                    startActivity(settingPasswordIntent);
                                }

                                @Override
                                protected void _onError(BN_Exception e) {
                                    // The application context is used, so the toast does not
                                    // depend on the activity still being attached.
                                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                }

                            }, false, mLifeCycleEvents);
                }
                break;
        }
    }

    private void restoreCountdown() {
        // The button starts enabled and stays that way unless a saved countdown is still running.
        setFetchCodeEnabled(true);
        PrefStore preferences = new PrefStore(getActivity(), "FORGEOT_MOBILE");
        long dateMillis = preferences.getLong("VERIFY_MOBILE_DATE", 0L);
        long nowMillis = new Date().getTime();
        int countdownSeconds = preferences.getInt("VERIFY_MOBILE_COUNT", 0);
        // Whole seconds since the last save; with no saved date this is the time since the epoch,
        // so nothing is restored.
        int countdownTime = (int) ((nowMillis - dateMillis) / 1000);
        int isCountingDown = preferences.getInt("VERIFY_MOBILE_START", 0);
        if (isCountingDown == 1) {
            // Restores only a remaining time from 1 to 59. Example: 45 seconds saved and the
            // screen reopened 10 seconds later gives 35; reopened 50 seconds later gives -5, so
            // the button stays enabled.
            if (countdownSeconds - countdownTime < 60 && countdownSeconds - countdownTime > 0) {
                setFetchCodeEnabled(false);
                // The local variable hides the field here, so this.countdownSeconds is needed to
                // set the shared count.
                this.countdownSeconds = countdownSeconds - countdownTime;
                countingDown = true;
                new Thread(countdownRunnable).start();
            }
        }
        String string = getResources().getString(R.string.service_phone_code_hint);
        tvNoPwdLoginHint.setText(string);
    }

    /**
     * Besides toggling clickability, the text colour changes, so the disabled state can be seen
     * during the countdown.
     */
    protected void setFetchCodeEnabled(boolean enabled) {
        if (enabled) {
            tvFetchCode.setTextColor(getResources().getColor(R.color.color_25));
            tvFetchCode.setEnabled(true);
        } else {
            tvFetchCode.setEnabled(false);
            tvFetchCode.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SetingPwdSpecialLogic event) {
        // Closes this screen when the settings flow posts the setting-password task id; other task
        // ids are ignored.
        if (event.taskId == ET_SetingPwdSpecialLogic.TASKID_SETTING_PWD) {
                finishActivity();
        }
    }

    @OnTextChanged(R.id.et_phone)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            hasPhone = false;
        } else {
            hasPhone = true;
        }
        updateNextButton();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeCode(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            hasCode = false;
        } else {
            hasCode = true;
        }
        updateNextButton();
    }

    /**
     * Only restyles the button; it stays clickable, and onClick rejects bad input with toasts.
     */
    protected void updateNextButton() {
        if (ActivityStateUtil.isActivityAvailable(getActivity())) {
            if (hasPhone && hasCode) {
                btn_next.setBackgroundColor(getResources().getColor(R.color.color_25));
                btn_next.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                btn_next.setBackgroundColor(getResources().getColor(R.color.color_03));
                btn_next.setTextColor(getResources().getColor(R.color.color_02));
            }
        }
    }
}
