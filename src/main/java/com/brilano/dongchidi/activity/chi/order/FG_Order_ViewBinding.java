/*
 * Butter Knife binding for FG_Order. The constructor looks up the tab strip and the ViewPager in
 * the inflated view and stores them in the fragment's fields, and it fails if either id is missing
 * or has the wrong type. unbind clears both fields and the target.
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

public class FG_Order_ViewBinding<T extends FG_Order> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Order_ViewBinding(T target, View source) {
    this.target = target;

    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_indicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
