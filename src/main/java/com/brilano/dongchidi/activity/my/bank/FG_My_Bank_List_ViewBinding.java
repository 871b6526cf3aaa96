/*
 * Connects FG_My_Bank_List to its layout: the bank ListView and the add-bank row are looked up by
 * id and stored in the fragment's fields. A tap on that row calls the fragment's onClick. unbind
 * undoes this and may run only once.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_My_Bank_List_ViewBinding<T extends FG_My_Bank_List> implements Unbinder {
  protected T target;

  private View viewRlAddBank;

  @UiThread
  public FG_My_Bank_List_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvBank = Utils.findRequiredViewAsType(source, R.id.lv_bank, "field 'lvBank'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rlAddBank' and method 'onClick'");
    target.rlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'rlAddBank'", RelativeLayout.class);
    viewRlAddBank = view;
    // ButterKnife's debouncing listener drops taps that arrive right after one it has just
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBank = null;
    target.rlAddBank = null;

    // The listener is detached before the reference is dropped, so the row no longer calls into an
    // unbound fragment.
    viewRlAddBank.setOnClickListener(null);
    viewRlAddBank = null;

    this.target = null;
  }
}
