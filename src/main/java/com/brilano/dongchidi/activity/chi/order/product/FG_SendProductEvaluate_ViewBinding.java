/*
 * Connects the fragment's list view, rating bar and rating label to their views in the inflated
 * layout and clears them again. Each lookup is required, so a missing view or a view of the wrong
 * type fails at bind time, not at first use.
 */
package com.brilano.dongchidi.activity.chi.order.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

public class FG_SendProductEvaluate_ViewBinding<T extends FG_SendProductEvaluate> implements Unbinder {
  protected T target;

  @UiThread
  public FG_SendProductEvaluate_ViewBinding(T target, View source) {
    this.target = target;

    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", ListView.class);
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.tv_rating_value = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tv_rating_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvEvaluate = null;
    target.rating_index = null;
    target.tv_rating_value = null;

    // Dropping the reference lets the fragment be collected and makes any later unbind fail fast.
    this.target = null;
  }
}
