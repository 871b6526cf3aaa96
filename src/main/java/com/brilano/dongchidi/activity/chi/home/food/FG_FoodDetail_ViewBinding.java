/*
 * Binds the views of a food detail layout to the fields of an FG_FoodDetail target. It also sends
 * clicks on ten of those views to the target's single onClick, each through a
 * DebouncingOnClickListener. The constructor looks up every id in the source view and casts the
 * result to the field's type, so the layout must contain all of them. unbind() reverses this: it
 * nulls every field, removes the ten listeners through the saved view references and drops the
 * target. A binding can therefore be released only once.
 */
package com.brilano.dongchidi.activity.chi.home.food;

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

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

public class FG_FoodDetail_ViewBinding<T extends FG_FoodDetail> implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is held until unbind() sets it to null, and that
   * null marks the binding as released.
   */
  protected T target;

  /**
   * Each view that gets a click listener is also kept in its own field like this one. unbind() can
   * then detach the listener after the matching target field has already been nulled.
   */
  private View viewIvLike;

  private View viewIvReduce;

  private View viewIvAdd;

  private View viewLlCooker;

  private View viewLlPingjia;

  private View viewFlShoppingcart;

  private View viewIvProductBack;

  private View viewIvHome;

  private View viewIvShare;

  private View viewTvBuy;

  /**
   * Per the annotation this runs on the UI thread. Every id is looked up under source, so source
   * must be the inflated root holding all of them, or ButterKnife throws IllegalStateException
   * with the quoted description naming the missing field.
   */
  @UiThread
  public FG_FoodDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a field, a listener and a saved reference.
    // It is reassigned before each such group.
    View view;
    // findRequiredViewAsType both finds the id and casts it to the given class. If the layout
    // changes a widget's type, the mismatch fails here at bind time rather than later when the
    // field is used.
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.ivTopProductStatus = Utils.findRequiredViewAsType(source, R.id.iv_top_product_status, "field 'ivTopProductStatus'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvSaidCount = Utils.findRequiredViewAsType(source, R.id.tv_said_count, "field 'tvSaidCount'", TextView.class);
    // Clickable views are first fetched as plain View and then cast for the field. The same
    // instance then serves as the field, the listener host and the saved reference.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // previous debounced click, and that state is shared by all such listeners. A quick double tap
    // across these buttons therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views call the same target.onClick, which gets the tapped view and
        // must branch on it to act.
        target.onClick(v);
      }
    });
    target.llSaidOut = Utils.findRequiredViewAsType(source, R.id.ll_said_out, "field 'llSaidOut'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_normal_price, "field 'tvProductNormalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    viewIvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", LinearLayout.class);
    target.tvProductSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_product_subtitle, "field 'tvProductSubtitle'", TextView.class);
    target.ivCooker = Utils.findRequiredViewAsType(source, R.id.iv_cooker, "field 'ivCooker'", ImageView.class);
    target.tvCookerName = Utils.findRequiredViewAsType(source, R.id.tv_cooker_name, "field 'tvCookerName'", TextView.class);
    // The listener sits on the whole llCooker container. Taps on ivCooker or tvCookerName inside
    // it reach onClick through the container, as long as those children do not take the click
    // themselves.
    view = Utils.findRequiredView(source, R.id.ll_cooker, "field 'llCooker' and method 'onClick'");
    target.llCooker = Utils.castView(view, R.id.ll_cooker, "field 'llCooker'", LinearLayout.class);
    viewLlCooker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    viewLlPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRecommendForU = Utils.findRequiredViewAsType(source, R.id.ll_recommend_for_u, "field 'llRecommendForU'", LinearLayout.class);
    target.gvProducts = Utils.findRequiredViewAsType(source, R.id.gv_products, "field 'gvProducts'", MyGridView.class);
    // The field is the library's XScrollView type, so a plain ScrollView under this id in the
    // layout would fail the cast here.
    target.rootScrollview = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollview'", XScrollView.class);
    target.tvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tvProductStatus'", TextView.class);
    target.tvShoppingcartCount = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_count, "field 'tvShoppingcartCount'", TextView.class);
    // The cart frame is a click target, but tvShoppingcartCount, bound just before it, gets no
    // listener and is only a field.
    view = Utils.findRequiredView(source, R.id.fl_shoppingcart, "field 'flShoppingcart' and method 'onClick'");
    target.flShoppingcart = Utils.castView(view, R.id.fl_shoppingcart, "field 'flShoppingcart'", FrameLayout.class);
    viewFlShoppingcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomFl = Utils.findRequiredViewAsType(source, R.id.bottomFl, "field 'bottomFl'", FrameLayout.class);
    target.productRootLl = Utils.findRequiredViewAsType(source, R.id.product_root_ll, "field 'productRootLl'", RelativeLayout.class);
    // ivProductBack and ivHome send clicks to onClick. The ivBack bound further down gets no
    // listener in this binding, so the two back icons are wired differently here.
    view = Utils.findRequiredView(source, R.id.iv_product_back, "field 'ivProductBack' and method 'onClick'");
    target.ivProductBack = Utils.castView(view, R.id.iv_product_back, "field 'ivProductBack'", ImageView.class);
    viewIvProductBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through customHeadView, every field is a plain lookup without a listener.
    target.customText = Utils.findRequiredViewAsType(source, R.id.custom_text, "field 'customText'", TextView.class);
    target.customTextArrow = Utils.findRequiredViewAsType(source, R.id.custom_text_arrow, "field 'customTextArrow'", ImageView.class);
    target.ivImageBtn = Utils.findRequiredViewAsType(source, R.id.iv_image_btn, "field 'ivImageBtn'", ImageView.class);
    target.ivAvatorBtn = Utils.findRequiredViewAsType(source, R.id.iv_avator_btn, "field 'ivAvatorBtn'", ImageView.class);
    target.shoppingCartIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_iv, "field 'shoppingCartIv'", ImageView.class);
    target.shoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num_tv, "field 'shoppingCartNumTv'", TextView.class);
    target.shoppingCartNumLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num_layout, "field 'shoppingCartNumLayout'", LinearLayout.class);
    target.shoppingCartLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
    target.scannerBtn = Utils.findRequiredViewAsType(source, R.id.scanner_btn, "field 'scannerBtn'", ImageView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.itemMoreBtn = Utils.findRequiredViewAsType(source, R.id.item_more_btn, "field 'itemMoreBtn'", ImageView.class);
    target.headViewTotalNewMessageNum = Utils.findRequiredViewAsType(source, R.id.head_view_total_new_message_num, "field 'headViewTotalNewMessageNum'", TextView.class);
    target.headViewTotalNewMessageLayout = Utils.findRequiredViewAsType(source, R.id.head_view_total_new_message_layout, "field 'headViewTotalNewMessageLayout'", LinearLayout.class);
    target.itemMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_more_layout, "field 'itemMoreLayout'", FrameLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.tvSlideDown = Utils.findRequiredViewAsType(source, R.id.tv_slide_down, "field 'tvSlideDown'", TextView.class);
    target.llSlideDown = Utils.findRequiredViewAsType(source, R.id.ll_slide_down, "field 'llSlideDown'", LinearLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.llHeadTabs = Utils.findRequiredViewAsType(source, R.id.ll_head_tabs, "field 'llHeadTabs'", LinearLayout.class);
    // centerLayout is cast to TextView despite its name, so the layout must declare this id as a
    // TextView or a subclass of it.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", TextView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.bottomLineView = Utils.findRequiredViewAsType(source, R.id.bottom_line_view, "field 'bottomLineView'", ImageView.class);
    target.animationTitleImg = Utils.findRequiredViewAsType(source, R.id.animation_title_img, "field 'animationTitleImg'", ImageView.class);
    // Bound with findRequiredView and no cast, because the field is typed as View.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.customHeadView = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'customHeadView'", HeadViewRelativeLayout.class);
    // iv_shopping_cart is a separate id from shopping_cart_iv bound above, and the layout must
    // provide both.
    target.iv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
    target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", TextView.class);
    target.tvTotalProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_normal_price, "field 'tvTotalProductNormalPrice'", TextView.class);
    // tvBuy is the last clickable view and the only TextView among the ten. Its listener is
    // removed last in unbind().
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rest are plain lookups again. A missing id among them still aborts the whole binding
    // with an exception, leaving the fields before it already set.
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.tv_no_shoppingcart_data = Utils.findRequiredViewAsType(source, R.id.tv_no_shoppingcart_data, "field 'tv_no_shoppingcart_data'", TextView.class);
    target.tv_no_recommend = Utils.findRequiredViewAsType(source, R.id.tv_no_recommend, "field 'tv_no_recommend'", TextView.class);
    target.view_cooker_line = Utils.findRequiredView(source, R.id.view_cooker_line, "field 'view_cooker_line'");
    target.lv_videos = Utils.findRequiredViewAsType(source, R.id.lv_videos, "field 'lv_videos'", MyListView.class);
    target.ll_product_gongyi = Utils.findRequiredViewAsType(source, R.id.ll_product_gongyi, "field 'll_product_gongyi'", LinearLayout.class);
    target.ll_product_title = Utils.findRequiredViewAsType(source, R.id.ll_product_title, "field 'll_product_title'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and every field write below use the same target.
    T target = this.target;
    // A second call finds target already null, because it is cleared at the end, and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the fragment let go of the old view tree while the fragment
    // instance itself can live on.
    target.flBanner = null;
    target.ivTopProductStatus = null;
    target.tvProductTitle = null;
    target.tvSaidCount = null;
    target.ivLike = null;
    target.llSaidOut = null;
    target.tv_status = null;
    target.tvProductPrice = null;
    target.tvProductNormalPrice = null;
    target.ivReduce = null;
    target.tvProductCount = null;
    target.ivAdd = null;
    target.llCount = null;
    target.llProductPrice = null;
    target.tvProductSubtitle = null;
    target.ivCooker = null;
    target.tvCookerName = null;
    target.llCooker = null;
    target.llPingjia = null;
    target.llRecommendForU = null;
    target.gvProducts = null;
    target.rootScrollview = null;
    target.tvProductStatus = null;
    target.tvShoppingcartCount = null;
    target.flShoppingcart = null;
    target.bottomFl = null;
    target.productRootLl = null;
    target.ivProductBack = null;
    target.ivHome = null;
    target.ivShare = null;
    target.customText = null;
    target.customTextArrow = null;
    target.ivImageBtn = null;
    target.ivAvatorBtn = null;
    target.shoppingCartIv = null;
    target.shoppingCartNumTv = null;
    target.shoppingCartNumLayout = null;
    target.shoppingCartLayout = null;
    target.scannerBtn = null;
    target.searchBtn = null;
    target.itemMoreBtn = null;
    target.headViewTotalNewMessageNum = null;
    target.headViewTotalNewMessageLayout = null;
    target.itemMoreLayout = null;
    target.rightLayout = null;
    target.ivBack = null;
    target.chatTitle = null;
    target.backLayout = null;
    target.tvSlideDown = null;
    target.llSlideDown = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.llHeadTabs = null;
    target.centerLayout = null;
    target.centerText = null;
    target.bottomLineView = null;
    target.animationTitleImg = null;
    target.viewBottomLine = null;
    target.customHeadView = null;
    target.iv_shopping_cart = null;
    target.tvTotalProductPrice = null;
    target.tvTotalProductNormalPrice = null;
    target.tvBuy = null;
    target.ll_bottom_price = null;
    target.tv_no_shoppingcart_data = null;
    target.tv_no_recommend = null;
    target.view_cooker_line = null;
    target.lv_videos = null;
    target.ll_product_gongyi = null;
    target.ll_product_title = null;

    // Listeners are removed through the saved views, not the target fields, because those fields
    // were just nulled above. Removing each listener also drops the anonymous listener's reference
    // to target.
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewIvReduce.setOnClickListener(null);
    viewIvReduce = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewLlCooker.setOnClickListener(null);
    viewLlCooker = null;
    viewLlPingjia.setOnClickListener(null);
    viewLlPingjia = null;
    viewFlShoppingcart.setOnClickListener(null);
    viewFlShoppingcart = null;
    viewIvProductBack.setOnClickListener(null);
    viewIvProductBack = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;

    // Cleared last. This is the value the check at the top of unbind() reads.
    this.target = null;
  }
}
