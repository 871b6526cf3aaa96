/*
 * Looks up four views of an FG_FoodEatCode by id and stores each into the target's matching field,
 * cast to its declared type. unbind later nulls those fields and drops the target, so it must
 * follow construction and run once. A missing id or a wrong view type makes ButterKnife's lookup
 * throw during construction.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ChangeTextViewSpace;

public class FG_FoodEatCode_ViewBinding<T extends FG_FoodEatCode> implements Unbinder {
  protected T target;

  @UiThread
  public FG_FoodEatCode_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", ChangeTextViewSpace.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llCodeHint = Utils.findRequiredViewAsType(source, R.id.ll_code_hint, "field 'llCodeHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.llCodeHint = null;

    this.target = null;
  }
}
