/*
 * Shows a store's detail screen: a header with name, cover, summary, fan and product counts and
 * rating, a follow toggle, and a two-tab pager built by AD_Store. The store id is read from the
 * arguments in initViews during onCreateView. On each resume, and each time the fragment is shown
 * again, loadStoreInfo fetches the store, fills the header, keeps it in store, posts it over
 * EventBus for the home tab, and then asks for the follow state. The follow button does nothing
 * until that first reply has set store.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_StoreSpecialLogic;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情页
 */
public class FG_Store extends FG_Tab {
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	@BindView(R.id.title_indicator)
	PagerSlidingTab title_indicator;
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_store_name)
	TextView tvStoreName;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.tv_fans)
	TextView tvFans;
	@BindView(R.id.tv_product_count)
	TextView tvProductCount;
	@BindView(R.id.rating_index)
	RatingBar ratingIndex;
	@BindView(R.id.iv_follow)
	ImageView iv_follow;

	protected AD_Store adapter;

	protected int storeId;
	/**
	 * Last store fetched by loadStoreInfo; null until the first reply, and read by the follow
	 * click and by loadFollowState.
	 */
	protected BN_Store store;

	/**
	 * The key "storeId" must match the one initViews reads; a missing key or missing arguments
	 * leave storeId at 0.
	 */
	public static Bundle newArguments(int id) {
		Bundle args = new Bundle();
		args.putInt("storeId", id);
		return args;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_store_detail, container);
		view = addChildView(view, "");
		initViews();
		return view;
	}

	@OnClick({R.id.iv_store_back,R.id.iv_follow})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_store_back:
				finishActivity();
				break;
			case R.id.iv_follow:
				getUserInfo();
				// Without a login the tap only opens the login flow and sends no request.
				if (!ISLOGIN) {
					toLogin();
					return;
				}
				if (store==null)return;
				// The request asks for the opposite of the current state: isAttention 0 sends type
				// 1, any other value sends type 0.
				int type = 1;
				if (store.getIsAttention() == 0) {
					type = 1;
				} else {
					type = 0;
				}
				// Copied into a final local because the callback cannot read type, which is
				// reassigned above.
				final int requestedType = type;
				ApiRequests.setFollow(getActivity(), TOKEN, store.getUserID(),type, new HttpSubscriber(getActivity()) {
					@Override
					protected void _onNext(Object ob) {
						BN_BaseObj bnBaseObj = (BN_BaseObj) ob;
						handleFollowResult(bnBaseObj);
					}

					// This sets the local state this request asked for, so a second reply to a
					// quick second tap does not flip it back.
					protected void handleFollowResult(BN_BaseObj obj) {
						if (requestedType == 1) {
							store.setIsAttention(1);
							iv_follow.setImageResource(R.drawable.dp_gz2);
						} else {
							store.setIsAttention(0);
							iv_follow.setImageResource(R.drawable.dp_gz1);
						}
					}

					@Override
					protected void _onError(BN_Exception e) {
						ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadStoreInfo();
	}

	private void loadStoreInfo() {
		ApiRequests.fetchStoreDetail(getActivity(), storeId, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object ob) {
				BN_Store store = (BN_Store) ob;
				showStore(store);
			}

			protected void showStore(BN_Store store) {
				// Stored first, since the follow click and loadFollowState both read this field.
				FG_Store.this.store = store;
				float star = store.getRating();
				tvStoreName.setText(store.getName());
				ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), store.getCover(),  ivIcon, R.drawable.touxiang);
				tvDesc.setText(store.getSummary());
				tvFans.setText(store.getFans() + "");
				tvProductCount.setText(store.getProductCount() + "");
				ratingIndex.setStar(star);
				// The home tab receives this event on the main thread and takes the store's id,
				// owner user id and notice from it to load its own content.
				ET_StoreSpecialLogic et = new ET_StoreSpecialLogic(ET_StoreSpecialLogic.TASKID_STORE_NOTICE);
				et.store = store;
				EventBus.getDefault().post(et);
				// Runs only after the store arrives because the follow query needs
				// store.getUserID().
				loadFollowState();
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}

	protected void loadFollowState() {
		getUserInfo();
		// Without a login the icon stays as it was, which on first load is the unfollowed icon set
		// in initViews.
		if (!ISLOGIN) {
			return;
		}
		ApiRequests.fetchFollow(getActivity(), TOKEN, store.getUserID(), new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object ob) {
				Integer isFollow = (Integer) ob;
				showFollowState(isFollow);
			}

			protected void showFollowState(Integer isFollow) {
				// Only a reply of exactly 1 counts as followed; null or any other value resets
				// isAttention to 0 and shows the unfollowed icon.
				if (isFollow != null && isFollow == 1) {
					iv_follow.setImageResource(R.drawable.dp_gz2);
					store.setIsAttention(isFollow);
				} else {
					iv_follow.setImageResource(R.drawable.dp_gz1);
					store.setIsAttention(0);
				}
			}

			// Errors are ignored, leaving the icon and isAttention unchanged.
			@Override
			protected void _onError(BN_Exception e) {
			}
		}, false, mLifeCycleEvents);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Coming back into view, not hiding, reloads the store just as onResume does.
		if (!hidden) {
			loadStoreInfo();
		}
	}

	private void initViews() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			storeId = bundle.getInt("storeId");
		}
		iv_follow.setImageResource(R.drawable.dp_gz1);
		// The pager, tabs and tab styling are set up only while adapter is null, so a later call
		// skips all of it.
		if (adapter == null) {
			// Two fixed tabs; AD_Store.getItem maps the first to the home page and the second to
			// the product page.
			List<BN_New_Catalog> listCatalogs = new ArrayList<BN_New_Catalog>();
			BN_New_Catalog cata1 = new BN_New_Catalog();
			cata1.setCode("main_tab1");
			cata1.setName(getResources().getString(R.string.main_tab1));
			listCatalogs.add(cata1);
			BN_New_Catalog cata2 = new BN_New_Catalog();
			cata2.setCode("product_hint");
			cata2.setName(getResources().getString(R.string.product_hint));
			listCatalogs.add(cata2);

			adapter = new AD_Store(getActivity(), getChildFragmentManager(),String.valueOf(storeId));
			adapter.setCatalogs(listCatalogs);
			mViewPager.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			title_indicator.setViewPager(mViewPager);
			float density = getResources().getDisplayMetrics().density;
			title_indicator.setTabSelectedTextColorResource(R.color.color_18);//颜色
			title_indicator.setIndicatorColorResource(R.color.color_01);//底部对齐横线颜色
			title_indicator.setTypeface(null, 0);
			// Size is in pixels scaled by density, e.g. 14 × 3.0 = 42 px on a density-3 screen;
			// the int cast drops fractions.
			title_indicator.setTextSize((int) (14 * density));
			// This call replaces the indicator color set above, so the indicator ends up in
			// color_18.
			title_indicator.setIndicatorColorResource(R.color.color_18);
			title_indicator.updateTabStyles();
			mViewPager.setCurrentItem(0);
		}
	}
}
