/*
 * Binds views from a layout into the target's fields and routes clicks on four of them to the
 * target's onClick. The constructor looks up each view under source by id and casts it to the
 * field's widget type. It also keeps its own reference to each clickable view, so unbind can
 * detach that view's listener. unbind must run only after binding and only once: it nulls every
 * bound field, clears the four listeners and drops the target, and a second call throws.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;

public class FG_SetSellingInfoRecommend_ViewBinding<T extends FG_SetSellingInfoRecommend> implements Unbinder {
  /**
   * Set once by the constructor and nulled at the end of unbind, where null is the sign that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Private copy of a clickable view, kept only so unbind can still reach it to remove its
   * listener after the target's field has been nulled.
   */
  private View ivBackOpenView;

  private View tvLotteryBuyView;

  private View ivHelpView;

  private View ivPriceOpenView;

  @UiThread
  public FG_SetSellingInfoRecommend_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from source or the view is not
    // a MyGridView, so a layout change breaks at bind time rather than later on use.
    target.gvBuyCount = Utils.findRequiredViewAsType(source, R.id.gv_buy_count, "field 'gvBuyCount'", MyGridView.class);
    // Fetched as a plain View first because the same instance feeds the field, the private copy
    // and the listener; the message names both uses for the failure case.
    view = Utils.findRequiredView(source, R.id.iv_back_open, "field 'ivBackOpen' and method 'onClick'");
    target.ivBackOpen = Utils.castView(view, R.id.iv_back_open, "field 'ivBackOpen'", ImageView.class);
    ivBackOpenView = view;
    // Debounced, and forwards the clicked view itself, so the target's single onClick tells the
    // four clickable views apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRecommendTitle = Utils.findRequiredViewAsType(source, R.id.et_recommend_title, "field 'etRecommendTitle'", EditText.class);
    target.etRecommendReason = Utils.findRequiredViewAsType(source, R.id.et_recommend_reason, "field 'etRecommendReason'", EditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    tvLotteryBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields with no listener; only four ids in this constructor get a click handler.
    target.ll_nohit_back = Utils.findRequiredViewAsType(source, R.id.ll_nohit_back, "field 'll_nohit_back'", LinearLayout.class);
    target.tv_price_show = Utils.findRequiredViewAsType(source, R.id.tv_price_show, "field 'tv_price_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'onClick'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_open, "field 'iv_price_open' and method 'onClick'");
    target.iv_price_open = Utils.castView(view, R.id.iv_price_open, "field 'iv_price_open'", ImageView.class);
    ivPriceOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_hint_title = Utils.findRequiredViewAsType(source, R.id.ll_hint_title, "field 'll_hint_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvBuyCount = null;
    target.ivBackOpen = null;
    target.etRecommendTitle = null;
    target.etRecommendReason = null;
    target.tvEndTime = null;
    target.tvLotteryBuy = null;
    target.ll_nohit_back = null;
    target.tv_price_show = null;
    target.iv_help = null;
    target.iv_price_open = null;
    target.ll_hint_title = null;

    // Listeners are removed through the private copies because the target's fields were already
    // cleared above; this also drops each view's reference back to the target.
    ivBackOpenView.setOnClickListener(null);
    ivBackOpenView = null;
    tvLotteryBuyView.setOnClickListener(null);
    tvLotteryBuyView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivPriceOpenView.setOnClickListener(null);
    ivPriceOpenView = null;

    // Cleared last, so the null check above turns any later unbind into an exception.
    this.target = null;
  }
}
