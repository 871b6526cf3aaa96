/*
 * Runs a hidden WebView that loads a bundled HTML page and uses the page's JavaScript to compute a
 * lottery maximum prize. When the page finishes loading, the fragment posts a bottom-refresh
 * event. Each later ET_H5_Lottery_Arith_SpecialLogic request is forwarded by sendInfoToJs to the
 * page's lotteryMaxPrize function. The page answers through the AndroidWebView bridge, which
 * reposts the prize together with the count saved from the request. While loadFinish stays false,
 * mHandle reloads the page every five seconds, at most three times.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
 * 彩票算法
 */
public class FG_Lottery_Arithmetic extends FG_SugarbeanBase {

    @BindView(R.id.wv_lottery_arithmetic)
    WebView webView;
    /**
     * Message code that mHandle uses for the load watchdog scheduled in initViews.
     */
    protected static final int CHECK_LOAD = 17;
    /**
     * Set only in onPageFinished; once true, the next CHECK_LOAD stops rescheduling.
     */
    protected boolean loadFinish;
    /**
     * Reloads done so far; the watchdog retries while it is below 3.
     */
    protected int loadCount;
    /**
     * Written on the main thread by onEventMainThread and read by the bridge method, which runs on
     * a WebView background thread, so each answer carries the count of the latest request.
     */
    protected int lottery_jsCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = addChildView(bindView(R.layout.fg_lottery_arithmetic, container), "");
        initViews();
        return rootView;
    }

    protected void initViews() {
        Log.i("arithview", "init");
        // The first check is scheduled before the page is requested, so a load that never finishes
        // is still caught five seconds later.
        mHandle.sendEmptyMessageDelayed(CHECK_LOAD, 5000);

        mHeadViewRelativeLayout.setVisibility(View.GONE);

        webView.setVerticalScrollbarOverlay(true);
        WebSettings webviewSettings = webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        // The page script reaches getBuyLotteryInfoFromJs as window.AndroidWebView; the name must
        // match what the HTML calls.
        webView.addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded inside this same WebView instead of being handed to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadFinish = true;
                Log.i("arithview", "load finish");

                // Tells EventBus subscribers that the calculator page is ready, using
                // TASKID_BOTTOM_REFRESH.
                ET_LotteryBetSpecialLogic et_lotteryArithSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH);
                EventBus.getDefault().post(et_lotteryArithSpecialLogic);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error is only logged; this callback starts no retry.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("arithview", "onReceivedError" + errorCode + " " + description);
            }
        });

        webView.loadUrl("file:///android_asset/lottery_arith.html");
        // The view computes and is never shown; hiding it does not stop its scripts.
        webView.setVisibility(View.GONE);
    }

    /**
     * Created without an explicit looper, so it is tied to the thread that builds the fragment,
     * normally the main thread, which the WebView calls below require.
     */
    protected Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case CHECK_LOAD:
                    // Trace: the check at 5 s finds no load and reloads with loadCount 0→1, then
                    // again at 10 s (→2) and 15 s (→3). The check at 20 s sees 3 and schedules
                    // nothing more.
                    if (!loadFinish) {
                        try {
                            if (null != webView && loadCount < 3) {
                                Log.i("arithview", "reload" + loadCount);
                                loadCount++;
                                // History and cache are cleared so the reload fetches the asset
                                // fresh rather than reusing a half-loaded copy.
                                webView.clearHistory(); // 清理
                                webView.clearCache(true); // 清除缓存
                                webView.loadUrl("file:///android_asset/lottery_arith.html");
                                mHandle.sendEmptyMessageDelayed(CHECK_LOAD, 5000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The three values go into single-quoted JavaScript string arguments without escaping, so they
     * must not contain a single quote or a backslash.
     */
    public void sendInfoToJs(final BN_Lottery_Js lottery_js) {
        final String passType = lottery_js.getPassType();
        final String arrCount = lottery_js.getArrCount();
        final String arrMaxSP = lottery_js.getArrMaxSP();

        // Posting to the WebView runs loadUrl on its UI thread whatever thread calls this method.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:lotteryMaxPrize('" + passType + "','" + arrCount + "','" + arrMaxSP + "')");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_H5_Lottery_Arith_SpecialLogic event) {
        // Events with any other task id are ignored.
        if (event.taskId == ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE) {
            Log.i("arithview", "start arith");
            BN_Lottery_Js lottery_js = event.getLottery_js();
            // Stored before the call so the count is in place when the page answers.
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

        /**
         * The page calls this with the computed prize, which is sent on as count in a
         * TASKID_FOOTBALL_COUNT event.
         */
        @JavascriptInterface
        public void getBuyLotteryInfoFromJs(int maxPrize, float spValue) {
            ET_LotteryBetSpecialLogic et_lotteryArithSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT);
            et_lotteryArithSpecialLogic.count = maxPrize;
            et_lotteryArithSpecialLogic.arithCount = lottery_jsCount;
            EventBus.getDefault().post(et_lotteryArithSpecialLogic);
        }
    }

}
