/*
 * Shows one cook's profile and that cook's dishes in a grid, with a bottom bar for the
 * shopping-cart count and prices. The cook id arrives in the arguments bundle built by
 * newArguments; onCreateView inflates the layout, initView reads that id and sets up the grid
 * adapter, then loadData starts two independent requests whose callbacks fill the header and the
 * grid. Cart totals are not fetched here: they arrive as EventBus events handled on the main
 * thread, which also store the count that gates the buy button, while a refresh event reloads the
 * cook data.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.food.FG_ShoppingCart_Dialog;
import com.brilano.dongchidi.activity.chi.kitchen.adapter.FoodGridAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchCooker;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Cooker;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_CookerDetail extends FG_SugarbeanBase {
    /**
     * Last item count taken from a cart event; it starts at 0, so the buy button refuses until an
     * event reports items.
     */
    protected int cartCount;

    @BindView(R.id.iv_cooker)
    ImageView ivCooker;
    @BindView(R.id.tv_cooker_name)
    TextView tvCookerName;
    @BindView(R.id.rating_index)
    RatingBar ratingIndex;
    @BindView(R.id.tv_rating_value)
    TextView tvRatingValue;
    @BindView(R.id.ll_cooker_info_bg)
    LinearLayout llCookerInfoBg;
    @BindView(R.id.gv_foods)
    MyGridView gvFoods;
    @BindView(R.id.tv_total_product_price)
    TextView tvTotalProductPrice;
    @BindView(R.id.tv_total_product_normal_price)
    TextView tvTotalProductNormalPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_cooker_remark)
    TextView tv_cooker_remark;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @BindView(R.id.tv_shoppingcart_count)
    TextView tv_shoppingcart_count;
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    @BindView(R.id.tv_no_shoppingcart_data)
    TextView tv_no_shoppingcart_data;
    @BindView(R.id.tv_no_food_data)
    TextView tv_no_food_data;


    /**
     * The key must match the one initView reads; a fragment created without these arguments keeps
     * cookerId at 0.
     */
    public static Bundle newArguments(int cookerId) {
        Bundle args = new Bundle();
        args.putInt("cookerId", cookerId);
        return args;
    }

    protected int cookerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus delivery, which onEventMainThread depends on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        mRoot = addChildView(bindView(R.layout.fg_cooker_detail, container), getResources().getString(R.string.cooker_intro_title));
        // initView must run before loadData because it sets cookerId and the adapter that both
        // request callbacks use.
        initView();
        loadData();
        return mRoot;
    }

    /**
     * The profile and food-list requests run independently, so either may finish first; each
     * callback updates only its own views.
     */
    private void loadData() {
        HM_FetchCooker hm_fetchCooker = new HM_FetchCooker();
        hm_fetchCooker.CookID = cookerId;
        ApiRequests.fetchCookerDetail(getActivity(), hm_fetchCooker, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                showCooker((BN_Cooker) o);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // A failed profile fetch only shows the error text; the header keeps whatever it
                // showed before.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        ApiRequests.fetchCookerFoodList(getActivity(), this.cookerId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                showFoods((List<BN_Food>) o);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                // Passing null makes showFoods hide the grid and show the no-food message.
                showFoods(null);
            }
        }, false, mLifeCycleEvents);
    }

    protected void showCooker(BN_Cooker cooker) {
        // R.drawable.touxiang is passed to the loader as the default image for the face.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), cooker.getFaceUrl(), ivCooker,R.drawable.touxiang);
        tvCookerName.setText(cooker.getName());
        tv_cooker_remark.setText(cooker.getRemark());
        // The star count is halved for the rating bar, e.g. 7 becomes 3.5 stars.
        ratingIndex.setStar(cooker.getStarCount()/2.0F);
        tvRatingValue.setText(String.valueOf(cooker.getScore()));
    }

    protected void showFoods(List<BN_Food> foods) {
        // A null or empty list hides the grid; the adapter is not cleared, since only the
        // non-empty branch replaces its data.
        if (foods != null && foods.size()>0){
            gvFoods.setVisibility(View.VISIBLE);
            tv_no_food_data.setVisibility(View.GONE);
            adapter.setDatas(foods);
        } else {
            gvFoods.setVisibility(View.GONE);
            tv_no_food_data.setVisibility(View.VISIBLE);
        }
    }


    protected FoodGridAdapter adapter;
    private void initView() {
        // Builds a shape drawable in color_14 for the header card background.
        GradientDrawable ret = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_14), getResources().getColor(R.color.color_14), 0.0F, 5.0F);
        llCookerInfoBg.setBackgroundDrawable(ret);

        Bundle args = getArguments();
        if (args != null) {
            cookerId = args.getInt("cookerId");
        }
        adapter = new FoodGridAdapter(getActivity(), this);
        gvFoods.setAdapter(adapter);
        // This fragment's own handler answers this task id with loadData; cart totals reach the
        // fragment only through TASKID_FETCH_FOOD_SHOPPING_COUNT events.
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
    }


    @OnClick({R.id.tv_buy, R.id.fl_shoppingcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // cartCount stays 0 until a cart event arrives, so tapping buy early shows the
                // empty-cart message.
                if (cartCount == 0) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_shoppingcart_data));
                } else {
                    // The move to the order preview is left to whichever subscriber handles
                    // TASKID_FOOD_TO_PREVIEW.
                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_TO_PREVIEW));
                }
                break;
            case R.id.fl_shoppingcart:
                //判断是否登录
                getUserInfo();
                // ISLOGIN is checked after getUserInfo() has run; only a logged-in user gets the
                // cart dialog, others are sent to login.
                if (ISLOGIN) {
                    FG_ShoppingCart_Dialog fg_dialog = new FG_ShoppingCart_Dialog();
                    fg_dialog.show(getChildFragmentManager(), "FG_ShoppingCart_Dialog");
                } else {
                    toLogin();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic event) {
        // Only two task ids are handled; any other event of this type is ignored.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            cartCount = event.totalCount;
            double totalSalPrice = event.totalSalPrice;
            double totalPrice = event.totalPrice;

            // A count of 0 swaps the badge and price bar for the empty-cart text.
            if (cartCount == 0) {
                tv_shoppingcart_count.setVisibility(View.GONE);
                tv_no_shoppingcart_data.setVisibility(View.VISIBLE);
                ll_bottom_price.setVisibility(View.GONE);
            } else {
                ll_bottom_price.setVisibility(View.VISIBLE);
                tv_no_shoppingcart_data.setVisibility(View.GONE);
                tv_shoppingcart_count.setVisibility(View.VISIBLE);
                // The badge background is rebuilt in color_06 on every non-empty cart event.
                GradientDrawable ret = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
                tv_shoppingcart_count.setBackgroundDrawable(ret);
                tv_shoppingcart_count.setText(String.valueOf(cartCount)+"");
                tvTotalProductPrice.setText(PriceFormatter.formatPrice(totalSalPrice));
                // The second line shows the saving: totalPrice 30.0 and totalSalPrice 24.5 give
                // 5.5, which is formatted and put into the coupon_money_value string.
                tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(totalPrice - totalSalPrice)));
            }
        } else if(event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT){
            // Refetches both the profile and the food list.
            loadData();
        }
    }
}
