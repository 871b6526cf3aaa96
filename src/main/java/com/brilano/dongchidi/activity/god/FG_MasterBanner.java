/*
 * Loads a list of banners from the server and shows their cover images as a swiping banner,
 * opening a banner's target when its page is selected. loadBanners fetches the list and setBanners
 * stores it. setBanners then hands the cover URLs to updateBanners, which rebuilds an
 * InfiniteIndicatorLayout with one slide per banner inside rlScrlooView and sizes that container
 * to the first image that loads. Over EventBus it posts a refresh-complete event once per load and
 * a banner-data event saying whether banners exist. It registers on the bus in onCreate and
 * reloads on a TASKID_REFRESH_4DI event.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomeMasterSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大神推荐轮播图
 */

public class FG_MasterBanner extends FG_BannerBase implements FG_BannerBase.OnBannerPageListener {

    /**
     * Kept in the same order as the slides and cover URLs, so a page position indexes straight
     * into it.
     */
    private List<BN_HomeBanner> banners = new ArrayList<BN_HomeBanner>();

    // Whether this load has already posted its refresh-complete event
    protected boolean refreshCompleteSent;

    /**
     * Unregistering first keeps a repeated call from registering twice, which EventBus rejects
     * with an exception; passing false changes nothing.
     */
    public void setEventBusEnabled(boolean eventBusEnabled) {
        if (eventBusEnabled) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEventBusEnabled(true);

        autoScroll = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener and indicator mode are set before loadBanners, so updateBanners, which runs
        // when the response arrives, builds the AnimLine indicator.
        setPageListener(this);
        indicatorMode = InfiniteIndicatorLayout.IndicatorType.AnimLine;

        loadBanners();
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        if (banners != null) {
            // position is expected to be a valid index into banners, which holds one entry per
            // slide.
            BN_HomeBanner banner = banners.get(position);
            // Boot types 7 and 0 open the banner link as an H5 page with its title; every other
            // type goes to BootRouter.
            if (banner.getBootType() == 7 || banner.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
            } else {
                BootRouter.openBannerTarget(getActivity(), banner);
            }
        }
    }

    protected List<String> getCoverUrls() {
        // Builds one cover URL per banner in list order; a null list yields an empty list rather
        // than null.
        List<String> result = new ArrayList<String>();
        if (banners != null) {
            for (BN_HomeBanner banner : banners) {
                result.add(banner.getCover());
            }
        }
        return result;
    }

    protected void setBanners(List<BN_HomeBanner> banners) {
        // The refresh-complete event is posted before the new banners are shown;
        // notifyRefreshComplete does nothing if it was already sent for this load.
        notifyRefreshComplete();
        this.banners = banners;
        updateBanners(getCoverUrls());
    }

