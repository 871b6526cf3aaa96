/*
 * Shows a live-match web page loaded from the "url" argument, with an optional Referer header from
 * "referer". The WebView stays hidden until a page finishes. Then injected JavaScript hides header
 * and selected tab elements, and the view is revealed. Requests whose URL contains
 * "lmts_court_logo.png" are answered from the asset transport.png, and a WebChromeClient drives
 * the progress bar. The header button reloads with the same headers, and onDestroyView destroys
 * the WebView before the base teardown.
 */
package com.brilano.dongchidi.activity;

import android.annotation.SuppressLint;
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

import com.brilano.dongchidi.R;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** 赛事动画 **/
public class FG_ScoreLiveWebview extends FG_SugarbeanBase{
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_loading)
    ProgressBar progress_loading;

    protected String url;
    protected String referer;

    /**
     * Writes the keys setupWebView reads back; a null or empty referer means no Referer header is
     * sent.
     */
    public static Bundle createArguments(String url, String referer) {
        Bundle bundle =  new Bundle();
        bundle.putString("url", url);
        bundle.putString("referer", referer);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            String title = bundle.getString("title");
        }
        // The header title is always the game_live_title string resource.
        String title = getResources().getString(R.string.game_live_title);
        View view = addChildView(bindView(R.layout.fg_normal_webview, container), title);
        setupWebView();
        return view;
    }

    @SuppressLint("NewApi")
    private WebResourceResponse openAsset(String url) {
        WebResourceResponse response = null;
        try {
            if(getActivity() == null)
                return null;
            InputStream is = getResources().getAssets()
                    .open(url);

            //通过文件的后缀名打到文件的Mime-Type值
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            response = new WebResourceResponse(mimeType, "UTF-8", is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;

    }

    private void setupWebView() {
        // Sets the header's image button to the refresh icon; its press arrives in onAvatorEvent.
        mHeadViewRelativeLayout.setImageBtn(R.drawable.refresh_white);
        progress_loading.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.web_progress_bar));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Replaces the default user agent entirely with this fixed string.
        webSettings.setUserAgentString("tdlovedouappAndroid");
        webSettings.setDefaultFontSize(12);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//关闭web自适应
        // With overview mode, the page is laid out at its viewport width and then zoomed out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);

        // Both clients are installed before loadUrl, so the first load is already intercepted and
        // tracked.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Substring match anywhere in the URL, including any query part.
                if(!TextUtils.isEmpty(url) && url.contains("lmts_court_logo.png"))
                    return openAsset("transport.png");
                else
                    return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url){
                Log.i("webview", "onPageFinished");
                // On every finished page, reloads included, the script hides each element of class
                // srl-header. It also hides each srl-tab whose data-widget attribute contains one
                // of six widget names, and zeroes the first srl-content's top margin. webView is
                // checked because unbinding may have nulled it.
                if(webView != null){
                    webView.loadUrl("javascript:var header = document.getElementsByClassName(\"srl-header\");" +
                            "var j;" +
                            "for (j = 0; j < header.length; j++) {" +
                            "header[j].style.display = \"none\";" +
                            "}" +

                            "var x = document.getElementsByClassName(\"srl-tab\");" +
                            "var i;" +
                            "for (i = 0; i < x.length; i++) {" +
                            "var attrName = x[i].getAttribute(\"data-widget\");" +
                            "if(attrName){" +
                            "if(attrName.indexOf(\"widgets.matchlineups\")>=0 || attrName.indexOf(\"widgets.livetable\")>=0" +
                            "|| attrName.indexOf(\"widgets.toplists\")>=0|| attrName.indexOf(\"widgets.matchodds\")>=0" +
                            "|| attrName.indexOf(\"widgets.news\")>=0|| attrName.indexOf(\"widgets.matchhead2head\")>=0){" +
                            "x[i].style.display = \"none\";" +
                            "}" +
                            "}" +
                            "}" +

                            "var srlcontent = document.getElementsByClassName(\"srl-content\");" +
                            "if(srlcontent[0]) {" +
                            "srlcontent[0].style.marginTop=\"0px\";" +
                            "}");
                }

                super.onPageFinished(view, url);
                // The view stays INVISIBLE from loadUrl until here, so the page appears only after
                // the finish callback has issued the script.
                if(webView != null)
                    webView.setVisibility(View.VISIBLE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result){
                Log.i("jsmessage", message);
                return super.onJsAlert(view, url, message, result);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                if(progress_loading != null) {
                    // At 100 the bar is hidden; only onAvatorEvent makes it visible again.
                    if (newProgress == 100) {
                        progress_loading.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progress_loading.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // url and referer are read after the clients are set, and they are kept in fields for
        // reloads.
        Bundle bundle = getArguments();
        if (null != bundle) {
            url = bundle.getString("url");
            referer = bundle.getString("referer");
        }

        webView.requestFocusFromTouch();
        webView.setVisibility(View.INVISIBLE);
        Map<String, String> extraHeaders = new HashMap<>();
        // The Referer header is added only when non-empty; otherwise the map is sent empty.
        if (!TextUtils.isEmpty(referer)) {
            extraHeaders.put("Referer", referer);
        }
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        // Handler for the refresh button set in setupWebView. It reloads with the same Referer
        // header as the first load.
        if(webView != null) {
            // Re-shows the progress bar and hides the page until onPageFinished reveals it again.
            progress_loading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            Map<String, String> extraHeaders = new HashMap<>();
            if (!TextUtils.isEmpty(referer)) {
                extraHeaders.put("Referer", referer);
            }
            webView.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any load and releases the page before the base unbinds webView.
        if(webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }
}
