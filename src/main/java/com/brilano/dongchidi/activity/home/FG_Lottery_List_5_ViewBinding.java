/*
 * Binds FG_Lottery_List_5's grid and divider from the inflated layout and routes grid item clicks
 * to its onItemClick. The constructor looks both views up as required ones, casts the grid to
 * MyGridView and keeps it in gridViewRoot so unbind can remove the listener. unbind clears the
 * fragment's fields and that listener, and throws if called again.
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

public class FG_Lottery_List_5_ViewBinding<T extends FG_Lottery_List_5> implements Unbinder {
  protected T target;

  private View gridViewRoot;

  @UiThread
  public FG_Lottery_List_5_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mygridview, "field 'mygridview' and method 'onItemClick'");
    target.mygridview = Utils.castView(view, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    gridViewRoot = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mygridview = null;
    target.view_hor_line = null;

    ((AdapterView<?>) gridViewRoot).setOnItemClickListener(null);
    gridViewRoot = null;

    this.target = null;
  }
}
