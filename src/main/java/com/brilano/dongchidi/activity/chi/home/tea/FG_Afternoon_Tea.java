/*
 * Shows a kitchen's afternoon-tea menu: a header image, a row of catalog tabs above a food list,
 * and a shopping-cart bar, all inside a pull-to-refresh scroll view. The kitchen ID is read from
 * shared preferences. When it is 0, the fragment requests location permission, gets a position
 * from AMap and asks the server for a kitchen at those coordinates. It then saves the kitchen's
 * ID, image URL and city code and posts a kitchen-refresh event, which leads back into
 * loadKitchenData. With a kitchen ID it loads the catalogs with their foods, draws one tab per
 * catalog and lists the first catalog's foods. Cart totals, the end of a refresh and token loss
 * arrive as EventBus events handled on the main thread.
 */
package com.brilano.dongchidi.activity.chi.home.tea;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.adapter.HomeProductAdapter;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.food.FG_ShoppingCart_Dialog;
import com.brilano.dongchidi.bean.chi.et.ET_KitchenSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.PermissionUtils;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements XScrollViewListener so the scroll view can call onRefresh and onLoadMore, and
 * PermissionCallbacks so EasyPermissions can report the location permission result back here.
 */
public class FG_Afternoon_Tea extends FG_SugarbeanBase implements XScrollView.XScrollViewListener,EasyPermissions.PermissionCallbacks {
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.ll_product_type)
    LinearLayout ll_product_type;
    @BindView(R.id.lv_product)
    MyListView lv_product;

    //购物车相关
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_buy_order)
    LinearLayout llBuyOrder;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_shoppingcart_count)
    TextView tvShoppingcartCount;
    @BindView(R.id.tv_total_product_price)
    TextView tvTotalProductPrice;
    @BindView(R.id.tv_total_product_normal_price)
    TextView tvTotalProductNormalPrice;
    @BindView(R.id.ll_buy_products)
    LinearLayout llBuyProducts;
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    @BindView(R.id.tv_no_shoppingcart_data)
    TextView tv_no_shoppingcart_data;

    /**
     * Assigned only when the logged-out address prompt is built; both of that dialog's buttons
     * dismiss it through this field.
     */
    CustomDialog addressDialog;

    /**
     * ID of the catalog whose foods are listed, kept as a string; it is reset to the first catalog
     * after each load and set to the tapped catalog on a tab click.
     */
    protected String selectedCatalogId;

    protected List<BN_Food> foods = new ArrayList<BN_Food>();
    /**
     * Holds the last non-empty catalog list from the server; showCatalogFoods searches it by ID,
     * so an empty or failed response leaves the previous list in place.
     */
    protected List<BN_FoodCatalog> catalogs = new ArrayList<>();

    /**
     * Set only by cart-count events with flag 1, so it stays 0 until the first such event arrives;
     * a value of 0 blocks checkout with a toast.
     */
    int shoppingCartCount;

    /**
     * Tag (tab index as a string) of the last tapped tab; renderCatalogTabs resets it to "", so
     * the first tap after a redraw always reloads foods, even on the already highlighted first
     * tab.
     */
    protected String selectedCatalogTag = "";

    /**
     * Cached copy of the KITCHEN_ID preference, where 0 means no kitchen is known yet.
     */
    private int kitchenId;  //厨房ID

    protected HomeProductAdapter productAdapter;

    /**
     * catalogNameViews and catalogLineViews are parallel lists: index i in both belongs to tab i,
     * and the tab click handler relies on this to pair a name with its underline.
     */
    protected List<TextView> catalogNameViews = new ArrayList<>();  //商品分类名称
    protected List<View> catalogLineViews = new ArrayList<>();  //商品分类下划线

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's EventBus handling before any view exists; every update handled
        // by the @Subscribe methods below arrives this way.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_afternoon_tea, container);
        // initViews uses the ButterKnife-bound fields, so it must run after the layout is bound
        // here.
        view = addChildView(view,title);
        initViews();
        // If no kitchen is stored, this lookup uses the stored coordinates while startLocation,
        // called from initViews, may run a second lookup from a fresh fix; both save the kitchen
        // and post the same refresh event.
        loadKitchenData();
        return view;
    }

    protected void initViews() {

        // The permission request does not block; location is started right after whatever the
        // answer turns out to be.
        checkLocationPermission(); //动态检测权限

        //获取厨房ID
        kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        //如果为0，需要进行定位，去拉接口
        if (kitchenId ==0) {
            // Location runs only while no kitchen ID is stored, so once a lookup has saved one,
            // later launches skip it.
            startLocation();
        }

        // 设置刷新
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);  //是否自动加载
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        // A pull reloads kitchen data; the spinner is stopped only by finishRefresh, when a
        // refresh-end or banner-refresh-complete event arrives.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Afternoon_Tea.this.onRefresh();
            }
        });

        //设置菜品列表
        productAdapter = new HomeProductAdapter(getActivity(), this, 1);
        lv_product.setAdapter(productAdapter);  //菜品
        lv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which is the selected catalog's
                // foods; the detail screen gets the food ID as a string together with flag 1.
                BN_Food food = productAdapter.getTs().get(position);  //跳转到详情
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments("" + food.getID(), 1));
                startActivity(intent);
            }
        });

        //再获取一次用户信息
        getUserInfo();

        // The "shown" flag is written inside the delayed task before the dialog is built, so the
        // prompt is not offered again even if building it throws.
        boolean shown = appSharedPreferences.getBoolean("shown", false);  //未登录时设置地址
        if (!ISLOGIN && !shown) {
            // Runs 500 ms later; any exception while inflating or showing the dialog is only
            // printed, and the prompt is then skipped.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //展示设置地址弹窗
                        appSharedPreferences.put("shown",true);

                        View reset   = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set_address, null);

                        ImageView iv_close = (ImageView) reset.findViewById(R.id.iv_close);
                        Button okBtn = (Button) reset.findViewById(R.id.ok_btn);
                        okBtn.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                                getResources().getColor(R.color.color_05),
                                getResources().getColor(R.color.color_06),
                                1, 22));

                        // Only the custom view is supplied; every other dialog parameter is null.
                        addressDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, reset, null, null);
                        addressDialog.show();

                        //关闭
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addressDialog.dismiss();
                            }
                        });

                        //去登录
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toLogin();
                                addressDialog.dismiss();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }

        // A separate 500 ms task scrolls back to the top; scrollView is checked in case the field
        // is null by the time the task runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null){
                    scrollView.scrollTo(0,0); //滚动到顶部
                }
            }
        },500);

        //发消息
        ET_HomePageDataSpecailLogic type = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
        type.flag = 1;
        EventBus.getDefault().post(type);
    }

    /**
     * 获取当前厨房下的商品
     */
    protected void loadKitchenData() {

        //获取厨房ID
        kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
        if (kitchenId == 0) {//本地可能没有厨房ID
            // With no stored coordinates, the request is sent with lat and lng both "0".
            String lat = appSharedPreferences.getString("location_lat", "0");
            String lng = appSharedPreferences.getString("location_lng", "0");

            // On success the kitchen is stored and ET_KitchenSpecialLogic is posted; its handler
            // calls this method again, which then takes the else branch. Errors are ignored, so
            // the list stays empty until the next refresh.
            ApiRequests.fetchKitchensByLatLng(getActivity(), new HM_LAT_LNG(lat, lng), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onKitchenLoaded((BN_Kitchen) o);
                }

                protected void onKitchenLoaded(BN_Kitchen bn_Kitchen) {
                    appSharedPreferences.put("KITCHEN_URL",bn_Kitchen.getTeaImgUrl());
                    appSharedPreferences.put("KITCHEN_ID", bn_Kitchen.getID());
                    // The numeric city ID is stored as a string through concatenation.
                    appSharedPreferences.put("location_cityCode", "" + bn_Kitchen.getCityID()); //保存CityCode
                    EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));  //通知刷新厨房
                }

                @Override
                protected void _onError(BN_Exception bn_exception) { }
            }, false, null);

        } else {  //拿商品
            // With no stored tea image URL the header is hidden; otherwise the image is loaded and
            // the view is resized with divisor 1, which gives the full screen width.
            String tea_url = appSharedPreferences.getString("KITCHEN_URL","");
            if (TextUtils.isEmpty(tea_url)){
                iv_top.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), tea_url, iv_top,
                        createImageSizeCallback(iv_top, 1)
                );
                iv_top.setVisibility(View.VISIBLE);
            }

            loadFoodCatalogs();
        }
    }

    /**
     * Resizes imageView after loading so its width is the screen width divided by bitHalfWidth and
     * its height keeps the bitmap's aspect ratio. New LayoutParams replace the old ones, dropping
     * any margins or weights, and they are applied only when the parent is a FrameLayout,
     * RelativeLayout or LinearLayout.
     */
    protected ImageLoadCallback createImageSizeCallback(final ImageView imageView, final int bitHalfWidth) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoadSuccess(Bitmap bit) {
                if (bit != null) {
                    int w = bit.getWidth();
                    int h = bit.getHeight();
                    // 1280 is used as the width when the fragment has no activity to measure the
                    // screen from.
                    int finalWidth = 1280;
                    if (getActivity() != null) {
                        finalWidth = ScreenUtil.getScreenWidth((Context) getActivity()) / bitHalfWidth;
                    }
                    // Computed in float and then truncated: on a 1080-wide screen with a 750x300
                    // bitmap, 1080/750 = 1.44, and 1.44 × 300 = 432, so the view becomes 1080x432.
                    int finalHeight = (int) (finalWidth * 1.0f / w * h);
                    ViewGroup.MarginLayoutParams lp = null;

                    if (imageView.getParent() instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(finalWidth, finalHeight);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(finalWidth, finalHeight);
                    }

                    if (lp != null) {
                        imageView.setLayoutParams(lp);
                    }
                }
            }
        };
    }

    /**
     * A banner-refresh-complete event ends the pull refresh; a lottery-list-finished event scrolls
     * to the top after 100 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic type) {

        if (type.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {  //下拉刷新结束
            finishRefresh();
        } else if (type.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null){
                        scrollView.scrollTo(0,0); //滚动到顶部
                    }
                }
            },100);
        }
    }

    /**
     * Posted through handler rather than run inline; it stamps the current time as the last
     * refresh and clears the outer spinner.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());  //已经下拉刷新结束
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private String getRefreshTime() {
        // The current epoch milliseconds are passed to TimeFormatUtil as a string.
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reloads the kitchen and its catalogs; the spinner is not stopped here but by the refresh
        // events.
        loadKitchenData();
    }


    /**
     * Left empty because load-more is disabled on the scroll view.
     */
    @Override
    public void onLoadMore() {
    }


    /**
     * Banner点击跳转
     */
    public void handleBannerClick(BN_HomeBanner bn) {
        // A null banner is ignored; boot types 7 and 0 open the link in an H5 page with the banner
        // title, and any other type is routed by BootRouter.
        if (bn != null) {
            if (bn.getBootType()==7 || bn.getBootType() ==0) {  //  H5新开界面
                H5_PageForward.h5ForwardToH5Page(getActivity(), bn.getLink(), bn.getTitle(), 2023, true);

            } else {  //跳到原生界面
                BootRouter.openBannerTarget(getActivity(), bn);
            }
        }
    }

    /**
     * 展示分类下的商品
     * @param catalogId
     */
    protected void showCatalogFoods(String catalogId) {
        // Linear search comparing each catalog's ID as a string; only the first match is used. If
        // that catalog's food list is null, or nothing matches, the adapter keeps showing what it
        // had.
        for (BN_FoodCatalog catalog : catalogs) {
            if ((catalog.getID() + "").equals(catalogId) == false) {
                continue;
            }
            if (catalog.getFoodList() != null) {
                productAdapter.setDatas(catalog.getFoodList());
            }
            break;
        }

    }

    /**
     * 请求 商品分类
     */
    protected void loadFoodCatalogs() {

        // Uses the kitchenId last read into the field, and passes mLifeCycleEvents, unlike the
        // kitchen lookups, which pass null.
        ApiRequests.fetchFoodCatalogWithFoodByKitchen(getActivity(), kitchenId, 1, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onCatalogsLoaded((List<BN_FoodCatalog>) o);
            }

            protected void onCatalogsLoaded(List<BN_FoodCatalog> o) {
                // A non-empty result replaces catalogs, redraws the tabs and shows the first
                // catalog. An empty result or an error hides the product area but leaves catalogs
                // and the adapter data unchanged.
                if (o != null && o.size() > 0) {
                    catalogs = o;
                    renderCatalogTabs(o);
                    llBuyProducts.setVisibility(View.VISIBLE);
                    //渲染第一条
                    selectedCatalogId = o.get(0).getID() + "";
                    showCatalogFoods(o.get(0).getID() + "");
                } else {
                    llBuyProducts.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                llBuyProducts.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);


    }

    /**
     * 绘制 商品分类 tag
     *
     * @param catalogs
     */
    protected void renderCatalogTabs(List<BN_FoodCatalog> catalogs) {

        // The old tabs and both parallel lists are cleared so that list indexes line up with the
        // new catalogs.
        ll_product_type.removeAllViews();
        catalogNameViews.clear();
        catalogLineViews.clear();
        selectedCatalogTag = "";

        for (int i = 0; i < catalogs.size(); i++) {
            final BN_FoodCatalog catalog = catalogs.get(i);

            // Inflated with a null parent, so the item root's layout_* attributes are not applied
            // when it is added to ll_product_type.
            View catalogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_food_catalog, null);
            final TextView nameView = (TextView) catalogView.findViewById(R.id.tv_catalog_name);
            View lineView = catalogView.findViewById(R.id.view_bottom_line);
            nameView.setText(catalog.getName());

            // The tab index is stored as a string tag and compared with selectedCatalogTag to skip
            // repeated taps on the same tab.
            nameView.setTag(String.valueOf(i));
            nameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Highlighting matches tabs by their displayed text rather than by index, so
                    // every tab whose name equals the tapped catalog's name gets the selected
                    // color and underline.
                    if (!selectedCatalogTag.equals((String) nameView.getTag())) {

                        for (int index = 0; index < catalogNameViews.size(); index++) {
                            TextView temp = catalogNameViews.get(index);
                            if (catalog.getName().equals(temp.getText().toString())) {
                                temp.setTextColor(getResources().getColor(R.color.start_color));
                                catalogLineViews.get(index).setVisibility(View.VISIBLE);
                            } else {
                                temp.setTextColor(getResources().getColor(R.color.color_03));
                                catalogLineViews.get(index).setVisibility(View.INVISIBLE);
                            }
                        }
                        selectedCatalogId = String.valueOf(catalog.getID());
                        showCatalogFoods(String.valueOf(catalog.getID()));
                    }
                    // Updated even on a repeated tap, so the next tap on the same tab is skipped
                    // again.
                    selectedCatalogTag = (String) nameView.getTag();
                }
            });

            catalogNameViews.add(nameView); //存储
            catalogLineViews.add(lineView);

            // 默认选中第1条
            if (i == 0) {
                nameView.setTextColor(getResources().getColor(R.color.start_color));
                lineView.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(getResources().getColor(R.color.color_03));
                lineView.setVisibility(View.INVISIBLE);
            }

            ll_product_type.addView(catalogView);
        }

    }

    /******************************************************************************************************下面的 商品与购物车**********************************************************************************
     ******************************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic type) {
        // A refresh-end event stops the spinner, a count-refresh event reloads the catalogs, and a
        // fetch-count event updates the cart bar only when its flag is 1; events with any other
        // flag are ignored.
        if (type.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        } else if (type.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT) { //刷新商品
            loadFoodCatalogs();
        } else if (type.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            if (type.flag == 1) {  //处理购物车
                shoppingCartCount = type.totalCount;
                double totalSalPrice = type.totalSalPrice;
                double totalPrice = type.totalPrice;
                // An empty cart hides the count badge and the price row and shows the no-data text
                // instead.
                if (shoppingCartCount == 0) {

                    tvShoppingcartCount.setVisibility(View.GONE);

                    ll_bottom_price.setVisibility(View.GONE);
                    tv_no_shoppingcart_data.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom_price.setVisibility(View.VISIBLE);
                    tv_no_shoppingcart_data.setVisibility(View.GONE);

                    tvShoppingcartCount.setVisibility(View.VISIBLE);

                    // A new badge background is built on every count event.
                    GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                            getResources().getColor(R.color.color_06),
                            getResources().getColor(R.color.color_06), 0, 10);

                    tvShoppingcartCount.setBackgroundDrawable(gradientDrawable);
                    tvShoppingcartCount.setText(String.valueOf(shoppingCartCount));
                    //售价
                    tvTotalProductPrice.setText(PriceFormatter.formatPrice(totalSalPrice));
                    //优惠金额
                    tvTotalProductNormalPrice
                            .setText(getResources().
                                    getString(R.string.coupon_money_value,
                                            PriceFormatter.formatPrice(totalPrice - totalSalPrice)));
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_KitchenSpecialLogic type) {
        // Posted by both kitchen lookups in this fragment once a kitchen has been saved, so the
        // menu loads for the new kitchen.
        if (type.taskId == ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN) {
            loadKitchenData();
        }
    }


    /**
     * Both buttons refresh the login state with getUserInfo before reading ISLOGIN. Checkout is
     * refused with a toast while shoppingCartCount is 0, and the cart dialog is shown in the child
     * fragment manager with arguments built from newInstance(1).
     */
    @OnClick({R.id.tv_buy, R.id.fl_shoppingcart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy://付款
                getUserInfo();
                if (ISLOGIN) { // 有登录态
                    if (shoppingCartCount == 0) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_shoppingcart_data));
                        return;
                    }
                    toPreviewPage(1);
                } else {
                    toLogin();
                }
                break;
            case R.id.fl_shoppingcart://展示购物车
                getUserInfo();
                if (ISLOGIN) { // 有登录态
                    FG_ShoppingCart_Dialog dialogFragment = new FG_ShoppingCart_Dialog();
                    Bundle bundle = FG_ShoppingCart_Dialog.newInstance(1);
                    dialogFragment.setArguments(bundle);

                    dialogFragment.show(getChildFragmentManager(), "FG_ShoppingCart_Dialog");
                } else {
                    toLogin();
                }
                break;
        }
    }

    /********************************************************************************************************
     **********************************************************************************************************
     *********************************************************************************************************
     **********************************************  以下为 权限与定位请求 *********************************************
     **********************************************************************************************************
     **********************************************************************************************************/
    //定位权限
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Both coarse and fine location are requested together; the request code 110 is not checked by
     * the callbacks here.
     */
    public static final String locationPermissionTip = "为了正常使用，请允许定位权限!";
    /**
     * Created only by startLocation and released in onDestroyView.
     */
    public AMapLocationClient locationClient = null;

    /**
     * 首先检查 定位权限是否开启
     */
    private void checkLocationPermission() {

        // Asks only when at least one of the two permissions is missing.
        if (!PermissionUtils.hasPermissions(getActivity(), locationPermissions)) {//申请定位权限
            PermissionUtils.requestPermissions(getActivity(),
                    locationPermissionTip,
                    110,
                    locationPermissions);
        }
    }

    /**
     * 定位
     */
    private void startLocation() {
        // 初始化定位
        locationClient = new AMapLocationClient(CommonApplication.getAppContext());
        // 设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location is ignored; an error code of 0 means success, and any other code
                // stores status false and logs the code and its info.
                if (null != location) {
                    if (location.getErrorCode() == 0) {
                        String locationCity = location.getCity();
                        String locationCityCode = location.getCityCode();

                        double lat = location.getLatitude();
                        double lng = location.getLongitude();

                        // The coordinates are stored as strings, so loadKitchenData can reuse them
                        // for its own lookup later.
                        appSharedPreferences.put("location_lat", String.valueOf(lat));
                        appSharedPreferences.put("location_lng", String.valueOf(lng));

                        appSharedPreferences.put("location_status", true);

                        //根据经纬度请求厨房
                        ApiRequests.fetchKitchensByLatLng(getActivity(), new HM_LAT_LNG(String.valueOf(lat), String.valueOf(lng)), new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                onKitchenLoaded((BN_Kitchen) o);
                            }

                            @Override
                            protected void _onError(BN_Exception bn_exception) {

                            }

                            // Saves the same three values as the lookup in loadKitchenData, then
                            // posts the kitchen-refresh event that reloads the menu.
                            protected void onKitchenLoaded(BN_Kitchen bn_Kitchen) {
                                appSharedPreferences.put("location_cityCode", "" + bn_Kitchen.getCityID()); //保存CityCode
                                appSharedPreferences.put("KITCHEN_ID", bn_Kitchen.getID());
                                appSharedPreferences.put("KITCHEN_URL", bn_Kitchen.getTeaImgUrl());

                                EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));
                            }
                        }, false, null);

                        // Stops after the first successful fix, so each startLocation call leads
                        // to at most one kitchen lookup; the client itself is kept until
                        // onDestroyView.
                        locationClient.stopLocation();

                    } else {
                        appSharedPreferences.put("location_status", false);

                        // 定位失败
                        if (location.getErrorCode() == 12) {
                        }

                        String jsonError = "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo();


                        Log.e("AmapError", jsonError);
                    }
                }
            }
        });

        // 启动定位
        locationClient.startLocation();

    }


    /**
     * Only shows a toast; location was already started in initViews, and granting the permission
     * does not start it again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权失败");

        //点击不在提醒时，这将打开应用设置以授予权限。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将返回结果回调到EasyPermissions库
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * token失效 登录冲突
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_TokenLogic type) {
        // An invalid or missing token hides only the count badge; shoppingCartCount and the price
        // row are left as they were.
        if (type.taskId == ET_TokenLogic.TASKID_TOKEN_INVALIDE || type.taskId == ET_TokenLogic.TASKID_TOKEN_LESS) {
            tvShoppingcartCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and destroys the client, then clears the field so that a new view can create a
        // fresh one.
        if (locationClient !=null){
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
