/*
 * Butter Knife binding for the first password-recovery fragment. Its constructor finds the
 * required views and assigns them, including the two LinearLayout containers, to the fragment. It
 * also routes text changes from the phone and code fields and clicks on fetch-code, the hint text
 * and Next to the fragment's handlers. unbind clears the fields, detaches each listener and drops
 * the target.
 */
package com.brilano.dongchidi.activity.my.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

/**
 * Stores the target and the listened-to views between construction and unbind.
 */
public class FG_Find_Pwd_ViewBinding<T extends FG_Find_Pwd> implements Unbinder {
  protected T target;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View etPhoneCodeView;

  private TextWatcher etPhoneCodeTextWatcher;

  private View tvFetchCodeView;

  /**
   * Kept because here the hint text also gets a click listener that unbind must remove.
   */
  private View tvNoPwdLoginHintView;

  private View btnNextView;

  /**
   * Runs on the UI thread after inflation; a missing or wrongly typed view stops binding with an
   * exception.
   */
  @UiThread
  public FG_Find_Pwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    etPhoneView = view;
    // Each keystroke in the phone field reaches the fragment's onTextChanged; the before and after
    // callbacks do nothing.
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
    // The container layouts only receive references; no listener is attached to them.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode' and method 'textChangeCode'");
    target.etPhoneCode = Utils.castView(view, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    etPhoneCodeView = view;
    // Changes to the code field are forwarded to textChangeCode.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    // Unlike in step two, the hint text is clickable and dispatches to the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login_hint, "field 'tvNoPwdLoginHint' and method 'onClick'");
    target.tvNoPwdLoginHint = Utils.castView(view, R.id.tv_no_pwd_login_hint, "field 'tvNoPwdLoginHint'", TextView.class);
    tvNoPwdLoginHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // Next goes through the debouncing listener, so a quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both strings come from the source view's resources when binding takes place.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seven fragment fields set in the constructor are cleared here.
    target.etPhone = null;
    target.llPhone = null;
    target.etPhoneCode = null;
    target.tvFetchCode = null;
    target.llPhoneCode = null;
    target.tvNoPwdLoginHint = null;
    target.btn_next = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etPhoneCodeView).removeTextChangedListener(etPhoneCodeTextWatcher);
    etPhoneCodeTextWatcher = null;
    etPhoneCodeView = null;
    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    // Detaching the click listener releases the anonymous class's reference to the fragment.
    tvNoPwdLoginHintView.setOnClickListener(null);
    tvNoPwdLoginHintView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Clearing target makes any later unbind call fail fast.
    this.target = null;
  }
}
