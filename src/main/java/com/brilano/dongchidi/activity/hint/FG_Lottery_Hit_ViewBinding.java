/*
 * Binds FG_Lottery_Hit's iv_redpacket from source in the constructor and clears it in unbind,
 * which throws IllegalStateException if called a second time.
 */
package com.brilano.dongchidi.activity.hint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Lottery_Hit_ViewBinding<T extends FG_Lottery_Hit> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_Hit_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_redpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since it is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_redpacket = null;

    this.target = null;
  }
}
