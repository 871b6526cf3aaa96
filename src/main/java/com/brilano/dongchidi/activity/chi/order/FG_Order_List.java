/*
 * Shows one type of the user's orders as a paged, refreshable list built on FG_RefreshListview.
 * The type arrives as an int argument and is read once in onCreate. Each loadData call sends it as
 * a string, together with the token, page index and page size. Results go to the base class
 * through updateList, and tapping a row opens FG_OrderDetail for that order.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.order.adapter.OrderListAdapter;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_List;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;

import java.util.List;

/**
 * Function:订单列表
 */
public class FG_Order_List extends FG_RefreshListview<BN_OrderBody> {
	/**
	 * Order list type. It stays 0 when no arguments are set, and it is sent to the server as its
	 * decimal string, so 2 becomes "2".
	 */
	protected int position;//订单列表类型
	public static Bundle newArguments(int position) {
		Bundle args = new Bundle();
		args.putInt("position", position);
		return args;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			position = bundle.getInt("position");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=super.onCreateView(inflater, container, savedInstanceState);

		mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
		// The empty view is set up front, so a page with no orders shows the no-data image and
		// text.
		showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2,0);
		return view;
	}

	@Override
	protected void setupAdapter() {
		adapter=new OrderListAdapter(getActivity());
	}

	@Override
	protected void loadData(final boolean refresh) {
		HM_Order_List hmit=new HM_Order_List();
		hmit.setUserToken(TOKEN);
		hmit.setType(String.valueOf(position));
		hmit.setPageIndex(pageIndex);
		hmit.setPageSize(pageSize);
		ApiRequests.fetchOrderList(getActivity(), hmit,new HttpSubscriber(getActivity()) {
			@Override
			protected void _onError(BN_Exception exception) {
				ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
			}

			@Override
			protected void _onNext(Object t) {
				// The subscriber hands over an untyped result, which is cast to the order list
				// this request returns.
				List<BN_OrderBody> list= (List<BN_OrderBody>)t;
				onDataReceived(list);
			}

			protected void onDataReceived(List<BN_OrderBody> orderList) {
				// Passes on the refresh flag given to loadData, so each response is handled in the
				// mode it was requested with.
				updateList(orderList,refresh);
			}
		}, false, mLifeCycleEvents);
	}

	@Override
	protected void onDataItemClick(BN_OrderBody item) {
		// The detail screen is hosted in AC_ContainFGBase and receives the order ID converted to a
		// string.
		Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_OrderDetail.class.getName(),"", FG_OrderDetail.createArguments(String.valueOf(item.getID())));
		startActivity(intent);
	}
}
