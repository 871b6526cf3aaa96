/*
 * Shows a product detail screen. onCreateView runs initViews, which reads productId from the
 * arguments and attaches a banner child fragment and a rich-text child fragment for the H5 details
 * page. loadProductDetail then fetches the product and fills in its title, subtitle, video cover
 * and banner images. showProduct also sets up wv_product_content and sizes it to fit its page:
 * when loading reaches 100, resizeTask runs JavaScript that reports the document height back
 * through ProductJsBridge, and the bridge resets the WebView's layout height. Event-bus events and
 * clicks switch between the video cover and the player container.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductBanner;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.h5.droidplugin.WebViewReflect;
import com.brilano.dongchidi.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.ui.FG_ProductPlayVod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_TuanProductDetail extends FG_Tab {

	/**
	 * Read from the "productId" argument in initViews and left at 0 when there are no arguments.
	 * Both the detail request and the rich-text URL use it.
	 */
	protected int productId;
	/**
	 * Builds the argument bundle this fragment expects. The key must match the one initViews
	 * reads.
	 */
	public static Bundle createBundle4(final int productId) {
		final Bundle args = new Bundle();
		args.putInt("productId", productId);
		return args;
	}

	@BindView(R.id.root_scrollview)
	XScrollView rootScrollView;
	@BindView(R.id.fl_banner)
	FrameLayout bannerLayout;
	@BindView(R.id.iv_top_product_status)
	ImageView iv_top_product_status;
	@BindView(R.id.tv_product_title)
	TextView tv_product_title;
	@BindView(R.id.tv_product_subtitle)
	TextView tv_product_subtitle;
	@BindView(R.id.wv_product_content)
	WebView wv_product_content;
	@BindView(R.id.ll_video)
	LinearLayout ll_video;
	@BindView(R.id.iv_video)
	ImageView iv_video;

	/**
	 * Created in initViews, so it already exists when showProduct hands it image URLs.
	 */
	FG_ProductBanner bannerFragment;
	/**
	 * Created only when the loaded product has a video URL.
	 */
	FG_ProductPlayVod videoFragment;
	/**
	 * Set when the detail request succeeds and null until then.
	 */
	protected BN_ProductObj product;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on event-bus use, which onEventMainThread depends on.
		setNeedEventBus(true);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final View view = addChildView(bindView(R.layout.fg_tuan_product_detail, container), "");
		
		// initViews must run before loadProductDetail, because it reads productId and creates
		// bannerFragment, and the request and its result both use them.
		initViews();
		
		loadProductDetail();
		
		return view;
	}
	
	private void loadProductDetail() {

		// Fetches the product by productId. On success the result is cast to BN_ProductObj and
		// bound; on failure the error description is shown as a toast.
		ApiRequests.fetchProductDetail(getActivity(), productId, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				final BN_ProductObj product = (BN_ProductObj)o;
				bindProduct(product);
			}

			protected void bindProduct(final BN_ProductObj product) {
				// Kept on the fragment so that the banner-position event can check the video URL
				// later.
				FG_TuanProductDetail.this.product = product;
				final String productName = product.getName();
				tv_product_title.setText(productName);
				iv_top_product_status.setVisibility(View.GONE);
				final GradientDrawable drawable = DrawableUtil.createShapeDrawable(FG_TuanProductDetail.this.getActivity(), ShapeType.RECTANGLE, FG_TuanProductDetail.this.getResources().getColor(R.color.color_11), FG_TuanProductDetail.this.getResources().getColor(R.color.color_11), 0, 2);
				tv_product_subtitle.setBackgroundDrawable(drawable);
				tv_product_subtitle.setText(product.getRemark());
				// A null or empty remark hides the subtitle rather than showing an empty box.
				if (TextUtils.isEmpty(product.getRemark())) {
					tv_product_subtitle.setVisibility(View.GONE);
				} else {
					tv_product_subtitle.setVisibility(View.VISIBLE);
				}
				
				FG_TuanProductDetail.this.showProduct(product);
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}
	
	private void initViews() {
		rootScrollView.setPullRefreshEnable(false);
		rootScrollView.setPullLoadEnable(true);
		
		// The video container is one full screen tall.
		final FrameLayout.LayoutParams paramVideo = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ScreenUtil.getScreenHeight((Context) getActivity()));
		ll_video.setLayoutParams(paramVideo);
		
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		bannerFragment = new FG_ProductBanner();
		fragmentTransaction.replace(R.id.fl_banner, bannerFragment);
		// A commit that allows state loss lets the child fragment attach even after the instance
		// state has been saved.
		fragmentTransaction.commitAllowingStateLoss();
		
		final Bundle bundle = getArguments();
		if (bundle != null) {
			productId= bundle.getInt("productId");
		}
		
		FragmentTransaction fragmentTransaction2 = getChildFragmentManager().beginTransaction();
		FG_ProductRichTextDetail richTextFragment = new FG_ProductRichTextDetail();
		// The URL is the H5 domain plus "details/" plus the id, so id 42 gives H5_DOMAIN_API +
		// "details/42". This is why productId is read before this line.
		richTextFragment.setArguments(FG_ProductRichTextDetail.createNoTitleBundle(AppConstants.H5_DOMAIN_API+"details/"+productId, ""));
		fragmentTransaction2.replace(R.id.ll_product_rich_text, richTextFragment);
		fragmentTransaction2.commitAllowingStateLoss();
		
		// Load-more stays enabled, but it is stopped at once and marked as having no more data.
		rootScrollView.stopLoadMore();
		rootScrollView.setNoMoreData(true);

		// Stores the banner's height in bannerHeight after every layout pass.
		bannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				bannerHeight = bannerLayout.getHeight();
			}
		});
	}
	
	/**
	 * Fills in the video, banner and WebView parts from a loaded product.
	 */
	protected void showProduct(final BN_ProductObj product) {
		// With a video URL the player fragment is attached but its container stays hidden. Only
		// the iv_video cover shows until it is tapped (see onClick).
		if (!TextUtils.isEmpty(product.getVideoUrl())) {
			FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
			videoFragment = new FG_ProductPlayVod();
			videoFragment.setArguments(FG_ProductPlayVod.createBundle(product.getVideoUrl()));
			fragmentTransaction.replace(R.id.ll_video, videoFragment);
			fragmentTransaction.commitAllowingStateLoss();
			
			ll_video.setVisibility(View.GONE);
			iv_video.setVisibility(View.VISIBLE);
		} else {
			ll_video.setVisibility(View.GONE);
			iv_video.setVisibility(View.GONE);
		}
		
		final ProductBanners productBanners = new ProductBanners();

		final List<BN_ProductBanner> productBanner = new ArrayList<>();
		productBanners.setBody(productBanner);
		// With no image URLs the banner is hidden and the list stays empty, so the banner fragment
		// receives an empty URL list.
		if (TextUtils.isEmpty(product.getImgUrls())) {
			bannerLayout.setVisibility(View.GONE);
		} else {
			bannerLayout.setVisibility(View.VISIBLE);
			String imgs = product.getImgUrls();
			// Each comma-separated URL becomes one type-0 entry, so "a.jpg,b.jpg" gives two
			// entries. String.split drops trailing empty strings, so "a.jpg," gives one entry.
			if (imgs.contains(",")) {
				String[] paths = imgs.split(",");
				for (int i=0; i<paths.length; i++) {
					final BN_ProductBanner banner = new BN_ProductBanner();
					banner.setImg(paths[i]);
					banner.setType(0);
					productBanner.add(banner);
					Log.i("imgs", paths[i]);
				}
			} else {
				final BN_ProductBanner banner = new BN_ProductBanner();
				banner.setImg(imgs);
				banner.setType(0);
				productBanner.add(banner);
			}
		}
		
		// The banner fragment receives only the image URLs.
		final ArrayList<String> list = new ArrayList<>();
		for(BN_ProductBanner strs: productBanner){
			list.add(strs.getImg());
		}
		bannerFragment.setImageUrls(list);
		
		wv_product_content.setVerticalScrollbarOverlay(true);
		final WebSettings webSettings = wv_product_content.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		// Exposes ProductJsBridge to page JavaScript under the name that resizeTask calls.
		wv_product_content.addJavascriptInterface(new ProductJsBridge(getActivity()), "myInterfaceName");
		
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);/*support open new window*/
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		
		//设置User-Agent
		webSettings.setUserAgentString("tdlovedouappAndroid");
		
		// 开启数据库
		webSettings.setDatabaseEnabled(true);
		// The WebView database goes in the app-private "database" directory.
		String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
		webSettings.setDatabasePath(dir);
		
		// 开启Dom存储
		webSettings.setDomStorageEnabled(true);
		// The app cache path is the "qzapp" folder under external storage.
		String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qzapp";
		webSettings.setAppCachePath(cacheDirPath);
		// 开启Application Cache功能
		webSettings.setAppCacheEnabled(true);
		
		// 开启DOM storage API 功能
		WebViewReflect.setDomStorage(webSettings);

		// 开启地理定位
		WebViewReflect.setGeolocationEnabled(webSettings, true);
		
		// When progress reaches 100, resizeTask is posted to run 500 ms later, and it then reads
		// the page height.
		wv_product_content.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					try {
						handler.postDelayed(resizeTask, 500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});
		
		// Every navigation loads in this same WebView; returning true skips the default handling.
		wv_product_content.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        view.loadUrl(url);
		        return true;
		    }
		    
		    @Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
					SslError error) {
				super.onReceivedSslError(view, handler, error);
			}
		    
		    @Override
			public void onPageFinished(WebView view, String url) {
		    	super.onPageFinished(view, url);
			}
		});
		
		// Scrolls the outer scroll view back to the top 400 ms later.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				rootScrollView.scrollTo(0, 0);
			}
		};
		handler.postDelayed(runnable, 400);
	}
	
	/**
	 * Asks the page for its document scrollHeight and passes that value to the bridge's resize.
	 */
	Runnable resizeTask = new Runnable() {
		@Override
		public void run() {
			wv_product_content.loadUrl("javascript:myInterfaceName.resize(document.documentElement.scrollHeight)");
		}
	};
	
	/**
	 * js调用App get页面高度并重新设置高度
	 */
	public class ProductJsBridge {

		Context context;

		ProductJsBridge(Context ctx) {
			context = ctx;
		}

		/**
		 * Page JavaScript calls this on a WebView background thread, so the layout change is
		 * posted to the UI thread. The reported height is scaled by screen density, so 1200 at
		 * density 2.0 gives 2400 px, and the width is the full screen width.
		 */
		@JavascriptInterface
		public void resize(final float height) {

			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					wv_product_content.setLayoutParams(new LinearLayout.LayoutParams(
									getResources().getDisplayMetrics().widthPixels,
									(int)(height * getResources()
											.getDisplayMetrics().density)));
				}
			};
			getActivity().runOnUiThread(runnable);
		}
	}
	
	/**
	 * Back finishes the host activity, and tapping the video cover shows the player container.
	 */
	@OnClick({R.id.iv_product_back, R.id.iv_video})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_product_back:
			finishActivity();
			break;
		case R.id.iv_video:
			ll_video.setVisibility(View.VISIBLE);
		    break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the navigation history and the cache, including its disk files.
		if (wv_product_content != null) {
			wv_product_content.clearHistory();
			wv_product_content.clearCache(true);
		}
	}

	/**
	 * Logout-video-mode hides the player and shows the cover again. A banner-position change shows
	 * the cover only on the first slide, and only when the product has a video.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final ET_ProductSpecialLogic event) {
		if (event.taskId == ET_ProductSpecialLogic.TASKID_LOGOUT_VIDEO_MODE) {
			ll_video.setVisibility(View.GONE);
			iv_video.setVisibility(View.VISIBLE);
		} else if (event.taskId == ET_ProductSpecialLogic.TASKID_PRODUCT_BANNER_POSITION) {
			final int position = event.currentPos;
			if (!TextUtils.isEmpty(product.getVideoUrl())) {
				if (position == 0) {
					iv_video.setVisibility(View.VISIBLE);
				} else {
					iv_video.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Banner height in pixels, refreshed by the layout listener in initViews; it is 0 until the
	 * first layout.
	 */
	protected int bannerHeight;
}
