/*
 * Drives a login screen with three sign-in paths: account name plus password, phone number plus
 * SMS code, and third-party OAuth through UMShareAPI. Each path sends a request through
 * ApiRequests with an HttpSubscriber. On success, the subscriber clears the per-user preferences,
 * writes the returned BN_PersonInfo into them, and calls onLoginSucceeded. That method posts
 * EventBus events, brings AC_Main to the front and closes this screen. The SMS button runs a
 * 60-second countdown: a worker thread sends a message each second to countdownHandler, which
 * updates the button. The countdown's remaining seconds are saved to the LOGIN_MOBILE preference
 * store in onDestroyView and resumed by restoreCountdown when the view is rebuilt. A static
 * foreground flag in the application object stops launch from opening a second login screen until
 * onDestroyView clears it.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AppEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.httpparams.HM_ValidatePhone;
import com.brilano.dongchidi.bean.live.ET_Home_Live;
import com.brilano.dongchidi.bean.login.BN_ThirdLogin;
import com.brilano.dongchidi.bean.login.hm.HM_Third_Login;
import com.brilano.dongchidi.bean.unicorn.BN_UNicorn;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login Fragment
 */
public class FG_Login extends FG_Tab implements AppEventListener {

    /**
     * Opens the login screen only when the application-wide foreground flag is false, then sets
     * the flag so repeated calls do nothing until onDestroyView resets it. FLAG_ACTIVITY_NEW_TASK
     * is set because Android requires it when the given context is not an Activity, and
     * BROUGHT_TO_FRONT raises an existing task instead of stacking another one.
     */
    public static void launch(Context context) {
        if (!LotteryApplication
                .getInstance().isInForeground()) {
            // Empty fgName and fgTitle entries go in the bundle handed to AC_Login.createIntent
            // alongside this fragment's class name and the login title.
            Bundle bundle = new Bundle();
            bundle.putString("fgName", "");
            bundle.putString("fgTitle", "");
            Intent intent = AC_Login.createIntent(context, FG_Login.class.getName(), context.getResources().getString(R.string.login), bundle,
                    AC_Login.class);
            // setFlags replaces any flags the intent already had with exactly these two.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
            // The flag is set right after startActivity, so a second call arriving before the
            // screen appears is still blocked.
            LotteryApplication
                    .getInstance().setInForeground(true);
        }
    }
    private static final String TAG = FG_Login.class.getSimpleName();

    /**
     * Message code that countdownHandler reacts to; any other code falls through to the default
     * branch and is ignored.
     */
    private static final int MSG_COUNTDOWN = 3;

    private static final String SERVICE_PHONE_NUMBER = "400-555-0100";

