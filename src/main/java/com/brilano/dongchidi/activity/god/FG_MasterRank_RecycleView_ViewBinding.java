/*
 * Binds the recycler view and the no-data layout of FG_MasterRank_RecycleView by id when
 * constructed, failing if either is missing from the source view. unbind clears both fields and
 * the target, so a second call throws.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_MasterRank_RecycleView_ViewBinding<T extends FG_MasterRank_RecycleView> implements Unbinder {
  protected T target;

  @UiThread
  public FG_MasterRank_RecycleView_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    target.ll_rank_nodata = Utils.findRequiredViewAsType(source, R.id.ll_rank_nodata, "field 'll_rank_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be reused; calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.ll_rank_nodata = null;

    this.target = null;
  }
}
