/*
 * Connects the fragment's widget fields to the views of its inflated layout and sends clicks on
 * eleven of those widgets to the fragment's single onClick(View). The constructor looks up each id
 * under the source view, checks its class, and assigns it to a field on the target. For each
 * clickable widget it also keeps the raw View in a private field of this binder and installs a
 * debouncing listener. unbind() reverses this by nulling every target field, detaching each
 * listener and finally dropping the target. After that, the binder cannot be used again.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.LeanTextView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * T is bounded rather than fixed so a subclass of FG_MasterOrderDetail_Old can be bound too.
 * Because fields are assigned directly, every bound field on the target must be visible from this
 * package.
 */
public class FG_MasterOrderDetail_Old_ViewBinding<T extends FG_MasterOrderDetail_Old> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); a null here is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each of these private View fields mirrors one clickable widget so unbind() can still reach it
   * to remove the listener after the target's own field has been set to null.
   */
  private View ivFreeView;

  private View tvFollowView;

  private View tvCustomOrderView;

  private View ivTipsInfoView;

  private View tvQuickFollowView;

  private View llMasterdetailView;

  private View llTransportViewView;

  private View ivHbView;

  private View rlCommentView;

  private View rlRemarkView;

  private View tvLookLiveView;

  @UiThread
  public FG_MasterOrderDetail_Old_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable widget: it is found once, cast into the target field, saved into
    // the matching binder field, then given a listener.
    View view;
    target.ivGodIcon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'ivGodIcon'", ImageView.class);
    target.tvGodSendCount = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tvGodSendCount'", TextView.class);
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    // The description string is only used to build the error message when the id cannot be found
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree' and method 'onClick'");
    target.ivFree = Utils.castView(view, R.id.iv_free, "field 'ivFree'", ImageView.class);
    ivFreeView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click through any
    // such listener is still being handled. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget calls the same target.onClick with the clicked view, so the
        // handler has to branch on that view to know which widget fired.
        target.onClick(v);
      }
    });
    target.tvHitStatus = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tvHitStatus'", TextView.class);
    target.tvWinStatus = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tvWinStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The target field is tv_custom_order while the binder keeps the same view as
    // tvCustomOrderView; both names refer to the R.id.tv_custom_order view.
    view = Utils.findRequiredView(source, R.id.tv_custom_order, "field 'tv_custom_order' and method 'onClick'");
    target.tv_custom_order = Utils.castView(view, R.id.tv_custom_order, "field 'tv_custom_order'", TextView.class);
    tvCustomOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tvGameNo = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tvGameNo'", TextView.class);
    target.tvGameTeamName = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tvGameTeamName'", TextView.class);
    target.tvBuyBet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tvBuyBet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.lvGameDetail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lvGameDetail'", MyListView.class);
    target.tvMasterType = Utils.findRequiredViewAsType(source, R.id.tv_master_type, "field 'tvMasterType'", TextView.class);
    target.llGameDetail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'llGameDetail'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTipsRate = Utils.findRequiredViewAsType(source, R.id.tv_tips_rate, "field 'tvTipsRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_info, "field 'ivTipsInfo' and method 'onClick'");
    target.ivTipsInfo = Utils.castView(view, R.id.iv_tips_info, "field 'ivTipsInfo'", ImageView.class);
    ivTipsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvFollowOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow_order_desc, "field 'tvFollowOrderDesc'", TextView.class);
    target.fl_order_status = Utils.findRequiredViewAsType(source, R.id.fl_order_status, "field 'fl_order_status'", FrameLayout.class);
    // Bound as LeanTextView, so the layout element at tv_win_rate must be that class or a
    // subclass, or the cast check throws.
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", LeanTextView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_follow_custom = Utils.findRequiredViewAsType(source, R.id.ll_follow_custom, "field 'll_follow_custom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_follow, "field 'tvQuickFollow' and method 'onClick'");
    target.tvQuickFollow = Utils.castView(view, R.id.tv_quick_follow, "field 'tvQuickFollow'", TextView.class);
    tvQuickFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_stop_follow_order = Utils.findRequiredViewAsType(source, R.id.tv_stop_follow_order, "field 'tv_stop_follow_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_masterdetail, "field 'll_masterdetail' and method 'onClick'");
    target.ll_masterdetail = Utils.castView(view, R.id.ll_masterdetail, "field 'll_masterdetail'", LinearLayout.class);
    llMasterdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
    target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
    llTransportViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id custom_head_view differs from the field name mHeadViewRelativeLayout, so edits
    // to the layout must keep this id, not the field name.
    target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'iv_hb' and method 'onClick'");
    target.iv_hb = Utils.castView(view, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
    ivHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", MyListView.class);
    target.tv_no_comment_data = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tv_no_comment_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onClick'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onClick'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_remark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'iv_remark'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    // The id is spelled x_scrollveiw and must match the layout exactly; renaming it in only one
    // place makes this required lookup throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.ll_scheme_type_private = Utils.findRequiredViewAsType(source, R.id.ll_scheme_type_private, "field 'll_scheme_type_private'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget class may sit at type_line in the layout.
    target.type_line = Utils.findRequiredView(source, R.id.type_line, "field 'type_line'");
    view = Utils.findRequiredView(source, R.id.tv_look_live, "field 'tv_look_live' and method 'onClick'");
    target.tv_look_live = Utils.castView(view, R.id.tv_look_live, "field 'tv_look_live'", TextView.class);
    tvLookLiveView = view;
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
    // Copied to a local so the null check and all the field clearing below act on the same
    // reference.
    T target = this.target;
    // Reached on a second call because the last step of the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to its views so the view hierarchy can be garbage-collected
    // while the fragment object itself stays alive.
    target.ivGodIcon = null;
    target.tvGodSendCount = null;
    target.tvGodName = null;
    target.ivOfficial = null;
    target.ivFree = null;
    target.tvHitStatus = null;
    target.tvWinStatus = null;
    target.tvFollow = null;
    target.tv_custom_order = null;
    target.tvOrderPrice = null;
    target.ll_game_content = null;
    target.tvGameNo = null;
    target.tvGameTeamName = null;
    target.tvBuyBet = null;
    target.tv_result = null;
    target.lvGameDetail = null;
    target.tvMasterType = null;
    target.llGameDetail = null;
    target.tvEndTime = null;
    target.tvTipsRate = null;
    target.ivTipsInfo = null;
    target.tvReason = null;
    target.tvFollowOrderDesc = null;
    target.fl_order_status = null;
    target.tv_win_rate = null;
    target.iv_order_status = null;
    target.ll_reason = null;
    target.ll_follow_custom = null;
    target.tvQuickFollow = null;
    target.tv_stop_follow_order = null;
    target.ll_masterdetail = null;
    target.ll_transport_view = null;
    target.mHeadViewRelativeLayout = null;
    target.iv_hb = null;
    target.lv_comment = null;
    target.tv_no_comment_data = null;
    target.rl_comment = null;
    target.iv_comment = null;
    target.tv_comment_count = null;
    target.rl_remark = null;
    target.iv_remark = null;
    target.tv_remark = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.rating_index = null;
    target.ll_rating = null;
    target.ll_scheme_type_private = null;
    target.type_line = null;
    target.tv_look_live = null;

    // Listeners are removed only after the target fields are cleared; this still works because the
    // binder's private copies hold the views. Removing each listener also breaks its captured
    // reference to target.
    ivFreeView.setOnClickListener(null);
    ivFreeView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvCustomOrderView.setOnClickListener(null);
    tvCustomOrderView = null;
    ivTipsInfoView.setOnClickListener(null);
    ivTipsInfoView = null;
    tvQuickFollowView.setOnClickListener(null);
    tvQuickFollowView = null;
    llMasterdetailView.setOnClickListener(null);
    llMasterdetailView = null;
    llTransportViewView.setOnClickListener(null);
    llTransportViewView = null;
    ivHbView.setOnClickListener(null);
    ivHbView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvLookLiveView.setOnClickListener(null);
    tvLookLiveView = null;

    // Clearing this last means a later unbind() throws instead of repeating the work; binding a
    // new view needs a new binder instance.
    this.target = null;
  }
}
