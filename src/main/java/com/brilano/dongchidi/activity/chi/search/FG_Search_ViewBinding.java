/*
 * Connects FG_Search's llSearch, tvSearch and llSearchContent to views in the given source and
 * sends tv_search clicks to its onClick(); unbind clears the fields and the listener.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Search_ViewBinding<T extends FG_Search> implements Unbinder {
  protected T target;

  /**
   * Holds tv_search so that unbind can detach the listener that was set on it.
   */
  private View searchView;

  @UiThread
  public FG_Search_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // tv_search is looked up once as a plain View, cast to TextView for the field, and then
        // reused as the click target.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; after it target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.tvSearch = null;
    target.llSearchContent = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
