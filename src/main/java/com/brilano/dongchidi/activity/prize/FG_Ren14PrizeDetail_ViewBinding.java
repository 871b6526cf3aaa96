/*
 * Connects FG_Ren14PrizeDetail to its inflated layout. The constructor looks up each bound id in
 * source, casts it to the field's type and assigns it to the target, and gives both buy buttons a
 * click listener that forwards to target.onClick. The two button views are also kept in this
 * object so unbind can detach those listeners later. unbind clears every target field and both
 * listeners, and may run only once per binding, because a second call throws.
 */
package com.brilano.dongchidi.activity.prize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;

public class FG_Ren14PrizeDetail_ViewBinding<T extends FG_Ren14PrizeDetail> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view after the target's own field
   * is cleared.
   */
  private View viewBuyRen14;

  private View viewBuyRen9;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field when source lacks
   * the id or the view has another type, so the layout must contain all these ids.
   */
  @UiThread
  public FG_Ren14PrizeDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tvLotteryName'", TextView.class);
    target.tvLotteryIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tvLotteryIssueTime'", TextView.class);
    target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
    target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
    target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
    target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
    target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
    target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
    target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
    target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
    target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
    target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
    target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
    target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
    target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
    target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
    target.llRen14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'llRen14'", LinearLayout.class);
    target.tvTotalRen14 = Utils.findRequiredViewAsType(source, R.id.tv_total_ren14, "field 'tvTotalRen14'", TextView.class);
    target.llSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    target.tvTotalRen9 = Utils.findRequiredViewAsType(source, R.id.tv_total_ren9, "field 'tvTotalRen9'", TextView.class);
    target.llTotalJackpot = Utils.findRequiredViewAsType(source, R.id.ll_total_jackpot, "field 'llTotalJackpot'", LinearLayout.class);
    target.gvRen14 = Utils.findRequiredViewAsType(source, R.id.gv_ren14, "field 'gvRen14'", MyGridView.class);
    target.gvRen9 = Utils.findRequiredViewAsType(source, R.id.gv_ren9, "field 'gvRen9'", MyGridView.class);
    target.gvPrizeDetail = Utils.findRequiredViewAsType(source, R.id.gv_prize_detail, "field 'gvPrizeDetail'", MyGridView.class);
    // Looked up once as a plain View and then cast for the field, because the same view also
    // receives the click listener and is remembered in viewBuyRen14.
    view = Utils.findRequiredView(source, R.id.tv_buy_ren14, "field 'tvBuyRen14' and method 'onClick'");
    target.tvBuyRen14 = Utils.castView(view, R.id.tv_buy_ren14, "field 'tvBuyRen14'", TextView.class);
    viewBuyRen14 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // starts only one betting screen. Both buttons forward to the same target.onClick, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_ren9, "field 'tvBuyRen9' and method 'onClick'");
    target.tvBuyRen9 = Utils.castView(view, R.id.tv_buy_ren9, "field 'tvBuyRen9'", TextView.class);
    viewBuyRen9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_buy_bottom = Utils.findRequiredViewAsType(source, R.id.ll_buy_bottom, "field 'll_buy_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree, so code in the fragment
    // may only use these fields between construction and unbind.
    target.tvLotteryName = null;
    target.tvLotteryIssueTime = null;
    target.tv_ren14_1 = null;
    target.tv_ren14_2 = null;
    target.tv_ren14_3 = null;
    target.tv_ren14_4 = null;
    target.tv_ren14_5 = null;
    target.tv_ren14_6 = null;
    target.tv_ren14_7 = null;
    target.tv_ren14_8 = null;
    target.tv_ren14_9 = null;
    target.tv_ren14_10 = null;
    target.tv_ren14_11 = null;
    target.tv_ren14_12 = null;
    target.tv_ren14_13 = null;
    target.tv_ren14_14 = null;
    target.llRen14 = null;
    target.tvTotalRen14 = null;
    target.llSales = null;
    target.tvTotalRen9 = null;
    target.llTotalJackpot = null;
    target.gvRen14 = null;
    target.gvRen9 = null;
    target.gvPrizeDetail = null;
    target.tvBuyRen14 = null;
    target.tvBuyRen9 = null;
    target.ll_buy_bottom = null;

    // Listeners are cleared on the saved views, not through the target's fields, which are already
    // null at this point.
    viewBuyRen14.setOnClickListener(null);
    viewBuyRen14 = null;
    viewBuyRen9.setOnClickListener(null);
    viewBuyRen9 = null;

    // Done last, so the null check at the top catches any further call.
    this.target = null;
  }
}
