/*
 * Binds FG_Store's header views (icon, name, rating, description, product count, fans), its tab
 * strip and its view pager from the inflated layout. Clicks on the follow icon and on the back
 * button both go to the target's onClick(View), which must tell them apart by the view it
 * receives. unbind clears every field and both listeners and may run only once.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

public class FG_Store_ViewBinding<T extends FG_Store> implements Unbinder {
  protected T target;

  private View ivFollowView;

  private View ivStoreBackView;

  @UiThread
  public FG_Store_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ratingIndex = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'ratingIndex'", RatingBar.class);
    // The follow view is both assigned to a field and given a click listener, and ivFollowView
    // keeps it so unbind can remove that listener later.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClick'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back button has no field on the target; only its listener is set, and ivStoreBackView
    // holds the view so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_store_back, "method 'onClick'");
    ivStoreBackView = view;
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
    // Fails on a repeated call, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvStoreName = null;
    target.ratingIndex = null;
    target.iv_follow = null;
    target.tvDesc = null;
    target.tvProductCount = null;
    target.tvFans = null;
    target.title_indicator = null;
    target.mViewPager = null;

    // Listeners are removed through the retained views because the target's fields are already
    // null here, and the back button never had a target field.
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivStoreBackView.setOnClickListener(null);
    ivStoreBackView = null;

    this.target = null;
  }
}
