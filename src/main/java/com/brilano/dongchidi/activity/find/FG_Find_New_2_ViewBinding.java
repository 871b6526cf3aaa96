/*
 * Binds eight view fields of an FG_Find_New_2 to views looked up by id in a source view, and sets
 * them all back to null on unbind. The constructor fills the fields and keeps the target; unbind
 * clears them and then drops the target, so each binding can be unbound only once.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

/**
 * Holds the bound target between construction and unbind; it is null once unbind has run.
 */
public class FG_Find_New_2_ViewBinding<T extends FG_Find_New_2> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Find_New_2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has another type, and the
    // quoted field name appears in that error.
    target.gvFind = Utils.findRequiredViewAsType(source, R.id.gv_find, "field 'gvFind'", MyGridView.class);
    target.rlPrize = Utils.findRequiredViewAsType(source, R.id.rl_prize, "field 'rlPrize'", RelativeLayout.class);
    target.lvFind = Utils.findRequiredViewAsType(source, R.id.lv_find, "field 'lvFind'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvFind = null;
    target.rlPrize = null;
    target.lvFind = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.rl_head = null;
    target.tvTitle = null;
    target.rl_banner = null;

    // Dropping the reference releases the target and arms the guard above for any repeat call.
    this.target = null;
  }
}
