/*
 * Connects the views of the layout given as source to an FG_Login_New_2 instance. The constructor
 * finds each required view by id and stores it in the target's field. Editable fields get a
 * watcher and tappable views get a debouncing click listener, both forwarding to the target, and
 * two strings are copied from resources. unbind reverses all of this. It may be called once,
 * because it finally clears target and a second call throws.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

/**
 * Wires FG_Login_New_2's fields, text watchers and click handlers to fg_login_new_2.
 */
public class FG_Login_New_2_ViewBinding<T extends FG_Login_New_2> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it to reject a
   * second call.
   */
  protected T target;

  /**
   * Each view* field holds a view that was given a click listener, kept only so unbind can detach
   * the listener. Views bound by type alone have no such field.
   */
  private View viewIvClose;

  private View viewIvEye;

  private View viewBtnLogin;

  private View viewTvQuickRegister;

  private View viewTvForgotPwd;

  private View viewIvHuawei;

  private View viewIvWeixin;

  private View viewIvQq;

  private View viewIvSina;

  private View viewTvAccountLogin;

  private View viewTvNoPwdLogin;

  private View viewTvFetchCode;

  /**
   * The field and its watcher are kept as a pair, so unbind can remove exactly the watcher added
   * here.
   */
  private View viewEtPhoneText;
  private TextWatcher viewEtPhoneWatcher;

  private View viewEtPhoneCodeText;
  private TextWatcher viewEtPhoneCodeWatcher;

  private View viewEtLoginPwdText;
  private TextWatcher viewEtLoginPwdWatcher;

  private View viewEtLoginNameText;
  private TextWatcher viewEtLoginNameWatcher;

  /**
   * Runs on the UI thread, with source as the root of the inflated layout. Every lookup is
   * required, so a layout that lacks any of these ids fails here instead of leaving a null field
   * behind.
   */
  @UiThread
  public FG_Login_New_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and is used in the error raised when the id
    // is not found.
    view = Utils.findRequiredView(source, R.id.et_login_name, "field 'et_login_name' and method 'textChangeName'");
    // castView checks that the view is a ClearEditText and reports the field name if it is not.
    target.et_login_name = Utils.castView(view, R.id.et_login_name, "field 'et_login_name'", ClearEditText.class);
    viewEtLoginNameText = view;
    // Only onTextChanged forwards, passing its four arguments (text, start, before, count)
    // unchanged to the target. The other two callbacks do nothing.
    viewEtLoginNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeName(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtLoginNameWatcher);
    // The layout id is et_login_pwd but the target field is et_password. The description and
    // unbind both use the field name.
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'et_password' and method 'textChangePwd'");
    target.et_password = Utils.castView(view, R.id.et_login_pwd, "field 'et_password'", ClearEditText.class);
    viewEtLoginPwdText = view;
    viewEtLoginPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangePwd(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtLoginPwdWatcher);
    // The phone number field and the SMS code field below get the same kind of forwarding watcher,
    // each calling its own handler on the target.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'textChangeMobile'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    viewEtPhoneText = view;
    viewEtPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeMobile(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeMobileCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    viewEtPhoneCodeText = view;
    viewEtPhoneCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeMobileCode(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPhoneCodeWatcher);
    // Every tappable view forwards to the same target.onClick(View), which must tell the views
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's debouncing listener shares one enabled flag among all such listeners. After a
    // click it drops further clicks on any bound view until a re-enable posted to the main thread
    // has run, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two arrows are bound by type only, with no listener, so they need no view* field.
    target.iv_arrow_pwd_login = Utils.findRequiredViewAsType(source, R.id.iv_arrow_pwd_login, "field 'iv_arrow_pwd_login'", ImageView.class);
    target.iv_arrow_msg_login = Utils.findRequiredViewAsType(source, R.id.iv_arrow_msg_login, "field 'iv_arrow_msg_login'", ImageView.class);
    // The third-party icons and the login button below are wired the same way and reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'onClick'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onClick'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'iv_sina' and method 'onClick'");
    target.iv_sina = Utils.castView(view, R.id.iv_sina, "field 'iv_sina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The containers for the login modes are bound by type only. The target gets direct handles to
    // them but no events.
    target.ll_account_login = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'll_account_login'", LinearLayout.class);
    target.ll_login_pwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    target.ll_no_pwd_login = Utils.findRequiredViewAsType(source, R.id.ll_no_pwd_login, "field 'll_no_pwd_login'", LinearLayout.class);
    target.ll_login_name = Utils.findRequiredViewAsType(source, R.id.ll_login_name, "field 'll_login_name'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    // Here iv_huawei gets a click listener. In the FG_Login binding it is bound by type only.
    view = Utils.findRequiredView(source, R.id.iv_huawei, "field 'iv_huawei' and method 'onClick'");
    target.iv_huawei = Utils.castView(view, R.id.iv_huawei, "field 'iv_huawei'", ImageView.class);
    viewIvHuawei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_login_type is bound without a listener, and so is the hint text further down.
    target.ll_login_type = Utils.findRequiredViewAsType(source, R.id.ll_login_type, "field 'll_login_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tv_account_login' and method 'onClick'");
    target.tv_account_login = Utils.castView(view, R.id.tv_account_login, "field 'tv_account_login'", TextView.class);
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login' and method 'onClick'");
    target.tv_no_pwd_login = Utils.castView(view, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login'", TextView.class);
    viewTvNoPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_register, "field 'tv_quick_register' and method 'onClick'");
    target.tv_quick_register = Utils.castView(view, R.id.tv_quick_register, "field 'tv_quick_register'", TextView.class);
    viewTvQuickRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd' and method 'onClick'");
    target.tv_forgot_pwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd'", TextView.class);
    viewTvForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_no_pwd_login_hint is found by type alone and is never given a listener.
    target.tv_no_pwd_login_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_login_hint, "field 'tv_no_pwd_login_hint'", TextView.class);
    // The fetch-code button's click reaches onClick like the others. This binding gives it no
    // separate handler.
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    viewTvFetchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows finish the field bindings. None of them has a listener, so unbind only
    // clears the target fields.
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.ll_third_login_line = Utils.findRequiredViewAsType(source, R.id.ll_third_login_line, "field 'll_third_login_line'", LinearLayout.class);
    target.ll_forgot_or_rest_pwd = Utils.findRequiredViewAsType(source, R.id.ll_forgot_or_rest_pwd, "field 'll_forgot_or_rest_pwd'", LinearLayout.class);

    // Two string resources are copied into target fields once, at bind time, read through the
    // source view's resources.
    Resources res = source.getResources();
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
  }

  /**
   * A subclass that overrides unbind must call this one. It throws if the bindings have already
   * been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field set in the constructor, so the target keeps no references to the
    // views. The two copied strings are left in place.
    target.et_login_name = null;
    target.et_password = null;
    target.et_phone = null;
    target.et_phone_code = null;
    target.iv_close = null;
    target.iv_eye = null;
    target.iv_arrow_pwd_login = null;
    target.iv_arrow_msg_login = null;
    target.iv_weixin = null;
    target.iv_qq = null;
    target.iv_sina = null;
    target.login = null;
    target.ll_account_login = null;
    target.ll_login_pwd = null;
    target.ll_no_pwd_login = null;
    target.ll_login_name = null;
    target.ll_phone = null;
    target.ll_phone_code = null;
    target.iv_huawei = null;
    target.ll_login_type = null;
    target.tv_account_login = null;
    target.tv_no_pwd_login = null;
    target.tv_quick_register = null;
    target.tv_forgot_pwd = null;
    target.tv_no_pwd_login_hint = null;
    target.tv_fetch_code = null;
    target.ll_third_login = null;
    target.ll_third_login_line = null;
    target.ll_forgot_or_rest_pwd = null;

    // Detaches each click listener, which also drops the listener's reference back to the target.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvQuickRegister.setOnClickListener(null);
    viewTvQuickRegister = null;
    viewTvForgotPwd.setOnClickListener(null);
    viewTvForgotPwd = null;
    viewIvHuawei.setOnClickListener(null);
    viewIvHuawei = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
    viewTvNoPwdLogin.setOnClickListener(null);
    viewTvNoPwdLogin = null;
    viewTvFetchCode.setOnClickListener(null);
    viewTvFetchCode = null;
    ((TextView) viewEtPhoneText).removeTextChangedListener(viewEtPhoneWatcher);
    // Each watcher is removed using the exact instance saved at bind time, because removal matches
    // by object.
    viewEtPhoneWatcher = null;
    viewEtPhoneText = null;
    ((TextView) viewEtPhoneCodeText).removeTextChangedListener(viewEtPhoneCodeWatcher);
    viewEtPhoneCodeWatcher = null;
    viewEtPhoneCodeText = null;
    ((TextView) viewEtLoginPwdText).removeTextChangedListener(viewEtLoginPwdWatcher);
    viewEtLoginPwdWatcher = null;
    viewEtLoginPwdText = null;
    ((TextView) viewEtLoginNameText).removeTextChangedListener(viewEtLoginNameWatcher);
    viewEtLoginNameWatcher = null;
    viewEtLoginNameText = null;

    // Cleared last, so any later unbind call is rejected by the check at the top.
    this.target = null;
  }
}
