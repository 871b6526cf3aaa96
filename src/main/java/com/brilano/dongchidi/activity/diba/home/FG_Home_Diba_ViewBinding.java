/*
 * Connects the home fragment's inflated layout to the fragment: it fills twenty-eight view fields
 * of the target, attaches click handlers to eleven views, and reverses both in unbind. Five of the
 * clickable views are also target fields, found untyped and then cast. The six ll_model views are
 * found only for their listeners and are not stored on the target. Every listener is a debouncing
 * wrapper that forwards the clicked view to the single target.onClick. The binding keeps the
 * eleven clickable views privately so unbind can detach each listener, and it can be unbound only
 * once.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_Home_Diba_ViewBinding<T extends FG_Home_Diba> implements Unbinder {
  protected T target;

  /**
   * Private handles on the views that got listeners. None is read except in unbind, where each
   * listener is removed before the handle is dropped.
   */
  private View viewHotDiTitle;

  private View viewHotLiveTitle;

  private View viewHotDiOrderTitle;

  private View viewNewMsgClose;

  private View viewOrderMore;

  /**
   * The target gets no field for the ll_model views, so these handles are what unbind uses to
   * reach them.
   */
  private View viewModel1;

  private View viewModel2;

  private View viewModel3;

  private View viewModel4;

  private View viewModel0;

  private View viewModel6;

  /**
   * Must run on the UI thread with a root view that contains every id below. The first missing id,
   * or a view of the wrong type, throws IllegalStateException, and the fields bound before it stay
   * set.
   */
  @UiThread
  public FG_Home_Diba_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups are by resource id within source, so the order of these statements decides only
    // which missing view is reported first.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.ll_notices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'll_notices'", LinearLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    target.view_transport = Utils.findRequiredView(source, R.id.view_transport, "field 'view_transport'");
    target.llHomeData = Utils.findRequiredViewAsType(source, R.id.ll_home_data, "field 'llHomeData'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    // Clickable fields use a two-step lookup: findRequiredView gets the raw view for the listener
    // and castView checks it against the field type. The failure message names both bindings.
    view = Utils.findRequiredView(source, R.id.ll_hot_di_title, "field 'llHotDiTitle' and method 'onClick'");
    target.llHotDiTitle = Utils.castView(view, R.id.ll_hot_di_title, "field 'llHotDiTitle'", LinearLayout.class);
    viewHotDiTitle = view;
    // Every listener forwards to the same target.onClick with the clicked view, so the handler has
    // to branch on that view. The debouncing base ignores clicks that arrive before it re-enables
    // clicking with a post to the main thread, so two rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvLeaderGod = Utils.findRequiredViewAsType(source, R.id.gv_leader_god, "field 'gvLeaderGod'", MyGridView.class);
    target.llHotDi = Utils.findRequiredViewAsType(source, R.id.ll_hot_di, "field 'llHotDi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_live_title, "field 'llHotLiveTitle' and method 'onClick'");
    target.llHotLiveTitle = Utils.castView(view, R.id.ll_hot_live_title, "field 'llHotLiveTitle'", LinearLayout.class);
    viewHotLiveTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvHotLive = Utils.findRequiredViewAsType(source, R.id.gv_hot_live, "field 'gvHotLive'", MyGridView.class);
    target.llHotLive = Utils.findRequiredViewAsType(source, R.id.ll_hot_live, "field 'llHotLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_di_order_title, "field 'llHotDiOrderTitle' and method 'onClick'");
    target.llHotDiOrderTitle = Utils.castView(view, R.id.ll_hot_di_order_title, "field 'llHotDiOrderTitle'", LinearLayout.class);
    viewHotDiOrderTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvHotDiOrder = Utils.findRequiredViewAsType(source, R.id.lv_hot_di_order, "field 'lvHotDiOrder'", MyListView.class);
    target.llHotDiOrder = Utils.findRequiredViewAsType(source, R.id.ll_hot_di_order, "field 'llHotDiOrder'", LinearLayout.class);
    target.ll_order_nodata = Utils.findRequiredViewAsType(source, R.id.ll_order_nodata, "field 'll_order_nodata'", LinearLayout.class);
    target.ll_new_notices = Utils.findRequiredViewAsType(source, R.id.ll_new_notices, "field 'll_new_notices'", LinearLayout.class);
    target.vf_notices = Utils.findRequiredViewAsType(source, R.id.vf_notices, "field 'vf_notices'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "field 'iv_new_msg_close' and method 'onClick'");
    target.iv_new_msg_close = Utils.castView(view, R.id.iv_new_msg_close, "field 'iv_new_msg_close'", ImageView.class);
    viewNewMsgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_more, "field 'tv_order_more' and method 'onClick'");
    target.tv_order_more = Utils.castView(view, R.id.tv_order_more, "field 'tv_order_more'", TextView.class);
    viewOrderMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_gen_notices = Utils.findRequiredViewAsType(source, R.id.ll_gen_notices, "field 'll_gen_notices'", LinearLayout.class);
    target.rl_gen_notice = Utils.findRequiredViewAsType(source, R.id.rl_gen_notice, "field 'rl_gen_notice'", RelativeLayout.class);
    target.vf_gen_prize = Utils.findRequiredViewAsType(source, R.id.vf_gen_prize, "field 'vf_gen_prize'", ViewFlipper.class);
    // Only the method is named in the description because the target has no field for ll_model_1.
    // The view is kept solely in viewModel1 for its listener.
    view = Utils.findRequiredView(source, R.id.ll_model_1, "method 'onClick'");
    viewModel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model_2, "method 'onClick'");
    viewModel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model_3, "method 'onClick'");
    viewModel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model_4, "method 'onClick'");
    viewModel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model_0, "method 'onClick'");
    viewModel0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup: once it succeeds, every field and listener above is in place and unbind can
    // clear them all.
    view = Utils.findRequiredView(source, R.id.ll_model_6, "method 'onClick'");
    viewModel6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard runs first because after a completed unbind the view handles below are null.
    // Without it, a second call would fail with a NullPointerException instead of this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the twenty-eight fields set in the constructor, so the target no longer
    // references any bound view once this returns.
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ll_notices = null;
    target.rl_notice = null;
    target.vf_prize = null;
    target.rl_ad = null;
    target.ll_bottom_ad = null;
    target.view_transport = null;
    target.llHomeData = null;
    target.rlBanner = null;
    target.vpAd = null;
    target.llHotDiTitle = null;
    target.gvLeaderGod = null;
    target.llHotDi = null;
    target.llHotLiveTitle = null;
    target.gvHotLive = null;
    target.llHotLive = null;
    target.llHotDiOrderTitle = null;
    target.lvHotDiOrder = null;
    target.llHotDiOrder = null;
    target.ll_order_nodata = null;
    target.ll_new_notices = null;
    target.vf_notices = null;
    target.iv_new_msg_close = null;
    target.tv_order_more = null;
    target.ll_gen_notices = null;
    target.rl_gen_notice = null;
    target.vf_gen_prize = null;

    // Each anonymous listener captured the final target, so leaving one attached would let a
    // surviving view keep the fragment reachable. The handles are then dropped so the binding
    // holds no views either.
    viewHotDiTitle.setOnClickListener(null);
    viewHotDiTitle = null;
    viewHotLiveTitle.setOnClickListener(null);
    viewHotLiveTitle = null;
    viewHotDiOrderTitle.setOnClickListener(null);
    viewHotDiOrderTitle = null;
    viewNewMsgClose.setOnClickListener(null);
    viewNewMsgClose = null;
    viewOrderMore.setOnClickListener(null);
    viewOrderMore = null;
    viewModel1.setOnClickListener(null);
    viewModel1 = null;
    viewModel2.setOnClickListener(null);
    viewModel2 = null;
    viewModel3.setOnClickListener(null);
    viewModel3 = null;
    viewModel4.setOnClickListener(null);
    viewModel4 = null;
    viewModel0.setOnClickListener(null);
    viewModel0 = null;
    viewModel6.setOnClickListener(null);
    viewModel6 = null;

    // Cleared last so the guard above sees the binding as spent.
    this.target = null;
  }
}
