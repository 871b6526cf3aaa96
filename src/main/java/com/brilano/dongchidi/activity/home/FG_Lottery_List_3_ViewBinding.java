/*
 * Connects a FG_Lottery_List_3 fragment to its inflated layout. The constructor looks up the
 * required grid and line views, assigns them to the target's fields, and forwards grid item clicks
 * to the target's onItemClick. unbind undoes this only once: it clears both fields and removes the
 * click listener.
 */
package com.brilano.dongchidi.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;

public class FG_Lottery_List_3_ViewBinding<T extends FG_Lottery_List_3> implements Unbinder {
  protected T target;

  private View gridView;

  @UiThread
  public FG_Lottery_List_3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mygridview, "field 'mygridview' and method 'onItemClick'");
    target.mygridview = Utils.castView(view, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    // Kept so unbind can still remove the click listener after the target's field has been
    // cleared.
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygridview = null;
    target.view_hor_line = null;

    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    gridView = null;
  }
}
