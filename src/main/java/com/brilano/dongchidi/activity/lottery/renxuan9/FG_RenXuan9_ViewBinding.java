/*
 * Binds the FG_RenXuan9 view fields from a source view and attaches debouncing click listeners to
 * three of them. unbind reverses both. It keeps the three clickable views in its own fields
 * because unbind must detach their listeners after the target's fields are cleared.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * ButterKnife binding for FG_RenXuan9: fills its view fields and routes 3 clicks to onClick.
 */
public class FG_RenXuan9_ViewBinding<T extends FG_RenXuan9> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View btnShuangseBallView;

  private View btnSureView;

  private View llCleanView;

  /**
   * Each required lookup throws if the id is missing from source, and castView also fails if the
   * view is not of the given type. The string describes the field in that error.
   */
  @UiThread
  public FG_RenXuan9_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener ignores clicks that come after another debounced click before the
    // main thread's next pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the confirm button: look up, cast, keep the view, and route clicks to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btnShuangseBall' and method 'onClick'");
    target.btnShuangseBall = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btnShuangseBall'", Button.class);
    btnShuangseBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields without click handling use findRequiredViewAsType, which does the lookup and
    // cast in one call.
    target.tvQici = Utils.findRequiredViewAsType(source, R.id.tv_qici, "field 'tvQici'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvNothingDesc = Utils.findRequiredViewAsType(source, R.id.tv_nothing_desc, "field 'tvNothingDesc'", TextView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    // Third and last clickable view, also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRenXuan9 = Utils.findRequiredViewAsType(source, R.id.lv_ren_xuan_9, "field 'lvRenXuan9'", ListView.class);
    target.llLotteryContent = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'llLotteryContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field filled in the constructor so the target no longer refers to the views.
    target.btnSure = null;
    target.btnShuangseBall = null;
    target.tvQici = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.tvNothingDesc = null;
    target.llNothing = null;
    target.tv_buy_count = null;
    target.tvEndTime = null;
    target.tvBuyResult = null;
    target.llClean = null;
    target.lvRenXuan9 = null;
    target.llLotteryContent = null;

    // Removes the listeners because each anonymous listener holds a reference to target.
    btnShuangseBallView.setOnClickListener(null);
    btnShuangseBallView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;

    // Clearing target last makes a later unbind call throw at the check above.
    this.target = null;
  }
}
