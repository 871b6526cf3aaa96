/*
 * Binds seven views of FG_SearchCompany to its fields, and sends clicks on the search text, the
 * close icon and the open icon to the fragment's single onClick, which tells them apart by view
 * id. Every lookup is required, so a missing view or a wrong view class fails at bind time. unbind
 * clears the fields, detaches the three listeners and can run only once.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SearchCompany_ViewBinding<T extends FG_SearchCompany> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewClose;

  private View viewOpen;

  @UiThread
  public FG_SearchCompany_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // findRequiredView and castView keep the untyped view both for the listener and for
    // viewSearch.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a repeated tap on search posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_no_search_conpany = Utils.findRequiredViewAsType(source, R.id.rl_no_search_conpany, "field 'rl_no_search_conpany'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onClick'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * target is set to null at the end, so a second call throws IllegalStateException. Overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.tvSearch = null;
    target.llSearchContent = null;
    target.et_search = null;
    target.iv_close = null;
    target.rl_no_search_conpany = null;
    target.iv_open = null;

    // Removing the listeners breaks the link from these views back to the fragment through the
    // anonymous listener classes.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;

    this.target = null;
  }
}
