/*
 * Hosts a WebView that loads the page given in the "url" argument, with a reload action and a
 * request that opens a live view for the "issueNo" argument. setupWebView configures the WebView
 * and serves two specific resources from app assets instead of the network. After each page load
 * it runs a script that hides some tabs, and it keeps the WebView invisible until that load
 * finishes while the progress bar tracks loading. The url and issueNo it reads from the arguments
 * are reused by onAvatorEvent for reloading and by onCustomTextEvent for the analyse request.
 */
package com.brilano.dongchidi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.score.BN_Url;

import java.io.InputStream;

public class FG_NormalWebview extends FG_SugarbeanBase {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_loading)
    ProgressBar progress_loading;

    /**
     * Read from the arguments in setupWebView; stays null when there are no arguments, and that
     * null is then passed to loadUrl.
     */
    protected String url;

    /**
     * Sent with the analyse request in onCustomTextEvent.
     */
    protected String issueNo;

    /**
     * Used as the header title and as the title of the screen launched from onCustomTextEvent.
     */
    String title = "";

    /**
     * The keys written here are the ones setupWebView reads; no "title" key is written.
     */
    public static Bundle buildArguments(String url, String issueNo) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("issueNo", issueNo);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        Bundle args = getArguments();
        if (args != null) {

            title = args.getString("title");
        }

        // The string resource is what the header and the launched screen end up using.
        title = getResources().getString(R.string.game_analyse_title);
        // bindView must run before setupWebView, because setupWebView uses the bound webView and
        // progress_loading fields.
        View v = bindView(R.layout.fg_normal_webview, container);
        View fgView = addChildView(v, title);

        setupWebView();
        return fgView;
    }

    @SuppressLint("NewApi")
    private WebResourceResponse loadAsset(String fileName) {
        InputStream i = null;

        try {
            // Resources are unavailable once the fragment is detached, so the asset is not opened
            // then.
            if (getActivity() != null) {
                i = getResources().getAssets().open(fileName);
                return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName)), "UTF-8", i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setupWebView() {

        mHeadViewRelativeLayout.setImageBtn(R.drawable.refresh_white);
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.look_live_title));
        progress_loading.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.web_progress_bar));
        WebSettings mWebSettings = webView.getSettings();
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setDefaultFontSize(12);
        // This replaces the whole default user agent, so pages see only this string.
        mWebSettings.setUserAgentString("tdlovedouappAndroid");
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode((true)); // 缩放至屏幕的大小

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The checks are substring matches, so any request URL containing either path is
                // answered from the local asset.
                if (!TextUtils.isEmpty(url) && url.contains("pimg1.126.net/caipiao/wap/js/iscroll.js")) {
                    return loadAsset("iscroll.js");
                } else if (!TextUtils.isEmpty(url) && url.contains("footballbg.png")) {
                    return loadAsset("footballbg.png");
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "onPageFinished");
                // A load callback can arrive after the view is gone and the field is cleared,
                // hence the null check.
                if (webView != null) {
                    // The javascript: URL runs in the loaded page and hides every element of class
                    // nav_tab whose inner HTML contains either of the two words.
                    webView.loadUrl("javascript:var x = document.getElementsByClassName(\"nav_tab\");" +
                            "var i;" +
                            "for (i = 0; i < x.length; i++) {" +
                            "var tabName = x[i].innerHTML;" +
                            "if(tabName.indexOf(\"直播\")>=0 || tabName.indexOf(\"情报\")>=0){" +
                            "x[i].style.display = \"none\";" +
                            "}" +
                            "}");
                }
                super.onPageFinished(view, url);
                if (webView != null) {
                    // The page is revealed only after the script above, so it first appears with
                    // those tabs already hidden.
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.i("jsmessage", message);

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progress_loading != null) {
                    // At 100 the bar is hidden instead of updated; onAvatorEvent makes it visible
                    // again for a reload.
                    if (newProgress == 100) {
                        progress_loading.setVisibility(View.GONE);
                    } else {
                        progress_loading.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // The arguments are read here, after both clients are installed, so the first load already
        // uses them.
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            issueNo = args.getString("issueNo");
        }

        webView.requestFocusFromTouch();
        // Kept invisible until onPageFinished makes it visible.
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        if (webView != null) {
            progress_loading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();

        // On success the result is opened in FG_ScoreLiveWebview inside a container activity,
        // using the same title plus the URL and referer from the response; on error a toast is
        // shown.
        HmRequestApi.getLiveFootballAnalyse(getActivity(), issueNo, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                // Assumes the response object is a BN_Url; any other type throws
                // ClassCastException here.
                startLiveWebview((BN_Url) o);
            }

            protected void startLiveWebview(BN_Url url) {

                Intent intent = AC_ContainFGBase.createIntent(FG_NormalWebview.this.getActivity(), FG_ScoreLiveWebview.class.getName(), title, FG_ScoreLiveWebview.createArguments(url.getUrl(), url.getReferer()));
                FG_NormalWebview.this.startActivity(intent);
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), FG_NormalWebview.this.getResources().getString(R.string.no_live_detail_data));
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onDestroyView() {
        // Stops any load still in progress and releases the page before the view is unbound.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }
}
