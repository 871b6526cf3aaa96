/*
 * Shows a list of BN_Op entries as an auto-scrolling image carousel and opens their BootRouter
 * targets. setBannerOps posts a one-time refresh-complete event, stores the ops and passes their
 * cover urls to updateBanners. updateBanners then replaces the InfiniteIndicatorLayout in
 * rlScrlooView with one DefaultSlideView per url. When a slide image loads, the container is
 * resized to the screen width at the image's aspect ratio. Subclasses feed in ops from EventBus
 * events and clear refreshPosted first.
 */
package com.brilano.dongchidi.activity.chi.home.banner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_HomeBannerBase extends FG_BannerBase implements FG_BannerBase.OnBannerPageListener{
	/**显示位置*/
	protected InfiniteIndicatorLayout.IndicatorPosition indicatorPosition = InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom;
	protected List<BN_Op> ops = new ArrayList<BN_Op>();
	/** Set once the refresh-complete event is posted; see postRefreshComplete. */
	protected boolean refreshPosted;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		indicatorMode = InfiniteIndicatorLayout.IndicatorType.AnimLine;
		// The AnimLine mode set here makes updateBanners use the mode-aware
		// InfiniteIndicatorLayout constructor.
		setPageListener(this);
		return v;
	}
	
	@Override
	public void onPageSelected(int position) {
		if(ops != null){
			// Uses position directly as an index into ops and opens that op's BootRouter target.
			BN_Op op = ops.get(position);
			BootRouter.openBootTarget(getActivity(), op, false, null,null);
		}
	}
	
	protected List<String> getCoverUrls(){
		List<String> imageUrls = new ArrayList<String>();
		if(ops != null){
			for(BN_Op op : ops){
				// Adds one url per op in list order, so slide i maps to ops.get(i). A null ops
				// list yields an empty list, which updateBanners treats as having no banners.
				imageUrls.add(op.getCover());
			}
		}
		return imageUrls;
	}
	
	protected void setBannerOps(List<BN_Op> ops){
		// Posts before the new ops are shown. After the first post this does nothing until a
		// subclass resets refreshPosted.
		postRefreshComplete();
		this.ops = ops;
		updateBanners(getCoverUrls());
	}
	
	@Override
	protected void updateBanners(final List<String> imageUrls) {
		// Cleared on every rebuild so the first image loaded for the new slides can resize the
		// container once.
		isLoadingImage = false;
		// Without an inflated view there is no container to build into, so the call returns
		// without storing the urls.
		if(getView() == null)
			return;
		// An unchanged set of urls only produces a debug log; the carousel is still rebuilt below.
		if(this.imageUrls != null && this.imageUrls.size() == imageUrls.size() && this.imageUrls.containsAll(imageUrls) && bannerLoaded){
			AppLogger.debug("###########RRRRRRRR BANNER NOT CHANGED");
		}
		this.imageUrls = imageUrls;
		final RelativeLayout container = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
		// Null or empty urls release the old bannerLayout and show the placeholder alone.
		if(this.imageUrls == null || this.imageUrls.size() <= 0){
			if(bannerLayout != null){
				bannerLayout.stopAutoScroll();
				bannerLayout = null;
			}
			container.removeAllViews();
			showPlaceholder(container);
			return;
		}
		if(bannerLayout != null){
			bannerLayout.stopAutoScroll();
			bannerLayout = null;
		}
		if(indicatorMode == InfiniteIndicatorLayout.IndicatorType.AnimLine || indicatorMode == InfiniteIndicatorLayout.IndicatorType.CircleNew){
			bannerLayout = new InfiniteIndicatorLayout(indicatorMode, CommonApplication.getAppContext());
		}else{
			bannerLayout = new InfiniteIndicatorLayout(CommonApplication.getAppContext());
		}
		bannerLayout.setIndicatorPosition(indicatorPosition);
		int length = this.imageUrls.size();
		for (int i = 0; i < length; i++) {
			final DefaultSlideView localView = new DefaultSlideView(getActivity());
			localView.setPlaceholderImage(useAltPlaceholder ? R.drawable.bg_nomal_two : R.drawable.img_default_banner);
			localView.setImageUrl(this.imageUrls.get(i)).setScaleType(BaseSlideView.ScaleType.CenterCrop)
					.setOnSlideClickListener(this);
			bannerLayout.addSlider(localView);
			localView.getBundle().putInt("index", i);
			localView.setImageLoadCallback(new ImageLoadCallback() {
				
				@Override
				public void onLoadComplete(Bitmap bitmap) {
					try {
						if(defaultImage != null)
							defaultImage.setVisibility(View.GONE);
						if(container != null)
							container.setVisibility(View.VISIBLE);
						if(bitmap != null){
							int w = bitmap.getWidth();
							int h = bitmap.getHeight();
							int dstW = 1280; 
							if(getActivity() != null){
								dstW = ScreenUtil.getScreenWidth(getActivity());					
							}
							// Keeps the image's aspect ratio at screen width. For example, a
							// 640x320 bitmap on a 1080-pixel screen gives dstH = 1080/640*320 =
							// 540. The width 1280 is used when the fragment has no activity.
							int dstH = (int) ((dstW * 1.0f / w) * h);
							// Only the first successful load after a rebuild resizes and animates
							// the container; loads for later slides return here.
							if(isLoadingImage)return;
							isLoadingImage = true;
							ViewGroup.MarginLayoutParams lp = null;
							// The layout params type must match the container's parent. For any
							// other parent type lp stays null and the size is left unchanged.
							if(container.getParent() instanceof FrameLayout){
								lp = new FrameLayout.LayoutParams(dstW, dstH);
							}else if(container.getParent() instanceof RelativeLayout){
								lp = new RelativeLayout.LayoutParams(dstW, dstH);
							}else if(container.getParent() instanceof LinearLayout){
								lp = new LinearLayout.LayoutParams(dstW, dstH);
							}
							
							if(lp != null && container != null){
								container.setLayoutParams(lp);
								Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in);
								container.startAnimation(anim);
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
		//设置indicator颜色
		if(bannerLayout.getPagerIndicator() instanceof CircleIndicator){
			CircleIndicator indicator = (CircleIndicator) bannerLayout.getPagerIndicator();
			//设置indicator样式
			indicator.setCentered(true);
			indicator.setPageColor(Color.argb(126, 255, 255, 255));
			indicator.setFillColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_05));
			indicator.setStrokeWidth(0);
		}
		container.removeAllViews();
		container.addView(bannerLayout);
		bannerLoaded = true;
		
		// Auto scroll and infinite paging are turned on only for two or more slides; a single
		// slide stays still.
		if(this.imageUrls.size() > 1){
			bannerLayout.startAutoScroll(interval);
			bannerLayout.setInfinite(true);
		}else{
			bannerLayout.setInfinite(false);
		}
	}
	
	protected void postRefreshComplete(){
		// Posts TASKID_BANNERREFRESH_COMPLETE at most once each time refreshPosted is reset, so a
		// refresh followed by a load-finish event posts it only once.
		if(!refreshPosted){
			EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE));
			refreshPosted = true;
		}
	}
}
