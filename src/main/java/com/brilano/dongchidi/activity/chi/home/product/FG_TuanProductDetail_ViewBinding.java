/*
 * Binds FG_TuanProductDetail's view fields and click handlers to an inflated layout, and undoes
 * the binding in unbind. The constructor looks up each view by id and casts it to its field type.
 * iv_video and iv_product_back both send clicks to target.onClick through a debouncing listener.
 * Both clickable views are kept in fields so unbind can remove their listeners.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_TuanProductDetail_ViewBinding<T extends FG_TuanProductDetail> implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  protected T target;

  private View backView;

  private View videoView;

  @UiThread
  public FG_TuanProductDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", XScrollView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'bannerLayout'", FrameLayout.class);
    target.iv_top_product_status = Utils.findRequiredViewAsType(source, R.id.iv_top_product_status, "field 'iv_top_product_status'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_product_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_product_subtitle, "field 'tv_product_subtitle'", TextView.class);
    target.wv_product_content = Utils.findRequiredViewAsType(source, R.id.wv_product_content, "field 'wv_product_content'", WebView.class);
    // iv_video is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    // The back button has no field and is wired only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_product_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootScrollView = null;
    target.bannerLayout = null;
    target.iv_top_product_status = null;
    target.tv_product_title = null;
    target.tv_product_subtitle = null;
    target.wv_product_content = null;
    target.iv_video = null;
    target.ll_video = null;

    // Removing the listeners stops the views from calling back into the fragment.
    videoView.setOnClickListener(null);
    videoView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
