package com.brilano.dongchidi.h5.droidplugin;

import android.webkit.WebSettings;

/**
 * WebView settings the pages need.
 */
public class WebViewReflect {

    public static void setDomStorage(WebSettings settings) {
        settings.setDomStorageEnabled(true);
    }

    public static void setGeolocationEnabled(WebSettings settings, boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }
}
