package com.brilano.dongchidi.h5.utils;

import android.content.Context;
import android.os.Bundle;

import com.brilano.dongchidi.h5.ui.activity.home.FG_OrgianPayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_ThirdPayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;

/**
 * Opens the hybrid pages, each in the web page container.
 */
public class H5_PageForward {

    public static void h5ForwardToH5Page(Context context, String url, String title, int pageType, boolean showProgress) {
        h5ForwardToH5Page(context, url, title, pageType, showProgress, "");
    }

    /**
     * pageFrom tells the page who opened it ("H5_HYBIRD" when another page did).
     */
    public static void h5ForwardToH5Page(Context context, String url, String title, int pageType, boolean showProgress, String pageFrom) {
        open(context, FG_WebviewPage.class.getName(), title, FG_WebviewPage.createWithTitleBundle(title, url, showProgress, pageType, pageFrom));
    }

    /**
     * A pay page; payData (JSON) is what the page reads back through the Pay plugin.
     */
    public static void h5PayPage(Context context, String url, String title, int pageType, boolean showProgress, String payData) {
        Bundle bundle = FG_WebviewPage.createWithTitleBundle(title, url, showProgress, pageType, "");
        bundle.putString(FG_PayWebviewPage.EXTRA_PAY_DATA, payData);
        open(context, FG_PayWebviewPage.class.getName(), title, bundle);
    }

    /**
     * The recharge page that pays through the app (Alipay, WeChat).
     */
    public static void h5ForwardToOrgianlPayH5Page(Context context, String url, String title, int pageType, boolean showProgress) {
        open(context, FG_OrgianPayWebviewPage.class.getName(), title, FG_WebviewPage.createWithTitleBundle(title, url, showProgress, pageType, ""));
    }

    /**
     * A third party's pay page.
     */
    public static void h5ForwardToThirdH5Page(Context context, String url, String title, int pageType, boolean showProgress) {
        open(context, FG_ThirdPayWebviewPage.class.getName(), title, FG_WebviewPage.createWithTitleBundle(title, url, showProgress, pageType, ""));
    }

    private static void open(Context context, String fragmentName, String title, Bundle bundle) {
        context.startActivity(AC_WebViewContainBase.createIntent(context, fragmentName, title, bundle, AC_WebViewContainBase.class));
    }
}
