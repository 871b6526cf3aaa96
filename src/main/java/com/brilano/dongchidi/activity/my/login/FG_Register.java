/*
 * Runs the phone-number sign-up screen: it collects a phone number, an SMS code and a password,
 * requests the code, then calls the register API and stores the returned profile before opening
 * the main activity. The three text handlers keep hasPhone, hasCode and hasPassword current, and
 * updateRegisterButton restyles the button from them. A successful code request stores verifyToken
 * and starts a worker thread that posts one tick per second to countdownHandler, which updates the
 * fetch button's label until the count reaches zero. The remaining count and a timestamp are saved
 * in the VERIFY_MOBILE preferences, so initData can resume the countdown when the screen is
 * recreated.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * @attention 注册界面
 */
public class FG_Register extends FG_SugarbeanBase {

    /**
     * Holds the phone entry; its text changes drive hasPhone through onTextChanged.
     */
    @BindView(R.id.ll_phone) LinearLayout ll_phone;//手机号
    @BindView(R.id.et_phone) ClearEditText et_phone;

    /**
     * Holds the code entry; tv_fetch_code below is both the request trigger and the countdown
     * label.
     */
    @BindView(R.id.ll_phone_code) LinearLayout ll_phone_code;//验证码
    @BindView(R.id.et_phone_code) ClearEditText et_phone_code;
    @BindView(R.id.tv_fetch_code) TextView tv_fetch_code;

    @BindView(R.id.ll_login_pwd) LinearLayout ll_login_pwd;//密码
    @BindView(R.id.et_login_pwd) ClearEditText et_login_pwd;

    /**
     * Stays clickable in both styles; onClick checks the three flags again before registering.
     */
    @BindView(R.id.btn_register) Button btn_register;//注册按钮

    @BindView(R.id.iv_selected) ImageView iv_selected;//是否同意注册协议图标
    @BindView(R.id.iv_eye) ImageView iv_eye;//小眼睛

    /**
     * Read from the arguments in initData and sent unchanged to the register API; stays null when
     * no arguments were given.
     */
    private String companyId;//公司ID
    private String siteId;//地点ID

    @BindView(R.id.tv_give_money) TextView tv_give_money;
    @BindView(R.id.ll_give_money) LinearLayout ll_give_money;
    @BindView(R.id.tv_register_hb) TextView tv_register_hb;


    /**
     * 创建带参数的Bundle
     */
    public static Bundle newArguments(String companyId, String siteId) {
        // These keys must match the ones read back in initData.
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("siteId", siteId);
        return bundle;
    }

