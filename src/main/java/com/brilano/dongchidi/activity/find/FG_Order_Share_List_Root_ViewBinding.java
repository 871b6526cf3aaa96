/*
 * Connects the two buttons of the order-share root layout to FG_Order_Share_List_Root.onClick with
 * debounced listeners. No view fields are set on the target. unbind detaches both listeners and
 * clears the target, and it throws on a second call.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Order_Share_List_Root_ViewBinding<T extends FG_Order_Share_List_Root> implements Unbinder {
  protected T target;

  private View wantShareView;

  private View myOrderShareView;

  @UiThread
  public FG_Order_Share_List_Root_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the method is bound, so the view is kept in this class alone, for unbind to clear.
    // Construction throws if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.rl_want_share, "method 'onClick'");
    wantShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order_share, "method 'onClick'");
    myOrderShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is used only as the double-unbind guard here, since no target fields were assigned in
    // the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    wantShareView.setOnClickListener(null);
    wantShareView = null;
    myOrderShareView.setOnClickListener(null);
    myOrderShareView = null;

    this.target = null;
  }
}
