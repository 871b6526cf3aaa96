/*
 * Binds the views of an FG_TuanHaoChi fragment to its fields and routes clicks on three views to
 * the fragment's onClick. unbind later clears those fields and removes the listeners. The
 * constructor needs the inflated source layout. Each clickable view is stored in its own field so
 * unbind can still detach its listener after the fragment's fields are null. unbind may be called
 * only once.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_TuanHaoChi_ViewBinding<T extends FG_TuanHaoChi> implements Unbinder {
  /**
   * The bound fragment, set to null by unbind. That null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * One stored view per clickable id: fl_tuan, tv_tuan and ll_hot_product_content. unbind nulls
   * the fragment fields first, so these are its only way back to the views.
   */
  private View flTuanView;

  private View tvTuanView;

  private View llHotProductContentView;

  /**
   * All lookups are required. A missing id or wrong view type throws IllegalStateException with
   * the field name taken from the description text. Field types in FG_TuanHaoChi must stay in step
   * with the layout.
   */
  @UiThread
  public FG_TuanHaoChi_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvShoppingNew = Utils.findRequiredViewAsType(source, R.id.tv_shopping_new, "field 'tvShoppingNew'", TextView.class);
    // The view is found as a plain View, cast into target.fl_tuan, kept in flTuanView and given a
    // listener. This is the same object reached three ways.
    View view = Utils.findRequiredView(source, R.id.fl_tuan, "field 'fl_tuan' and method 'onClick'");
    target.fl_tuan = Utils.castView(view, R.id.fl_tuan, "field 'fl_tuan'", FrameLayout.class);
    flTuanView = view;
    // Clicks are debounced so a quick double tap reaches the fragment once. All three clickable
    // views call the same onClick, which must branch on the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.ivHotProduct = Utils.findRequiredViewAsType(source, R.id.iv_hot_product, "field 'ivHotProduct'", ImageView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHotName'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
    target.tvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tvHotPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvTuanHint = Utils.findRequiredViewAsType(source, R.id.tv_tuan_hint, "field 'tvTuanHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuan, "field 'tvTuan' and method 'onClick'");
    target.tvTuan = Utils.castView(view, R.id.tv_tuan, "field 'tvTuan'", TextView.class);
    tvTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_product_content, "field 'llHotProductContent' and method 'onClick'");
    target.llHotProductContent = Utils.castView(view, R.id.ll_hot_product_content, "field 'llHotProductContent'", LinearLayout.class);
    llHotProductContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHotProduct = Utils.findRequiredViewAsType(source, R.id.ll_hot_product, "field 'llHotProduct'", LinearLayout.class);
    target.lvTuanChi = Utils.findRequiredViewAsType(source, R.id.lv_tuan_chi, "field 'lvTuanChi'", MyListView.class);
    target.llOrderNodata = Utils.findRequiredViewAsType(source, R.id.ll_order_nodata, "field 'llOrderNodata'", LinearLayout.class);
    target.llHotProducts = Utils.findRequiredViewAsType(source, R.id.ll_hot_products, "field 'llHotProducts'", LinearLayout.class);
    // viewTransport is taken as a plain View with no cast, so any view type at view_transport is
    // accepted.
    target.viewTransport = Utils.findRequiredView(source, R.id.view_transport, "field 'viewTransport'");
    // scrollView is bound to the id x_scrollveiw exactly as spelled in the layout. Correcting the
    // spelling on only one side breaks the lookup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.ll_tuan_catalog = Utils.findRequiredViewAsType(source, R.id.ll_tuan_catalog, "field 'll_tuan_catalog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShoppingNew = null;
    target.fl_tuan = null;
    target.llHeader = null;
    target.rlBanner = null;
    target.ivHotProduct = null;
    target.tvHotName = null;
    target.tvProductSpec = null;
    target.tvHotPrice = null;
    target.tvOldPrice = null;
    target.tvTuanHint = null;
    target.tvTuan = null;
    target.llHotProductContent = null;
    target.llHotProduct = null;
    target.lvTuanChi = null;
    target.llOrderNodata = null;
    target.llHotProducts = null;
    target.viewTransport = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ll_tuan_catalog = null;

    // Listeners are cleared through the stored views, since the fragment's own fields were already
    // nulled. Each stored view is then nulled so the binding keeps no views alive.
    flTuanView.setOnClickListener(null);
    flTuanView = null;
    tvTuanView.setOnClickListener(null);
    tvTuanView = null;
    llHotProductContentView.setOnClickListener(null);
    llHotProductContentView = null;

    // Final step. It makes any later unbind hit the check above.
    this.target = null;
  }
}
