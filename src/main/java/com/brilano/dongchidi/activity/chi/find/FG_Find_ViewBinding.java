/*
 * Binds FG_Find's title, add button, header and content container. Clicks on the add button are
 * routed to FG_Find.onClick through a DebouncingOnClickListener. unbind nulls the four fields,
 * removes that click listener and throws if it is called twice.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_ViewBinding<T extends FG_Find> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind detaches the click listener from the same view it was set on.
   */
  private View addClickTarget;

  @UiThread
  public FG_Find_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View for the listener, then cast to ImageView for the field. The
    // description string names both uses so a lookup failure reports them.
    View addView = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(addView, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickTarget = addView;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llFindContent = Utils.findRequiredViewAsType(source, R.id.ll_find_content, "field 'llFindContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAdd = null;
    target.rlHead = null;
    target.llFindContent = null;

    // Removing the listener stops the button from calling onClick on a fragment whose bindings
    // were cleared.
    addClickTarget.setOnClickListener(null);
    addClickTarget = null;
  }
}
