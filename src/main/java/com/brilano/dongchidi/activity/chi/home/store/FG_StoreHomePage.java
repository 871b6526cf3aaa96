/*
 * Shows the home tab of a store: a scrolling notice, the store's recommended products in a grid,
 * and a card for the first entry in the store owner's live list. It holds the store id from
 * newInstance but loads nothing until FG_Store posts an ET_StoreSpecialLogic notice event;
 * onEventMainThread then takes the store id and owner user id from it and calls loadProducts.
 * Pulling down on the refresh layout calls loadProducts again, which sends the product and live
 * requests side by side. Tapping the live card opens a live or replay player depending on the
 * broadcast state.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_StoreSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺--主页
 */
public class FG_StoreHomePage extends FG_Tab implements XScrollView.XScrollViewListener {
	@BindView(R.id.cv_live)
	CardView cv_live;
	@BindView(R.id.iv_live_icon)
	ImageView ivLiveIcon;
	@BindView(R.id.tv_live_title)
	TextView tvLiveTitle;
	@BindView(R.id.tv_looking_hint_time)
	TextView tvLookingHintTime;
	@BindView(R.id.tv_looking_hint)
	TextView tvLookingHint;
	@BindView(R.id.ll_looking_hint)
	LinearLayout llLookingHint;
	@BindView(R.id.gv_product)
	MyGridView gvProduct;
	@BindView(R.id.x_scrollveiw)
	XScrollView scrollView;
	@BindView(R.id.swipe_container)
	PullRefreshLayout mRefreshLayout;
	@BindView(R.id.tv_notice)
	TextView tv_notice;
	protected ProductGridAdapter productAdapter;

	/**
	 * First entry of the owner's live list, set by handleLiveList and read by the live card click.
	 */
	protected BN_MasterLive liveInfo;
	protected String storeId;
	/**
	 * The store owner's user id, 0 until the notice event sets it; the live list is queried by it.
	 */
	protected int userId;
	protected int pageSize = 10;
	protected int pageNumber;

	public static Fragment newInstance(String id) {
		FG_StoreHomePage fragment = new FG_StoreHomePage();
		Bundle args = new Bundle();
		args.putString("storeId", id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turned on so this fragment receives the ET_StoreSpecialLogic event that starts all
		// loading.
		setNeedEventBus(true);
		Bundle bundle = getArguments();
		if (bundle != null) {
			storeId = bundle.getString("storeId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_store_home_page, container);
		view = addChildView(view, "");
		initViews();
		return view;
	}

	private void loadProducts() {
		// Products are looked up by storeId as last set by the notice event.
		ApiRequests.fetchStoreProductRecommend(getActivity(), new HM_StoreID(storeId), new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object ob) {
				List<BN_ProductObj> list = (List<BN_ProductObj>) ob;
				setProducts(list);
			}

			protected void setProducts(List<BN_ProductObj> list) {
				productAdapter.setDatas(list);
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
		// Sent alongside the product request; only this request's callbacks call finishRefresh, so
		// the refresh indicator stops when the live list answers, whether or not products have
		// arrived.
		FoodApi.getLivesByAuthor(getActivity(), userId, 1, 20, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object ob) {
				BN_LiveList liveLst = (BN_LiveList) ob;
				handleLiveList(liveLst);
			}

			protected void handleLiveList(BN_LiveList liveLst) {
				try {
					// A null list, null values or an empty list hides the live card; otherwise
					// only the first entry is shown.
					if (liveLst == null || liveLst.getValues() == null || liveLst.getValues().size() <= 0) {
						cv_live.setVisibility(View.GONE);
					} else {
						cv_live.setVisibility(View.VISIBLE);
						liveInfo = liveLst.getValues().get(0);
						ImageLoader.getInstance().getLoader().displayImage(getActivity(), liveInfo.getCover(), ivLiveIcon, R.drawable.live_big_bg);
						tvLiveTitle.setText(liveInfo.getTitle());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finishRefresh();
			}

			@Override
			protected void _onError(BN_Exception e) {
				finishRefresh();
			}
		}, false, mLifeCycleEvents);
	}

	private void initViews() {
		GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
				getResources().getColor(R.color.color_18), 1, 13);
		tvLookingHint.setBackgroundDrawable(drawable);
		// The scroll view's own pull actions are off; refreshing goes through mRefreshLayout,
		// which is linked to the scroll view below.
		scrollView.setPullRefreshEnable(false);
		scrollView.setPullLoadEnable(false);
		scrollView.setIXScrollViewListener(this);
		scrollView.setRefreshTime(getRefreshTime());
		scrollView.setAutoLoadEnable(false);
		scrollView.setPullRefreshLayout(mRefreshLayout);
		mRefreshLayout.setPullDataEnable(true);
		mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
			@Override
			public void onRefresh() {
				// 刷新时重新加载数据
				loadProducts();
			}
		});
		productAdapter = new ProductGridAdapter(getActivity());
		gvProduct.setAdapter(productAdapter);
	}

	private String getRefreshTime() {
		return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
	}

	private void finishRefresh() {
		// Posted to the handler and wrapped in try, so stopping the indicators runs later on that
		// handler's thread and any exception there is only printed.
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					scrollView.stopRefresh(getRefreshTime());
					mRefreshLayout.setRefreshing(false);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@OnClick({R.id.cv_live, R.id.tv_looking_hint})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cv_live:
				// A tap needs a login; then state 0 only shows a toast, states 1 to 3 open the
				// live player with getBizCode() unless the viewer is the author, state 4 opens the
				// replay player with the whole liveInfo, and any other state does nothing.
				getUserInfo();
				if (!ISLOGIN) {
					toLogin();
					return;
				}
				if (0 == liveInfo.getState()) {//未直播
					ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));
					return;
				}
				if (1 == liveInfo.getState() || 2 == liveInfo.getState() || 3 == liveInfo.getState()) {
					if (liveInfo.getAuthor().isSelf()) {//不能进入自己的房间
						ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
						return;
					}
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(liveInfo.getBizCode())));
				} else if (4 == liveInfo.getState()) {
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(liveInfo)));
				}
				break;
			// A tap on the hint is received but does nothing.
			case R.id.tv_looking_hint:
				break;
		}
	}

	/**
	 * Called through the scroll view's listener; it runs the same reload as the refresh layout's
	 * listener.
	 */
	@Override
	public void onRefresh() {
		loadProducts();
	}

	/**
	 * Empty because loading more is turned off on the scroll view in initViews.
	 */
	@Override
	public void onLoadMore() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_StoreSpecialLogic event) {
		switch (event.taskId) {
			case ET_StoreSpecialLogic.TASKID_STORE_NOTICE:
				BN_Store store = event.store;
				// The event's store replaces the id given to newInstance, so later product loads
				// use the id from the fetched store.
				storeId = String.valueOf(store.getStoreId());
				userId = store.getUserID();
				String notice = store.getNotice();
				tv_notice.setText(notice);
				// A marquee only scrolls when the TextView is single-line, ellipsized with MARQUEE
				// and selected, so all of these are set together.
				tv_notice.setVisibility(View.VISIBLE);
				tv_notice.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				tv_notice.setSingleLine(true);
				tv_notice.setSelected(true);
				tv_notice.setFocusable(true);
				tv_notice.setFocusableInTouchMode(true);
				loadProducts();
				break;
		}
	}
}
