/*
 * Binds FG_Football_Lottery's views by id. The four clickable views (sure, clean, close and the
 * shuangse button) are also kept in private fields, which is what lets unbind remove their
 * listeners later. unbind nulls every fragment field, detaches the four listeners and clears
 * target, and calling it again throws.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;
import com.brilano.dongchidi.R;

/**
 * ButterKnife binding for FG_Football_Lottery: fills its view fields and routes 4 clicks to onClick.
 */
public class FG_Football_Lottery_ViewBinding<T extends FG_Football_Lottery> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next three fields exist only so unbind can reach the views after the fragment's
   * own fields are nulled.
   */
  private View ivCloseView;

  private View llCleanView;

  private View btnSureView;

  private View btnShuangseBallView;

  @UiThread
  public FG_Football_Lottery_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup. The plain view is found first so
    // that both the field and the listener use the same object.
    View view;
    target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After
    // one click, further clicks on any of these views are dropped until the main thread re-enables
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick(View), so onClick must tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.ll_normal_head = Utils.findRequiredViewAsType(source, R.id.ll_normal_head, "field 'll_normal_head'", LinearLayout.class);
    target.ll_hot_head = Utils.findRequiredViewAsType(source, R.id.ll_hot_head, "field 'll_hot_head'", LinearLayout.class);
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    // The clean row is bound as a LinearLayout but gets the same click routing as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Bound as plain View with no cast, so any view type under these ids is accepted.
    target.redLine = Utils.findRequiredView(source, R.id.view_red_line, "field 'redLine'");
    target.view_hint_line = Utils.findRequiredView(source, R.id.view_hint_line, "field 'view_hint_line'");
    // The last clickable view, with the same find, cast, store and listener steps as above.
    view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball' and method 'onClick'");
    target.btn_shuangse_ball = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball'", Button.class);
    btnShuangseBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
    // The remaining fields are lookups only, with no listeners.
    target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding these views after unbind.
    target.elvFootball = null;
    target.btnSure = null;
    target.tv_title = null;
    target.tv_title_2 = null;
    target.ll_normal_head = null;
    target.ll_hot_head = null;
    target.tvBuyResult = null;
    target.llClean = null;
    target.ll_hint = null;
    target.iv_close = null;
    target.iv_hot = null;
    target.iv_arrow = null;
    target.redLine = null;
    target.view_hint_line = null;
    target.btn_shuangse_ball = null;
    target.ll_nothing = null;
    target.ll_lottery_content = null;
    target.ll_top_head = null;

    // The listeners capture target, so they are removed before the views are dropped. Otherwise
    // each view would keep a path back to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnShuangseBallView.setOnClickListener(null);
    btnShuangseBallView = null;

    // Cleared last, because the null-target check at the top of unbind depends on it.
    this.target = null;
  }
}
