/*
 * Butter Knife binder for FG_LiveTab_Page: the constructor looks up the tab strip and pager in the
 * inflated view and assigns them to the fragment, and unbind clears them. Calling unbind twice
 * throws, because the first call drops the target.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;

public class FG_LiveTab_Page_ViewBinding<T extends FG_LiveTab_Page> implements Unbinder {
  protected T target;

  @UiThread
  public FG_LiveTab_Page_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_indicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
