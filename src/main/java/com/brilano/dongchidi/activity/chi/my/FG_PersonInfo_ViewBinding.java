/*
 * Binds the FG_PersonInfo layout's views to the fragment's fields and sends taps on five of them
 * to its onClick. Each lookup throws with a message naming the field if the id is absent or the
 * view has the wrong type, so the layout must contain every id used here. unbind nulls the
 * fourteen fields, removes the five listeners and clears the target; calling it twice throws.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * The five View fields remember the clickable views so unbind can detach their listeners after the
 * target's fields are cleared.
 */
public class FG_PersonInfo_ViewBinding<T extends FG_PersonInfo> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View ivAddView;

  private View ivShareView;

  private View tvLocationView;

  private View llMyStoreView;

  @UiThread
  public FG_PersonInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to the field type and stored. It then gets a
    // listener that forwards the tapped view to target.onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further taps until a re-enable posted after the previous tap
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'ivUserType'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tvLocation is both a displayed field and a click source, so it is cast to TextView here
    // rather than looked up with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'tvLikesCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_store, "field 'llMyStore' and method 'onClick'");
    target.llMyStore = Utils.castView(view, R.id.ll_my_store, "field 'llMyStore'", LinearLayout.class);
    llMyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab bar and pager get no listeners here; FG_PersonInfo connects them itself in
    // setupTabs.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivAdd = null;
    target.ivShare = null;
    target.ivIcon = null;
    target.ivUserType = null;
    target.tvUserName = null;
    target.tvLocation = null;
    target.tvUserDesc = null;
    target.tvFollowCount = null;
    target.tvLikesCount = null;
    target.tvFans = null;
    target.llMyStore = null;
    target.tablayout = null;
    target.viewPager = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were already set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llMyStoreView.setOnClickListener(null);
    llMyStoreView = null;

    this.target = null;
  }
}
