/*
 * Butter Knife binding for FG_Find_Module. The constructor looks up the required ll_module
 * LinearLayout in the source view and assigns it to the target. unbind clears that field and the
 * target reference, and throws if it is called a second time.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_Module_ViewBinding<T extends FG_Find_Module> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Find_Module_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_module = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'll_module'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_module = null;

    this.target = null;
  }
}
