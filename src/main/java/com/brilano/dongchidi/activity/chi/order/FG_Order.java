/*
 * Shows the user's orders under five fixed tabs (all, waiting to pay, waiting to send, waiting to
 * receive, waiting for review). Pages come from AD_Order in a ViewPager, with a PagerSlidingTab
 * strip, and the screen opens on the tab index given in the arguments. The fragment is registered
 * with EventBus and opens the FG_SureToPay screen when an order event asks for payment.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.order.adapter.AD_Order;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Order extends FG_SugarbeanBase {

	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	@BindView(R.id.title_indicator)
	PagerSlidingTab title_indicator;
	protected AD_Order pagerAdapter;

	/**
	 * Tab index to show first; stays 0 when there are no arguments or no "position" key.
	 */
	protected int initialPosition;

	public static Bundle buildArguments(int position) {
		Bundle args = new Bundle();
		args.putInt("position", position);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables EventBus for this fragment so onEventMainThread below receives order events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = bindView(R.layout.fg_order, container);
		View view = addChildView(rootView, getResources().getString(R.string.my_order));
		setupTabs();
		return view;
	}

	private void setupTabs() {
		Bundle args = getArguments();
		if (args != null) {
			initialPosition = args.getInt("position", 0);
		}
		// The whole setup, including linking the tab strip and choosing the first page, runs only
		// while pagerAdapter is null, that is on the first view creation of this fragment
		// instance.
		if (pagerAdapter == null) {
			// List order is the tab order, so the index from buildArguments picks a category: 0 is
			// all and 2 is waiting to send.
			List<BN_New_Catalog> mBN_New_Catalogs = new ArrayList<>();

			BN_New_Catalog mBN_New_Catalog = new BN_New_Catalog();
			mBN_New_Catalog.setCode("order_all");
			mBN_New_Catalog.setName(getResources().getString(R.string.order_all));
			mBN_New_Catalogs.add(mBN_New_Catalog);

			BN_New_Catalog mBN_New_Catalog1 = new BN_New_Catalog();
			mBN_New_Catalog1.setCode("order_wait_pay");
			mBN_New_Catalog1.setName(getResources().getString(R.string.order_wait_pay));
			mBN_New_Catalogs.add(mBN_New_Catalog1);

			BN_New_Catalog mBN_New_Catalog2 = new BN_New_Catalog();
			mBN_New_Catalog2.setCode("order_wait_send");
			mBN_New_Catalog2.setName(getResources().getString(R.string.order_wait_send));
			mBN_New_Catalogs.add(mBN_New_Catalog2);

			BN_New_Catalog mBN_New_Catalog3 = new BN_New_Catalog();
			mBN_New_Catalog3.setCode("order_wait_received");
			mBN_New_Catalog3.setName(getResources().getString(R.string.order_wait_received));
			mBN_New_Catalogs.add(mBN_New_Catalog3);

			BN_New_Catalog mBN_New_Catalog4 = new BN_New_Catalog();
			mBN_New_Catalog4.setCode("order_wait_pingjia");
			mBN_New_Catalog4.setName(getResources().getString(R.string.order_wait_pingjia));
			mBN_New_Catalogs.add(mBN_New_Catalog4);

			pagerAdapter = new AD_Order(getActivity(), getChildFragmentManager());
			pagerAdapter.updateCatalogs(mBN_New_Catalogs);
			mViewPager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();

			title_indicator.setViewPager(mViewPager);
			// The tab text size is set in pixels from the display density; with a density of 3.0
			// the size is 14 * 3 = 42 px.
			float density = getResources().getDisplayMetrics().density;
			title_indicator.setTabSelectedTextColorResource(R.color.color_06);
			title_indicator.setIndicatorColorResource(R.color.color_01);
			title_indicator.setTypeface(null, 0);
			title_indicator.setTextSize((int) (14 * density));
			// This second indicator color replaces the color_01 set a few lines above, so the
			// indicator ends up color_06.
			title_indicator.setIndicatorColorResource(R.color.color_06);
			// updateTabStyles runs after all the setters so the strip shows them; the stored
			// initialPosition then becomes the current page.
			title_indicator.updateTabStyles();
			//Set initial selection.
			mViewPager.setCurrentItem(initialPosition);
		}
	}

	/**
	 * Opens the payment page when an order asks to be paid.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_OrderSpecialLogic et_orderSpecialLogic) {
		// Only the show-pay task opens the payment screen, with the event's order id, amount and
		// the fixed source "FROM_PRODUCT"; other task ids are ignored.
		if (et_orderSpecialLogic.taskId == ET_OrderSpecialLogic.TASKID_SHOW_PAY_DIALOG) {
			double money = et_orderSpecialLogic.money;
			String orderId = et_orderSpecialLogic.orderId;
			Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "", FG_SureToPay.createArguments(orderId,money,"FROM_PRODUCT"));
			startActivity(intent);
		}
	}
}
