package com.brilano.dongchidi.activity.god;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.image.ImageTransformUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.LiaoListRecycleAdapter;
import com.brilano.dongchidi.activity.god.adapter.MasterRankAdapter;
import com.brilano.dongchidi.activity.god.redpacket.FG_SendRedPacket;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.bean.eventtypes.ET_HomeMasterSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.FilterPopupWindow;
import com.brilano.dongchidi.head.FilterSelectListener;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plan list tab with a header holding the banner, the top-five ranking strip and a filter. Paging
 * starts at page 1 with 20 items per page. filterType 0 means all plans and 1 means followed.
 */
public class FG_GodListTab_RecycleView extends FG_SugarbeanBase implements OnLoadMoreListener, OnRefreshListener,
		FG_BannerBase.OnBannerPageListener, OnItemActionListener {
	LinearLayout llLeaderGodContent;
	LinearLayout llMasterMore;
	protected LinearLayout llNoDataRecommend;
	TextView tvNoCommentData;
	@BindView(R.id.recyclerview) public IRecyclerView recyclerview;
	MyGridView gvLeaderGod;
	LinearLayout llFilter;
	TextView tvFilter;
	LinearLayout llGodLeader;
	ImageView ivDefaultBanner;
	FrameLayout flBanner;
	RelativeLayout rlScrollView;
	protected MasterRankAdapter masterRankAdapter;
	protected LiaoListRecycleAdapter liaoAdapter;
	protected int filterType = 0;
	public static final String FILTER_ALL = "all";
	public static final String FILTER_FOLLOWED = "followed";
	protected boolean isLoadingMore = false;
	protected int page = 1;
	protected int pageSize = 20;
	protected boolean isRequesting = false;
	protected boolean isFirstShow = true;
	protected static final int FILTER_TYPE_ALL = 0;
	protected static final int FILTER_TYPE_FOLLOWED = 1;
	private LoadMoreFooterView loadFooterView;
	// Hides a load-more footer that is still loading after the timeout message arrives
	private Handler timeoutHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					try {
						if (FG_GodListTab_RecycleView.this.getActivity() != null
								&& FG_GodListTab_RecycleView.this.loadFooterView.getStatus() == LoadMoreFooterView.Status.LOADING) {
							FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
							if (!FG_GodListTab_RecycleView.this.isRequesting) {
								FG_GodListTab_RecycleView.this.refreshData();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}

	};
	protected boolean hasLoadedOnShow;
	boolean isPageVisible;
	protected boolean bannerLoaded = false;
	private List<BN_HomeBanner> banners = new ArrayList();
	protected InfiniteIndicatorLayout indicatorLayout;
	protected boolean bannerResized = false;
	protected List<String> bannerUrls = new ArrayList();
	protected InfiniteIndicatorLayout.IndicatorType indicatorType = InfiniteIndicatorLayout.IndicatorType.AnimLine;
	protected boolean bannerShown;
	FilterPopupWindow filterPopup;

	protected void initHeaderView() {
		View localLinearLayout = LayoutInflater.from(getActivity())
				.inflate(R.layout.fg_god_list_tab_recycle_header, this.recyclerview.getHeaderContainer(), false);
		this.llLeaderGodContent = ((LinearLayout) localLinearLayout.findViewById(R.id.ll_leader_god_content));
		this.llGodLeader = ((LinearLayout) localLinearLayout.findViewById(R.id.ll_god_leader));
		this.gvLeaderGod = ((MyGridView) localLinearLayout.findViewById(R.id.gv_leader_god));
		this.llMasterMore = ((LinearLayout) localLinearLayout.findViewById(R.id.ll_master_more));
		this.llFilter = ((LinearLayout) localLinearLayout.findViewById(R.id.ll_filter));
		this.tvFilter = ((TextView) localLinearLayout.findViewById(R.id.tv_filter));
		this.llNoDataRecommend = ((LinearLayout) localLinearLayout.findViewById(R.id.ll_no_data_recommend));
		this.tvNoCommentData = ((TextView) localLinearLayout.findViewById(R.id.tv_no_comment_data));
		this.llFilter.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View paramAnonymousView) {
				// The entries are string resource ids written as decimal strings. onItemSelected
				// switches on those same ids.
				List<String> localArrayList = new ArrayList<>();
				localArrayList.add(String.valueOf(R.string.master_order_all_2));
				localArrayList.add(String.valueOf(R.string.master_order_followed_2));
				FG_GodListTab_RecycleView.this
						.showFilterPopup(FG_GodListTab_RecycleView.this.tvFilter, filterSelectListener, localArrayList);
			}
		});
		this.llGodLeader.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View paramAnonymousView) {
				Intent localIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.
						getActivity(), FG_MasterRank.class.getName(), "");
				FG_GodListTab_RecycleView.this.startActivity(localIntent);
			}
		});
		this.masterRankAdapter = new MasterRankAdapter(getActivity());
		this.gvLeaderGod.setAdapter(this.masterRankAdapter);
		this.gvLeaderGod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position indexes the adapter's getTs() list directly.
				BN_MasterRank localBN_MasterRank = (BN_MasterRank) FG_GodListTab_RecycleView.this.masterRankAdapter.getTs().get(position);
				Intent localIntent = AC_ContainFGBase.createIntent(
						FG_GodListTab_RecycleView.this.getActivity(), FG_MasterDetail.class.getName(),
						"", FG_MasterDetail.buildArgs(localBN_MasterRank.getDi().getUid()));
				FG_GodListTab_RecycleView.this.startActivity(localIntent);
			}
		});
		this.flBanner = ((FrameLayout) localLinearLayout.findViewById(R.id.fl_banner));
		this.ivDefaultBanner = ((ImageView) localLinearLayout.findViewById(R.id.default_banner_img));
		this.ivDefaultBanner.setImageResource(R.drawable.img_default_banner);
		this.rlScrollView = ((RelativeLayout) localLinearLayout.findViewById(R.id.rlScrlooView));
		this.rlScrollView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		this.recyclerview.addHeaderView(localLinearLayout);
	}


	protected void requestBanner() {
		this.bannerLoaded = false;
		// Clears bannerLoaded before fetching. A null or empty list hides the banner frame, where
		// 8 is GONE and 0 is VISIBLE. Either way an event carrying showBanner is posted.
		HmRequestApi.fetchBetDetail(getActivity(), new HttpSubscriber(getActivity()) {
			protected void _onNext(Object object) {
				BN_HomeBannerBody localBN_HomeBannerBody = (BN_HomeBannerBody) object;
				setBanners(localBN_HomeBannerBody.getNewses());
				ET_HomeMasterSpecailLogic localET_HomeMasterSpecailLogic = new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA);
				if (localBN_HomeBannerBody.getNewses() != null && localBN_HomeBannerBody.getNewses().size() != 0) {
					FG_GodListTab_RecycleView.this.flBanner.setVisibility(0);
					localET_HomeMasterSpecailLogic.showBanner = true;
				} else {
					FG_GodListTab_RecycleView.this.flBanner.setVisibility(8);
					localET_HomeMasterSpecailLogic.showBanner = false;
				}
				EventBus.getDefault().post(localET_HomeMasterSpecailLogic);
			}

			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(FG_GodListTab_RecycleView.this.getActivity(), ex.getErrorDesc());
			}
		}
				, false, null);
	}

	protected void setBanners(List<BN_HomeBanner> paramList) {
		this.banners = paramList;
		showBanners(getBannerUrls());
	}

	/**
	 * Returns one cover URL per banner in list order, or an empty list when banners is null.
	 */
	protected List<String> getBannerUrls() {
		List<String> localArrayList = new ArrayList<>();
		Iterator<BN_HomeBanner> localIterator;
		if (this.banners != null) {
			localIterator = this.banners.iterator();
			while (true) {
				if (!localIterator.hasNext()) {
					break;
				}
				BN_HomeBanner localBN_HomeBanner = (BN_HomeBanner) localIterator.next();
				localArrayList.add(localBN_HomeBanner.getCover());
			}
		}
		return localArrayList;
	}

	protected void showBanners(List<String> paramList) {
		this.bannerResized = false;
		if (getView() != null) {
			// This check only logs. The slides below are rebuilt whether or not the banner
			// changed.
			if ((this.bannerUrls != null) && (this.bannerUrls.size() == paramList.size()) && (this.bannerUrls.containsAll(paramList))
					&& (this.bannerShown)) {
				AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
			}
			this.bannerUrls = paramList;
			final RelativeLayout bannerContainer = this.rlScrollView;
			if ((this.banners != null) && (this.banners.size() > 0)) {
				// The previous indicator's auto-scroll is stopped before it is dropped, so only
				// one layout scrolls at a time.
				if (this.indicatorLayout != null) {
					this.indicatorLayout.stopAutoScroll();
					this.indicatorLayout = null;
				}
				if ((this.indicatorType == InfiniteIndicatorLayout.IndicatorType.AnimLine)
						|| (this.indicatorType == InfiniteIndicatorLayout.IndicatorType.CircleNew)) {
					this.indicatorLayout = new InfiniteIndicatorLayout(this.indicatorType, CommonApplication.getAppContext());
				} else {
					this.indicatorLayout = new InfiniteIndicatorLayout(CommonApplication.getAppContext());
				}
				this.indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
				int i1 = this.banners.size();
				// bannerUrls is built from banners in the same order, so slide i shows banners[i].
				// The index stored in the slide's bundle is what getSlideIndex and onPageSelected
				// rely on.
				for (int i2 = 0; i2 < i1; i2++) {
					DefaultSlideView localDefaultSlideView = new DefaultSlideView(getActivity());
					localDefaultSlideView.setPlaceholderImage(R.drawable.img_default_banner);
					localDefaultSlideView
							.setImageUrl((String) this.bannerUrls.get(i2))
							.setScaleType(BaseSlideView.ScaleType.CenterCrop)
							.setOnSlideClickListener(new BaseSlideView.OnSlideClickListener() {
								@Override
								public void onSlideClick(BaseSlideView paramAnonymousBaseSlideView) {
									FG_GodListTab_RecycleView.this
											.onPageSelected(FG_GodListTab_RecycleView.this.getSlideIndex(paramAnonymousBaseSlideView));
								}
							});
					this.indicatorLayout.addSlider(localDefaultSlideView);
					Bundle localBundle = localDefaultSlideView.getBundle();
					localBundle.putInt("index", i2);
					localDefaultSlideView.setImageLoadCallback(new ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
						}

						@Override
						public void onLoadComplete(Bitmap bitmap) {
							try {
								if (FG_GodListTab_RecycleView.this.ivDefaultBanner != null) {
									FG_GodListTab_RecycleView.this.ivDefaultBanner.setVisibility(View.GONE);
								}
								if (bannerContainer != null) {
									bannerContainer.setVisibility(View.VISIBLE);
								}
								if (bitmap != null) {
									int width = bitmap.getWidth();
									int height = bitmap.getHeight();
									int widthScreen;
									if (FG_GodListTab_RecycleView.this.getActivity() != null) {
										widthScreen = ScreenUtil.getScreenWidth(FG_GodListTab_RecycleView.this.getActivity());
									} else {
										widthScreen = 1280;
									}
									// Scales the container height to the image's aspect ratio at
									// full screen width. For example, a 750x300 image on a
									// 1080-wide screen gives 1080 / 750 * 300 = 432. 1280 is used
									// as the width when the fragment has no activity.
									int height2 = (int) (1.0F * widthScreen / width * height);
									// Only the first slide to finish loading sizes the container.
									// bannerResized is reset at the start of every showBanners
									// call.
									if (!FG_GodListTab_RecycleView.this.bannerResized) {
										FG_GodListTab_RecycleView.this.bannerResized = true;
										ViewGroup.MarginLayoutParams localLayoutParams = null;
										// The params class must match the container's parent type.
										// For any other parent the size is left unchanged.
										if ((bannerContainer.getParent() instanceof android.widget.FrameLayout)) {
											localLayoutParams = new android.widget.FrameLayout.LayoutParams(widthScreen, height2);
										} else if ((bannerContainer.getParent() instanceof android.widget.RelativeLayout)) {
											localLayoutParams = new android.widget.RelativeLayout.LayoutParams(widthScreen, height2);
										} else if ((bannerContainer.getParent() instanceof android.widget.LinearLayout)) {
											localLayoutParams = new android.widget.LinearLayout.LayoutParams(widthScreen, height2);
										}
										if ((localLayoutParams != null) && (bannerContainer != null)) {
											bannerContainer.setLayoutParams(localLayoutParams);
											Animation localAnimation = AnimationUtils.loadAnimation(FG_GodListTab_RecycleView.this.getActivity(), R.anim.scale_in);
											bannerContainer.startAnimation(localAnimation);
										}
									}
								}
							} catch (Exception localException) {
								localException.printStackTrace();
							}
						}
					});
				}
				this.indicatorLayout.setStopScrollWhenTouch(false);
				if ((this.indicatorLayout.getPagerIndicator() instanceof CircleIndicator)) {
					CircleIndicator localCircleIndicator = (CircleIndicator) this.indicatorLayout.getPagerIndicator();
					localCircleIndicator.setCentered(true);
					localCircleIndicator.setPageColor(Color.argb(126, 255, 255, 255));
					localCircleIndicator.setFillColor(CommonApplication.getAppContext().getResources()
							.getColor(R.color.color_05));
					localCircleIndicator.setStrokeWidth(0.0F);
				}
				bannerContainer.removeAllViews();
				// MATCH_PARENT on both sides. Rule 13 is CENTER_IN_PARENT, and -1 is
				// RelativeLayout.TRUE.
				RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
				localLayoutParams.addRule(13, -1);
				bannerContainer.addView(this.indicatorLayout, localLayoutParams);
				this.bannerShown = true;
				// A single banner neither loops nor auto-scrolls. Two or more scroll every 5000 ms
				// and wrap around.
				if (this.banners.size() <= 1) {
					this.indicatorLayout.setInfinite(false);
				} else {
					this.indicatorLayout.startAutoScroll(5000);
					this.indicatorLayout.setInfinite(true);
				}
			} else {
				showDefaultBanner(bannerContainer);
			}
		}
	}

	protected int getSlideIndex(BaseSlideView paramBaseSlideView) {
		return ((Integer) paramBaseSlideView.getBundle().get("index")).intValue();
	}

	protected void showDefaultBanner(RelativeLayout paramRelativeLayout) {
		ImageView localImageView = new ImageView(getActivity());
		localImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
		localImageView.setImageBitmap(ImageTransformUtil
				.scaleToWidth(ImageTransformUtil
						.drawableToBitmap(getResources().getDrawable(R.drawable.img_default_banner)),
						ScreenUtil.getScreenWidth(this.getActivity())));
		localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		paramRelativeLayout.addView(localImageView);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
			Bundle paramBundle) {
		super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		View localView = addChildView(bindView(R.layout.fg_god_list_tab_recycle, paramViewGroup),
				getResources().getString(R.string.main_tab3));
		// initView must run before refreshData, because the reply handlers use the header views,
		// the footer and the adapter it creates.
		initView();
		refreshData();
		return localView;
	}

	protected void refreshData() {
		// Asks for page 1 with 5 entries of the ranking, then reloads the banner and the current
		// page of plans.
		HmRequestApi.fetchRangeByE(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
			protected void _onNext(Object object) {
				BN_MasterRankBody localBN_MasterRankBody = (BN_MasterRankBody) object;
				FG_GodListTab_RecycleView.this.llLeaderGodContent.removeAllViews();
				List<BN_MasterRank> localList = localBN_MasterRankBody.getRanking();
				if ((localList == null) || (localList.size() == 0)) {
					FG_GodListTab_RecycleView.this.llLeaderGodContent.setVisibility(View.GONE);
					FG_GodListTab_RecycleView.this.llGodLeader.setVisibility(View.GONE);
				} else {
					FG_GodListTab_RecycleView.this.llLeaderGodContent.setVisibility(View.VISIBLE);
					FG_GodListTab_RecycleView.this.llGodLeader.setVisibility(View.VISIBLE);
					if (localList.size() > 5) {
						localList = localList.subList(0, 5);
					}
					int i;
					// Pad with empty entries so that five slots are always shown
					if (localList.size() < 5) {
						i = 0;
						int missing = 5 - localList.size();
						while (i < missing) {
							localList.add(new BN_MasterRank());
							i++;
						}
					}
					Iterator<BN_MasterRank> localIterator = localList.iterator();
					while (localIterator.hasNext()) {
						final BN_MasterRank localBN_MasterRank = localIterator.next();
						View localView = createLeaderGodView(FG_GodListTab_RecycleView.this.getActivity(), localBN_MasterRank);
						LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
								1.0F);
						localView.setLayoutParams(localLayoutParams);
						FG_GodListTab_RecycleView.this.llLeaderGodContent.addView(localView);
						// Padding entries have no getDi() and stay INVISIBLE rather than GONE, so
						// they keep their width and the real cells line up.
						if (localBN_MasterRank.getDi() == null) {
							localView.setVisibility(4);
						}
					}
				}
			}

			@Override
			protected void _onError(BN_Exception ex) {
			}
		}
				, false, this.mLifeCycleEvents);
		requestBanner();
		requestPlanList();
	}

	public View createLeaderGodView(Context paramContext, final BN_MasterRank paramBN_MasterRank) {
		View localView = LayoutInflater.from(getActivity()).inflate(R.layout.item_leader_god, null);
		ImageView localImageView1 = (ImageView) localView.findViewById(R.id.iv_god_icon);
		TextView localTextView1 = (TextView) localView.findViewById(R.id.tv_god_send_count);
		ImageView localImageView2 = (ImageView) localView.findViewById(R.id.iv_official);
		TextView localTextView2 = (TextView) localView.findViewById(R.id.tv_god_name);
		TextView localTextView3 = (TextView) localView.findViewById(R.id.tv_hit_recent);
		// Entries without getDi() are returned unbound and without a click listener.
		if (paramBN_MasterRank.getDi() != null) {
			BN_MasterDetailBody localBN_MasterDetailBody = paramBN_MasterRank.getDi();
			ImageLoader.getInstance().getLoader()
					.displayImage(paramContext, localBN_MasterDetailBody.getAvatar(), localImageView1,
							R.drawable.img_head);
			// A recommend count of 0 hides the badge.
			if (localBN_MasterDetailBody.getRecommend() == 0) {
				localTextView1.setVisibility(View.GONE);
			} else {
				localTextView1.setVisibility(View.VISIBLE);
				localTextView1.setText(String.valueOf(localBN_MasterDetailBody.getRecommend()));
				localTextView1.setBackgroundDrawable(DrawableUtil
						.createShapeDrawable(paramContext, DrawableUtil.ShapeType.RECTANGLE,
								paramContext.getResources().getColor(R.color.color_06), paramContext
										.getResources().getColor(R.color.color_06), 0.0F, 8.0F));
			}
			localTextView2.setText(localBN_MasterDetailBody.getNick());
			if (localBN_MasterDetailBody.isCertified()) {
				localImageView2.setVisibility(View.VISIBLE);
			} else {
				localImageView2.setVisibility(View.GONE);
			}
			localTextView3.setBackgroundDrawable(DrawableUtil
					.createShapeDrawable(paramContext, DrawableUtil.ShapeType.RECTANGLE,
							paramContext.getResources().getColor(R.color.color_05), paramContext
									.getResources().getColor(R.color.color_06), 1.0F, 10.0F));
			localTextView3.setText(localBN_MasterDetailBody.getState());
			localView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramAnonymousView) {
					Intent localIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
							FG_MasterDetail.class.getName(), "",
							FG_MasterDetail.buildArgs(paramBN_MasterRank.getDi().getUid()));
					FG_GodListTab_RecycleView.this.startActivity(localIntent);
				}
			});
		}
		return localView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll stops while paused and resumes in onResume, so hidden banners do not keep
		// paging.
		if (this.indicatorLayout != null) {
			this.indicatorLayout.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.indicatorLayout != null) {
			this.indicatorLayout.startAutoScroll();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The plan list is requested at most once on show, and only while the activity is
			// alive. masterHb2 runs on the first show only.
			if ((ActivityStateUtil.isActivityAvailable(getActivity())) && (!this.hasLoadedOnShow)) {
				this.hasLoadedOnShow = true;
				requestPlanList();
			}
			if (this.isFirstShow) {
				masterHb2();
				this.isFirstShow = false;
			}
		}
	}

	protected void requestPlanList() {
		this.isRequesting = true;
		// Type 0 loads all plans and any other value loads the followed list. Both replies go
		// through onPlanListLoaded.
		if (this.filterType == 0) {
			HmRequestApi.fetchLiaoRange(getActivity(), this.page, this.pageSize, new HttpSubscriber(getActivity()) {
				protected void _onNext(Object object) {
					BN_PlanWithAuthorBody localBN_PlanWithAuthorBody = (BN_PlanWithAuthorBody) object;
					handleResult(localBN_PlanWithAuthorBody);
				}

				protected void handleResult(BN_PlanWithAuthorBody object) {
					FG_GodListTab_RecycleView.this.onPlanListLoaded(object);
				}

				@Override
				protected void _onError(BN_Exception ex) {
					FG_GodListTab_RecycleView.this.isRequesting = false;
					try {
						if (FG_GodListTab_RecycleView.this.getActivity() != null) {
							FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
							FG_GodListTab_RecycleView.this.stopRefreshing();
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			}
					, false, this.mLifeCycleEvents);
		} else {
			HmRequestApi.fetchLiaoRangeC(getActivity(), this.page, this.pageSize, new HttpSubscriber(getActivity()) {
				protected void _onNext(Object object) {
					BN_PlanWithAuthorBody localBN_PlanWithAuthorBody = (BN_PlanWithAuthorBody) object;
					handleResult(localBN_PlanWithAuthorBody);
				}

				protected void handleResult(BN_PlanWithAuthorBody object) {
					FG_GodListTab_RecycleView.this.onPlanListLoaded(object);
				}

				@Override
				protected void _onError(BN_Exception ex) {
					FG_GodListTab_RecycleView.this.isRequesting = false;
					try {
						if (FG_GodListTab_RecycleView.this.getActivity() != null) {
							FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
							FG_GodListTab_RecycleView.this.stopRefreshing();
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			}
					, false, this.mLifeCycleEvents);
		}
	}

	/**
	 * Page 1 replaces the adapter's data and any later page is appended, so every filter change
	 * and refresh must reset page to 1 before requesting. getValue() must not be null here.
	 */
	protected void onPlanListLoaded(BN_PlanWithAuthorBody paramBN_PlanWithAuthorBody) {
		if (this.page == 1) {
			this.liaoAdapter.setData(paramBN_PlanWithAuthorBody.getValue());
		} else {
			this.liaoAdapter.getItems().addAll(paramBN_PlanWithAuthorBody.getValue());
			this.liaoAdapter.notifyDataSetChanged();
		}
		recyclerview.setRefreshing(false);
		// A short page ends the list. With pageSize 20, a reply of 13 items shows THE_END. A full
		// page of 20 hides the footer so load-more can fire again. An empty first page leaves the
		// footer hidden and shows the no-data text below instead.
		if ((paramBN_PlanWithAuthorBody.getValue().size() < this.pageSize) && (this.liaoAdapter.getItems().size() != 0)) {
			this.loadFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
		} else {
			this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
		}
		// The page only advances after a successful load, so a failed request retries the same
		// page next time.
		this.page = (1 + this.page);

		if ((this.liaoAdapter.getItems() == null) || (this.liaoAdapter.getItems().size() == 0)) {
			this.llNoDataRecommend.setVisibility(View.VISIBLE);
			if (this.filterType == 0) {
				this.tvNoCommentData.setText(getResources().getString(R.string.no_more_data_recommend));
			} else {
				this.tvNoCommentData.setText(getResources().getString(R.string.no_more_data_recommend_2));
			}
		} else {
			this.llNoDataRecommend.setVisibility(View.GONE);
		}
	}

	private void initView() {
		this.mHeadViewRelativeLayout.setVisibility(View.GONE);
		LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
		this.recyclerview.setLayoutManager(localLinearLayoutManager);
		// The footer is taken from the recycler view, and both the load-more handler and the
		// timeout read its status.
		this.loadFooterView = ((LoadMoreFooterView) this.recyclerview.getLoadMoreFooterView());
		this.recyclerview.setOnLoadMoreListener(this);
		this.recyclerview.setOnRefreshListener(this);
		this.liaoAdapter = new LiaoListRecycleAdapter(getActivity(), this);
		this.recyclerview.setIAdapter(this.liaoAdapter);
		initHeaderView();
	}

	/**
	 * Puts a fresh plan adapter on the list and loads its first page (FG_Football_God_Recycle's refresh).
	 */
	protected void setupAdapter() {
		this.liaoAdapter = new LiaoListRecycleAdapter(getActivity(), this);
		this.recyclerview.setIAdapter(this.liaoAdapter);
		this.page = 1;
		requestPlanList();
	}

	private void stopRefreshing() {
		// The refreshing state is cleared through the handler rather than directly from the
		// callback.
		this.handler.post(new Runnable() {
			public void run() {
				if (FG_GodListTab_RecycleView.this.recyclerview != null) {
					FG_GodListTab_RecycleView.this.recyclerview.setRefreshing(false);
				}
			}
		});
	}

	FilterSelectListener filterSelectListener = new FilterSelectListener() {
		@Override
		public void onItemSelected(int paramAnonymousInt) {
			switch (paramAnonymousInt) {
				case R.string.god_apply:
				case R.string.god_rules:
					getUserInfo();
					if (ISLOGIN) {
						H5_PageForward.h5ForwardToH5Page(FG_GodListTab_RecycleView.this.getActivity(),
								AppConstants.H5_BASE_URL + "diapply/#/my/applydi",
								FG_GodListTab_RecycleView.this.getResources().getString(R.string.god_apply),
								2023, true);
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				// Resets to page 1 so the result replaces the current list instead of being
				// appended.
				case R.string.master_order_all_2:
					FG_GodListTab_RecycleView.this.tvFilter.setText(
							FG_GodListTab_RecycleView.this.getResources().getString(R.string.master_order_all_2));
					FG_GodListTab_RecycleView.this.filterType = FG_GodListTab_RecycleView.FILTER_TYPE_ALL;
					FG_GodListTab_RecycleView.this.page = 1;
					FG_GodListTab_RecycleView.this.requestPlanList();
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				// Switching to followed needs a login. Without one the filter, label and page stay
				// as they were.
				case R.string.master_order_followed_2:
					getUserInfo();
					if (ISLOGIN) {
						FG_GodListTab_RecycleView.this.tvFilter.setText(
								FG_GodListTab_RecycleView.this.getResources().getString(R.string.master_order_followed_2));
						FG_GodListTab_RecycleView.this.page = 1;
						FG_GodListTab_RecycleView.this.filterType = FG_GodListTab_RecycleView.FILTER_TYPE_FOLLOWED;
						FG_GodListTab_RecycleView.this.requestPlanList();
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				case R.string.master_order_recommend_title:
					Intent localIntent2 = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(), FG_MasterDetail.class
							.getName(), "", FG_MasterDetail.buildArgs(Integer.parseInt(ENCRYPT_USER_ID)));
					FG_GodListTab_RecycleView.this.startActivity(localIntent2);
					break;
				case R.string.master_order_redpacket_list:
					Intent localIntent1 = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
							FG_MasterRankRedRpt.class.getName(), "");
					FG_GodListTab_RecycleView.this.startActivity(localIntent1);
					break;
				case R.string.my_focus:// 我的关注==达人列表
					getUserInfo();
					if (ISLOGIN) {
						Intent localIntent4 = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
								FG_MasterFollowed.class
										.getName(), "", FG_MasterFollowed.setNetworkVisible(true));
						FG_GodListTab_RecycleView.this.startActivity(localIntent4);
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				case R.string.my_follow_order:
					getUserInfo();
					if (ISLOGIN) {
						Intent localIntent5 = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
								FG_MyFollowOrders.class
										.getName(), "", FG_MyFollowOrders.setNetworkVisible(true));
						FG_GodListTab_RecycleView.this.startActivity(localIntent5);
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				case R.string.order_my_custom:// 定制中心
					getUserInfo();
					if (ISLOGIN) {
						H5_PageForward.h5ForwardToH5Page(FG_GodListTab_RecycleView.this.getActivity(),
								AppConstants.H5_BASE_URL
										+ "customized/#/",
								FG_GodListTab_RecycleView.this.getResources().getString(R.string.order_my_custom),
								2023, true);
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
				case R.string.send_redpacket:
					getUserInfo();
					if (ISLOGIN) {
						// The red-packet screen opens only after the config request succeeds. A
						// failed request shows a toast instead.
						HmRequestApi.fetchFromConfig(FG_GodListTab_RecycleView.this
								.getActivity(), new HttpSubscriber(FG_GodListTab_RecycleView.this.getActivity(), true) {
							protected void _onNext(Object object) {
								BN_BaseObj localBN_BaseObj = (BN_BaseObj) object;
								handleResult(localBN_BaseObj);
							}

							protected void handleResult(BN_BaseObj object) {
								Intent localIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
										FG_SendRedPacket.class
												.getName(), "", FG_SendRedPacket.newArguments(0));
								FG_GodListTab_RecycleView.this.startActivity(localIntent);
							}

							@Override
							protected void _onError(BN_Exception ex) {
								ToastUtil.showToast(FG_GodListTab_RecycleView.this.getActivity(), FG_GodListTab_RecycleView.this
										.getResources().getString(R.string.canot_send_redpacket));
							}
						}, false, FG_GodListTab_RecycleView.this.mLifeCycleEvents);
					} else {
						toLogin();
					}
					if (FG_GodListTab_RecycleView.this.filterPopup != null) {
						FG_GodListTab_RecycleView.this.filterPopup.dismiss();
					}
					break;
			}
		}
	};

	private void showFilterPopup(View paramView, FilterSelectListener paramDialogTextMenuItemClickListener,
			List<String> paramList) {
		ArrayList<String> localArrayList = new ArrayList<>();
		localArrayList.addAll(paramList);
		this.filterPopup = new FilterPopupWindow(getActivity(), localArrayList, paramDialogTextMenuItemClickListener, true);
		int[] arrayOfInt = ScreenUtil.calculatePopupPosition(paramView, paramView);
		arrayOfInt[0] -= 0;
		// 8388659 is Gravity.TOP | Gravity.START, so the offsets are measured from the top-left
		// corner.
		this.filterPopup.showAtLocation(paramView, 8388659, arrayOfInt[0], arrayOfInt[1]);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts paging at 1 and reloads the ranking, banner and plans together.
		this.page = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		// Waits 400 ms before acting. It only loads when the footer allows it and the list already
		// has items, so an empty list never pages. The timeout is queued before the request so a
		// stalled footer is always cleared.
		this.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					if ((FG_GodListTab_RecycleView.this.loadFooterView.canLoadMore()) && (FG_GodListTab_RecycleView.this.liaoAdapter.getItemCount() > 0)) {
						FG_GodListTab_RecycleView.this.timeoutHandler.sendEmptyMessageDelayed(1, 5000L);
						FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
						FG_GodListTab_RecycleView.this.requestPlanList();
					}
				} catch (Exception localException) {
					localException.printStackTrace();
				}
			}
		}, 400L);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_HomeMasterSpecailLogic paramET_HomeMasterSpecailLogic) {
		// Refresh-complete events are ignored here.
		if (paramET_HomeMasterSpecailLogic.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
			return;
		}
		if (paramET_HomeMasterSpecailLogic.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA) {
		}
	}

	/**
	 * The list's positions run two ahead of the adapter's items, so position 2 opens item 0 and
	 * position 7 opens item 5. Positions 0 and 1 are clamped to item 0 rather than indexing at -1
	 * or -2.
	 */
	@Override
	public void onItemAction(View paramView, int paramInt) {
		int i1;
		if (paramInt - 2 < 0) {
			i1 = 0;
		} else {
			i1 = paramInt - 2;
		}
		BN_LiaoDetail localBN_LiaoDetail = (BN_LiaoDetail) this.liaoAdapter.getItems().get(i1);
		startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PlanDetail.class.getName(), "",
				FG_PlanDetail.newArguments(localBN_LiaoDetail.getId())));
	}

	@Override
	public void onPageSelected(int paramInt) {
		if (this.banners != null) {
			BN_HomeBanner localBN_HomeBanner = (BN_HomeBanner) this.banners.get(paramInt);
			// Boot types 7 and 0 open the banner link in an H5 page. Every other type is routed by
			// BootRouter.
			if ((localBN_HomeBanner.getBootType() == 7) || (localBN_HomeBanner.getBootType() == 0)) {
				H5_PageForward.h5ForwardToH5Page(getActivity(), localBN_HomeBanner.getLink(),
						localBN_HomeBanner.getTitle(), 2023, true);
			} else {
				BootRouter.openBannerTarget(getActivity(), localBN_HomeBanner);
			}
		}
	}

}
