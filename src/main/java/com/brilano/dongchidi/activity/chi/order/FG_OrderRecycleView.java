/*
 * Shows a paged list of the user's orders of one type, chosen by the position argument, in an
 * IRecyclerView with pull-to-refresh and load-more. onCreateView calls initViews and then
 * loadOrders. Each successful fetch goes through fillOrderList, which flattens every order into a
 * header row, one row per product and a footer row, then replaces or extends the adapter's rows
 * depending on pageIndex. pageIndex is the shared paging cursor: onRefresh resets it to 1 and
 * fillOrderList advances it after each page. EventBus events update, refetch or remove the rows of
 * a single order in place.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.order.adapter.AD_Order_RecycleView;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_List;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_OrderRecycleView extends FG_Tab
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    @BindView(R.id.ll_no_data_recommend)
    protected LinearLayout ll_no_data_recommend;

    @BindView(R.id.tv_no_comment_data)
    TextView tv_no_comment_data;

    /**
     * pageIndex is 1-based and names the next page to request. It advances only on success, so a
     * failed request retries the same page.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;
    /**
     * Order type sent to the server, taken from the arguments. It stays 0 when no arguments were
     * given.
     */
    protected int position;
    protected AD_Order_RecycleView adapter;

    private LoadMoreFooterView loadMoreFooterView;


    /**
     * This is the only source of position for initViews; for example createArguments(2) makes
     * loadOrders send type "2".
     */
    public static Bundle createArguments(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onEventMainThread receives ET_OrderSpecialLogic events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = addChildView(bindView(R.layout.fg_order_recycleview, container), "");
        // initViews must run first: loadOrders reads position, and its callbacks use the adapter
        // and loadMoreFooterView that initViews creates.
        initViews();
        loadOrders();
        return root;
    }


    private void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getInt("position");
        }

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept so the paging code can switch between loading, end and hidden states.
        loadMoreFooterView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();

        adapter = new AD_Order_RecycleView(getActivity());
        recyclerview.setIAdapter(adapter);

        adapter.setOnItemClickListener(this);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
    }

    /**
     * Restarts from the first page, so the next fillOrderList replaces the adapter's rows instead
     * of appending to them.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    private void loadOrders() {
        HM_Order_List hm_order_list = new HM_Order_List();
        hm_order_list.setUserToken(TOKEN);
        hm_order_list.setType(String.valueOf(position));
        hm_order_list.setPageIndex(pageIndex);
        hm_order_list.setPageSize(pageSize);

        ApiRequests.fetchOrderList(getActivity(), hm_order_list, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                fillOrderList((List<BN_OrderBody>) t);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                recyclerview.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }, false, mLifeCycleEvents);


    }

    /**
     * Each order becomes 2 + n rows that share its ID. The first is a header built from the store
     * and state fields, with cmd ORDER_PART_ONE_MSG. Next comes one ORDER_PART_TWO_MSG row per
     * product, holding a copy of its display fields. Last is the received order object itself as
     * the ORDER_PART_THREE_MSG row. For example, orders with 3 and 1 products give 5 + 3 = 8 rows.
     */
    protected void fillOrderList(List<BN_OrderBody> list) {
        List<BN_OrderBody> newData = new ArrayList<>();
        for (BN_OrderBody bb : list) {

            BN_OrderBody bodyA = new BN_OrderBody();
            bodyA.setStoreID(bb.getStoreID());
            bodyA.setStoreName(bb.getStoreName());
            bodyA.setStateMsg(bb.getStateMsg());
            bodyA.setCmd("ORDER_PART_ONE_MSG");
            bodyA.setID(bb.getID());
            newData.add(bodyA);

            List<BN_ShoppingProduct> cc = bb.getDetail();
            for (BN_ShoppingProduct sss : cc) {
                BN_OrderBody bodyB = new BN_OrderBody();
                BN_ShoppingProduct sss_ = new BN_ShoppingProduct();
                sss_.setProductName(sss.getProductName());
                sss_.setImageUrl(sss.getImageUrl());
                sss_.setImgUrl(sss.getImgUrl());
                sss_.setBuyCount(sss.getBuyCount());
                sss_.setStandard(sss.getStandard());
                sss_.setSalePrice(sss.getSalePrice());

                bodyB.setProduct(sss_);
                bodyB.setID(bb.getID());
                bodyB.setCmd("ORDER_PART_TWO_MSG");
                newData.add(bodyB);
            }


            // The received object is reused as the last row, so that row keeps all of the order's
            // other fields.
            bb.setCmd("ORDER_PART_THREE_MSG");
            newData.add(bb);
        }

        // Page 1 replaces the rows, and later pages are appended to the adapter's existing list.
        if (pageIndex == 1) {
            adapter.setOrders(newData);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getOrders().addAll(newData);
            adapter.notifyDataSetChanged();
        }
        recyclerview.setRefreshing(false);
        // The test counts orders returned, not rows. A full page of 20 orders hides the footer and
        // leaves more loading possible, while 7 orders marks the end. An empty adapter hides the
        // footer rather than showing an end marker, because the empty view below takes its place.
        if (list.size() >= pageSize || adapter.getOrders().size() == 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        // Advanced only here, after a successful page, so the next onLoadMore asks for the
        // following page.
        pageIndex++;
        if (adapter.getOrders() == null || adapter.getOrders().size() == 0) {
            ll_no_data_recommend.setVisibility(View.VISIBLE);
            tv_no_comment_data.setText(getResources().getString(R.string.no_more_data_2));
            recyclerview.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            ll_no_data_recommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Ignored while the footer disallows loading, for example after THE_END, or while the list
        // is empty; only a refresh starts over.
        if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadOrders();
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        // The reported position is two ahead of the adapter's row index, so it is shifted back and
        // clamped at 0; for example, position 5 opens row 3. Any row type works, because header,
        // product and footer rows all carry the order ID.
        position = position - 2;
        if (position < 0) {
            position = 0;
        }
        BN_OrderBody bb = adapter.getOrders().get(position);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(String.valueOf(bb.getID()))));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic alert) {
        // Only the first row with the ID is changed. Given the row order fillOrderList builds,
        // that is the order's header row, and its product and footer rows keep their old state.
        if (alert.taskId == ET_OrderSpecialLogic.TASKID_REFRESH_ORDER_LIST) {
            BN_OrderBody specialBody = alert.orderBody;
            int specialState = specialBody.getState();
            int specialOrderId = specialBody.getID();
            List<BN_OrderBody> currList = adapter.getOrders();
            for (BN_OrderBody fuck : currList) {
                if (fuck.getID() == specialOrderId) {
                    fuck.setState(specialState);
                    break;
                }
            }

            adapter.notifyDataSetChanged();

        } else if (alert.taskId == ET_OrderSpecialLogic.TASKID_REFRESH) {
            // Refetches one order and passes it to refreshOrderState. An empty ID does nothing.
            String orderId = alert.orderId;
            if (!TextUtils.isEmpty(orderId)) {
                ApiRequests.fetchOrderDetail(getActivity(), new HM_Order_Id(TOKEN, orderId)
                        , new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object t) {
                                BN_OrderBody bean = (BN_OrderBody) t;
                                refreshOrderState(bean);
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
            }


        } else if (alert.taskId == ET_OrderSpecialLogic.TASKID_DELETE) {
            String orderId = alert.orderId;
            if (!TextUtils.isEmpty(orderId)) {
                // Matches are collected first and removed afterwards, because removing while
                // iterating the same list would throw ConcurrentModificationException. Every row
                // of the order is removed, header, products and footer, since all share the ID.
                List<BN_OrderBody> toRemove = new ArrayList<>();
                List<BN_OrderBody> currList = adapter.getOrders();
                for (BN_OrderBody aa : currList) {
                    // IDs are compared as text because the event carries the order ID as a String.
                    String xxx = String.valueOf(aa.getID());
                    if (xxx.equals(orderId)) {
                        toRemove.add(aa);
                    }
                }
                if (toRemove.size() > 0) {
                    currList.removeAll(toRemove);
                }
            }

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Unlike the TASKID_REFRESH_ORDER_LIST event, this updates the state and message on every row
     * with the order's ID, not just the first.
     */
    protected void refreshOrderState(BN_OrderBody bean) {
        for (BN_OrderBody body : adapter.getOrders()) {
            if (body.getID() == bean.getID()) {
                body.setState(bean.getState());
                body.setStateMsg(bean.getStateMsg());
            }
        }

        adapter.notifyDataSetChanged();

    }

}
