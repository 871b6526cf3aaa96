/*
 * Wires FG_Bind_Mobile to its inflated layout. The constructor looks up the phone-number and code
 * inputs, the fetch-code text and the confirm button, gives the two clickable views debounced
 * listeners that both forward to target.onClick, and copies two resource strings into the target.
 * unbind reverses this and may run only once after construction.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Bind_Mobile_ViewBinding<T extends FG_Bind_Mobile> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after the target's matching field has been
   * nulled; the same applies to viewBtnCert.
   */
  private View viewTvFetchCode;

  private View viewBtnCert;

  @UiThread
  public FG_Bind_Mobile_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // findRequiredView throws if the id is absent from the layout; the quoted text only labels
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    viewTvFetchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cert, "field 'btnCert' and method 'onClick'");
    target.btnCert = Utils.castView(view, R.id.btn_cert, "field 'btnCert'", Button.class);
    viewBtnCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Both strings are resolved once at bind time, so the fragment gets the text for the
    // configuration in effect when binding ran.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNum = null;
    target.tv_fetch_code = null;
    target.etPhoneCode = null;
    target.btnCert = null;

    viewTvFetchCode.setOnClickListener(null);
    viewTvFetchCode = null;
    viewBtnCert.setOnClickListener(null);
    viewBtnCert = null;

    this.target = null;
  }
}
