/*
 * Wires the views of an FG_TuanHaoChi_New fragment to its fields, sends clicks on two of them to
 * the fragment's onClick, and undoes all of this in unbind. The constructor finds each view by id
 * in the already inflated source layout, so it can only run once that layout exists. unbind must
 * follow once; afterwards the fragment's view fields are null and both click listeners are gone.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.CustomViewPager;

public class FG_TuanHaoChi_New_ViewBinding<T extends FG_TuanHaoChi_New> implements Unbinder {
  /**
   * The bound fragment. It is null only after unbind, and that is how a second unbind call is
   * caught.
   */
  protected T target;

  /**
   * A separate reference to the clickable view. unbind clears target.tvTuan before it removes
   * listeners, so it needs this copy to reach the view.
   */
  private View tvTuanView;

  private View llHotProductContentView;

  /**
   * Every lookup is required. If the layout lacks an id, or the view has a different type,
   * ButterKnife throws IllegalStateException naming the field from the description string. Layout
   * ids and field types therefore have to change together.
   */
  @UiThread
  public FG_TuanHaoChi_New_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.ivHotProduct = Utils.findRequiredViewAsType(source, R.id.iv_hot_product, "field 'ivHotProduct'", ImageView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHotName'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
    target.tvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tvHotPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvTuanHint = Utils.findRequiredViewAsType(source, R.id.tv_tuan_hint, "field 'tvTuanHint'", TextView.class);
    // A clickable view is fetched as a plain View first. The same object is then cast for the
    // field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_tuan, "field 'tvTuan' and method 'onClick'");
    target.tvTuan = Utils.castView(view, R.id.tv_tuan, "field 'tvTuan'", TextView.class);
    tvTuanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, so onClick sees
    // one tap per burst. Both clickable views share the fragment's single onClick, which has to
    // tell them apart by the view it receives.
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
    // swipe_target, vp_list, bar_layout and ll_tab are required here as well, so this layout must
    // contain the coordinator, app bar and pager structure, or construction throws.
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", CoordinatorLayout.class);
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager.class);
    target.bar_layout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'bar_layout'", AppBarLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ll_tuan_catalog = Utils.findRequiredViewAsType(source, R.id.ll_tuan_catalog, "field 'll_tuan_catalog'", LinearLayout.class);
    // The mRefreshLayout field is bound to id swipe_container. Its name does not match the id, so
    // renaming either side breaks the lookup.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.vp_hot_list = Utils.findRequiredViewAsType(source, R.id.vp_hot_list, "field 'vp_hot_list'", CustomViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with IllegalStateException and touches no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.swipe_target = null;
    target.vp_list = null;
    target.bar_layout = null;
    target.ll_tab = null;
    target.ll_tuan_catalog = null;
    target.mRefreshLayout = null;
    target.vp_hot_list = null;
    target.ll_points = null;

    // Listeners are removed last, through the stored views, because the matching fragment fields
    // were cleared just above. This also drops the anonymous listeners' reference to the fragment.
    tvTuanView.setOnClickListener(null);
    tvTuanView = null;
    llHotProductContentView.setOnClickListener(null);
    llHotProductContentView = null;

    // Marks this binding as used up. The check at the top of unbind depends on it.
    this.target = null;
  }
}
