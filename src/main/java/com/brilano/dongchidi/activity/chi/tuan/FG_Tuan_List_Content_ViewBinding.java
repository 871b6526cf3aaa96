/*
 * Binds FG_Tuan_List_Content's recycler view to the gv_recommend id and clears that field on
 * unbind.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_Tuan_List_Content_ViewBinding<T extends FG_Tuan_List_Content> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Tuan_List_Content_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup. A missing id or a view that is not an IRecyclerView throws
    // IllegalStateException.
    target.mGvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'mGvRecommend'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGvRecommend = null;

    this.target = null;
  }
}
