/*
 * Butter Knife binder for FG_Live_Page_Chi: it assigns the live icon and page container to the
 * fragment and routes clicks on the icon to target.onClick. It keeps the icon view so that unbind
 * can detach the listener after the fragment fields are cleared.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Live_Page_Chi_ViewBinding<T extends FG_Live_Page_Chi> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can remove its listener even after target.ivLive is nulled.
   */
  private View ivLiveView;

  @UiThread
  public FG_Live_Page_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onClick'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    ivLiveView = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks opens the new live page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.llLivePage = Utils.findRequiredViewAsType(source, R.id.ll_live_page, "field 'llLivePage'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLive = null;
    target.llLivePage = null;

    // Detaching the listener stops later clicks from reaching a fragment whose bindings are
    // cleared.
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;

    this.target = null;
  }
}
