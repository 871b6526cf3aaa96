/*
 * Connects FG_StoreHomePage to its layout: the constructor finds each required view under the
 * given root, casts it and stores it in the fragment's fields, and unbind clears them again. The
 * live card and the looking-hint text also get debounced click listeners that forward to the
 * fragment's onClick. The constructor must run before the fragment touches those fields, and
 * unbind may be called only once.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_StoreHomePage_ViewBinding<T extends FG_StoreHomePage> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View cvLiveView;

  private View tvLookingHintView;

  @UiThread
  public FG_StoreHomePage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_live, "field 'cv_live' and method 'onClick'");
    target.cv_live = Utils.castView(view, R.id.cv_live, "field 'cv_live'", CardView.class);
    cvLiveView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a fast double tap on the card calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_icon, "field 'ivLiveIcon'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLookingHintTime = Utils.findRequiredViewAsType(source, R.id.tv_looking_hint_time, "field 'tvLookingHintTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_looking_hint, "field 'tvLookingHint' and method 'onClick'");
    target.tvLookingHint = Utils.castView(view, R.id.tv_looking_hint, "field 'tvLookingHint'", TextView.class);
    tvLookingHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLookingHint = Utils.findRequiredViewAsType(source, R.id.ll_looking_hint, "field 'llLookingHint'", LinearLayout.class);
    target.gvProduct = Utils.findRequiredViewAsType(source, R.id.gv_product, "field 'gvProduct'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.scrollView = null;
    target.tv_notice = null;
    target.cv_live = null;
    target.ivLiveIcon = null;
    target.tvLiveTitle = null;
    target.tvLookingHintTime = null;
    target.tvLookingHint = null;
    target.llLookingHint = null;
    target.gvProduct = null;

    // Listeners are removed before the views are dropped so the views stop holding a reference to
    // target.
    cvLiveView.setOnClickListener(null);
    cvLiveView = null;
    tvLookingHintView.setOnClickListener(null);
    tvLookingHintView = null;

    this.target = null;
  }
}
