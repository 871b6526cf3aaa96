/*
 * Binds FG_RefreshListview's annotated fields by id from a source view. It also routes the list's
 * item click and long-click events, with raw positions that still count header views, to the
 * fragment's onItemClick and onItemLongClick. A required id missing from the layout makes binding
 * throw. unbind reverses every step and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.brilano.dongchidi.R;

public class FG_RefreshListview_ViewBinding<T extends FG_RefreshListview> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners after target.lv_refresh has been nulled.
   */
  private View lvRefreshView;

  @UiThread
  public FG_RefreshListview_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", PullRefreshLayout.class);
    // Looked up once as a plain View so it can be cast to XListView for the field and to
    // AdapterView for the listeners.
    view = Utils.findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh', method 'onItemClick', and method 'onItemLongClick'");
    target.lv_refresh = Utils.castView(view, R.id.lv_refresh, "field 'lv_refresh'", XListView.class);
    lvRefreshView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id
      ) {
        target.onItemClick(position);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id
      ) {
        return target.onItemLongClick(position);
      }
    });
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.tv_nothing_desc = Utils.findRequiredViewAsType(source, R.id.tv_nothing_desc, "field 'tv_nothing_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled fields let the fragment's null checks, as in finishRefreshing and setEmptyVisible,
    // skip work after unbinding.
    target.swipe_container = null;
    target.lv_refresh = null;
    target.ll_nothing = null;
    target.iv_nothing = null;
    target.tv_nothing = null;
    target.tv_nothing_desc = null;

    ((AdapterView<?>) lvRefreshView).setOnItemClickListener(null);
    ((AdapterView<?>) lvRefreshView).setOnItemLongClickListener(null);
    lvRefreshView = null;

    this.target = null;
  }
}
