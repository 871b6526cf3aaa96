/*
 * Builds a tab screen whose pull-to-refresh list shows paged betting plans under a header holding
 * an image banner carousel, a row of five ranked authors and a filter switch. onCreateView binds
 * the layout and initView attaches the adapter, footer and header. refreshData then fires three
 * requests: the author ranking, the banners and the plan list. The plan list is paged through the
 * shared page counter, which each success advances and each refresh or filter change resets to 1,
 * while filterType picks the endpoint. Load-more waits 400 ms and arms a 5-second timeout on
 * timeoutHandler that hides a stuck footer and reloads.
 */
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
import android.view.Gravity;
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
 * Listens to its own list in four roles: load-more and refresh listener of recyclerview, banner
 * listener through onPageSelected, and item action listener passed to the plan adapter.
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
	/**
	 * Selects the endpoint in requestPlanList: FILTER_TYPE_ALL uses getBettingPlanPage and any
	 * other value uses getIdolBettingPlanPage. It also picks the empty-list text in
	 * onPlanListLoaded.
	 */
	protected int filterType = FILTER_TYPE_ALL;
	public static final String FILTER_ALL = "all";
	public static final String FILTER_FOLLOWED = "followed";
	protected boolean isLoadingMore = false;
	/**
	 * Next page to request, starting at 1. onPlanListLoaded increments it after each success.
	 * Refresh, filter change and setupAdapter reset it to 1, so the next result replaces the
	 * adapter data instead of appending to it.
	 */
	protected int page = 1;
	protected int pageSize = 20;
	/**
	 * Set true when requestPlanList starts and set false by its error callbacks. The load-more
	 * timeout calls refreshData only while it is false.
	 */
	protected boolean isRequesting = false;
	/**
	 * Makes onHiddenChanged call masterHb2 once, on the first time the tab becomes visible.
	 */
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
						// Message 1 is sent by onLoadMore with a 5000 ms delay and is never
						// removed. If the page arrived in time, onPlanListLoaded has already moved
						// the footer to GONE or THE_END, so this status check turns the late
						// message into a no-op.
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
	/**
	 * Set on the first visible onHiddenChanged while the activity is available, so that path
	 * requests the plan list only once.
	 */
	protected boolean hasLoadedOnShow;
	boolean isPageVisible;
	protected boolean bannerLoaded = false;
	private List<BN_HomeBanner> banners = new ArrayList();
	protected InfiniteIndicatorLayout indicatorLayout;
	/**
	 * Cleared by each showBanners call. The first slide image that finishes loading sets it and
	 * resizes the container; images that finish later leave the size alone.
	 */
	protected boolean bannerResized = false;
	/**
	 * Cover URLs in the same order as banners. Slide i therefore loads bannerUrls.get(i), and a
	 * click on slide i opens banners.get(i).
	 */
	protected List<String> bannerUrls = new ArrayList();
	protected InfiniteIndicatorLayout.IndicatorType indicatorType = InfiniteIndicatorLayout.IndicatorType.AnimLine;
	/**
	 * Set once a carousel has been added to the container; read only by the unchanged-banner check
	 * in showBanners.
	 */
	protected boolean bannerShown;
	FilterPopupWindow filterPopup;

	/**
	 * Inflates the list header against recyclerview's header container with attachToRoot false,
	 * then adds it with addHeaderView. It needs recyclerview bound first, and refreshData and
	 * requestBanner later write into the views it looks up here.
	 */
	protected void initHeaderView() {
		View headerView = LayoutInflater.from(getActivity())
				.inflate(R.layout.fg_god_list_tab_recycle_header, this.recyclerview.getHeaderContainer(), false);
		this.llLeaderGodContent = ((LinearLayout) headerView.findViewById(R.id.ll_leader_god_content));
		this.llGodLeader = ((LinearLayout) headerView.findViewById(R.id.ll_god_leader));
		this.gvLeaderGod = ((MyGridView) headerView.findViewById(R.id.gv_leader_god));
		this.llMasterMore = ((LinearLayout) headerView.findViewById(R.id.ll_master_more));
		this.llFilter = ((LinearLayout) headerView.findViewById(R.id.ll_filter));
		this.tvFilter = ((TextView) headerView.findViewById(R.id.tv_filter));
		this.llNoDataRecommend = ((LinearLayout) headerView.findViewById(R.id.ll_no_data_recommend));
		this.tvNoCommentData = ((TextView) headerView.findViewById(R.id.tv_no_comment_data));
		this.llFilter.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				List<String> items = new ArrayList<>();
				items.add(String.valueOf(R.string.master_order_all_2));
				items.add(String.valueOf(R.string.master_order_followed_2));
				FG_GodListTab_RecycleView.this
						.showFilterPopup(FG_GodListTab_RecycleView.this.tvFilter, filterSelectListener, items);
			}
		});
		// The header title row opens the full ranking screen in a container activity.
		this.llGodLeader.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.
						getActivity(), FG_MasterRank.class.getName(), "");
				FG_GodListTab_RecycleView.this.startActivity(intent);
			}
		});
		this.masterRankAdapter = new MasterRankAdapter(getActivity());
		this.gvLeaderGod.setAdapter(this.masterRankAdapter);
		this.gvLeaderGod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Looks up the tapped grid cell in the adapter's list by its position and opens
				// that author's detail screen with the uid taken from getDi().
				BN_MasterRank rank = FG_GodListTab_RecycleView.this.masterRankAdapter.getTs().get(position);
				Intent intent = AC_ContainFGBase.createIntent(
						FG_GodListTab_RecycleView.this.getActivity(), FG_MasterDetail.class.getName(),
						"", FG_MasterDetail.buildArgs(rank.getDi().getUid()));
				FG_GodListTab_RecycleView.this.startActivity(intent);
			}
		});
		this.flBanner = ((FrameLayout) headerView.findViewById(R.id.fl_banner));
		this.ivDefaultBanner = ((ImageView) headerView.findViewById(R.id.default_banner_img));
		this.ivDefaultBanner.setImageResource(R.drawable.img_default_banner);
		this.rlScrollView = ((RelativeLayout) headerView.findViewById(R.id.rlScrlooView));
		this.rlScrollView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		this.recyclerview.addHeaderView(headerView);
	}


	protected void requestBanner() {
		this.bannerLoaded = false;
		// Clears bannerLoaded before fetching. A null or empty list hides the banner frame. Either
		// way an event carrying showBanner is posted.
		HmRequestApi.getTuidanBanners(getActivity(), new HttpSubscriber(getActivity()) {
			protected void _onNext(Object object) {
				BN_HomeBannerBody body = (BN_HomeBannerBody) object;
				// setBanners runs before the emptiness check. An empty or null list therefore
				// still goes through showBanners, which draws the default image in the container
				// while the frame below is set to GONE.
				setBanners(body.getNewses());
				ET_HomeMasterSpecailLogic event = new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA);
				if (body.getNewses() != null && body.getNewses().size() != 0) {
					FG_GodListTab_RecycleView.this.flBanner.setVisibility(View.VISIBLE);
					event.showBanner = true;
				} else {
					FG_GodListTab_RecycleView.this.flBanner.setVisibility(View.GONE);
					event.showBanner = false;
				}
				EventBus.getDefault().post(event);
			}

			@Override
			protected void _onError(BN_Exception ex) {
				ToastUtil.showToast(FG_GodListTab_RecycleView.this.getActivity(), ex.getErrorDesc());
			}
		}
				, false, null);
	}

	/**
	 * Replaces the banner list and redraws the carousel from its cover URLs; bannerList may be
	 * null.
	 */
	protected void setBanners(List<BN_HomeBanner> bannerList) {
		this.banners = bannerList;
		showBanners(getBannerUrls());
	}

	/**
	 * Collects each banner's cover in list order. A null banner list yields an empty list rather
	 * than null, so showBanners can call size() on the result.
	 */
	protected List<String> getBannerUrls() {
		List<String> urls = new ArrayList<>();
		Iterator<BN_HomeBanner> iterator;
		if (this.banners != null) {
			iterator = this.banners.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					break;
				}
				BN_HomeBanner banner = iterator.next();
				urls.add(banner.getCover());
			}
		}
		return urls;
	}

	/**
	 * Rebuilds the carousel from scratch on each call. Any running indicator is stopped and
	 * dropped, a new one gets one slide per banner, and the container's children are replaced.
	 * Nothing happens while the fragment has no view, and with no banners the default image is
	 * added instead.
	 */
	protected void showBanners(List<String> urls) {
		this.bannerResized = false;
		if (getView() != null) {
			if ((this.bannerUrls != null) && (this.bannerUrls.size() == urls.size()) && (this.bannerUrls.containsAll(urls))
					&& (this.bannerShown)) {
				AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
			}
			this.bannerUrls = urls;
			final RelativeLayout bannerContainer = this.rlScrollView;
			if ((this.banners != null) && (this.banners.size() > 0)) {
				if (this.indicatorLayout != null) {
					this.indicatorLayout.stopAutoScroll();
					this.indicatorLayout = null;
				}
				// Only the AnimLine and CircleNew types go to the typed constructor; any other
				// indicatorType gets the library default.
				if ((this.indicatorType == InfiniteIndicatorLayout.IndicatorType.AnimLine)
						|| (this.indicatorType == InfiniteIndicatorLayout.IndicatorType.CircleNew)) {
					this.indicatorLayout = new InfiniteIndicatorLayout(this.indicatorType, CommonApplication.getAppContext());
				} else {
					this.indicatorLayout = new InfiniteIndicatorLayout(CommonApplication.getAppContext());
				}
				this.indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
				int count = this.banners.size();
				for (int i = 0; i < count; i++) {
					DefaultSlideView slideView = new DefaultSlideView(getActivity());
					slideView.setPlaceholderImage(R.drawable.img_default_banner);
					slideView
							.setImageUrl(this.bannerUrls.get(i))
							.setScaleType(BaseSlideView.ScaleType.CenterCrop)
							.setOnSlideClickListener(new BaseSlideView.OnSlideClickListener() {
								@Override
								public void onSlideClick(BaseSlideView slide) {
									FG_GodListTab_RecycleView.this
											.onPageSelected(FG_GodListTab_RecycleView.this.getSlideIndex(slide));
								}
							});
					this.indicatorLayout.addSlider(slideView);
					// The slide's bundle stores its index under "index" so that getSlideIndex can
					// map a clicked slide back to its banner.
					Bundle bundle = slideView.getBundle();
					bundle.putInt("index", i);
					slideView.setImageLoadCallback(new ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
						}

						@Override
						public void onLoadComplete(Bitmap bitmap) {
							try {
								// A loaded image replaces the placeholder: the default banner is
								// hidden and the container is shown.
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
									// Scales the bitmap to the screen width while keeping its
									// aspect ratio. For a 1080-pixel screen and a 750x300 image,
									// the height is 1080 / 750 * 300 = 432. Without an activity, a
									// width of 1280 is assumed.
									int height2 = (int) (1.0F * widthScreen / width * height);
									if (!FG_GodListTab_RecycleView.this.bannerResized) {
										FG_GodListTab_RecycleView.this.bannerResized = true;
										ViewGroup.MarginLayoutParams containerParams = null;
										// The layout params must match the container's parent
										// type. With any other parent no params are built, so the
										// container keeps its size and gets no animation.
										if ((bannerContainer.getParent() instanceof android.widget.FrameLayout)) {
											containerParams = new android.widget.FrameLayout.LayoutParams(widthScreen, height2);
										} else if ((bannerContainer.getParent() instanceof android.widget.RelativeLayout)) {
											containerParams = new android.widget.RelativeLayout.LayoutParams(widthScreen, height2);
										} else if ((bannerContainer.getParent() instanceof android.widget.LinearLayout)) {
											containerParams = new android.widget.LinearLayout.LayoutParams(widthScreen, height2);
										}
										if ((containerParams != null) && (bannerContainer != null)) {
											bannerContainer.setLayoutParams(containerParams);
											Animation animation = AnimationUtils.loadAnimation(FG_GodListTab_RecycleView.this.getActivity(), R.anim.scale_in);
											bannerContainer.startAnimation(animation);
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
				this.indicatorLayout.setStopScrollWhenTouch(false);
				// Only a circle indicator is restyled: centred, with half-transparent white pages,
				// a color_05 fill and no stroke.
				if ((this.indicatorLayout.getPagerIndicator() instanceof CircleIndicator)) {
					CircleIndicator circleIndicator = (CircleIndicator) this.indicatorLayout.getPagerIndicator();
					circleIndicator.setCentered(true);
					circleIndicator.setPageColor(Color.argb(126, 255, 255, 255));
					circleIndicator.setFillColor(CommonApplication.getAppContext().getResources()
							.getColor(R.color.color_05));
					circleIndicator.setStrokeWidth(0.0F);
				}
				bannerContainer.removeAllViews();
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				indicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				bannerContainer.addView(this.indicatorLayout, indicatorParams);
				this.bannerShown = true;
				// A single banner neither loops nor scrolls. Two or more banners loop and advance
				// every 5000 ms.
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

	/**
	 * Reads the index stored by showBanners. A slide without that entry yields null, and unboxing
	 * it throws a NullPointerException.
	 */
	protected int getSlideIndex(BaseSlideView slide) {
		return ((Integer) slide.getBundle().get("index")).intValue();
	}

	/**
	 * Adds the default banner drawable, scaled to the screen width and stretched with FIT_XY, as a
	 * full-width child of the container.
	 */
	protected void showDefaultBanner(RelativeLayout container) {
		ImageView imageView = new ImageView(getActivity());
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageView.setImageBitmap(ImageTransformUtil
				.scaleToWidth(ImageTransformUtil
						.drawableToBitmap(getResources().getDrawable(R.drawable.img_default_banner)),
						ScreenUtil.getScreenWidth(this.getActivity())));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(imageView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks the base class for EventBus registration, which the @Subscribe method below relies
		// on.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is bound before initView because recyclerview is a @BindView field.
		// refreshData runs last because its callbacks write into the header views that initView
		// creates.
		View view = addChildView(bindView(R.layout.fg_god_list_tab_recycle, container),
				getResources().getString(R.string.main_tab3));
		initView();
		refreshData();
		return view;
	}

	protected void refreshData() {
		// Requests page 1 of the author ranking with five entries. The banner and plan-list
		// requests are issued right after this call.
		HmRequestApi.getStrengthAuthorPage(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
			protected void _onNext(Object object) {
				BN_MasterRankBody body = (BN_MasterRankBody) object;
				// Old leader views are removed first, so each refresh rebuilds the row rather than
				// adding to it.
				FG_GodListTab_RecycleView.this.llLeaderGodContent.removeAllViews();
				List<BN_MasterRank> ranking = body.getRanking();
				if ((ranking == null) || (ranking.size() == 0)) {
					FG_GodListTab_RecycleView.this.llLeaderGodContent.setVisibility(View.GONE);
					FG_GodListTab_RecycleView.this.llGodLeader.setVisibility(View.GONE);
				} else {
					FG_GodListTab_RecycleView.this.llLeaderGodContent.setVisibility(View.VISIBLE);
					FG_GodListTab_RecycleView.this.llGodLeader.setVisibility(View.VISIBLE);
					// Keeps at most five entries; a longer ranking is cut to its first five.
					if (ranking.size() > 5) {
						ranking = ranking.subList(0, 5);
					}
					int i;
					// Pad with empty entries so that five slots are always shown
					if (ranking.size() < 5) {
						i = 0;
						int missing = 5 - ranking.size();
						while (i < missing) {
							ranking.add(new BN_MasterRank());
							i++;
						}
					}
					Iterator<BN_MasterRank> iterator = ranking.iterator();
					while (iterator.hasNext()) {
						final BN_MasterRank rank = iterator.next();
						View leaderView = createLeaderGodView(FG_GodListTab_RecycleView.this.getActivity(), rank);
						// Width MATCH_PARENT with weight 1.0 gives each of the five views an equal
						// share of the row.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
								1.0F);
						leaderView.setLayoutParams(layoutParams);
						FG_GodListTab_RecycleView.this.llLeaderGodContent.addView(leaderView);
						// Entries without getDi() data, including the padding, become INVISIBLE
						// rather than GONE. They still take their weighted share, so with three
						// real entries the row is split into five equal parts and the last two are
						// blank.
						if (rank.getDi() == null) {
							leaderView.setVisibility(View.INVISIBLE);
						}
					}
				}
			}

			// Ranking errors are ignored, and the header keeps whatever it showed before.
			@Override
			protected void _onError(BN_Exception ex) {
			}
		}
				, false, this.mLifeCycleEvents);
		requestBanner();
		requestPlanList();
	}

	/**
	 * Inflates one leader item with no parent, so the caller sets its layout params. When
	 * rank.getDi() is null, the item is returned unfilled and without a click listener.
	 */
	public View createLeaderGodView(Context context, final BN_MasterRank rank) {
		View leaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_leader_god, null);
		ImageView ivGodIcon = (ImageView) leaderView.findViewById(R.id.iv_god_icon);
		TextView tvGodSendCount = (TextView) leaderView.findViewById(R.id.tv_god_send_count);
		ImageView ivOfficial = (ImageView) leaderView.findViewById(R.id.iv_official);
		TextView tvGodName = (TextView) leaderView.findViewById(R.id.tv_god_name);
		TextView tvHitRecent = (TextView) leaderView.findViewById(R.id.tv_hit_recent);
		if (rank.getDi() != null) {
			BN_MasterDetailBody detail = rank.getDi();
			ImageLoader.getInstance().getLoader()
					.displayImage(context, detail.getAvatar(), ivGodIcon,
							R.drawable.img_head);
			// A recommend count of 0 hides the badge. Any other count is shown on a rounded
			// color_06 shape.
			if (detail.getRecommend() == 0) {
				tvGodSendCount.setVisibility(View.GONE);
			} else {
				tvGodSendCount.setVisibility(View.VISIBLE);
				tvGodSendCount.setText(String.valueOf(detail.getRecommend()));
				tvGodSendCount.setBackgroundDrawable(DrawableUtil
						.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
								context.getResources().getColor(R.color.color_06), context
										.getResources().getColor(R.color.color_06), 0.0F, 8.0F));
			}
			tvGodName.setText(detail.getNick());
			if (detail.isCertified()) {
				ivOfficial.setVisibility(View.VISIBLE);
			} else {
				ivOfficial.setVisibility(View.GONE);
			}
			tvHitRecent.setBackgroundDrawable(DrawableUtil
					.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
							context.getResources().getColor(R.color.color_05), context
									.getResources().getColor(R.color.color_06), 1.0F, 10.0F));
			tvHitRecent.setText(detail.getState());
			leaderView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
							FG_MasterDetail.class.getName(), "",
							FG_MasterDetail.buildArgs(rank.getDi().getUid()));
					FG_GodListTab_RecycleView.this.startActivity(intent);
				}
			});
		}
		return leaderView;
	}

	/**
	 * Stops carousel scrolling while the fragment is paused; onResume starts it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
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

	/**
	 * On becoming visible, the plan list is requested once if the activity is available, and
	 * masterHb2 runs on the first show only.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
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
		// Both branches send the same page and pageSize and report success to onPlanListLoaded;
		// only the endpoint differs by filterType.
		this.isRequesting = true;
		if (this.filterType == FILTER_TYPE_ALL) {
			HmRequestApi.getBettingPlanPage(getActivity(), this.page, this.pageSize, new HttpSubscriber(getActivity()) {
				protected void _onNext(Object object) {
					BN_PlanWithAuthorBody body = (BN_PlanWithAuthorBody) object;
					handleResult(body);
				}

				protected void handleResult(BN_PlanWithAuthorBody object) {
					FG_GodListTab_RecycleView.this.onPlanListLoaded(object);
				}

				@Override
				protected void _onError(BN_Exception ex) {
					// On failure, in either branch, the request flag is cleared, the load-more
					// footer hidden and the refresh spinner stopped. The page counter is left
					// unchanged, so a retry asks for the same page.
					FG_GodListTab_RecycleView.this.isRequesting = false;
					try {
						if (FG_GodListTab_RecycleView.this.getActivity() != null) {
							FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
							FG_GodListTab_RecycleView.this.stopRefreshing();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
					, false, this.mLifeCycleEvents);
		} else {
			HmRequestApi.getIdolBettingPlanPage(getActivity(), this.page, this.pageSize, new HttpSubscriber(getActivity()) {
				protected void _onNext(Object object) {
					BN_PlanWithAuthorBody body = (BN_PlanWithAuthorBody) object;
					handleResult(body);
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
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
					, false, this.mLifeCycleEvents);
		}
	}

	/**
	 * Page 1 replaces the adapter data, and later pages are appended. Example with pageSize 20: a
	 * page of 12 items on a non-empty list marks the footer THE_END, while a full page of 20 hides
	 * it so load-more stays possible.
	 */
	protected void onPlanListLoaded(BN_PlanWithAuthorBody body) {
		if (this.page == 1) {
			this.liaoAdapter.setData(body.getValue());
		} else {
			this.liaoAdapter.getItems().addAll(body.getValue());
			this.liaoAdapter.notifyDataSetChanged();
		}
		recyclerview.setRefreshing(false);
		if ((body.getValue().size() < this.pageSize) && (this.liaoAdapter.getItems().size() != 0)) {
			this.loadFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
		} else {
			this.loadFooterView.setStatus(LoadMoreFooterView.Status.GONE);
		}
		// Advanced after every success, so once page 1 arrives the next load-more asks for page 2.
		this.page = (1 + this.page);

		// When the list is empty, the message text depends on the filter, so the followed filter
		// shows its own message.
		if ((this.liaoAdapter.getItems() == null) || (this.liaoAdapter.getItems().size() == 0)) {
			this.llNoDataRecommend.setVisibility(View.VISIBLE);
			if (this.filterType == FILTER_TYPE_ALL) {
				this.tvNoCommentData.setText(getResources().getString(R.string.no_more_data_recommend));
			} else {
				this.tvNoCommentData.setText(getResources().getString(R.string.no_more_data_recommend_2));
			}
		} else {
			this.llNoDataRecommend.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the list up in this order: layout manager, footer reference, load-more and refresh
	 * listeners, plan adapter, then the header.
	 */
	private void initView() {
		this.mHeadViewRelativeLayout.setVisibility(View.GONE);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		this.recyclerview.setLayoutManager(layoutManager);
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
		// Resetting page to 1 makes onPlanListLoaded replace the new adapter's data instead of
		// appending to it.
		this.page = 1;
		requestPlanList();
	}

	/**
	 * Posts to the base class handler, so the spinner stop runs from that handler's queue. The
	 * null check covers a list that is gone by then.
	 */
	private void stopRefreshing() {
		this.handler.post(new Runnable() {
			public void run() {
				if (FG_GodListTab_RecycleView.this.recyclerview != null) {
					FG_GodListTab_RecycleView.this.recyclerview.setRefreshing(false);
				}
			}
		});
	}

	/**
	 * Receives the chosen item as a string resource id. Actions that need an account call
	 * getUserInfo first and go to login instead when ISLOGIN is false. Each case except the
	 * recommend-title and red-packet-list ones dismisses the popup.
	 */
	FilterSelectListener filterSelectListener = new FilterSelectListener() {
		@Override
		public void onItemSelected(int id) {
			switch (id) {
				// Both cases open the same apply page in a web view.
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
				// Switching filter resets page to 1, so the first page of the new list replaces
				// the old items.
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
				case R.string.master_order_followed_2:
					getUserInfo();
					// Without a login, the label and filterType stay as they were and no request
					// is made.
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
					// Integer.parseInt throws NumberFormatException if ENCRYPT_USER_ID is not
					// decimal integer text.
					Intent detailIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(), FG_MasterDetail.class
							.getName(), "", FG_MasterDetail.buildArgs(Integer.parseInt(ENCRYPT_USER_ID)));
					FG_GodListTab_RecycleView.this.startActivity(detailIntent);
					break;
				case R.string.master_order_redpacket_list:
					Intent redPacketListIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
							FG_MasterRankRedRpt.class.getName(), "");
					FG_GodListTab_RecycleView.this.startActivity(redPacketListIntent);
					break;
				case R.string.my_focus:// 我的关注==达人列表
					getUserInfo();
					if (ISLOGIN) {
						Intent followedIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
								FG_MasterFollowed.class
										.getName(), "", FG_MasterFollowed.setNetworkVisible(true));
						FG_GodListTab_RecycleView.this.startActivity(followedIntent);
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
						Intent followOrdersIntent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
								FG_MyFollowOrders.class
										.getName(), "", FG_MyFollowOrders.setNetworkVisible(true));
						FG_GodListTab_RecycleView.this.startActivity(followOrdersIntent);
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
						// Checks with the server before opening the send screen with argument 0;
						// an error shows the cannot-send toast. The popup is dismissed below
						// without waiting for this answer.
						HmRequestApi.checkMasterValid(FG_GodListTab_RecycleView.this
								.getActivity(), new HttpSubscriber(FG_GodListTab_RecycleView.this.getActivity(), true) {
							protected void _onNext(Object object) {
								BN_BaseObj result = (BN_BaseObj) object;
								handleResult(result);
							}

							protected void handleResult(BN_BaseObj object) {
								Intent intent = AC_ContainFGBase.createIntent(FG_GodListTab_RecycleView.this.getActivity(),
										FG_SendRedPacket.class
												.getName(), "", FG_SendRedPacket.newArguments(0));
								FG_GodListTab_RecycleView.this.startActivity(intent);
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

	/**
	 * Creates a new popup on each call and keeps it in filterPopup so the listener can dismiss it.
	 * The position comes from calculatePopupPosition, with the anchor passed for both arguments.
	 */
	private void showFilterPopup(View anchor, FilterSelectListener listener,
			List<String> items) {
		ArrayList<String> itemList = new ArrayList<>();
		itemList.addAll(items);
		this.filterPopup = new FilterPopupWindow(getActivity(), itemList, listener, true);
		int[] position = ScreenUtil.calculatePopupPosition(anchor, anchor);
		position[0] -= 0;
		// The offsets are measured from the top-left corner.
		this.filterPopup.showAtLocation(anchor, Gravity.TOP | Gravity.START, position[0], position[1]);
	}

	/**
	 * Pull-to-refresh resets paging, then reloads the ranking, banners and plans together through
	 * refreshData.
	 */
	@Override
	public void onRefresh() {
		this.page = 1;
		refreshData();
	}

	/**
	 * Waits 400 ms, then loads only if the footer allows it and liaoAdapter already has items, so
	 * an empty list never triggers load-more. The 5000 ms timeout message is queued before the
	 * request, so a footer stuck in LOADING is later hidden and the screen refreshed.
	 */
	@Override
	public void onLoadMore() {
		this.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					if ((FG_GodListTab_RecycleView.this.loadFooterView.canLoadMore()) && (FG_GodListTab_RecycleView.this.liaoAdapter.getItemCount() > 0)) {
						FG_GodListTab_RecycleView.this.timeoutHandler.sendEmptyMessageDelayed(1, 5000L);
						FG_GodListTab_RecycleView.this.loadFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
						FG_GodListTab_RecycleView.this.requestPlanList();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 400L);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_HomeMasterSpecailLogic event) {
		if (event.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
			return;
		}
		if (event.taskId == ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA) {
		}
	}

	/**
	 * Maps the list position to an adapter item by subtracting 2 and clamping at 0. Position 5
	 * opens item 3, and positions 0 and 1 both open item 0.
	 */
	@Override
	public void onItemAction(View view, int position) {
		int itemIndex;
		if (position - 2 < 0) {
			itemIndex = 0;
		} else {
			itemIndex = position - 2;
		}
		BN_LiaoDetail plan = this.liaoAdapter.getItems().get(itemIndex);
		startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PlanDetail.class.getName(), "",
				FG_PlanDetail.newArguments(plan.getId())));
	}

	/**
	 * Opens the banner at index. bootType 0 or 7 loads its link as a web page titled with the
	 * banner title, and any other type goes to BootRouter. The index must be within banners.
	 */
	@Override
	public void onPageSelected(int index) {
		if (this.banners != null) {
			BN_HomeBanner banner = this.banners.get(index);
			if ((banner.getBootType() == 7) || (banner.getBootType() == 0)) {
				H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(),
						banner.getTitle(), 2023, true);
			} else {
				BootRouter.openBannerTarget(getActivity(), banner);
			}
		}
	}

}
