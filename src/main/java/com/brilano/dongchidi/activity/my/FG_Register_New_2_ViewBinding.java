/*
 * Connects the register fragment's views to its fields and handlers. The constructor finds each
 * required view by id and casts it into the target's field. It attaches click listeners that
 * forward to onClick and text watchers that forward to the three text-change methods, and it loads
 * two strings from resources. Every listened view and watcher is kept in a field here so unbind
 * can detach exactly those listeners. unbind then clears the target's view fields and drops the
 * target. The constructor must run before any handler can fire, and unbind may run only once.
 */
package com.brilano.dongchidi.activity.my;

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
 * T is bound to FG_Register_New_2, so the same binding works for that class and its subclasses.
 */
public class FG_Register_New_2_ViewBinding<T extends FG_Register_New_2> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The view and watcher fields below exist only so unbind can remove the listeners this
   * constructor added.
   */
  private View tvFetchCodeView;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View etPhoneCodeView;

  private TextWatcher etPhoneCodeTextWatcher;

  private View btnRegisterView;

  private View etLoginPwdView;

  private TextWatcher etLoginPwdTextWatcher;

  private View ivCloseView;

  private View ivEyeView;

  /**
   * findRequiredView fails with the given description when a view id is missing from the layout,
   * so a layout without any of these ids cannot be bound.
   */
  @UiThread
  public FG_Register_New_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished dispatching, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    etPhoneView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty because the
    // fragment reacts to the new text alone.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    // The two layout containers are only assigned to fields; no listener is attached, so unbind
    // only clears the field.
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    etPhoneCodeView = view;
    etPhoneCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeCode(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    tvFetchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_login_pwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd' and method 'textChangePassword'");
    target.et_login_pwd = Utils.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'", ClearEditText.class);
    etLoginPwdView = view;
    etLoginPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangePassword(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The strings come from the source view's resources and fill the two @BindString fields the
    // handler uses for its labels.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // View fields are cleared first; the listeners are then removed through the references stored
    // in this object, since the target's fields are now null.
    target.iv_close = null;
    target.et_phone = null;
    target.ll_phone_code = null;
    target.et_phone_code = null;
    target.tv_fetch_code = null;
    target.ll_login_pwd = null;
    target.et_login_pwd = null;
    target.btn_register = null;
    target.iv_eye = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etPhoneCodeView).removeTextChangedListener(etPhoneCodeTextWatcher);
    etPhoneCodeTextWatcher = null;
    etPhoneCodeView = null;
    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    ((TextView) etLoginPwdView).removeTextChangedListener(etLoginPwdTextWatcher);
    etLoginPwdTextWatcher = null;
    etLoginPwdView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;

    // Dropping the target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
