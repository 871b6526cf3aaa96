/*
 * Shows the signed-in user's food orders in the inherited refreshable list, with a pager header of
 * today's side dishes above the rows. onCreateView fetches the side dishes once and, if any come
 * back, builds the header with one page and one indicator dot per dish. loadData fetches one page
 * of orders, but only when getUserInfo reports a login, and passes it to updateList. Events from
 * the bus keep the rows current: some patch a single loaded row from a fresh detail fetch, and the
 * rest reload the list.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.order.food.adapter.FoodOrderListAdapter;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_FoodOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.BN_PeiCai;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_Food_Order_List;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType.RECTANGLE;

/**
 * 美食外卖的订单列表
 */

public class FG_OrderFoodList extends FG_RefreshListview<BN_FoodOrderDetail>{


    /**
     * Header views bound by addPeicaiHeader. They stay null until a non-empty side-dish list
     * arrives, which is why showPeicaiList checks llPeicai before hiding it.
     */
    LinearLayout llPeicai;
    ViewPager vpPeicai;
    LinearLayout llPoints;
    protected AD_HomeGod_Recommend pagerAdapter;
    /**
     * One indicator view per pager page, created by createDots and recoloured by selectDot.
     */
    private View[] dotViews;
    /**
     * Paints every dot color_04 and then the selected one color_01, so exactly one dot stands out.
     * An out-of-range index changes nothing. For example, with size 3 and selected 1, dots 0 and 2
     * get color_04 and dot 1 gets color_01.
     */
    private void selectDot(int selected, final int size) {
        if(selected>=0 && selected <= size - 1){
            // New drawables are built on each call. One normal drawable is shared by all dots, and
            // the highlight is applied after the loop so that it overrides it.
            GradientDrawable gd_selected = DrawableUtil.createShapeDrawable(getActivity(),
                    RECTANGLE,
                    getResources().getColor(R.color.color_04),
                    getResources().getColor(R.color.color_04),
                    0, 2);

            GradientDrawable gd_selected2 = DrawableUtil.createShapeDrawable(getActivity(),
                    RECTANGLE,
                    getResources().getColor(R.color.color_01),
                    getResources().getColor(R.color.color_01),
                    0, 2);

            for (View view : dotViews) {
                view.setBackgroundDrawable(gd_selected);
            }

            dotViews[selected].setBackgroundDrawable(gd_selected2);
        }
    }


    /**
     * Rebuilds the indicator row from scratch. A size of 0 only clears the layout and leaves the
     * previous dotViews array untouched.
     */
    private void createDots(int size) {
        llPoints.removeAllViews();

        if (size == 0) {
            return;
        }

        dotViews = new View[size];
        // Density 3.0 gives dots 12 px square with a 15 px right margin; density 1.5 gives 6 px
        // dots with an 8 px margin.
        float dotSize = ScreenUtil.getDensity(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(dotSize * 4), Math.round(dotSize * 4));
        layoutParams.setMargins(0, 0, Math.round(5 * dotSize), 0);

        GradientDrawable gd_selected = DrawableUtil.createShapeDrawable(getActivity(),
                RECTANGLE,
                getResources().getColor(R.color.color_01),
                getResources().getColor(R.color.color_01),
                0, 2);

        // Every dot gets its own normal drawable but shares the one layoutParams instance built
        // above.
        for (int i = 0; i < size; i++) {
            final View view = new View(getActivity());
            GradientDrawable gd_normal = DrawableUtil.createShapeDrawable(getActivity(),
                    RECTANGLE,
                    getResources().getColor(R.color.color_04),
                    getResources().getColor(R.color.color_04),
                    0, 2);
            view.setLayoutParams(layoutParams);
            view.setBackgroundDrawable(gd_normal);

            llPoints.addView(view);
            dotViews[i] = view;
        }

        // The first dot starts highlighted because the pager opens on page 0. Later changes go
        // through selectDot.
        dotViews[0].setBackgroundDrawable(gd_selected);

    }


