/*
 * Shows the detail screen for one food item. On view creation it reads the food id and flag from
 * the arguments, places a banner child fragment, then fetches the food and fills in the title,
 * prices, status, cook, videos, recommendations and an embedded rich-text page. Taps on add,
 * reduce, cart and buy first require a login, and add and reduce are sent to the rest of the app
 * as ET_HomePageDataSpecailLogic events on EventBus rather than as direct requests. The same event
 * type comes back through onEventMainThread: a count event fills the bottom cart bar and sets
 * shoppingCartCount, which the buy button checks, and a refresh event reloads the food. The shared
 * state is foodId, flag, food, shoppingCartCount and the dialog field, and food stays null until
 * the first load succeeds.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.haochi.adapter.VideoListAdapter;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductBanner;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductRichTextDetail;
import com.brilano.dongchidi.activity.chi.kitchen.FG_CookerDetail;
import com.brilano.dongchidi.activity.chi.tuan.FG_VideoPage_Orginal;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.chi.food.BN_FoodVideo;
import com.brilano.dongchidi.bean.chi.hm.HM_Food;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function：食物详情
 */


public class FG_FoodDetail extends FG_Tab {

    /**
     * Read from the arguments in setupViews, then used as the id in loadFood and in the evaluation
     * page URL built in onClick.
     */
    protected String foodId;
    /**
     * Read with Bundle.getInt, so it is 0 when the arguments were built by the one-argument
     * newArguments. It is passed to the spec dialog and to the refresh event posted by
     * showFeedbackDialog.
     */
    protected int flag;
    /**
     * Holds whichever styled dialog is showing now, the sale-out question or the feedback notice.
     * The button listeners dismiss through this field, so they act on the latest dialog assigned
     * here.
     */
    CustomDialog dialog;
    @BindView(R.id.tv_product_subtitle)
    TextView tvProductSubtitle;
    @BindView(R.id.tv_said_count)
    TextView tvSaidCount;
    @BindView(R.id.tv_product_normal_price)
    TextView tvProductNormalPrice;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_product_status)
    TextView tvProductStatus;
    @BindView(R.id.ll_said_out)
    LinearLayout llSaidOut;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_product_price)
    LinearLayout llProductPrice;
    @BindView(R.id.root_scrollview)
    XScrollView rootScrollview;
    @BindView(R.id.animation_title_img)
    ImageView animationTitleImg;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.view_cooker_line)
    View view_cooker_line;
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout customHeadView;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.custom_text)
    TextView customText;
    @BindView(R.id.custom_text_arrow)
    ImageView customTextArrow;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.center_layout)
    TextView centerLayout;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.ll_product_title)
    LinearLayout ll_product_title;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.head_view_total_new_message_num)
    TextView headViewTotalNewMessageNum;
    @BindView(R.id.head_view_total_new_message_layout)
    LinearLayout headViewTotalNewMessageLayout;
    @BindView(R.id.shopping_cart_iv)
    ImageView shoppingCartIv;
    @BindView(R.id.shopping_cart_num_tv)
    TextView shoppingCartNumTv;
    @BindView(R.id.shopping_cart_num_layout)
    LinearLayout shoppingCartNumLayout;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_no_recommend)
    TextView tv_no_recommend;
    @BindView(R.id.tv_cooker_name)
    TextView tvCookerName;
    @BindView(R.id.gv_products)
    MyGridView gvProducts;
    @BindView(R.id.ll_recommend_for_u)
    LinearLayout llRecommendForU;
    @BindView(R.id.bottomFl)
    FrameLayout bottomFl;
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    @BindView(R.id.ll_cooker)
    LinearLayout llCooker;
    @BindView(R.id.tv_shoppingcart_count)
    TextView tvShoppingcartCount;
    @BindView(R.id.fl_shoppingcart)
    FrameLayout flShoppingcart;
    @BindView(R.id.tv_total_product_price)
    TextView tvTotalProductPrice;
    @BindView(R.id.tv_total_product_normal_price)
    TextView tvTotalProductNormalPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.product_root_ll)
    RelativeLayout productRootLl;
    @BindView(R.id.iv_cooker)
    ImageView ivCooker;

    /**
     * Created and committed in setupViews before loadFood runs, so handleFood can pass it the
     * banner image URLs.
     */
    FG_ProductBanner productBanner;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.bottom_line_view)
    ImageView bottomLineView;
    @BindView(R.id.ll_slide_down)
    LinearLayout llSlideDown;
    @BindView(R.id.tv_slide_down)
    TextView tvSlideDown;
    @BindView(R.id.ll_head_tabs)
    LinearLayout llHeadTabs;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @BindView(R.id.iv_product_back)
    ImageView ivProductBack;
    @BindView(R.id.scanner_btn)
    ImageView scannerBtn;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.item_more_btn)
    ImageView itemMoreBtn;
    @BindView(R.id.item_more_layout)
    FrameLayout itemMoreLayout;
    @BindView(R.id.iv_avator_btn)
    ImageView ivAvatorBtn;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_image_btn)
    ImageView ivImageBtn;
    @BindView(R.id.chat_title)
    TextView chatTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_product_status)
    ImageView ivTopProductStatus;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_product_gongyi)
    LinearLayout ll_product_gongyi;
    @BindView(R.id.tv_no_shoppingcart_data)
    TextView tv_no_shoppingcart_data;
    @BindView(R.id.lv_videos)
    MyListView lv_videos;

    /**
     * Created in setupViews before the load starts. handleFood fills it with the food's videos,
     * and the item click listener reads from it by position.
     */
    protected VideoListAdapter videoAdapter;
    /**
     * Filled by handleFood with the recommended products when the food has any.
     */
    protected ProductGridAdapter productAdapter;
    /**
     * Total item count from the last TASKID_FETCH_FOOD_SHOPPING_COUNT event. It stays 0 until such
     * an event arrives, and while it is 0 the buy button shows a toast instead of opening the
     * preview.
     */
    int shoppingCartCount;
    /**
     * Set on the first successful load so that the cart refresh event is posted only once for this
     * fragment instance.
     */
    protected boolean cartRequested;

    /**
     * The last loaded food. It is null until a load succeeds, which is why the click handlers
     * check it before use.
     */
    protected BN_Food food;

    /**
     * Builds the arguments with only the id, under the "foodId" key that setupViews reads back.
     */
    public static Bundle newArguments(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("foodId", productId);
        return bundle;
    }

    /**
     * Same as the one-argument form, but also stores the flag under "flag" for setupViews to read.
     */
    public static Bundle newArguments(String productId, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("foodId", productId);
        bundle.putInt("flag", flag);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus handling, which onEventMainThread needs in order to
        // receive the cart count and refresh events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be inflated and bound before setupViews runs, because setupViews uses
        // the bound scroll view and lists.
        View view = addChildView(bindView(R.layout.fg_food_detail, container), "");
        // Runs before loadFood because it reads foodId from the arguments and creates the banner
        // and adapters that the response handler writes to.
        setupViews();
        loadFood();//连网获取食物数据并填充
        return view;
    }

    /**
     * Requests the food with foodId and hands the parsed BN_Food to handleFood. It runs again for
     * every refresh event, and each run overwrites all the views and replaces the rich-text child
     * page.
     */
    private void loadFood() {
        ApiRequests.fetchFoodDetail(getActivity(), foodId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object object) {

                BN_Food result = (BN_Food) object;
                handleFood(result);
            }

            // Fills the whole screen from one BN_Food. It sets each view's visibility explicitly
            // in both branches of most checks, so that a reload can switch a section between shown
            // and hidden.
            protected void handleFood(BN_Food result) {
                // Only on the first result, posts a refresh event carrying the food's own flag.
                // When this fragment receives that event, onEventMainThread calls loadFood again.
                // Setting cartRequested first stops that second load from posting again and
                // looping.
                if (!cartRequested) {
                    cartRequested = true;
                    ET_HomePageDataSpecailLogic et_contentLogic = new ET_HomePageDataSpecailLogic(
                            ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                    et_contentLogic.flag = result.getFlag();
                    EventBus.getDefault().post(et_contentLogic);
                }
                //富文本详情页面
                FragmentTransaction transaction  = getChildFragmentManager().beginTransaction();
                FG_ProductRichTextDetail productRichTextDetail = new FG_ProductRichTextDetail();
                String richTextUrl = AppConstants.H5_DOMAIN_API+"foodDetail/"+result.getID();
                Bundle bundle = FG_ProductRichTextDetail.createNoTitleBundle(richTextUrl,"");
                productRichTextDetail.setArguments(bundle);//富文本参数
                transaction.replace(R.id.ll_product_rich_text,productRichTextDetail);//加载富文本
                transaction.commitAllowingStateLoss();
                // Pull-to-load is enabled in setupViews, so once data has arrived the footer is
                // stopped and marked as having no more data.
                rootScrollview.stopLoadMore();
                rootScrollview.setNoMoreData(true);
                food=result;
                //设置轮播图
                ArrayList<String> imageUrls = new ArrayList<>();
                String bannerUrls = result.getBigImgUrl();//轮播图
                String singleUrl;
                // The big image field can hold several URLs separated by commas. For example,
                // "a.jpg,b.jpg" gives a two-item list, while a string with no comma becomes a list
                // of one.
                if (bannerUrls.contains(",")) {
                    String[] bannerUrlsArr = bannerUrls.split(",");
                    for (int i = 0; i < bannerUrlsArr.length; i++) {
                        singleUrl = bannerUrlsArr[i];
                        imageUrls.add(singleUrl);
                    }
                } else {
                    imageUrls.add(bannerUrls);
                }
                productBanner.setImageUrls(imageUrls);
                //设置名字
                tvProductTitle.setText(result.getName());
                //视频展示
                List<BN_FoodVideo> video = result.getVideo();
                // The video list and the craft section ("gongyi") are shown together only when at
                // least one video exists, and both are hidden for a null or empty list.
                if (video != null && video.size() > 0) {
                    lv_videos.setVisibility(View.VISIBLE);
                    videoAdapter.setDatas(video);
                    ll_product_gongyi.setVisibility(View.VISIBLE);
                }else{
                    lv_videos.setVisibility(View.GONE);
                    ll_product_gongyi.setVisibility(View.GONE);
                }
                //月售量
                tvSaidCount.setText(getResources().getString(R.string.said_count, result.getMonthSaleCount()));
                tvProductCount.setText(String.valueOf(result.getCartCount()));

                // When the discount flag is 1, the regular price is kept and struck through by
                // OR-ing the strike-through bit into the paint flags, and the discount price
                // becomes the main price. Otherwise the regular price view is made INVISIBLE,
                // which still keeps its space in the layout.
                if (result.getIsDisc() == 1) {//0,无折扣，1，有折扣
                    tvProductNormalPrice.setText(PriceFormatter.formatPrice(result.getPrice()));
                    tvProductPrice.setText(PriceFormatter.formatPrice(result.getDiscPrice()));
                    tvProductNormalPrice.setPaintFlags(tvProductNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvProductNormalPrice.setVisibility(View.INVISIBLE);
                    tvProductPrice.setText(PriceFormatter.formatPrice(result.getPrice()));
                }
                //设置商品状态标签
                if (result.getState() == BN_Food.PRODUCT_OFFLINE) {
                    ivTopProductStatus.setImageResource(R.drawable.xqico8);
                    ivTopProductStatus.setVisibility(View.VISIBLE);
                } else if (result.getState() == BN_Food.PRODUCT_SELL_OUT) {
                    ivTopProductStatus.setImageResource(R.drawable.xqico8b);
                    ivTopProductStatus.setVisibility(View.VISIBLE);
                } else {
                    ivTopProductStatus.setVisibility(View.GONE);
                }
                // An online item with a stock count of 0 is treated like a sold-out item: the
                // sold-out block is shown, and the sales text and quantity controls are hidden.
                if (result.getState() == BN_Food.PRODUCT_ONLINE) {
                    if (result.getCount() == 0) {
                        llSaidOut.setVisibility(View.VISIBLE);
                        tvSaidCount.setVisibility(View.GONE);
                        llCount.setVisibility(View.GONE);
                    } else {
                        llSaidOut.setVisibility(View.GONE);
                        tvSaidCount.setVisibility(View.VISIBLE);
                        llCount.setVisibility(View.VISIBLE);
                    }

                } else if (result.getState() == BN_Food.PRODUCT_OFFLINE) {//产品下线
                    tv_status.setText(getResources().getString(R.string.product_offline_2));
                    llSaidOut.setVisibility(View.VISIBLE);
                    tvSaidCount.setVisibility(View.GONE);
                    llCount.setVisibility(View.GONE);
                } else if (result.getState() == BN_Food.PRODUCT_NO_EXIST) {//产品不存在或者删除
                    tv_status.setText(getResources().getString(R.string.product_not_exist_2));
                    llSaidOut.setVisibility(View.VISIBLE);
                    tvSaidCount.setVisibility(View.GONE);
                    llCount.setVisibility(View.GONE);
                }
                // The preference decides the final visibility of the sales text, whatever the
                // state checks above set. It defaults to false, which makes the text INVISIBLE.
                if (appSharedPreferences.getBoolean("SHOW_FOOD_SALE", false)) {
                    tvSaidCount.setVisibility(View.VISIBLE);
                } else {
                    tvSaidCount.setVisibility(View.INVISIBLE);
                }
                //设置厨师
                if (TextUtils.isEmpty(result.getCookName())) {
                    view_cooker_line.setVisibility(View.GONE);
                    llCooker.setVisibility(View.GONE);
                } else {
                    view_cooker_line.setVisibility(View.VISIBLE);
                    llCooker.setVisibility(View.VISIBLE);
                    tvCookerName.setText(result.getCookName());
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), result.getCookFaceUrl(), ivCooker, R.drawable.touxiang);
                }
                //设置描述
                tvProductSubtitle.setText(result.getDescr());

                tvProductCount.setText(String.valueOf(result.getCartCount()));
                // The minus button and the count appear only when this food is already in the
                // cart. For example, a cart count of 2 shows "2" next to the minus button, while 0
                // leaves only the plus button.
                if (result.getCartCount() == 0) {
                    ivReduce.setVisibility(View.GONE);
                    tvProductCount.setVisibility(View.GONE);
                } else {
                    ivReduce.setVisibility(View.VISIBLE);
                    tvProductCount.setVisibility(View.VISIBLE);
                }
                //设置喜欢
                if (result.getHaveFeedBack() == 1) {
                    ivLike.setImageResource(R.drawable.mzj_3a);
                } else {
                    ivLike.setImageResource(R.drawable.mzj_3);
                }
                //设置推荐
                if (result.getProducts() != null && result.getProducts().size() > 0) {
                    tv_no_recommend.setVisibility(View.GONE);
                    gvProducts.setVisibility(View.VISIBLE);
                    productAdapter.setDatas(result.getProducts());
                    llRecommendForU.setVisibility(View.VISIBLE);
                } else {
                    tv_no_recommend.setVisibility(View.GONE);
                    gvProducts.setVisibility(View.GONE);
                    llRecommendForU.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // Only shows the server's error text. The views keep whatever the previous load
                // put there.
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Sets up everything the response handler needs before loadFood runs: the banner fragment,
     * foodId and flag, and both adapters.
     */
    private void setupViews() {
        // Pull-up loading is enabled and pull-down refresh is disabled. handleFood later marks the
        // pull-up as having no more data.
        rootScrollview.setPullLoadEnable(true);
        rootScrollview.setPullRefreshEnable(false);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        productBanner = new FG_ProductBanner();
        //加载轮播图
        transaction.replace(R.id.fl_banner, productBanner);
        transaction.commitAllowingStateLoss();

        // With no arguments, foodId stays null and flag stays 0, and loadFood is still called with
        // that null id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            foodId = bundle.getString("foodId");
            flag = bundle.getInt("flag");
        }
        productAdapter = new ProductGridAdapter(getActivity());
        gvProducts.setAdapter(productAdapter);
        videoAdapter = new VideoListAdapter(getActivity());
        lv_videos.setAdapter(videoAdapter);
        //视频item点击事件
        lv_videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped video in a container activity, passing only that video's URL to
                // FG_VideoPage_Orginal.
                BN_FoodVideo data = videoAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_VideoPage_Orginal.class.getName(), "",
                        FG_VideoPage_Orginal.createArguments(data.getUrl()));
                startActivity(intent);
            }
        });
        // After 500 ms, scrolls back to the top, which undoes any scroll caused by content filling
        // in during that time. The null check skips the scroll if the bound field is null when the
        // runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rootScrollview != null) {
                    rootScrollview.scrollTo(0, 0);
                }
            }
        }, 500);


    }

    /**
     * Asks whether to report the sold-out item. Cancel only dismisses the dialog. Confirm parses
     * the id to an int and submits feedback, and both success and failure lead to the same
     * thank-you dialog.
     */
    protected void showSaleOutDialog(final String id) {
        String msg = getResources().getString(R.string.sale_out_msg);
        dialog = DialogHelper.getInstance(getActivity())
                .showStyledDialog(null, null, msg, getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FoodApi.submitFoodFeedback(FG_FoodDetail.this.getActivity(),
                                        new HM_Food(Integer.parseInt(id)), new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object object) {
                                                showFeedbackDialog();
                                            }

                                            @Override
                                            protected void _onError(BN_Exception exception) {
                                                showFeedbackDialog();
                                            }
                                        }, false, mLifeCycleEvents);

                            }
                        });
        dialog.show();
    }

    /**
     * Dismisses the dialog still held in the field first, so the question and the notice are never
     * stacked. The single button then posts a refresh event using the flag from the arguments, and
     * this fragment answers it by reloading the food, which updates the like icon.
     */
    protected void showFeedbackDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String msg = getResources().getString(R.string.sale_out_feedback_msg);
        dialog = DialogHelper.getInstance(getActivity())
                .showStyledDialog(null, null, msg, null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ET_HomePageDataSpecailLogic et_contentLogic = new ET_HomePageDataSpecailLogic(
                                ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                        et_contentLogic.flag = flag;
                        EventBus.getDefault().post(et_contentLogic);
                    }
                });

        dialog.show();

    }

    /**
     * Every handler that changes the cart or gives feedback first calls getUserInfo to update
     * ISLOGIN, and sends the user to login when not logged in. The cook and evaluation taps skip
     * that check.
     */
    @OnClick({R.id.iv_like, R.id.iv_reduce, R.id.iv_add, R.id.ll_cooker, R.id.ll_pingjia,
            R.id.fl_shoppingcart, R.id.iv_product_back, R.id.iv_home, R.id.tv_buy, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                //下单
                getUserInfo();
                if (ISLOGIN) {
                    // Buying needs a non-zero count from the last cart count event, and then opens
                    // the preview with the loaded food's flag.
                    if (shoppingCartCount == 0) {
                        ToastUtil.showToast(CommonApplication.getAppContext(),
                                getResources().getString(R.string.no_shoppingcart_data));
                    } else if (food != null) {
                        toPreviewPage(food.getFlag());
                    }

                } else {
                    toLogin();
                }
                break;
            // Opens the cart as a dialog fragment scoped to this food's flag. Nothing happens if
            // the food has not loaded yet.
            case R.id.fl_shoppingcart: {//物品详情中点击购物车了弹出购物车对话框
                getUserInfo();//获取用户信息
                if (ISLOGIN) {
                    if (food != null) {
                        FG_ShoppingCart_Dialog shoppingCart = new FG_ShoppingCart_Dialog();
                        shoppingCart.setArguments(FG_ShoppingCart_Dialog.newInstance(food.getFlag()));
                        shoppingCart.show(getChildFragmentManager(), "FG_ShoppingCart_Dialog");
                    }
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.iv_add: {//加量
                getUserInfo();
                if (ISLOGIN) {
                    // Adding also requires checkAddress to pass. An item with more than one spec
                    // opens the spec picker, while zero or one spec posts an add event straight
                    // away with the food's own flag.
                    if (food != null && checkAddress()) {//检查地址是否已经选择
                        List<BN_FoodSpec> specs = food.getSpec();
                        if (specs != null && specs.size() > 1) {
                            FG_Food_Spec_Dialog dialog = new FG_Food_Spec_Dialog();
                            dialog.setArguments(FG_Food_Spec_Dialog.createArgsWithFlag(food, flag));
                            dialog.show(getChildFragmentManager(), "FG_Food_Spec_Dialog");
                        } else {
                            ET_HomePageDataSpecailLogic et_contentLogic = new ET_HomePageDataSpecailLogic(
                                    ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                            et_contentLogic.food = food;
                            et_contentLogic.add = true;
                            et_contentLogic.flag = food.getFlag();
                            EventBus.getDefault().post(et_contentLogic);
                        }
                    }
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.iv_like:
                getUserInfo();
                if (ISLOGIN) {
                    // Feedback can be given only once: it is allowed while the feedback value is
                    // not 1, and the toast is shown otherwise.
                    if (food != null && food.getHaveFeedBack() != 1) {
                        showSaleOutDialog(food.getID() + "");
                    } else {
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.you_had_feedback));
                    }
                } else {
                    toLogin();
                }
                break;
            // Posts the same event type as adding, with add set to false. Any handling of a count
            // of zero is left to whoever receives the event.
            case R.id.iv_reduce: {//点击减量操作
                getUserInfo();
                if (ISLOGIN) {
                    if (food != null) {//food不为空
                        ET_HomePageDataSpecailLogic et_contentLogic = new ET_HomePageDataSpecailLogic(
                                ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                        et_contentLogic.food = food;
                        et_contentLogic.add = false;
                        et_contentLogic.flag = food.getFlag();
                        EventBus.getDefault().post(et_contentLogic);//分発结果给订阅者方法
                    }
                } else {//没有登录进入登录界面
                    toLogin();
                }
                break;
            }
            // Opens the cook's detail page using the cook id from the loaded food.
            case R.id.ll_cooker:
                if (food != null) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CookerDetail.class.getName(), "",
                            FG_CookerDetail.newArguments(food.getCookID()));
                    startActivity(intent);
                }
                break;
            // Opens the evaluation web page, built from the H5 domain plus "evaluate/" and the id
            // taken from the arguments.
            case R.id.ll_pingjia:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "evaluate/" + foodId, getResources()
                        .getString(R.string.product_pingjia), 2023, true);
                break;
            case R.id.iv_product_back:
                finishActivity();
                break;
            case R.id.iv_home:
                skipHome();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because both branches touch views. Events with any other task id are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic et_home) {
        // Stores the cart total for the buy check and switches the bottom bar between the empty
        // text and the price summary.
        if (et_home.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            shoppingCartCount = et_home.totalCount;
            double price = et_home.totalSalPrice;
            double normalPrice = et_home.totalPrice;
            if (shoppingCartCount == 0) {
                tvShoppingcartCount.setVisibility(View.GONE);
                ll_bottom_price.setVisibility(View.GONE);
                tv_no_shoppingcart_data.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_price.setVisibility(View.VISIBLE);
                tv_no_shoppingcart_data.setVisibility(View.GONE);
                tvShoppingcartCount.setVisibility(View.VISIBLE);
                // The badge background is a rectangle drawable built with color_06 for both color
                // arguments.
                int color1 = getResources().getColor(R.color.color_06);
                int color2 = getResources().getColor(R.color.color_06);
                GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE,
                        color1, color2, 0, 10);
                tvShoppingcartCount.setBackgroundDrawable(drawable);
                tvShoppingcartCount.setText(String.valueOf(shoppingCartCount));
                tvTotalProductPrice.setText(PriceFormatter.formatPrice(price));
                // The second line shows the amount saved. For example, a total price of 30.0 and a
                // sale price of 24.5 give 5.5, formatted into coupon_money_value.
                tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value,
                        PriceFormatter.formatPrice(normalPrice - price)));
            }
        } else if (et_home.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT) {
            // A refresh reloads the whole food, which also refreshes its cart count, like state
            // and status.
            loadFood();
        }

    }
}
