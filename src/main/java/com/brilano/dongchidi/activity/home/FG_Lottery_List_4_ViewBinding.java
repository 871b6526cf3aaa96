/*
 * Fills the ViewPager and indicator-row fields of a FG_Lottery_List_4 from its inflated layout,
 * and each lookup throws if its id is missing. unbind clears both fields. It can run only once,
 * because it sets target to null and throws on any later call.
 */
package com.brilano.dongchidi.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Lottery_List_4_ViewBinding<T extends FG_Lottery_List_4> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_List_4_ViewBinding(T target, View source) {
    this.target = target;

    target.vp_lottery = Utils.findRequiredViewAsType(source, R.id.vp_lottery, "field 'vp_lottery'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_lottery = null;
    target.ll_points = null;
  }
}