    @Override
    protected void updateBanners(List<String> urls) {
        // Resetting isLoadingImage lets the first image loaded in the new layout resize the
        // container again.
        isLoadingImage = false;
        // Nothing is built while the fragment has no view, for example after onDestroyView.
        if (getView() == null) {
            return;
        }

        // An unchanged URL list is only logged; the layout is still rebuilt below.
        if (imageUrls != null && imageUrls.size() == urls.size() && imageUrls.containsAll(urls) && bannerLoaded) {
            AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
        }
        this.imageUrls = urls;
        final RelativeLayout scrollLayout = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
        if (banners != null && banners.size() > 0) {

            // The old layout's auto-scroll is stopped before it is replaced, so it does not keep
            // running.
            if (bannerLayout != null) {
                bannerLayout.stopAutoScroll();
                bannerLayout = null;
            }

            // Only the AnimLine and CircleNew modes are passed to the constructor; any other mode
            // uses its default.
            if (indicatorMode == InfiniteIndicatorLayout.IndicatorType.AnimLine || indicatorMode == InfiniteIndicatorLayout.IndicatorType.CircleNew) {
                bannerLayout = new InfiniteIndicatorLayout(indicatorMode, CommonApplication.getAppContext());
            } else {
                bannerLayout = new InfiniteIndicatorLayout(CommonApplication.getAppContext());
            }

            bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
            for (int i = 0, size = banners.size(); i < size; i++) {
                DefaultSlideView sliderView = new DefaultSlideView(getActivity());
                sliderView.setPlaceholderImage(
                        useAltPlaceholder ?
                                R.drawable.bg_nomal_two : R.drawable.img_default_banner);
                // imageUrls.get(i) relies on urls matching banners in size and order, which
                // getCoverUrls provides when called from setBanners.
                sliderView.setImageUrl(this.imageUrls.get(i))
                        .setScaleType(BaseSlideView.ScaleType.CenterCrop)
                        .setOnSlideClickListener(this);
                bannerLayout.addSlider(sliderView);

                // The slide's bundle records its index in the banner list.
                sliderView.getBundle().putInt("index", i);
                sliderView.setImageLoadCallback(new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        try {
                            if (defaultImage != null) {
                                defaultImage.setVisibility(View.GONE);
                            }
                            if (scrollLayout != null) {
                                scrollLayout.setVisibility(View.VISIBLE);
                            }
                            if (bitmap != null) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                int screenWidth = 1280;
                                if (getActivity() != null) {
                                    screenWidth = ScreenUtil.getScreenWidth((Context) getActivity());
                                }
                                // Scale the banner height to the screen width, keeping the image ratio
                                float s = screenWidth * 1.0f / w;
                                // For example, a 750 by 300 image on a 1080-pixel screen gives s =
                                // 1.44 and a height of 432; without an activity the width falls
                                // back to 1280.
                                int height = (int) (s * h);
                                ViewGroup.MarginLayoutParams params = null;
                                // Only the first successful load after a rebuild resizes and
                                // animates the container, because isLoadingImage then stays true
                                // until the next updateBanners.
                                if (!isLoadingImage) {
                                    isLoadingImage = true;
                                    // The layout params class must match the parent's type; for
                                    // any other parent params stays null and the size is left
                                    // unchanged.
                                    if (scrollLayout.getParent() instanceof FrameLayout) {
                                        params = new FrameLayout.LayoutParams(screenWidth, height);
                                    } else if (scrollLayout.getParent() instanceof RelativeLayout) {
                                        params = new RelativeLayout.LayoutParams(screenWidth, height);
                                    } else if (scrollLayout.getParent() instanceof LinearLayout) {
                                        params = new LinearLayout.LayoutParams(screenWidth, height);
                                    }
                                    if (params != null && scrollLayout != null) {
                                        scrollLayout.setLayoutParams(params);
                                        scrollLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in));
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

            // The circle styling applies only if the layout's indicator is a CircleIndicator.
            if (bannerLayout.getPagerIndicator() instanceof CircleIndicator) {
                CircleIndicator circleIndicator = (CircleIndicator) bannerLayout.getPagerIndicator();
                circleIndicator.setCentered(true);
                circleIndicator.setPageColor(Color.argb(126, 255, 255, 255));
                circleIndicator.setFillColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_05));
                circleIndicator.setStrokeWidth(0);
            }

            // The new layout replaces whatever the container held, including a placeholder from an
            // earlier empty load.
            scrollLayout.removeAllViews();
            scrollLayout.addView(bannerLayout);

            bannerLoaded = true;
            // A single banner neither auto-scrolls nor wraps around; two or more scroll every
            // interval and loop.
            if (banners.size() > 1) {
                bannerLayout.startAutoScroll(interval);
                bannerLayout.setInfinite(true);
            } else {
                bannerLayout.setInfinite(false);
            }
        } else {
            // A null or empty banner list releases the old layout and shows the placeholder alone.
            if (bannerLayout != null) {
                bannerLayout.stopAutoScroll();
                bannerLayout = null;
            }
            scrollLayout.removeAllViews();
            showPlaceholder(scrollLayout);
        }
    }

    protected void loadBanners() {
        // Reset so that this load posts its refresh-complete event exactly once, from either
        // setBanners or the error path.
        refreshCompleteSent = false;
        HmRequestApi.getMasterBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBannerBody data = (BN_HomeBannerBody) o;
                onBannersLoaded(data);
            }

            protected void onBannersLoaded(BN_HomeBannerBody data) {
                setBanners(data.getNewses());
                ET_HomeMasterSpecailLogic earlyLogic = new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic.TASKID_BANNER_DATA);
                // rootView is hidden when the list is null or empty, and the posted event carries
                // the same result in showBanner.
                if (data.getNewses() == null || data.getNewses().size() == 0) {
                    rootView.setVisibility(View.GONE);
                    earlyLogic.showBanner = false;
                } else {
                    rootView.setVisibility(View.VISIBLE);
                    earlyLogic.showBanner = true;
                }
                EventBus.getDefault().post(earlyLogic);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // A failed load still posts refresh-complete, so each load posts it whether or not
                // it succeeds, and the error description is shown as a toast.
                notifyRefreshComplete();
                ToastUtil.showToast(getActivity(), exception.getErrorDesc());
            }
        },false,null);
    }

    // Posts the refresh-complete event only once per load
    protected void notifyRefreshComplete() {
        if (!refreshCompleteSent) {
            EventBus.getDefault().post(new ET_HomeMasterSpecailLogic(ET_HomeMasterSpecailLogic.TASKID_BANNERREFRESH_COMPLETE));
            refreshCompleteSent = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BannerSpecialLogic specialLogic) {
        // Runs on the main thread; any other taskId is ignored.
        if (specialLogic.taskId == ET_BannerSpecialLogic.TASKID_REFRESH_4DI) {
            loadBanners();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusRegistry.unregister(this);
    }
}
