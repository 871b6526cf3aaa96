/*
 * Binds the views of an FG_JC_PrizeOptimize layout into the target's fields and sends clicks on
 * seven of them to the target's single onClick(View). The constructor looks up each view by id
 * under source with ButterKnife's required-view helpers, which throw if the id is missing or the
 * view has the wrong type. The field names in the message strings appear only in that error. For
 * each clickable view it also keeps the View in a private field, so unbind can detach the listener
 * after the target's fields are cleared. Use it on the UI thread, and call unbind at most once per
 * instance.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_JC_PrizeOptimize_ViewBinding<T extends FG_JC_PrizeOptimize> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; that null is the only thing unbind
   * checks to detect a repeated call.
   */
  protected T target;

  /**
   * This and the six View fields below hold only the views that got a click listener, so unbind
   * can remove those listeners without going through the target.
   */
  private View reduceView;

  private View etCountView;

  private View addView;

  private View scheme1View;

  private View scheme2View;

  private View scheme3View;

  private View lotteryBuyView;

  /**
   * If any lookup throws, construction stops and the target keeps the fields already assigned
   * before that point; no binding object exists to unbind them.
   */
  @UiThread
  public FG_JC_PrizeOptimize_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvGameCount = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tvGameCount'", TextView.class);
    View view;
    // The lookup and the typed cast are separate steps here, because the untyped View is still
    // needed for the listener and for reduceView.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    reduceView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the target has to tell them apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_count, "field 'etCount' and method 'onClick'");
    // etCount is cast to TextView, so a layout that puts a non-TextView under et_count fails here.
    target.etCount = Utils.castView(view, R.id.et_count, "field 'etCount'", TextView.class);
    etCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and get no private field.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvScheme1 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_1, "field 'tvScheme1'", TextView.class);
    target.ivScheme1 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_1, "field 'ivScheme1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_1, "field 'flScheme1' and method 'onClick'");
    target.flScheme1 = Utils.castView(view, R.id.fl_scheme_1, "field 'flScheme1'", FrameLayout.class);
    scheme1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheme2 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_2, "field 'tvScheme2'", TextView.class);
    target.ivScheme2 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_2, "field 'ivScheme2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_2, "field 'flScheme2' and method 'onClick'");
    target.flScheme2 = Utils.castView(view, R.id.fl_scheme_2, "field 'flScheme2'", FrameLayout.class);
    scheme2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScheme3 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_3, "field 'tvScheme3'", TextView.class);
    target.ivScheme3 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_3, "field 'ivScheme3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_3, "field 'flScheme3' and method 'onClick'");
    target.flScheme3 = Utils.castView(view, R.id.fl_scheme_3, "field 'flScheme3'", FrameLayout.class);
    scheme3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvPrize = Utils.findRequiredViewAsType(source, R.id.lv_prize, "field 'lvPrize'", ListView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    lotteryBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_prize_desc = Utils.findRequiredViewAsType(source, R.id.tv_prize_desc, "field 'tv_prize_desc'", TextView.class);
    // buy_top_line is bound as a plain View with no type check.
    target.buy_top_line = Utils.findRequiredView(source, R.id.buy_top_line, "field 'buy_top_line'");
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the target from holding views after its view tree is gone;
    // any later use of them in the target gives null.
    target.tvGameCount = null;
    target.tvReduce = null;
    target.etCount = null;
    target.tvAdd = null;
    target.llCount = null;
    target.tvScheme1 = null;
    target.ivScheme1 = null;
    target.flScheme1 = null;
    target.tvScheme2 = null;
    target.ivScheme2 = null;
    target.flScheme2 = null;
    target.tvScheme3 = null;
    target.ivScheme3 = null;
    target.flScheme3 = null;
    target.lvPrize = null;
    target.tvPriceNum = null;
    target.tvPrePrice = null;
    target.tvLotteryBuy = null;
    target.tv_prize_desc = null;
    target.buy_top_line = null;

    // Listeners are removed through the saved views because the target fields were just nulled;
    // each view is also released.
    reduceView.setOnClickListener(null);
    reduceView = null;
    etCountView.setOnClickListener(null);
    etCountView = null;
    addView.setOnClickListener(null);
    addView = null;
    scheme1View.setOnClickListener(null);
    scheme1View = null;
    scheme2View.setOnClickListener(null);
    scheme2View = null;
    scheme3View.setOnClickListener(null);
    scheme3View = null;
    lotteryBuyView.setOnClickListener(null);
    lotteryBuyView = null;

    // Clearing target last makes the check at the top reject any later call.
    this.target = null;
  }
}
