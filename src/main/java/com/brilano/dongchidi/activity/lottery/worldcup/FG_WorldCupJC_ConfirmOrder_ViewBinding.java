/*
 * Connects `FG_WorldCupJC_ConfirmOrder`'s annotated fields and click handler to its inflated
 * layout, in ButterKnife style. The constructor looks up each required view by id, casts it into
 * the fragment's field, and gives the clickable ones a debounced listener that forwards to
 * `target.onClick`. `unbind` later nulls those fields and detaches the listeners, so the fragment
 * holds no view references after its view is gone. The constructor must run on an inflated layout
 * that has all of these ids; `unbind` can run only once.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_WorldCupJC_ConfirmOrder_ViewBinding<T extends FG_WorldCupJC_ConfirmOrder> implements Unbinder {
  /**
   * Set to null by `unbind`; a second `unbind` sees that and throws.
   */
  protected T target;

  /**
   * Each `viewX` field keeps a clickable view so `unbind` can remove its listener.
   */
  private View viewIvSelectedProtocl;

  private View viewTvBuyProtocl;

  private View viewIvRemoveAll;

  private View viewEtBei;

  private View viewTvLotteryBuy;

  private View viewRlAddGame;

  @UiThread
  public FG_WorldCupJC_ConfirmOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_selected_lottery = Utils.findRequiredViewAsType(source, R.id.lv_selected_lottery, "field 'lv_selected_lottery'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.iv_selected_protocl, "field 'ivSelectedProtocl' and method 'onClick'");
    target.ivSelectedProtocl = Utils.castView(view, R.id.iv_selected_protocl, "field 'ivSelectedProtocl'", ImageView.class);
    viewIvSelectedProtocl = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // run, which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_protocl, "field 'tvBuyProtocl' and method 'onClick'");
    target.tvBuyProtocl = Utils.castView(view, R.id.tv_buy_protocl, "field 'tvBuyProtocl'", TextView.class);
    viewTvBuyProtocl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_all, "field 'ivRemoveAll' and method 'onClick'");
    target.ivRemoveAll = Utils.castView(view, R.id.iv_remove_all, "field 'ivRemoveAll'", ImageView.class);
    viewIvRemoveAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sv_selected = Utils.findRequiredViewAsType(source, R.id.sv_selected, "field 'sv_selected'", ScrollView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
    target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
    viewEtBei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
    target.tv_pre_price = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tv_pre_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    viewTvLotteryBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_chuan = Utils.findRequiredViewAsType(source, R.id.ll_chuan, "field 'll_chuan'", LinearLayout.class);
    target.chuan_line = Utils.findRequiredView(source, R.id.chuan_line, "field 'chuan_line'");
    // `rl_add_game` has no field in the fragment; it is looked up only to attach the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.rl_add_game, "method 'onClick'");
    viewRlAddGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references lets the destroyed view hierarchy be garbage-collected while the
    // fragment object lives on.
    target.lv_selected_lottery = null;
    target.ivSelectedProtocl = null;
    target.tvBuyProtocl = null;
    target.ivRemoveAll = null;
    target.sv_selected = null;
    target.ll_nodata = null;
    target.etBei = null;
    target.tv_price_num = null;
    target.tv_pre_price = null;
    target.tvLotteryBuy = null;
    target.fl_content = null;
    target.ll_chuan = null;
    target.chuan_line = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound fragment.
    viewIvSelectedProtocl.setOnClickListener(null);
    viewIvSelectedProtocl = null;
    viewTvBuyProtocl.setOnClickListener(null);
    viewTvBuyProtocl = null;
    viewIvRemoveAll.setOnClickListener(null);
    viewIvRemoveAll = null;
    viewEtBei.setOnClickListener(null);
    viewEtBei = null;
    viewTvLotteryBuy.setOnClickListener(null);
    viewTvLotteryBuy = null;
    viewRlAddGame.setOnClickListener(null);
    viewRlAddGame = null;

    this.target = null;
  }
}
