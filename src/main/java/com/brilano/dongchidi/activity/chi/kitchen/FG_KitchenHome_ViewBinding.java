/*
 * Connects FG_KitchenHome to its layout. The constructor finds each required view under the given
 * root and stores it in the fragment's bound fields. It also gives the avatar, address, phone
 * icon, live card and all-lives row debounced click listeners, each of which forwards to the
 * fragment's onClick. The clickable views are kept in this object as well, so unbind can remove
 * their listeners after it has cleared the fragment fields. unbind clears every field the
 * constructor set and then the target, so a second call throws.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_KitchenHome_ViewBinding<T extends FG_KitchenHome> implements Unbinder {
  /**
   * The fragment being filled. It becomes null at the end of unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  private View ivKitchenClickView;

  private View tvKitchenAddressClickView;

  private View ivStorePhoneClickView;

  private View cvKitchenLiveClickView;

  /**
   * The only reference to the all-lives row, since the fragment has no field for it. unbind needs
   * it to detach that row's listener.
   */
  private View allKitchenLiveClickView;

  @UiThread
  public FG_KitchenHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. castView then requires the view
    // to be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_kitchen, "field 'ivKitchen' and method 'onClick'");
    target.ivKitchen = Utils.castView(view, R.id.iv_kitchen, "field 'ivKitchen'", ImageView.class);
    ivKitchenClickView = view;
    // The debounced listener drops a repeat click that arrives while an earlier one is still being
    // handled, then calls the fragment's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvKitchenName = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_name, "field 'tvKitchenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kitchen_address, "field 'tvKitchenAddress' and method 'onClick'");
    target.tvKitchenAddress = Utils.castView(view, R.id.tv_kitchen_address, "field 'tvKitchenAddress'", TextView.class);
    tvKitchenAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNotices = Utils.findRequiredViewAsType(source, R.id.tv_notices, "field 'tvNotices'", TextView.class);
    target.llNotices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'llNotices'", LinearLayout.class);
    target.llCookers = Utils.findRequiredViewAsType(source, R.id.ll_cookers, "field 'llCookers'", LinearLayout.class);
    // This view is stored as a plain View, so no type check is made.
    target.viewTransport = Utils.findRequiredView(source, R.id.view_transport, "field 'viewTransport'");
    // The scroll view is looked up under the id x_scrollveiw, spelled exactly as the layout
    // declares it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_store_phone, "field 'iv_store_phone' and method 'onClick'");
    target.iv_store_phone = Utils.castView(view, R.id.iv_store_phone, "field 'iv_store_phone'", ImageView.class);
    ivStorePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_live_parent = Utils.findRequiredViewAsType(source, R.id.ll_live_parent, "field 'll_live_parent'", LinearLayout.class);
    target.iv_kitchen_live = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live, "field 'iv_kitchen_live'", ImageView.class);
    target.iv_kitchen_live_status = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live_status, "field 'iv_kitchen_live_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_kitchen_live, "field 'cv_kitchen_live' and method 'onClick'");
    target.cv_kitchen_live = Utils.castView(view, R.id.cv_kitchen_live, "field 'cv_kitchen_live'", CardView.class);
    cvKitchenLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_live_montior = Utils.findRequiredViewAsType(source, R.id.ll_live_montior, "field 'll_live_montior'", LinearLayout.class);
    target.gv_live_montor = Utils.findRequiredViewAsType(source, R.id.gv_live_montor, "field 'gv_live_montor'", MyGridView.class);
    // The row is looked up only so it gets a listener. Its description names the method alone
    // because no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_all_kitchen_live, "method 'onClick'");
    allKitchenLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this check, because the first call ended by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivKitchen = null;
    target.tvKitchenName = null;
    target.tvKitchenAddress = null;
    target.tvNotices = null;
    target.llNotices = null;
    target.llCookers = null;
    target.viewTransport = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.iv_store_phone = null;
    target.ll_live_parent = null;
    target.iv_kitchen_live = null;
    target.iv_kitchen_live_status = null;
    target.cv_kitchen_live = null;
    target.ll_live_montior = null;
    target.gv_live_montor = null;

    // Listeners are removed through this object's own references, because the fragment fields were
    // nulled above.
    ivKitchenClickView.setOnClickListener(null);
    ivKitchenClickView = null;
    tvKitchenAddressClickView.setOnClickListener(null);
    tvKitchenAddressClickView = null;
    ivStorePhoneClickView.setOnClickListener(null);
    ivStorePhoneClickView = null;
    cvKitchenLiveClickView.setOnClickListener(null);
    cvKitchenLiveClickView = null;
    allKitchenLiveClickView.setOnClickListener(null);
    allKitchenLiveClickView = null;

    // Clearing target last makes any later unbind fail at the null check.
    this.target = null;
  }
}
