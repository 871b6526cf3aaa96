/*
 * Binds FG_MasterSearch's views: the constructor finds each required view in source, casts it to
 * its field type and stores it on the target, and routes iv_close and search_btn clicks through
 * debouncing listeners to target.onClick. unbind undoes this by clearing the four target fields,
 * removing both click listeners and dropping the target; a second unbind throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

public class FG_MasterSearch_ViewBinding<T extends FG_MasterSearch> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View searchBtnView;

  @UiThread
  public FG_MasterSearch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must hold all four ids.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The raw view is kept so unbind can later detach its listener.
    ivCloseView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", ClearEditText.class);
    target.ll_master_content = Utils.findRequiredViewAsType(source, R.id.ll_master_content, "field 'll_master_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since it is the last thing cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_close = null;
    target.search_btn = null;
    target.search_et = null;
    target.ll_master_content = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