    /**
     * Inflates a new header and adds it to lv_refresh on every call, rebinding the three header
     * fields to the new views.
     */
    protected void addPeicaiHeader() {
        View headerV = LayoutInflater.from(getActivity()).inflate(R.layout.fg_order_food_list_header,null);
        llPeicai=(LinearLayout)headerV.findViewById(R.id.ll_peicai);
        vpPeicai=(ViewPager)headerV.findViewById(R.id.vp_peicai);
        llPoints=(LinearLayout)headerV.findViewById(R.id.ll_points);

        GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(),
                RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05),
                0, 5);
        llPeicai.setBackgroundDrawable(gd);
        lv_refresh.addHeaderView(headerV);
    }

    /**
     * With a non-empty list, adds the header and builds one pager page per dish, along with a
     * fresh adapter. With a null or empty list, it only hides a header that already exists.
     */
    protected void showPeicaiList(List<BN_PeiCai> dataList) {
        if (dataList!=null&&dataList.size()>0){
            addPeicaiHeader();
            llPeicai.setVisibility(View.VISIBLE);
            // A single dish gets no indicator row, and no dots are created for it.
            if(dataList.size() <= 1){
                llPoints.setVisibility(View.GONE);
            } else {
                llPoints.setVisibility(View.VISIBLE);
                createDots(dataList.size());
            }

            final List<View> views = new ArrayList<>();
            for (final BN_PeiCai peicai : dataList) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_peicai_list, null);
                ImageView iv_product = (ImageView) (v.findViewById(R.id.iv_product));
                TextView tv_peicai_title = (TextView) (v.findViewById(R.id.tv_peicai_title));
                ImageView iv_buy=(ImageView)(v.findViewById(R.id.iv_buy));
                // A non-zero group ID picks the peicai_bt2 button image and, on click, the group
                // H5 page. A zero ID picks peicai_bt1 and opens the product detail for the dish
                // ID.
                if(peicai.getGroupID()!=0){
                    iv_buy.setImageResource(R.drawable.peicai_bt2);
                }else{
                    iv_buy.setImageResource(R.drawable.peicai_bt1);
                }
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), peicai.getUrl(), iv_product, R.drawable.bg_nomal_two);
                tv_peicai_title.setText(peicai.getTitle());
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(peicai.getGroupID()!=0){
                            // The page address is H5_DOMAIN_API followed by "tuanDetail/" and the
                            // group ID. The dish name and 2023 are passed through unchanged.
                            H5_PageForward.h5ForwardToH5Page(getActivity(),AppConstants.H5_DOMAIN_API+"tuanDetail/"+peicai.getGroupID(),peicai.getName(), 2023, true);
                        }else{
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_ProductDetail.class.getName(), "",
                                    FG_ProductDetail.createBundle3(peicai.getID()));
                            startActivity(intent);
                        }
                    }
                });
                views.add(v);
            }
            pagerAdapter=new AD_HomeGod_Recommend(getActivity());
            pagerAdapter.setPageViews(views);
            vpPeicai.setAdapter(pagerAdapter);
            // Keeps the dots in step with swipes. Each newly selected page index is passed to
            // selectDot along with the page count.
            vpPeicai.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    selectDot(position, views.size());
                }
            });
        }else{
            if(llPeicai!=null){
                //隐藏
                llPeicai.setVisibility(View.GONE);
            }
        }

    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the event-bus flag on the base fragment, which the @Subscribe handlers below are
        // written for.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the empty-state image and text for the order list before any data has loaded.
        showEmptyView(R.drawable.nodata_nodata,R.string.no_data,0);
        // Fetches the side dishes once per view creation. Errors are ignored, so a failed fetch
        // leaves the list without a header.
        ApiRequests.fetchPeicaiToday(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onPeicaiList((List<BN_PeiCai>) o);
            }

            protected void onPeicaiList(List<BN_PeiCai> bn_peiCaiList) {
                showPeicaiList(bn_peiCaiList);
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
        return contentView;
    }

    @Override
    protected void setupAdapter() {
        adapter = new FoodOrderListAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Refreshes ISLOGIN and TOKEN first. When logged out, nothing is requested and the list
        // keeps whatever it showed.
        getUserInfo();
        if (ISLOGIN) {
            // pageIndex and pageSize come from the base list fragment, so the same call serves
            // both the first page and later pages.
            HM_Food_Order_List hm_food_order_list = new HM_Food_Order_List(TOKEN, pageIndex, pageSize);
            ApiRequests.fetchFoodOrderList(getActivity(), hm_food_order_list, new HttpSubscriber(getActivity()) {

                @Override
                protected void _onNext(Object o) {
                    onOrdersLoaded((List<BN_FoodOrderDetail>) o);
                }

                protected void onOrdersLoaded(List<BN_FoodOrderDetail> orders) {
                    // Hands the page to updateList together with the refresh flag this load was
                    // started with.
                    updateList(orders, refresh);
                }

                @Override
                protected void _onError(BN_Exception error) {
                    // Failures only show the server's error description as a toast, and the list
                    // is left unchanged.
                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    @Override
    protected void onDataItemClick(final BN_FoodOrderDetail orderDetail) {
        // The order ID is converted to a String, which is the form
        // FG_OrderFoodDetail.createArguments takes.
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "",
                FG_OrderFoodDetail.createArguments(String.valueOf(orderDetail.getID())));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodOrderSpecialLogic specialLogic) {
        // Only refresh-order events are handled here. Events with any other task ID are ignored.
        if (specialLogic.taskId == ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER) {
            final String orderId = specialLogic.orderId;
            // Posted without an order id (a row's receipt, the detail, the eat code): reload the list.
            if (orderId == null) {
                loadData(false);
                return;
            }
            // With an order ID, the order's detail is fetched and the first loaded row with the
            // same ID gets its state, state message and comment flag copied over. If no row
            // matches, the list is only redrawn.
            HM_FoodOrder hm_food_order = new HM_FoodOrder(TOKEN, orderId);
            ApiRequests.fetchFoodOrderDetail(getActivity(), hm_food_order, new HttpSubscriber(getActivity()) {


                @Override
                protected void _onNext(Object o) {
                    onDetailLoaded((BN_FoodOrderDetail) o);
                }

                protected void onDetailLoaded(BN_FoodOrderDetail orderDetail) {
                    List<BN_FoodOrderDetail> foodOrders = adapter.getTs();
                    for (BN_FoodOrderDetail order : foodOrders) {
                        if (order.getID() == orderDetail.getID()) {
                            order.setState(orderDetail.getState());
                            order.setStateMsg(orderDetail.getStateMsg());
                            order.setIsComment(orderDetail.getIsComment());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * When payment ends, the paid order goes to refreshOrder, which either patches that row or
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic payEnd) {
        if (payEnd.taskId == ET_PaySpecailLogic.TASKID_PAY_END) {
            refreshOrder(payEnd.orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic specailLogic) {
        // A fetch of person info reloads the orders with refresh set to false, picking up a login
        // made elsewhere.
        if (specailLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO) {
            loadData(false);
        }
    }

    /**
     * Patches one row if the order is already loaded, and otherwise reloads the list. Unlike the
     * refresh-order handler, it copies only the state and state message, not the comment flag. For
     * example, "42" with a loaded row of ID 42 triggers a detail fetch, while "43" with no such
     * row calls loadData(false).
     */
    protected void refreshOrder(String orderId) {
        boolean flag = false;
        for (BN_FoodOrderDetail orderInfo : (List<BN_FoodOrderDetail>) adapter.getTs()) {
            // IDs are compared as strings. A null orderId never matches, so it always leads to a
            // reload.
            if (String.valueOf(orderInfo.getID()).equals(orderId)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            HM_FoodOrder hm_food_order = new HM_FoodOrder(TOKEN, orderId);
            ApiRequests.fetchFoodOrderDetail(getActivity(), hm_food_order, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onDetailLoaded((BN_FoodOrderDetail) o);
                }

                protected void onDetailLoaded(BN_FoodOrderDetail orderDetail) {
                    List<BN_FoodOrderDetail> foodOrders = adapter.getTs();
                    for (BN_FoodOrderDetail order : foodOrders) {
                        if (order.getID() == orderDetail.getID()) {
                            order.setState(orderDetail.getState());
                            order.setStateMsg(orderDetail.getStateMsg());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        } else {
            loadData(false);
        }
    }
}
