/*
 * Connects a FG_KitchenBuy fragment to its layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's fields. It also puts debounced click
 * listeners on the kitchen row, both tab rows and the cart container, and each one forwards to the
 * fragment's onClick. The four clickable views are kept in this object as well, so unbind can
 * detach their listeners after it has cleared the fragment fields. unbind is meant to run once,
 * when the view hierarchy is no longer used; a second call throws.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_KitchenBuy_ViewBinding<T extends FG_KitchenBuy> implements Unbinder {
  /**
   * The fragment whose fields this object fills. It is set to null at the end of unbind, and that
   * null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * A copy of the clickable kitchen row that does not depend on the fragment. unbind nulls the
   * fragment's llKitchen before it removes listeners, so it needs this reference to reach the
   * view.
   */
  private View kitchenClickView2131755850;

  private View tab1ClickView2131755216;

  private View tab2ClickView2131755217;

  private View cartClickView2131755218;

  @UiThread
  public FG_KitchenBuy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivKitchenIcon = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_icon, "field 'ivKitchenIcon'", ImageView.class);
    target.tvKitchenName = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_name, "field 'tvKitchenName'", TextView.class);
    // findRequiredView throws if source has no view with this id, and the message uses the
    // description string. A layout without this id therefore fails here, in the constructor.
    view = Utils.findRequiredView(source, R.id.ll_kitchen, "field 'llKitchen' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is assigned, and throws
    // otherwise.
    target.llKitchen = Utils.castView(view, R.id.ll_kitchen, "field 'llKitchen'", LinearLayout.class);
    kitchenClickView2131755850 = view;
    // The debounced listener drops a repeat click that arrives while an earlier one is still being
    // handled. The click then goes to the fragment's single onClick, which tells these views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onClick'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    tab1ClickView2131755216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onClick'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    tab2ClickView2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fl_tab view is stored in a field named llTab and cast to FrameLayout. The layout's type
    // for this id has to match the class given here.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'llTab'", FrameLayout.class);
    target.iv_tab_2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_2, "field 'iv_tab_2'", ImageView.class);
    target.iv_tab_1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'iv_tab_1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_shoppingcart, "field 'fl_shoppingcart' and method 'onClick'");
    target.fl_shoppingcart = Utils.castView(view, R.id.fl_shoppingcart, "field 'fl_shoppingcart'", FrameLayout.class);
    cartClickView2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.ll_kitchen_buy_content = Utils.findRequiredViewAsType(source, R.id.ll_kitchen_buy_content, "field 'll_kitchen_buy_content'", LinearLayout.class);
    target.iv_gw = Utils.findRequiredViewAsType(source, R.id.iv_gw, "field 'iv_gw'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check, because the target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivKitchenIcon = null;
    target.tvKitchenName = null;
    target.llKitchen = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.llTab = null;
    target.iv_tab_2 = null;
    target.iv_tab_1 = null;
    target.fl_shoppingcart = null;
    target.tv_total_count = null;
    target.viewPager = null;
    target.ll_kitchen_buy_content = null;
    target.iv_gw = null;

    // Listeners come off only after every fragment field is cleared, which is why the copies kept
    // in this object are used here.
    kitchenClickView2131755850.setOnClickListener(null);
    kitchenClickView2131755850 = null;
    tab1ClickView2131755216.setOnClickListener(null);
    tab1ClickView2131755216 = null;
    tab2ClickView2131755217.setOnClickListener(null);
    tab2ClickView2131755217 = null;
    cartClickView2131755218.setOnClickListener(null);
    cartClickView2131755218 = null;

    // Clearing target last means a later unbind throws at the null check.
    this.target = null;
  }
}
