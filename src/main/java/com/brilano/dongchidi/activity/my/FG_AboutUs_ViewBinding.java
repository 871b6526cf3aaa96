/*
 * Connects FG_AboutUs to its inflated layout: the constructor looks up both text views by id and
 * type, failing at once if either is missing, and routes taps on the service line to the
 * fragment's onClick. unbind reverses this and can run only once.
 */
package com.brilano.dongchidi.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_AboutUs_ViewBinding<T extends FG_AboutUs> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field is nulled.
   */
  private View customServiceView;

  @UiThread
  public FG_AboutUs_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tv_custom_service' and method 'onClick'");
    target.tv_custom_service = Utils.castView(view, R.id.tv_custom_service, "field 'tv_custom_service'", TextView.class);
    customServiceView = view;
    // The debouncing wrapper drops further taps until it re-enables itself on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_custom_service = null;
    target.tv_copyright = null;

    customServiceView.setOnClickListener(null);
    customServiceView = null;

    this.target = null;
  }
}
