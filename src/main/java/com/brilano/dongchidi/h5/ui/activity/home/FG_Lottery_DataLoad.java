/*
 * Shows a WebView, with the header visible, that renders an HTML string passed in the fragment
 * arguments under "h5PayData". createBundle builds those arguments. Requests that arrive as
 * ET_H5_Lottery_Arith_SpecialLogic events are passed to the page's lotteryMaxPrize function. The
 * page's answers come back through the AndroidWebView bridge and are reposted as
 * TASKID_FOOTBALL_COUNT events carrying the saved count. Unlike a watched load, nothing here
 * retries if the page fails.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载H5数据的WebView页面
 */
public class FG_Lottery_DataLoad extends FG_SugarbeanBase {

    @BindView(R.id.wv_lottery_arithmetic)
    WebView webView;

    /**
     * Saved from the latest request on the main thread and read by the bridge callback, so each
     * answer carries that request's count.
     */
    protected int lottery_jsCount;
    /**
     * Raw HTML markup rather than a URL; it stays null when the fragment has no arguments.
     */
    protected String h5PayData;

    /**
     * The key must match the one read in onCreateView.
     */
    public static Bundle createBundle(String h5DataStr) {
        Bundle bundle = new Bundle();
        bundle.putString("h5PayData", h5DataStr);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = addChildView(bindView(R.layout.fg_lottery_loaddata, container), "");

        // The arguments are read before initViews because initViews loads h5PayData immediately.
        Bundle bundle = getArguments();
        if (bundle != null) {
            h5PayData = bundle.getString("h5PayData");
        }

        initViews();
        return rootView;
    }

    protected void initViews() {
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

        WebSettings webviewSettings;
        webView.setVerticalScrollbarOverlay(true);
        webviewSettings = webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        // The page script calls getBuyLotteryInfoFromJs through window.AndroidWebView.
        webView.addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The string is rendered directly as page content with no base URL, and a null encoding
        // means it is not treated as base64.
        webView.loadData(h5PayData, "text/html; charset=UTF-8", null);
    }

    /**
     * The three values are inserted into single-quoted JavaScript arguments without escaping, so
     * they must not contain quotes or backslashes. Posting runs the call on the WebView's UI
     * thread.
     */
    public void sendInfoToJs(final BN_Lottery_Js lottery_js) {
        final String passType = lottery_js.getPassType();
        final String arrCount = lottery_js.getArrCount();
        final String arrMaxSP = lottery_js.getArrMaxSP();

        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:lotteryMaxPrize('" + passType + "','" + arrCount + "','" + arrMaxSP + "')");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_H5_Lottery_Arith_SpecialLogic event) {
        // Other task ids are ignored; the count is stored before the page is called.
        if (event.taskId == ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE) {
            BN_Lottery_Js lottery_js = event.getLottery_js();
            lottery_jsCount = lottery_js.getArithCount();
            sendInfoToJs(lottery_js);
        }
    }

    /**
     * Js交互类
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getBuyLotteryInfoFromJs(int maxPrize, float spValue) {
            ET_LotteryBetSpecialLogic et_lotteryArithSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT);
            et_lotteryArithSpecialLogic.count = maxPrize;
            et_lotteryArithSpecialLogic.arithCount = lottery_jsCount;
            EventBus.getDefault().post(et_lotteryArithSpecialLogic);
        }
    }

}
