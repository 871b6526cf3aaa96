/*
 * Shows a kitchen's home page. The page has a header with avatar, name, address and an optional
 * scrolling notice, then a list of cooks, a featured live card and a grid of monitor points.
 * loadKitchenData runs on resume, when the fragment is shown again, and on pull to refresh. It
 * picks the kitchen id and starts separate requests, and each success handler fills its own
 * section. The loaded kitchen and live are kept in fields that onClick reads, so header taps do
 * nothing until the kitchen has loaded. initView runs in onCreateView, before the first load,
 * because it restores the company address and creates the monitor adapter that the load uses.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.photoview.PhotoViewDialog;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.kitchen.adapter.KitchenLiveMonitorAdapter;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Kitchen_Chi;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchKitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Cooker;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLiveBody;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenMonitorArrayVo;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlayVod;

import java.util.ArrayList;
import java.util.List;

//厨房首页
public class FG_KitchenHome extends FG_SugarbeanBase implements XScrollView.XScrollViewListener {
	
	@BindView(R.id.iv_kitchen)
	ImageView ivKitchen;//厨房图标
	
	@BindView(R.id.tv_kitchen_name)
	TextView tvKitchenName;//厨房名称
	
	@BindView(R.id.tv_kitchen_address)
	TextView tvKitchenAddress;//厨房地址
	
	@BindView(R.id.tv_notices)
	TextView tvNotices;//滚动公告
	
	@BindView(R.id.ll_notices)
	LinearLayout llNotices;//公告容器
	
	@BindView(R.id.ll_cookers)
	LinearLayout llCookers;//厨师
	
	@BindView(R.id.view_transport)
	View viewTransport;
	
	@BindView(R.id.x_scrollveiw)
	XScrollView scrollView;
	
	/**
	 * This layout owns the pull-to-refresh gesture. initView turns off the scroll view's own pull
	 * handling and routes this layout's refresh to onRefresh.
	 */
	@BindView(R.id.swipe_container)
	PullRefreshLayout mRefreshLayout;
	@BindView(R.id.iv_store_phone)
	ImageView iv_store_phone;
	@BindView(R.id.ll_live_parent)
	LinearLayout ll_live_parent;
	@BindView(R.id.iv_kitchen_live)
	ImageView iv_kitchen_live;
	@BindView(R.id.iv_kitchen_live_status)
	ImageView iv_kitchen_live_status;
	@BindView(R.id.cv_kitchen_live)
	CardView cv_kitchen_live;
	@BindView(R.id.ll_live_montior)
	LinearLayout ll_live_montior;
	@BindView(R.id.gv_live_montor)
	MyGridView gv_live_montor;
	/**
	 * Null until the first successful kitchen fetch. Every header click branch in onClick checks
	 * it first.
	 */
	protected BN_Kitchen kitchen;
	/**
	 * Created in initView and filled only by the monitor request inside loadKitchenData.
	 */
	protected KitchenLiveMonitorAdapter adapter;
	/**
	 * Kept as a field so the dialog's own button listeners, which are built before
	 * showStyledDialog returns, can dismiss the dialog later.
	 */
	CustomDialog phoneDialog;
	/**
	 * The first live from the most recent non-empty live result. An empty result leaves the
	 * previous value here even though the live section is hidden.
	 */
	protected BN_KitchenLive kitchenLive;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is inflated and bound before initView runs, because initView uses the bound
		// scroll view, refresh layout and grid.
		View contentView = bindView(R.layout.fg_home_kitchen, container);
		// addChildView wraps the content under the kitchen-detail title. Its result, not
		// contentView, is returned as the fragment's root.
		View v = addChildView(contentView, getResources().getString(R.string.kitchen_detail));
		initView();
		
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads all sections, so data is fetched again after returning from a
		// detail, map or live screen.
		loadKitchenData();
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the change to visible triggers a reload. Hiding the fragment does nothing.
		if(!hidden){
			loadKitchenData();
		}
	}
	/**
	 * Starts four independent requests that can finish in any order. None waits for another, and
	 * each failure shows a toast.
	 */
	private void loadKitchenData(){
		int kitchenId = appSharedPreferences.getInt("KITCHEN_ID", 0);
		HM_FetchKitchen hm = new HM_FetchKitchen();
		// A non-zero kitchen id from the company address takes priority over the stored
		// preference. For example, an address with KitchenID 0 and a stored KITCHEN_ID of 12
		// requests kitchen 12. With no address and no stored value, the id is 0.
		if (companyAddress != null && companyAddress.getKitchenID() != 0) {
			hm.KitchenID = companyAddress.getKitchenID();
		} else {
			hm.KitchenID = kitchenId;
		}
		// Only this request ends the refresh indicator, on success through showKitchen and on
		// error directly. The indicator can therefore stop while the cook, live and monitor
		// results are still on their way.
		ApiRequests.fetchKitchen(getActivity(), hm, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				showKitchen((BN_Kitchen) o);
			}
			
			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
				finishRefresh();
			}
		}, false, mLifeCycleEvents);
		
		// The cook list and the two requests after it use the same kitchen id as the kitchen
		// fetch.
		ApiRequests.fetchCookerList(getActivity(), hm, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				renderCookers((List<BN_Cooker>) o);
			}
			
			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
		//直播
		FoodApi.getKitchenLives(getActivity(), hm.KitchenID, 1, 1, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				List<BN_KitchenLive> lives = ((BN_KitchenLiveBody) o).getValues();
				// The whole live section is hidden when the result is null or empty. showLive then
				// leaves the card as it was.
				ll_live_parent.setVisibility(lives == null || lives.size() == 0 ? View.GONE : View.VISIBLE);
				showLive(lives);
			}
			
			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
		//监控点
		FoodApi.getKitchenMonitors(getActivity(), hm.KitchenID, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				BN_KitchenMonitorArrayVo vo = (BN_KitchenMonitorArrayVo) o;
				// An empty or missing monitor list hides the section but does not clear the
				// adapter, so any older data stays in it.
				if (vo != null && vo.getMonitors() != null && vo.getMonitors().size() > 0) {
					adapter.setDatas(vo.getMonitors());
					ll_live_montior.setVisibility(View.VISIBLE);
				} else {
					ll_live_montior.setVisibility(View.GONE);
				}
			}
			
			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}
	
	/**
	 * Stores the kitchen for the click handlers, which do nothing while it is null. The refresh
	 * indicator is stopped here and when the kitchen request fails.
	 */
	protected void showKitchen(BN_Kitchen kitchen) {
		this.kitchen = kitchen;
		// Shows the avatar in a circular frame, with the touxiang drawable as its placeholder
		// image.
		ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), kitchen.getFaceUrl(), ivKitchen, R.drawable.touxiang);
		tvKitchenName.setText(kitchen.getName());
		tvKitchenAddress.setText(kitchen.getAddress());
		// Only an IsShowNotice value of 1 shows the notice. Any other value hides the notice
		// container.
		if (kitchen.getIsShowNotice() == 1) {
			tvNotices.setText(kitchen.getNotice());
			llNotices.setVisibility(View.VISIBLE);
			// A TextView marquee scrolls only when the text is single-line and the view is
			// selected. The focus flags are set along with these.
			tvNotices.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			tvNotices.setSingleLine(true);
			tvNotices.setSelected(true);
			tvNotices.setFocusable(true);
			tvNotices.setFocusableInTouchMode(true);
		} else {
			llNotices.setVisibility(View.GONE);
		}
		// Stops both refresh indicators after the header has been filled.
		finishRefresh();
	}
	
	/**
	 * Only the first element is used. A null or empty list changes nothing, so kitchenLive and the
	 * card keep their previous content.
	 */
	protected void showLive(List<BN_KitchenLive> mDatas) {
		if (mDatas != null && mDatas.size() > 0) {
			kitchenLive = mDatas.get(0);
			//直播
			ImageLoader.getInstance().getLoader().displayImage(getActivity(), kitchenLive.getCover(), iv_kitchen_live, R.drawable.m2);
			// State 1 shows the status badge, and every other state hides it. In onClick, states 1
			// to 3 open the live player.
			if (kitchenLive.getState() == 1) {
				iv_kitchen_live_status.setVisibility(View.VISIBLE);
			} else {
				iv_kitchen_live_status.setVisibility(View.GONE);
			}
			
		}
	}
	
	
	protected void renderCookers(List<BN_Cooker> cookers) {
		// Clearing first means a reload replaces the cook rows instead of adding a second copy of
		// them.
		llCookers.removeAllViews();
		
		for (final BN_Cooker bean : cookers) {
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_food_cooker, null);
			LinearLayout ll_cooker_desc_bg = (LinearLayout) v.findViewById(R.id.ll_cooker_desc_bg);
			ImageView iv_cooker = (ImageView) v.findViewById(R.id.iv_cooker);
			TextView tv_cooker_name = (TextView) v.findViewById(R.id.tv_cooker_name);
			TextView tv_cooker_desc = (TextView) v.findViewById(R.id.tv_cooker_desc);
			// Each row gets its own rectangle background built from two theme colours.
			ll_cooker_desc_bg.setBackgroundDrawable(DrawableUtils.DrawableUtil
					.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
							getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_11), 1, 5));
			ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), bean.getFaceUrl(), iv_cooker, R.drawable.touxiang);
			tv_cooker_name.setText(bean.getName());
			tv_cooker_desc.setText(bean.getRemark());
			// bean is final so each row's listener opens the detail screen for the cook that row
			// shows, by that cook's ID.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CookerDetail.class.getName(), "", FG_CookerDetail.newArguments(bean.getID()));
					startActivity(intent);
				}
			});
			llCookers.addView(v);
		}
	}
	
	private void initView() {
		// The scroll view's own pull-to-refresh, load-more and auto-load are all switched off.
		// Refreshing comes from mRefreshLayout, whose listener calls onRefresh, and finishRefresh
		// stops both views.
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
				FG_KitchenHome.this.onRefresh();
			}
		});
		
		// The company address is stored as JSON. An empty string leaves companyAddress unchanged,
		// and loadKitchenData then falls back to KITCHEN_ID.
		String companyAddressString = userSharedPreferences.getString("COMPANY_ADDRESS", "");
		if (!TextUtils.isEmpty(companyAddressString)) {
			Gson gson = new Gson();
			companyAddress = gson.fromJson(companyAddressString, BN_CompanyAddress.class);
			
		}
		// The adapter is given this fragment along with the activity, then attached to the monitor
		// grid.
		adapter = new KitchenLiveMonitorAdapter(getActivity(), this);
		gv_live_montor.setAdapter(adapter);
		
	}
	
	
	private String getRefreshTime() {
		// Passes the current epoch milliseconds to the formatter as a decimal string.
		return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
	}
	
	/**
	 * One handler serves five views and branches on the clicked view's id.
	 */
	@OnClick({R.id.iv_kitchen, R.id.tv_kitchen_address, R.id.iv_store_phone, R.id.cv_kitchen_live, R.id.ll_all_kitchen_live})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.ll_all_kitchen_live://更多直播
				if (kitchen != null) {
					intent = AC_ContainFGBase.createIntent(getActivity(), FG_Kitchen_Live.class.getName(), getResources().getString(R.string.food_live_title), FG_Kitchen_Live.newArguments(kitchen.getID()));
					startActivity(intent);
				}
				break;
			case R.id.cv_kitchen_live://直播
				// getUserInfo runs on every tap, before ISLOGIN is read.
				getUserInfo();
				if (ISLOGIN) {
					if (kitchenLive != null) {
						// State 0 shows a not-started toast. States 1 to 3 open the live player
						// with the live's bizCode as a string, state 4 opens the replay player
						// with the whole live object, and any other state does nothing.
						switch (kitchenLive.getState()) {
							case 0: ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.live_not_begin));
								break;
							case 1: case 2: case 3:
								intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Kitchen_Chi.class.getName(), "", FG_LivePlay_Kitchen_Chi.buildArguments(kitchenLive.getBizCode() + ""));
								startActivity(intent);
								break;
							case 4:
								intent = AC_ContainFGBase.createIntent(getActivity(), FG_KitchenLivePlayVod.class.getName(), "", FG_KitchenLivePlayVod.createBundle(kitchenLive));
								startActivity(intent);
								break;
							default:
						}
					}
					
				} else {
					toLogin();
				}
				break;
			case R.id.iv_kitchen://放大查看厨房头像
				if (kitchen != null) {
					List<String> photoUrls = new ArrayList<String>();
					photoUrls.add(kitchen.getFaceUrl());
					
					new PhotoViewDialog(getActivity(), photoUrls, 0).show();
					
				}
				break;
			case R.id.iv_store_phone:
				// Shows a dialog holding the kitchen's phone number, with a cancel button and a
				// call button.
				if (kitchen != null) {
					//手机联系
					phoneDialog = DialogHelper.getInstance(getActivity())
							.showStyledDialog(null, null, kitchen.getPhone(), getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									phoneDialog.dismiss();
								}
							}, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// A failure to start the call is caught and printed. The
									// dialog is dismissed either way.
									try {
										DeviceUtils.callPhone(getActivity(), kitchen.getPhone());
									} catch (Exception e) {
										e.printStackTrace();
									}
									phoneDialog.dismiss();
								}
							});
					phoneDialog.show();
				}
				break;
			case R.id.tv_kitchen_address:
				//厨房地图信息
				if (kitchen != null) {
					// Latitude and longitude are turned into strings by concatenating them with an
					// empty string, then passed with the address to the map screen.
					intent = AC_ContainFGBase.createIntent(getActivity(), FG_KitchenMap.class.getName(), "", FG_KitchenMap.newArguments("" + kitchen.getLAT(), "" + kitchen.getLNG(), kitchen.getAddress()));
					startActivity(intent);
				}
				break;
		}
	}
	
	@Override
	public void onRefresh() {
		// Pull to refresh reruns the full load of every section.
		loadKitchenData();
	}
	
	@Override
	public void onLoadMore() {
		
	}
	
	private void finishRefresh() {
		// Posting to the handler defers the work to that handler's queue instead of running it
		// inside the request callback. The work stops both the scroll view's indicator, stamping
		// it with the current time, and the refresh layout's spinner.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// 停止刷新
				scrollView.stopRefresh(getRefreshTime());
				mRefreshLayout.setRefreshing(false);
			}
		});
	}
	
	
}
