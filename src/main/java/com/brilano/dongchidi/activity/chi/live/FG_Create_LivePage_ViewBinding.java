/*
 * Binds the live-creation page's views into the fragment's fields and wires six clickable views to
 * its single onClick method. The constructor looks up each view by ID in source and keeps the
 * clickable ones in private fields. A missing ID or a view of the wrong type fails with a message
 * naming the field. unbind clears the target's fields, removes those click listeners and drops the
 * target. A second unbind call throws.
 */
package com.brilano.dongchidi.activity.chi.live;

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

import com.brilano.dongchidi.R;

/**
 * 开通直播的页面
 */
public class FG_Create_LivePage_ViewBinding<T extends FG_Create_LivePage> implements Unbinder {
  /**
   * Set to null by unbind; the null check there is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These six references exist only so unbind can detach each click listener.
   */
  private View flChangeBgView;
  private View llRelationProductView;
  private View ivQqShareView;
  private View ivQqzoneShareView;
  private View tvQuickLiveView;
  private View llLiveProtocolView;

  @UiThread
  public FG_Create_LivePage_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw when the ID is absent from source, and the description string names
    // the field in that error.
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_change_bg, "field 'flChangeBg' and method 'onClick'");
    target.flChangeBg = Utils.castView(view, R.id.fl_change_bg, "field 'flChangeBg'", FrameLayout.class);
    flChangeBgView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has been posted to
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, and onClick tells the six views apart by their
        // IDs.
        target.onClick(p0);
      }
    });
    target.etLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_live_title, "field 'etLiveTitle'", EditText.class);
    target.llTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'llTitleBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_relation_product, "field 'llRelationProduct' and method 'onClick'");
    target.llRelationProduct = Utils.castView(view, R.id.ll_relation_product, "field 'llRelationProduct'", LinearLayout.class);
    llRelationProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_share, "field 'ivQqShare' and method 'onClick'");
    target.ivQqShare = Utils.castView(view, R.id.iv_qq_share, "field 'ivQqShare'", ImageView.class);
    ivQqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqzone_share, "field 'ivQqzoneShare' and method 'onClick'");
    target.ivQqzoneShare = Utils.castView(view, R.id.iv_qqzone_share, "field 'ivQqzoneShare'", ImageView.class);
    ivQqzoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_live, "field 'tvQuickLive' and method 'onClick'");
    target.tvQuickLive = Utils.castView(view, R.id.tv_quick_live, "field 'tvQuickLive'", TextView.class);
    tvQuickLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_protocl, "field 'llLiveProtocl' and method 'onClick'");
    target.llLiveProtocl = Utils.castView(view, R.id.ll_live_protocl, "field 'llLiveProtocl'", LinearLayout.class);
    llLiveProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text that the product-selection event updates; it has no listener.
    target.tv_relative_product = Utils.findRequiredViewAsType(source, R.id.tv_relative_product, "field 'tv_relative_product'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveBg = null;
    target.flChangeBg = null;
    target.etLiveTitle = null;
    target.llTitleBg = null;
    target.llRelationProduct = null;
    target.ivQqShare = null;
    target.ivQqzoneShare = null;
    target.tvQuickLive = null;
    target.llLiveProtocl = null;
    target.tv_relative_product = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // fragment through the anonymous listener classes.
    flChangeBgView.setOnClickListener(null);
    flChangeBgView = null;
    llRelationProductView.setOnClickListener(null);
    llRelationProductView = null;
    ivQqShareView.setOnClickListener(null);
    ivQqShareView = null;
    ivQqzoneShareView.setOnClickListener(null);
    ivQqzoneShareView = null;
    tvQuickLiveView.setOnClickListener(null);
    tvQuickLiveView = null;
    llLiveProtocolView.setOnClickListener(null);
    llLiveProtocolView = null;

    this.target = null;
  }
}
