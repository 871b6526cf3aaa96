/*
 * Binds the views of an FG_Lottery_5_of_11 layout into the target's fields and sends clicks on
 * four of them to the target's onClick(View). Each lookup uses ButterKnife's required-view
 * helpers, which throw when the id is absent or the view is not of the requested class. The clean,
 * less-lottery-hint, sure and history-prize views are also kept in private fields, because unbind
 * removes their listeners after it has nulled every target field. The instance keeps the target
 * until unbind, and unbind works only once.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Lottery_5_of_11_ViewBinding<T extends FG_Lottery_5_of_11> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * signal.
   */
  protected T target;

  /**
   * This field and the three after it hold only views that received a click listener; views that
   * are only read are not kept here.
   */
  private View llCleanView;

  private View lessLotteryHintView;

  private View btnSureView;

  private View llHistoryPrizeView;

  /**
   * Must run on the main thread because it reads the view tree and attaches listeners. A failed
   * lookup stops construction and leaves the earlier target fields assigned.
   */
  @UiThread
  public FG_Lottery_5_of_11_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
    target.llRandom = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
    // The variable is reused for every clickable lookup, and its value is copied into the matching
    // private field before the next reuse.
    View view;
    // Looked up untyped first, so the same View can be cast for the target, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    llCleanView = view;
    // The debouncing listener ignores clicks on any debounced view until a re-enable posted to the
    // main thread runs, so two fast taps on clean and sure trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four listeners share one entry point; the target must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
    target.tv_less_lottery_hint = Utils.castView(view, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
    lessLotteryHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Price and count rows plus their texts are bound without listeners and are only reachable
    // through the target.
    target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
    target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
    target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
    target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    // btn_sure must be a Button in the layout; a plain TextView under that id fails the cast.
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_prize_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_prize_money_hint, "field 'tv_prize_money_hint'", TextView.class);
    // Bound as a plain View, so any view type is accepted under this id.
    target.view_line_prize_hint = Utils.findRequiredView(source, R.id.view_line_prize_hint, "field 'view_line_prize_hint'");
    target.tv_miss_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_1, "field 'tv_miss_title_1'", TextView.class);
    target.tv_miss_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_2, "field 'tv_miss_title_2'", TextView.class);
    target.tv_miss_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_3, "field 'tv_miss_title_3'", TextView.class);
    target.tv_selected_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_1, "field 'tv_selected_num_1'", TextView.class);
    target.tv_selected_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_2, "field 'tv_selected_num_2'", TextView.class);
    target.tv_selected_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_3, "field 'tv_selected_num_3'", TextView.class);
    // Only the second and third of these layouts are bound, while all three RecyclerViews below
    // are bound.
    target.ll_5_of_11_2 = Utils.findRequiredViewAsType(source, R.id.ll_5_of_11_2, "field 'll_5_of_11_2'", LinearLayout.class);
    target.ll_5_of_11_3 = Utils.findRequiredViewAsType(source, R.id.ll_5_of_11_3, "field 'll_5_of_11_3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_history_prize, "field 'll_history_prize' and method 'onClick'");
    target.ll_history_prize = Utils.castView(view, R.id.ll_history_prize, "field 'll_history_prize'", LinearLayout.class);
    llHistoryPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_last_prize = Utils.findRequiredViewAsType(source, R.id.tv_last_prize, "field 'tv_last_prize'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.tv_current_qi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tv_current_qi'", TextView.class);
    target.tv_prize_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_1, "field 'tv_prize_num_1'", TextView.class);
    target.tv_prize_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_2, "field 'tv_prize_num_2'", TextView.class);
    target.tv_prize_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_3, "field 'tv_prize_num_3'", TextView.class);
    target.tv_prize_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_4, "field 'tv_prize_num_4'", TextView.class);
    target.tv_prize_num_5 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_5, "field 'tv_prize_num_5'", TextView.class);
    // The class check uses the support-library RecyclerView, so a RecyclerView from another
    // package under this id fails the cast.
    target.rv_5_of_11_1 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_1, "field 'rv_5_of_11_1'", RecyclerView.class);
    target.rv_5_of_11_2 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_2, "field 'rv_5_of_11_2'", RecyclerView.class);
    target.rv_5_of_11_3 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_3, "field 'rv_5_of_11_3'", RecyclerView.class);
    target.ll_prize_poll = Utils.findRequiredViewAsType(source, R.id.ll_prize_poll, "field 'll_prize_poll'", LinearLayout.class);
    // vf_prize must be a ViewFlipper; the target gets it typed as such.
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
  }

  /**
   * Any subclass overriding unbind has to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound target field is nulled, including the four clickable ones, so the target stops
    // referencing views from this layout.
    target.tv_red_normal_hint = null;
    target.llRandom = null;
    target.ll_clean = null;
    target.tv_less_lottery_hint = null;
    target.ll_lottery_price = null;
    target.ll_lottery_num = null;
    target.tv_lottery_num = null;
    target.tv_lottery_price = null;
    target.btn_sure = null;
    target.tv_prize_money_hint = null;
    target.view_line_prize_hint = null;
    target.tv_miss_title_1 = null;
    target.tv_miss_title_2 = null;
    target.tv_miss_title_3 = null;
    target.tv_selected_num_1 = null;
    target.tv_selected_num_2 = null;
    target.tv_selected_num_3 = null;
    target.ll_5_of_11_2 = null;
    target.ll_5_of_11_3 = null;
    target.ll_history_prize = null;
    target.tv_last_prize = null;
    target.tv_time_end = null;
    target.tv_current_qi = null;
    target.tv_prize_num_1 = null;
    target.tv_prize_num_2 = null;
    target.tv_prize_num_3 = null;
    target.tv_prize_num_4 = null;
    target.tv_prize_num_5 = null;
    target.rv_5_of_11_1 = null;
    target.rv_5_of_11_2 = null;
    target.rv_5_of_11_3 = null;
    target.ll_prize_poll = null;
    target.vf_prize = null;

    // Listeners are cleared through the saved views, since the target fields no longer reach them.
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    lessLotteryHintView.setOnClickListener(null);
    lessLotteryHintView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llHistoryPrizeView.setOnClickListener(null);
    llHistoryPrizeView = null;

    // Nulled last so a later unbind hits the check above.
    this.target = null;
  }
}
