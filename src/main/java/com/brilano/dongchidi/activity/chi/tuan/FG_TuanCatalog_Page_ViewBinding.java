/*
 * Binds the two views of FG_TuanCatalog_Page. The constructor looks up title_indicator and
 * mViewPager in the inflated layout and writes them into the fragment, and unbind sets them back
 * to null. unbind works once only: a second call throws IllegalStateException because target is
 * already null.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;

public class FG_TuanCatalog_Page_ViewBinding<T extends FG_TuanCatalog_Page> implements Unbinder {
  protected T target;

  @UiThread
  public FG_TuanCatalog_Page_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the error message if the view is missing or of another type.
    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_indicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
