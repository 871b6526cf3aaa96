/*
 * Butter Knife binding for FG_DrawNumber_List. The constructor looks up the title, header and
 * follow-order views in the source, stores them in the fragment's fields and routes clicks on
 * tv_my_follow_order to the fragment's onClick. unbind nulls those fields and removes the
 * listener, and can run only once.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_DrawNumber_List_ViewBinding<T extends FG_DrawNumber_List> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewMyFollowOrder;

  @UiThread
  public FG_DrawNumber_List_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // The description string appears in the error thrown when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.tv_my_follow_order, "field 'tv_my_follow_order' and method 'onClick'");
    target.tv_my_follow_order = Utils.castView(view, R.id.tv_my_follow_order, "field 'tv_my_follow_order'", TextView.class);
    viewMyFollowOrder = view;
    // The debouncing listener ignores rapid repeat clicks, then hands the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rl_head = null;
    target.tv_my_follow_order = null;

    viewMyFollowOrder.setOnClickListener(null);
    viewMyFollowOrder = null;

    this.target = null;
  }
}
