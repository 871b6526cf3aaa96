/*
 * Binds the fragment's annotated views from its root view: each id is looked up as required and
 * cast into the matching field. ll_filter_2 is also wired to the fragment's onClick through a
 * debouncing click listener. unbind clears those fields, removes the listener and releases the
 * target, so calling it a second time throws IllegalStateException.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_MasterRecommendContent_New_2_ViewBinding<T extends FG_MasterRecommendContent_New_2> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FG_MasterRecommendContent_New_2_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivFilterArror2 = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
    // A single lookup supplies both the llFilter2 field and the view that receives the click
    // listener.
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFilterArror2 = null;
    target.llFilter2 = null;
    target.llFilterHeader2 = null;
    target.tv_history_plan_title_2 = null;
    target.recyclerview = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
