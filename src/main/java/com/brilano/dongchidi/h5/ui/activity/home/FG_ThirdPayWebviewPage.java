/*
 * Reuses the base WebView page as it is; onCreateView returns the view that super builds and adds
 * nothing of its own.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 第三方支付WebView
 */

public class FG_ThirdPayWebviewPage extends FG_WebviewPage{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }


}
