/*
 * Butter Knife binding for FG_Tuan_Search: the constructor finds each annotated view in source and
 * assigns it to the fragment's field. For the back, search and history-close views it also sets a
 * debouncing listener that forwards to the fragment's onClick, and it keeps those three views so
 * unbind can detach their listeners. unbind nulls every bound field, removes the listeners and
 * clears target, so a second call throws.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.customview.FixGridLayout;

public class FG_Tuan_Search_ViewBinding<T extends FG_Tuan_Search> implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewTvSearch;

  private View viewIvHistoryClose;

  private View viewIvBack;

  @UiThread
  public FG_Tuan_Search_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, and the message names the field.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the description names both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_close, "field 'ivHistoryClose' and method 'onClick'");
    target.ivHistoryClose = Utils.castView(view, R.id.iv_history_close, "field 'ivHistoryClose'", ImageView.class);
    viewIvHistoryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.glHistory = Utils.findRequiredViewAsType(source, R.id.gl_history, "field 'glHistory'", FixGridLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.gvHotKey = Utils.findRequiredViewAsType(source, R.id.gv_hot_key, "field 'gvHotKey'", MyGridView.class);
    target.llHotKey = Utils.findRequiredViewAsType(source, R.id.ll_hot_key, "field 'llHotKey'", LinearLayout.class);
    target.lv_search_result = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKey = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.ivHistoryClose = null;
    target.glHistory = null;
    target.llHistory = null;
    target.gvHotKey = null;
    target.llHotKey = null;
    target.lv_search_result = null;
    target.iv_back = null;

    // Listeners are removed so the views stop holding a reference to the fragment.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvHistoryClose.setOnClickListener(null);
    viewIvHistoryClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