    /**
     * Empty override; this screen adds no behaviour here.
     */
    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound before initData runs, because initData styles the button and the
        // fetch-code view.
        View view = createView(container);
        initData();
        return view;
    }

    protected View createView(ViewGroup container) {
        // Inflates the register layout and hands it, with the register title string, to
        // addChildView.
        return  this.addChildView(bindView(R.layout.fg_register_new, container), getResources().getString(R.string.register));
    }

    /**
     * 初始化数据
     */
    private boolean passwordVisible = false;
    protected void initData() {
        //如果Fragment接收到参数,获取参数信息
        Bundle bundle = getArguments();
        // Without arguments both IDs stay null.
        if (bundle != null) {
            companyId = bundle.getString("companyId");
            siteId = bundle.getString("siteId");
        }

        // All three input flags start false, so the button first gets the inactive style.
        updateRegisterButton();
        setFetchCodeEnabled(true);
        // 上一次的验证码是否过期
        PrefStore store = new PrefStore(getActivity(), "VERIFY_MOBILE");
        // The saved date and count are written by onDestroyView; the default 0 marks "never
        // saved".
        long lastDate = store.getLong("VERIFY_MOBILE_DATE", 0l);
        int secondCount = store.getInt("VERIFY_MOBILE_COUNT", 0);
        long currDate = new Date().getTime();
        // Elapsed whole seconds since the countdown was saved; for example 45 saved and reopened
        // 10000 ms later gives spend 10.
        int spend = (int)((currDate - lastDate)/1000);
        // VERIFY_MOBILE_START is set to 1 when a code is sent and reset to 0 only in goToMain, so
        // a countdown is resumed only after a code request and before a finished registration.
        if(store.getInt("VERIFY_MOBILE_START", 0) == 1){
            // Resumes only if time is left and it is under 60; with 45 saved and spend 10 the
            // countdown restarts at 35, while a remainder of 0 or less leaves the button enabled.
            if(secondCount - spend < 60 && secondCount - spend > 0){
                setFetchCodeEnabled(false);
                countdownSeconds = secondCount - spend;
                // countdownRunning is still at its initial true, so the new thread keeps ticking
                // until the handler reaches zero.
                new Thread(countdownRunnable).start();
            }
        }

        //隐藏赠送金额
        if (appSharedPreferences.getBoolean("VERIFY_TURN", false)){
            // Hides the gift-amount row when the app preference VERIFY_TURN is true.
            ll_give_money.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PrefStore store = new PrefStore(getActivity(), "VERIFY_MOBILE");
        long currDate = new Date().getTime();
        // Saves the time and the remaining seconds only while a count is non-zero, so initData can
        // compute how much of it is left.
        if (countdownSeconds != 0) {
            store.put("VERIFY_MOBILE_DATE", currDate);
            store.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }
        countdownHandler.removeCallbacks(countdownRunnable);
    }
    //--------------------------------手机号输入事件-----------------------//
    private boolean hasPhone;
    /**
     * Tracks only whether the field is empty; format checks are left to validateAndRegister.
     */
    @OnTextChanged(R.id.et_phone) void onTextChanged(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) {
            hasPhone = false;
        }else{
            hasPhone = true;
        }
        // Each change restyles the register button from all three flags.
        updateRegisterButton();
    }

    //--------------------------------验证码输入事件-----------------------//
    private boolean hasCode;
    /**
     * Same empty check as the phone field, for the SMS code.
     */
    @OnTextChanged(R.id.et_phone_code) void textChangeCode(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) {
            hasCode = false;
        }else{
            hasCode = true;
        }
        updateRegisterButton();
    }

    //--------------------------------密码输入事件-----------------------//
    private boolean hasPassword;
    /**
     * Same empty check as the phone field, for the password.
     */
    @OnTextChanged(R.id.et_login_pwd) void textChangePassword(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(text)) {
            hasPassword = false;
        }else{
            hasPassword = true;
        }
        updateRegisterButton();
    }



    /**
     * 注册按钮状态变换
     */
    protected  void updateRegisterButton() {
        // Active style only when all three fields are non-empty; clearing any one of them returns
        // the button to the inactive colors.
        if(hasPhone && hasCode && hasPassword){
            // Both color arguments are the same orange resource, with text in color_05.
            GradientDrawable sbggd = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.oragle_color),
                    getResources().getColor(R.color.oragle_color),
                    0f,23f);
            btn_register.setBackgroundDrawable(sbggd);
            btn_register.setTextColor(getResources().getColor(R.color.color_05));
        }else{
            // Inactive style: both color arguments are color_11, with text in color_03.
            GradientDrawable mergeBonusGD = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_11),
                    getResources().getColor(R.color.color_11),
                    0f, 23f);
            btn_register.setBackgroundDrawable(mergeBonusGD);
            btn_register.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * 获取验证码按钮是否开启
     */
    protected void setFetchCodeEnabled(boolean enabled){
        if(enabled){
            // In the special app type the background is left untouched and only the text color
            // changes.
            if(false == LotteryUtil.isSpecialAppType(getActivity())) {
                GradientDrawable sbggd = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.oragle_color),
                        0.5f, 5f);
                tv_fetch_code.setBackgroundDrawable(sbggd);
                tv_fetch_code.setTextColor(getResources().getColor(R.color.oragle_color));
            }else{
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_02));
            }

            // Enabling also restores click handling, which the countdown turns off.
            tv_fetch_code.setEnabled(true);
        }else{
            // Disabled state uses color_03 for text in both app types; only the non-special type
            // also gets a bordered background.
            if(false == LotteryUtil.isSpecialAppType(getActivity())) {
                GradientDrawable mergeBonusGD = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.color_03),
                        0.5f, 5f);
                tv_fetch_code.setBackgroundDrawable(mergeBonusGD);
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
            }else{
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
            }
            tv_fetch_code.setEnabled(false);
        }
    }




    /**
     * One handler serves the agreement toggle, fetch code, password eye, register button and
     * service-agreement link, dispatched by view id.
     */
    @OnClick({R.id.iv_selected, R.id.tv_fetch_code, R.id.iv_eye, R.id.btn_register, R.id.ll_service_protocl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_selected://是否同意注册协议
                // Flips protocolAgreed and the check icon together; the flag starts true, so the
                // first tap clears it.
                if(protocolAgreed){
                    iv_selected.setImageResource(R.drawable.unselected);
                    protocolAgreed = false;
                }else{
                    iv_selected.setImageResource(R.drawable.selected);
                    protocolAgreed = true;
                }
                break;
            case R.id.tv_fetch_code://获取验证码//判断手机号码格式
                // Requesting a code needs the agreement checked first.
                if(protocolAgreed == false){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.first_selected_protocl));
                    return;
                }

                // Only a number accepted by DeviceUtils.isMobileNumber reaches the API; otherwise
                // a toast is shown.
                if(DeviceUtils.isMobileNumber(et_phone.getText().toString())){

                    if(!ActivityStateUtil.isActivityAvailable(getActivity())) {
                        return;
                    }

                    // Requests an SMS code for the entered number with type 1 and the inherited
                    // TOKEN; the call is tied to mLifeCycleEvents.
                    ApiRequests.sendPhoneCode(getActivity(),
                            et_phone.getText().toString(),
                            1,
                            TOKEN,
                            new HttpSubscriber(getActivity()){
                                @Override
                                protected void _onNext(Object t) {
                                    // The result is cast to String and kept as the verification
                                    // token that register later sends.
                                    startCountdown((String)t);
                                }
                                protected void startCountdown(String verifyToken) {
                                    // Stores the token, starts at 60 and marks the countdown
                                    // running and started before the worker thread begins posting
                                    // ticks.
                                    FG_Register.this.verifyToken = verifyToken;
                                    countdownSeconds = 60;
                                    countdownRunning = true;
                                    new PrefStore(getActivity(), "VERIFY_MOBILE").put("VERIFY_MOBILE_START", 1);
                                    // The first tick is posted at once, so the label first shows
                                    // 59.
                                    setFetchCodeEnabled(false);
                                    new Thread(countdownRunnable).start();
                                }
                                @Override
                                protected void _onError(BN_Exception bnException) {
                                    // Skipped when the fragment is detached; otherwise the fetch
                                    // button is re-enabled and the server's error text is shown.
                                    if(FG_Register.this.getActivity() != null) {
                                        countdownRunning = false;
                                        setFetchCodeEnabled(true);
                                        ToastUtil.showToast(CommonApplication.getAppContext(), bnException.getErrorDesc());
                                    }
                                }
                            },false, mLifeCycleEvents);
                }else{
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    return;
                }
                break;

            case R.id.iv_eye:
                // Toggles between masked input and plain visible text, with a matching eye icon.
                if(passwordVisible){
                    passwordVisible = false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    passwordVisible = true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_register://立即注册
                // Non-bitwise-looking but all three flags must be true; missing input gives a
                // single generic toast instead of per-field messages.
                if(hasPhone & hasCode & hasPassword){
                    validateAndRegister(et_phone.getText().toString(), et_phone_code.getText().toString(), et_login_pwd.getText().toString());
                }else{
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.register_info_not_null));
                }
                break;

            case R.id.ll_service_protocl://服务协议
                // Opens the service agreement page built from the H5 base URL resource plus
                // agreement.html, titled with the agreement hint string.
                H5_PageForward.h5ForwardToH5Page(getActivity(),
                        getResources().getString(R.string.h5_domian_api_base) + "agreement.html",
                        getResources().getString(R.string.user_service_protocl_hint),
                        2023,true);
                break;


        }
    }

    /**
     * 验证和注册
     */
    private void validateAndRegister(String mobile, String code, String password) {
          /*校验手机号正确*/
        if (DeviceUtils.isMobileNumber(mobile)) {
            /*校验验证码是否正确*/
            if (DeviceUtils.isVerifyCode(code)) {
                  /*校验密码*/
                if (DeviceUtils.isValidPassword(password)) {
                    /*验证成功，开始注册*/
                    register(mobile, password, code);
                } else {
                    // Checks run in order phone, code, password; only the first failing check's
                    // toast is shown and register is not called.
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.password_length));
                }
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_error));
            }
        } else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
    }

    /**
     * Message code for one countdown tick.
     */
    private static final int MSG_COUNTDOWN = 3;
    /**
     * Seconds left; 0 means no countdown, which onDestroyView uses to decide whether to save.
     */
    private int countdownSeconds = 0;
    /**
     * Loop condition for the worker thread; the handler clears it when the count reaches zero.
     */
    private boolean countdownRunning = true;
    /**
     * Runs each tick: decrements the count, shows the remaining seconds, and at zero re-enables
     * the fetch button and restores its original label.
     */
    private Handler countdownHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Sixty ticks from 60 reach 0, when the button is re-enabled and the running
                    // flag cleared.
                    countdownSeconds --;
                    if(countdownSeconds <= 0) {
                        // tv_fetch_code is null after unbind; ticks arriving then skip the view
                        // updates.
                        if(tv_fetch_code != null) {
                            setFetchCodeEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                        }
                        countdownRunning = false;
                    }else{
                        if(tv_fetch_code != null) {
                            // Label is the localized prefix followed by the count and a closing
                            // parenthesis, such as prefix + 42 + ")".
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");//秒后重新发送
                        }
                    }
                    break;
            }
        };
    };
    /**
     * Both strings are filled in when the views are bound and are read by the countdown handler.
     */
    @BindString(R.string.after_second_send_verification_code) String afterSecondSendVerificationCode;
    @BindString(R.string.fetch_check_code) String getVerificationCode;

    /**
     * Sends one tick message, then sleeps one second, repeating while countdownRunning is true.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while(countdownRunning) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    // 验证码令牌
    protected String verifyToken;
    // 是否同意协议
    protected boolean protocolAgreed = true;



    //跳转到首页
    protected void goToMain(){

        // Resetting VERIFY_MOBILE_START to 0 stops initData from resuming a countdown after a
        // finished registration.
        countdownHandler.removeCallbacks(countdownRunnable);
        PrefStore store = new PrefStore(getActivity(), "VERIFY_MOBILE");
        store.put("VERIFY_MOBILE_START", 0);
        Intent intent = new Intent(getActivity(), AC_Main.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running AC_Main and finishes the activities above it
        // rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finishActivity();
    }


    /**
     *  注册接口
     */
    protected void register(final String mobile, String password, String code) {
        // Does nothing when the hosting activity is no longer available.
        if(!ActivityStateUtil.isActivityAvailable(getActivity())) {
            return;
        }



        appSharedPreferences.getInt("APP_REGION_ID", 0);

        // Sends the form values with the token from the code request, the saved region ID (default
        // 0) and the company and site IDs from the arguments.
        ApiRequests.register(getActivity(),
                mobile,
                password,
                code,
                verifyToken,
                appSharedPreferences.getInt("APP_REGION_ID", 0), companyId, siteId,
                new HttpSubscriber(getActivity(), true){
                    @Override
                    protected void _onNext(Object t) {
                        // The result is cast to BN_PersonInfo before the profile is saved.
                        handleLoginSuccess((BN_PersonInfo) t);
                    }

                    protected void handleLoginSuccess(final BN_PersonInfo data) {
                        // Device sync runs alongside the save; its result and errors are ignored.
                        SystemRequests.syncDevice(FG_Register.this.getActivity(),
                                new HttpSubscriber(FG_Register.this.getActivity()) {
                                    @Override
                                    protected void _onNext(Object t) {
                                    }

                                    @Override
                                    protected void _onError(final BN_Exception bnException) {
                                    }
                                },false,null);

                        // Profile fields go to the user preferences, while the login account and
                        // kitchen location go to the app-wide preferences.
                        userSharedPreferences.put("ACCOUNT_NAME", data.getName());
                        appSharedPreferences.put("LOGIN_ACCOUNT", mobile);
                        userSharedPreferences.put("LOGIN_TYPE", "login_mobile");

                        userSharedPreferences.put("S_USER_TOKEN", data.getToken());   //保存token
                        userSharedPreferences.put("isLogin", true); //保存设置
                        userSharedPreferences.put("headImageUrl", data.getFaceUrl()); //保存头像
                        userSharedPreferences.put("nickName", data.getNickName());  //保存昵称
                        userSharedPreferences.put("CITY_NAME", data.getCityName());

                        userSharedPreferences.put("attentionCount", data.getAttentionCount()); //保存关注数
                        // Numeric IDs are stored as strings by appending an empty string.
                        userSharedPreferences.put("cityId", data.getCityID() + ""); //保存cityId
                        userSharedPreferences.put("proId", data.getProID() + ""); //保存proId

                        userSharedPreferences.put("proName", data.getProName());
                        userSharedPreferences.put("fansCount", data.getFansCount()); //粉丝数
                        userSharedPreferences.put("likeCount", data.getLikeCount()); //喜欢数

                        userSharedPreferences.put("mobile", data.getMobile());  //手机号
                        userSharedPreferences.put("remark", data.getRemark());
                        userSharedPreferences.put("userID", data.getUserID());
                        userSharedPreferences.put("accountType", data.getType());

                        userSharedPreferences.put("ENCRYPT_USER_ID", data.getUserID() + "");

                        userSharedPreferences.put("IS_HAVE_PWD", data.isHavPw());
                        userSharedPreferences.put("IS_THIRD", data.isThird());
                        userSharedPreferences.put("THIRD_NICKNAME", data.getThirdNickName());

                        //保存用户账户余额
                        userSharedPreferences.put("BALANCE", data.getBalance());

                        //保存用户生日
                        userSharedPreferences.put("BIRTHDAY", data.getBirthday());

                        //登录成功后更新用户KitchenID
                        if (data.getAddressInfo() != null) {
                            // The whole address object is kept as JSON; kitchen ID and city code
                            // are updated only when the kitchen ID is non-zero.
                            String comaddress = new Gson().toJson(data.getAddressInfo());
                            userSharedPreferences.put("COMPANY_ADDRESS", comaddress);
                            if (data.getAddressInfo().getKitchenID() != 0) {
                                appSharedPreferences.put("KITCHEN_ID", data.getAddressInfo().getKitchenID());
                                appSharedPreferences.put("location_cityCode", data.getAddressInfo().getCityID()+"");
                            }
                        }

                        // Both events are posted after the profile is saved, so subscribers can
                        // read the new values.
                        EventBus.getDefault().post(
                                new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                        EventBus.getDefault().post(
                                new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
                        goToMain();
                    }

                    @Override
                    protected void _onError(BN_Exception bnException) {
                        // Shows the server's error text through the application context, so it
                        // works even if the fragment is gone.
                        ToastUtil.showToast(CommonApplication.getAppContext(), bnException.getErrorDesc());
                    }
                },false,mLifeCycleEvents);
    }


}
