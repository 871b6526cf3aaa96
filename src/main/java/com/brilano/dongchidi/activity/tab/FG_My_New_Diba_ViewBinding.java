/*
 * Binds the widget fields of an FG_My_New_Diba target to views found by resource id in an inflated
 * layout, and sends clicks on most of those views to the target's single onClick(View) method. The
 * constructor looks up each required view under source, casts it to the field's widget type and
 * assigns it to the target; clickable views are also kept in private fields here and given a
 * debouncing click listener. unbind undoes this: it nulls the target's fields, removes every
 * stored listener, drops the stored views and finally clears the target reference. Build one
 * instance per target and root view, then call unbind once; a second call throws.
 */
package com.brilano.dongchidi.activity.tab;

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

import com.brilano.dongchidi.R;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object and release the bindings
 * through unbind. The type parameter lets the binding accept FG_My_New_Diba or any subclass of it
 * as the target.
 */
public class FG_My_New_Diba_ViewBinding<T extends FG_My_New_Diba> implements Unbinder {
  /**
   * The object whose fields are filled in. It is non-null from construction until unbind, and
   * unbind uses null here as the sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps a clickable view so unbind can detach its listener even after
   * the matching target field has been nulled. Three of these (for ll_my_custom_order,
   * ll_follow_master and tv_intro) have no target field at all, so this class holds the only
   * reference to them.
   */
  private View viewTvCustomService;

  private View viewIvMessage;

  private View viewIvHead;

  private View viewLlSign;

  private View viewIvEye;

  private View viewLlMoney;

  private View viewLlImprove;

  private View viewIvRecharge;

  private View viewIvDrawing;

  private View viewLlBuyList;

  private View viewLlRedPacket;

  private View viewLlFollowOrders;

  private View viewLlExtends;

  private View viewLlSetting;

  private View viewLlApplyMaster;

  private View viewLlIAmMaster;

  private View viewLlNearestInfo;

  private View viewLlMylive;

  private View viewLlWaitMoney;

  private View viewTvOperation1;

  private View viewTvOperation2;

  private View viewTvOperation3;

  private View viewIvAd1;

  private View viewIvAd2;

  private View viewLlMyCustomOrder;

  private View viewLlFollowMaster;

  private View viewTvIntro;

