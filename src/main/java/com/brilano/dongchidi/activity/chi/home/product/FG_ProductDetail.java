/*
 * Builds a product detail screen from a product ID passed in the arguments: onCreateView binds the
 * layout, initViews reads the ID and sets up child views, then loadProductData sends separate
 * requests for the product, its first evaluation and a recommended-products grid. The product
 * response is kept in the product field and drives prices, status labels, an optional video
 * player, the FG_ProductBanner images and a rich-text child page. The buy, cart and store handlers
 * need that field to be loaded. The cart badge is refreshed on resume, on re-show and on EventBus
 * events, and banner slide events toggle the video button.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.shoppingcart.FG_ShoppingCart;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_ShowId;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.product.BN_ProductBanner;
import com.brilano.dongchidi.bean.chi.product.BN_ProductEvaluateBody;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingcartBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.ui.FG_ProductPlayVod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_ProductDetail extends FG_Tab {

    @BindView(R.id.root_scrollview)
    XScrollView rootScrollView;
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout headViewRelativeLayout;

    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_paid_count)
    TextView tv_paid_count;

    @BindView(R.id.fl_banner)
    FrameLayout bannerLayout;

    @BindView(R.id.tv_product_status)
    TextView tv_product_status;
    @BindView(R.id.tv_product_subtitle)
    TextView tv_product_subtitle;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_normal_price)
    TextView tv_product_normal_price;
    @BindView(R.id.tv_quick_buy)
    TextView tv_quick_buy;
    @BindView(R.id.tv_into_shoppingcart)
    TextView tv_into_shoppingcart;

    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_user_pingjia)
    TextView tv_user_pingjia;

    @BindView(R.id.tv_prodcut_pingjia)
    TextView tv_prodcut_pingjia;
    @BindView(R.id.ll_pingjia)
    LinearLayout ll_pingjia;
    @BindView(R.id.tv_no_evaluate)
    TextView tv_no_evaluate;

    @BindView(R.id.tv_query_all)
    TextView tv_query_all;

    @BindView(R.id.iv_product_back)
    ImageView iv_product_back;
    @BindView(R.id.iv_product_back_2)
    ImageView iv_product_back_2;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_top_product_status)
    ImageView iv_top_product_status;

   @BindView(R.id.tv_shopping_new)
    TextView tv_shopping_new;

    /**
     * Read from the "productId" argument in initViews and used by the detail and evaluation
     * requests and the evaluation page link; it stays 0 if no arguments were set.
     */
    protected int productId;
    /**
     * Read from the "tuan" argument; a bundle from createBundle3 has no such key, so
     * Bundle.getBoolean returns false.
     */
    protected boolean groupBuy;
    /**
     * Null until the detail request succeeds; the click handlers check it before use.
     */
    protected BN_ProductObj product;

    /**
     * Attached in initViews without arguments, so it shows no images until bindProduct passes the
     * list.
     */
    FG_ProductBanner bannerFragment;
    /**
     * Created only in bindProduct, and only when the product has a video URL.
     */
    FG_ProductPlayVod playVodFragment;

    @BindView(R.id.gv_recommend_products)
    GridView gv_recommend_products;
    protected ProductGridAdapter adapter;

    @BindView(R.id.ll_video)
    LinearLayout ll_video;

    @BindView(R.id.product_root_ll)
    RelativeLayout product_root_ll;
    @BindView(R.id.ll_have_no_data)
    LinearLayout ll_have_no_data;
    @BindView(R.id.ll_have_data)
    FrameLayout ll_have_data;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_product_rich_text)
    LinearLayout ll_product_rich_text;
    /**
     * Set to the banner container's height on each global layout pass.
     */
    protected int bannerHeight;

    public static Bundle createBundle3(int productId) {
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        return args;
    }

    public static Bundle createBundle2(int productId, boolean groupBuy) {
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putBoolean("tuan", groupBuy);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the view is built; onEventMainThread depends on the EventBus, for example for
        // the slide index posted by FG_ProductBanner.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound first so the @BindView fields exist. initViews must run before
        // loadProductData because it reads productId, otherwise the requests would go out with ID
        // 0.
        View view = addChildView(bindView(R.layout.fg_product_detail, container), "");
        initViews();
        loadProductData();
        return view;
    }

    private void loadProductData() {
        // Product detail request; on success showProduct fills the header views and then calls
        // bindProduct for the video, banner, status and rich text.
        ApiRequests.fetchProductDetail(getActivity(), productId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                showProduct((BN_ProductObj) o);
            }
            protected void showProduct(BN_ProductObj product) {
                // Stored on the fragment so onClick and onEventMainThread can read it later.
                FG_ProductDetail.this.product = product;

                String productName = product.getName();
                tv_product_title.setText(productName);
                PrefStore sp = new PrefStore(getActivity(), "sugarBean");
                // Sales stay hidden unless the "SHOW_PRODUCT_SALE" flag in the "sugarBean"
                // preferences is true; INVISIBLE keeps the row's space.
                boolean isShowSale = sp.getBoolean("SHOW_PRODUCT_SALE", false);   // 销量
                if (isShowSale) {
                    tv_paid_count.setText(getResources().getString(R.string.product_paid_count, product.getPayCount()));
                    tv_paid_count.setVisibility(View.VISIBLE);
                } else {
                    tv_paid_count.setVisibility(View.INVISIBLE);
                }

                // Only state -1 swaps the whole content area for the empty page with its own back
                // button; every other state keeps the content.
                if(product.getState() == -1){  //状态为-1 已删除 显示空白页
                    ll_have_data.setVisibility(View.GONE);
                    ll_back.setVisibility(View.VISIBLE);
                    ll_have_no_data.setVisibility(View.VISIBLE);
                }else{
                    ll_have_data.setVisibility(View.VISIBLE);
                    ll_back.setVisibility(View.GONE);
                    ll_have_no_data.setVisibility(View.GONE);
                }
                // 0 已下架 1 上架中 -1 已删除 -2 已售完
                if (product.getState() == 0) {
                    // Badge for state 0; state -2 uses the second drawable, and the remaining
                    // states hide the badge.
                    iv_top_product_status.setImageResource(R.drawable.xqico8);
                    iv_top_product_status.setVisibility(View.VISIBLE);
                } else if (product.getState() == -2) {  //显示 已售罄
                    iv_top_product_status.setImageResource(R.drawable.xqico8b);
                    iv_top_product_status.setVisibility(View.VISIBLE);
                } else {
                    iv_top_product_status.setVisibility(View.GONE);
                }
                // A sale price of zero or less means no discount. Example: price 99 and sale 0
                // shows 99 alone, while sale 79 shows 79 with 99 struck through beside it.
                if (product.getSalePrice() <= 0) {
                    tv_product_price.setText(String.valueOf(product.getPrice()));
                    tv_product_normal_price.setVisibility(View.GONE);
                } else {//如果后台有设置折扣价格
                    tv_product_price.setText(String.valueOf(product.getSalePrice()));
                    tv_product_normal_price.setVisibility(View.VISIBLE);
                    tv_product_normal_price.setText(getResources().getString(R.string.product_price, String.valueOf(product.getPrice())));
                    // OR-ing in the strike-through flag keeps the paint's existing flags.
                    tv_product_normal_price.getPaint().setFlags(tv_product_normal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // The remark label gets a filled color_11 rectangle background before its text is
                // set; an empty remark hides it.
                GradientDrawable grDraw = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_11), 0.0F, 2.0F);
                tv_product_subtitle.setBackgroundDrawable(grDraw);
                tv_product_subtitle.setText(product.getRemark());
                if (TextUtils.isEmpty(product.getRemark())) {
                    tv_product_subtitle.setVisibility(View.GONE);
                } else {
                    tv_product_subtitle.setVisibility(View.VISIBLE);
                }
                // Runs last, after the product field is stored.
                bindProduct(product);
            }
            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);


        // 评价
        FoodApi.getProductEvaluations(getActivity(), productId, 1, 1, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object body) {
                showEvaluate((BN_ProductEvaluateBody) body);
            }

            protected void showEvaluate(BN_ProductEvaluateBody productEvaluateBody) {
                // Only the first entry of the response is shown, along with the total count. An
                // empty or missing list, or a failed request, shows the no-evaluation text
                // instead.
                if (productEvaluateBody != null && productEvaluateBody.getValues() != null && productEvaluateBody.getValues().size() > 0) {
                    ll_pingjia.setVisibility(View.VISIBLE);
                    tv_no_evaluate.setVisibility(View.GONE);
                    tv_prodcut_pingjia.setText(getResources().getString(R.string.prodcut_pingjia_count, productEvaluateBody.getTotalCounts()));
                    // 显示第一个
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), productEvaluateBody.getValues().get(0).getAvatar(), iv_user_icon, R.drawable.img_head);
                    tv_user_nickname.setText(productEvaluateBody.getValues().get(0).getNickname());
                    tv_user_pingjia.setText(productEvaluateBody.getValues().get(0).getContent());
                } else {
                    tv_no_evaluate.setVisibility(View.VISIBLE);
                    ll_pingjia.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                tv_no_evaluate.setVisibility(View.VISIBLE);
                ll_pingjia.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);

        // 猜你喜欢
        ApiRequests.fetchHotProducts(getActivity(),new HM_ShowId("2"), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // Fills the grid adapter created in initViews; on failure the grid is left
                // unchanged.
                showRecommendList((List<BN_ProductObj>) o);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }

            protected void showRecommendList(List<BN_ProductObj> productObjList) {
                adapter.setDatas(productObjList);
            }
        }, false, mLifeCycleEvents);

    }

    private void initViews() {
        // Sizes the video container to full width and ScreenUtil's video height before any player
        // is attached.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getVideoHeight((Context) getActivity()));
        ll_video.setLayoutParams(lp);

        GradientDrawable grDraw = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 3.0F);
        tv_shopping_new.setBackgroundDrawable(grDraw);


        // The banner is attached before the product loads, so bindProduct can pass URLs to it
        // later; commitAllowingStateLoss does not throw when state has already been saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        bannerFragment = new FG_ProductBanner();
        ft.replace(R.id.fl_banner, bannerFragment);
        ft.commitAllowingStateLoss();

        Bundle args = getArguments();
        if (args != null) {
            productId = args.getInt("productId");
            groupBuy = args.getBoolean("tuan");
        }
        ViewTreeObserver bannerVto = bannerLayout.getViewTreeObserver();
        // This listener stays registered, so bannerHeight follows every later layout of the banner
        // container.
        bannerVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = bannerLayout.getHeight();
            }
        });
        //初始化滚动布局
        rootScrollView.setPullLoadEnable(false);
        // Pull-to-refresh is on and load-more is off; bindProduct later calls stopRefresh and
        // setNoMoreData on this view.
        rootScrollView.setPullRefreshEnable(true);

        //猜你喜欢
        adapter = new ProductGridAdapter(getActivity());
        // The adapter starts empty and gets its data from the recommendation request.
        gv_recommend_products.setAdapter(adapter);

    }

    /**
     * One ButterKnife handler for the listed IDs; the evaluation pair and the two back buttons
     * share cases.
     */
    @OnClick({R.id.ll_pingjia, R.id.iv_product_back, R.id.iv_home, R.id.iv_share, R.id.tv_query_all, R.id.tv_into_shoppingcart, R.id.tv_quick_buy, R.id.rl_store,R.id.iv_video,R.id.iv_product_back_2,R.id.rl_shoppingcart})
    public void onClick(View v) {
        switch (v.getId()) {
            //产品评价
            case R.id.ll_pingjia:
            case R.id.tv_query_all:
                // Opens the evaluation list as an H5 page whose path ends with the product ID.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "productEvaluate/" + productId, getResources().getString(R.string.product_pingjia),
                        2023, true);
                break;

            //返回
            case R.id.iv_product_back:
            case R.id.iv_product_back_2:
                finishActivity();
                break;

            //回首页
            case R.id.iv_home:
                skipHome();
                break;

            //分享
            case R.id.iv_share:
                // The share sheet uses fixed title and content strings and the H5 domain as its
                // link, not product-specific data.
                Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.share_product_title), getResources().getString(R.string.share_product_content), "", AppConstants.H5_DOMAIN_API);
                FG_Share_View fg_share_view = new FG_Share_View();
                fg_share_view.setArguments(bundle);
                fg_share_view.show(getChildFragmentManager(), "shareView");
                break;

            //加入购物车
            case R.id.tv_into_shoppingcart:
                // ISLOGIN is checked only after getUserInfo runs, so keep that order; users who
                // are not logged in are sent to log in instead.
                getUserInfo();
                if (ISLOGIN) {
                    // The spec dialog opens only when the product has loaded with at least one
                    // spec entry; otherwise the tap does nothing. The true flag selects
                    // add-to-cart mode.
                    if (product != null && product.getDetial() != null && product.getDetial().size() > 0) {
                        FG_Product_Spec_Dialog fg_product_spec_dialog = new FG_Product_Spec_Dialog();
                        fg_product_spec_dialog.setArguments(FG_Product_Spec_Dialog.createArguments(product, true));
                        fg_product_spec_dialog.show(getChildFragmentManager(), "FG_Product_Spec_Dialog");
                    }
                } else {
                    toLogin();
                }

                break;

            //立即购买
            case R.id.tv_quick_buy:
                getUserInfo();
                if (ISLOGIN) {
                    if (product != null && product.getDetial() != null && product.getDetial().size() > 0) {
                        FG_Product_Spec_Dialog fg_product_spec_dialog = new FG_Product_Spec_Dialog();
                        // false selects the quick-buy mode of the same dialog.
                        fg_product_spec_dialog.setArguments(FG_Product_Spec_Dialog.createArguments(product, false));
                        fg_product_spec_dialog.show(getChildFragmentManager(), "FG_Product_Spec_Dialog");
                    }
                } else {
                    toLogin();
                }
                break;

            //进入店铺
            case R.id.rl_store:
                // The store page needs the store ID from the loaded product, so taps before
                // loading are ignored.
                if(product != null ){
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Store.class.getName(),"", FG_Store.newArguments(product.getStoreID())));
                }
                break;

            //播放视频
            case R.id.iv_video:
                // Reveals the player container; the TASKID_LOGOUT_VIDEO_MODE event hides it again.
                ll_video.setVisibility(View.VISIBLE);
                break;

            //进入购物车
            case R.id.rl_shoppingcart:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_ShoppingCart.class.getName(), "", FG_ShoppingCart.createArguments(true)));
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed every time the screen resumes.
        refreshCartBadge();
    }

    private void refreshCartBadge() {
        getUserInfo();
        if (ISLOGIN) {
            // Fetches the cart with the stored token. The new-items badge shows only when the
            // response's sale list is non-empty, and is hidden for a null body or an empty list.
            ApiRequests.fetchShoppingcart(getActivity(),new HM_Token_2(TOKEN), new HttpSubscriber(getActivity(), true) {
                 @Override
                 protected void _onNext(Object body) {
                     showShoppingcartState((BN_ShoppingcartBody) body);
                 }

                 protected void showShoppingcartState(BN_ShoppingcartBody productEvaluateBody) {
                     if (productEvaluateBody != null) {
                         List<BN_Shoppingcart> newsale = productEvaluateBody.getSale();
                         if (newsale != null && newsale.size() > 0) {
                             tv_shopping_new.setVisibility(View.VISIBLE);
                         } else {
                             tv_shopping_new.setVisibility(View.GONE);
                         }
                     }else{
                         tv_shopping_new.setVisibility(View.GONE);
                     }
                 }

                 @Override
                 protected void _onError(BN_Exception exception) {
                     ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                 }
             }, false, mLifeCycleEvents);
        } else {
            // Users who are not logged in always get the badge hidden, with no request made.
            tv_shopping_new.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden refreshes the badge, as onResume does.
        if(!hidden){
            refreshCartBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ProductSpecialLogic event) {
        // A quick-buy event closes this screen.
        if (event.taskId == ET_ProductSpecialLogic.TASKID_QUICK_BUY) {//立即购买的跳转
            finishActivity();
        } else if(event.taskId == ET_ProductSpecialLogic.TASKID_REFRESH_SHOPPING_NEW){
            refreshCartBadge();
        } else if(event.taskId == ET_ProductSpecialLogic.TASKID_LOGOUT_VIDEO_MODE){//退出视频的全屏模式
            // Leaving full screen hides the player container and brings back the play button.
            ll_video.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        } else if(event.taskId == ET_ProductSpecialLogic.TASKID_PRODUCT_BANNER_POSITION){
            // The index arrives from FG_ProductBanner.onInfiniteSelect already reduced into range.
            // For a product with a video, the play button shows only on slide 0; without a video
            // it stays as bindProduct left it.
            int currentPos = event.currentPos;
            if(!TextUtils.isEmpty(product.getVideoUrl())){
                if(currentPos == 0){
                    iv_video.setVisibility(View.VISIBLE);
                }else{
                    iv_video.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void bindProduct(BN_ProductObj response) {
        // With a video URL the player fragment is attached hidden and only the play button shows;
        // without one, both stay hidden.
        if (!TextUtils.isEmpty(response.getVideoUrl())) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            playVodFragment = new FG_ProductPlayVod();
            playVodFragment.setArguments(FG_ProductPlayVod.createBundle(response.getVideoUrl()));
            ft.replace(R.id.ll_video, playVodFragment);
            ft.commitAllowingStateLoss();
            ll_video.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        } else {
            ll_video.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
        }
        ProductBanners banners = new ProductBanners();
        List<BN_ProductBanner> body = new ArrayList<>();
        banners.setBody(body);
        // An empty imgUrls string hides the banner container and leaves body empty.
        if(TextUtils.isEmpty(response.getImgUrls())){
            bannerLayout.setVisibility(View.GONE);
        }else {
            bannerLayout.setVisibility(View.VISIBLE);
            String imgs = response.getImgUrls();
            // A comma-separated string becomes one banner per part: "a.jpg,b.jpg" gives two.
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," also gives two. A string
            // without commas becomes a single banner.
            if (imgs.contains(",")) {
                String[] arr = imgs.split(",");
                for (int i = 0; i < arr.length; i++) {
                    BN_ProductBanner banner = new BN_ProductBanner();
                    banner.setImg(arr[i]);
                    banner.setType(0);
                    body.add(banner);
                    Log.i("imgs",arr[i]);
                }
            } else {
                BN_ProductBanner banner = new BN_ProductBanner();
                banner.setImg(imgs);
                banner.setType(0);
                body.add(banner);
            }
        }

        // Only state 1 shows the buy and cart buttons; states 0, -1 and -2 show a status label
        // instead, and any other value leaves these views unchanged.
        if (response.getState() == 1) {   //上架状态
            tv_product_status.setVisibility(View.GONE);
            tv_quick_buy.setVisibility(View.VISIBLE);
            tv_into_shoppingcart.setVisibility(View.VISIBLE);
        } else if (response.getState() == 0) { //下架状态
            tv_product_status.setVisibility(View.VISIBLE);
            tv_quick_buy.setVisibility(View.GONE);
            tv_into_shoppingcart.setVisibility(View.GONE);
            tv_product_status.setText(getResources().getString(R.string.product_offline));
        } else if (response.getState() == -1) { //已删除 -1
            tv_product_status.setVisibility(View.VISIBLE);
            tv_quick_buy.setVisibility(View.GONE);
            tv_into_shoppingcart.setVisibility(View.GONE);
            tv_product_status.setText(getResources().getString(R.string.product_no_exist));
        } else if (response.getState() == -2) { //已售罄
            tv_product_status.setVisibility(View.VISIBLE);
            tv_quick_buy.setVisibility(View.GONE);
            tv_into_shoppingcart.setVisibility(View.GONE);
            tv_product_status.setText(getResources().getString(R.string.product_sell_complete));
        }

        // Only the image strings are passed on; setImageUrls replaces the banner's list and
        // redraws it, even when the list is empty.
        List<BN_ProductBanner> lists = body;
        ArrayList<String> imgurls = new ArrayList<>();
        for (BN_ProductBanner imgurl : lists) {
            imgurls.add(imgurl.getImg());
        }
        bannerFragment.setImageUrls(imgurls);
        // 富文本内容
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The rich-text body loads as a child page without a title bar, from the H5 domain plus
        // "details/" and the product ID, and replaces any earlier page in its container.
        FG_ProductRichTextDetail productRichTextDetail = new FG_ProductRichTextDetail(); // 不显示标题栏
        productRichTextDetail.setArguments(FG_ProductRichTextDetail.createNoTitleBundle(AppConstants.H5_DOMAIN_API + "details/" + response.getID(), ""));
        ft.replace(R.id.ll_product_rich_text, productRichTextDetail);
        ft.commitAllowingStateLoss();

        // Ends the pull-refresh indicator and marks the scroll view as having nothing more to
        // load.
        rootScrollView.stopRefresh();
        rootScrollView.setNoMoreData(true);
        Runnable sc = new Runnable() {
            @Override public void run() {
                rootScrollView.scrollTo(0,0);
            }
        };
        // The scroll to the top runs 400 ms later, after the fragment transactions committed above
        // have had time to run, since commits are scheduled rather than run immediately.
        handler.postDelayed(sc,400);
    }
}
