/*
 * Runs the second step of phone registration: the user enters a phone number, asks for an SMS
 * code, enters the code and a password, and submits. A fetch-code request saves the returned token
 * and starts a one-second countdown. A worker thread sends tick messages to the handler, which
 * updates the label and unlocks the button at zero. The remaining seconds and a start flag are
 * kept in the VERIFY_MOBILE preferences when the view is destroyed, so a recreated view resumes
 * the countdown. A successful registration stores the session values, may call verifyTurn, posts
 * completion events and then decides whether to reopen AC_Main before finishing.
 */
package com.brilano.dongchidi.activity.my;

import android.content.Intent;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.register.BN_Register;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.home.BN_VerifyTurn;
import com.brilano.dongchidi.bean.home.hm.HM_VerifyTurn;
import com.brilano.dongchidi.customview.ClearEditText;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class FG_Register_New_2 extends FG_SugarbeanBase {
  /** 密码是否可视 */
  private boolean pwdVisible = false;
  /** 组件是否已填充 */
  private boolean phoneFilled;
  /**
   * codeFilled and pwdFilled track the code and password fields the same way phoneFilled tracks
   * the phone field; updateRegisterButton and the register click read all three.
   */
  private boolean codeFilled;
  private boolean pwdFilled;
  /**
   * Seconds left before another code may be requested; 0 means no countdown has run or it has
   * ended, and onDestroyView saves it only when nonzero.
   */
  private int countdown = 0;
  /**
   * Loop condition of countdownTask. It starts true, and a resumed countdown sets it again. The
   * final tick, a send error or the end of the view clears it.
   */
  private boolean countingDown = true;
  /** Worker currently running countdownTask; an older worker exits once it is replaced. */
  private volatile Thread countdownThread;
  /**
   * The view fields and the two strings below are filled in by FG_Register_New_2_ViewBinding and
   * the views are set to null again by its unbind, which is why the handler checks tv_fetch_code
   * before touching it.
   */
  @BindView(R.id.iv_close)
  ImageView iv_close;
  @BindView(R.id.et_phone)
  ClearEditText et_phone;
  @BindView(R.id.ll_phone_code)
  LinearLayout ll_phone_code;
  @BindView(R.id.et_phone_code)
  ClearEditText et_phone_code;
  @BindView(R.id.tv_fetch_code)
  TextView tv_fetch_code;
  @BindView(R.id.ll_login_pwd)
  LinearLayout ll_login_pwd;
  @BindView(R.id.et_login_pwd)
  ClearEditText et_login_pwd;
  @BindView(R.id.btn_register)
  Button btn_register;
  @BindView(R.id.iv_eye)
  ImageView iv_eye;
  @BindString(R.string.after_second_send_verification_code)
  String afterSecondSendVerificationCode;
  @BindString(R.string.fetch_check_code)
  String getVerificationCode;

  /**
   * initCountdownState runs after createView because it changes the fetch-code view and may start
   * the countdown thread at once.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = createView(container);
    initCountdownState();
    return v;
  }

  @Override
  protected void masterHb() {

  }

  /**
   * Inflates fg_register_new_2 through the base class helpers and returns the view that
   * addChildView gives back.
   */
  protected View createView(ViewGroup container) {
    View v = bindView(R.layout.fg_register_new_2, container);
    return addChildView(v, "");
  }

  /**
   * 初始化获取验证码按钮状态
   */
  protected void initCountdownState() {
    // Hides the base class header view and first unlocks the fetch button; it is locked again only
    // if a saved countdown is still running.
    mHeadViewRelativeLayout.setVisibility(View.GONE);
    setFetchCodeEnabled(true);

    PrefStore checkedMobileSp =
        new PrefStore(getActivity(), "VERIFY_MOBILE");
    long resendTimeMillis =
        checkedMobileSp.getLong("VERIFY_MOBILE_DATE", 0L);
    int countdown =
        checkedMobileSp.getInt("VERIFY_MOBILE_COUNT", 0);
    long currentTime = new Date().getTime();
    int time = (int) ((currentTime - resendTimeMillis) / 1000);
    boolean needResumeCountdown =
        checkedMobileSp.getInt("VERIFY_MOBILE_START", 0) == 1;
    // Resumes only if a send was flagged and time is left. Example: 45 seconds saved, reopened 10
    // seconds later, gives time 10 and resumes at 35. Reopened 50 seconds later gives -5, so the
    // button stays enabled.
    if (needResumeCountdown && countdown - time < 60 && countdown - time > 0) {
      setFetchCodeEnabled(false);
      this.countdown = countdown - time;
      // countingDown is set again here, since the end of the previous view clears it.
      countingDown = true;
      countdownThread = new Thread(countdownTask);
      countdownThread.start();
    }
  }

  /**
   * Each of the three text watchers records whether its field is empty and then recolours the
   * register button; the button stays clickable either way.
   */
  @OnTextChanged(R.id.et_phone)
  void onTextChanged(CharSequence s, int start, int before, int count) {
    if (TextUtils.isEmpty(s)) {
      phoneFilled = false;
    } else {
      phoneFilled = true;
    }
    updateRegisterButton();
  }

  @OnTextChanged(R.id.et_phone_code)
  void textChangeCode(CharSequence s, int start, int before, int count) {
    if (TextUtils.isEmpty(s)) {
      codeFilled = false;
    } else {
      codeFilled = true;
    }
    updateRegisterButton();
  }

  @OnTextChanged(R.id.et_login_pwd)
  void textChangePassword(CharSequence s, int start, int before, int count) {
    if (TextUtils.isEmpty(s)) {
      pwdFilled = false;
    } else {
      pwdFilled = true;
    }
    updateRegisterButton();
  }

  /**
   * 更新注册按钮状态
   */
  protected void updateRegisterButton() {
    // Only the colours change here; the register click checks the same three flags again before it
    // does anything.
    if (phoneFilled && codeFilled && pwdFilled) {
      btn_register.setBackgroundColor(getResources().getColor(R.color.color_25));
      btn_register.setTextColor(getResources().getColor(R.color.color_05));
    } else {
      btn_register.setBackgroundColor(getResources().getColor(R.color.color_03));
      btn_register.setTextColor(getResources().getColor(R.color.color_02));
    }
  }

  /**
   * 获取验证码按钮状态
   *
   * @param enabled true 表示enabled  false 表示disable
   */
  protected void setFetchCodeEnabled(boolean enabled) {
    if (enabled) {
      tv_fetch_code.setTextColor(getResources().getColor(R.color.color_25));
      tv_fetch_code.setEnabled(true);
    } else {
      tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
      tv_fetch_code.setEnabled(false);
    }
  }

  /**
   * One handler for the close, fetch-code, password-eye and register views, chosen by view id.
   */
  @OnClick({ R.id.iv_close, R.id.tv_fetch_code, R.id.iv_eye, R.id.btn_register })
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.iv_close:
        finishActivity();
        break;

      // 发送验证码
      case R.id.tv_fetch_code:
        // The phone number is checked locally before any request is made, so an invalid number
        // only shows a toast.
        if (DeviceUtils.isMobileNumber(et_phone.getText().toString())) {
          if (ActivityStateUtil.isActivityAvailable(getActivity())) {
            ApiRequests.sendPhoneCode(getActivity(), et_phone.getText().toString(),
                1, TOKEN, new HttpSubscriber<String>(
                    getActivity()) {
                  @Override
                  protected void _onNext(String result) {
                    saveToken(result);
                  }

                  @Override
                  protected void _onError(BN_Exception exception) {
                    // The callback can arrive after the fragment has lost its activity, so the UI
                    // is touched only while getActivity() is non-null.
                    if (getActivity() != null) {
                      // Clearing countingDown stops any running worker loop, and the button is
                      // unlocked so the user can retry.
                      countingDown = false;
                      setFetchCodeEnabled(true);
                      ToastUtil.showToast(getActivity(), exception.getErrorDesc());
                    }
                  }

                /**
                 * 保存验证码token值：同样作为注册的校验码
                 *
                 * @param result
                 */
                protected void saveToken(String result) {
                  // The same token is later passed to registerSimple; in this class verifyToken
                  // stays null until a send succeeds.
                  verifyToken = result;
                  countdown = 60;
                  countingDown = true;
                  // Setting the start flag to 1 tells a later initCountdownState that a countdown
                  // was started and may be resumed.
                  new PrefStore(getActivity(), "VERIFY_MOBILE")
                      .put("VERIFY_MOBILE_START", Integer.valueOf(1));
                  setFetchCodeEnabled(false);
                  // Replacing countdownThread makes any older worker fail its identity check and
                  // stop, so only one thread ticks.
                  countdownThread = new Thread(countdownTask);
                  countdownThread.start();
                }
              }, false, FG_Register_New_2.this.mLifeCycleEvents);
          }
        } else {
          ToastUtil.showToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
        break;

      // 密码是否可视
      case R.id.iv_eye:
        // Toggles between masked and plain password text and swaps the eye icon to match.
        if (pwdVisible) {
          pwdVisible = false;
          iv_eye.setImageResource(R.drawable.icon_eyec);
          et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          pwdVisible = true;
          iv_eye.setImageResource(R.drawable.icon_eye);
          et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        break;
      case R.id.btn_register:
        if (phoneFilled & codeFilled & pwdFilled) {
          validateAndRegister(et_phone.getText().toString(),
              et_phone_code.getText().toString(), et_login_pwd.getText().toString());
        } else {
          ToastUtil.showToast(getActivity(), getResources().getString(R.string.register_info_not_null));
        }
        break;
      default:
        break;
    }
  }

  /**
   * 校验输入后注册
   *
   * @param tel 手机号
   * @param code 验证码
   * @param pwd 密码
   */
  private void validateAndRegister(String tel, String code, String pwd) {
    // Checks run in order (phone, then code, then password); the first failure shows its own toast
    // and nothing is sent.
    if (DeviceUtils.isMobileNumber(tel)) {
      if (DeviceUtils.isVerifyCode(code)) {
        if (DeviceUtils.isValidPassword(pwd)) {
          doRegister(tel, pwd, code);
        } else {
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
   * Stores the current time and the seconds left so initCountdownState can subtract the time that
   * has passed. Clearing countingDown ends the worker loop at its next check.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    PrefStore checkedMobileSp = new PrefStore(getActivity(), "VERIFY_MOBILE");
    long currentTime = new Date().getTime();
    if (countdown != 0) {
      checkedMobileSp.put("VERIFY_MOBILE_DATE", Long.valueOf(currentTime));
      checkedMobileSp.put("VERIFY_MOBILE_COUNT", Integer.valueOf(countdown));
    }
    countingDown = false;
    handler.removeCallbacks(countdownTask);
  }

  /**
   * 倒计时每秒一次的消息
   */
  private static final int MSG_COUNTDOWN_TICK = 3;

  /**
   * The no-argument Handler binds to the looper of the thread that builds the fragment, so ticks
   * sent from the worker thread update the views on that thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        case MSG_COUNTDOWN_TICK:
          // Starting from 60, the first tick shows 59 and the 60th tick reaches 0, unlocks the
          // button, restores the fetch label and stops the loop.
          countdown--;
          if (countdown <= 0) {

            // Messages can still be queued after unbind has cleared the views, hence the null
            // checks.
            if (tv_fetch_code != null) {
              setFetchCodeEnabled(true);
              if (!TextUtils.isEmpty(getVerificationCode)) {
                tv_fetch_code.setText(getVerificationCode);
              }
            }
            countingDown = false;
          } else {
            if (tv_fetch_code != null) {
              tv_fetch_code.setText(afterSecondSendVerificationCode
                  + countdown + ")");
            }
          }
          break;

        default:
          break;
      }
    }
  };
  /**
   * Each pass sends a tick and then sleeps one second, so the first tick arrives immediately after
   * start.
   */
  Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      // The loop ends when countingDown is cleared or when countdownThread points to a newer
      // worker. Without the identity check, two live workers would count down twice as fast.
      while (countingDown && Thread.currentThread() == countdownThread) {
        handler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
        try {
          Thread.sleep(1 * 1000);
        } catch (InterruptedException e) {
          // An interrupt does not stop the loop; only countingDown or a newer worker does.
          e.printStackTrace();
        }
      }
    }
  };
  /** 发送验证码接口返回的token，注册时需要 */
  protected String verifyToken;

  /**
   * Sends phone, password, code and the saved verifyToken to registerSimple. On success it stores
   * the session values and posts the completion events, then finishes the activity through one of
   * two branches.
   */
  protected void doRegister(String phone, String password, String authCode) {

    if (ActivityStateUtil.isActivityAvailable(getActivity())) {
      ApiRequests.registerSimple(getActivity(), phone, password, authCode, verifyToken,
          new HttpSubscriber<BN_Register>(getActivity(), true) {
            @Override
            protected void _onNext(BN_Register result) {
              onRegisterSuccess(result);
            }

            @Override
            protected void _onError(BN_Exception exception) {
              // Uses the application context, so the toast does not depend on the fragment still
              // being attached.
              ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            protected void onRegisterSuccess(final BN_Register result) {
              // Device registration is sent and forgotten; both its result and its error are
              // ignored.
              SystemRequests.registerDevice(getActivity(),
                  new HttpSubscriber<BN_BaseObj>(getActivity()) {

                    @Override
                    protected void _onNext(BN_BaseObj result) {
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {

                    }
                  }, false, null);

              // Session values are written before the branch, so both the selfApp and other paths
              // see the new login state.
              userSharedPreferences.put("LOGIN_TYPE", "login_mobile");
              userSharedPreferences.put("S_USER_TOKEN", result.getGuid());
              userSharedPreferences.put("isLogin", true);
              userSharedPreferences.put("hav_nickName",
                  result.isHavNickName());
              userSharedPreferences.put("THIRD_LOGIN", result.isThird());
              userSharedPreferences.put("PWD_LOGIN", result.isHavPwd());
              userSharedPreferences.put("ENCRYPT_USER_ID", result.getEncryptUserID());
              userSharedPreferences.put("UNION_USER", result.isUnionUser());
              userSharedPreferences.put("CITY_NAME", result.getCityName());
              userSharedPreferences.put("CAB_BUY", result.isBuy());

              if (selfApp()) {
                getUserInfo();
                HM_VerifyTurn getHm = new HM_VerifyTurn(1,
                    DeviceUtils.getVersionName(getActivity()),
                    DeviceUtils.getMetaData(getActivity(), "UMENG_CHANNEL"),
                    getResources().getString(R.string.app_type), CITY_NAME);
                // The success flag is reset before the request, so a failed verifyTurn leaves it
                // false.
                appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                ApiRequests.verifyTurn(getActivity(), getHm,
                    new HttpSubscriber<BN_VerifyTurn>(getActivity()) {
                      @Override
                      protected void _onNext(BN_VerifyTurn verifyTurn) {
                        onVerifyTurnSuccess(verifyTurn);
                      }

                      @Override
                      protected void _onError(BN_Exception exception) {
                        // On failure the completion events are still posted and the activity
                        // finishes, but AC_Main is not started.
                        if (getActivity() != null) {
                          appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                          EventBus.getDefault()
                              .post(new ET_RegsiterOrLoginSpecailLogic(
                                  ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                          EventBus.getDefault()
                              .post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
                          cancelCountdownAndFinish();
                        }
                      }

                      protected void onVerifyTurnSuccess(BN_VerifyTurn verifyTurn) {
                        EventBus.getDefault()
                            .post(new ET_RegsiterOrLoginSpecailLogic(
                                ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                        EventBus.getDefault()
                            .post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
                        // The old VERIFY_TURN value is read before it is overwritten, because it
                        // is compared with the new one below.
                        boolean isNeedAssign = appSharedPreferences.getBoolean("VERIFY_TURN", false);
                        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", true);
                        appSharedPreferences.put("VERIFY_TURN", verifyTurn.isOpen());
                        appSharedPreferences.put("VERIFY_TURN_MODULE", verifyTurn.getModule());
                        boolean needLogin = appSharedPreferences.getBoolean("isLogin", false);
                        Log.i("needLogin", needLogin + "");
                        // AC_Main is restarted when isLogin is set, or else when VERIFY_TURN
                        // changed; for example, stored false and returned true differ, so AC_Main
                        // starts.
                        if (needLogin) {
                          Intent intent = new Intent(getActivity(), AC_Main.class);
                          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                              | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                          startActivity(intent);
                        } else {
                          Log.i("needLogin", isNeedAssign + "," + verifyTurn.isOpen());
                          if (isNeedAssign != verifyTurn.isOpen()) {
                            Intent intent = new Intent(getActivity(), AC_Main.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                          }
                        }

                        // The activity finishes first; a first login then opens the
                        // profile-completion screen only when the verify turn is closed.
                        cancelCountdownAndFinish();
                        if (result.isFirstLogin()) {
                          boolean b = verifyTurn.isOpen();
                          if (!b) {
                            openImproveInfo(true);
                          }
                        }
                      }
                    }, false, FG_Register_New_2.this.mLifeCycleEvents);
              } else {

                // Without selfApp, the events are posted and a first login always opens the
                // profile-completion screen before the activity finishes.
                EventBus.getDefault()
                    .post(new ET_RegsiterOrLoginSpecailLogic(
                        ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                EventBus.getDefault()
                    .post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
                if (result.isFirstLogin()) {
                  openImproveInfo(true);
                }
                cancelCountdownAndFinish();
              }
            }
          }, false, mLifeCycleEvents);
    }
  }

  /**
   * Builds the arguments of FG_Improve_PersonInfo from isFrom and shows it inside an
   * AC_ContainFGBase activity.
   */
  protected void openImproveInfo(boolean isFrom) {
    Bundle b = FG_Improve_PersonInfo.createArguments(isFrom);
    startActivity(AC_ContainFGBase.createIntent(getActivity(),
        FG_Improve_PersonInfo.class.getName(), "", b));
  }

  /**
   * Stops the countdown and clears the start flag, so a later view does not resume it even though
   * onDestroyView still saves the count. Then it finishes the activity.
   */
  protected void cancelCountdownAndFinish() {
    countingDown = false;
    handler.removeCallbacks(countdownTask);
    PrefStore checkedMobileSp = new PrefStore(getActivity(), "VERIFY_MOBILE");
    checkedMobileSp.put("VERIFY_MOBILE_START", Integer.valueOf(0));
    finishActivity();
  }
}
