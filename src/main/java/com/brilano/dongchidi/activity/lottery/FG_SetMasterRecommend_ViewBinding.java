/*
 * Wires the views of a FG_SetMasterRecommend fragment to its fields and click handler, and later
 * undoes that wiring. The constructor finds each view by resource id under the given root and
 * stores it in a field of the target. For ten of these views it also installs a debouncing
 * listener that forwards the clicked view to target.onClick, which must tell the views apart by
 * id. Those ten views are also kept in private fields here, because unbind needs them to detach
 * the listeners after it has nulled the target's fields. The constructor must run once the layout
 * holding every id exists, and unbind may be called only once.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type parameter lets a subclass of FG_SetMasterRecommend reuse this binding; target is held
 * until unbind and is the only link back to the fragment.
 */
public class FG_SetMasterRecommend_ViewBinding<T extends FG_SetMasterRecommend> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields holds a view that has a click listener, kept only so unbind
   * can remove that listener after the target's field for the same view has already been set to
   * null.
   */
  private View flSchemePublicView;

  private View flSchemeSecretView;

  private View flSchemePrivateView;

  private View ivTipsInfoView;

  private View ivBetRateView;

  private View etBeiView;

  private View tvLotteryBuyView;

  private View llHideSchemeView;

  private View ivSelectedView;

  private View ivNotWinHelpView;

  /**
   * Every lookup is required: if an id is missing under source, or the view is not of the stated
   * class, ButterKnife throws an IllegalStateException whose message includes the quoted
   * description, and binding stops at that view.
   */
  @UiThread
  public FG_SetMasterRecommend_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found untyped first so the same instance can
    // be cast into the target field, saved for unbind, and given a listener.
    View view;
    target.tv_scheme_public = Utils.findRequiredViewAsType(source, R.id.tv_scheme_public, "field 'tv_scheme_public'", TextView.class);
    target.iv_scheme_public = Utils.findRequiredViewAsType(source, R.id.iv_scheme_public, "field 'iv_scheme_public'", ImageView.class);
    // Worked example of the pattern used by all ten clickable views: fl_scheme_public is found,
    // cast to FrameLayout for target.fl_scheme_public, saved in flSchemePublicView, and given a
    // listener so a tap calls target.onClick with this FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_scheme_public, "field 'fl_scheme_public' and method 'onClick'");
    target.fl_scheme_public = Utils.castView(view, R.id.fl_scheme_public, "field 'fl_scheme_public'", FrameLayout.class);
    flSchemePublicView = view;
    // DebouncingOnClickListener disables clicks after one is handled until a task posted to the
    // view re-enables them, and the flag is shared across instances, so two quick taps, even on
    // two different bound views, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_scheme_secret = Utils.findRequiredViewAsType(source, R.id.tv_scheme_secret, "field 'tv_scheme_secret'", TextView.class);
    target.iv_scheme_secret = Utils.findRequiredViewAsType(source, R.id.iv_scheme_secret, "field 'iv_scheme_secret'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_secret, "field 'fl_scheme_secret' and method 'onClick'");
    target.fl_scheme_secret = Utils.castView(view, R.id.fl_scheme_secret, "field 'fl_scheme_secret'", FrameLayout.class);
    flSchemeSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_scheme_private = Utils.findRequiredViewAsType(source, R.id.tv_scheme_private, "field 'tv_scheme_private'", TextView.class);
    target.iv_scheme_private = Utils.findRequiredViewAsType(source, R.id.iv_scheme_private, "field 'iv_scheme_private'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_private, "field 'fl_scheme_private' and method 'onClick'");
    target.fl_scheme_private = Utils.castView(view, R.id.fl_scheme_private, "field 'fl_scheme_private'", FrameLayout.class);
    flSchemePrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips_rate = Utils.findRequiredViewAsType(source, R.id.tv_tips_rate, "field 'tv_tips_rate'", TextView.class);
    // The quoted description names the target field ivTipsInfo rather than the layout id, so a
    // failure message points at the field to check.
    view = Utils.findRequiredView(source, R.id.iv_tips_info, "field 'ivTipsInfo' and method 'onClick'");
    target.ivTipsInfo = Utils.castView(view, R.id.iv_tips_info, "field 'ivTipsInfo'", ImageView.class);
    ivTipsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bet_rate, "field 'ivBetRate' and method 'onClick'");
    target.ivBetRate = Utils.castView(view, R.id.iv_bet_rate, "field 'ivBetRate'", ImageView.class);
    ivBetRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvBetRate = Utils.findRequiredViewAsType(source, R.id.gv_bet_rate, "field 'gvBetRate'", MyGridView.class);
    target.et_scheme_content = Utils.findRequiredViewAsType(source, R.id.et_scheme_content, "field 'et_scheme_content'", EditText.class);
    target.tvBuyChuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_chuan, "field 'tvBuyChuan'", TextView.class);
    target.llChuan = Utils.findRequiredViewAsType(source, R.id.ll_chuan, "field 'llChuan'", LinearLayout.class);
    // et_bei is cast as a TextView and gets a click handler; because EditText extends TextView,
    // the cast also succeeds if the layout declares an EditText there.
    view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
    target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
    etBeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    tvLotteryBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hide_scheme, "field 'll_hide_scheme' and method 'onClick'");
    target.ll_hide_scheme = Utils.castView(view, R.id.ll_hide_scheme, "field 'll_hide_scheme'", LinearLayout.class);
    llHideSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_private = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'iv_private'", ImageView.class);
    target.ll_not_win_back = Utils.findRequiredViewAsType(source, R.id.ll_not_win_back, "field 'll_not_win_back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'iv_selected' and method 'onClick'");
    target.iv_selected = Utils.castView(view, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_not_win_help, "field 'iv_not_win_help' and method 'onClick'");
    target.iv_not_win_help = Utils.castView(view, R.id.iv_not_win_help, "field 'iv_not_win_help'", ImageView.class);
    ivNotWinHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last seven views get no listener from this binding; they are only stored in the target's
    // fields.
    target.et_min_money = Utils.findRequiredViewAsType(source, R.id.et_min_money, "field 'et_min_money'", EditText.class);
    target.et_back_money = Utils.findRequiredViewAsType(source, R.id.et_back_money, "field 'et_back_money'", EditText.class);
    target.et_max_money = Utils.findRequiredViewAsType(source, R.id.et_max_money, "field 'et_max_money'", EditText.class);
    target.tv_conf_1 = Utils.findRequiredViewAsType(source, R.id.tv_conf_1, "field 'tv_conf_1'", TextView.class);
    target.ll_conf_2 = Utils.findRequiredViewAsType(source, R.id.ll_conf_2, "field 'll_conf_2'", LinearLayout.class);
    target.ll_conf_3 = Utils.findRequiredViewAsType(source, R.id.ll_conf_3, "field 'll_conf_3'", LinearLayout.class);
    target.ll_conf_4 = Utils.findRequiredViewAsType(source, R.id.ll_conf_4, "field 'll_conf_4'", LinearLayout.class);
  }

  /**
   * Must be called at most once, and because of CallSuper any overriding subclass must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null here and fails before touching the listener fields,
    // which would be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to the view hierarchy, so views
    // from a destroyed layout are not kept reachable through the fragment.
    target.tv_scheme_public = null;
    target.iv_scheme_public = null;
    target.fl_scheme_public = null;
    target.tv_scheme_secret = null;
    target.iv_scheme_secret = null;
    target.fl_scheme_secret = null;
    target.tv_scheme_private = null;
    target.iv_scheme_private = null;
    target.fl_scheme_private = null;
    target.tv_tips_rate = null;
    target.ivTipsInfo = null;
    target.ivBetRate = null;
    target.gvBetRate = null;
    target.et_scheme_content = null;
    target.tvBuyChuan = null;
    target.llChuan = null;
    target.etBei = null;
    target.tvPriceNum = null;
    target.tvPrePrice = null;
    target.tvLotteryBuy = null;
    target.rating_index = null;
    target.ll_rate = null;
    target.ll_hide_scheme = null;
    target.iv_private = null;
    target.ll_not_win_back = null;
    target.iv_selected = null;
    target.iv_not_win_help = null;
    target.et_min_money = null;
    target.et_back_money = null;
    target.et_max_money = null;
    target.tv_conf_1 = null;
    target.ll_conf_2 = null;
    target.ll_conf_3 = null;
    target.ll_conf_4 = null;

    // Each listener is an anonymous class that captures target, so it is removed before the stored
    // view is dropped; otherwise the view would keep the fragment reachable.
    flSchemePublicView.setOnClickListener(null);
    flSchemePublicView = null;
    flSchemeSecretView.setOnClickListener(null);
    flSchemeSecretView = null;
    flSchemePrivateView.setOnClickListener(null);
    flSchemePrivateView = null;
    ivTipsInfoView.setOnClickListener(null);
    ivTipsInfoView = null;
    ivBetRateView.setOnClickListener(null);
    ivBetRateView = null;
    etBeiView.setOnClickListener(null);
    etBeiView = null;
    tvLotteryBuyView.setOnClickListener(null);
    tvLotteryBuyView = null;
    llHideSchemeView.setOnClickListener(null);
    llHideSchemeView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
    ivNotWinHelpView.setOnClickListener(null);
    ivNotWinHelpView = null;

    // Cleared last, so the null check above marks the binding as spent only after all cleanup has
    // run.
    this.target = null;
  }
}
