/*
 * Drives the login screen, which supports account and password login, SMS-code login and
 * third-party sign-in through UMShareAPI or, on qualifying Huawei builds, the Huawei ID client.
 * Every login path ends in an onLoginResult callback that clears userSharedPreferences, stores the
 * returned BN_Register fields, and then goes either to onLoginSuccess or to
 * onLoginSuccessWithTurn, directly or after fetchVerifyTurnThenLogin. Those success methods sync
 * the device, refresh the customer-service user info, post EventBus events, may restart AC_Main or
 * open FG_Improve_PersonInfo, and finish the activity. The SMS countdown is shared between a
 * worker thread, which ticks once a second, and a main-thread Handler, which updates the label.
 * The countdown is saved to the "LOGIN_MOBILE" PrefStore in onDestroyView and resumed from it in
 * onCreateView.
 */
package com.brilano.dongchidi.activity.my.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.my.FG_Improve_PersonInfo;
import com.brilano.dongchidi.activity.my.FG_Register_New_2;
import com.brilano.dongchidi.activity.my.register.BN_Register;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.home.BN_VerifyTurn;
import com.brilano.dongchidi.bean.home.hm.HM_VerifyTurn;
import com.brilano.dongchidi.bean.httpparams.HM_ValidatePhone;
import com.brilano.dongchidi.bean.live.ET_Home_Live;
import com.brilano.dongchidi.bean.login.BN_ThirdLogin;
import com.brilano.dongchidi.bean.login.hm.HM_Third_Login;
import com.brilano.dongchidi.bean.unicorn.BN_UNicorn;
import com.brilano.dongchidi.customview.ClearEditText;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.hwid.HuaweiId;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Login_New_2 extends FG_Tab implements AppEventListener, HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Extra key read from the result intent of a Huawei error resolution under
     * REQUEST_RESOLVE_ERROR; a missing extra reads as 0, which the handler treats as resolved.
     */
    public static final String EXTRA_RESULT = "intent.extra.RESULT";

    private static final String TAG = FG_Login.class.getSimpleName();

    /**
     * Assigned in onCreate from UMShareAPI.get. It is used to check whether a client app is
     * installed, to start OAuth, to fetch profile info and to forward activity results outside the
     * Huawei path.
     */
    UMShareAPI shareApi;
    /**
     * These has* flags are updated on every text change of their fields and are only read by
     * subclasses that override onInputChanged; this class never reads them itself.
     */
    boolean hasPhone;
    boolean hasPassword;

    @BindView(R.id.et_login_name)
    ClearEditText et_login_name;

    @BindView(R.id.et_login_pwd)
    ClearEditText et_password;

    boolean hasUserName;

    @BindView(R.id.et_phone)
    ClearEditText et_phone;

    @BindView(R.id.et_phone_code)
    ClearEditText et_phone_code;

    /**
     * Protected so that subclasses overriding onInputChanged can see whether the SMS code field
     * has text.
     */
    protected boolean hasPhoneCode;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindString(R.string.fetch_check_code)
    String getVerificationCode;

    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;

    @BindView(R.id.iv_arrow_pwd_login)
    ImageView iv_arrow_pwd_login;

    @BindView(R.id.iv_arrow_msg_login)
    ImageView iv_arrow_msg_login;

    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;

    @BindView(R.id.iv_qq)
    ImageView iv_qq;

    @BindView(R.id.iv_sina)
    ImageView iv_sina;

    @BindView(R.id.btn_login)
    Button login;

    @BindView(R.id.ll_account_login)
    LinearLayout ll_account_login;

    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;

    @BindView(R.id.ll_no_pwd_login)
    LinearLayout ll_no_pwd_login;

    @BindView(R.id.ll_login_name)
    LinearLayout ll_login_name;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;

    @BindView(R.id.iv_huawei)
    ImageView iv_huawei;

    @BindView(R.id.ll_login_type)
    LinearLayout ll_login_type;

    @BindView(R.id.tv_account_login)
    TextView tv_account_login;

    @BindView(R.id.tv_no_pwd_login)
    TextView tv_no_pwd_login;

    @BindView(R.id.tv_quick_register)
    TextView tv_quick_register;

    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;

    @BindView(R.id.tv_no_pwd_login_hint)
    TextView tv_no_pwd_login_hint;

    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;

    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;

    @BindView(R.id.ll_third_login_line)
    LinearLayout ll_third_login_line;

    @BindView(R.id.ll_forgot_or_rest_pwd)
    LinearLayout ll_forgot_or_rest_pwd;

    /**
     * Seconds left in the SMS resend countdown. onCodeSent sets it to 60, restoreCountdown sets it
     * to the saved remainder, and the Handler lowers it by one per tick. onDestroyView saves it
     * only when it is non-zero.
     */
    private int countdownSeconds = 0;
    /**
     * Loop condition for countdownRunnable's worker thread. It starts true, the Handler sets it
     * false when the count reaches 0, a failed code request sets it false, and onDestroyView sets
     * it false so the worker thread's loop ends.
     */
    private boolean isCountingDown = true;

    /**
     * Token returned by a successful sendPhoneCode call and passed to noPasswordLogin in
     * requestPhoneLogin. It is set only by onCodeSent in this fragment instance and stays null
     * until then.
     */
    protected String smsToken;

    CustomDialog loadingDialog;

    /**
     * Created with the no-argument Handler constructor, so it handles messages on the thread that
     * builds the fragment. Each message 3 lowers countdownSeconds by one. At 0 or below it ends
     * the loop and restores the button; otherwise it shows the remainder. Example: starting at 60,
     * the first tick shows the prefix followed by "59)", and after 59 more ticks the count hits 0
     * and the button is re-enabled.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    countdownSeconds--;
                    if (countdownSeconds <= 0) {
                        isCountingDown = false;
                        // After onDestroyView the bound views can be gone while a last tick is
                        // still queued, so the label update is skipped when the view is null.
                        if (tv_fetch_code == null)
                            return;
                        setFetchCodeEnabled(true);

                        // Restores the plain "fetch code" label only if the bound string resource
                        // is non-empty.
                        if (!TextUtils.isEmpty(getVerificationCode))
                            tv_fetch_code.setText(getVerificationCode);
                    } else {
                        if (tv_fetch_code == null)
                            return;

                        tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                    }
            }
        }
    };

    /**
     * Runs on a new Thread, never on the Handler. It sends a tick immediately and then sleeps one
     * second, repeating until isCountingDown turns false. Because the first tick is sent before
     * any sleep, the label drops from 60 to 59 at once.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (isCountingDown) {
                countdownHandler.sendEmptyMessage(3);
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * True while the account and password layout is shown and false in SMS-code mode. btn_login
     * uses it to pick the login request, and both success methods check it before clearing the
     * saved countdown flag.
     */
    protected boolean isAccountLoginMode=true;

    /**
     * Tracks the eye toggle; it starts false, which matches the masked password field.
     */
    private boolean isPasswordVisible=false;

    /**
     * The cast requires the host activity to be an AC_ContainFGBase, because activity results
     * reach this fragment only through activityForResultHandler. The auth listener passed to
     * fetchAuthResultWithBundle ignores every callback. setNeedEventBus(true) opts this fragment
     * into the event handling used by onEventMainThread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
        shareApi = UMShareAPI.get(getActivity());
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        setNeedEventBus(true);
    }

    /**
     * Hands the bundle to UMShareAPI so that the auth state it restores in onCreate through
     * fetchAuthResultWithBundle survives a configuration change.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    protected void masterHb() {

    }

    /**
     * Order matters here: createContentView binds the ButterKnife views first, and only then can
     * initInputData and restoreCountdown write to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);

        View contentView = createContentView(container);

        initInputData();

        restoreCountdown();

        return contentView;
    }

    /**
     * Inflates fg_login_new_2 through bindView, which binds the annotated views, and wraps it with
     * the login title. Subclasses may override this to supply another layout that has the same
     * view ids.
     */
    protected View createContentView(ViewGroup container) {
        View bindLayout = bindView(R.layout.fg_login_new_2, container);
        String title = getResources().getString(R.string.login);
        return addChildView(bindLayout, title);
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
     * Three conditions must all hold for Huawei sign-in: the UMENG_CHANNEL metadata equals
     * "HUAWEI" ignoring case, the sugarBean VERIFY_TURN flag is true, and the device brand is
     * Huawei. In that case the third-party row is shown and a HuaweiApiClient is built and
     * connected with this fragment as its callbacks. Otherwise the WeChat and QQ icons show only
     * when the app_type resource is "64", and the Huawei icon is hidden, so huaweiApiClient stays
     * null.
     */
    protected void checkThirdLoginVisibility(){
        PrefStore preferences=new PrefStore(getActivity(),"sugarBean");
        boolean isVerifyTurn=preferences.getBoolean("VERIFY_TURN",false);
        // getMetaData must return non-null here, because toLowerCase is called on it directly.
        String channelName= DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");

        if (channelName.toLowerCase().equals("HUAWEI".toLowerCase())&&isVerifyTurn&&Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())){
            ll_third_login.setVisibility(View.VISIBLE);
            ll_third_login_line.setVisibility(View.VISIBLE);
            iv_huawei.setVisibility(View.VISIBLE);
            HuaweiIdSignInOptions mSignInOption = new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_SIGN_IN).build();
            huaweiApiClient= new HuaweiApiClient.Builder(getActivity()).addApi(HuaweiId.SIGN_IN_API, mSignInOption).addScope(HuaweiId.HUAEWEIID_BASE_SCOPE)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            // connect only starts the connection. Success arrives in onConnected and failure in
            // onConnectionFailed, and signInWithHuawei checks isConnected before signing in.
            huaweiApiClient.connect(getActivity());

        }else {
            if ("64".equals(getResources().getString(R.string.app_type))){
                ll_third_login.setVisibility(View.VISIBLE);
                ll_third_login_line.setVisibility(View.VISIBLE);
                iv_weixin.setVisibility(View.VISIBLE);
                iv_qq.setVisibility(View.VISIBLE);
                iv_sina.setVisibility(View.GONE);
            }else {
                ll_third_login.setVisibility(View.GONE);
                ll_third_login_line.setVisibility(View.GONE);
            }
            iv_huawei.setVisibility(View.GONE);
        }
    }

    /**
     * Prefills both the account field and the phone field from the LOGIN_ACCOUNT value saved by
     * the last successful login, so either mode starts with the last account. When the app_type
     * resource is "-1", the screen opens in SMS-code mode instead of account mode.
     */
    protected void initInputData(){
        String userName = appSharedPreferences.getString("LOGIN_ACCOUNT","");
        if(TextUtils.isEmpty(userName)==false){
            et_login_name.setText(userName);
        }

        if(TextUtils.isEmpty(userName)==false){
            et_phone.setText(userName);
        }

        DeviceUtils.moveCursorToEnd(et_login_name);

        String serviceHint=getResources().getString(R.string.service_phone_code_hint);
        tv_no_pwd_login_hint.setText(serviceHint);

        String appTypeId=getResources().getString(R.string.app_type);
        if ("-1".equals(appTypeId)){
            switchLoginType(false);
        }

        checkThirdLoginVisibility();
    }

    /**
     * Resumes a countdown that was interrupted when the view was destroyed. onDestroyView saved
     * the remainder and a timestamp; here the elapsed whole seconds are subtracted. Example: 45
     * seconds saved and the user returns 10 seconds later, so distance is 10 and the countdown
     * resumes at 35. Resuming also needs VERIFY_MOBILE_START to be 1 and the remainder to be
     * between 1 and 59.
     */
    protected void restoreCountdown(){
        // Starts from the enabled state so the button is usable whenever no saved countdown
        // qualifies.
        setFetchCodeEnabled(true);
        PrefStore preferences = new PrefStore(getActivity(), "LOGIN_MOBILE");
        long currentVerifyDate=preferences.getLong("VERIFY_MOBILE_DATE", 0l);
        int timeout=preferences.getInt("VERIFY_MOBILE_COUNT",0);
        Date now=new Date();
       int distance=(int) ((now.getTime()-currentVerifyDate)/1000);
        int flag=preferences.getInt("VERIFY_MOBILE_START",0);
        if(flag==1&&timeout-distance<60&&timeout-distance>0){
            setFetchCodeEnabled(false);
            countdownSeconds=timeout-distance;
            isCountingDown=true;
            new Thread(countdownRunnable).start();
        }
    }

    /**
     * Swaps the enabled flag, background and text colour as one unit, using outline colour
     * color_05 with color_06 when enabled and color_03 when disabled. Keeping this in one method
     * keeps the button's look in step with whether it can be clicked.
     */
    protected void setFetchCodeEnabled(boolean isEnabled){
        GradientDrawable drawable=null;
        if(isEnabled){
            drawable=DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 0.5f, 5.0f);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
        }else{
            drawable=DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5.0f);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    private static final String SERVICE_PHONE_NUMBER="400-000-0000";

    /**
     * Results are split by the same three Huawei conditions used in checkThirdLoginVisibility.
     * When they all hold, only the Huawei request codes are handled and nothing is forwarded to
     * UMShareAPI. Otherwise every result goes to shareApi.onActivityResult, which completes the
     * WeChat, QQ or Weibo OAuth flow.
     */
    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        Log.i("loginPage handler",requestCode+","+resultCode);

        //判断是否是华为渠道
        PrefStore preferences=new PrefStore(getActivity(),"sugarBean");
        boolean isVerifyTurn=preferences.getBoolean("VERIFY_TURN",false);
        String channelName= DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");

        if(channelName.toLowerCase().equals("HUAWEI".toLowerCase())&&isVerifyTurn&&Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())){
            // After the sign-in screen returns OK, signInWithHuawei runs again, and
            // HuaweiSignInCallback then receives the now signed-in account.
            if (requestCode == REQUEST_SIGN_IN || requestCode == 70539) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(TAG, "用户登录 成功");
                    signInWithHuawei();
                } else {
                    Log.i(TAG, "用户登录失败或者未登录");
                }
            } else if (requestCode == REQUEST_AUTHORIZE) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(TAG, "用户已经授权");
                    // The authorization result intent already carries the account, so a successful
                    // result goes straight to thirdPartyLogin with category "HW" without another
                    // sign-in call.
                    SignInResult mSignInResult = HuaweiId.HuaweiIdApi.getSignInResultFromIntent(data);
                    if (mSignInResult.isSuccess()) {
                        Log.i(TAG, "用户授权成功，直接返回帐号信息");
                        SignInHuaweiId huaweiAccount = mSignInResult.getSignInHuaweiId();
                        thirdPartyLogin("HW",huaweiAccount.getOpenId(),huaweiAccount.getDisplayName(),huaweiAccount.getPhotoUrl());
                    } else {
                        Log.i(TAG, "授权失败 " + "失败原因:" + mSignInResult.getStatus().toString());
                    }
                } else {
                    Log.i(TAG, "用户未授权");
                }
            } else if (requestCode == REQUEST_SIGN_IN_RESULT) {
                if (resultCode == Activity.RESULT_OK) {
                    signInWithHuawei();
                }
            } else if (requestCode == REQUEST_RESOLVE_ERROR) {
                // Clearing the flag lets onConnectionFailed start a new resolution on a later
                // failure.
                isResolvingError = false;
                if (resultCode == Activity.RESULT_OK) {
                    int errorCode = data.getIntExtra(EXTRA_RESULT, 0);
                    if (errorCode == 0) {
                        Log.i(TAG, "错误成功解决");
                        // Reconnects only if the client is neither connecting nor connected, so
                        // that a second connect is not started.
                        if (!huaweiApiClient.isConnecting() && !huaweiApiClient.isConnected()) {
                            huaweiApiClient.connect(getActivity());
                        }
                    } else if (errorCode == 13) {
                        Log.i(TAG, "解决错误过程被用户取消");
                    } else if (errorCode == 8) {
                        Log.i(TAG, "发生内部错误，重试可以解决");
                    } else {
                        Log.i(TAG, "未知返回码");
                    }
                } else {
                    Log.i(TAG, "调用解决方案发生错误");
                }
            }
        }else {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Each of these four ButterKnife text watchers records whether its field is empty and then
     * calls the onInputChanged hook.
     */
    @OnTextChanged(R.id.et_phone)
    void textChangeMobile(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        if(TextUtils.isEmpty(text))
            hasPhone=false;
        else
            hasPhone=true;
        onInputChanged();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeMobileCode(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        if(TextUtils.isEmpty(text))
            hasPhoneCode=false;
        else
            hasPhoneCode=true;
        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_pwd)
    void textChangePwd(CharSequence text, int start, int lengthBefore, int lengthAfter){
        if(TextUtils.isEmpty(text))
            hasPassword=false;
        else
            hasPassword=true;

        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_name)
    void textChangeName(CharSequence text, int start, int lengthBefore, int lengthAfter){
        if(TextUtils.isEmpty(text))
            hasUserName=false;
            else
            hasUserName=true;
        onInputChanged();
    }

    // Left empty; subclasses may override to react to input changes.
    protected void onInputChanged(){
    }

    /**
     * Shows one layout and hides the other. It copies the visible field's text into the field that
     * is about to show, so an account typed in one mode carries over to the other. Non-empty text
     * is copied; empty text leaves the target field unchanged.
     */
    protected void switchLoginMode(boolean isAccountLoginMode){
        if(isAccountLoginMode==true){
            this.isAccountLoginMode=true;
            ll_account_login.setVisibility(View.VISIBLE);
            ll_no_pwd_login.setVisibility(View.GONE);
            tv_no_pwd_login_hint.setVisibility(View.GONE);
            ll_forgot_or_rest_pwd.setVisibility(View.VISIBLE);
            String mobile = et_phone.getText().toString();
            if(TextUtils.isEmpty(mobile)==false)
                et_login_name.setText(mobile);
        }else{
            this.isAccountLoginMode=false;
            ll_account_login.setVisibility(View.GONE);
            ll_no_pwd_login.setVisibility(View.VISIBLE);
            tv_no_pwd_login_hint.setVisibility(View.VISIBLE);
            ll_forgot_or_rest_pwd.setVisibility(View.GONE);

            String account=et_login_name.getText().toString();
            if(TextUtils.isEmpty(account)==false)
                et_phone.setText(account);
        }
    }

    /**
     * Moves the arrow indicator under the chosen tab and then switches the layout; true selects
     * account and password, false selects SMS code.
     */
    protected void switchLoginType(boolean loginTypeSwitch){
            if(loginTypeSwitch==true){
                iv_arrow_pwd_login.setVisibility(View.VISIBLE);
                iv_arrow_msg_login.setVisibility(View.GONE);
                switchLoginMode(true);
            }else{
                iv_arrow_pwd_login.setVisibility(View.GONE);
                iv_arrow_msg_login.setVisibility(View.VISIBLE);
                switchLoginMode(false);
            }
    }

    /**
     * ButterKnife routes every clickable view on the screen through this one method, dispatching
     * on the view id.
     */
    @OnClick({R.id.iv_close,R.id.iv_eye,R.id.btn_login,R.id.tv_quick_register,R.id.tv_forgot_pwd,R.id.iv_huawei,R.id.iv_weixin,R.id.iv_qq,R.id.iv_sina,R.id.tv_account_login,R.id.tv_no_pwd_login,R.id.tv_fetch_code})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            // The phone number is validated, and the activity checked for availability, before any
            // request is sent, so an invalid number never starts the countdown.
            case R.id.tv_fetch_code:
                if(DeviceUtils.isMobileNumber(et_phone.getText().toString())==false){
                    ToastUtil.showToast(getActivity(),getResources().getString(R.string.user_phone_not_true));
                    return;
                }

                if(ActivityStateUtil.isActivityAvailable(getActivity())==false)
                    return;

                // The request sends the phone number, the code type 4 and the inherited TOKEN. It
                // is bound to mLifeCycleEvents through the last argument.
                ApiRequests.sendPhoneCode(getActivity(), et_phone.getText().toString(), 4, TOKEN, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object t) {
                        String token=(String)t;
                        onCodeSent(token);
                    }

                    // On success this stores the token needed by requestPhoneLogin, sets the count
                    // to 60 and saves VERIFY_MOBILE_START=1 so restoreCountdown can resume. It
                    // disables the button and then starts the ticking thread. The disabled button
                    // keeps a second tap from starting another thread while one is running.
                    protected void onCodeSent(String token){
                        FG_Login_New_2.this.smsToken=token;
                        FG_Login_New_2.this.countdownSeconds=60;
                        FG_Login_New_2.this.isCountingDown=true;
                        new PrefStore(getActivity(), "LOGIN_MOBILE").put("VERIFY_MOBILE_START",1);
                        setFetchCodeEnabled(false);
                        new Thread(countdownRunnable).start();
                    }

                    // Returns early if the fragment is detached. Otherwise it stops any countdown
                    // loop, re-enables the button and shows the server's error text through the
                    // application context.
                    @Override
                    protected void _onError(BN_Exception be) {
                        if(FG_Login_New_2.this.getActivity()==null)
                            return;
                        FG_Login_New_2.this.isCountingDown=false;
                        setFetchCodeEnabled(true);
                        ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
                    }

                }, false, mLifeCycleEvents);
                break;
            case R.id.tv_account_login:
                switchLoginType(true);
                break;
            case R.id.tv_no_pwd_login:
                switchLoginType(false);
                break;
            // Switches between the password transformation and HideReturnsTransformationMethod,
            // which shows the text. The cursor is moved back to the end because changing the
            // transformation can reset it.
            case R.id.iv_eye:
                if(isPasswordVisible==true){
                    isPasswordVisible=false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    isPasswordVisible=true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                DeviceUtils.moveCursorToEnd(et_password);

                break;
            // Only WeChat and QQ check that the client app is installed before OAuth; Weibo goes
            // straight to startThirdPartyAuth.
            case R.id.iv_weixin:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    startThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_install_weixin));
                }
                break;
            // huaweiApiClient is built only on the Huawei branch of checkThirdLoginVisibility,
            // which is also the only branch that shows this icon.
            case R.id.iv_huawei:
                signInWithHuawei();
                break;
            case R.id.iv_qq:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    startThirdPartyAuth(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_install_qq));
                }
                break;
            case R.id.iv_sina:
                startThirdPartyAuth(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_forgot_pwd:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Find_Pwd_2.class.getName(), ""));
                break;
            // Account mode checks that neither field is empty and then calls normalLogin. SMS mode
            // hands the phone and code to loginByPhoneCode, which does its own validation.
            case R.id.btn_login:
                if(isAccountLoginMode==true){
                    if(TextUtils.isEmpty(et_login_name.getText().toString())||TextUtils.isEmpty(et_password.getText().toString())){
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_account_or_pwd_not_null));
                        return;
                    }

                    ApiRequests.normalLogin(getActivity(), et_login_name.getText().toString(), et_password.getText().toString(), new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object t) {
                            onLoginResult((BN_Register) t);
                        }

                        // Clears the previous user's stored values before writing the new ones, so
                        // no field from an earlier account survives. LOGIN_ACCOUNT goes to
                        // appSharedPreferences instead, which keeps it for the prefill in
                        // initInputData.
                        protected void onLoginResult(BN_Register registerBN) {
                            FG_Login_New_2.this.userSharedPreferences.clear();
                            FG_Login_New_2.this.userSharedPreferences.put("ACCOUNT_NAME", registerBN.getName());
                            appSharedPreferences.put("LOGIN_ACCOUNT", FG_Login_New_2.this.et_login_name.getText().toString());
                            FG_Login_New_2.this.userSharedPreferences.put("LOGIN_TYPE", "login_mobile");
                            FG_Login_New_2.this.userSharedPreferences.put("S_USER_TOKEN", registerBN.getGuid());
                            FG_Login_New_2.this.userSharedPreferences.put("isLogin", true);

                            FG_Login_New_2.this.userSharedPreferences.put("headImageUrl", registerBN.getFaceUrl());
                            FG_Login_New_2.this.userSharedPreferences.put("nickName", registerBN.getNickName());
                            FG_Login_New_2.this.userSharedPreferences.put("BALANCE", registerBN.getBalance());
                            FG_Login_New_2.this.userSharedPreferences.put("DIST_BALANCE", registerBN.getDistillBalance());

                            FG_Login_New_2.this.userSharedPreferences.put("hav_nickName", registerBN.isHavNickName());
                            FG_Login_New_2.this.userSharedPreferences.put("THIRD_LOGIN", registerBN.isThird());
                            FG_Login_New_2.this.userSharedPreferences.put("PWD_LOGIN", registerBN.isHavPwd());
                            FG_Login_New_2.this.userSharedPreferences.put("HAV_PAY", registerBN.isHavPay());
                            FG_Login_New_2.this.userSharedPreferences.put("ENCRYPT_USER_ID", registerBN.getEncryptUserID());
                            FG_Login_New_2.this.userSharedPreferences.put("UNION_USER", registerBN.isUnionUser());
                            FG_Login_New_2.this.userSharedPreferences.put("CITY_NAME", registerBN.getCityName());
                            FG_Login_New_2.this.userSharedPreferences.put("CAB_BUY", registerBN.isBuy());
                            userSharedPreferences.put("IS_UNION",registerBN.isUnion());

                            // Picks the success path. When selfApp() is false,
                            // onLoginSuccessWithTurn runs with no turn data. When it is true, an
                            // isBuy() value of 1 goes straight to onLoginSuccess, and any other
                            // value first fetches the verify-turn switch.
                            if(selfApp()) {
                                if (registerBN.isBuy() == 1) {
                                    onLoginSuccess(registerBN, "login_mobile");
                                }else{
                                    fetchVerifyTurnThenLogin(registerBN, "login_mobile");
                                }
                            }else{
                                onLoginSuccessWithTurn(registerBN, "login_mobile",null);
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception be) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }else{
                    loginByPhoneCode(et_phone.getText().toString(),et_phone_code.getText().toString());
                }
                break;
            case R.id.tv_quick_register:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Register_New_2.class.getName(), ""));
                break;
        }
    }

    /**
     * Validation happens here, before any request, so a malformed number or code only shows a
     * toast.
     */
    private void loginByPhoneCode(String phone,String code){
        if(DeviceUtils.isMobileNumber(phone)==false){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.user_phone_not_true));
            return;
        }

        if(DeviceUtils.isVerifyCode(code)==false){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.code_error));
            return;
        }

        requestPhoneLogin(phone,code);
    }

    private void requestPhoneLogin(String mobile,String smsCode){
        // The region id defaults to 0 when APP_REGION_ID was never stored. The request carries the
        // phone, the code, smsToken and the region id.
        int regionId=appSharedPreferences.getInt("APP_REGION_ID",0);
        HM_ValidatePhone hmValidatePhone=new HM_ValidatePhone(mobile,smsCode,smsToken,regionId);
        ApiRequests.noPasswordLogin(getActivity(), hmValidatePhone, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                onLoginResult((BN_Register) t);
            }

            // Follows the same storage order as the password login. The LOGIN_ACCOUNT saved is the
            // phone field, and LOGIN_TYPE is "no_pwd_login", which later makes the profile screen
            // open in phone-code mode.
            protected void onLoginResult(BN_Register registerBN) {
                FG_Login_New_2.this.userSharedPreferences.clear();
                appSharedPreferences.put("LOGIN_ACCOUNT", FG_Login_New_2.this.et_phone.getText().toString());
                FG_Login_New_2.this.userSharedPreferences.put("ACCOUNT_NAME", registerBN.getName());
                FG_Login_New_2.this.userSharedPreferences.put("LOGIN_TYPE", "no_pwd_login");
                FG_Login_New_2.this.userSharedPreferences.put("S_USER_TOKEN", registerBN.getGuid());
                FG_Login_New_2.this.userSharedPreferences.put("isLogin", true);

                FG_Login_New_2.this.userSharedPreferences.put("headImageUrl", registerBN.getFaceUrl());
                FG_Login_New_2.this.userSharedPreferences.put("nickName", registerBN.getNickName());
                FG_Login_New_2.this.userSharedPreferences.put("BALANCE", registerBN.getBalance());
                FG_Login_New_2.this.userSharedPreferences.put("DIST_BALANCE", registerBN.getDistillBalance());

                FG_Login_New_2.this.userSharedPreferences.put("hav_nickName", registerBN.isHavNickName());
                FG_Login_New_2.this.userSharedPreferences.put("THIRD_LOGIN", registerBN.isThird());
                FG_Login_New_2.this.userSharedPreferences.put("PWD_LOGIN", registerBN.isHavPwd());
                FG_Login_New_2.this.userSharedPreferences.put("HAV_PAY", registerBN.isHavPay());
                FG_Login_New_2.this.userSharedPreferences.put("ENCRYPT_USER_ID", registerBN.getEncryptUserID());
                FG_Login_New_2.this.userSharedPreferences.put("UNION_USER", registerBN.isUnionUser());
                userSharedPreferences.put("IS_UNION",registerBN.isUnion());
                FG_Login_New_2.this.userSharedPreferences.put("CITY_NAME", registerBN.getCityName());
                FG_Login_New_2.this.userSharedPreferences.put("CAB_BUY", registerBN.isBuy());

                if(selfApp()) {
                    if (registerBN.isBuy() == 1) {
                        onLoginSuccess(registerBN, "no_pwd_login");
                    }else{
                        fetchVerifyTurnThenLogin(registerBN, "no_pwd_login");
                    }
                }else{
                    onLoginSuccessWithTurn(registerBN, "no_pwd_login",null);
                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Does nothing unless the inherited ISLOGIN is true. The customer-service user is keyed by
     * ENCRYPT_USER_ID with TOKEN. Name, phone and avatar go in as a Gson-serialized list, and the
     * phone entry is marked hidden.
     */
    protected void updateUnicornUserInfo(){
        if(ISLOGIN==false)
            return;

        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = ENCRYPT_USER_ID;
        userInfo.authToken = TOKEN;
        List<BN_UNicorn> data = new ArrayList<>();
        BN_UNicorn nameItem = new BN_UNicorn();
        nameItem.setKey("real_name");
        nameItem.setValue(NICKNAME);
        BN_UNicorn mobileItem = new BN_UNicorn();
        mobileItem.setKey("mobile_phone");
        mobileItem.setValue(MOBILE);
        mobileItem.setHidden(true);
        BN_UNicorn avatarItem = new BN_UNicorn();
        avatarItem.setKey("avatar");
        avatarItem.setValue(HEAD_IMG);
        data.add(nameItem);
        data.add(mobileItem);
        data.add(avatarItem);
        userInfo.data = new Gson().toJson(data);
        Unicorn.setUserInfo(userInfo);
    }

    /**
     * Shared finish for logins, where turn is the verify-turn result or null when it was skipped
     * or failed. The device sync result is ignored both ways. In SMS mode, VERIFY_MOBILE_START is
     * reset to 0 so restoreCountdown will not resume a countdown after login.
     */
    protected void onLoginSuccessWithTurn(BN_Register registerBN, String loginCatgory,BN_VerifyTurn turn) {
        SystemRequests.syncDevice(getActivity(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object t) {
            }

            @Override
            protected void _onError(BN_Exception be) {
            }

        }, false, null);

        if(isAccountLoginMode==false){
            countdownHandler.removeCallbacks(countdownRunnable);
            PrefStore preferences = new PrefStore(getActivity(), "LOGIN_MOBILE");
            preferences.put("VERIFY_MOBILE_START",0);
        }

        updateUnicornUserInfo();

        //初始化数据
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));

        // Only a real turn result updates the stored switch. The old VERIFY_TURN value is read
        // before it is overwritten, so a change can be detected. AC_Main is relaunched with
        // CLEAR_TOP and SINGLE_TOP when appSharedPreferences holds isLogin=true, or when the open
        // flag changed. Example: stored false, result open becomes true, isLogin is false, so
        // AC_Main is relaunched.
        if(turn!=null){
            boolean lastIsVerifyTurnOpen=appSharedPreferences.getBoolean("VERIFY_TURN",false);
            appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS",true);
            appSharedPreferences.put("VERIFY_TURN",turn.isOpen());
            appSharedPreferences.put("VERIFY_TURN_MODULE",turn.getModule());

            boolean needLogin=appSharedPreferences.getBoolean("isLogin",false);
            Log.i("needLogin",""+needLogin);
            if(needLogin){
                Intent intent=new Intent(getActivity(), AC_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else{
                Log.i("needLogin",lastIsVerifyTurnOpen+","+turn.isOpen());
                if(lastIsVerifyTurnOpen!=turn.isOpen()){
                    Intent intent=new Intent(getActivity(), AC_Main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        }

        // For QQ, WeChat and Weibo logins, a missing mobile number always leads to the profile
        // screen. A mobile number together with a closed turn switch shows the not-supported toast
        // instead. Other categories open the profile screen only on first login with a non-null,
        // closed turn.
        if (loginCatgory.equals("QQ") || loginCatgory.equals("WX") || loginCatgory.equals("WB")) {
            if (turn!=null&&!turn.isOpen()) {
                if (TextUtils.isEmpty(registerBN.getMobile())) {
                    //完善信息
                    gotoImprovePersonInfo(false);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.not_support_third_login));
                }
            } else {
                // 完善信息
                if (TextUtils.isEmpty(registerBN.getMobile())) {
                    gotoImprovePersonInfo(false);
                }
            }
        } else {
            if (registerBN.isFirstLogin() && turn!=null&&!turn.isOpen()) {
                gotoImprovePersonInfo(loginCatgory.equals("no_pwd_login")?true:false);
            }
        }

        // Always runs last, so the profile screen, if one was started, opens on top of whatever
        // remains after this activity closes.
        finishActivity();
    }

    /**
     * Path for isBuy()==1 logins, which never request the turn switch. The request flag is marked
     * successful straight away. AC_Main is relaunched when isLogin is true or when the previous
     * VERIFY_TURN was true, and VERIFY_TURN is then forced to false.
     */
    protected void onLoginSuccess(BN_Register registerBN, String loginCatgory) {
        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS",true);

        SystemRequests.syncDevice(getActivity(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object t) {
            }

            @Override
            protected void _onError(BN_Exception be) {
            }

        }, false, null);

        if(isAccountLoginMode==false){
            countdownHandler.removeCallbacks(countdownRunnable);
            PrefStore preferences = new PrefStore(getActivity(), "LOGIN_MOBILE");
            preferences.put("VERIFY_MOBILE_START",0);
        }

        updateUnicornUserInfo();

        //初始化数据
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));

        boolean lastIsVerifyTurnOpen=appSharedPreferences.getBoolean("VERIFY_TURN",false);
        boolean needLogin=appSharedPreferences.getBoolean("isLogin",false);
        Log.i("needLogin",""+needLogin);
        if(needLogin){
            Intent intent=new Intent(getActivity(), AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }else{
            if(lastIsVerifyTurnOpen){
                Intent intent=new Intent(getActivity(), AC_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
        // Written after the relaunch check, because that check needs the old value.
        appSharedPreferences.put("VERIFY_TURN",false);

        // Unlike onLoginSuccessWithTurn, a third-party account that already has a mobile number
        // always gets the not-supported toast here, and a first login of any other category always
        // opens the profile screen.
        if (loginCatgory.equals("QQ") || loginCatgory.equals("WX") || loginCatgory.equals("WB")) {
            if (TextUtils.isEmpty(registerBN.getMobile())) {
                //完善信息
                gotoImprovePersonInfo(false);
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.not_support_third_login));
            }
        } else {
            if (registerBN.isFirstLogin() && true) {
                gotoImprovePersonInfo(loginCatgory.equals("no_pwd_login")?true:false);
            }
        }

        finishActivity();
    }

    /**
     * Calls getUserInfo first, then builds the request from the version name, the channel,
     * app_type and the inherited CITY_NAME. VERIFY_TURN_REQUEST_SUCCESS is set to false before
     * sending; onLoginSuccessWithTurn sets it true only when a result arrives. Either way login
     * completes: success passes the result, and failure passes null unless the fragment is
     * detached.
     */
    protected void fetchVerifyTurnThenLogin(final BN_Register registerBN, final String loginCatgory){
        getUserInfo();

        HM_VerifyTurn verifyTurnRequestParam=new HM_VerifyTurn(
                1,
                DeviceUtils.getVersionName(getActivity()),
                DeviceUtils.getMetaData(getActivity(), "UMENG_CHANNEL"),
                getResources().getString(R.string.app_type),
                CITY_NAME);

        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS",false);

        ApiRequests.verifyTurn(getActivity(),verifyTurnRequestParam,new HttpSubscriber(getActivity()){

            @Override
            protected void _onNext(Object t) {
                onVerifyTurnResult((BN_VerifyTurn)t);
            }

            protected void onVerifyTurnResult(BN_VerifyTurn verifyTurn){
                onLoginSuccessWithTurn(registerBN,loginCatgory,verifyTurn);
            }

            @Override
            protected void _onError(BN_Exception be) {
                if(FG_Login_New_2.this.getActivity()==null)
                    return;
                appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS",false);
                onLoginSuccessWithTurn(registerBN,loginCatgory,null);
            }
        },false,mLifeCycleEvents);
    }

    /**
     * The flag tells FG_Improve_PersonInfo whether the login used an SMS code; it is passed as
     * arguments to a new AC_ContainFGBase.
     */
    protected void gotoImprovePersonInfo(boolean isLoginByPhoneCode) {
        Bundle bundle = FG_Improve_PersonInfo.createArguments(isLoginByPhoneCode);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Improve_PersonInfo.class.getName(), "", bundle));
    }

    /**
     * Two-stage third-party login. doOauthVerify shows a loading dialog, and only a completion
     * with action code 0 goes on to getPlatformInfo, whose result goes to shareAuthListener.
     * Errors and cancellation just dismiss the dialog.
     */
    private void startThirdPartyAuth(final SHARE_MEDIA platform) {
        shareApi.doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                AppLogger.debug("login start", media.name());
                DialogUtil.showLoadingDialog(FG_Login_New_2.this.getActivity());
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                if (i == 0) {
                    DialogUtil.dismissLoadingDialog();
                    shareApi.getPlatformInfo(getActivity(), platform, shareAuthListener);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                AppLogger.debug("login", throwable.getMessage());
                DialogUtil.dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                DialogUtil.dismissLoadingDialog();
            }
        });
    }

    /**
     * Turns the platform profile map into openId, name and avatar, each starting as an empty
     * string, and then calls thirdPartyLogin.
     */
    private UMAuthListener shareAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            DialogUtil.showLoadingDialog(FG_Login_New_2.this.getActivity());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            Log.d("user info", "user info:" + map.keySet());
            DialogUtil.dismissLoadingDialog();

            String openId = "";
            String name = "";
            String avatar = "";
            // For Weibo, the profile is parsed from the "result" JSON. When that is empty, it
            // comes from the "status" JSON with screen_name set from its own key. A JSON syntax
            // error leaves all three values empty.
            if (platform == SHARE_MEDIA.SINA) {
                if (map != null) {
                    BN_ThirdLogin bean = null;
                    Gson gson = new Gson();
                    String result = map.get("result");
                    try {
                        if (TextUtils.isEmpty(result)) {
                            String status = map.get("status");
                            String screen_name = map.get("screen_name");
                            bean = gson.fromJson(status, BN_ThirdLogin.class);
                            bean.setScreen_name(screen_name);
                        } else {
                            bean = gson.fromJson(result, BN_ThirdLogin.class);
                        }
                        openId = bean.getIdstr();
                        name = bean.getScreen_name();
                        avatar = bean.getProfile_image_url();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // For other platforms the keys are scanned one by one. screen_name or nickname
                // fills the name, openid fills openId, and profile_image_url or headimgurl fills
                // the avatar. An empty value never overwrites an earlier one.
                if (map != null) {
                    Iterator<String> keyIterator = map.keySet().iterator();

                    while (keyIterator.hasNext()) {
                        String info = keyIterator.next();
                        if (!info.equals("screen_name") && !info.equals("nickname")) {
                            if (info.equals("openid")) {
                                if (!TextUtils.isEmpty(map.get(info))) {
                                    openId = map.get(info).toString();
                                }
                            } else if ((info.equals("profile_image_url") || info.equals("headimgurl")) && !TextUtils.isEmpty(map.get(info))) {
                                avatar = map.get(info).toString();
                            }
                        } else if (!TextUtils.isEmpty(map.get(info))) {
                            name = map.get(info).toString();
                        }
                    }

                }
            }

            // Maps the platform to the server's login category: SINA is "WB", QQ is "QQ", ALIPAY
            // is "ZFB", and any other platform falls back to "WX".
            String loginCatgory = platform == SHARE_MEDIA.SINA ? "WB" : (platform == SHARE_MEDIA.QQ ? "QQ" : (platform == SHARE_MEDIA.ALIPAY ? "ZFB" : "WX"));
            thirdPartyLogin(loginCatgory, openId, name, avatar);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            Log.i("share", i + throwable.getMessage());
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the platform identity to thirdLogin. On success it stores the same user fields as the
     * other logins, with LOGIN_TYPE set to the category, and applies the same selfApp and isBuy
     * routing. The category reaches onLoginSuccess or onLoginSuccessWithTurn, where "QQ", "WX" and
     * "WB" get the mobile-number checks.
     */
    protected void thirdPartyLogin(final String loginCatgory, String openId, String name, String avatar) {
        HM_Third_Login loginParam = new HM_Third_Login(openId, loginCatgory, name, avatar);
        ApiRequests.thirdLogin(getActivity(), loginParam, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                onLoginResult((BN_Register) t);
            }

            protected void onLoginResult(BN_Register registerBN) {
                FG_Login_New_2.this.userSharedPreferences.clear();
                FG_Login_New_2.this.userSharedPreferences.put("ACCOUNT_NAME", registerBN.getName());
                FG_Login_New_2.this.userSharedPreferences.put("LOGIN_TYPE", loginCatgory);
                FG_Login_New_2.this.userSharedPreferences.put("S_USER_TOKEN", registerBN.getGuid());
                FG_Login_New_2.this.userSharedPreferences.put("isLogin", true);

                FG_Login_New_2.this.userSharedPreferences.put("headImageUrl", registerBN.getFaceUrl());
                FG_Login_New_2.this.userSharedPreferences.put("nickName", registerBN.getNickName());
                FG_Login_New_2.this.userSharedPreferences.put("BALANCE", registerBN.getBalance());
                FG_Login_New_2.this.userSharedPreferences.put("DIST_BALANCE", registerBN.getDistillBalance());

                FG_Login_New_2.this.userSharedPreferences.put("hav_nickName", registerBN.isHavNickName());
                FG_Login_New_2.this.userSharedPreferences.put("THIRD_LOGIN", registerBN.isThird());
                FG_Login_New_2.this.userSharedPreferences.put("PWD_LOGIN", registerBN.isHavPwd());
                FG_Login_New_2.this.userSharedPreferences.put("HAV_PAY", registerBN.isHavPay());
                FG_Login_New_2.this.userSharedPreferences.put("ENCRYPT_USER_ID", registerBN.getEncryptUserID());
                FG_Login_New_2.this.userSharedPreferences.put("UNION_USER", registerBN.isUnionUser());
                FG_Login_New_2.this.userSharedPreferences.put("IS_UNION",registerBN.isUnion());

                FG_Login_New_2.this.userSharedPreferences.put("CITY_NAME", registerBN.getCityName());
                FG_Login_New_2.this.userSharedPreferences.put("CAB_BUY", registerBN.isBuy());

                if(selfApp()) {
                    if (registerBN.isBuy() == 1) {
                        onLoginSuccess(registerBN, loginCatgory);
                    }else {
                        fetchVerifyTurnThenLogin(registerBN, loginCatgory);
                    }
                }else{
                    onLoginSuccessWithTurn(registerBN, loginCatgory,null);
                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
            }
        }, false, mLifeCycleEvents);


    }

    /**
     * Opens the login activity from any context only when the application's in-foreground flag is
     * false, and sets the flag right away. That stops repeated calls from stacking login screens,
     * and onDestroyView clears the flag again. NEW_TASK is set because the context may not be an
     * activity.
     */
    public static void startLoginPage(Context context) {
        if(LotteryApplication.getInstance().isInForeground()==false){
            Bundle bundle = new Bundle();
            bundle.putString("fgName", "");
            bundle.putString("fgTitle", "");
            Intent intent = AC_Login.createIntent(context, FG_Login_New_2.class.getName(), context.getResources().getString(R.string.login), bundle, AC_Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
            LotteryApplication.getInstance().setInForeground(true);
        }
    }

    /**
     * Releases UMShareAPI and clears the in-foreground flag. When a countdown is in progress, its
     * remainder and the current time are saved for restoreCountdown. Setting isCountingDown to
     * false ends the ticking thread's loop, and the Huawei client is disconnected if it was built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UMShareAPI.get(getActivity()).release();
        LotteryApplication.getInstance().setInForeground(false);

        PrefStore preferences = new PrefStore(getActivity(), "LOGIN_MOBILE");
        long verifyDate=new Date().getTime();
        // Saving only a non-zero count leaves the last saved values in place when no countdown is
        // running.
        if(countdownSeconds!=0){
            preferences.put("VERIFY_MOBILE_DATE", verifyDate);
            preferences.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }

        countdownHandler.removeCallbacks(countdownRunnable);
        isCountingDown=false;

        if(huaweiApiClient!=null)
            huaweiApiClient.disconnect();
    }

    /**
     * Closes the login screen when registration completes, so the user does not come back to it
     * after registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        if(event.taskId==ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE){
            finishActivity();
        }
    }

    //----------------------------华为登录--------------------------------------

    private HuaweiApiClient huaweiApiClient;

    /**
     * Set while a Huawei error-resolution screen is showing, so further connection failures do not
     * open another one; it is cleared when REQUEST_RESOLVE_ERROR returns.
     */
    private boolean isResolvingError = false;

    /**
     * These request codes are used for startActivityForResult in HuaweiSignInCallback and matched
     * in activityForResultHandler; each value must stay distinct.
     */
    private static final int REQUEST_SIGN_IN = 0x0000138A;

    private static final int REQUEST_AUTHORIZE = 0x0000138B;

    private static final int REQUEST_SIGN_IN_RESULT = 0x0000138D;

    private static final int REQUEST_RESOLVE_ERROR = 5000;

    @Override
    public void onConnected() {
    }

    /**
     * Reconnects after a suspension only while the fragment is attached, because connect needs an
     * activity.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "HuaweiApiClient 连接断开");
        if(getActivity()!=null)
            huaweiApiClient.connect(getActivity());
    }

    /**
     * Starts resolution only for errors the Huawei availability API reports as user-resolvable,
     * and only when no resolution is already showing. resolveError is posted to the main looper so
     * that it runs on the UI thread whichever thread delivered the failure.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!isResolvingError&&HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
            Log.e("hmssdk", "onConnectionFailed");
            isResolvingError = true;
            final int  errorCode = result.getErrorCode();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    HuaweiApiAvailability.getInstance().resolveError(getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
                }
            });

        }
    }

    /**
     * Receives the sign-in result. Success goes straight to thirdPartyLogin as "HW". Statuses
     * 2001, 2002 and 2004 each launch the intent carried in the result, under REQUEST_SIGN_IN,
     * REQUEST_AUTHORIZE and REQUEST_SIGN_IN_RESULT, so activityForResultHandler can continue the
     * flow. Any other status is only logged.
     */
    private class HuaweiSignInCallback implements ResultCallback {
        @Override
        public void onResult(Object result) {
            handleSignInResult((SignInResult) result);
        }

        public void handleSignInResult(SignInResult result) {
            Log.i("loginPage result",result.isSuccess()+","+result.getStatus().getStatusCode());
            if (result.isSuccess()) {
                SignInHuaweiId huaweiAccount = result.getSignInHuaweiId();
                Log.i(TAG, "登录成功");
                thirdPartyLogin("HW",huaweiAccount.getOpenId(),huaweiAccount.getDisplayName(),huaweiAccount.getPhotoUrl());
                return;
            }

            // Each status launches its intent only when the result carries one; with no intent,
            // the flow stops silently.
            if (result.getStatus().getStatusCode() == 2001) {
                Log.i(TAG, "帐号未登录");
                Intent mIntent = result.getData();
                if (mIntent != null) {
                    startActivityForResult(mIntent, REQUEST_SIGN_IN);
                }
            } else if (result.getStatus().getStatusCode() == 2002) {

                Log.i(TAG, "帐号已登录，需要用户授权");
                Intent mIntent = result.getData();
                if (mIntent != null) {
                    startActivityForResult(mIntent, REQUEST_AUTHORIZE);
                }
            } else if (result.getStatus().getStatusCode() == 2004) {
                Intent mIntent = result.getData();
                if (mIntent != null) {
                    startActivityForResult(mIntent, REQUEST_SIGN_IN_RESULT);
                }
            } else if (result.getStatus().getStatusCode() == 2005) {

            }
        }

    }

    /**
     * When the client is not yet connected, this only starts a connection and does not sign in;
     * the user has to tap again once connected. When connected, it signs in asynchronously with
     * HuaweiSignInCallback.
     */
    private void signInWithHuawei(){
        if (!huaweiApiClient.isConnected()) {
            Log.i(TAG, "登录帐号失败，原因：HuaweiApiClient未连接");
            huaweiApiClient.connect(getActivity());
        } else {
            HuaweiId.HuaweiIdApi.signIn(getActivity(), huaweiApiClient).setResultCallback(new HuaweiSignInCallback());
        }
    }
}
