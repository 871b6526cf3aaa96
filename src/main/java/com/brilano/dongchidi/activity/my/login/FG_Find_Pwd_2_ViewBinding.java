/*
 * Butter Knife binding for the recovery step-two fragment. The constructor finds each required
 * view in the inflated layout, stores it into the fragment's fields, and forwards text changes and
 * clicks to the fragment's handler methods. It also fills the two bound strings from resources.
 * unbind reverses this by clearing the fragment fields and detaching every listener, and calling
 * it a second time throws.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

/**
 * Holds the fragment until unbind; the private View fields keep the views that got listeners so
 * unbind can detach them.
 */
public class FG_Find_Pwd_2_ViewBinding<T extends FG_Find_Pwd_2> implements Unbinder {
  protected T target;

  private View etPhoneCodeView;

  private TextWatcher etPhoneCodeTextWatcher;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View tvFetchCodeView;

  private View btnNextView;

  private View ivCloseView;

  /**
   * Must run on the UI thread after the layout is inflated; Butter Knife's findRequiredView throws
   * if any listed id is missing from source.
   */
  @UiThread
  public FG_Find_Pwd_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded; the fragment updates hasPhone and restyles Next from
        // here.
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
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode' and method 'textChangeCode'");
    target.etPhoneCode = Utils.castView(view, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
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
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tvFetchCode' and method 'onClick'");
    target.tvFetchCode = Utils.castView(view, R.id.tv_fetch_code, "field 'tvFetchCode'", TextView.class);
    tvFetchCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The hint has no listener, so it is looked up straight as its type without keeping a View
    // reference.
    target.tvNoPwdLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_login_hint, "field 'tvNoPwdLoginHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close button only gets a click listener; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Strings are read from the layout's resources at bind time, so they follow the current locale
    // and configuration.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are nulled first, so later code, such as the countdown handler, sees null
    // views instead of detached ones.
    target.etPhone = null;
    target.etPhoneCode = null;
    target.tvFetchCode = null;
    target.tvNoPwdLoginHint = null;
    target.btn_next = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etPhoneCodeView).removeTextChangedListener(etPhoneCodeTextWatcher);
    etPhoneCodeTextWatcher = null;
    etPhoneCodeView = null;
    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
