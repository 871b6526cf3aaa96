/*
 * Hosts one web page inside a DroidGap container and fits the native header, back navigation,
 * sharing and payment to an integer page type read from the fragment arguments. onCreateView reads
 * the arguments, builds the header, attaches the web view and loads either a URL or inline pay
 * data. It then arms a ten-second loading timeout and may connect the HMS pay client. Public
 * methods such as getPageInfo, showShare, kuaijieAlipay and huaweiPay take data from callers
 * outside this class. Results come back through EventBus, the JS plugin, the Handler and
 * activityForResultHandler.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.HuaweiClientProvider;
import com.brilano.dongchidi.bean.eventtypes.ET_QdSpecailLogic;
import com.brilano.dongchidi.h5.droidplugin.DroidGap;
import com.brilano.dongchidi.h5.plugin.PI_Android2JS;
import com.brilano.dongchidi.h5.utils.ET_WebviewPageSpecialLogic;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.pay.alipay.AlipayResult;
import com.brilano.dongchidi.utils.huaweipush.HuaweiPaySigner;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the header callbacks, the activity-result hook and the HMS connection callbacks, so
 * one instance receives all of them. Many branches test pageType against fixed integers.
 */
public class FG_WebviewPage extends DroidGap implements
		View.OnClickListener, AppEventListener , HuaweiClientProvider,
        HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener  {

    /**
     * The name, description and price below are copied into the HMS pay parameters by
     * getPaySignInfo.
     */
    private static final String PRODUCT_DESC = "游戏中货币的最小计量单位";
    private static final String PRODUCT_NAME = "元宝";
    /**
     * Formatted with "%.2f" in getPaySignInfo, so 0.01 is sent as the string "0.01".
     */
    private static final double PRODUCT_PRICE = 0.01;
    /**
     * Request codes 444 and 555 pick their branches in activityForResultHandler; any other request
     * code falls into that method's generic branch.
     */
    private static final int REQUEST_HMS_RESOLVE_ERROR = 444;
    /**
     * Message code for the Alipay result sent from the worker thread to mHandle; it must not equal
     * 1, which mHandle uses for the loading timeout.
     */
    public static final int SDK_PAY_FLAG = 17;

    /**
     * Replaced in onCreateView by the "pageType" argument, or by 2999 when that argument is
     * absent.
     */
    protected int pageType = -1;
    private final int REQ_CODE_PAY = 555;
    public static final String EXTRA_RESULT="intent.extra.RESULT";
    protected String pageTitle;
    protected String url;
    /**
     * Read in onCreate and passed to pushClickLog when the page was opened from a push.
     */
    public String nid; //推送过来的消息id
    protected boolean showTitle;
	/**
	 * Static, so the value is shared by every instance; the last page created overwrites it, and
	 * null is normalised to "".
	 */
	public static String pageFrom = "";
    /**
     * Static and shared like pageFrom; the URL flags checked in onCreateView take precedence over
     * the argument.
     */
    public static String isSpecial;
    protected HeadViewRelativeLayout headViewRelativeLayout;
    private CustomDialog telDialog;
    private final String WEBVIEW_TAG = "webviewUrl";
    private LinearLayout webviewContainLayout, noNetworkLayout;
    /**
     * Stays null unless initHuaweiPay's page-type, channel and brand checks all pass, so every use
     * below checks it first.
     */
    private HuaweiApiClient client;
    /**
     * 分享相关内容
     */
    //跳转h5时需要传的
    protected String paynumber = "";
    /**
     * Static reference to the most recently inflated layout; onDestroyView clears it only if it
     * still belongs to this instance.
     */
    public static View childView;
	/**
	 * Both values are filled from the page info string; "0" means the share label is shown unless
	 * getPageInfo says otherwise.
	 */
	private String outLinkerPageType = "", needShare = "0";
    protected String shareTitle;
    protected String shareContent;
    protected String shareImageUrl;
    protected String shareUrl;
    /**
     * "Y" shows the image share button for page type 2023, and "N" hides the text share label once
     * loading finishes.
     */
    public String isShare;
    protected boolean loadUrlType = true;

	/**
	 * Registers this fragment as the activity-result listener only when the host is an
	 * AC_ContainFGBase, so HMS and payment results reach activityForResultHandler only in that
	 * host.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setGo(getActivity(), "in");
        setNeedEventBus(true);
		setHasOptionsMenu(false);
		// Any exception from the cast or registration is printed and ignored, so creation
		// continues without result handling.
		try {
			if (getActivity() instanceof AC_ContainFGBase) {
				((AC_ContainFGBase) getActivity())
						.setOnActivityForResultListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (getArguments() != null) {
		    getArguments().getString("fromPageJPush");
		    nid=getArguments().getString("nid");
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Arguments are required here; a missing bundle or a missing "url" would throw on the
		// lines that follow.
		Bundle bundle = getArguments();
		url = bundle.getString("url");
		pageTitle=bundle.getString("title");
        showTitle = bundle.getBoolean("showTitle",true);
        boolean showProgressFlag = bundle
                .getBoolean("showProgress",false);
        // Page type 2999 is the default for bundles built without a page type, such as
        // createNoTitleBundle.
        pageType = bundle.getInt("pageType",2999);
        isSpecial = bundle.getString("isSpecial");
        pageFrom = bundle.getString("pageFrom");
        isShare = bundle.getString("isShare");
        loadUrlType = bundle.getBoolean("loadUrlType", true); //true:loadUrl    false:h5Pay
        // Used only when loadUrlType is false; that content is loaded in place of the URL.
        h5PayData = bundle.getString("h5PayData", "");
        if (pageFrom == null) {
			pageFrom = "";
		}
		// The flag is found only as a non-first query parameter; for example "x?a=1&isSpecial=N"
		// sets "N", while "x?isSpecial=N" leaves the argument value unchanged.
		if(url.contains("&isSpecial=Y")){
			isSpecial = "Y";
		}else if(url.contains("&isSpecial=N")){
			isSpecial = "N";
		}
        // A non-empty "fromPageJPush" argument marks a push-opened page, and the click is logged
        // with the nid read in onCreate.
        if(!TextUtils.isEmpty(getArguments().getString("fromPageJPush"))) {
            //消息推送统计
            pushClickLog(nid);
        }
		// For page type -16, the inherited TOKEN is appended as the first query parameter.
		if (pageType == -16) {
				url += "?token=" + TOKEN;
		}

		// The inflated layout is also kept in the static childView; helper methods below look up
		// the progress bar through getView() instead.
		childView = inflater.inflate(R.layout.fg_webview, null);

		if (pageType != 2999) {
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
		} else {
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
		}
		// The header takes its colour, title, back image and callbacks before any page type
		// changes its buttons; the gradient background set last is the one that stays.
		headViewRelativeLayout = (HeadViewRelativeLayout) childView
				.findViewById(R.id.custom_head_view);
		if (verifyTurn && verifyTurnRequestSuccess) {
			headViewRelativeLayout.setBgColor(R.color.color_05);
		} else {
			headViewRelativeLayout.setBgColor(R.color.color_06);
		}
		// With showTitle false the header is hidden, but it is still configured, because later
		// share and title calls reach it.
		if (showTitle == false) {
			headViewRelativeLayout.setVisibility(View.GONE);
		}
		headViewRelativeLayout.getTitleTv().setTextColor(getResources().getColor(R.color.color_05));
		headViewRelativeLayout.setBgColor(R.drawable.app_gradient_bg);
		headViewRelativeLayout.setBackImg(R.drawable.back_btn);
		if(!ActivityStateUtil.isNetworkConnected(getActivity())){
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
		}
		headViewRelativeLayout.setTitle(pageTitle);
		headViewRelativeLayout.setHeadViewEvent(this);
        headViewRelativeLayout.setMoreBtnVisible(View.GONE);
        headViewRelativeLayout.setMoreItemVisible(View.GONE);
        headViewRelativeLayout.setShowMessageItem(false);
		hideShareBtn();
        // Page type 2023 shows the share image button only when isShare is "Y". Page types 2003,
        // 2004 and 2010 get the custom text instead, and 2010 also replaces the title.
        if(pageType == 2023){
            headViewRelativeLayout.setImageBtn(R.drawable.icon_share_1);
            if ("Y".equals(isShare)) {
                headViewRelativeLayout.setAvatorBtnVisible(View.VISIBLE);
            } else {
                headViewRelativeLayout.setAvatorBtnVisible(View.GONE);
            }
        }else {
            if (pageType == 2003 || pageType == 2004 || pageType == 2010) {
                headViewRelativeLayout.setCustomText(getResources().getString(R.string.near_one_week), true);
                if (pageType == 2010) {
                    headViewRelativeLayout.setTitle(getResources().getString(R.string.read_title));
                }
            }
        }

		webviewContainLayout = (LinearLayout) childView
				.findViewById(R.id.webview_contain);
		noNetworkLayout = (LinearLayout) childView
				.findViewById(R.id.nonetwork_layout);
        noNetworkLayout.setOnClickListener(this);

		// Chooses between the no-network placeholder and the web view container from connectivity
		// at creation time; receivedErrorLogic and the load-finish event switch them later.
		if (!ActivityStateUtil.isNetworkConnected(getActivity())) {
			noNetworkLayout.setVisibility(View.VISIBLE);		
			webviewContainLayout.setVisibility(View.GONE);
		} else {
			noNetworkLayout.setVisibility(View.GONE);
			webviewContainLayout.setVisibility(View.VISIBLE);
		}
        // root is the web view container from DroidGap; it must be added before loadUrl so the
        // page renders inside this layout.
        webviewContainLayout.addView(root);
		if(loadUrlType) { //true --- loadUrl
			Log.i(WEBVIEW_TAG, "==========================================webviewpage的Url:" + url);
            // For page types 2004 and 2010 the argument URL is replaced by fixed H5 addresses.
            // These are the same addresses that onTab1 and onTab2 load.
            if(pageType == 2004) {
                url = AppConstants.H5_DOMAIN_API + AppConstants.ORDER_DETAIL_URL;
            }else if(pageType == 2010) {
                url = AppConstants.H5_DOMAIN_API + AppConstants.ORDER_READ_URL;
            }
			super.loadUrl(url);
		}else{ //h5Pay
			// Pay data is loaded instead of a URL when loadUrlType is false.
			super.loadUrl(h5PayData);
		}
		if (showProgressFlag == true) {
			showProgress(View.VISIBLE);
		}else {
			showProgress(View.GONE);
		}
		// Message 1 fires after 10 000 ms and hides the loading dialog and progress bar even if
		// the page never reports completion; onDestroyView removes it.
		mHandle.sendEmptyMessageDelayed(1, 10000);
        // Called last so pageType is already known; only some page types on matching devices build
        // a pay client.
        initHuaweiPay();
		return childView;

	}

	/**
	 * Skips the superclass behaviour for page types 2005, 2006 and 2009 and keeps it for every
	 * other type.
	 */
	@Override
	protected void masterHb() {
		if(pageType != 2006 && pageType != 2005 && pageType != 2009) {
			super.masterHb();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Cancels the pending timeout so it cannot touch a destroyed view, unregisters the header from
	 * EventBus and disconnects any HMS client.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
        mHandle.removeMessages(1);
        // Compares the header inside the static view with this instance's header, so a layout
        // inflated by another instance is not cleared.
        if (childView != null && childView.findViewById(R.id.custom_head_view) == headViewRelativeLayout) {
            childView = null;
        }
        headViewRelativeLayout.unregisterEventBus();
        if(client != null){
            client.disconnect();
        }
	}

	/**
	 * Only the no-network placeholder is handled; tapping it retries the load.
	 */
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nonetwork_layout://无网络
                netWorkExceptionLogic();
                break;
            default:
                break;
        }
	}

    /**
     * Swaps the web view for the placeholder; the TASKID_WEBVIEW_LOAD_FINISH event swaps them
     * back.
     */
    @Override
    protected void receivedErrorLogic() {
        noNetworkLayout.setVisibility(View.VISIBLE);
        webviewContainLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the original URL only when connected. The loading dialog shown here is dismissed by
     * the load-finish or load-error event.
     */
    public void netWorkExceptionLogic() {
        if (ActivityStateUtil.isNetworkConnected(getActivity())) {
            DialogUtil.showLoadingDialog(getActivity());
            loadUrl(url);
        }else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_unnormal));
        }
    }

	/**
	 * Highlights the first tab and loads the order-detail H5 address. onTab2 mirrors this with the
	 * colours swapped and the read address.
	 */
	@Override
	public void onTab1() {
		super.onTab1();
		headViewRelativeLayout.setTabs(getResources().getString(R.string.order_title), getResources().getColor(R.color.oragle_color),
				getResources().getString(R.string.read_title), getResources().getColor(R.color.color_01));
        loadUrl(AppConstants.H5_DOMAIN_API + AppConstants.ORDER_DETAIL_URL);
	}

	@Override
	public void onTab2() {
		super.onTab2();
        headViewRelativeLayout.setTabs(getResources().getString(R.string.order_title), getResources().getColor(R.color.color_01),
                getResources().getString(R.string.read_title), getResources().getColor(R.color.oragle_color));
        loadUrl(AppConstants.H5_DOMAIN_API + AppConstants.ORDER_READ_URL);
	}

	@Override
	public void onBackEvent() {
		handleBackEvent();
	}

	/**
	 * Every call is treated as back whatever keyCode is, and returning true reports the event as
	 * consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		handleBackEvent();
		return true;
	}

	/**
	 * The header's custom text doubles as two buttons. When it reads the share string it shares;
	 * otherwise page types 2003, 2004 and 2007 send "3001" to the page script, and 2005 offers a
	 * phone call.
	 */
	@Override
	public void onCustomTextEvent() {
		super.onCustomTextEvent();
		// The label is compared with the localized share string, so only text set by showShareItem
		// triggers sharing.
		if (headViewRelativeLayout.getCustomTextView().getText().toString()
				.equals(getResources().getString(R.string.share))) {
            Log.i("custompageType2","pageType "+pageType);
			if (ActivityStateUtil.isNetworkConnected(getActivity())) {
				PI_Android2JS plugin = (PI_Android2JS) pluginManager
						.getPlugin("PluginCommon");
                if(pageType == 2023) {
					if (!TextUtils.isEmpty(shareUrl)) {
						int sharePlatform = -1;
						// Maps outLinkerPageType to the share platform argument: "1" to 9, "2" to
						// 10, "3" to 12, "4" to 5, and anything else keeps -1. Sharing is skipped
						// until getPageInfo has supplied a shareUrl.
						if (outLinkerPageType.equals("1")) {
							sharePlatform = 9;
						}else if(outLinkerPageType.equals("2")) {
							sharePlatform = 10;
						}else if(outLinkerPageType.equals("3")) {
							sharePlatform = 12;
						}else if(outLinkerPageType.equals("4")) {
							sharePlatform = 5;
						}
						showShare(shareUrl, sharePlatform,
								shareTitle, shareContent, shareImageUrl,appendId);
					}
                }else {
                        Log.i("custompageType3","pageType "+pageType);
						// Page types other than 2023 delegate sharing to the page script: 2004 and
						// 2009 send "2008", and all others send "3003".
						if (pageType == 2004 || pageType == 2009) {
							plugin.invokeJsFromAndroid(String.valueOf(2008));
						}else {
							plugin.invokeJsFromAndroid("3003");
						}
					}

			} else {
				ToastUtil.showToast(getActivity(), R.string.prompt_share_failed);
			}
		} else if (pageType == 2004 || pageType == 2003 || pageType == 2007) {
			Log.i("custompageType","pageType "+pageType);
			((PI_Android2JS) pluginManager.getPlugin("PluginCommon"))
				.invokeJsFromAndroid("3001");
		}else if (pageType == 2005) {
			callPhone("400-000-0000");
		}
	}

	/**
	 * Parses a nine-field string joined by "_#QZJS#_", in the order title, url, content, image,
	 * link type, needShare, appendId, autoShare and link title. Any other field count is ignored.
	 * Because String.split drops trailing empty fields, a string whose last fields are empty also
	 * yields fewer than nine parts and changes nothing.
	 */
	@Override
	public void getPageInfo(String result) {
		// The progress bar is hidden before parsing, so any result, valid or not, ends the loading
		// indicator.
		hideProgressDialog();
		if (result.contains("_#QZJS#_")) {
			String[] pageInfo = result.split("_#QZJS#_");
			if (pageInfo.length == 9) {
				shareTitle = pageInfo[0].trim();
				shareContent = pageInfo[2].trim();
				shareUrl = pageInfo[1].trim();
				shareImageUrl = pageInfo[3].trim();
				outLinkerPageType = pageInfo[4].trim();
				needShare = pageInfo[5].trim();
				appendId = pageInfo[6].trim();
				String autoShare = pageInfo[7].trim();
				String outLinkerTitle = pageInfo[8].trim();
				// The header title is replaced only when no title came in the arguments,
				// preferring the link title and falling back to the share title.
				if (TextUtils.isEmpty(pageTitle)) {
					setTitle(TextUtils.isEmpty(outLinkerTitle) ? shareTitle : outLinkerTitle);
				}
				// needShare "1" hides the share label; every other value shows it.
				if ("1".equals(needShare)) {
					hideShareBtn();
				} else {
					showShareItem();
				}
				// Auto-sharing maps only link type "1" to platform 9, unlike the four-way mapping
				// in onCustomTextEvent. An empty shareUrl shows the failure toast instead.
				if ("true".equals(autoShare)) {
					if (TextUtils.isEmpty(shareUrl)) {
						ToastUtil.showToast(getActivity(), R.string.prompt_share_failed);
					}else {
						int sharePlatform = -1;
						if (outLinkerPageType.equals("1"))
							sharePlatform = 9;
						showShare(shareUrl, sharePlatform,
								shareTitle, shareContent, shareImageUrl,appendId);
					}
				}
			}
		}
	}

	/**
	 * Sets the header title even when the argument title is present, unlike setTitle. It runs on
	 * the UI thread so callers on other threads can use it.
	 */
	public void setTitleWithNull(final String title) {
		if (headViewRelativeLayout != null ) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setTitle(title);
				}
			});
		}
	}

	/**
	 * Both order-filter helpers post to the UI thread and do nothing before the header exists.
	 */
	public void setOrderFilterTitleName(final String contains) {
		if (headViewRelativeLayout != null ) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setCustomText(contains, true);
				}
			});
		}
	}

	public void hideOrderFilterTitleName() {
		if (headViewRelativeLayout != null ) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setCustomText("");
				}
			});
		}
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP returns to an existing AC_Main instance, removing the activities
	 * above it rather than stacking a new one.
	 */
	public void forwardHomePage() {
		Intent intent = new Intent(getActivity(), AC_Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("is_back_to_home", true);
		startActivity(intent);
	}

	/**
	 * Returns a fixed comma-separated list of eleven numbers; callers receive the same string on
	 * every call.
	 */
	public String lotteryList() {
        return "1,2,4,5,6,7,9,10,8,12,11";
	}

	/**
	 * 三方支付插件-支付宝 发起支付请求
	 * 
	 * @param orderInfo
     */
	public void kuaijieAlipay(final String orderInfo) {
		 // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its raw
		 // result string goes to mHandle, which shows the toast and closes the page.
		 Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				// 调用支付接口，获取支付结果
				String result = alipay.pay(orderInfo, true);

				// Code SDK_PAY_FLAG routes the message to the Alipay branch of mHandle, and obj
				// carries the unparsed result string.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandle.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Posts the close-recharge event, which makes pages of type 2005, 1001 and 2006 finish, plus a
	 * refresh event for listeners elsewhere, then finishes this page's activity.
	 */
	public void qdPaySuccess() {
		Log.i("qdsuccess", "qdpaysuccess");
		EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE));
		EventBus.getDefault().post(new ET_QdSpecailLogic(ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT));
		finishActivity();
	}
	
	//启动客服系统
	public void startCustomIM() {
		
		    // The title combines the service hint with the app name, and the app name fills all
		    // three ConsultSource fields. robotFirst asks Unicorn to start with its robot agent.
		    String title = getResources().getString(R.string.custom_service_hint,
			                    getResources().getString(R.string.app_name));
		        ConsultSource source = new ConsultSource(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), getResources().getString(R.string.app_name));
		        source.robotFirst = true;
		        
		        Unicorn.openServiceActivity(getActivity(), title, source);
	}
	
	/**
	 * Only later branches see the new value; the header layout and the HMS client decision made in
	 * onCreateView are not redone.
	 */
	public void changePageType(int pageType) {
		this.pageType = pageType;
	}
	
	/**
	 * Runs on the main thread, so the views can be changed directly. Fixed task ids are tested
	 * first, and any other non-zero id is forwarded to the page script.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_WebviewPageSpecialLogic event) {
		// Load completion restores the web view after an error and dismisses the dialog shown by
		// netWorkExceptionLogic. For page type 2023 with isShare "N" it also hides the share label
		// that getPageInfo may have shown.
		if(event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_LOAD_FINISH) {
            noNetworkLayout.setVisibility(View.GONE);
            webviewContainLayout.setVisibility(View.VISIBLE);
			if (pageType == 2023 && "N".equals(isShare)) {
				hideShareBtn();
			}
			DialogUtil.dismissLoadingDialog();
		} else if(event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_GET_PAGE_TITLE) {
            if(pageType == 2023) {
                setTitle(event.getTitle());
            }
        }else if (event.taskId == ET_WebviewPageSpecialLogic.
                TASKID_LOADING_WEBVIEWPAGE_ERROE) {
            DialogUtil.dismissLoadingDialog();
        }else if(event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE) {
			Log.i("qdsuccess",""+pageType);
			// Only recharge-type pages close on this event; other page types ignore it.
			if(pageType == 2005 || pageType == 1001 || pageType == 2006) {
				finishActivity();
			}
		} else if (event.taskId != 0) {

            // A page skips ids equal to its own pageType. For example, backing out of a 2023 page
            // posts id 2023, so other open pages pass "2023" to their script while a 2023 page
            // does not react to its own post.
            if (pageType != event.taskId) {
                ((PI_Android2JS) pluginManager
                .getPlugin("PluginCommon")).invokeJsFromAndroid("" + event.taskId);
            }
        }
    }

	/**
	 * Sets the header text to the share string; onCustomTextEvent relies on exactly this text to
	 * recognise the share tap.
	 */
	public void showShareItem() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setCustomText(getResources().getString(R.string.share));
				}
			});
		}
	}

	/**
	 * Same share flow as the custom-text button, triggered by the image button that page type 2023
	 * shows.
	 */
	@Override
	public void onAvatorEvent() {
		super.onAvatorEvent();
			if (ActivityStateUtil.isNetworkConnected(getActivity())) {
				PI_Android2JS plugin = (PI_Android2JS) pluginManager
						.getPlugin("PluginCommon");
				if(pageType == 2023) {
					if (!TextUtils.isEmpty(shareUrl)) {
						int sharePlatform = -1;
						if (outLinkerPageType.equals("1")) {
							sharePlatform = 9;
						}else if(outLinkerPageType.equals("2")) {
							sharePlatform = 10;
						}else if(outLinkerPageType.equals("3")) {
							sharePlatform = 12;
						}else if(outLinkerPageType.equals("4")) {
							sharePlatform = 5;
						}
						showShare(shareUrl, sharePlatform,
								shareTitle, shareContent, shareImageUrl,appendId);
					}
				}else {
					if (pageType == 2004 || pageType == 2009) {
						plugin.invokeJsFromAndroid(String.valueOf(2008));
					} else {
						plugin.invokeJsFromAndroid("3003");
					}
				}

			} else {
				ToastUtil.showToast(getActivity(), R.string.prompt_share_failed);
			}


	}

    /**
     * Back handling depends on page type: 2009 returns to the home activity, recharge types close
     * with a broadcast, and 2200, 2004 and 2010 close directly. Any other type first walks the web
     * history and closes only when no history is left.
     */
    public void handleBackEvent() {
        if (pageType == 2009) {
            Intent intent = new Intent(getActivity(), AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_back_to_home", true);
            intent.putExtra("needLogin", false);
            startActivity(intent);
        } else if (pageType == 2006 || pageType == 2005 || (pageType == 2003 && "H5_HYBIRD".equals(pageFrom))) {
            // Sends close-recharge before finishing, so other recharge pages listening on EventBus
            // close too.
            EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE));
            clearCache();
            finishActivity();
        } else if (pageType == 2200 || pageType == 2004 || pageType == 2010) {

            clearCache();
            finishActivity();
        } else {
            // Goes back through web history first; the activity finishes only when there is
            // nothing to go back to.
            if (appView.canGoBack()) {
				appView.goBack();
            }else {
                clearCache();
                // Posts an event whose task id is this page's type; other open pages forward it to
                // their scripts in onEventMainThread.
                EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(pageType));
                if(getActivity() != null) {
                    setGo(getActivity(), "out");
                    getActivity().finish();
                }
            }
        }
    }

	/**
	 * Records the latest title from the page even when the header keeps the title from the
	 * arguments.
	 */
	protected String outerLinkTitle;
	/**
	 * Does nothing before the header exists; afterwards only pages opened without a title have
	 * their header title replaced.
	 */
	public void setTitle(String title) {
		if (headViewRelativeLayout != null) {
			if(TextUtils.isEmpty(pageTitle)) {
				headViewRelativeLayout.setTitle(title);
			}
			outerLinkTitle = title;
		}
	}
	
	/**
	 * Share identifier, set by getPageInfo and again by showShare, and passed on to FG_Share_View.
	 */
	private String appendId;

	/**
	 * Posted to the UI thread and skipped when the fragment is detached.
	 */
	public void hideShareBtn() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.hideCustomText();
				}
			});
		}
	}
    /**
     * Shows the share sheet as a child dialog; type 6 prefixes the argument title with the page
     * title before the arguments are built.
     */
    public void showShare(String shareUrl, int type, String title,
                          String content, String imageUrl,String appendId) {
        if(type == 6)
            title = pageTitle + title;
        this.appendId = appendId;
        Bundle bundle = FG_Share_View.createShareArguments(appendId, title, content, imageUrl, shareUrl);
		FG_Share_View fg = new FG_Share_View();
		fg.setArguments(bundle);
        fg.show(getChildFragmentManager(), "shareView");
    }

    /**
     * Builds a two-button dialog whose listeners both dismiss telDialog. The confirm button also
     * dials phoneNum, and any exception from dialling is only printed.
     */
    public void callPhone(final String phoneNum) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					telDialog = DialogHelper.getInstance(getActivity())
							.showStyledDialog(
									null,
									null,
									phoneNum,
									getResources().getString(R.string.cancel),
									getResources().getString(
											R.string.dialog_tel),
									null,
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											telDialog.dismiss();
										}
									}, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											telDialog.dismiss();
											try {
												DeviceUtils.callPhone(getActivity(),
                                                        phoneNum);
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									});
					telDialog.show();
				}
			});
		}
	}

    /**
     * Posted to the UI thread so callers on other threads can show a toast; skipped when detached.
     */
    public void showToast(final String msg) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showToast(getActivity(), msg);
				}
			});
		}
	}

	/**
	 * The local childView shadows the static field and uses this fragment's current view; nothing
	 * happens after the view is destroyed.
	 */
	public void showProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View childView = getView();
				if (childView != null) {
					childView.findViewById(R.id.ll_progressBar).setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * The dialog shown here and the loading dialog are both closed through
	 * DialogUtil.dismissLoadingDialog, which hidePayProgressDialog calls.
	 */
	public void showPayProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
					DialogUtil.showPayCheckDialogWithText(getActivity(),
							getResources().getString(R.string.loading));
			}
		});
	}
	
	public void hidePayProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
						DialogUtil.dismissLoadingDialog();
			}
		});
	}

	/**
	 * Also called at the start of getPageInfo, so page info acts as a completion signal for the
	 * progress bar.
	 */
	public void hideProgressDialog() {

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View childView = getView();
					if (childView != null) {
						childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Created with the no-argument constructor, so it uses the looper of the thread that
	 * constructs the fragment. It handles the 10-second timeout (1) and the Alipay result
	 * (SDK_PAY_FLAG).
	 */
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// getView may be null once the view is destroyed, so the lookup is guarded.
			case 1:
				DialogUtil.dismissLoadingDialog();
				View pageView = getView();
				if (pageView != null) {
					pageView.findViewById(R.id.ll_progressBar)
							.setVisibility(View.GONE);
				}
				break;
			// Parses the Alipay result; status "9000" shows success, and any other status is
			// appended to the error toast. Both outcomes then broadcast close-recharge and finish
			// the activity.
			case SDK_PAY_FLAG: {
				try {
				AlipayResult payResult = new AlipayResult((String) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					ToastUtil.showToast(getActivity(), getResources().getString(R.string.order_pay_success_2));
				} else {
					ToastUtil.showToast(getActivity(), getResources().getString(R.string.order_pay_error) + resultStatus);
				}
					// Runs for success and failure alike, and any exception from parsing or
					// finishing is caught and printed.
					EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE));
					finishActivity();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			} 
			}
		}
	};

    /**
     * No page type is stored, so onCreateView uses 2999, and showTitle false hides the header.
     */
    public static Bundle createNoTitleBundle(String url,String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", url);
        bundle.putBoolean("showTitle", false);
        bundle.putBoolean("showProgress", false);
        bundle.putString("pageFrom", pageFrom);
        return bundle;
    }

	/**
	 * The title bundles below do not set "showTitle", so onCreateView shows the header by default.
	 */
	public static Bundle createWithTitleBundle(String title, String url,boolean showProgress,int pageType,String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	/**
	 * Adds isShare; only page type 2023 reads it, to show or hide the share controls.
	 */
	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress,
											   String isShare, int pageType, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", pageFrom);
		bundle.putString("isShare", isShare);
		return bundle;
	}

    /**
     * Converts the boolean to "Y" or "N"; a matching isSpecial flag in the URL still overrides it.
     */
    public static Bundle createWithTitleBundle(String title, String url,boolean showProgress,int pageType,boolean isSpecial,String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("isSpecial", isSpecial ? "Y" : "N");
		bundle.putString("pageFrom", pageFrom);
        return bundle;
    }

    public static Bundle createWithTitleBundle(String title, String url,boolean showProgress,int pageType,String isSpecial,String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("showProgress", showProgress);
        bundle.putInt("pageType", pageType);
        bundle.putString("isSpecial", isSpecial);
        bundle.putString("pageFrom", pageFrom);
        return bundle;
    }

	/**
	 * A non-empty fromPageJPush makes onCreateView log a push click. This overload stores no nid,
	 * so the log gets whatever nid onCreate read, which here is null.
	 */
	public static Bundle createWithTitleBundleWithJPush(String title, String url,boolean showProgress,int pageType,String fromPageJPush,String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
        bundle.putString("fromPageJPush",fromPageJPush);
        bundle.putString("pageFrom", pageFrom);
		return bundle;
	}
    public static Bundle createWithTitleBundleWithJPush(String title, String url,boolean showProgress,int pageType,String fromPageJPush,String pageFrom,String nid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("showProgress", showProgress);
        bundle.putInt("pageType", pageType);
        bundle.putString("fromPageJPush",fromPageJPush);
        bundle.putString("pageFrom", pageFrom);
        bundle.putString("nid", nid);
        return bundle;
    }

	/**
	 * Despite its parameter name, the value is stored under "pageFrom" and not "fromPageJPush", so
	 * no push click is logged.
	 */
	public static Bundle createWithTitleBundleWithFromPage(String title, String url,boolean showProgress,String fromPageJPush,int pageType) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", fromPageJPush);
		return bundle;
	}
	
	/**
	 * No page type is stored, so this page uses the default 2999.
	 */
	public static Bundle createWithTitleBundle(String title, String url,boolean showProgress,String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	/**
	 * The stored number is appended to the pay-result URL in the generic branch of
	 * activityForResultHandler.
	 */
	public void setPaynumber(String number) {
		paynumber = number;
	}

    /**
     * Handles three cases. Request code 444 is the HMS error resolution, and success reconnects
     * the client. Request code 555 is the HMS pay result, and success loads the result page for
     * its request id. Any other code checks a "resultCode" extra and loads the result page for the
     * stored paynumber.
     */
    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            if (resultCode == Activity.RESULT_OK) {
                int result_code = data.getIntExtra(EXTRA_RESULT, 0);
                // Only result 0 reconnects, and only when the client is neither connecting nor
                // connected; codes 13, 8 and others are just logged.
                if (result_code == 0) {
                    /**
                     * 成功，HuaweiApiClient可以正常使用
                     */
                    Log.i(TAG, "错误成功解决");
                    if (client != null && !client.isConnecting() && !client.isConnected()) {
                        client.connect(getActivity());
                    }
                }else if (result_code == 13) {
                    Log.i(TAG, "解决错误过程被用户取消");
                }
                else if (result_code == 8) {
                    Log.i(TAG, "发生内部错误，重试可以解决");
                } else {
                    Log.i(TAG, "未知返回码");
                }
            } else {
                Log.i(TAG, "调用解决方案发生错误");
            }
        }
        else if (requestCode == REQ_CODE_PAY) {
            if (resultCode == Activity.RESULT_OK) { //获取支付结果信息
                // The SDK reads the pay result from the returned intent; a null result is reported
                // as a failure toast.
                PayResultInfo payResultInfo = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);

                if (payResultInfo != null) {
                    /** 三方商户自行解析支付结果 **/
                    Map<String, String> paramsMap = new HashMap<>();
                    // Return code 0 replaces paynumber with the SDK request id before building the
                    // result URL, overwriting any value from setPaynumber.
                    if (payResultInfo.getReturnCode() == 0) {//支付成功
                        paynumber = payResultInfo.getRequestId();
                        loadUrl(AppConstants.H5_DOMAIN_API + AppConstants.PAY_RESULT_NEW_URL_PREFIX + paynumber);
                    } else {//支付未成功
                        // Return code 30000 gets its own message; other codes show the SDK error
                        // message.
                        if (30000 == payResultInfo.getReturnCode()) {
                            Log.i(TAG, "支付失败：用户取消" + payResultInfo.getErrMsg());
                            ToastUtil.showToast(getActivity(),"支付失败：用户取消");
                        } else {
                            ToastUtil.showToast(getActivity(),"支付失败：" + payResultInfo.getErrMsg());
                            Log.i(TAG, "支付失败：" + payResultInfo.getErrMsg());
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "支付失败");
                }
            } else {
                Log.i(TAG, "resultCode为0, 用户未登录 CP可以处理用户不登录事件");
            }
        } else {
                // A null intent is silently ignored. Otherwise "success", in any case, loads the
                // result page; any other value, or none, shows a failure toast.
                if(data!=null){
                    Bundle bundle=data.getExtras();
                    String result_sign=bundle.getString("resultCode");
                    if(!TextUtils.isEmpty(result_sign) && (result_sign.equalsIgnoreCase("success"))){
                        loadUrl(AppConstants.H5_DOMAIN_API + AppConstants.PAY_RESULT_PATH + paynumber);
                        ToastUtil.showToast(getActivity(),"支付成功");
                    }else{
                        ToastUtil.showToast(getActivity(),"支付失败");
                    }
                }
            }
    }

	/**
	 * Exposes the inherited loadFinish flag under a method of the same name.
	 */
	public boolean loadFinish() {
		return loadFinish;
	}

    /**
     * Builds and connects the HMS pay client only for page types 2005, 1001 and 2006. Both the
     * "UMENG_CHANNEL" meta-data and Build.BRAND must equal "huawei", ignoring case.
     */
    protected void initHuaweiPay() {
        Log.i("initHuaweiPay","pageType:"+pageType);
        String channel = DeviceUtils
                .getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");
        if((pageType == 2005 || pageType == 1001 || pageType == 2006) && channel.toLowerCase().equals("HUAWEI".toLowerCase()) && Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())) {
            Log.i("initHuaweiPay","initHuaweiPay caimin");
            client = new HuaweiApiClient.Builder(getActivity())
                    .addApi(HuaweiPay.PAY_API)
                    .addOnConnectionFailedListener(this)
                    .addConnectionCallbacks(this)
                    .build();
            // Connection results arrive through onConnected, onConnectionSuspended and
            // onConnectionFailed below.
            client.connect(getActivity());
        }
    }

    /**
     * Nothing is done on connection; huaweiPay checks isConnected itself before paying.
     */
    @Override
    public void onConnected() {
    }


    @Override
    public void onConnectionSuspended(int i) {
        /**
         * 连接断开时调用，界面仍在时重新连接
         */
        Log.i(TAG, "HuaweiApiClient 连接断开" + i);

        // Reconnects only while the activity is alive and not finishing, so a page being closed
        // does not start a new connection.
        if(getActivity()!=null && !getActivity().isFinishing() && client!=null) {
            client.connect(getActivity());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

        /**
         * HuaweiApiClient连接发生错误时调用，错误码可解决时通过HuaweiApiAvailability解决
         */
        Log.i(TAG, "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
        // Only errors HMS marks as resolvable start the resolution UI, with request code 444. Its
        // result comes back through activityForResultHandler.
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
            final int errorCode = result.getErrorCode();
            // Posted to the main looper, because resolveError shows UI and this callback's thread
            // is not assumed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HuaweiApiAvailability.getInstance().resolveError(getActivity(), errorCode, REQUEST_HMS_RESOLVE_ERROR);
                }
            });
        }
    }

    /**
     * Returns null when initHuaweiPay skipped client creation.
     */
    @Override
    public HuaweiApiClient getHuaweiClient() {
        return client;
    }

    /**
     * Does nothing without a client. When the client is not connected it only starts a connection
     * and drops the request, so the caller must retry after connecting.
     */
    public void huaweiPay(PayReq req) {
        Log.i("huaweiPay","huaweiPay"+(client!=null));
        if(client!=null) {
            if (!client.isConnected()) {
                Log.i(TAG, "支付失败，原因：HuaweiApiClient未连接");
                client.connect(getActivity());
            } else {
                //发送支付请求
                HuaweiPay.HuaweiPayApi.pay(client, req)
                        .setResultCallback(new PayResultCallback(REQ_CODE_PAY));
            }
        }
    }

    /**
     * Turns a successful pay launch into the pay activity; its result returns through
     * activityForResultHandler under the stored request code.
     */
    private class PayResultCallback implements ResultCallback<PayResult> {
        private int requestCode;

        public PayResultCallback(int code) {
            this.requestCode = code;
        }

        @Override
        public void onResult(PayResult payResult) {
            Status status = payResult.getStatus();
            // Status 0 means the pay UI can start; failure to send its intent is only logged, and
            // other status codes are logged as failures.
            if (status.getStatusCode() == 0) { //0  启动成功
                try {
                    status.startResolutionForResult(getActivity(), requestCode);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "启动支付失败" + e.getMessage());
                }
            } else {
                Log.i(TAG, "支付失败，原因 :" + status.getStatusCode());
            }

        }
    }

    /**
     * Reused between calls and rebuilt from scratch by getPaySignInfo before each signature.
     */
    private Map<String, Object> params;

    /**
     * Copies the freshly built parameter map into the request, then signs that map. The fields set
     * after the signature are not in the map, so they are not covered by it.
     */
    private PayReq createPayReq() {
        getPaySignInfo();
        PayReq req = new PayReq();
        req.productName = (String) params.get("productName");
        req.productDesc = (String) params.get("productDesc");
        req.merchantId = (String) params.get("merchantId");
        req.applicationID = (String) params.get("applicationID");
        req.amount = String.valueOf(params.get("amount"));
        req.requestId = (String) params.get("requestId");
        req.country = (String) params.get("country");
        req.currency = (String) params.get("currency");
        // The unboxing cast expects the Integer stored under "sdkChannel"; any other type there
        // would throw.
        req.sdkChannel = (Integer)params.get("sdkChannel");
        req.urlVer = (String)params.get("urlver");
        // Signs exactly the entries in params, so a new signed field must be added to the map in
        // getPaySignInfo as well as to the request.
        req.sign = HuaweiPaySigner.sign(params);
        Log.i("signparam",req.sign);

        //支付的商户名称
        req.merchantName = "华为游戏中心";
        //商品所属的服务目录ID
        req.serviceCatalog = "X6";
        //支付结果通知辅助参数
        req.extReserved = "这是测试支付的功能";
        return req;
    }


    /**
     * 组装参与签名的支付参数
     */
    private void getPaySignInfo() {
        // Clears and refills the shared map, so values from an earlier payment never leak into a
        // new signature.
        if(params!=null){
            params.clear();
        }else {
            params = new HashMap<String, Object>();
        }
        //商户号
        params.put("merchantId", getResources().getString(R.string.huawei_app_pay_id));
        //应用id
        params.put("applicationID", getResources().getString(R.string.huawei_app_id));
        //商品名称
        params.put("productName", PRODUCT_NAME);
        //商品描述
        params.put("productDesc", PRODUCT_DESC);
        //支付订单id
        String datastr = (new SimpleDateFormat("yyyyMMddhhmmssSSS")).format(new Date());
        // Math.random() + 1 lies in [1, 2), so times 100000 and truncated it gives 100000 to
        // 199999, always six digits.
        int rand = (int) ((Math.random() + 1) * 100000);
        // The request id is the formatted timestamp followed by the six random digits.
        String orderTime = datastr + rand;
        params.put("requestId", orderTime);

        //金额
        String amount = String.format("%.2f", PRODUCT_PRICE);
        // Stored as a formatted string while sdkChannel is an Integer; createPayReq reads each
        // entry back with a matching conversion.
        params.put("amount", amount);

        //币种
        params.put("currency", "CNY");
        //国家码
        params.put("country", "CN");
        //版本号
        params.put("urlver", "2");
        //sdk渠道号
        params.put("sdkChannel", 1);
    }

}
