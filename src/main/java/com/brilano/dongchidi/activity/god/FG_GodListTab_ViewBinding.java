/*
 * Binds the views of a tab layout into an FG_GodListTab instance and routes taps on six of them to
 * its onClick. The constructor looks up each view by resource ID and stores it in a target field.
 * The clickable ones are also kept in private fields here so unbind can detach their listeners.
 * unbind reverses all of this: it nulls the target fields, removes the listeners and clears
 * target, so it runs only once per binding.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_GodListTab_ViewBinding<T extends FG_GodListTab> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * released.
   */
  protected T target;

  /**
   * Each private View field keeps a clickable view only so unbind can still remove its listener
   * after the matching target field has been nulled.
   */
  private View viewApplyOrFollow;

  private View viewGodLeader;

  private View viewFilter;

  private View viewMore;

  private View viewAll;

  private View viewFollowed;

  @UiThread
  public FG_GodListTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_apply_or_follow, "field 'tv_apply_or_follow' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored into the target.
    target.tv_apply_or_follow = Utils.castView(view, R.id.tv_apply_or_follow, "field 'tv_apply_or_follow'", TextView.class);
    viewApplyOrFollow = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click is
    // handled, then passes the tapped view to target.onClick; since all six views share that one
    // method, it has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_god_leader, "field 'll_god_leader' and method 'onClick'");
    target.ll_god_leader = Utils.castView(view, R.id.ll_god_leader, "field 'll_god_leader'", LinearLayout.class);
    viewGodLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step and need no private reference.
    target.gv_leader_god = Utils.findRequiredViewAsType(source, R.id.gv_leader_god, "field 'gv_leader_god'", GridView.class);
    target.lv_leader_god = Utils.findRequiredViewAsType(source, R.id.lv_leader_god, "field 'lv_leader_god'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_god, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.ll_no_data_recommend = Utils.findRequiredViewAsType(source, R.id.ll_no_data_recommend, "field 'll_no_data_recommend'", LinearLayout.class);
    target.tv_no_comment_data = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tv_no_comment_data'", TextView.class);
    target.ll_masterbanner = Utils.findRequiredViewAsType(source, R.id.ll_masterbanner, "field 'll_masterbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followed, "field 'tv_followed' and method 'onClick'");
    target.tv_followed = Utils.castView(view, R.id.tv_followed, "field 'tv_followed'", TextView.class);
    viewFollowed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, fails here instead of reaching the
    // null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_apply_or_follow = null;
    target.ll_god_leader = null;
    target.gv_leader_god = null;
    target.lv_leader_god = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ll_no_data_recommend = null;
    target.tv_no_comment_data = null;
    target.ll_masterbanner = null;
    target.iv_more = null;
    target.ll_filter = null;
    target.tv_all = null;
    target.tv_followed = null;
    target.tv_filter = null;

    // Listeners are removed through the kept references, because the target's own fields are
    // already null at this point.
    viewApplyOrFollow.setOnClickListener(null);
    viewApplyOrFollow = null;
    viewGodLeader.setOnClickListener(null);
    viewGodLeader = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewFollowed.setOnClickListener(null);
    viewFollowed = null;

    // Clearing target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
