/*
 * Builds the food home tab: a banner child fragment, a middle ad image, one or two bottom ad
 * images, a hot-products grid, a cart badge and shortcut entries to cart, catalog, follow, orders
 * and addresses. onCreateView binds the layout, sets up the views and starts the requests.
 * Pull-to-refresh reruns the same loads, and the spinner stops when an EventBus event (banner
 * refresh complete or home data refresh end) arrives on the main thread. Top banner data reaches
 * the banner fragment through a posted event, and bottom ad entries are kept in fields that the
 * click listeners read. The cart badge is re-queried on every resume and whenever the hidden tab
 * is shown again.
 */
package com.brilano.dongchidi.activity.chi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.home.banner.FG_HomeBannerChi;
import com.brilano.dongchidi.activity.chi.order.FG_Address_List;
import com.brilano.dongchidi.activity.chi.order.FG_Order;
import com.brilano.dongchidi.activity.chi.shoppingcart.FG_ShoppingCart;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_ShowId;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.op.BN_BannerIndex;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingcartBody;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 吃首页
 */
public class FG_Home_HaoChi extends FG_Tab implements XScrollView.XScrollViewListener {

    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;  //下拉控件
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;
    @BindView(R.id.iv_ad_0)
    ImageView iv_ad_0;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    /**
     * Bottom ad entries from the latest banner load; the bottom image click listeners read these
     * fields when clicked, not when created, so a reload changes where an existing listener
     * navigates.
     */
    protected BN_Op bottomAdOp1;
    protected BN_Op bottomAdOp2;
    @BindView(R.id.fl_shoppingcart)
    FrameLayout flShoppingcart;//购物车
    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;//分类
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;//关注
    @BindView(R.id.ll_order)
    LinearLayout llOrder;//我的订单
    @BindView(R.id.ll_address)
    LinearLayout llAddress;//地址管理
    @BindView(R.id.lv_hot_products)
    MyGridView lvHotProducts;//热销商品列表
    @BindView(R.id.ll_order_nodata)
    LinearLayout llOrderNodata;//为空时候
    @BindView(R.id.ll_hot_products)
    LinearLayout llHotProducts;//热销商品
    @BindView(R.id.view_transport)
    View viewTransport;
    @BindView(R.id.ll_middle_ad)
    LinearLayout ll_middle_ad;//中间广告
    @BindView(R.id.tv_shopping_new)
    TextView tv_shopping_new;

    /**
     * Created in initViews and filled by the hot-products callback in loadHomeData, so initViews
     * must run before the first load.
     */
    protected ProductGridAdapter hotProductAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags this fragment as needing EventBus; the two @Subscribe handlers below, which stop
        // the refresh spinner, rely on receiving events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fg_view = bindView(R.layout.fg_home_haochi, container);
        fg_view = addChildView(fg_view, "");

