/*
 * Binds the product detail fragment's layout views into that fragment's fields and sends taps on
 * eleven of those views to its single onClick(View) method. The constructor finds each view under
 * source by id and assigns it to the matching field on target. It also keeps a private reference
 * to every clickable view. unbind() later nulls the target's fields and detaches those listeners
 * through the kept references. The constructor runs once per inflated view, and unbind() may run
 * only once after it, because a second call throws.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

public class FG_ProductDetail_ViewBinding<T extends FG_ProductDetail> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is also the receiver of every click, and it is nulled
   * by unbind() so the unbind guard can detect a repeat call.
   */
  protected T target;

  /**
   * Each private View below holds one clickable view only so that unbind() can remove its
   * listener. For rl_shoppingcart and rl_store these are the only references, since the fragment
   * has no field for them.
   */
  private View queryAllView;

  private View pingjiaView;

  private View productBackView;

  private View homeView;

  private View shareView;

  private View quickBuyView;

  private View intoShoppingcartView;

  private View productBack2View;

  private View videoView;

  private View shoppingcartView;

  private View storeView;

  /**
   * Butterknife's findRequired* helpers throw when an id is absent from source or the view has the
   * wrong class. The quoted description string only labels the field or method in that error
   * message, so any mismatch between this binding and the layout fails here at construction.
   */
  @UiThread
  public FG_ProductDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'headViewRelativeLayout'", HeadViewRelativeLayout.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", XScrollView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'bannerLayout'", FrameLayout.class);
    target.product_root_ll = Utils.findRequiredViewAsType(source, R.id.product_root_ll, "field 'product_root_ll'", RelativeLayout.class);
    target.iv_top_product_status = Utils.findRequiredViewAsType(source, R.id.iv_top_product_status, "field 'iv_top_product_status'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_normal_price = Utils.findRequiredViewAsType(source, R.id.tv_product_normal_price, "field 'tv_product_normal_price'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_product_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_product_subtitle, "field 'tv_product_subtitle'", TextView.class);
    target.tv_prodcut_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_pingjia, "field 'tv_prodcut_pingjia'", TextView.class);
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_user_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_user_pingjia, "field 'tv_user_pingjia'", TextView.class);
    // Clickable views are first fetched untyped so that one reference can be cast into the typed
    // field and also kept, unchanged, for detaching the listener in unbind().
    view = Utils.findRequiredView(source, R.id.tv_query_all, "field 'tv_query_all' and method 'onClick'");
    target.tv_query_all = Utils.castView(view, R.id.tv_query_all, "field 'tv_query_all'", TextView.class);
    queryAllView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting for the main thread to re-enable clicks. A quick double tap on any of these
    // views therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven views share this one handler, so the fragment must tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.ll_product_rich_text = Utils.findRequiredViewAsType(source, R.id.ll_product_rich_text, "field 'll_product_rich_text'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia' and method 'onClick'");
    target.ll_pingjia = Utils.castView(view, R.id.ll_pingjia, "field 'll_pingjia'", LinearLayout.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_no_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate, "field 'tv_no_evaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_product_back, "field 'iv_product_back' and method 'onClick'");
    target.iv_product_back = Utils.castView(view, R.id.iv_product_back, "field 'iv_product_back'", ImageView.class);
    productBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home' and method 'onClick'");
    target.iv_home = Utils.castView(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_buy, "field 'tv_quick_buy' and method 'onClick'");
    target.tv_quick_buy = Utils.castView(view, R.id.tv_quick_buy, "field 'tv_quick_buy'", TextView.class);
    quickBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_product_status = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tv_product_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_into_shoppingcart, "field 'tv_into_shoppingcart' and method 'onClick'");
    target.tv_into_shoppingcart = Utils.castView(view, R.id.tv_into_shoppingcart, "field 'tv_into_shoppingcart'", TextView.class);
    intoShoppingcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_have_no_data = Utils.findRequiredViewAsType(source, R.id.ll_have_no_data, "field 'll_have_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product_back_2, "field 'iv_product_back_2' and method 'onClick'");
    target.iv_product_back_2 = Utils.castView(view, R.id.iv_product_back_2, "field 'iv_product_back_2'", ImageView.class);
    productBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_recommend_products = Utils.findRequiredViewAsType(source, R.id.gv_recommend_products, "field 'gv_recommend_products'", GridView.class);
    target.ll_have_data = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'll_have_data'", FrameLayout.class);
    target.tv_shopping_new = Utils.findRequiredViewAsType(source, R.id.tv_shopping_new, "field 'tv_shopping_new'", TextView.class);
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
    target.tv_paid_count = Utils.findRequiredViewAsType(source, R.id.tv_paid_count, "field 'tv_paid_count'", TextView.class);
    // Only the click is bound here and no field is assigned, so this listener can only be removed
    // through shoppingcartView.
    view = Utils.findRequiredView(source, R.id.rl_shoppingcart, "method 'onClick'");
    shoppingcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like rl_shoppingcart, rl_store only gets a click binding and no target field.
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners bound above stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind(), so a second call fails here instead of
    // dereferencing the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the fragment's hold on the destroyed view hierarchy.
    // Fragment code that runs after unbind() must expect these fields to be null.
    target.headViewRelativeLayout = null;
    target.rootScrollView = null;
    target.bannerLayout = null;
    target.product_root_ll = null;
    target.iv_top_product_status = null;
    target.tv_product_price = null;
    target.tv_product_normal_price = null;
    target.tv_product_title = null;
    target.tv_product_subtitle = null;
    target.tv_prodcut_pingjia = null;
    target.iv_user_icon = null;
    target.tv_user_nickname = null;
    target.tv_user_pingjia = null;
    target.tv_query_all = null;
    target.ll_product_rich_text = null;
    target.ll_pingjia = null;
    target.tv_no_evaluate = null;
    target.iv_product_back = null;
    target.iv_home = null;
    target.iv_share = null;
    target.tv_quick_buy = null;
    target.tv_product_status = null;
    target.tv_into_shoppingcart = null;
    target.ll_back = null;
    target.ll_have_no_data = null;
    target.iv_product_back_2 = null;
    target.gv_recommend_products = null;
    target.ll_have_data = null;
    target.tv_shopping_new = null;
    target.iv_video = null;
    target.ll_video = null;
    target.tv_paid_count = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the fragment
    // reachable from that view. Each listener is detached before its reference is dropped.
    queryAllView.setOnClickListener(null);
    queryAllView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    productBackView.setOnClickListener(null);
    productBackView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    quickBuyView.setOnClickListener(null);
    quickBuyView = null;
    intoShoppingcartView.setOnClickListener(null);
    intoShoppingcartView = null;
    productBack2View.setOnClickListener(null);
    productBack2View = null;
    videoView.setOnClickListener(null);
    videoView = null;
    shoppingcartView.setOnClickListener(null);
    shoppingcartView = null;
    storeView.setOnClickListener(null);
    storeView = null;

    this.target = null;
  }
}
