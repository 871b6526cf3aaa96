/*
 * Shows one tab of the user's group orders as a paged list and keeps it in step with order events.
 * loadOrders requests a page for the tab's type, and its success handler flattens each order into
 * header, product and footer rows, then replaces or extends the adapter's rows depending on
 * pageIndex. Pull-to-refresh resets pageIndex to 1, and load-more asks for the next page. Event
 * bus events update the state of, reload, or remove every row of one order, matched by order ID,
 * since all rows of an order carry that ID.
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
import com.brilano.dongchidi.activity.chi.order.adapter.AD_TuanOrder_RecycleView;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_List;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrder_Id;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.bean.chi.order.BN_OrderTuanProduct;
import com.brilano.dongchidi.bean.chi.order.BN_TuanOrderBody;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class FG_TuanOrderRecycleView extends FG_Tab implements
		SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
		OnRefreshListener, OnItemActionListener {

	@BindView(R.id.recyclerview)
	 IRecyclerView recyclerview;

	@BindView(R.id.ll_no_data_recommend)
	protected LinearLayout ll_no_data_recommend;
	@BindView(R.id.tv_no_comment_data)
	TextView tv_no_comment_data;
	/**
	 * Next page to request; 1 means the result replaces the list. It is raised only after a
	 * successful load, so a failed request is retried with the same page.
	 */
	protected int pageIndex = 1;
	/**
	 * Counted in orders, not rows: a full page of 20 orders with 2 products each adds 80 rows.
	 */
	protected int pageSize = 20;

	/**
	 * Tab index from the arguments, sent as the order type of each request; it stays 0 if no
	 * arguments were given.
	 */
	protected int position;
	
	/**
	 * 适配器
	 */
	protected AD_TuanOrder_RecycleView adapter;
	/**
	 * 加载更多的脚部
	 */
	private LoadMoreFooterView loadMoreFooter;

	/**
	 * Builds the arguments read back in initRecyclerView; the "position" key must match there.
	 */
	public static Bundle createArguments(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		return bundle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks the base class for event bus registration so onEventMainThread below receives order
		// events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = addChildView(
				bindView(R.layout.fg_order_recycleview, container), "");
		// Must run before loadOrders, which uses the adapter, footer and position set up here.
		initRecyclerView();
		loadOrders();
		return rootView;
	}

	private void initRecyclerView() {
		Bundle data = getArguments();
		if (null != data) {
			position = data.getInt("position");
		}

		mHeadViewRelativeLayout.setVisibility(View.GONE);
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		loadMoreFooter = (LoadMoreFooterView) recyclerview
				.getLoadMoreFooterView();
		adapter = new AD_TuanOrder_RecycleView(getActivity(),this);
		recyclerview.setIAdapter(adapter);
		adapter.setItemClickListener(this);
		recyclerview.setOnLoadMoreListener(this);
		recyclerview.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		// Reset so the response replaces the rows instead of being appended; the footer is hidden
		// at once while the request is still in flight.
		pageIndex = 1;
		loadOrders();
		loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
	}

	private void loadOrders() {

		HM_Order_List orderList = new HM_Order_List();
		orderList.setUserToken(TOKEN);
		orderList.setType(String.valueOf(position));
		orderList.setPageIndex(pageIndex);
		orderList.setPageSize(pageSize);
		ApiRequests.fetchTuanOrderList(getActivity(), orderList,
				new HttpSubscriber(getActivity()) {
					@Override
					protected void _onNext(Object t) {
						handleBodies((List<BN_TuanOrderBody>) t);
					}

					/**
					 * 每个订单拆成头部、商品、尾部三类条目后显示
					 */
					protected void handleBodies(List<BN_TuanOrderBody> bodies) {

						// Each order is flattened into rows: a header, one row per product, then
						// the order itself as the footer. For example, 3 orders with 2 products
						// each give 12 rows. Every row carries the order ID so events can find it;
						// a product row also carries the order's pay money, its total.
						List<BN_TuanOrderBody> newBody = new ArrayList<>();
						for (BN_TuanOrderBody tuanBody : bodies) {
							BN_TuanOrderBody headerBody = new BN_TuanOrderBody();
							headerBody.setStateMsg(tuanBody.getStateMsg());
							headerBody.setCmd("ORDER_PART_ONE_MSG");
							headerBody.setID(tuanBody.getID());
							newBody.add(headerBody);

							for (BN_OrderTuanProduct tuanProduct : tuanBody
									.getDetail()) {
								BN_TuanOrderBody productBody = new BN_TuanOrderBody();
								List<BN_OrderTuanProduct> list = new ArrayList<>();

								BN_OrderTuanProduct body = new BN_OrderTuanProduct();
								body.setPName(tuanProduct.getPName());
								body.setPUrl(tuanProduct.getPUrl());
								body.setCount(tuanProduct.getCount());
								body.setStandard(tuanProduct.getStandard());
								body.setGroupPrice(tuanProduct.getGroupPrice());
								body.setPrice(tuanProduct.getPrice());

								list.add(body);

								productBody.setDetail(list);
								productBody.setProduct(body);
								productBody.setID(tuanBody.getID());
								productBody.setPayMoney(tuanBody.getPayMoney());
								productBody.setCmd("ORDER_PART_TWO_MSG");
								newBody.add(productBody);
							}

							tuanBody.setCmd("ORDER_PART_THREE_MSG");
							newBody.add(tuanBody);
						}

						// pageIndex still holds the page just requested, because it is raised only
						// further below.
						if (pageIndex == 1) {
							adapter.setBodies(newBody);
							adapter.notifyDataSetChanged();
						} else {
							adapter.getBodies().addAll(newBody);
							adapter.notifyDataSetChanged();
						}

						recyclerview.setRefreshing(false);

						// The end is reached when the server returned fewer orders than asked for,
						// e.g. 7 of 20; bodies counts orders while the adapter counts rows. An
						// empty list hides the footer instead and shows the empty view below.
						if (bodies.size() < pageSize
								&& adapter.getBodies().size() != 0) {
							loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
						} else {
							loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
						}
						pageIndex++;

						if (adapter.getBodies() == null
								|| adapter.getBodies().size() == 0) {
							ll_no_data_recommend.setVisibility(View.VISIBLE);
							tv_no_comment_data.setText(getResources().getString(R.string.no_more_data_2));
							recyclerview.setVisibility(View.GONE);
						} else {
							recyclerview.setVisibility(View.VISIBLE);
							ll_no_data_recommend.setVisibility(View.GONE);
						}

					}

					@Override
					protected void _onError(BN_Exception e) {
						// On failure pageIndex is left unchanged and the spinner and footer are
						// reset, so the user can retry the same page.
						recyclerview.setRefreshing(false);
						loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
						ToastUtil.showToast(CommonApplication.getAppContext(),
								e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
	}

	@Override
	public void onLoadMore() {
		// Skipped when the footer reports it cannot load more or the list is empty, so an empty
		// first page never triggers load-more.
		if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
			loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
			loadOrders();
		}
	}

	@Override
	public void onItemAction(View v, int position) {
		// Converts the list position to a bodies index by subtracting two and clamping at 0; e.g.
		// position 5 opens row 3 and position 1 opens row 0. Any row of an order works, since each
		// carries the order ID.
		int pos = position - 2 < 0 ? 0 : position - 2;
		BN_TuanOrderBody body = adapter.getBodies().get(pos);
		startActivity(AC_ContainFGBase.createIntent(getActivity(),FG_TuanOrderDetail.class.getName(),"",FG_TuanOrderDetail.buildArguments(String.valueOf(body.getID()))));
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressWarnings("unchecked")
	public void onEventMainThread(ET_OrderSpecialLogic event) {

		// Sets the new state on every row of the order, header, products and footer alike, since
		// they share the ID.
		if (event.taskId == ET_OrderSpecialLogic.TASKID_REFRESH_ORDER_LIST) {
			BN_OrderBody orderBody = event.orderBody;
			int state = orderBody.getState();
			int id = orderBody.getID();
			
			for (BN_TuanOrderBody body : adapter.getBodies()) {
				if (body.getID()==id) {
					body.setState(state);
				}
			}
			adapter.notifyDataSetChanged();
			
		} else if (event.taskId == ET_OrderSpecialLogic.TASKID_REFRESH) {
			// Reloads one order from the server and copies its state and state message onto each
			// of its rows.
			String orderId = event.orderId;
			if (!TextUtils.isEmpty(orderId)) {
				ApiRequests.fetchTuanProductDetail(getActivity(),
						new HM_TuanOrder_Id(TOKEN, orderId),
						new HttpSubscriber(getActivity(), true) {
							@Override
							protected void _onNext(Object t) {
								applyOrder((BN_TuanOrderBody) t);
							}

							protected void applyOrder(BN_TuanOrderBody body) {
								for (BN_TuanOrderBody tuanBody : adapter.getBodies()) {
									if (tuanBody.getID() == body.getID()) {
										tuanBody.setState(body.getState());
										tuanBody.setStateMsg(body.getStateMsg());
									}
								}
								adapter.notifyDataSetChanged();
							}

							@Override
							protected void _onError(BN_Exception e) {
								ToastUtil.showToast(CommonApplication.getAppContext(),
										e.getErrorDesc());
							}
						}, false, mLifeCycleEvents);
			}
		} else if (event.taskId == ET_OrderSpecialLogic.TASKID_DELETE) {
			String orderId = event.orderId;
			if (!TextUtils.isEmpty(orderId)) {
				
				// Matching rows are collected first and removed after the loop, because removing
				// inside the for-each would throw ConcurrentModificationException. The ID is
				// compared as a string since the event carries it as text.
				List<BN_TuanOrderBody> tmps = new ArrayList<BN_TuanOrderBody>();
				List<BN_TuanOrderBody> bodies = adapter.getBodies();
				for (BN_TuanOrderBody body : bodies) {
					String id = String.valueOf(body.getID());
					if (id.equals(orderId)) {
						tmps.add(body);
					}
				}
				
				if (tmps.size()>0) {
					bodies.removeAll(tmps);
				}
			}
			// Runs even when no ID was given, which only redraws the unchanged list.
			adapter.notifyDataSetChanged();
		}
	}
	
}
