/*
 * Binds the fragment's WebView from the inflated layout and clears it again on unbind; unbind may
 * run only once per binding.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Lottery_Arithmetic_ViewBinding<T extends FG_Lottery_Arithmetic> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_Arithmetic_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if wl_lottery_arithmetic is missing from source or is not a
    // WebView, so a layout change shows up here at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_lottery_arithmetic, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
