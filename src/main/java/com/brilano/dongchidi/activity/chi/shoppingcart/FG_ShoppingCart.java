/*
 * Shopping cart screen that loads the logged-in user's cart and a grid of recommended products,
 * and lets the user select items, check out, or switch to an edit mode that clears the cart.
 * loadData runs on resume, when the fragment is shown again, and on pull-to-refresh or load-more;
 * it rebuilds the adapter's group list as the sellable groups plus one extra group holding lost
 * products flagged invalid. Price total, select-all icon, title count and buy-button text are not
 * set inline but recomputed whenever an ET_ShoppingCartSpecialLogic TASKID_REFRESH event is
 * posted. Count changes and single deletions arrive as events carrying a cart id, call the server,
 * then post a refresh or a full reload.
 */
package com.brilano.dongchidi.activity.chi.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.brilano.dongchidi.activity.chi.shoppingcart.adapter.ShoppingCartAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_ShoppingCartSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_ShowId;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateShoppingcart;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingcartBody;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.customview.NestedExpandaleListView;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_ShoppingCart extends FG_Tab implements XScrollView.XScrollViewListener {

    /**
     * Read from the "back" argument in initViews; decides whether the back arrow is visible.
     */
    protected boolean showBack;
    /**
     * True while the manager button reads "complete": the buy button then clears the whole cart
     * instead of checking out. Every cart load resets it to false.
     */
    protected boolean editMode;

    protected int pageNum = 1;
    protected int pageSize = 20;

    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_shopping_cart_back)
    ImageView iv_shopping_cart_back;
    @BindView(R.id.tv_shoppingcart_title)
    TextView tvShoppingcartTitle;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.no_shoppingcart_data_ll)
    LinearLayout noShoppingcartDataLl;
    @BindView(R.id.lv_shoppingcart)
    NestedExpandaleListView lvShoppingcart;
    @BindView(R.id.ll_recommend_products)
    LinearLayout llRecommendProducts;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_no_recommend_data)
    TextView tv_no_recommend_data;
    @BindView(R.id.gv_product)
    MyGridView gvProduct;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;

    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;
    /**
     * Mirrors the select-all icon; flipped by its click and recomputed by every TASKID_REFRESH
     * from the actual product selections.
     */
    protected boolean allSelected;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cv_no_data)
    CardView cv_no_data;
    /**
     * Empty list handed to the adapter in initViews; later loads replace it through setCartList,
     * so the rest of the code reads the adapter's current list via getCartList instead.
     */
    protected List<BN_Shoppingcart> cartList;
    protected ShoppingCartAdapter cartAdapter;
    protected ProductGridAdapter recommendAdapter;
    @BindView(R.id.tv_total_hint)
    TextView tv_total_hint;


    /**
     * Creates the list up front so the adapter built in initViews never receives null.
     */
    public FG_ShoppingCart() {
        super();
        cartList = new ArrayList<>();
    }

    /**
     * Builds the arguments read by initViews; passing true shows the back arrow, which finishes
     * the activity when tapped.
     */
    public static Bundle createArguments(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("back", showBack);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus use; both @Subscribe handlers below depend on it.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View baseView = bindView(R.layout.fg_shoppingcart, container);
        View contentView = addChildView(baseView, "");
        // Runs after bindView so the bound views it configures already exist.
        initViews();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, while onHiddenChanged covers the fragment being shown again
        // through a hide/show transaction without resuming.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Calls getUserInfo before reading ISLOGIN and TOKEN. Only logged-in users get the cart
     * request; the recommended products request is sent either way.
     */
    private void loadData() {
        getUserInfo();
        if (ISLOGIN) {
            ApiRequests.fetchShoppingcart(getActivity(), new HM_Token_2(TOKEN), new HttpSubscriber<BN_ShoppingcartBody>(getActivity(), true) {
                @Override
                protected void _onNext(BN_ShoppingcartBody bodyList) {
                    handleCartData(bodyList);
                }

                // Builds the group list: sale groups first, then, if any lost products exist, one
                // synthetic group flagged invalid and titled disable_products. Example: sale
                // groups with 2 and 3 products plus 4 lost products give 3 groups and a title
                // count of 5, because only sale products are counted.
                protected void handleCartData(BN_ShoppingcartBody bodyList) {
                    List<BN_Shoppingcart> carts = new ArrayList<>();
                    tvManager.setText(getResources().getString(R.string.manager));
                    editMode = false;
                    ll_total_price.setVisibility(View.VISIBLE);
                    tv_total_hint.setVisibility(View.VISIBLE);
                    
                    if (bodyList != null) {
                        if (bodyList.getSale() != null)
                            carts.addAll(bodyList.getSale());

                        if (bodyList.getLoss() != null && bodyList.getLoss().size() > 0) {
                            for (BN_ShoppingProduct product : bodyList.getLoss()) {
                                // Each lost product and its wrapper group are flagged invalid; the
                                // checkout, select-all and total loops in this class skip groups
                                // with that flag.
                                product.setInvalidFlag(true);
                            }
                            BN_Shoppingcart cart = new BN_Shoppingcart();
                            cart.setInvalidFlag(true);
                            cart.setProduct(bodyList.getLoss());
                            cart.setStoreName(getResources().getString(R.string.disable_products));
                            carts.add(cart);
                        }
                    }
                    // The buy label is reset to zero selected; the total price label is left
                    // untouched here.
                    tvToBuy.setText(getResources().getString(R.string.to_buy_total, 0));
                    int totalSize = 0;
                    List<BN_Shoppingcart> bnShoppingcarts = bodyList != null ? bodyList.getSale() : null;
                    if (bnShoppingcarts != null) {
                        for (BN_Shoppingcart cart : bnShoppingcarts) {
                            // Assumes every sale group has a non-null product list.
                            totalSize += cart.getProduct().size();
                        }
                    }
                    tvShoppingcartTitle.setText(getResources().getString(R.string.shopping_cart_title, totalSize));

                    if (carts.size() == 0) {
                        cv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        cv_no_data.setVisibility(View.GONE);
                    }

                    // Groups are expanded after each new list so every product row shows.
                    cartAdapter.setCartList(carts);
                    expandAllGroups();
                    stopRefresh();
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // The refresh indicator is stopped on failure too, so it does not keep
                    // spinning.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    stopRefresh();
                }
            }, false, mLifeCycleEvents);
        } else {
            // Without a login the cart request is skipped and the current list is kept; only the
            // spinner is stopped.
            stopRefresh();
        }

        //查询推荐商品
        ApiRequests.fetchHotProducts(getActivity(), new HM_ShowId("3"), new HttpSubscriber<List<BN_ProductObj>>(getActivity()) {
            @Override
            protected void _onNext(List<BN_ProductObj> bnProductObjs) {
                handleRecommendData(bnProductObjs);
            }

            // A null or empty response hides the grid and shows the no-recommendation text;
            // otherwise the adapter gets the new products.
            protected void handleRecommendData(List<BN_ProductObj> bnProductObjs) {
                if (bnProductObjs != null && bnProductObjs.size() > 0) {
                    tv_no_recommend_data.setVisibility(View.GONE);
                    recommendAdapter.setDatas(bnProductObjs);
                    gvProduct.setVisibility(View.VISIBLE);
                } else {
                    gvProduct.setVisibility(View.GONE);
                    tv_no_recommend_data.setVisibility(View.VISIBLE);
                }
            }

            // Recommendation failures are ignored, so the grid keeps whatever it showed before.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Expands every group the adapter currently reports; on an empty list it does nothing.
     */
    protected void expandAllGroups() {
        int groupCount = cartAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            lvShoppingcart.expandGroup(i);
        }
    }

    /**
     * Configures the screen once per view creation: back arrow from arguments, default labels,
     * both adapters, and the scroll view. Pull-refresh is off on the scroll view itself and
     * handled by the PullRefreshLayout, while load-more stays on. The TASKID_REFRESH posted at the
     * end sets the initial totals from the still-empty list.
     */
    private void initViews() {
        Bundle arg = getArguments();
        if (arg != null) {
            showBack = arg.getBoolean("back");
        }

        if (showBack) {
            iv_shopping_cart_back.setVisibility(View.VISIBLE);
        } else {
            iv_shopping_cart_back.setVisibility(View.GONE);
        }
        tvShoppingcartTitle.setText(getResources().getString(R.string.shoppingcart));
        tvToBuy.setText(getResources().getString(R.string.to_buy_total, 0));

        cartAdapter = new ShoppingCartAdapter(getActivity(), cartList);
        lvShoppingcart.setAdapter(cartAdapter);

        recommendAdapter = new ProductGridAdapter(getActivity());
        gvProduct.setAdapter(recommendAdapter);

        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentTimeText());
        scrollView.setAutoLoadEnable(true);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Qualified with FG_ShoppingCart.this because the listener has its own onRefresh;
                // an unqualified call would recurse into the listener.
                FG_ShoppingCart.this.onRefresh();
            }
        });
        expandAllGroups();

        //加上这句话  且重写此类的 onEventMainThread 方法,可以在接收到唯一后在主线程编辑数据
        EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH));

        tvTotalPrice.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice((double)0)));
    }

    /**
     * Formats the current epoch milliseconds, passed as a string, for the scroll view's
     * refresh-time label.
     */
    private String currentTimeText() {
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * Posts through the base class handler instead of running inline; stops both the scroll view's
     * indicator and the pull layout's spinner.
     */
    private void stopRefresh() {
        handler.post(new Runnable() {
            public void run() {
                scrollView.stopRefresh(currentTimeText());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.tv_to_buy, R.id.tv_delete, R.id.iv_shopping_cart_back, R.id.tv_manager, R.id.iv_select_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shopping_cart_back:
                finishActivity();
                break;
            // Entering edit mode hides the totals and turns the buy button into clear-all. Leaving
            // it posts TASKID_REFRESH, which restores the buy label with the selected count.
            case R.id.tv_manager:
                editMode = !editMode;
                if (!editMode) {
                    tvManager.setText(getResources().getString(R.string.manager));
                    ll_total_price.setVisibility(View.VISIBLE);
                    tv_total_hint.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH));
                } else {
                    tvManager.setText(getResources().getString(R.string.complete));
                    ll_total_price.setVisibility(View.INVISIBLE);
                    tv_total_hint.setVisibility(View.INVISIBLE);
                    tvToBuy.setText(getResources().getString(R.string.clear_all_products));
                }
                break;
            case R.id.tv_to_buy:
                // Clear-all gathers the cart ids of every product, including the invalid group, as
                // a comma list. Example: ids 7 and 9 build "7,9,", trimmed to "7,9" before the
                // delete request.
                if (editMode) {
                    //清空购物车
                    String carId = "";
                    List<BN_Shoppingcart> caertList = cartAdapter.getCartList();
                    for (BN_Shoppingcart cart : caertList) {
                        for (BN_ShoppingProduct childrenListBean : cart.getProduct()) {
                            carId += childrenListBean.getCartID() + ",";
                        }
                    }
                    if (caertList != null && caertList.size() > 0) {
                        String carIds = carId.substring(0, carId.length() - 1);
                        ApiRequests.deleteShoppingcart(getActivity(), new HM_UpdateShoppingcart(TOKEN, carIds), new HttpSubscriber<String>(getActivity(), true) {
                            @Override
                            protected void _onNext(String bnDeleteCart) {
                                onDeleteSuccess(bnDeleteCart);
                            }

                            // Clears the adapter's list in place instead of reloading, then posts
                            // TASKID_REFRESH so totals drop to zero and the no-data card appears.
                            protected void onDeleteSuccess(String bnDeleteCart) {
                                cartAdapter.getCartList().clear();
                                cartAdapter.notifyDataSetChanged();
                                expandAllGroups();
                                EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH));
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        // An empty group list only shows the shoppingcart_null toast, with no
                        // request.
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.shoppingcart_null));
                    }
                } else {

                    //获取所有选中的Id进行结算
                    String carId = "";
                    List<BN_Shoppingcart> caertList = cartAdapter.getCartList();
                    for (BN_Shoppingcart cart : caertList) {
                        if (!cart.isInvalidFlag()) {
                            for (BN_ShoppingProduct childrenListBean : cart.getProduct()) {
                                if (childrenListBean.isSelected()) {
                                    carId += childrenListBean.getCartID() + ",";
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(carId)) {
                        String carIds = carId.substring(0, carId.length() - 1);
                        ApiRequests.confirmOrder(getActivity(), new HM_UpdateShoppingcart(TOKEN, carIds), new HttpSubscriber<BN_Shoppingcart_SureOrder>(getActivity(), true) {
                            @Override
                            protected void _onNext(BN_Shoppingcart_SureOrder bnConfrimOrder) {
                                openSureOrder(bnConfrimOrder);
                            }

                            // The order screen gets the server response plus getSelectedTotal,
                            // computed when the response arrives from the selections at that
                            // moment.
                            protected void openSureOrder(BN_Shoppingcart_SureOrder bnConfrimOrder) {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SureOrder.class.getName(), "", FG_SureOrder.createArguments(bnConfrimOrder, getSelectedTotal()));
                                startActivity(intent);
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.plese_first_select_buy_product));
                    }
                }
                break;
            // The icon is switched before the flag flips, and the new flag is applied to every
            // valid group and its products; the invalid group is left unchanged. The posted
            // refresh then recomputes allSelected, so with no valid products it falls back to
            // false.
            case R.id.iv_select_all:
                if (allSelected) {
                    ivSelectAll.setImageResource(R.drawable.unselected);
                } else {
                    ivSelectAll.setImageResource(R.drawable.selected);
                }
                allSelected = !allSelected;
                for (BN_Shoppingcart shoppingcart : cartAdapter.getCartList()) {
                    if (!shoppingcart.isInvalidFlag()) {
                        shoppingcart.setSelected(allSelected);
                        for (BN_ShoppingProduct product : shoppingcart.getProduct()) {
                            product.setSelected(allSelected);
                        }
                    }
                }
                cartAdapter.notifyDataSetChanged();
                expandAllGroups();
                EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH));
                break;
        }
    }

    /**
     * Resets pageNum, then reloads the cart and recommendations.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Load-more reloads the whole cart and recommendations the same way, without changing
        // pageNum.
        loadData();
    }

    //订单支付完成,结束当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic event) {
        // Only TASKID_PAY_END closes the screen; other payment events are ignored.
        if (event.taskId == ET_PaySpecailLogic.TASKID_PAY_END) {
            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ShoppingCartSpecialLogic event) {

        if (event.taskId == ET_ShoppingCartSpecialLogic.TASKID_REFRESH) {
            // Recomputes from the adapter's list over valid groups only; the local cartList
            // shadows the field. Example: A at 2.5 x 2 selected and B at 10 x 1 unselected give a
            // total of 5.0, 1 selected and 2 in all, so select-all is off.
            int totalSelectedSize = 0;
            double totalPrice = 0.0d;
            //购物车所有商品<不包括已失效>
            int totalSize = 0;
            List<BN_Shoppingcart> cartList = cartAdapter.getCartList();
            for (BN_Shoppingcart list : cartList) {
                if (!list.isInvalidFlag()) {
                    List<BN_ShoppingProduct> childItems = list.getProduct();
                    for (BN_ShoppingProduct childrenListBean : childItems) {
                        if (childrenListBean.isSelected()) {
                            totalPrice += childrenListBean.getSalePrice() * childrenListBean.getBuyCount();
                            totalSelectedSize++;
                        }
                        totalSize++;
                    }
                }
            }
            // The totalSize check keeps an empty cart from showing the select-all icon as checked.
            if ((totalSize == totalSelectedSize) && totalSize != 0) {
                allSelected = true;
                ivSelectAll.setImageResource(R.drawable.selected);
            } else {
                allSelected = false;
                ivSelectAll.setImageResource(R.drawable.unselected);
            }
            tvTotalPrice.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(totalPrice)));
            // In edit mode the clear-all label is kept, so a refresh does not overwrite it with
            // the buy count.
            tvToBuy.setText(editMode ? getResources().getString(R.string.clear_all_products) : getResources().getString(R.string.to_buy_total, totalSelectedSize));
            tvShoppingcartTitle.setText(getResources().getString(R.string.shopping_cart_title, totalSize));

            // Counts groups, so a cart holding only lost products still hides the no-data card.
            if (cartAdapter.getCartList().size() == 0) {
                cv_no_data.setVisibility(View.VISIBLE);
            } else {
                cv_no_data.setVisibility(View.GONE);
            }
        } else if (event.taskId == ET_ShoppingCartSpecialLogic.TASKID_MODIFY_PRODUCT_COUNT) {
            //修改购物车中的商品数量
            String carId = event.key;
            int buyCount = event.count;
            ApiRequests.updateShoppingcart(getActivity(), new HM_UpdateShoppingcart(TOKEN, String.valueOf(buyCount), carId), new HttpSubscriber<String>(getActivity()) {
                @Override
                protected void _onNext(String string) {
                    onModifyCountSuccess(string);
                }

                protected void onModifyCountSuccess(String s) {
                    EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH));
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

        } else if (event.taskId == ET_ShoppingCartSpecialLogic.TASKID_DELETE_PRODUCT) {
            // Unlike a count change, a successful single delete posts TASKID_REQUEST_REFRESH,
            // which reloads the cart from the server because the local list still contains the
            // deleted product.
            String carId = event.key;
            //删除购物车中的商品
            ApiRequests.deleteShoppingcart(getActivity(), new HM_UpdateShoppingcart(TOKEN, carId), new HttpSubscriber<String>(getActivity()) {
                @Override
                protected void _onNext(String string) {
                    onDeleteProductSuccess(string);
                }

                protected void onDeleteProductSuccess(String s) {
                    EventBus.getDefault().post(new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REQUEST_REFRESH));
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        } else if (event.taskId == ET_ShoppingCartSpecialLogic.TASKID_REQUEST_REFRESH) {
            loadData();
        }
    }

    /**
     * Same sum as the refresh handler: sale price times buy count over selected products in valid
     * groups. Example: 2.5 x 2 plus 10 x 1, both selected, gives 15.0.
     */
    protected double getSelectedTotal() {
        double total = 0;
        for (BN_Shoppingcart shoppingcart : cartAdapter.getCartList()) {
            if (!shoppingcart.isInvalidFlag()) {
                for (BN_ShoppingProduct product : shoppingcart.getProduct()) {
                    if (product.isSelected()) {
                        total += product.getSalePrice() * product.getBuyCount();
                    }
                }
            }
        }
        return total;
    }
}
