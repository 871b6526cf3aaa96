// Stand-in for the closed SwiftPass pay SDK: there is no pay service here, so nothing is paid and no success comes back.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        Log.i("PayPlugin", "no SwiftPass in this build: not paid");
    }
}