  /**
   * Runs on the UI thread and expects source to be the root of the layout that holds every id
   * below. A missing id or a view of the wrong class makes the lookup throw, and any fields
   * assigned before that point stay set on the target.
   */
  @UiThread
  public FG_My_New_Diba_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the target field,
    // stored in the private field and then given its listener.
    View view;
    // The description string only feeds the error message when the id is missing. It names both
    // the field and the onClick method so the failure points at the binding that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tvCustomService' and method 'onClick'");
    target.tvCustomService = Utils.castView(view, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    viewTvCustomService = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, then calls doClick. A burst of taps therefore reaches the target once instead
    // of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick, so the target
        // has to tell sources apart by v.getId(). Adding a clickable view means giving it a case
        // there as well.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step. No private copy is kept because unbind has no listener to remove for them.
    target.flMessageboxTotal = Utils.findRequiredViewAsType(source, R.id.fl_messagebox_total, "field 'flMessageboxTotal'", FrameLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_improve, "field 'llImprove' and method 'onClick'");
    target.llImprove = Utils.castView(view, R.id.ll_improve, "field 'llImprove'", LinearLayout.class);
    viewLlImprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'onClick'");
    // The id and field carry an "iv" prefix, but the cast is to TextView. The layout must
    // therefore declare a TextView, or a subclass of it, under iv_recharge, otherwise castView
    // throws. iv_drawing below follows the same rule.
    target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", TextView.class);
    viewIvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drawing, "field 'ivDrawing' and method 'onClick'");
    target.ivDrawing = Utils.castView(view, R.id.iv_drawing, "field 'ivDrawing'", TextView.class);
    viewIvDrawing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field rlBuyList is bound to id ll_buy_list and typed as LinearLayout. The field name and
    // the id prefix differ here and for the next four bindings, so the id and the cast class are
    // what count.
    view = Utils.findRequiredView(source, R.id.ll_buy_list, "field 'rlBuyList' and method 'onClick'");
    target.rlBuyList = Utils.castView(view, R.id.ll_buy_list, "field 'rlBuyList'", LinearLayout.class);
    viewLlBuyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'rlRedPacket' and method 'onClick'");
    target.rlRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'rlRedPacket'", LinearLayout.class);
    viewLlRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_orders, "field 'rlFollowOrders' and method 'onClick'");
    target.rlFollowOrders = Utils.castView(view, R.id.ll_follow_orders, "field 'rlFollowOrders'", LinearLayout.class);
    viewLlFollowOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extends, "field 'rlExtend' and method 'onClick'");
    target.rlExtend = Utils.castView(view, R.id.ll_extends, "field 'rlExtend'", LinearLayout.class);
    viewLlExtends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.ll_setting, "field 'rlSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast. Any view class under view_master_line is accepted, and
    // the target can only use View methods on it, such as setting visibility.
    target.view_master_line = Utils.findRequiredView(source, R.id.view_master_line, "field 'view_master_line'");
    // The field tvHongbao reads id tv_hb_count, so the name does not match the layout id.
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tvHongbao'", TextView.class);
    target.fl_hb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'fl_hb'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_master, "field 'll_apply_master' and method 'onClick'");
    target.ll_apply_master = Utils.castView(view, R.id.ll_apply_master, "field 'll_apply_master'", LinearLayout.class);
    viewLlApplyMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_master = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'll_master'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_i_am_master, "field 'll_i_am_master' and method 'onClick'");
    target.ll_i_am_master = Utils.castView(view, R.id.ll_i_am_master, "field 'll_i_am_master'", LinearLayout.class);
    viewLlIAmMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearest_info, "field 'll_nearest_info' and method 'onClick'");
    target.ll_nearest_info = Utils.castView(view, R.id.ll_nearest_info, "field 'll_nearest_info'", LinearLayout.class);
    viewLlNearestInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mylive, "field 'll_mylive' and method 'onClick'");
    target.ll_mylive = Utils.castView(view, R.id.ll_mylive, "field 'll_mylive'", LinearLayout.class);
    viewLlMylive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_money, "field 'll_wait_money' and method 'onClick'");
    target.ll_wait_money = Utils.castView(view, R.id.ll_wait_money, "field 'll_wait_money'", LinearLayout.class);
    viewLlWaitMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_wait_money is a display-only TextView. It sits beside the clickable ll_wait_money, but it
    // has no listener of its own.
    target.tv_wait_money = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tv_wait_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation_1, "field 'tv_operation_1' and method 'onClick'");
    target.tv_operation_1 = Utils.castView(view, R.id.tv_operation_1, "field 'tv_operation_1'", TextView.class);
    viewTvOperation1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_2, "field 'tv_operation_2' and method 'onClick'");
    target.tv_operation_2 = Utils.castView(view, R.id.tv_operation_2, "field 'tv_operation_2'", TextView.class);
    viewTvOperation2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_3, "field 'tv_operation_3' and method 'onClick'");
    target.tv_operation_3 = Utils.castView(view, R.id.tv_operation_3, "field 'tv_operation_3'", TextView.class);
    viewTvOperation3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like view_master_line, view_extend_line is bound without a cast, so only View methods are
    // available on it.
    target.view_extend_line = Utils.findRequiredView(source, R.id.view_extend_line, "field 'view_extend_line'");
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'iv_ad_1' and method 'onClick'");
    target.iv_ad_1 = Utils.castView(view, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    viewIvAd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'iv_ad_2' and method 'onClick'");
    target.iv_ad_2 = Utils.castView(view, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    viewIvAd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, and the result is kept just in the private field. The
    // target gets no field for ll_my_custom_order and can recognise it only by id inside onClick.
    view = Utils.findRequiredView(source, R.id.ll_my_custom_order, "method 'onClick'");
    viewLlMyCustomOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_follow_master is bound for clicks only, in the same way, with no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_follow_master, "method 'onClick'");
    viewLlFollowMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-only binding. tv_intro must still exist in the layout because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.tv_intro, "method 'onClick'");
    viewTvIntro = view;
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
    // The local copy lets the method clear this.target at the end while it still uses the
    // reference for the field resets.
    T target = this.target;
    // The guard makes unbind one-shot. After the first call this.target is null, so a second call
    // fails fast instead of calling setOnClickListener on private fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor assigned lets the view tree be collected while the
    // target object lives on. The list must match the constructor's assignments, including the
    // three lookups that use findRequiredViewAsType without a click handler.
    target.tvCustomService = null;
    target.ivMessage = null;
    target.flMessageboxTotal = null;
    target.rlHead = null;
    target.ivHead = null;
    target.tvSignTitle = null;
    target.llSign = null;
    target.tvNickname = null;
    target.ivEye = null;
    target.tvBalanceValue = null;
    target.llMoney = null;
    target.tvCompleteInfo = null;
    target.llImprove = null;
    target.ivRecharge = null;
    target.ivDrawing = null;
    target.rlBuyList = null;
    target.rlRedPacket = null;
    target.rlFollowOrders = null;
    target.rlExtend = null;
    target.rlSetting = null;
    target.view_master_line = null;
    target.tvHongbao = null;
    target.fl_hb = null;
    target.ll_apply_master = null;
    target.ll_master = null;
    target.ll_i_am_master = null;
    target.ll_nearest_info = null;
    target.ll_mylive = null;
    target.ll_wait_money = null;
    target.tv_wait_money = null;
    target.tv_operation_1 = null;
    target.tv_operation_2 = null;
    target.tv_operation_3 = null;
    target.view_extend_line = null;
    target.ll_ad = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;

    // Each anonymous listener captures the target. Detaching the listener before dropping the view
    // breaks the link from the view back to the target. The order matters, because nulling the
    // field first would leave no handle to detach with.
    viewTvCustomService.setOnClickListener(null);
    viewTvCustomService = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewLlImprove.setOnClickListener(null);
    viewLlImprove = null;
    // iv_recharge and iv_drawing are detached through their private copies, so their TextView type
    // plays no part here.
    viewIvRecharge.setOnClickListener(null);
    viewIvRecharge = null;
    viewIvDrawing.setOnClickListener(null);
    viewIvDrawing = null;
    viewLlBuyList.setOnClickListener(null);
    viewLlBuyList = null;
    viewLlRedPacket.setOnClickListener(null);
    viewLlRedPacket = null;
    viewLlFollowOrders.setOnClickListener(null);
    viewLlFollowOrders = null;
    viewLlExtends.setOnClickListener(null);
    viewLlExtends = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlApplyMaster.setOnClickListener(null);
    viewLlApplyMaster = null;
    viewLlIAmMaster.setOnClickListener(null);
    viewLlIAmMaster = null;
    viewLlNearestInfo.setOnClickListener(null);
    viewLlNearestInfo = null;
    viewLlMylive.setOnClickListener(null);
    viewLlMylive = null;
    viewLlWaitMoney.setOnClickListener(null);
    viewLlWaitMoney = null;
    viewTvOperation1.setOnClickListener(null);
    viewTvOperation1 = null;
    viewTvOperation2.setOnClickListener(null);
    viewTvOperation2 = null;
    viewTvOperation3.setOnClickListener(null);
    viewTvOperation3 = null;
    viewIvAd1.setOnClickListener(null);
    viewIvAd1 = null;
    viewIvAd2.setOnClickListener(null);
    viewIvAd2 = null;
    // These three views have no field on the target, so the private fields are the only way to
    // detach their listeners.
    viewLlMyCustomOrder.setOnClickListener(null);
    viewLlMyCustomOrder = null;
    viewLlFollowMaster.setOnClickListener(null);
    viewLlFollowMaster = null;
    // tv_intro is the last listener removed. After this no view bound by the constructor calls
    // back into the target.
    viewTvIntro.setOnClickListener(null);
    viewTvIntro = null;

    // Clearing the stored target both releases it and arms the guard above, so later calls to
    // unbind throw IllegalStateException.
    this.target = null;
  }
}
