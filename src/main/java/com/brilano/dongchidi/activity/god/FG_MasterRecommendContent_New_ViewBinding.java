/*
 * Binds views of FG_MasterRecommendContent_New from its root view: an XListView, a
 * PullRefreshLayout, the ll_filter_2 layout, an image and a title text are each looked up by id as
 * required and cast to their field types. ll_filter_2 also routes debounced clicks to the target's
 * onClick. unbind nulls every bound field, detaches the click listener and drops the target, so a
 * second call throws IllegalStateException.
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

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.brilano.dongchidi.R;

public class FG_MasterRecommendContent_New_ViewBinding<T extends FG_MasterRecommendContent_New> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FG_MasterRecommendContent_New_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail when an id is missing or holds another view type, so the layout must
    // contain every one of these views.
    target.lvMasterplanHistory = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_history, "field 'lvMasterplanHistory'", XListView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", PullRefreshLayout.class);
    target.ivFilterArror2 = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
    clickView = Utils.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2' and method 'onClick'");
    target.llFilter2 = Utils.castView(clickView, R.id.ll_filter_2, "field 'llFilter2'", LinearLayout.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFilterHeader2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_header_2, "field 'llFilterHeader2'", LinearLayout.class);
    target.tv_history_plan_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title_2, "field 'tv_history_plan_title_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMasterplanHistory = null;
    target.swipe_container = null;
    target.ivFilterArror2 = null;
    target.llFilter2 = null;
    target.llFilterHeader2 = null;
    target.tv_history_plan_title_2 = null;

    // Detaching the listener stops clicks from reaching a fragment whose bindings have been
    // released.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
