/*
 * Binds views from an inflated layout into the fields of an FG_PlanDetail fragment and wires its
 * clickable views to the fragment's single onClick method. The constructor looks up each view by
 * resource id and stores it on the target, while unbind later reverses this by nulling those
 * fields and detaching the click listeners. The constructor must run first, and unbind may run
 * only once per instance. Because seven views share one handler, the fragment's onClick has to
 * tell them apart by the clicked view's id.
 */
package com.brilano.dongchidi.activity.lottery;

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

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_PlanDetail_ViewBinding<T extends FG_PlanDetail> implements Unbinder {
  /**
   * Holds the fragment being bound; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each listener-bearing view is kept here as a plain View so unbind can detach its listener,
   * even for a view the fragment has no field for.
   */
  private View viewLlPay;

  private View viewIvFollow;

  private View viewIvMasterIcon;

  private View viewTvCustomOrder;

  private View viewIvHb;

  private View viewLlReanswer;

  private View viewTvPhysicalStore;

  @UiThread
  public FG_PlanDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here so the uncast view can be stored for
    // listener removal as well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.iv_master_icon, "field 'ivMasterIcon' and method 'onClick'");
    target.ivMasterIcon = Utils.castView(view, R.id.iv_master_icon, "field 'ivMasterIcon'", ImageView.class);
    viewIvMasterIcon = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on one view reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For views with no click handler, lookup and type check are combined in one call and no extra
    // reference is kept.
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.tv_win_status = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tv_win_status'", TextView.class);
    target.ll_follow_custom = Utils.findRequiredViewAsType(source, R.id.ll_follow_custom, "field 'll_follow_custom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_order, "field 'tv_custom_order' and method 'onClick'");
    target.tv_custom_order = Utils.castView(view, R.id.tv_custom_order, "field 'tv_custom_order'", TextView.class);
    viewTvCustomOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClick'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'iv_hb' and method 'onClick'");
    target.iv_hb = Utils.castView(view, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
    viewIvHb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.iv_live_status = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'iv_live_status'", ImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.lvGames = Utils.findRequiredViewAsType(source, R.id.lv_games, "field 'lvGames'", MyListView.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'tvRecommendReason'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reanswer, "field 'll_reanswer' and method 'onClick'");
    target.ll_reanswer = Utils.castView(view, R.id.ll_reanswer, "field 'll_reanswer'", LinearLayout.class);
    viewLlReanswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onClick'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", RelativeLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_game_going = Utils.findRequiredViewAsType(source, R.id.tv_game_going, "field 'tv_game_going'", TextView.class);
    target.ll_reanswer_content = Utils.findRequiredViewAsType(source, R.id.ll_reanswer_content, "field 'll_reanswer_content'", LinearLayout.class);
    target.tv_reanswer_content = Utils.findRequiredViewAsType(source, R.id.tv_reanswer_content, "field 'tv_reanswer_content'", TextView.class);
    target.tv_not_hit_back = Utils.findRequiredViewAsType(source, R.id.tv_not_hit_back, "field 'tv_not_hit_back'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    // This view gets only a click listener and no fragment field, so viewTvPhysicalStore is the
    // sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_physical_store, "method 'onClick'");
    viewTvPhysicalStore = view;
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
    // A repeated unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on.
    target.ivMasterIcon = null;
    target.tvGodName = null;
    target.tv_hit_status = null;
    target.tv_win_status = null;
    target.ll_follow_custom = null;
    target.tv_custom_order = null;
    target.iv_follow = null;
    target.iv_hb = null;
    target.tv_god_send_count = null;
    target.iv_live_status = null;
    target.tvRecommendTitle = null;
    target.lvGames = null;
    target.tvRecommendReason = null;
    target.tvBuyMoney = null;
    target.ll_reanswer = null;
    target.ll_pay = null;
    target.tv_game_going = null;
    target.ll_reanswer_content = null;
    target.tv_reanswer_content = null;
    target.tv_not_hit_back = null;
    target.tv_fans_count = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener
    // captures the target and would otherwise keep the fragment reachable from the view.
    viewIvMasterIcon.setOnClickListener(null);
    viewIvMasterIcon = null;
    viewTvCustomOrder.setOnClickListener(null);
    viewTvCustomOrder = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewIvHb.setOnClickListener(null);
    viewIvHb = null;
    viewLlReanswer.setOnClickListener(null);
    viewLlReanswer = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvPhysicalStore.setOnClickListener(null);
    viewTvPhysicalStore = null;

    // Cleared last, so a failure above leaves target set.
    this.target = null;
  }
}
