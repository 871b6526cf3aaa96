/*
 * Shows one of two food shopping carts, picked by the int flag argument, and keeps it in step with
 * the server. Each resume, or each return from hidden, reloads the list into
 * FoodShoppingcartAdapter. updatePrice then recomputes the totals and the empty-state views from
 * the adapter's list. Count changes, deletions and refreshes arrive as EventBus events. Each
 * request edits the adapter's list in place on success and posts a count-refresh event tagged with
 * flag. The header's custom text clears the whole cart, and the buy button leads to the order
 * preview or to login.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.adapter.FoodShoppingcartAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_FoodShoppingCartSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_3;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_FoodShoppingcart extends FG_SugarbeanBase {

    /**
     * Selects the cart. initViews reads it from the arguments, and it is sent with the load and
     * clear requests, passed to the detail page and set on every count-refresh event. It stays 0
     * when no arguments are given.
     */
    protected int flag = 0;

    @BindView(R.id.lv_products)
    ListView lvProducts;

    @BindView(R.id.tv_total_product_price)
    TextView tvTotalProductPrice;

    @BindView(R.id.tv_total_product_normal_price)
    TextView tvTotalProductNormalPrice;

    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;

    @BindView(R.id.cv_no_data)
    CardView cv_no_data;

    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;

    @BindView(R.id.tv_no_shoppingcart_data)
    TextView tv_no_shoppingcart_data;

    @BindView(R.id.view_nodata_line)
    View view_nodata_line;

    /**
     * getTs() on this adapter is the fragment's local copy of the cart; updatePrice and the click
     * handlers read it, and the event callbacks edit it in place before calling
     * notifyDataSetChanged.
     */
    protected FoodShoppingcartAdapter adapter;

    /**
     * Packs flag under the key "flag", which initViews reads back.
     */
    public static Bundle createArguments(int flag){
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        return bundle;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe handlers below rely on EventBus delivery, which this setting requests
        // from the base class.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_food_shoppingcart, container);
        // The view returned by addChildView, which wraps the inflated layout under the cart title,
        // is what the fragment displays.
        View passView =  addChildView(view,getResources().getString(R.string.shoppingcart));

        // Runs after bindView because it uses lvProducts and the header view.
        initViews();
        return passView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadShoppingcart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the cart is reloaded here as
        // well when it becomes visible again.
        if (!hidden){
            loadShoppingcart();
        }
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle){
            // Without arguments flag keeps its default 0.
            flag = bundle.getInt("flag");
        }


        // flag 0 builds the title from the first tab's text plus the cart text; any other value,
        // for example 1, uses the second tab's text.
        if (flag == 0){
            title = getResources().getString(R.string.kitchen_buy_tab_1) + getResources().getString(R.string.shoppingcart);
        }else {
            title = getResources().getString(R.string.kitchen_buy_tab_2) + getResources().getString(R.string.shoppingcart);
        }
        mHeadViewRelativeLayout.setTitle(title);
        // 清空购物车按钮
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.clear));
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_11));
        adapter = new FoodShoppingcartAdapter(getActivity());
        lvProducts.setAdapter(adapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the food detail screen for the tapped item, passing its ID as a string and
                // the same flag so the detail page works against the same cart.
                BN_ShoppingcartFood product = adapter.getTs().get(position);
                Intent data =  AC_ContainFGBase.createIntent(getActivity(),
                        FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments(
                                product.getID() + "", flag));
                startActivity(data);
            }
        });
    }

    private void loadShoppingcart() {
        getUserInfo();
        // When the user is not logged in no request is made and the list keeps whatever it showed
        // before.
        if (ISLOGIN){
            ApiRequests.queryFoodShoppingcart(getActivity(),
                        new HM_Token_3(TOKEN, flag),
                        new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object obj) {
                                // The response is cast unchecked to a list of cart items; its
                                // element type is not checked here.
                                onCartLoaded((List<BN_ShoppingcartFood>) obj);
                            }

                            protected void onCartLoaded(List<BN_ShoppingcartFood> datas) {
                                // The visibility set below is applied again by updatePrice with
                                // the same empty or non-empty rule, which also switches the price
                                // bar and the no-data text.
                                adapter.setDatas(datas);
                                if (datas != null && datas.size() > 0){
                                    cv_no_data.setVisibility(View.GONE);
                                    view_nodata_line.setVisibility(View.GONE);
                                    lvProducts.setVisibility(View.VISIBLE);
                                }else{
                                    cv_no_data.setVisibility(View.VISIBLE);
                                    view_nodata_line.setVisibility(View.VISIBLE);
                                    lvProducts.setVisibility(View.GONE);
                                }

                                updatePrice();
                            }


                            @Override
                            protected void _onError(BN_Exception ex) {
                                // A failed load only shows the server's error text; the current
                                // list and totals stay as they were.
                                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
        }
    }


    // 清空购物车
    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();

        // The cart is cleared on the server first; the local list and views change only in the
        // success callback.
        ApiRequests.clearFoodShoppingcart(getActivity(),
                new HM_Token_3(TOKEN, flag),
                new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object obj) {
                        onCartCleared((BN_BaseObj) obj);
                    }

                    protected void onCartCleared(BN_BaseObj baseObj) {
                        cv_no_data.setVisibility(View.VISIBLE);
                        view_nodata_line.setVisibility(View.VISIBLE);
                        lvProducts.setVisibility(View.GONE);
                        // The adapter's own list is emptied in place rather than replaced, then
                        // the ListView is redrawn.
                        adapter.getTs().clear();
                        adapter.notifyDataSetChanged();
                        // 更新主页购物车数据
                        ET_HomePageDataSpecailLogic donationEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                        // Tagging the event with flag lets receivers tell which of the two carts
                        // changed.
                        donationEvent.flag = flag;
                        EventBus.getDefault().post(donationEvent);

                    }
                    @Override
                    protected void _onError(BN_Exception ex) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_HomePageDataSpecailLogic event) {
        // Only the fetch-count task id recomputes the totals; any other task id of this event type
        // is ignored here.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT){
            updatePrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic event) {
            // Closes the hosting screen once a payment reports that it has ended.
            if (event.taskId == ET_PaySpecailLogic.TASKID_PAY_END) {
                finishActivity();
            }
    }

    // 更新购物车产品数量、删除产品或刷新购物车
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodShoppingCartSpecialLogic event) {

        if (event.taskId == ET_FoodShoppingCartSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT){
            final HM_AddShoppingcart request = new HM_AddShoppingcart();
            // Kept final so the success callback can find the same row by its cartID.
            final BN_ShoppingcartFood cartFood = event.shoppingcartFood;
            request.setUserToken(TOKEN);
            // Each event changes the quantity by exactly one: +1 when event.add is true, -1
            // otherwise. The server's reply carries the resulting count.
            if (event.add){
                request.setAddCount(String.valueOf(1));
            }else{
                request.setAddCount(String.valueOf(-1));
            }
            request.setCartID(String.valueOf(cartFood.getCartID()));
            ApiRequests.updateFoodShoppingcart(getActivity(),
                    request,
                    new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object obj) {
                            onCountModified((BN_ShoppingcartFood) obj);
                        }

                        protected void onCountModified(BN_ShoppingcartFood baseObj) {
                            List<BN_ShoppingcartFood> cartFoods = adapter.getTs();
                            // Finds the row by cartID and copies the count from the reply. If no
                            // row matches, the list is unchanged but the redraw and the
                            // count-refresh event still happen.
                            for (BN_ShoppingcartFood cart : cartFoods){
                                if (cart.getCartID() == cartFood.getCartID()){
                                    cart.setCount(baseObj.getCount());
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // 更新主页面和其他地方的Food购物车的数量
                            ET_HomePageDataSpecailLogic countEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                            countEvent.flag = flag;
                            EventBus.getDefault().post(countEvent);
                        }
                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
        }else  if(event.taskId == ET_FoodShoppingCartSpecialLogic.TASKID_DELETE_PRODUCT){

            final BN_ShoppingcartFood cartFood = event.shoppingcartFood;
            HM_AddShoppingcart request = new HM_AddShoppingcart();
            request.setUserToken(TOKEN);
            request.setCartID(String.valueOf(cartFood.getCartID()));
            ApiRequests.deleteFoodShoppingcart(getActivity(),
                    request,
                    new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object obj) {
                            onProductDeleted((BN_BaseObj) obj);
                        }

                        protected void onProductDeleted(BN_BaseObj baseObj) {

                            List<BN_ShoppingcartFood> cartFoods = adapter.getTs();

                            // The break right after remove is required, because continuing a
                            // for-each over a list after removing from it throws
                            // ConcurrentModificationException.
                            for (BN_ShoppingcartFood cart : cartFoods){
                                if (cart.getCartID() == cartFood.getCartID()){
                                    cartFoods.remove(cart);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // 更新主页面和其他地方的Food购物车的数量
                            ET_HomePageDataSpecailLogic countEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                            countEvent.flag = flag;
                            EventBus.getDefault().post(countEvent);
                        }
                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
        }else if(event.taskId == ET_FoodShoppingCartSpecialLogic.TASKID_REFRESH){
                // A refresh event reloads the full list from the server, the same path as
                // onResume.
                loadShoppingcart();
        }
    }

    /**
     * Derives both totals from the adapter's list. Example: a discounted item with price 10,
     * discount price 8 and count 2 adds 16 to total and 20 to originalTotal, so the saving shown
     * is 4.
     */
    protected void updatePrice(){
        List<BN_ShoppingcartFood> datas = adapter.getTs();
        double total = 0;
        double originalTotal = 0;
        // 购物车产品数量
        int totalProductCount = 0;
        for (BN_ShoppingcartFood product : datas){
            totalProductCount += product.getCount();
            // Items that are not online, or whose getFoodCount() is 0 or less, add nothing to
            // either total, while their quantity is still counted in totalProductCount.
            if (product.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE && product.getFoodCount() > 0){ // 状态为1且数量大于0时计入价格

                if(product.getIsDisc() == 1){  // 有优惠
                        total+= (product.getDiscPrice() * product.getCount());
                        originalTotal += (product.getPrice() * product.getCount());
                }else{  // 无优惠
                        total+= (product.getPrice()  * product.getCount());
                        originalTotal += (product.getPrice() * product.getCount());
               }
            }
        }
        // For a non-empty list the price bar shows total, and the second line shows originalTotal
        // minus total, which is 0 when no item is discounted.
        if (datas != null  && datas.size() > 0) {
            ll_bottom_price.setVisibility(View.VISIBLE);
            tv_no_shoppingcart_data.setVisibility(View.GONE);
            view_nodata_line.setVisibility(View.GONE);
            cv_no_data.setVisibility(View.GONE);
            lvProducts.setVisibility(View.VISIBLE);
            tvTotalProductPrice.setText(PriceFormatter.formatPrice(total));
            tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(originalTotal - total)));

        }else {
            tv_no_shoppingcart_data.setVisibility(View.VISIBLE);
            ll_bottom_price.setVisibility(View.GONE);
            view_nodata_line.setVisibility(View.VISIBLE);
            cv_no_data.setVisibility(View.VISIBLE);
            lvProducts.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_to_buy)
    public void onClick() {
        // 展示确认订单页面
        List<BN_ShoppingcartFood> cartFoods = adapter.getTs();
        // An empty cart only shows a toast. With items present, a logged-in user goes to the
        // preview for this cart's flag and everyone else to login.
        if (cartFoods == null || cartFoods.size() == 0){
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_shoppingcart_data));
            return;
        }else {
            getUserInfo();
            if (ISLOGIN){
                toPreviewPage(flag);
            }else{
                toLogin();
            }
        }
    }

}
