/*
 * Binds the recommend-content fragment's views and its two filter click targets to fields on the
 * target, then releases them on unbind. The constructor looks up each view in the inflated source
 * and writes it into the target, failing if a required id is missing. Both filter rows forward
 * clicks to the same target.onClick. Unbind nulls every field, detaches the two listeners and can
 * run only once.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_MasterRecommendContent_ViewBinding<T extends FG_MasterRecommendContent> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept apart from the typed target field so unbind can still reach the view and remove its
   * listener after the target field is nulled.
   */
  private View llFilterView;

  private View llFilter2View;

  @UiThread
  public FG_MasterRecommendContent_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvMasterplanBetting = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_betting, "field 'lvMasterplanBetting'", MyListView.class);
    target.tvHistoryPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title, "field 'tvHistoryPlanTitle'", TextView.class);
    target.ivFilterArror = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror, "field 'ivFilterArror'", ImageView.class);
    // Fetched as a plain View first because the same object is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // The debouncing listener drops rapid repeat taps; the clicked view is passed through so
    // target.onClick can tell the two filter rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterHeader = Utils.findRequiredViewAsType(source, R.id.ll_filter_header, "field 'llFilterHeader'", LinearLayout.class);
    target.lvMasterplanHistory = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_history, "field 'lvMasterplanHistory'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.ivFilterArror2 = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2' and method 'onClick'");
    target.llFilter2 = Utils.castView(view, R.id.ll_filter_2, "field 'llFilter2'", LinearLayout.class);
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterHeader2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_header_2, "field 'llFilterHeader2'", LinearLayout.class);
    target.tv_history_plan_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title_2, "field 'tv_history_plan_title_2'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.ll_filter_header_line = Utils.findRequiredView(source, R.id.ll_filter_header_line, "field 'll_filter_header_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMasterplanBetting = null;
    target.tvHistoryPlanTitle = null;
    target.ivFilterArror = null;
    target.llFilter = null;
    target.llFilterHeader = null;
    target.lvMasterplanHistory = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ivFilterArror2 = null;
    target.llFilter2 = null;
    target.llFilterHeader2 = null;
    target.tv_history_plan_title_2 = null;
    target.ll_filter_header_line = null;

    // Removing the listeners cuts the link from the views to the anonymous listeners, which
    // capture target, so the views no longer keep the fragment reachable.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;

    this.target = null;
  }
}
