/*
 * Connects FG_Register to its layout: the constructor looks up each view by id, stores it in the
 * fragment's fields, attaches text watchers that forward to the three text handlers, and attaches
 * click listeners that forward to onClick. It also loads the two countdown strings from the source
 * view's resources. unbind reverses this: it nulls the fragment's view fields, detaches every
 * watcher and listener from the views it kept, and marks itself cleared, so a second call throws.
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
 * Bound to one fragment instance; that fragment's fields are written directly, so they must not be
 * private.
 */
public class FG_Register_ViewBinding<T extends FG_Register> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each watched or clicked view is kept alongside its listener, so unbind can detach the exact
   * listener it added.
   */
  private TextWatcher etPhoneWatcher;
  private View etPhoneView;

  private TextWatcher etPhoneCodeWatcher;
  private View etPhoneCodeView;

  private View fetchCodeView;

  private TextWatcher etLoginPwdWatcher;
  private View etLoginPwdView;

  private View btnRegisterView;

  private View ivSelectedView;

  private View ivEyeView;

  private View serviceProtoclView;

  @UiThread
  public FG_Register_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and castView checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    etPhoneView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.ll_phone_code, "field 'll_phone_code'");
    target.ll_phone_code = Utils.castView(view, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    etPhoneCodeView = view;
    etPhoneCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeCode(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneCodeWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    fetchCodeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'll_login_pwd'");
    target.ll_login_pwd = Utils.castView(view, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd' and method 'textChangePassword'");
    target.et_login_pwd = Utils.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'", ClearEditText.class);
    etLoginPwdView = view;
    etLoginPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangePassword(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginPwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'iv_selected' and method 'onClick'");
    target.iv_selected = Utils.castView(view, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_money, "field 'tv_give_money'");
    target.tv_give_money = Utils.castView(view, R.id.tv_give_money, "field 'tv_give_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_give_money, "field 'll_give_money'");
    target.ll_give_money = Utils.castView(view, R.id.ll_give_money, "field 'll_give_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_hb, "field 'tv_register_hb'");
    target.tv_register_hb = Utils.castView(view, R.id.tv_register_hb, "field 'tv_register_hb'", TextView.class);
    // The agreement row gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_service_protocl, "method 'onClick'");
    serviceProtoclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Both strings come from the layout's resources and fill the fields used by the countdown
    // label.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, which the countdown handler checks before
    // touching tv_fetch_code.
    target.ll_phone = null;
    target.et_phone = null;
    target.ll_phone_code = null;
    target.et_phone_code = null;
    target.tv_fetch_code = null;
    target.ll_login_pwd = null;
    target.et_login_pwd = null;
    target.btn_register = null;
    target.iv_selected = null;
    target.iv_eye = null;
    target.tv_give_money = null;
    target.ll_give_money = null;
    target.tv_register_hb = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;

    ((TextView) etPhoneCodeView).removeTextChangedListener(etPhoneCodeWatcher);
    etPhoneCodeWatcher = null;
    etPhoneCodeView = null;
    fetchCodeView.setOnClickListener(null);
    fetchCodeView = null;

    ((TextView) etLoginPwdView).removeTextChangedListener(etLoginPwdWatcher);
    etLoginPwdWatcher = null;
    etLoginPwdView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    serviceProtoclView.setOnClickListener(null);
    serviceProtoclView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
