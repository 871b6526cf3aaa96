/*
 * Runs a discovery tab: a pull-to-refresh, paged list of shared orders and news, under a header
 * that holds a category grid, an auto-scrolling banner and a latest-draw prize panel. onCreateView
 * builds the list and header, then loadFindShares fetches page 1 while loadModules fetches the
 * grid, the draw and, through loadBanners, the banners. pageIndex and isLoading are shared by the
 * list request, refresh, load-more and a delayed check message, which keeps paging in step. Taps
 * on grid cells, banner slides and list rows go to web pages or detail screens, chosen by each
 * item's type.
 */
package com.brilano.dongchidi.activity.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout.IndicatorPosition;
import com.common.android.library_autoscrollview.InfiniteIndicatorLayout.IndicatorType;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;
import com.common.android.library_autoscrollview.slideview.BaseSlideView.OnSlideClickListener;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_common.image.ImageTransformUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView.Status;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.find.adapter.FindModuleAdapter;
import com.brilano.dongchidi.activity.find.adapter.HomeFindRecycleAdapter;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.find.BN_FindOrderShare;
import com.brilano.dongchidi.bean.find.BN_FindOrderShareBody;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.home.lottery.BN_Home_Recommond;
import com.brilano.dongchidi.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Find_New_4 extends FG_Tab implements OnLoadMoreListener,
        OnRefreshListener, FG_BannerBase.OnBannerPageListener,
        OnItemActionListener {

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    /**
     * Next page to request, counting from 1; onRefresh resets it to 1 and each accepted response
     * advances it.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;
    /**
     * True from the moment a list request starts until its response is accepted or fails; the
     * delayed check only sends a new request while this is false.
     */
    protected boolean isLoading = false;
    private LoadMoreFooterView footerView;
    protected HomeFindRecycleAdapter shareAdapter;
    /**
     * Runs a check 5 seconds after load-more starts. If the footer still shows LOADING by then,
     * the footer is hidden and, when no request is in flight, the page is requested again. A
     * response that arrived in time has already set the footer to GONE or THE_END, so in that case
     * the check does nothing.
     */
    private Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // The message can arrive after the fragment has left its activity, so it
                        // stops here before touching views.
                        if (getActivity() == null) {
                            return;
                        }

                        if (footerView.getStatus() == Status.LOADING) {
                            footerView.setStatus(Status.GONE);
                            if (!isLoading) {
                                loadFindShares();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    protected boolean needRefresh;

    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;

    TextView gameNameText;// 游戏名字
    LinearLayout moduleContainer;
    LinearLayout prizeLayout;
    RelativeLayout topLayout;
    RelativeLayout headerLayout;
    FindModuleAdapter moduleAdapter;
    protected String gameName;
    protected String lotteryName;
    protected int lotteryId;
    /**
     * Text form of the draw's previous-issue id, handed to the prize detail screen along with
     * lotteryId.
     */
    protected String preId;
    /**
     * Set to true only when the latest draw has lotteryId 3, which uses the six-plus-one number
     * layout.
     */
    protected boolean isSpecialLottery;
    // banner
    protected boolean isBannerLoadingFlag = false;
    protected InfiniteIndicatorLayout bannerLayout;
    /**
     * AnimLine and CircleNew are passed to the banner layout's constructor; any other style gets
     * the layout's default indicator.
     */
    protected IndicatorType indicatorStyle = IndicatorType.AnimLine;
    MyGridView moduleGrid;
    RelativeLayout bannerRoot;
    FrameLayout bannerFrame;
    ImageView defaultBannerImage;

    TextView descText;

    TextView issueText;
    TextView randomText1;
    TextView randomText2;
    TextView randomText3;
    TextView randomText4;
    TextView randomText5;
    TextView randomText6;
    TextView randomText7;
    /**
     * Rebuilt on every draw shown, so their lengths follow the layout for the current lottery.
     */
    protected TextView[] frontNumberViews;
    protected TextView[] backNumberViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // initRecycler uses recyclerview, so it has to run after the layout is bound here.
        View view = addChildView(bindView(R.layout.fg_list_recycle, container), "");

        initRecycler();

        // List and header data are requested side by side; both adapters already exist because
        // initRecycler built them.
        loadFindShares();
        loadModules();


        return view;
    }

    private void loadFindShares() {
        if (ActivityStateUtil.isActivityAvailable(getActivity())) {
            isLoading = true;
            // Captures the page number at request time so the response can be matched against the
            // current pageIndex.
            final int requestPage = pageIndex;
            HmRequestApi.getDiscoveryIndex(
                    getActivity(),
                    pageIndex,
                    pageSize,
                    new HttpSubscriber<BN_FindOrderShareBody>(getActivity(),
                            true) {

                        @Override
                        protected void _onNext(BN_FindOrderShareBody t) {

                            handleShares(t);
                        }

                        ;

                        protected void handleShares(
                                BN_FindOrderShareBody shareBody) {
                            // A page requested before a refresh reset pageIndex is discarded.
                            if (requestPage != pageIndex) {
                                return;
                            }
                            isLoading = false;
                            // Page 1 replaces the whole list and ends the refresh spinner; any
                            // later page is appended.
                            if (pageIndex == 1) {
                                recyclerview.setRefreshing(false);
                                shareAdapter.setShares(shareBody.getValue());

                            } else {
                                shareAdapter.getShares().addAll(
                                        shareBody.getValue());
                                shareAdapter.notifyDataSetChanged();
                            }

                            // The counter advances only after an accepted response, so a failed
                            // page is requested again under the same number.
                            pageIndex++;

                            // With pageSize 20, a response of 7 rows on a non-empty list marks the
                            // end; a full 20 rows hides the footer so more can load. An empty
                            // result on an empty list hides the footer and shows the empty layout
                            // instead.
                            if (shareBody.getValue().size() < pageSize
                                    && shareAdapter.getShares().size() != 0) {
                                footerView.setStatus(Status.THE_END);
                            } else {
                                footerView.setStatus(Status.GONE);
                            }

                            // The empty layout sits in the list header, so the message appears
                            // above the list and not in place of it.
                            if (shareAdapter.getShares() == null
                                    || shareAdapter.getShares().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            // Clearing the flag lets a later load-more or the delayed check retry;
                            // pageIndex is left as it was.
                            isLoading = false;

                            if (footerView != null) {
                                footerView.setStatus(Status.GONE);
                            }
                            ToastUtil.showToast(CommonApplication.getAppContext(),
                                    e.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
        }
    }

    private void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity());

        recyclerview.setLayoutManager(layoutManager);

        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();

        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        // The adapter gets this fragment as its item listener, so row taps arrive in onItemAction.
        shareAdapter = new HomeFindRecycleAdapter(getActivity(), this);

        recyclerview.setIAdapter(shareAdapter);

        // The header is built after the adapter is set and is added to recyclerview at the end of
        // initHeaderView.
        initHeaderView();
    }

    protected void initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fg_find_new_header_4, null);
        moduleGrid = (MyGridView) headerView.findViewById(R.id.gv_module);
        moduleAdapter = new FindModuleAdapter(getActivity());
        moduleGrid.setAdapter(moduleAdapter);
        moduleGrid.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // Grid positions map one to one onto moduleAdapter's items.
                BN_HomeBanner item = moduleAdapter.getTs().get(
                        position);
                // Boot types 7 and 0 open the item's link as a web page with its title; every
                // other type goes through BootRouter.
                if (item.getBootType() == 7 || item.getBootType() == 0) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(),
                            item.getLink(), item.getTitle(),
                            2023, true);
                } else {
                    BootRouter.openBannerTarget(getActivity(), item);
                }
            }
        });

        bannerFrame = (FrameLayout) headerView
                .findViewById(R.id.fl_banner);

        defaultBannerImage = (ImageView) headerView
                .findViewById(R.id.default_banner_img);
        defaultBannerImage.setImageResource(R.drawable.img_default_banner);

        bannerRoot = (RelativeLayout) headerView
                .findViewById(R.id.rlScrlooView);

        bannerRoot.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.transparent)));

        gameNameText = (TextView) headerView
                .findViewById(R.id.tv_lottery_random_game_name);
        descText = (TextView) headerView
                .findViewById(R.id.tv_desc);

        randomText1 = (TextView) headerView
                .findViewById(R.id.tv_random_1);
        randomText2 = (TextView) headerView
                .findViewById(R.id.tv_random_2);
        randomText3 = (TextView) headerView
                .findViewById(R.id.tv_random_3);
        randomText4 = (TextView) headerView
                .findViewById(R.id.tv_random_4);
        randomText5 = (TextView) headerView
                .findViewById(R.id.tv_random_5);
        randomText6 = (TextView) headerView
                .findViewById(R.id.tv_random_6);
        randomText7 = (TextView) headerView
                .findViewById(R.id.tv_random_7);
        issueText = (TextView) headerView
                .findViewById(R.id.tv_lottery_random_game_issue);

        prizeLayout = (LinearLayout) headerView.findViewById(R.id.fg_find_lottery_prize);
        // Opens the prize detail screen for the lotteryId and preId stored by the last
        // showRecommend call.
        prizeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = FG_NumLotteryDetailPrize.createArguments(lotteryId, preId);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", args);
                startActivity(intent);
            }
        });

        emptyLayout = (LinearLayout) headerView
                .findViewById(R.id.ll_find_nothing);
        emptyImage = (ImageView) headerView.findViewById(R.id.iv_find_nothing);
        emptyText = (TextView) headerView.findViewById(R.id.tv_find_nothing);

        // The empty state shows the no-more-data text and image; handleShares toggles its
        // visibility.
        emptyText.setText(getResources().getString(R.string.no_more_data_2));
        emptyImage.setImageResource(R.drawable.nodata_nodata);
        recyclerview.addHeaderView(headerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find event) {

        if (event.taskId == ET_Find.TASKID_HIDE_FIND_PRIZE) {

        }
        // Removes the first share whose scheme id matches the deleted order. Breaking right after
        // list.remove stops the loop before the iterator moves over the changed list. News rows,
        // which have no scheme, are skipped.
        if (event.taskId == ET_Find.TASKID_DELETE_ORDER_REFRESH) {
            long id = event.shareOrderId;
            List<BN_FindOrderShare> list = shareAdapter.getShares();
            Iterator<BN_FindOrderShare> iterator = list.iterator();
            while (iterator.hasNext()) {
                BN_FindOrderShare value = iterator.next();
                if (value.getScheme() != null
                        && value.getScheme().getId() == id) {
                    list.remove(value);
                    break;
                }
            }
            shareAdapter.notifyDataSetChanged();
        }
        if (event.taskId == ET_Find.TASKID_SHOW_BANNER) {
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list, and it causes any response
        // for an older page to be discarded.
        pageIndex = 1;
        loadFindShares();
        loadModules();

    }

    @Override
    public void onLoadMore() {

        // Waits 400 ms before checking whether more can load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging only starts when the footer allows it and the adapter has items, so an
                // empty list never triggers a load-more request.
                if (footerView.canLoadMore()
                        && shareAdapter.getItemCount() > 0) {
                    loadMoreHandler
                            .sendEmptyMessageDelayed(1, 5 * 1000);

                    footerView.setStatus(Status.LOADING);
                    loadFindShares();
                }
            }
        },
                400);

    }

    @Override
    public void onItemAction(View v, int position) {
        // The reported position is 2 ahead of the share index, so position 2 is the first share.
        final BN_FindOrderShare share = shareAdapter.getShares().get(
                position - 2);
        // Type 0 is a news item, opened as a web page whose address ends with the news id. Any
        // other type is treated as a shared scheme.
        if (share.getType() == 0) {

            BN_HomeBanner banner = share.getNews();
            String url = AppConstants.H5_DOMAIN_API
                    + AppConstants.NEWS_LISTS_PATH + banner.getId();
            H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail), 2023, true);

        } else {

            BN_Order_Share_Content content = share.getScheme();
            // Plans of this kind open the master order detail by author uid and scheme id, and
            // nothing happens if the author is missing. Other schemes open the order share detail
            // by scheme id.
            if (content.isDiPlan()) {
                if (content.getAuthor() != null)
                    startActivity(AC_ContainFGBase
                            .createIntent(getActivity(), FG_MasterOrderDetail.class.getName(),
                                    "", FG_MasterOrderDetail
                                            .createArguments(content.getAuthor()
                                                    .getUid(), content
                                                    .getSchemeId())));
            } else {
                startActivity(AC_ContainFGBase
                        .createIntent(getActivity(), FG_Order_Share_Detail.class.getName(),
                                "", FG_Order_Share_Detail.newArguments(content
                                .getId())));
            }

        }
    }

    private List<BN_HomeBanner> banners = new ArrayList<BN_HomeBanner>();

    protected void loadBanners() {
        isBannerLoadingFlag = false;
        HmRequestApi.getDiscoveryBanners(
                getActivity(),
                new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
                    @Override
                    protected void _onNext(BN_HomeBannerBody t) {
                        handleBanners(t);
                    }

                    protected void handleBanners(BN_HomeBannerBody body) {
                        // Saves the whole banner response as JSON in the "sugarBean" preferences
                        // under FIND_BANNER_JSON before showing it.
                        PrefStore sp = new PrefStore(getActivity(), "sugarBean");
                        Gson gson = new Gson();
                        sp.put("FIND_BANNER_JSON", (Object) gson.toJson(body));
                        ET_Find event = new ET_Find(
                                ET_Find.TASKID_SHOW_BANNER);
                        // The banner frame is shown only when there is at least one banner. The
                        // same answer goes out as showAd in an ET_Find event for other listeners.
                        if (body.getNewses() != null && body.getNewses().size() != 0) {
                            bannerFrame.setVisibility(View.VISIBLE);
                            event.showAd = true;
                        } else {
                            event.showAd = false;
                            bannerFrame.setVisibility(View.GONE);
                        }
                        EventBus.getDefault()
                                .post(event);
                        setBanners(body.getNewses());
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        if (getActivity() != null) {
                            ToastUtil.showToast(CommonApplication.getAppContext(),
                                    e.getErrorDesc());
                        }
                    }
                }, false, null);
    }

    /**
     * Stores the list first, because getBannerCovers and the slide callbacks read the field.
     */
    protected void setBanners(List<BN_HomeBanner> banners) {
        this.banners = banners;
        showBanners(getBannerCovers());
    }

    /**
     * Returns one cover URL per banner in the same order, so slide i shows banner i; a null list
     * gives an empty list.
     */
    protected List<String> getBannerCovers() {
        List<String> covers = new ArrayList<String>();
        if (banners != null) {
            for (BN_HomeBanner banner : banners) {
                covers.add(banner.getCover());
            }
        }
        return covers;
    }

    protected boolean isBannerSized;
    protected boolean bannerShown;

    protected void showBanners(List<String> covers) {
        // Reset so that the first image loaded in this new set sizes the banner area again.
        isBannerSized = false;
        // Nothing can be built once the fragment's view is gone.
        if (getView() == null) {
            return;
        }

        if (banners != null && banners.size() == covers.size()
                && banners.containsAll(covers) && bannerShown) {
            AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
        }

        bannerCovers = covers;

        // A local copy for the image callbacks, which may run after the field has changed.
        final RelativeLayout bannerRoot = this.bannerRoot;
        if (banners != null && banners.size() > 0) {
            // A fresh indicator layout is built on every call, so the old one's auto-scroll is
            // stopped before it is dropped.
            if (bannerLayout != null) {
                bannerLayout.stopAutoScroll();
                bannerLayout = null;
            }

            if (indicatorStyle == IndicatorType.AnimLine
                    || indicatorStyle == IndicatorType.CircleNew) {
                bannerLayout = new InfiniteIndicatorLayout(indicatorStyle,
                        CommonApplication.getAppContext());
            } else {
                bannerLayout = new InfiniteIndicatorLayout(
                        CommonApplication.getAppContext());
            }

            bannerLayout
                    .setIndicatorPosition(IndicatorPosition.Center_Bottom);

            int size = banners.size();
            for (int i = 0; i < size; i++) {
                DefaultSlideView sliderView = new DefaultSlideView(
                        getActivity());
                sliderView.setPlaceholderImage(R.drawable.img_default_banner);
                sliderView.setImageUrl(bannerCovers.get(i))
                        .setScaleType(BaseSlideView.ScaleType.CenterCrop)
                        .setOnSlideClickListener(new OnSlideClickListener() {

                            @Override
                            public void onSlideClick(BaseSlideView slider) {
                                onPageSelected(getSlideIndex(slider));
                            }
                        });

                bannerLayout.addSlider(sliderView);

                // The slide's position is stored in its bundle; getSlideIndex reads it back when
                // the slide is tapped.
                Bundle args = sliderView.getBundle();
                args.putInt("index", i);

                sliderView.setImageLoadCallback(new ImageLoadCallback() {

                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        try {
                            if (defaultBannerImage != null) {
                                defaultBannerImage
                                        .setVisibility(View.GONE);
                            }
                            if (bannerRoot != null) {
                                bannerRoot.setVisibility(View.VISIBLE);
                            }

                            if (bitmap != null) {
                                // The banner area is scaled to the screen width at the image's
                                // aspect ratio. For example, a 750x300 image on a 1080-wide screen
                                // gives a rate of 1.44 and a height of 432; if the activity is
                                // gone, the width falls back to 1280.
                                int bitmapWidth = bitmap.getWidth();
                                int bitmapHeight = bitmap.getHeight();
                                // 屏幕宽度
                                int screenWidth = 1280;
                                if (getActivity() != null) {
                                    screenWidth = ScreenUtil
                                            .getScreenWidth((Context) getActivity());
                                }
                                // 按屏幕宽度缩放的比例
                                float rate = screenWidth * 1.0f
                                        / bitmapWidth;
                                int height = (int) (rate * bitmapHeight);

                                // Only the first image that loads sets the size, so later slides
                                // cannot resize the area or play the animation again.
                                if (!isBannerSized) {
                                    isBannerSized = true;
                                    MarginLayoutParams params = null;
                                    // The params class has to match the parent's layout type; for
                                    // any other parent type, the size is left unchanged.
                                    if (bannerRoot.getParent() instanceof FrameLayout) {
                                        params = new FrameLayout.LayoutParams(
                                                screenWidth, height);
                                    } else if (bannerRoot.getParent() instanceof RelativeLayout) {
                                        params = new RelativeLayout.LayoutParams(
                                                screenWidth, height);
                                    } else if (bannerRoot.getParent() instanceof LinearLayout) {
                                        params = new LinearLayout.LayoutParams(
                                                screenWidth, height);
                                    }
                                    if (params != null && bannerRoot != null) {
                                        bannerRoot.setLayoutParams(params);
                                        bannerRoot
                                                .startAnimation(AnimationUtils
                                                        .loadAnimation(
                                                                getActivity(),
                                                                R.anim.scale_in));
                                    }

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });
            }

            bannerLayout.setStopScrollWhenTouch(false);

            // Only a circle indicator is styled: centered, a half-transparent white page color
            // (alpha 126 of 255) and a fill of color_05.
            if (bannerLayout.getPagerIndicator() instanceof CircleIndicator) {
                CircleIndicator indicator = (CircleIndicator) bannerLayout
                        .getPagerIndicator();
                indicator.setCentered(true);

                indicator.setPageColor(Color.argb(126, 255, 255, 255));
                indicator.setFillColor(CommonApplication.getAppContext()
                        .getResources().getColor(R.color.color_05));
                indicator.setStrokeWidth(0);

            }

            // Clears the area first so it only ever holds the current banner layout.
            bannerRoot.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            bannerRoot.addView(bannerLayout, params);

            bannerShown = true;
            // With two or more banners, the slides scroll every 5000 ms and loop; a single banner
            // neither loops nor scrolls.
            if (banners.size() > 1) {
                bannerLayout.startAutoScroll(5000);
                bannerLayout.setInfinite(true);
            } else {
                bannerLayout.setInfinite(false);
            }
        } else {
            // With no banners, the layout is stopped and dropped, and a static default image takes
            // its place.
            if (bannerLayout != null) {
                bannerLayout.stopAutoScroll();
                bannerLayout = null;
            }
            bannerRoot.removeAllViews();
            showDefaultBanner(bannerRoot);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Called with a slide index when a slide is tapped; routes by boot type with the same rule
        // as the module grid.
        if (banners != null) {
            BN_HomeBanner item = banners.get(position);
            if (item.getBootType() == 7 || item.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(),
                        item.getLink(), item.getTitle(),
                        2023, true);
            } else {
                BootRouter.openBannerTarget(getActivity(), item);
            }
        }
    }

    protected int getSlideIndex(BaseSlideView slider) {
        return (Integer) slider.getBundle().get("index");
    }

    protected List<String> bannerCovers = new ArrayList<String>();

    /**
     * Scales the default banner drawable to the screen width and stretches it to fit its view.
     */
    protected void showDefaultBanner(RelativeLayout bannerRoot) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Drawable drawable = getResources().getDrawable(
                R.drawable.img_default_banner);
        Bitmap drawableToBitmap = ImageTransformUtil.drawableToBitmap(drawable);
        drawableToBitmap = ImageTransformUtil.scaleToWidth(drawableToBitmap,
                ScreenUtil.getScreenWidth((Context) getActivity()));
        imageView.setImageBitmap(drawableToBitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerRoot.addView(imageView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll is paused while the fragment is paused and started again here.
        if (bannerLayout != null) {
            bannerLayout.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerLayout != null) {
            bannerLayout.stopAutoScroll();
        }
    }

    /**
     * Sends three requests that do not wait on each other: category modules for the grid, the
     * latest draw for the prize panel, and the banners.
     */
    protected void loadModules() {
        com.brilano.dongchidi.api.lottery.HmRequestApi.getDiscoveryCategoryBanners(
                getActivity(),
                new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
                    @Override
                    protected void _onNext(BN_HomeBannerBody t) {
                        handleModules(t);
                    }

                    protected void handleModules(BN_HomeBannerBody body) {
                        moduleAdapter.setDatas(body.getNewses());
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(),
                                e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
        // The latest draw fills the prize panel; without one the panel stays hidden.
        com.brilano.dongchidi.api.ApiRequests.fetchLotteryPrizeShow(getActivity(), new HttpSubscriber<BN_Home_Recommond>(getActivity()) {
            @Override
            protected void _onNext(BN_Home_Recommond recommond) {
                showRecommend(recommond);
            }

            @Override
            protected void _onError(BN_Exception e) {
                prizeLayout.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);
        // Modules, the draw and banners always reload together. This covers both the first load
        // and a refresh.
        loadBanners();
    }

    protected void showRecommend(BN_Home_Recommond recommond) {
        // A missing number or an ID of 0 means there is no draw to show, so the panel is hidden.
        BN_Recommond_Lottery_Number number = recommond.getNumber();
        if (number == null || number.getID() == 0) {
            prizeLayout.setVisibility(View.GONE);
        } else {
            lotteryId = number.getLotteryID();
            preId = number.getPreID() + "";
            gameName = number.getName();
            lotteryName = number.getLotteryName();
            prizeLayout.setVisibility(View.VISIBLE);
            gameNameText.setText(number.getLotteryName());
            issueText.setText(number.getPreName());
            // Lottery 3 uses six front numbers and one back number; every other lottery uses five
            // and two.
            if (lotteryId == 3) {
                showLotteryNumbers(number.getPreWinNumber(), true);
                isSpecialLottery = true;
            } else {
                showLotteryNumbers(number.getPreWinNumber(), false);
                isSpecialLottery = false;
            }
            descText.setTextColor(getResources().getColor(R.color.color_06));
            descText.setText(number.getTitle());
        }
    }

    /**
     * Picks which of the seven number views are front and back, then fills them.
     */
    protected void showLotteryNumbers(String numbers, boolean special) {
        if (special) {
            frontNumberViews = new TextView[]{randomText1, randomText2,
                    randomText3, randomText4, randomText5, randomText6};
            backNumberViews = new TextView[]{randomText7};
        } else {
            frontNumberViews = new TextView[]{randomText1, randomText2,
                    randomText3, randomText4, randomText5};
            backNumberViews = new TextView[]{randomText6, randomText7};
        }
        fillNumberViews(numbers, frontNumberViews, backNumberViews, special);
    }

    protected void fillNumberViews(String numbers, TextView[] frontViews,
                                   TextView[] backViews, boolean special) {
        // The string must contain "+" to split front from back numbers; without it the views keep
        // their old text.
        if (!numbers.contains("+")) {
            return;
        }
        // For example, "01 02 03 04 05+06 07" gives front numbers 01 to 05 and back numbers 06 and
        // 07. In the special layout, everything after "+" is kept as one back value, so "01 02 03
        // 04 05 06+07" fills views 1 to 6 and then view 7.
        String[] strs = numbers.split("\\+");
        String[] frontStrs = strs[0].split(" ");
        String[] backStrs = null;
        if (special) {
            backStrs = new String[]{strs[1]};
        } else {
            backStrs = strs[1].split(" ");
        }

        for (int i = 0; i < frontStrs.length; i++) {
            styleNumberView(true, frontViews[i]);
            String str = frontStrs[i];
            frontViews[i].setText(str);
        }

        for (int i = 0; i < backStrs.length; i++) {
            styleNumberView(false, backViews[i]);
            String str = backStrs[i];
            backViews[i].setText(str);
        }
    }

    /**
     * Front numbers get a color_06 shape and back numbers a color_07 shape, both with the same
     * shape parameters and color_05 text.
     */
    protected void styleNumberView(boolean front, TextView textView) {
        GradientDrawable drawable;
        if (front) {
            drawable = DrawableUtil.createShapeDrawable(
                    getActivity(),
                    ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06),
                    getResources().getColor(R.color.color_06), 0.5f, 16f);
            textView.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            drawable = DrawableUtil.createShapeDrawable(
                    getActivity(),
                    ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_07),
                    getResources().getColor(R.color.color_07), 0.5f, 16f);
            textView.setTextColor(getResources().getColor(R.color.color_05));
        }
        textView.setBackgroundDrawable(drawable);
    }

}
