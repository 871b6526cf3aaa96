/*
 * Connects FG_Set_Region's annotated view fields to views in the inflated layout and sends clicks
 * on ll_location, ll_to_open_hint and tv_reload to its onClick. The constructor looks up each id
 * in source and fails if a required view is absent or of the wrong class. It keeps the three
 * clickable views so that unbind can later detach their listeners. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.brilano.dongchidi.activity.chi.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Set_Region_ViewBinding<T extends FG_Set_Region> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the marker that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View viewLocation;

  private View viewToOpenHint;

  private View viewReload;

  @UiThread
  public FG_Set_Region_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    // The debouncing listener filters out clicks that come in quick succession, so one tap does
    // not start two relocations or open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", ListView.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_to_open_hint, "field 'llToOpenHint' and method 'onClick'");
    target.llToOpenHint = Utils.castView(view, R.id.ll_to_open_hint, "field 'llToOpenHint'", LinearLayout.class);
    viewToOpenHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llNotOpen = Utils.findRequiredViewAsType(source, R.id.ll_not_open, "field 'llNotOpen'", LinearLayout.class);
    target.llLocationSuccess = Utils.findRequiredViewAsType(source, R.id.ll_location_success, "field 'llLocationSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlLocationFail = Utils.findRequiredViewAsType(source, R.id.rl_location_fail, "field 'rlLocationFail'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationName = null;
    target.llLocation = null;
    target.lvRegion = null;
    target.llRegion = null;
    target.llToOpenHint = null;
    target.llNotOpen = null;
    target.llLocationSuccess = null;
    target.tvReload = null;
    target.rlLocationFail = null;

    // Detaching the listeners removes the anonymous classes' references to target, so the views no
    // longer keep the fragment alive.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewToOpenHint.setOnClickListener(null);
    viewToOpenHint = null;
    viewReload.setOnClickListener(null);
    viewReload = null;

    this.target = null;
  }
}
