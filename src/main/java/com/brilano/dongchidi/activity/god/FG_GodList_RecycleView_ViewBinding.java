/*
 * Binds the list, the no-data container and its text view into an FG_GodList_RecycleView instance
 * by resource ID, failing if any of them is absent or of the wrong type. unbind nulls those three
 * fields and then target, so a second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_GodList_RecycleView_ViewBinding<T extends FG_GodList_RecycleView> implements Unbinder {
  protected T target;

  @UiThread
  public FG_GodList_RecycleView_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    target.ll_no_data_recommend = Utils.findRequiredViewAsType(source, R.id.ll_no_data_recommend, "field 'll_no_data_recommend'", LinearLayout.class);
    target.tv_no_comment_data = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tv_no_comment_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.ll_no_data_recommend = null;
    target.tv_no_comment_data = null;

    // Clearing target last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