    @BindView(R.id.iv_hongbao)
    ImageView iv_hongbao;

    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.ll_third_login_line)
    LinearLayout ll_third_login_line;
    // Two login type
    @BindView(R.id.ll_login_type)
    LinearLayout ll_login_type;
    @BindView(R.id.tv_account_login)
    TextView tv_account_login;
    @BindView(R.id.tv_no_pwd_login)
    TextView tv_no_pwd_login;

    // Account login
    @BindView(R.id.ll_account_login)
    LinearLayout ll_account_login;

    @BindView(R.id.ll_login_name)
    LinearLayout ll_login_name;
    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;

    @BindView(R.id.et_login_name)
    ClearEditText et_login_name;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_password;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindView(R.id.btn_login)
    Button login;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_quick_register)
    TextView tv_quick_register;
    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;

    @BindView(R.id.ll_forgot_or_rest_pwd)
    LinearLayout ll_forgot_or_rest_pwd;

    // No password login
    @BindView(R.id.ll_no_pwd_login)
    LinearLayout ll_no_pwd_login;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    @BindView(R.id.et_phone_code)
    ClearEditText et_phone_code;

    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;

    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_sina)
    ImageView iv_sina;
    @BindView(R.id.iv_huawei)
    ImageView iv_huawei;

    /**
     * Kept from onCreate so that OAuth, install checks, platform info and activity results all go
     * through the same UMShareAPI instance.
     */
    UMShareAPI shareApi;
    /**
     * The four filled flags track whether each input field is non-empty; the text watchers set
     * them and then call onInputChanged.
     */
    boolean mobileFilled;
    boolean nameFilled;
    boolean passwordFilled;
    /**
     * Key returned by the send-code request and passed with the phone and code in
     * loginByPhoneCode; it stays null until a code has been requested during this fragment's life.
     */
    protected String smsVerifyKey;
    protected boolean mobileCodeFilled;
    TCUserMgr tencentUserMgr;

    /**
     * Seconds left before the fetch-code button is enabled again; onCodeSent sets it to 60,
     * restoreCountdown sets it to the saved remainder, and onDestroyView persists it when it is
     * non-zero.
     */
    private int countdownSeconds = 0;
    /**
     * Loop condition for countdownRunnable; clearing it ends the worker thread after its current
     * one-second sleep.
     */
    private boolean countingDown = true;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so each
     * tick updates the button there instead of on the sleeping worker thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Decrements before showing the value, and the worker sends its first message
                    // at once, so a 60-second start shows 59 immediately. After 59 more ticks
                    // (about 59 seconds) the value reaches 0 and the button comes back.
                    countdownSeconds--;
                    // Uses <= 0 so a tick that arrives after the value already hit zero still
                    // lands in the reset branch rather than showing a negative number.
                    if (countdownSeconds <= 0) {
                        // The view may have been unbound while the worker thread was still sending
                        // ticks, so the button is touched only when the binding is still present.
                        if (tv_fetch_code != null) {
                            setFetchCodeEnabled(true);// enable getting check code
                            // Falls back to keeping the current text if the bound label string is
                            // empty.
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                        }
                        // Stops the worker loop; without this the thread would keep sending ticks
                        // and the value would go negative.
                        countingDown = false;
                    } else {
                        if (tv_fetch_code != null) {
                            // Appends the remaining seconds and a closing parenthesis to the bound
                            // prefix string, giving for example prefix + "42)".
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Runs on a plain Thread: it sends one tick, sleeps a second and repeats while countingDown is
     * true, so the countdown stops only when a tick or onDestroyView clears the flag.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (countingDown) {
                // The message is sent before the sleep, which is why the first decrement happens
                // immediately after the thread starts.
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Get current login type. True means current mode is account login mode, while false means No password login mode.
     */
    protected boolean accountLoginMode = true;

    /**
     * Tracks whether the password field shows plain text; the eye icon toggles it.
     */
    private boolean passwordVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);

        shareApi = UMShareAPI.get(getActivity());
        // Passes the saved state to UMShareAPI so it can finish an authorization that was in
        // progress when the activity was recreated. The listener here does nothing with the
        // result.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

            }
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        // Turns on the event subscription that onEventMainThread relies on to close this screen
        // when registration completes.
        setNeedEventBus(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI store its pending authorization state, which fetchAuthResultWithBundle
        // in onCreate reads back.
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views must be bound before applyStyles and restoreCountdown run, because both write to
        // the bound fields.
        View v = inflateContentView(container);
        applyStyles();
        restoreCountdown();

        return v;
    }

    /**
     * Protected so a subclass can supply a different layout; the bound view is wrapped with the
     * login title as its heading.
     */
    protected View inflateContentView(ViewGroup container) {
        return addChildView(bindView(R.layout.fg_login, container), getResources().getString(R.string.login));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Apply styles and set content for components.
     */
    protected void applyStyles() {
        // The red-packet image shows only when selfApp() is true and VERIFY_TURN is not set; in
        // every other case it is hidden.
        if (selfApp()) {
            if (appSharedPreferences.getBoolean("VERIFY_TURN", false)) {
                iv_hongbao.setVisibility(View.GONE);
            } else {
                iv_hongbao.setVisibility(View.VISIBLE);
            }
        } else {
            iv_hongbao.setVisibility(View.GONE);
        }

        // The mode switcher gets a rounded outline, and the account tab starts selected to match
        // the initial accountLoginMode of true.
        GradientDrawable loginTypeBgNormal = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1f, 5);
        ll_login_type.setBackgroundDrawable(loginTypeBgNormal);
        tv_account_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_login_type_selected_bg));
        tv_no_pwd_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_pwd_login_type_normal_bg));
        tv_account_login.setTextColor(getResources().getColor(R.color.color_05));
        tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_06));

        // A single drawable instance is shared as the background of all four input rows.
        GradientDrawable loginInputBg = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5);
        ll_login_name.setBackgroundDrawable(loginInputBg);
        ll_login_pwd.setBackgroundDrawable(loginInputBg);
        ll_phone.setBackgroundDrawable(loginInputBg);
        ll_phone_code.setBackgroundDrawable(loginInputBg);

        // The last account that logged in is prefilled into both the account field and the phone
        // field, so either mode starts with it.
        String acoount = appSharedPreferences.getString("LOGIN_ACCOUNT", "");
        if (!TextUtils.isEmpty(acoount)) {
            et_login_name.setText(acoount);
        }
        if (!TextUtils.isEmpty(acoount)) {
            et_phone.setText(acoount);
        }

        // Puts the caret after the prefilled account text.
        DeviceUtils.moveCursorToEnd(et_login_name);
    }

    /**
     * Restore fetching check code button countdown.
     */
    protected void restoreCountdown() {
        // Enables the button first, so it stays enabled when there is no saved countdown or the
        // saved one has run out.
        setFetchCodeEnabled(true);
        PrefStore prefStore = new PrefStore(getActivity(), "LOGIN_MOBILE");
        long saveDate = prefStore.getLong("VERIFY_MOBILE_DATE", 0l);
        int saveMobileCount = prefStore.getInt("VERIFY_MOBILE_COUNT", 0);
        Date date = new Date();
        // Whole seconds since onDestroyView saved the count. Remaining time is the saved count
        // minus this. Example: a saved count of 45 with 10 seconds elapsed leaves 35, which passes
        // the 0-to-60 range check and restarts the countdown at 35.
        int currentSeconds = (int) ((date.getTime() - saveDate) / 1000);
        // VERIFY_MOBILE_START is 1 only between a successful send-code and a successful phone
        // login. A remainder of zero or less means the wait has passed.
        if (prefStore.getInt("VERIFY_MOBILE_START", 0) == 1
                && saveMobileCount - currentSeconds < 60 && saveMobileCount - currentSeconds > 0) {
            setFetchCodeEnabled(false);
            countdownSeconds = saveMobileCount - currentSeconds;
            countingDown = true;
            // A new worker thread is started for the resumed countdown, because onDestroyView
            // ended the previous loop.
            new Thread(countdownRunnable).start();
        }
    }

    // Enable or disable the fetch-code button and style it accordingly
    protected void setFetchCodeEnabled(boolean enable) {
        GradientDrawable loginInputBg = null;
        if (enable) {
            loginInputBg = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 0.5f, 5);

            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(loginInputBg);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));

        } else {
            loginInputBg = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5);

            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(loginInputBg);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to UMShareAPI; OAuth callbacks from the platform apps arrive
        // this way.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @OnTextChanged(R.id.et_phone)
    void textChangeMobile(CharSequence text, int start, int before, int count) {
        // Each text watcher records only whether its field is non-empty and then calls the shared
        // onInputChanged hook.
        if (TextUtils.isEmpty(text)) mobileFilled = false;
        else mobileFilled = true;
        onInputChanged();
    }
    @OnTextChanged(R.id.et_phone_code)
    void textChangeMobileCode(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) mobileCodeFilled = false;
        else mobileCodeFilled = true;
        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_pwd)
    void textChangePwd(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) passwordFilled = false;
        else passwordFilled = true;
        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_name)
    void textChangeName(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) nameFilled = false;
        else nameFilled = true;
        onInputChanged();
    }

    /**
     * Empty here; protected so a subclass can react to the filled flags, for example to change the
     * login button state.
     */
    protected void onInputChanged() {
    }

    /**
     * Switch Login type.
     *
     * @param accountLoginMode True means account login mode, while false means no password login mode.
     */
    protected void switchLoginMode(boolean accountLoginMode) {
        // Switching modes shows one input block and hides the other. It also carries a non-empty
        // value across, phone to account name or account name to phone, so the user does not
        // retype it.
        if (accountLoginMode) {
            this.accountLoginMode = true;
            ll_account_login.setVisibility(View.VISIBLE);
            ll_no_pwd_login.setVisibility(View.GONE);
            // The forgot-password and register row is shown only in account mode.
            ll_forgot_or_rest_pwd.setVisibility(View.VISIBLE);
            String phone = et_phone.getText().toString();
            if (!TextUtils.isEmpty(phone))
                et_login_name.setText(phone);

        } else {
            this.accountLoginMode = false;
            ll_account_login.setVisibility(View.GONE);
            ll_no_pwd_login.setVisibility(View.VISIBLE);
            ll_forgot_or_rest_pwd.setVisibility(View.GONE);
            String name = et_login_name.getText().toString();
            if (!TextUtils.isEmpty(name))
                et_phone.setText(name);
        }
    }

    /**
     * Select login type.
     *
     * @param accountMode True means account login way, while false means no password login way.
     */
    protected void selectLoginType(boolean accountMode) {
        // Styles the two tabs as a selected/normal pair and then delegates the visibility and mode
        // change to switchLoginMode.
        if (accountMode) {
            tv_account_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_login_type_selected_bg));
            tv_account_login.setTextColor(getResources().getColor(R.color.color_05));
            tv_no_pwd_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_pwd_login_type_normal_bg));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_06));
            switchLoginMode(true);

        } else {
            tv_account_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_login_type_normal_bg));
            tv_account_login.setTextColor(getResources().getColor(R.color.color_06));
            tv_no_pwd_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_pwd_login_type_selected_bg));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_05));
            switchLoginMode(false);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_account_login,
            R.id.tv_no_pwd_login, R.id.iv_eye, R.id.btn_login, R.id.tv_forgot_pwd,
            R.id.tv_quick_register, R.id.iv_weixin, R.id.iv_qq, R.id.iv_sina, R.id.tv_protocl, R.id.tv_fetch_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing just finishes the host activity; the foreground flag is reset later in
                // onDestroyView.
                finishActivity();
                break;

            case R.id.tv_fetch_code:
                // A code is requested only for a number that DeviceUtils accepts and only while
                // the activity can still show results; an invalid number just shows a toast.
                if(DeviceUtils.isMobileNumber(et_phone.getText().toString())){
                    if(ActivityStateUtil.isActivityAvailable(getActivity())){
                        HttpSubscriber  subscriber = new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object data) {
                                onCodeSent((String) data);
                            }

                            // A successful send stores the returned key for loginByPhoneCode,
                            // starts a 60-second countdown on a new worker thread and marks the
                            // countdown as started in LOGIN_MOBILE so restoreCountdown can resume
                            // it.
                            protected void onCodeSent(String data) {
                                smsVerifyKey = data;
                                countdownSeconds = 60;
                                countingDown = true;
                                // VERIFY_MOBILE_START is set to 1 here and reset to 0 in
                                // onLoginSucceeded when the login was in phone mode.
                                new PrefStore(getActivity(), "LOGIN_MOBILE").put("VERIFY_MOBILE_START", 1);
                                setFetchCodeEnabled(false);// Disable fetching check code
                                new Thread(countdownRunnable).start();
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {
                                // The callback can arrive after the fragment has detached, so the
                                // error path touches state and views only while the activity still
                                // exists.
                                if (FG_Login.this.getActivity() != null) {
                                    countingDown = false;
                                    setFetchCodeEnabled(true);// Enable fetching check code
                                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                                }
                            }
                        };

                        // Sends the number from the phone field with the session TOKEN; the result
                        // is delivered to the subscriber above.
                        ApiRequests.sendPhoneCode(getActivity(), et_phone.getText().toString(), 4, TOKEN, subscriber, false, mLifeCycleEvents);
                    }
                }else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                }
                break;

            case R.id.tv_account_login:
                selectLoginType(true);
                break;

            case R.id.tv_no_pwd_login:
                selectLoginType(false);
                break;

            case R.id.iv_eye:
                // Toggles between masked and plain-text display of the password and swaps the eye
                // icon to match.
                if (passwordVisible) {
                    passwordVisible = false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Keeps the caret after the last character once the display method changes.
                    DeviceUtils.moveCursorToEnd(et_password);
                } else {
                    passwordVisible = true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    DeviceUtils.moveCursorToEnd(et_password);
                }
                break;

            case R.id.btn_login:
                if (accountLoginMode) {
                    // Account login
                    if (TextUtils.isEmpty(et_login_name.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_account_or_pwd_not_null));
                    } else {
                        // The loading dialog shown here is dismissed at the start of saveLoginInfo
                        // on success.
                        DialogUtil.showLoadingDialog(getActivity());
                        HttpSubscriber subscriber = new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object data) {
                                saveLoginInfo((BN_PersonInfo) data);
                            }

                            protected void saveLoginInfo(BN_PersonInfo personInfo) {
                                DialogUtil.dismissLoadingDialog();
                                // Clears the per-user store before writing, so no value from an
                                // earlier account survives. Only LOGIN_ACCOUNT goes into the
                                // app-wide store, where it outlives logout and prefills the fields
                                // next time.
                                userSharedPreferences.clear();
                                userSharedPreferences.put("ACCOUNT_NAME", personInfo.getName());
                                appSharedPreferences.put("LOGIN_ACCOUNT", et_login_name.getText().toString());
                                userSharedPreferences.put("LOGIN_TYPE", "login_mobile");
                                userSharedPreferences.put("S_USER_TOKEN", personInfo.getToken());
                                userSharedPreferences.put("isLogin", true);
                                userSharedPreferences.put("headImageUrl", personInfo.getFaceUrl());
                                userSharedPreferences.put("nickName", personInfo.getNickName());
                                userSharedPreferences.put("CITY_NAME", personInfo.getCityName());
                                userSharedPreferences.put("attentionCount", personInfo.getAttentionCount());
                                // City and province ids are stored as strings by concatenating
                                // with an empty string; ENCRYPT_USER_ID is stored the same way
                                // from the user id.
                                userSharedPreferences.put("cityId", "" + personInfo.getCityID());
                                userSharedPreferences.put("proId", "" + personInfo.getProID());
                                userSharedPreferences.put("proName", personInfo.getProName());
                                userSharedPreferences.put("fansCount", personInfo.getFansCount());
                                userSharedPreferences.put("likeCount", personInfo.getLikeCount());
                                userSharedPreferences.put("mobile", personInfo.getMobile());
                                userSharedPreferences.put("remark", personInfo.getRemark());
                                userSharedPreferences.put("accountType", personInfo.getType());
                                userSharedPreferences.put("userID", personInfo.getUserID());
                                userSharedPreferences.put("ENCRYPT_USER_ID", "" + personInfo.getUserID());
                                userSharedPreferences.put("IS_HAVE_PWD", personInfo.isHavPw());
                                userSharedPreferences.put("IS_THIRD", personInfo.isThird());
                                userSharedPreferences.put("THIRD_NICKNAME", personInfo.getThirdNickName());
                                userSharedPreferences.put("BALANCE", personInfo.getBalance());
                                userSharedPreferences.put("BIRTHDAY", personInfo.getBirthday());
                                // The address object is stored as JSON. KITCHEN_ID and
                                // location_cityCode go to the app-wide store only when the kitchen
                                // id is non-zero, so a zero id leaves any earlier app-wide values
                                // in place.
                                if (personInfo.getAddressInfo() != null) {
                                    String companyAddress = new Gson().toJson(personInfo.getAddressInfo());
                                    userSharedPreferences.put("COMPANY_ADDRESS", companyAddress);
                                    if (personInfo.getAddressInfo().getKitchenID() != 0) {
                                        appSharedPreferences.put("KITCHEN_ID", personInfo.getAddressInfo().getKitchenID());
                                        appSharedPreferences.put("location_cityCode", "" + personInfo.getAddressInfo().getCityID());
                                    }
                                }
                                onLoginSucceeded(personInfo);
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                            }
                        };

                        ApiRequests.login(getActivity(), et_login_name.getText().toString(), et_password.getText().toString(),
                                subscriber, false, mLifeCycleEvents);
                    }

                } else {
                    // Phone mode checks the number and the code format before sending anything.
                    validatePhoneLogin(et_phone.getText().toString(), et_phone_code.getText().toString());
                }
                break;

            case R.id.tv_quick_register:
                // Registration and password recovery open in separate host activities; a finished
                // registration is reported back through onEventMainThread.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Register.class.getName(), ""));
                break;

            case R.id.tv_forgot_pwd:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Find_Pwd.class.getName(), ""));
                break;

            case R.id.iv_weixin:
                // WeChat and QQ authorization start only when the app is installed; Sina is
                // started without that check.
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    authorizeThirdParty(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_install_weixin));
                }
                break;

            case R.id.iv_qq:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    authorizeThirdParty(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_install_qq));
                }
                break;

            case R.id.iv_sina:
                authorizeThirdParty(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_protocl:
                // Opens the agreement page built from the H5 base URL resource with the protocol
                // title string.
                H5_PageForward.h5ForwardToH5Page(getActivity(), getResources().getString(R.string.h5_domian_api_base) + "agreement.html",
                        getResources().getString(R.string.user_service_protocl_hint), 2023, true);
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in order, number first and then code, so a bad number is reported even when the
     * code is also invalid.
     */
    private void validatePhoneLogin(String phone, String code) {
        if (DeviceUtils.isMobileNumber(phone)) {
            if (DeviceUtils.isVerifyCode(code)) {
                loginByPhoneCode(phone, code);
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_error));
            }
        } else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
    }

    private void loginByPhoneCode(String phone, String code) {
        // Combines the typed phone and code with the smsVerifyKey from the last successful
        // send-code call.
        HM_ValidatePhone hmValidatePhone = new HM_ValidatePhone(phone, code, smsVerifyKey, 0);
        HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object data) {
                saveLoginInfo((BN_PersonInfo) data);
            }

            protected void saveLoginInfo(BN_PersonInfo personInfo) {
                // Clears and writes LOGIN_ACCOUNT twice before the same save sequence as account
                // login, using the phone field as the remembered account.
                userSharedPreferences.clear();
                appSharedPreferences.put("LOGIN_ACCOUNT", et_phone.getText().toString());

                userSharedPreferences.clear();
                userSharedPreferences.put("ACCOUNT_NAME", personInfo.getName());
                appSharedPreferences.put("LOGIN_ACCOUNT", et_phone.getText().toString());
                userSharedPreferences.put("LOGIN_TYPE", "login_mobile");
                userSharedPreferences.put("S_USER_TOKEN", personInfo.getToken());
                userSharedPreferences.put("isLogin", true);
                userSharedPreferences.put("headImageUrl", personInfo.getFaceUrl());
                userSharedPreferences.put("nickName", personInfo.getNickName());
                userSharedPreferences.put("CITY_NAME", personInfo.getCityName());
                userSharedPreferences.put("attentionCount", personInfo.getAttentionCount());
                userSharedPreferences.put("cityId", "" + personInfo.getCityID());
                userSharedPreferences.put("proId", "" + personInfo.getProID());
                userSharedPreferences.put("proName", personInfo.getProName());
                userSharedPreferences.put("fansCount", personInfo.getFansCount());
                userSharedPreferences.put("likeCount", personInfo.getLikeCount());
                userSharedPreferences.put("mobile", personInfo.getMobile());
                userSharedPreferences.put("remark", personInfo.getRemark());
                userSharedPreferences.put("userID", personInfo.getUserID());
                userSharedPreferences.put("accountType", personInfo.getType());
                userSharedPreferences.put("ENCRYPT_USER_ID", "" + personInfo.getUserID());
                userSharedPreferences.put("IS_HAVE_PWD", personInfo.isHavPw());
                userSharedPreferences.put("IS_THIRD", personInfo.isThird());
                userSharedPreferences.put("THIRD_NICKNAME", personInfo.getThirdNickName());
                userSharedPreferences.put("BALANCE", personInfo.getBalance());
                userSharedPreferences.put("BIRTHDAY", personInfo.getBirthday());
                // Unlike account login, this path writes KITCHEN_ID and location_cityCode whenever
                // address info is present, including a zero kitchen id.
                if (personInfo.getAddressInfo() != null) {
                    String companyAddress = new Gson().toJson(personInfo.getAddressInfo());
                    userSharedPreferences.put("COMPANY_ADDRESS", companyAddress);
                    appSharedPreferences.put("KITCHEN_ID", personInfo.getAddressInfo().getKitchenID());
                    appSharedPreferences.put("location_cityCode", "" + personInfo.getAddressInfo().getCityID());
                }
                // Every successful login path ends here with the same follow-up steps.
                onLoginSucceeded(personInfo);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        };

        ApiRequests.noPasswordLoginAlt(getActivity(), hmValidatePhone, subscriber, false, mLifeCycleEvents);
    }

    /**
     * Uploads the logged-in user's info to the Unicorn customer service SDK.
     */
    protected void uploadUnicornUserInfo() {
        // Sends nothing when not logged in. Otherwise it builds three key/value entries (name,
        // phone with its hidden flag set, avatar) and attaches them as a JSON array in the user
        // info's data field.
        if (ISLOGIN) {
            YSFUserInfo userInfo = new YSFUserInfo();
            // The id and token come from the session fields the base class provides, not from the
            // BN_PersonInfo just received.
            userInfo.userId = ENCRYPT_USER_ID;
            userInfo.authToken = TOKEN;
            List<BN_UNicorn> list = new ArrayList<>();
            BN_UNicorn bn_unicorn = new BN_UNicorn();
            bn_unicorn.setKey("real_name");
            bn_unicorn.setValue(NICKNAME);
            BN_UNicorn bn_unicorn1 = new BN_UNicorn();
            bn_unicorn1.setKey("mobile_phone");
            bn_unicorn1.setValue(MOBILE);
            bn_unicorn1.setHidden(true);
            BN_UNicorn bn_unicorn2 = new BN_UNicorn();
            bn_unicorn2.setKey("avatar");
            bn_unicorn2.setValue(HEAD_IMG);
            list.add(bn_unicorn);
            list.add(bn_unicorn1);
            list.add(bn_unicorn2);
            userInfo.data = new Gson().toJson(list);
            Unicorn.setUserInfo(userInfo);
        }
    }

    /**
     * Handled logic after login succeeded.
     *
     * @param personInfo
     */
    protected void onLoginSucceeded(BN_PersonInfo personInfo) {
        // Posts to AC_Main's event handlers to check the live login and refresh the device, and
        // marks the verify request as having succeeded.
        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_REFRESH_DEVICE));
        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", true);
        // After a phone-code login the countdown flag is reset to 0, so restoreCountdown will not
        // resume a stale timer next time.
        if (!accountLoginMode) {
            countdownHandler.removeCallbacks(countdownRunnable);
            new PrefStore(getActivity(), "LOGIN_MOBILE").put("VERIFY_MOBILE_START", 0);
        }
        uploadUnicornUserInfo();

        // Three more EventBus posts tell the home live area, the register/login listeners and the
        // home page data that a login completed; the last one requests a fresh person-info fetch.
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));

        Intent intent = new Intent(getActivity(), AC_Main.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing AC_Main and removes the activities above it
        // instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Clearing VERIFY_TURN means the next applyStyles shows the red-packet image when
        // selfApp() is true.
        appSharedPreferences.put("VERIFY_TURN", false);
        finishActivity();
    }

    // Login Tencent Live
    protected void loginTencentLive() {
        Log.i("tencentlogin", "tencentLogin");
        tencentUserMgr = TCUserMgr.getInstance();
        tencentUserMgr.login(new TCUserMgr.Callback() {
            @Override
            public void onSuccess() {
                DialogUtil.dismissLoadingDialog();
                getUserInfo();
                TCLiveRoomMgr.getLiveRoom(getActivity()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                Log.i("tencentlogin", "success");
                finishActivity();
            }

            @Override
            public void onFailure(int errCode, String errInfo) {
                Log.i("tencentlogin", errCode + " , " + errInfo);
            }
        });
    }

    /**
     * The first of two OAuth steps: the authorization itself. Only when it completes with an
     * action value of 0 does it ask for the profile, with thirdPartyAuthListener receiving the
     * result.
     */
    private void authorizeThirdParty(final SHARE_MEDIA platform) {
        shareApi.doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                AppLogger.debug("login start", platform.name());

                // The dialog shown at start is dismissed on completion, error and cancel.
                DialogUtil.showLoadingDialog(getActivity());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform1, int flag, Map<String, String> data) {
                if (flag == 0) {
                    DialogUtil.dismissLoadingDialog();
                    // The outer platform argument is used, not the callback's platform1, so the
                    // profile request targets the platform the user tapped.
                    shareApi.getPlatformInfo(getActivity(), platform, thirdPartyAuthListener);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int flag, Throwable arg2) {
                AppLogger.debug("login", arg2.getMessage());
                DialogUtil.dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int flag) {
                DialogUtil.dismissLoadingDialog();
            }
        });
    }

    /**
     * The second OAuth step: it turns the platform's profile map into an id, a display name and an
     * avatar URL, maps the platform to a login type code and sends them to loginThirdParty.
     */
    private UMAuthListener thirdPartyAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            DialogUtil.showLoadingDialog(getActivity());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int flag, Map<String, String> map) {
            Log.d("user info", "user info:" + map.keySet());
            DialogUtil.dismissLoadingDialog();
            String source = "";
            String name = "";
            String imageUrl = "";
            // Sina data arrives as JSON in "result". When that is empty, the JSON in "status" is
            // parsed instead and "screen_name" is copied in from its own key.
            if (platform == SHARE_MEDIA.SINA) {
                if (map != null) {
                    Gson gson = new Gson();
                    String result = map.get("result");
                    try {
                        BN_ThirdLogin info;
                        if (TextUtils.isEmpty(result)) {
                            String _status = map.get("status");
                            String screen_name = map.get("screen_name");
                            info = gson.fromJson(_status,
                                    BN_ThirdLogin.class);
                            info.setScreen_name(screen_name);
                        } else {
                            info = gson.fromJson(result, BN_ThirdLogin.class);
                        }
                        source = info.getIdstr();
                        name = info.getScreen_name();
                        imageUrl = info.getProfile_image_url();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        imageUrl = "";
                    }
                }

            } else {
                if (map != null) {
                    // For other platforms the keys are scanned by name, and empty values are
                    // skipped. Example: openid "a1", nickname "Lee", headimgurl "u" give source
                    // "a1", name "Lee", imageUrl "u".
                    for (String key : map.keySet()) {
                        if (key.equals("screen_name") || key.equals("nickname")) {
                            if (!TextUtils.isEmpty(map.get(key))) {
                                name = map.get(key).toString();
                            }
                        } else if (key.equals("openid")) {
                            if (!TextUtils.isEmpty(map.get(key))) {
                                source = map.get(key).toString();
                            }
                        } else if (key.equals("profile_image_url") || key.equals("headimgurl")) {
                            if (!TextUtils.isEmpty(map.get(key))) {
                                imageUrl = map.get(key).toString();
                            }
                        }
                    }
                }
            }
            String login_type;
            // Sina maps to "WB", QQ to "QQ", Alipay to "ZFB", and any other platform, WeChat
            // included, falls through to "WX".
            if (platform == SHARE_MEDIA.SINA) {
                login_type = "WB";
            } else if (platform == SHARE_MEDIA.QQ) {
                login_type = "QQ";
            } else if (platform == SHARE_MEDIA.ALIPAY) {
                login_type = "ZFB";
            } else {
                login_type = "WX";
            }
            loginThirdParty(login_type, source, name, imageUrl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable arg2) {
            Log.i("share", action + arg2.getMessage());
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the third-party id, type code, nickname and avatar, then on success saves the session.
     * LOGIN_TYPE holds the type code instead of "login_mobile", and LOGIN_ACCOUNT is copied from
     * the account field.
     */
    protected void loginThirdParty(String thirdType, String third_id, String nickname, String fheadimg) {
        HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object data) {
                saveLoginInfo((BN_PersonInfo) data);
            }

            protected void saveLoginInfo(BN_PersonInfo personInfo) {
                userSharedPreferences.clear();
                userSharedPreferences.put("ACCOUNT_NAME", personInfo.getName());
                appSharedPreferences.put("LOGIN_ACCOUNT", et_login_name.getText().toString());
                userSharedPreferences.put("LOGIN_TYPE", thirdType);
                userSharedPreferences.put("S_USER_TOKEN", personInfo.getToken());
                userSharedPreferences.put("isLogin", true);
                userSharedPreferences.put("headImageUrl", personInfo.getFaceUrl());
                userSharedPreferences.put("nickName", personInfo.getNickName());
                userSharedPreferences.put("CITY_NAME", personInfo.getCityName());
                userSharedPreferences.put("attentionCount", personInfo.getAttentionCount());
                userSharedPreferences.put("cityId", "" + personInfo.getCityID());
                userSharedPreferences.put("proId", "" + personInfo.getProID());
                userSharedPreferences.put("proName", personInfo.getProName());
                userSharedPreferences.put("fansCount", personInfo.getFansCount());
                userSharedPreferences.put("likeCount", personInfo.getLikeCount());
                userSharedPreferences.put("mobile", personInfo.getMobile());
                userSharedPreferences.put("remark", personInfo.getRemark());
                userSharedPreferences.put("userID", personInfo.getUserID());
                userSharedPreferences.put("accountType", personInfo.getType());
                userSharedPreferences.put("ENCRYPT_USER_ID", "" + personInfo.getUserID());
                userSharedPreferences.put("THIRD_NICKNAME", personInfo.getThirdNickName());
                userSharedPreferences.put("IS_HAVE_PWD", personInfo.isHavPw());
                userSharedPreferences.put("IS_THIRD", personInfo.isThird());
                userSharedPreferences.put("BALANCE", personInfo.getBalance());
                userSharedPreferences.put("BIRTHDAY", personInfo.getBirthday());
                // This path stores KITCHEN_ID whenever address info is present but does not write
                // location_cityCode.
                if (personInfo.getAddressInfo() != null) {
                    String companyAddress = new Gson().toJson(personInfo.getAddressInfo());
                    userSharedPreferences.put("COMPANY_ADDRESS", companyAddress);
                    appSharedPreferences.put("KITCHEN_ID", personInfo.getAddressInfo().getKitchenID());
                }
                onLoginSucceeded(personInfo);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        };

        HM_Third_Login hm_third_login = new HM_Third_Login(third_id, thirdType, nickname, fheadimg);
        ApiRequests.thirdLoginAlt(getActivity(), hm_third_login, subscriber, false, mLifeCycleEvents);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases UMShareAPI and clears the foreground flag, so launch can open the login screen
        // again.
        UMShareAPI.get(getActivity()).release();
        LotteryApplication.getInstance().setInForeground(false);
        PrefStore prefStore = new PrefStore(getActivity(), "LOGIN_MOBILE");
        long time = new Date().getTime();
        // Saves the time and remaining seconds only for a countdown that is still running;
        // restoreCountdown uses these two values to compute what is left.
        if (countdownSeconds != 0) {
            prefStore.put("VERIFY_MOBILE_DATE", time);
            prefStore.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }
        countdownHandler.removeCallbacks(countdownRunnable);
        // Clearing the flag ends the worker loop after its current sleep, so no more ticks reach
        // an unbound view.
        countingDown = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Only a completed registration closes this screen; all other task ids of this event type
        // are ignored here.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            finishActivity();
        }
    }
}
