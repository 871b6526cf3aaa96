/*
 * ButterKnife binding for FG_SendFoodEvaluate that fills lvEvaluate from the inflated layout and
 * clears it again in unbind, which may run only once.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SendFoodEvaluate_ViewBinding<T extends FG_SendFoodEvaluate> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SendFoodEvaluate_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no lv_evaluate view of the ListView type.
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvEvaluate = null;

    this.target = null;
  }
}
