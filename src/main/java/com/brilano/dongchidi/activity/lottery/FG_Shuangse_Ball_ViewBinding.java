/*
 * Binds the views of a ball-selection screen into fields of its target and routes clicks on four
 * of them to the target's onClick. The constructor resolves every field from source by id and
 * casts it to its widget type, failing at once if a view is absent or mistyped. For each clickable
 * view it also keeps its own reference so unbind can remove the listener. unbind reverses all of
 * this: it nulls the twenty target fields, clears the four listeners and the target, and throws if
 * called again.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Shuangse_Ball_ViewBinding<T extends FG_Shuangse_Ball> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses null here to detect that it
   * already ran.
   */
  protected T target;

  /**
   * Kept apart from the target's field so the listener can still be removed after unbind has
   * nulled that field.
   */
  private View tvPrizeHistroyView;

  private View llCleanView;

  private View tvLessLotteryHintView;

  private View btnSureView;

  @UiThread
  public FG_Shuangse_Ball_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a View first, then cast, since the one instance is needed for the field, the
    // private copy and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_prize_histroy, "field 'tv_prize_histroy' and method 'onClick'");
    target.tv_prize_histroy = Utils.castView(view, R.id.tv_prize_histroy, "field 'tv_prize_histroy'", TextView.class);
    tvPrizeHistroyView = view;
    // The debounced listener passes the clicked view to target.onClick, which is shared by all
    // four clickable views and must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lottery_num_and_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num_and_time, "field 'tv_lottery_num_and_time'", TextView.class);
    target.ll_normal_ball = Utils.findRequiredViewAsType(source, R.id.ll_normal_ball, "field 'll_normal_ball'", LinearLayout.class);
    // RecyclerView fields are only assigned here; adapters and layout managers are not set by this
    // binding.
    target.rv_normal_red_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_red_ball, "field 'rv_normal_red_ball'", RecyclerView.class);
    target.rv_normal_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_blue_ball, "field 'rv_normal_blue_ball'", RecyclerView.class);
    // Both ll_normal_ball and ll_dan_tuo_ball, with their RecyclerViews, are bound together
    // regardless of which one is shown, so both must exist in the layout.
    target.ll_dan_tuo_ball = Utils.findRequiredViewAsType(source, R.id.ll_dan_tuo_ball, "field 'll_dan_tuo_ball'", LinearLayout.class);
    target.rv_dan_tuo_red_ball_1 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_1, "field 'rv_dan_tuo_red_ball_1'", RecyclerView.class);
    target.rv_dan_tuo_red_ball_2 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_2, "field 'rv_dan_tuo_red_ball_2'", RecyclerView.class);
    target.rv_dan_tuo_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_blue_ball, "field 'rv_dan_tuo_blue_ball'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
    target.tv_less_lottery_hint = Utils.castView(view, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
    tvLessLotteryHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
    target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
    target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
    target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
    // Cast to Button, so the layout must declare btn_sure as a Button or subclass or binding fails
    // here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Hint TextViews are bound without listeners; a missing one still aborts the whole
    // constructor, leaving the fields set so far assigned.
    target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
    target.tv_red_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint, "field 'tv_red_dantuo_hint'", TextView.class);
    target.tv_red_dantuo_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint_2, "field 'tv_red_dantuo_hint_2'", TextView.class);
    target.tv_blue_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_blue_dantuo_hint, "field 'tv_blue_dantuo_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_prize_histroy = null;
    target.tv_lottery_num_and_time = null;
    target.ll_normal_ball = null;
    target.rv_normal_red_ball = null;
    target.rv_normal_blue_ball = null;
    target.ll_dan_tuo_ball = null;
    target.rv_dan_tuo_red_ball_1 = null;
    target.rv_dan_tuo_red_ball_2 = null;
    target.rv_dan_tuo_blue_ball = null;
    target.ll_clean = null;
    target.tv_less_lottery_hint = null;
    target.ll_lottery_price = null;
    target.ll_lottery_num = null;
    target.tv_lottery_num = null;
    target.tv_lottery_price = null;
    target.btn_sure = null;
    target.tv_red_normal_hint = null;
    target.tv_red_dantuo_hint = null;
    target.tv_red_dantuo_hint_2 = null;
    target.tv_blue_dantuo_hint = null;

    // Listener removal goes through the private copies because the matching target fields were
    // cleared just above.
    tvPrizeHistroyView.setOnClickListener(null);
    tvPrizeHistroyView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    tvLessLotteryHintView.setOnClickListener(null);
    tvLessLotteryHintView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // Done last, so any later unbind is rejected by the null check.
    this.target = null;
  }
}
