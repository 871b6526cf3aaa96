/*
 * Runs a password-recovery screen in two steps. First the user requests a code for a phone number,
 * and the returned token is kept. Then the phone, code and token are checked together, and success
 * opens FG_Setting_Pwd. A resend countdown runs on a background thread that posts one message per
 * tick to a main-thread handler, and the two share the countdown and counting fields. On view
 * teardown the remaining seconds and a timestamp go to preferences, and the next onCreateView
 * resumes from them. An EventBus event with the setting-password task id closes the screen.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.personinfo.FG_Setting_Pwd;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_SetingPwdSpecialLogic;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Find_Pwd extends FG_SugarbeanBase {
	
	private static final String SERVICE_PHONE = "400-000-0000";
	
    @BindString(R.string.fetch_check_code)                    String getVerificationCode;
    @BindString(R.string.after_second_send_verification_code) String afterSecondSendVerificationCode;

    /**
     * Message code posted by countdownRunnable; the handler ignores every other code.
     */
    private static final int MSG_COUNTDOWN = 3;

    @BindView(R.id.et_phone)        ClearEditText etPhone;
    @BindView(R.id.et_phone_code)    ClearEditText etPhoneCode;

    @BindView(R.id.tv_fetch_code)    TextView tvFetchCode;
    @BindView(R.id.btn_next)        Button btn_next;
    @BindView(R.id.tv_no_pwd_login_hint)    TextView tvNoPwdLoginHint;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;

    CustomDialog progressDialog;
    /**
     * Returned by a successful code request and passed to validatePhone and on to FG_Setting_Pwd;
     * it stays null until a request succeeds.
     */
    protected String token;
    /**
     * Seconds left before a new code can be requested; 0 means no countdown is running.
     */
    private int countdown = 0;
    /**
     * Loop flag read by the countdown thread. It is cleared by the handler at zero, by a failed
     * code request and by onDestroyView.
     */
    private boolean counting = true;

    /**
     * These track only whether each field is non-empty; the number and code formats are checked in
     * onClick.
     */
    private boolean phoneFilled;
    private boolean codeFilled;

    /**
     * A no-argument Handler uses the Looper of the thread that creates the fragment, so these view
     * updates run there instead of on the countdown thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    countdown--;
                    // Starting from 60, the first tick arrives at once and shows 59. The label
                    // counts down to 1, and the sixtieth tick reaches 0 and restores the fetch
                    // label.
                    if (countdown <= 0) {
                        if (tvFetchCode != null) {
                            setFetchEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode))
                                tvFetchCode.setText(getVerificationCode);
                            // The loop stops only inside the null check, that is, only while the
                            // view is bound.
                            counting = false;
                        }
                    } else if (tvFetchCode != null) {
                        tvFetchCode.setText(afterSecondSendVerificationCode + countdown + ")");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // Ticks the countdown handler once a second while counting
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (counting) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    // The sleep comes after the send, so the first decrement happens immediately
                    // rather than after one second.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to EventBus delivery, which onEventMainThread depends on.
        setNeedEventBus(true);
    }

	@Override
	protected void masterHb() {
		
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindContent(container);
        // restoreCountdown reads and styles the bound views, so it must run after bindContent.
        restoreCountdown();
        return contentView;
    }

	protected View bindContent(ViewGroup superView) {
		return addChildView(bindView(R.layout.fg_find_pwd_new, superView), getResources().getString(R.string.forgot_pwd_2));
	}


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countdownHandler.removeCallbacks(countdownRunnable);
        // The countdown thread exits at its next check of this flag.
        counting = false;

        PrefStore store = new PrefStore(getActivity(), "FORGEOT_MOBILE");
        long current = new Date().getTime();
        // A snapshot is saved only while a countdown is running. Stale entries are not cleared,
        // but restoreCountdown ignores them once their time has run out.
        if(countdown != 0){
            store.put("VERIFY_MOBILE_DATE", current);
            store.put("VERIFY_MOBILE_COUNT", countdown);
            store.put("VERIFY_MOBILE_START", 1);
        }
        // Reset so that a later teardown without a new countdown does not save again.
        countdown = 0;
    }

    @OnClick({R.id.tv_fetch_code, R.id.btn_next, R.id.tv_no_pwd_login_hint})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fetch_code:
            	if(DeviceUtils.isMobileNumber(etPhone.getText().toString())) {
                    if(ActivityStateUtil.isActivityAvailable(getActivity())){
                        // Requests a code for the entered number. On success the returned string
                        // becomes the token, and the 60-second resend lock starts.
                        ApiRequests.sendPhoneCode(getActivity(), etPhone.getText().toString(), 3, TOKEN,
                                new HttpSubscriber(getActivity()) {
                                    @Override
                                    protected void _onNext(Object result) {
                                        onSuccess((String) result);
                                    }
                                    @Override
                                    protected void _onError(BN_Exception e) {
                                        if(getActivity() != null){
                                            // Stops any countdown and re-enables the button so the
                                            // user can try again.
                                            counting = false;
                                            setFetchEnabled(true);
                                            ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
                                        }
                                    }
                                    protected void onSuccess(String bn) {

                                        token = bn;

                                        countdown = 60;
                                        counting = true;
                                        setFetchEnabled(false);
                                        // Each successful request starts a new countdown thread,
                                        // and the button is disabled for its duration.
                                        new Thread(countdownRunnable).start();
                                    }
                                }, false, mLifeCycleEvents);

                    }

            	} else
            		ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                break;

            case R.id.btn_next:
            	if(DeviceUtils.isMobileNumber(etPhone.getText().toString()) ) {
					// Both formats must pass before any request is made; otherwise a toast names
					// the failing field.
					if(DeviceUtils.isVerifyCode(etPhoneCode.getText().toString())){
                        if(ActivityStateUtil.isActivityAvailable(getActivity())){
                            ApiRequests.validatePhone(getActivity(), etPhone.getText().toString(), etPhoneCode.getText().toString(), token,
                                    new HttpSubscriber(getActivity()) {
                                        @Override
                                        protected void _onNext(Object result) {
                                            onSuccess((String) result);
                                        }
                                        @Override
                                        protected void _onError(BN_Exception e) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                        }
                                        protected void onSuccess(String bn) {
                                            // The phone, code and token are handed on so the next
                                            // screen can complete the reset.
                                            Bundle bundle = FG_Setting_Pwd.createBundle(etPhone.getText().toString(), etPhoneCode.getText().toString(),
                                                    token);
                                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(),
                                                    "", bundle);
                                            startActivity(intent);

                                        }
                                    }, false, mLifeCycleEvents);
                        }
					} else {
					    ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_error));
                    }

            	} else
            		ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                break;
            default:
                break;
        }

    }
    	
    /**
     * Sets the initial button states and then resumes a countdown saved by onDestroyView. The
     * resume happens only if the start flag is 1 and the seconds still left fall strictly between
     * 0 and 60. For example, 45 saved and reopened 20 s later gives diff 20, so the countdown
     * resumes at 25. Reopened 50 s later, 45 − 50 = −5 is out of range, and the button stays
     * enabled.
     */
    private void restoreCountdown() {
        updateNextButton();
        setFetchEnabled(true);

        PrefStore store = new PrefStore(getActivity(), "FORGEOT_MOBILE");

        long last = store.getLong("VERIFY_MOBILE_DATE", 0);
        int lastcount = store.getInt("VERIFY_MOBILE_COUNT", 0);

        long current = new Date().getTime();

        // Elapsed whole seconds since the snapshot; integer division drops the fraction.
        int diff = (int) ((current - last) / 1000);

        int start = store.getInt("VERIFY_MOBILE_START", 0);

        if(start ==  1){
            if (lastcount-diff < 60 && lastcount-diff > 0) {
                setFetchEnabled(false);
                countdown = lastcount-diff;
                counting = true;
                new Thread(countdownRunnable).start();
            }
        }

        String str = getResources().getString(R.string.service_phone_code_hint);
        tvNoPwdLoginHint.setText(str);
        // In apps that are not the special type, the phone and code rows get a drawn rectangle
        // background; the special type keeps the layout's own.
        if(!LotteryUtil.isSpecialAppType(getActivity())){
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 2);
            llPhone.setBackgroundDrawable(gradientDrawable);
            llPhoneCode.setBackgroundDrawable(gradientDrawable);
        }

    }
    /**
     * Enabled state uses oragle_color text, plus an oragle_color shape in apps that are not the
     * special type; the special type uses color_02 text. Disabled state uses color_03 text, plus a
     * color_03 shape in apps that are not the special type.
     */
    protected void setFetchEnabled(boolean enable) {
        if (enable) {
            if(!LotteryUtil.isSpecialAppType(getActivity())){
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.oragle_color), 0.5f, 5);
                tvFetchCode.setBackgroundDrawable(gradientDrawable);
                tvFetchCode.setTextColor(getResources().getColor(R.color.oragle_color));
            } else {
                tvFetchCode.setTextColor(getResources().getColor(R.color.color_02));
            }
            tvFetchCode.setEnabled(true);
        } else {
            if(!LotteryUtil.isSpecialAppType(getActivity())){
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5);
                tvFetchCode.setBackgroundDrawable(gradientDrawable);
            }

            tvFetchCode.setEnabled(false);
            tvFetchCode.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Finishes the host activity when the setting-password task id arrives; every other task id is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SetingPwdSpecialLogic event) {
        if (event.taskId == ET_SetingPwdSpecialLogic.TASKID_SETTING_PWD) {
            finishActivity();
        }
    }

    @OnTextChanged(R.id.et_phone)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text counts as filled, even an invalid number.
        if (TextUtils.isEmpty(s)) {
            phoneFilled = false;
        } else {
            phoneFilled = true;
        }

        updateNextButton();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeCode(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            codeFilled = false;
        } else {
            codeFilled = true;
        }

        updateNextButton();
    }


    /**
     * Only restyles the button: orange when both fields hold text, grey otherwise. btn_next is
     * never disabled, so onClick still validates both inputs.
     */
    protected void updateNextButton() {
        if (phoneFilled && codeFilled) {
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.oragle_color),
                    getResources().getColor(R.color.oragle_color), 0, 23);
            btn_next.setBackgroundDrawable(gradientDrawable);
            btn_next.setTextColor(getResources().getColor(R.color.color_05));
        }else {
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11),
                    getResources().getColor(R.color.color_11), 0, 23);
            btn_next.setBackgroundDrawable(gradientDrawable);
            btn_next.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

}
