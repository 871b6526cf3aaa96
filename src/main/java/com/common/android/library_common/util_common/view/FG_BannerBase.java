/*
 * Fragment that shows an auto-scrolling image banner. onCreateView inflates the layout and sets a
 * placeholder image. A subclass then calls updateBanners with image URLs, which rebuilds an
 * InfiniteIndicatorLayout with one slide per URL, or shows a scaled placeholder when the list is
 * empty. The first slide image to load hides the placeholder and resizes the container to screen
 * width while keeping that image's aspect ratio. Slide taps report the slide's index to
 * OnBannerPageListener, and onPause and onResume stop and restart auto-scroll.
 */
package com.common.android.library_common.util_common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.OnInfiniteSelectListener;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_common.R;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.image.ImageTransformUtil;
import com.common.android.library_common.util_ui.FG_Base;
import com.common.android.library_imageloader.ImageLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class FG_BannerBase extends FG_Base implements OnInfiniteSelectListener, BaseSlideView.OnSlideClickListener {


    /**
     * Only AnimLine and CircleNew are passed to the layout constructor; any other value gets the
     * layout's default indicator.
     */
    protected InfiniteIndicatorLayout.IndicatorType indicatorMode = InfiniteIndicatorLayout.IndicatorType.Default;
    /**
     * Milliseconds between pages, so 5000 is five seconds; used only when there is more than one
     * image.
     */
    protected int interval = 5000;//广告轮播间隔

    protected List<String> imageUrls = new ArrayList<String>();//广告图片地址列表

    protected boolean isBannerEmpty = false;//是否没有广告

    protected View rootView;
    /**
     * When true, bg_nomal_two replaces img_default_banner in the default image, the slide
     * placeholders and the empty-list placeholder.
     */
    protected boolean useAltPlaceholder = false;
    /**
     * Reset by each updateBanners call and set by the first onLoaded, so only one bitmap per
     * rebuild resizes the container.
     */
    protected boolean isLoadingImage = false;
    protected InfiniteIndicatorLayout bannerLayout;
    protected ImageView defaultImage;
    /**
     * Gates only the stop and restart in onPause and onResume; updateBanners starts scrolling
     * regardless of it.
     */
    protected boolean autoScroll = true;
    /**
     * Set once slides are attached; it only feeds the unchanged-banner debug log.
     */
    protected boolean bannerLoaded;
    /**
     * PRODCUT_DETAIL forces the bg_nomal_two placeholder whatever useAltPlaceholder says, except
     * in showPlaceholder.
     */
    protected BannerStyle bannerStyle = BannerStyle.NORMAL_GOOD;

    public void setPageListener(OnBannerPageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * When null, slide taps are ignored.
     */
    protected OnBannerPageListener pageListener;

    public interface OnBannerPageListener {
        public void onPageSelected(int index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned here must contain default_banner_img and rlScrlooView, because both
        // are looked up by id.
        rootView = createBannerView(inflater, container);
        defaultImage = (ImageView) rootView.findViewById(R.id.default_banner_img);
        if (bannerStyle == BannerStyle.PRODCUT_DETAIL) {
            defaultImage.setImageResource(R.drawable.bg_nomal_two);
        } else {
            if (useAltPlaceholder) {
                defaultImage.setImageResource(R.drawable.bg_nomal_two);
            } else {
                defaultImage.setImageResource(R.drawable.img_default_banner);
            }
        }
        RelativeLayout bannerContainer = (RelativeLayout) rootView.findViewById(R.id.rlScrlooView);
        bannerContainer.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        return rootView;
    }

    /**
     * Override to supply a different layout that keeps the same two ids.
     */
    protected View createBannerView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fg_banner, container, false);
    }


    @Override
    public void onSlideClick(BaseSlideView slider) {
        if (pageListener != null) {

            pageListener.onPageSelected(this.getPageIndex(slider));
        }
    }

    protected int getPageIndex(BaseSlideView slider) {
        // Reads the 0-based position that updateBanners stored under "index" when it built the
        // slide.
        return (int) slider.getBundle().get("index");

    }

    @Override
    public void onPause() {
        super.onPause();
        // 程序切入后台，停止轮播
        if (bannerLayout != null && autoScroll) {

            bannerLayout.stopAutoScroll();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerLayout != null && autoScroll) {
            bannerLayout.startAutoScroll();
        }

    }

    /**
     * Does nothing, not even store the list, while the fragment has no view. bannerImages must be
     * non-null, because its size is read.
     */
    protected void updateBanners(List<String> bannerImages) {
        isLoadingImage = false;
        if (getView() != null) {
            // Only logs an unchanged list; the banner is still rebuilt below.
            if (imageUrls != null && imageUrls.size() == bannerImages.size() && imageUrls.containsAll(bannerImages) && bannerLoaded) {
                AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
            }
            // The caller's list is kept by reference, not copied.
            imageUrls = bannerImages;
            Log.i("prodcutbanners", "" + imageUrls.size());
            final RelativeLayout bannerContainer = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
            if (imageUrls != null && imageUrls.size() > 0) {
                if (bannerLayout != null) {
                    bannerLayout.stopAutoScroll();
                    bannerLayout = null;
                }
                if (indicatorMode == InfiniteIndicatorLayout.IndicatorType.AnimLine || indicatorMode == InfiniteIndicatorLayout.IndicatorType.CircleNew) {
                    bannerLayout = new InfiniteIndicatorLayout(indicatorMode, CommonApplication.getAppContext());
                } else {
                    bannerLayout = new InfiniteIndicatorLayout(CommonApplication.getAppContext());
                }

                bannerLayout.setInfiniteIndicatorSelect(this);
                bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
                final int n = imageUrls.size();
                for (int i = 0; i < n; i++) {

                    final DefaultSlideView slideView = new DefaultSlideView(getActivity());
                    if (bannerStyle == BannerStyle.PRODCUT_DETAIL) {
                        slideView.setPlaceholderImage(R.drawable.bg_nomal_two);
                    } else {
                        if (useAltPlaceholder) {
                            slideView.setPlaceholderImage(R.drawable.bg_nomal_two);
                        } else {
                            slideView.setPlaceholderImage(R.drawable.img_default_banner);
                        }
                    }
                    slideView.setImageUrl(imageUrls.get(i)).setScaleType(BaseSlideView.ScaleType.CenterCrop)
                            .setOnSlideClickListener(this);
                    bannerLayout.addSlider(slideView);
                    // This index is what getPageIndex later returns to the page listener.
                    Bundle bd = slideView.getBundle();
                    bd.putInt("index", i);
                    slideView.setImageLoadCallback(new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            // The check spans all slides of this rebuild, so whichever image loads
                            // first sets the banner height.
                            if (!isLoadingImage) {
                                isLoadingImage = true;
                                if (defaultImage != null) {
                                    defaultImage.setVisibility(View.GONE);
                                }

                                if (bannerContainer != null) {
                                    bannerContainer.setVisibility(View.VISIBLE);
                                }
                                if (bitmap != null) {
                                    int dw = bitmap.getWidth();
                                    int dh = bitmap.getHeight();

                                    // 1280 is used as the width only when the fragment is not
                                    // attached to an activity.
                                    int width_ratio = 1280;
                                    if (getActivity() != null) {
                                        width_ratio = ScreenUtil.getScreenWidth((Context) getActivity());
                                    }

                                    // Example: a 1080-wide screen and a 750x300 bitmap give a
                                    // ratio of 1.44 and a height of (int)(1.44*300) = 432.
                                    float ratio = width_ratio * 1.0f / dw;

                                    int finalHeight = 0;
                                    finalHeight = (int) (ratio * dh);
                                    ViewGroup.MarginLayoutParams lp2 = null;
                                    // The params class must match the container's parent. For any
                                    // other parent type the size is left alone and the scale-in
                                    // animation is skipped.
                                    if (bannerContainer.getParent() instanceof FrameLayout) {
                                        lp2 = new FrameLayout.LayoutParams(width_ratio, finalHeight);
                                    } else if (bannerContainer.getParent() instanceof RelativeLayout) {
                                        lp2 = new RelativeLayout.LayoutParams(width_ratio, finalHeight);
                                    } else if (bannerContainer.getParent() instanceof LinearLayout) {
                                        lp2 = new LinearLayout.LayoutParams(width_ratio, finalHeight);
                                    }
                                    if (lp2 != null) {
                                        bannerContainer.setLayoutParams(lp2);
                                        bannerContainer.startAnimation(AnimationUtils.loadAnimation(bannerContainer.getContext(), R.anim.scale_in));
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }


                // False keeps auto-scroll running while the user touches the banner.
                bannerLayout.setStopScrollWhenTouch(false);

                // The styling applies only when the layout's indicator is a CircleIndicator.
                if (bannerLayout.getPagerIndicator() instanceof CircleIndicator) {
                    CircleIndicator indicator = (CircleIndicator) bannerLayout.getPagerIndicator();
                    indicator.setCentered(false);
                    indicator.setPageColor(Color.argb(126, 255, 255, 255));
                    indicator.setFillColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_05));
                    indicator.setStrokeWidth(0);
                }
                // Clears the previous layout or placeholder before the new layout is attached.
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerLayout);
                bannerLoaded = true;
                // With one image there is no auto-scroll and no wrap-around; two or more images
                // scroll every interval and loop.
                if (imageUrls.size() > 1) {
                    bannerLayout.startAutoScroll(interval);
                    bannerLayout.setInfinite(true);
                } else {
                    bannerLayout.setInfinite(false);
                }
            } else {
                // An empty list stops and drops any old layout and shows the static placeholder
                // instead.
                if (bannerLayout != null) {
                    bannerLayout.stopAutoScroll();
                    bannerLayout = null;
                }
                bannerContainer.removeAllViews();
                showPlaceholder(bannerContainer);
            }
        }

    }


    /**
     * Scales the placeholder drawable to the screen width, then stretches it with FIT_XY into a
     * full-width view of wrap-content height.
     */
    protected void showPlaceholder(RelativeLayout bannerRoot) {
        final ImageView placeholder = new ImageView(getActivity());
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        placeholder.setLayoutParams(lp2);
        Bitmap bm = ImageTransformUtil.drawableToBitmap(getResources().getDrawable(useAltPlaceholder ? R.drawable.bg_nomal_two : R.drawable.img_default_banner));
        Bitmap scaledImg = ImageTransformUtil.scaleToWidth(bm, ScreenUtil.getScreenWidth((Context) getActivity()));
        placeholder.setImageBitmap(scaledImg);
        placeholder.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerRoot.addView(placeholder);
    }

    @Override
    public void onInfiniteSelect(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from BusRegistry once its view is destroyed.
        BusRegistry.unregister(this);
    }
}
