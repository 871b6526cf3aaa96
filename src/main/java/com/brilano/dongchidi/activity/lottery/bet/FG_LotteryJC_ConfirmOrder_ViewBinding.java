/*
 * Connects the confirmation fragment's fields to views found by id in the inflated layout, using
 * ButterKnife. It sends every click, and the list's item clicks, back to the fragment. Each
 * clickable view is also kept in a private field so that unbind can remove its listener. unbind
 * then clears the fragment's fields and this binding's references, and it can only run once.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class FG_LotteryJC_ConfirmOrder_ViewBinding<T extends FG_LotteryJC_ConfirmOrder> implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handlers are called; it is set to null by
   * unbind, which marks this binding as cleared.
   */
  protected T target;

  /**
   * These private View fields keep only the views that got a listener, so unbind can detach
   * exactly those.
   */
  private View lvSelectedLotteryView;

  private View ivSelectedProtoclView;

  private View tvBuyProtoclView;

  private View llChuanView;

  private View etBeiView;

  private View tvLotteryBuyView;

  private View ivRemoveAllView;

  private View llPrizeOptimizeView;

  private View llRecommendView;

  private View rlAddGameView;

  @UiThread
  public FG_LotteryJC_ConfirmOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message. castView then checks that the view has the expected widget type.
    view = Utils.findRequiredView(source, R.id.tv_game_end_time, "field 'tv_game_end_time'");
    target.tv_game_end_time = Utils.castView(view, R.id.tv_game_end_time, "field 'tv_game_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_selected_lottery, "field 'lv_selected_lottery' and method 'onItemClick'");
    target.lv_selected_lottery = Utils.castView(view, R.id.lv_selected_lottery, "field 'lv_selected_lottery'", MyListView.class);
    lvSelectedLotteryView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selected_protocl, "field 'ivSelectedProtocl' and method 'onClick'");
    target.ivSelectedProtocl = Utils.castView(view, R.id.iv_selected_protocl, "field 'ivSelectedProtocl'", ImageView.class);
    ivSelectedProtoclView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession. Every
    // clickable view here calls the same target.onClick, so that method has to tell the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_protocl, "field 'tvBuyProtocl' and method 'onClick'");
    target.tvBuyProtocl = Utils.castView(view, R.id.tv_buy_protocl, "field 'tvBuyProtocl'", TextView.class);
    tvBuyProtoclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_all, "field 'ivRemoveAll' and method 'onClick'");
    target.ivRemoveAll = Utils.castView(view, R.id.iv_remove_all, "field 'ivRemoveAll'", ImageView.class);
    ivRemoveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_selected, "field 'sv_selected'");
    target.sv_selected = Utils.castView(view, R.id.sv_selected, "field 'sv_selected'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = Utils.castView(view, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chuan, "field 'll_chuan' and method 'onClick'");
    target.ll_chuan = Utils.castView(view, R.id.ll_chuan, "field 'll_chuan'", LinearLayout.class);
    llChuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_chuan, "field 'tv_buy_chuan'");
    target.tv_buy_chuan = Utils.castView(view, R.id.tv_buy_chuan, "field 'tv_buy_chuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
    // The multiple field is bound as a TextView and opened through onClick. The multiple text that
    // purchase code parses is read from here.
    target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
    etBeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommond, "field 'tv_recommond'");
    target.tv_recommond = Utils.castView(view, R.id.tv_recommond, "field 'tv_recommond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price_num, "field 'tv_price_num'");
    target.tv_price_num = Utils.castView(view, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_price, "field 'tv_pre_price'");
    target.tv_pre_price = Utils.castView(view, R.id.tv_pre_price, "field 'tv_pre_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    tvLotteryBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_count, "field 'tv_game_count'");
    target.tv_game_count = Utils.castView(view, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = Utils.castView(view, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_part_1, "field 'rl_bottom_part_1'");
    target.rl_bottom_part_1 = Utils.castView(view, R.id.rl_bottom_part_1, "field 'rl_bottom_part_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_prize_optimize, "field 'll_prize_optimize' and method 'onClick'");
    target.ll_prize_optimize = Utils.castView(view, R.id.ll_prize_optimize, "field 'll_prize_optimize'", LinearLayout.class);
    llPrizeOptimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onClick'");
    target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // buy_top_line is kept as a plain View, so no cast is needed.
    target.buy_top_line = Utils.findRequiredView(source, R.id.buy_top_line, "field 'buy_top_line'");
    // rl_add_game is never stored in the fragment; it is bound only so that its clicks reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_add_game, "method 'onClick'");
    rlAddGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first, so the fragment holds no views after the binding is gone.
    target.tv_game_end_time = null;
    target.lv_selected_lottery = null;
    target.ivSelectedProtocl = null;
    target.tvBuyProtocl = null;
    target.ivRemoveAll = null;
    target.sv_selected = null;
    target.ll_nodata = null;
    target.ll_chuan = null;
    target.tv_buy_chuan = null;
    target.etBei = null;
    target.tv_recommond = null;
    target.tv_price_num = null;
    target.tv_pre_price = null;
    target.tvLotteryBuy = null;
    target.tv_game_count = null;
    target.fl_content = null;
    target.rl_bottom_part_1 = null;
    target.ll_prize_optimize = null;
    target.ll_recommend = null;
    target.buy_top_line = null;

    ((AdapterView<?>) lvSelectedLotteryView).setOnItemClickListener(null);
    lvSelectedLotteryView = null;
    ivSelectedProtoclView.setOnClickListener(null);
    ivSelectedProtoclView = null;
    tvBuyProtoclView.setOnClickListener(null);
    tvBuyProtoclView = null;
    ivRemoveAllView.setOnClickListener(null);
    ivRemoveAllView = null;
    llChuanView.setOnClickListener(null);
    llChuanView = null;
    etBeiView.setOnClickListener(null);
    etBeiView = null;
    tvLotteryBuyView.setOnClickListener(null);
    tvLotteryBuyView = null;
    llPrizeOptimizeView.setOnClickListener(null);
    llPrizeOptimizeView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    rlAddGameView.setOnClickListener(null);
    rlAddGameView = null;

    // Clearing target last is what makes any later unbind call fail.
    this.target = null;
  }
}
