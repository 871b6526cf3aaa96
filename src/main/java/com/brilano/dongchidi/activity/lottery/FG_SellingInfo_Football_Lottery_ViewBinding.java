/*
 * Binds the views of an FG_SellingInfo_Football_Lottery fragment from an inflated layout and
 * routes its two clickable views to the fragment's shared onClick method. The constructor fills
 * the fragment's fields by resource id, and unbind, callable once, nulls them and removes the
 * click listeners.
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

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;

public class FG_SellingInfo_Football_Lottery_ViewBinding<T extends FG_SellingInfo_Football_Lottery> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View viewLlClean;

  private View viewBtnSure;

  @UiThread
  public FG_SellingInfo_Football_Lottery_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    viewLlClean = view;
    // Both listeners call the same target.onClick, so the fragment must branch on the clicked
    // view's id to tell clearing from confirming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.redLine = Utils.findRequiredView(source, R.id.view_red_line, "field 'redLine'");
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.ll_normal_head = Utils.findRequiredViewAsType(source, R.id.ll_normal_head, "field 'll_normal_head'", LinearLayout.class);
    target.ll_hot_head = Utils.findRequiredViewAsType(source, R.id.ll_hot_head, "field 'll_hot_head'", LinearLayout.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_lottery_content = null;
    target.ll_nothing = null;
    target.elvFootball = null;
    target.llClean = null;
    target.tvBuyResult = null;
    target.btnSure = null;
    target.ll_top_head = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.redLine = null;
    target.iv_hot = null;
    target.ll_normal_head = null;
    target.ll_hot_head = null;
    target.tv_title_2 = null;

    // Listeners are removed because each captures the target fragment and would keep it reachable
    // from the view.
    viewLlClean.setOnClickListener(null);
    viewLlClean = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    this.target = null;
  }
}
