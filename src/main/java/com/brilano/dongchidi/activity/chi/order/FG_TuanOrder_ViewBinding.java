/*
 * Binds the group order screen's tab strip and view pager to its fields and clears them on unbind.
 * Either lookup throws if its ID is missing from the layout, and calling unbind twice throws
 * because the target is nulled after the first call.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;

public class FG_TuanOrder_ViewBinding<T extends FG_TuanOrder> implements Unbinder {
  protected T target;

  @UiThread
  public FG_TuanOrder_ViewBinding(T target, View source) {
    this.target = target;

    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls both fields so the fragment keeps no views after unbind.
    target.title_indicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