        // Order matters: loadHomeData's callbacks use the adapter and image views that initViews
        // prepares.
        initViews();
        loadHomeData();
        return fg_view;
    }
    protected void initViews() {

        //自定义无边框圆角背景
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 3f);
        tv_shopping_new.setBackgroundDrawable(drawable);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The banner fragment owns the top carousel and gets its data from
        // ET_BannerChiSpecialLogic events posted by loadHomeData; commitAllowingStateLoss avoids
        // an exception if the activity state was already saved.
        FG_HomeBannerChi fg_bannerChi = new FG_HomeBannerChi();
        transaction.replace(R.id.rl_banner, fg_bannerChi);
        transaction.commitAllowingStateLoss();

        //初始化 自定义下拉刷新
        scrollView.setPullRefreshEnable(false);
        // The scroll view's own pull-refresh and load-more are off; the pull gesture is handled by
        // mRefreshLayout, linked just below.
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);

        mRefreshLayout.setPullDataEnable(true);
        // The call is qualified with FG_Home_HaoChi.this because an unqualified onRefresh() inside
        // this anonymous listener would call the listener's own method and recurse.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Home_HaoChi.this.onRefresh();
            }
        });
        // Scrolls back to the top half a second after setup; the null check covers the case where
        // unbind has already cleared scrollView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);

        hotProductAdapter = new ProductGridAdapter(getActivity());
        lvHotProducts.setAdapter(hotProductAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the badge reflects cart changes made on other screens.
        refreshCartBadge();
    }
    /**
     * 刷新购物车角标
     */
    private void refreshCartBadge() {

        // Called before ISLOGIN and TOKEN are read here. The badge is shown only for a logged-in
        // user whose cart response has a non-empty sale list; it is hidden when logged out, on a
        // null body or on an empty list.
        getUserInfo();
        if (ISLOGIN) {

            ApiRequests.fetchShoppingcart(getActivity(), new HM_Token_2(TOKEN), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    onCartLoaded((BN_ShoppingcartBody) o);
                }

                protected void onCartLoaded(final BN_ShoppingcartBody body) {

                    // Example: a body whose sale list holds 2 items makes the badge VISIBLE; a
                    // null list or 0 items makes it GONE.
                    if (body != null) {
                        List<BN_Shoppingcart> bn_shopA = body.getSale();
                        if (bn_shopA != null && bn_shopA.size() > 0) {
                            tv_shopping_new.setVisibility(View.VISIBLE);
                        } else {
                            tv_shopping_new.setVisibility(View.GONE);
                        }
                    } else {
                        tv_shopping_new.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void _onError(BN_Exception e) {

                    // On failure the badge keeps whatever visibility it had before; only a toast
                    // is shown.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

        } else {
            tv_shopping_new.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs by hide/show does not trigger onResume, so the badge is refreshed here
        // when the tab becomes visible.
        if (!hidden) {
            refreshCartBadge();
        }
    }
    /*********************************** 数据加载 ***********************************/

    protected void loadHomeData() {
        //* 加载 首页 的所有数据
        FoodApi.getBanners(getActivity(), true, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onBannerLoaded((BN_BannerIndex) o);
            }

            // Splits one banner response into three areas: the top list goes to the banner
            // fragment, only the first middle entry is shown, and the bottom row handles exactly
            // one or two entries. With three or more bottom entries the row is made visible, but
            // neither image nor the stored entries are updated.
            protected void onBannerLoaded(BN_BannerIndex op) {
                // 通知 轮播图 刷新
                ET_BannerChiSpecialLogic et1 = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_REFRESH_TOP);
                et1.op = op.getTop();
                EventBus.getDefault().post(et1);

                // Final so the click listener can read the list; it opens the first middle entry,
                // the same one whose cover is displayed.
                final List<BN_Op> middle = op.getMiddle();
                if (middle != null && middle.size() > 0) {
                    // false sizes the loaded image to the full screen width.
                    ImageLoader
                            .getInstance().getLoader()
                            .displayImage(getActivity(), middle.get(0).getCover(), iv_ad_0, createImageLoadCallback(iv_ad_0, false));
                    iv_ad_0.setVisibility(View.VISIBLE);
                    ll_middle_ad.setVisibility(View.VISIBLE);
                    iv_ad_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BootRouter.openBootTarget(getActivity(), middle.get(0), false, null, null);
                        }
                    });
                } else {
                    iv_ad_0.setVisibility(View.GONE);
                    ll_middle_ad.setVisibility(View.GONE);
                }

                // A null or empty bottom list hides the whole bottom row.
                if (op.getBottom() == null || op.getBottom().size() == 0) {
                    ll_bottom_ad.setVisibility(View.GONE);
                } else {
                    ll_bottom_ad.setVisibility(View.VISIBLE);

                    //加载底部广告图
                    final List<BN_Op> bottom = op.getBottom();
                    if (bottom.size() == 1) {
                        bottomAdOp1 = bottom.get(0);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the second slot's space, so the single
                        // ad stays in its half-width position; the placeholder drawable shows
                        // until the cover arrives.
                        iv_ad_2.setVisibility(View.INVISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoader
                                .getInstance().getLoader()
                                .displayImage(getActivity(), bottom.get(0).getCover(), iv_ad_1, createImageLoadCallback(iv_ad_1, true));
                        iv_ad_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BootRouter.openBootTarget(getActivity(), bottomAdOp1, false, null, null);
                            }
                        });
                    } else if (bottom.size() == 2) {
                        bottomAdOp1 = bottom.get(0);
                        bottomAdOp2 = bottom.get(1);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoader
                                .getInstance().getLoader()
                                .displayImage(getActivity(), bottom.get(0).getCover(), iv_ad_1, createImageLoadCallback(iv_ad_1, true));
                        ImageLoader
                                .getInstance().getLoader()
                                .displayImage(getActivity(), bottom.get(1).getCover(), iv_ad_2, createImageLoadCallback(iv_ad_2, true));
                        iv_ad_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BootRouter.openBootTarget(getActivity(), bottomAdOp1, false, null, null);
                            }
                        });
                        iv_ad_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BootRouter.openBootTarget(getActivity(), bottomAdOp2, false, null, null);
                            }
                        });
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception e) {

                // On failure the bottom row is hidden, and TASKID_LOAD_FINISH is posted so the
                // banner fragment can end its own loading state; the middle ad and the hot
                // products are left unchanged.
                ll_bottom_ad.setVisibility(View.GONE);

                ET_BannerChiSpecialLogic et1 = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_LOAD_FINISH);
                EventBus.getDefault().post(et1);
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        //* 热销商品
        ApiRequests.fetchHotProducts(getActivity(),
                new HM_ShowId("1"),
                new HttpSubscriber(getActivity()) {

                    @Override
                    protected void _onNext(Object o) {
                        onHotProductsLoaded((List<BN_ProductObj>) o);
                    }

                    // The section is shown only for a non-empty list, but the adapter receives the
                    // data in every case, so a null or empty response also replaces any previous
                    // grid contents.
                    protected void onHotProductsLoaded(List<BN_ProductObj> data) {
                        if (data != null && data.size() > 0) {
                            llHotProducts.setVisibility(View.VISIBLE);
                        } else {
                            llHotProducts.setVisibility(View.GONE);
                        }
                        hotProductAdapter.setDatas(data);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {

                        // Guards against the callback arriving after unbind has cleared the view
                        // fields.
                        if (llHotProducts != null) {
                            llHotProducts.setVisibility(View.GONE);
                        }

                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic event) {
        // 主页二级页面 逻辑
        if (event.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            // One of the two events that end a pull-to-refresh; the first to arrive stops the
            // spinner.
            finishRefresh();
        } else if (event.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            // Scrolls to the top 100 ms after the lottery list reports it has loaded; scrollView
            // may be null if unbind ran in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        }
    }

    /**
     * Stops both the scroll view's header, stamping it with the current time, and the outer
     * refresh layout, posted through the handler.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(currentRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic event) {
        // 主页数据更新
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        }
    }

    /**
     * The current time in milliseconds is passed as a decimal string because formatTime takes a
     * String.
     */
    private String currentRefreshTime() {
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    @Override
    public void onRefresh() {
        // A refresh reruns both the banner and hot-product requests; the cart badge is not
        // refreshed here.
        loadHomeData();
    }

    @Override
    public void onLoadMore() {
    }

    // 图片加载完成后按屏幕宽度（或半宽）等比调整控件尺寸
    protected ImageLoadCallback createImageLoadCallback(final ImageView imageView, final boolean isinsidepadding) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    int maxW = 1280;
                    if (getActivity() != null) {
                        if (isinsidepadding) {
                            maxW = ScreenUtil.getScreenWidth((Context) getActivity()) / 2;
                        } else {
                            maxW = ScreenUtil.getScreenWidth((Context) getActivity());
                        }

                    }
                    // Height keeps the bitmap's aspect ratio at the chosen width. Example: half of
                    // a 1080 px screen gives maxW 540; a 750x300 bitmap gives 540 / 750 * 300 =
                    // 216. Without an activity the width falls back to 1280.
                    int maxH = (int) (1.0f * maxW / w * h);

                    android.view.ViewGroup.MarginLayoutParams params = null;
                    // The params class must match the parent layout's type; for any other parent
                    // no params are set and the view keeps its size. New params carry only width
                    // and height.
                    if (imageView.getParent() instanceof FrameLayout) {
                        params = new FrameLayout.LayoutParams(maxW, maxH);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        params = new RelativeLayout.LayoutParams(maxW, maxH);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        params = new LinearLayout.LayoutParams(maxW, maxH);
                    }

                    if (params != null) {
                        imageView.setLayoutParams(params);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
            }
        };

    }

    /**
     * Catalog opens without a login check. Cart, follow, orders and addresses first call
     * getUserInfo and send a logged-out user to toLogin instead.
     */
    @OnClick({R.id.fl_shoppingcart, R.id.ll_catalog, R.id.ll_follow, R.id.ll_order, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_shoppingcart://购物车
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_ShoppingCart.class.getName(), "", FG_ShoppingCart.createArguments(true)));
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_catalog://分类
                // The stored flag becomes the isShow query value; with the default false the URL
                // ends in classify?isShow=0, and with true it ends in classify?isShow=1.
                boolean showFlag = appSharedPreferences.getBoolean("SHOW_PRODUCT_SALE", false);
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "classify" + "?isShow=" + (showFlag ? "1" : "0"),
                        getResources().getString(R.string.catalog_type), 2023,
                        true);
                break;
            case R.id.ll_follow://关注

                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "follow",
                            getResources().getString(R.string.follow), 2023,
                            true);
                } else {
                    toLogin();
                }


                break;
            case R.id.ll_order://我的订单

                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0)));
                } else {
                    toLogin();
                }

                break;
            case R.id.ll_address://地址管理

                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Address_List.class.getName(), "", FG_Address_List.buildArguments("MY")));
                } else {
                    toLogin();
                }

                break;
            default:
                break;
        }
    }
}
