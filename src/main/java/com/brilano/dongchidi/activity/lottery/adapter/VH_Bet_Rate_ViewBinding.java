/*
 * Assigns VH_Bet_Rate.tv_rate from the source view when constructed and clears it on unbind, after
 * which this binding cannot be used again.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Bet_Rate_ViewBinding<T extends VH_Bet_Rate> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bet_Rate_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if source has no tv_rate view or that view is not a TextView; the quoted text names
    // the field in the error.
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rate = null;

    this.target = null;
  }
}
